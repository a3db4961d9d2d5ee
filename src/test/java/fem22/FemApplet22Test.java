/*
 * Builds the applet in a shown Frame as Visor does, waits for the canvas's first paint, then
 * drives the buttons and the mouse and reads the canvas fields. Every event goes through the AWT
 * event queue and is handled before the test goes on. Each test ends by stopping the animation
 * thread.
 */
package fem22;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The applet in a shown Frame after init(), as the viewer holds it. */
class FemApplet22Test {
	FemApplet22 applet;
	Frame frame;
	MiCanvas canvas;

	@BeforeEach
	void abrir() throws Exception {
		applet = new FemApplet22();
		frame = new Frame();
		frame.add(applet);
		frame.setSize(720, 480);
		applet.init();
		frame.setVisible(true);
		applet.start();
		canvas = applet.canvas;
		// Polls up to 100 times at 50 ms, about five seconds, until escala turns positive.
		for (int i = 0; i < 100 && canvas.escala == 0; i++) Thread.sleep(50);	// first paint
		assertTrue(canvas.escala > 0);
	}

	@AfterEach
	void cerrar() {
		// stop() interrupts the animation thread and joins it, so no step runs after the frame is
		// disposed.
		applet.stop();
		applet.destroy();
		frame.dispose();
	}

	void pulsar(Component c, AWTEvent ev) throws Exception {
		// invokeAndWait runs the dispatch on the event dispatch thread and returns only once the
		// event has been handled.
		EventQueue.invokeAndWait(() -> c.dispatchEvent(ev));
	}

	void nuevo(String campo, String capacidad) throws Exception {
		applet.tCampo.setText(campo);
		applet.tCapacidad.setText(capacidad);
		pulsar(applet.bNuevo, new ActionEvent(applet.bNuevo, ActionEvent.ACTION_PERFORMED, "Nuevo"));
	}

	void raton(int id, int x, int y) throws Exception {
		pulsar(canvas, new MouseEvent(canvas, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
	}

	@Test
	void nuevoIniciaLaSimulacion() throws Exception {
		nuevo("0.5", "0.002");
		// At 50 ms a step, 300 ms lets the thread take several steps, so t has advanced.
		Thread.sleep(300);
		assertEquals(0.5, canvas.campo);
		assertEquals(0.002, canvas.capacidad);
		assertTrue(canvas.bNuevo);
		assertTrue(canvas.t > 0);
		assertNotEquals(0., canvas.yPos);
	}

	@Test
	void inicioParaLaSimulacion() throws Exception {
		nuevo("0.3", "0.003");
		Thread.sleep(200);
		pulsar(applet.bInicio, new ActionEvent(applet.bInicio, ActionEvent.ACTION_PERFORMED, "Inicio"));
		Thread.sleep(200);
		assertFalse(canvas.bNuevo);
		assertEquals(0., canvas.t);
		assertEquals(0., canvas.yPos);
	}

	@Test
	void unCampoQueNoEsNumeroNoIniciaNada() throws Exception {
		// Both an empty text and "abc" throw NumberFormatException, so neither press starts a run.
		nuevo("", "0.003");
		nuevo("0.3", "abc");
		Thread.sleep(200);
		assertFalse(canvas.bNuevo);
		assertEquals(0., canvas.t);
		assertEquals(0.3, canvas.campo);
	}

	@Test
	void arrastrarLaMarcaFijaLaAlturaInicial() throws Exception {
		int x = canvas.marca.x + 8, y = canvas.marca.y + 4;
		raton(MouseEvent.MOUSE_PRESSED, x, y);
		raton(MouseEvent.MOUSE_DRAGGED, x, y - 20);
		assertTrue(canvas.yPos > 0);	// the bar follows the handle up
		// Releasing far off the canvas, at −1000 and then at 5000, shows the two heights the drop
		// is held to.
		raton(MouseEvent.MOUSE_RELEASED, x, -1000);
		assertEquals(0.05, canvas.yPos, 1e-9);	// held at 30 cm
		y = canvas.marca.y + 4;
		raton(MouseEvent.MOUSE_PRESSED, x, y);
		raton(MouseEvent.MOUSE_RELEASED, x, 5000);
		assertEquals(-0.2, canvas.yPos, 1e-9);	// held at 5 cm
	}
}
