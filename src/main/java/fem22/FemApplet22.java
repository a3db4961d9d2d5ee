package fem22;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The applet: the canvas in the centre, and below it the fields for B and C and the buttons
 * Nuevo (start a run) and Inicio (back to the start).
 */
public class FemApplet22 extends Applet implements ActionListener, Runnable {
	Image marca;	// asa para arrastrar la barra
	MiCanvas canvas;
	TextField tCampo, tCapacidad;
	Button bNuevo, bInicio;
	volatile Thread hilo;	// hilo de la animación

	public void init() {
		marca = Toolkit.getDefaultToolkit().getImage(FemApplet22.class.getResource("marca.gif"));
		setLayout(new BorderLayout());
		canvas = new MiCanvas(this);
		add(canvas, BorderLayout.CENTER);
		Panel panel = new Panel();
		panel.add(new Label("Campo (T)"));
		tCampo = new TextField("0.3", 6);
		panel.add(tCampo);
		panel.add(new Label("Capacidad (F)"));
		tCapacidad = new TextField("0.003", 6);
		panel.add(tCapacidad);
		bNuevo = new Button("Nuevo");
		bNuevo.addActionListener(this);
		panel.add(bNuevo);
		bInicio = new Button("Inicio");
		bInicio.addActionListener(this);
		panel.add(bInicio);
		add(panel, BorderLayout.SOUTH);
	}

	public void stop() {
		parar();
	}

	public void actionPerformed(ActionEvent ev) {
		if (ev.getSource() == bInicio) {
			parar();
			canvas.setInicio();
			return;
		}
		double campo, capacidad;
		try {
			campo = Double.parseDouble(tCampo.getText());
			capacidad = Double.parseDouble(tCapacidad.getText());
		} catch (NumberFormatException e) {
			return;	// un campo que no es un número no inicia nada
		}
		parar();
		canvas.setNuevo(campo, capacidad);
		hilo = new Thread(this);
		hilo.start();
	}

	/** Ends the animation thread and waits for it, so that no step comes after. */
	void parar() {
		Thread h = hilo;
		hilo = null;
		if (h == null) return;
		h.interrupt();
		try {
			h.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public void run() {
		Thread actual = Thread.currentThread();
		while (hilo == actual) {
			canvas.mover();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
