/*
 * Checks how a position along the path becomes x and y, and the wrap past either end; speed,
 * stretch ends and bar length are static, so each test sets them before moving.
 */
package fem22;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class BolaTest {
	void enLugar(Bola b, double x, double y) {
		b.posicionXY();
		assertEquals(x, b.x, 1e-9);
		assertEquals(y, b.y, 1e-9);
	}

	@Test
	void lasBolasRecorrenElCircuito() {
		Bola.setTramos(new double[] {50, 75, 125, 150});	// raíles de 50, barra de 25
		enLugar(new Bola(10, 0.01), 25, 10);	// raíl derecho
		enLugar(new Bola(60, 0.01), 15, 50);	// lado superior
		enLugar(new Bola(100, 0.01), 0, 25);	// raíl izquierdo
		enLugar(new Bola(140, 0.01), 15, 0);	// hilo inferior
		// 149 + 200·0.01 = 151 wraps to 1, on the right rail; moving back, 1 − 2 = −1 wraps to
		// 149, on the bottom wire.
		Bola b = new Bola(149, 0.01);
		Bola.setVelocidad(200);
		b.mover();
		enLugar(b, 25, 1);
		Bola.setVelocidad(-200);
		b.mover();
		enLugar(b, 24, 0);
	}

	@Test
	void lasBolasRecorrenLaBarra() {
		Bola1.setLongitud(25);
		Bola1.setVelocidad(200);
		Bola1 b = new Bola1(24, 0.01);
		b.mover();
		b.posicionXY();
		assertEquals(1, b.x, 1e-9);
		Bola1.setVelocidad(-200);
		b.mover();
		b.posicionXY();
		assertEquals(24, b.x, 1e-9);
	}
}
