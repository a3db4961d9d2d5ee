package fem22;

/**
 * A charge that runs along the bar; its x grows with s.
 */
class Bola1 {
	static double velocidad;	// pixeles por segundo, común a todas las bolas
	static double longitud;	// longitud de la barra en pixeles
	double s;	// posición a lo largo de la barra en pixeles
	double dt;
	double x;

	Bola1(double s, double dt) {
		this.s = s;
		this.dt = dt;
	}

	static void setVelocidad(double v) {
		velocidad = v;
	}

	static void setLongitud(double lon) {
		longitud = lon;
	}

	void mover() {
		s = Bola.avanzar(s, velocidad, dt, longitud);
	}

	void posicionXY() {
		x = s;
	}
}
