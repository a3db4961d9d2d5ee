package fem22;

/**
 * A charge that runs round the circuit: up the right rail, leftwards along the top, down the
 * left rail and rightwards along the bottom wire, for a positive speed.
 */
class Bola {
	static double velocidad;	// pixeles por segundo, común a todas las bolas
	static double[] tramo;	// extremos acumulados de los cuatro tramos
	double s;	// posición a lo largo del circuito en pixeles
	double dt;
	double x, y;	// desde el raíl izquierdo y el hilo inferior

	Bola(double s, double dt) {
		this.s = s;
		this.dt = dt;
	}

	static void setVelocidad(double v) {
		velocidad = v;
	}

	static void setTramos(double[] t) {
		tramo = t;
	}

	/** s advanced by v·dt, brought back into [0, total) whichever way it left. */
	static double avanzar(double s, double v, double dt, double total) {
		s = (s + v * dt) % total;
		return s < 0 ? s + total : s;
	}

	void mover() {
		s = avanzar(s, velocidad, dt, tramo[3]);
	}

	void posicionXY() {
		double lon = tramo[1] - tramo[0];	// longitud de la barra
		if (s < tramo[0]) {	// raíl derecho, hacia arriba
			x = lon;
			y = s;
		} else if (s < tramo[1]) {	// lado superior, hacia la izquierda
			x = lon - (s - tramo[0]);
			y = tramo[0];
		} else if (s < tramo[2]) {	// raíl izquierdo, hacia abajo
			x = 0;
			y = tramo[0] - (s - tramo[1]);
		} else {	// hilo inferior, hacia la derecha
			x = s - tramo[2];
			y = 0;
		}
	}
}
