// Stand-in for the browser's applet viewer: the host's part and no more. It holds a FemApplet22
// in a window, starts it, and stops and destroys it when the window closes.
// Run on the built classes: java -cp target/classes examples/Visor.java
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import fem22.FemApplet22;

public class Visor {
	public static void main(String[] args) {
		FemApplet22 applet = new FemApplet22();
		Frame frame = new Frame("fem22");
		frame.add(applet);
		frame.setSize(720, 480);
		applet.init();
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
				frame.dispose();
				System.exit(0);
			}
		});
		frame.setVisible(true);
		applet.start();
	}
}
