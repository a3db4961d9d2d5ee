package fem22;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

/**
 * Draws a vertical spring with a conducting bar, a capacitor circuit, fem and current graphs, and
 * energy bars, and lets the user drag the bar to set its starting height before a run.
 */
public class MiCanvas extends Canvas implements MouseListener, MouseMotionListener {
	FemApplet22 parent;
	int wAncho,wAlto;
	int cAlto, cAncho;			// ancho y alto de caracteres
	int orgX,orgY,orgXX,orgYY;
	int orgXEnergia,orgYEnergia;	
	double escala,escTiempo,escalaY;
	
	double campo=0.3;
	final double masa=0.001;
	final double k=0.1; //constante del muelle en N/m
	final double longitud=0.25; //longitud: 25 cm
	double frecAngular;
	double capacidad=0.003;
	double cte;
	double t = 0.0;// tiempo en segundos
	/**
	 * Step is 1/200 of the bare spring period 2π√(0.001/0.1) ≈ 0.628 s, so dt ≈ 0.00314 s.
	 */
	double dt=2.*Math.PI*Math.sqrt(masa/k)/200.;
	double yPos=0.;// posición de la barra
	double yInicial=yPos; // posición inicial de la barra
	Polygon polFem = new Polygon();
	Polygon polInten = new Polygon();
	final Color colores[]={Color.pink,Color.cyan};
	
	boolean bNuevo=false;
	final int nBolas=30; // nº de bolitas de arrastre indep. de esc. y long.
	final double vBolas=500.;	// velocidad de las bolitas de arrastre
	Vector<Bola> vector = new Vector<Bola>(nBolas,5);
	Vector<Bola1> vector1 = new Vector<Bola1>(10,5);
	
    int[] xMuelle=new int[23], yMuelle=new int [23];
	final int color[]={255,253,251,249,244,242,240,236,234,232,230,225,223,221,217,215,213,210,206,204,202,198,196,193,191,187,185,
	183,179, 176,174,170,168,166,164,159,157,155,151,149,147,145,  140,138,136,132,130,128,125,121,119,117,113,111,108,106,
	102,100,98,94,91,89,85,83,81,79,74,72,70,66,64,62,60,55,53,51,47,45,43,40,36,34,32,28,26,23,21,17,15,13,9,6,4,0}; 
	boolean bArrastrar =false;
	Rectangle marca=new Rectangle();
	int yMarca;
	Image imag;		// imagen global para el doble buffering
	Graphics gBuffer;
	Dimension dim;

	public MiCanvas(FemApplet22 p){  
      	parent = p;
      	setBackground(Color.white);
		addMouseListener(this);	
		addMouseMotionListener(this);	
		marca.setSize(16,8);
	}
	
	/**
	 * Recomputes all layout from window size and font metrics, and resets the mark position from
	 * yPos.
	 */
	void origenEscalas(Graphics g){
		wAncho=getSize().width;		// ancho de la ventana
		wAlto=getSize().height;		// alto de la ventana
		cAlto = g.getFontMetrics().getHeight();
		cAncho= g.getFontMetrics().stringWidth("0");
		orgX = 4*cAncho;
		orgY = wAlto - cAlto - cAncho;
		// orgY-cAlto pixels represent 0.5 m.
		escala= (orgY - cAlto)/0.5;		// escala de metros a pixeles
		orgYY=wAlto/2;
		orgXX=wAlto/2+3*cAlto+4*cAncho;	
		// The graph width covers four bare periods, 8π·0.1 ≈ 2.51 s.
		escTiempo=(wAncho-orgXX)/(8.*Math.PI*Math.sqrt(masa/k));
		escalaY= (wAlto/2)/1.;		// escala vertical de la gráfica
		orgXEnergia=3*wAncho/4;
		orgYEnergia=wAlto/2;
		marcaInicial();
	}    

	void setInicio() {
		removeMouseListener(this);	// no se registran dos veces
		removeMouseMotionListener(this);
		addMouseListener(this);	
		addMouseMotionListener(this);	
		bNuevo=false;
		bArrastrar=false;
		yPos=0.;
		marcaInicial(); 
		t=0.;
		repaint();	
	}
	
	/**
	 * Mouse listeners are removed so the bar cannot be dragged while running; setInicio adds them
	 * back.
	 */
	void setNuevo(double c,double cap ) {
		campo=c;
		capacidad=cap;
		removeMouseListener(this);
		removeMouseMotionListener(this);
		// The capacitor acts as extra mass cap·c²·L². With c=0.3, cap=0.003: 1.69e-5 kg, so ω ≈
		// 9.92 rad/s instead of 10.
		frecAngular=Math.sqrt(k/(masa+cap*c*c*longitud*longitud));
		vector.removeAllElements(); // Elimina las bolas pequeñas
		vector1.removeAllElements(); // Elimina las bolas pequeñas
		inicialBolas();
		Bola.setVelocidad(0); // actualiza la velocidad de las bolas
		Bola1.setVelocidad(0); // actualiza la velocidad de las bolas
		// Setting npoints to zero clears both traces and keeps their arrays.
		polFem.npoints=0;
		polInten.npoints=0;
		// The dragged position becomes the start; amplitude about equilibrium is yInicial+0.098.
		yInicial=yPos; 
		t=0.;
		bNuevo=true;
		bArrastrar=false;
		repaint();
	}

	void marcaInicial(){
		int x2 = orgX+(int)(longitud*escala)+cAncho/2;
		int y2 = orgY-(int)((longitud+yPos)*escala)-marca.height/2;
		marca.setLocation(x2,y2);
	}
		
	void inicialBolas(){
		// Spacing spreads nBolas evenly over the perimeter 2·(0.25+0.5) m; with 30 balls that is
		// 0.05 m each.
		double dx=2*(longitud*escala+0.5*escala)/nBolas; //espacio entre bolas
		double s=0; //posición inicial de las bolas
		for(int i=0; i<nBolas; i++){ //rellenar vector con las bolitas activas
			s=dx*i; //posición inicial de las bolas
			vector.addElement(new Bola(s,dt));
		}
		tramos();
		// Same spacing along the bar only: 0.25/0.05 gives 5 balls.
		int nBolas1=(int)(longitud*escala/dx);
		for(int i=0; i<nBolas1; i++){ //rellenar vector con las bolitas activas
			s=dx*i; //posición inicial de las bolas
			vector1.addElement(new Bola1(s,dt)); 
		}
		Bola1.setLongitud(longitud*escala);
	}

	void tramos(){
		double []tramo=new double[4];
		tramo[0]=0.5*escala; //primer tramo
		tramo[1]=tramo[0]+longitud*escala; 
		tramo[2]=tramo[1]+tramo[0]; 
		tramo[3]=tramo[2]+longitud*escala; //último tramo
		Bola.setTramos(tramo); 
	}

	void mover(){
		// -0.098 m is the equilibrium stretch masa·9.8/k = 0.001·9.8/0.1.
		yPos=-0.098+(yInicial+0.098)*Math.cos(frecAngular*t);// oscila en torno a la posición de equilibrio
		Bola.setVelocidad(vBolas*Math.cos(frecAngular*t)); // actualiza la velocidad de las bolas
		// Opposite sign to the circuit balls.
		Bola1.setVelocidad(-vBolas*Math.cos(frecAngular*t)); // actualiza la velocidad de las bolas
		for(int i=0; i<vector.size(); i++){//mueve todas las bolitas
			Bola bola=vector.elementAt(i);
			bola.mover();
		}
		for(int i=0; i<vector1.size(); i++){//mueve todas las bolitas
			Bola1 bola1=vector1.elementAt(i);
			bola1.mover();
		}
		t+=dt;
		repaint();
	}

	void sistema(Graphics g){
		int indice0=0,indice1=1;//colores según el sentido del campo
		if(campo>0){indice0=0;indice1=1;}
		if(campo<0){indice0=1;indice1=0;}
        int x1 =orgX+(int)(longitud*escala); //longitud barra		
		if(campo!=0)
     		{g.setColor(colores[indice0]);
			 g.fillRect(0,0,x1+3*cAncho,wAlto);}

		int lonVarilla=(int)(longitud*escala);//longitud de la varilla en pixeles
		if(campo<0){ //sentido entrante
			g.setColor(Color.blue);
			g.drawOval(orgX+lonVarilla/2-cAncho,wAlto/2 -cAncho,2*cAncho, 2*cAncho); //entrante
			g.drawLine(orgX+lonVarilla/2-cAncho,wAlto/2-cAncho,orgX+lonVarilla/2+cAncho,wAlto/2+cAncho);
			g.drawLine(orgX+lonVarilla/2-cAncho,wAlto/2+cAncho,orgX+lonVarilla/2+cAncho,wAlto/2-cAncho);
		}
		if(campo>0){ //sentido saliente
			g.setColor(Color.red);
			g.fillOval(orgX+lonVarilla/2-cAncho/2,wAlto/2 -cAncho/2,cAncho,cAncho); //saliente
			g.drawOval(orgX+lonVarilla/2-cAncho,wAlto/2 -cAncho,2*cAncho,2*cAncho); //saliente
		}
		g.setColor(Color.black);
	    g.drawLine(orgX,orgY,orgX,0 ); 
	    g.drawLine(orgX-1,orgY,orgX-1,0 );
		g.drawLine(orgX+1,orgY,orgX+1,0 );
		g.drawLine(orgX+lonVarilla,orgY,orgX+lonVarilla,0 ); 
	    g.drawLine(orgX+lonVarilla-1,orgY,orgX+lonVarilla-1,0 );
		g.drawLine(orgX+lonVarilla+1,orgY,orgX+lonVarilla+1,0 );
		
		g.drawLine(orgX,orgY,orgX+lonVarilla,orgY); 
	    g.drawLine(orgX,orgY-1,orgX+lonVarilla,orgY-1);
		g.drawLine(orgX,orgY+1,orgX+lonVarilla,orgY+1);
		
		for ( int i=-25;i<=25; i+=5) {//escalas vetical en cm
		    int y1 = orgY -(int)(((double)i/100+longitud)*escala);
		    g.drawLine(orgX,y1,orgX-cAncho,y1);
			String texto=String.valueOf(i);
		    g.drawString(texto,orgX-cAncho-g.getFontMetrics().stringWidth(texto),y1+cAlto/4);
			// Stops after the top label so no subdivisions are drawn above 25 cm.
			if (i==25) break;
		    for ( int j=1;j<5; j++) {//subdivisiones verticales en cm
		    	y1 = orgY -(int)(((double)(i+j)/100+longitud)*escala);
		    	g.drawLine(orgX,y1,orgX-cAncho/2,y1);
			}
		} 
     	int y1 = orgY-(int)((yPos+longitud)*escala);
		g.drawOval(orgX-4,y1-4,8,8);
		g.drawOval(orgX+lonVarilla-4,y1-4,8,8);
		g.drawLine(orgX+4,y1,orgX+lonVarilla-4,y1);
	
		if (campo !=0 && bNuevo) {
			g.setColor(Color.red);
			for(int i=0;i<vector.size();i++){//dibuja todas las bolitas
				Bola bola=vector.elementAt(i);
				bola.posicionXY();
				int xp=orgX+(int)bola.x; 
				int yp=orgY-(int)bola.y; 
				// Only balls below the bar are drawn, so the circuit ends at the bar.
				if(yp>y1)g.fillOval(xp-2,yp-2,4,4);
			}
			for(int i=0;i<vector1.size();i++){//dibuja todas las bolitas
				Bola1 bola1=vector1.elementAt(i);
				bola1.posicionXY();
				int xp=orgX+(int)bola1.x; 
				g.fillOval(xp-2,y1-2,4,4);
			}
     	}

		x1 = orgX + (int)(longitud*escala/2); //posicion pila, condensador
  		if(campo!=0){
		// The index runs from -(length-1) to length-1 with sin(ωt), which follows the charge.
		// Table values fall from 255 to 0, so plates are white at zero charge and saturated at the
		// extremes. The sign swaps which plate is red.
		int indice=(int)( (color.length-1)*Math.sin(frecAngular*t));
		if(indice>=0){
			g.setColor(new Color(255,color[indice],color[indice]));
			g.fillRect(x1-2*cAncho,orgY-cAlto,cAncho,2*cAlto);
			g.setColor(new Color(color[indice],color[indice],255));
			g.fillRect(x1+cAncho,orgY-cAlto,cAncho,2*cAlto);
		}else{
			g.setColor(new Color(color[-indice],color[-indice],255));
			g.fillRect(x1-2*cAncho,orgY-cAlto,cAncho,2*cAlto);
			g.setColor(new Color(255,color[-indice],color[-indice]));
			g.fillRect(x1+cAncho,orgY-cAlto,cAncho,2*cAlto);
		}
		g.setColor(Color.black);
		g.drawRect(x1-2*cAncho,orgY-cAlto,cAncho,2*cAlto);
		g.drawRect(x1+cAncho,orgY-cAlto,cAncho,2*cAlto);
		g.setColor(colores[indice0]);
		g.fillRect(x1-cAncho+1,orgY-cAncho/2,2*cAncho-1,cAncho);
	 	}else{ //campo nulo
			g.setColor(this.getBackground());
			g.fillRect(x1-2*cAncho+1,orgY-cAncho/2,4*cAncho-1,cAncho);
			g.setColor(Color.black);
			g.drawRect(x1-2*cAncho,orgY-cAlto,cAncho,2*cAlto);
			g.drawRect(x1+cAncho,orgY-cAlto,cAncho,2*cAlto);
		}

		// The drag handle is shown only before a run starts.
		if (!bNuevo){
			g.drawImage(parent.marca,marca.x,marca.y,this); 
		} 
		g.setColor(Color.black);
		Font oldFont=g.getFont();
		Font fuente=new Font("Times",Font.BOLD,14);
		g.setFont(fuente);
		String texto=String.valueOf((double)(Math.round(t*100))/100);
		g.drawString("t: "+texto,wAncho-10*cAncho,g.getFontMetrics().getHeight());
		g.setFont(oldFont);	
	}

	void vectores(Graphics g){
		// Spring force k·yPos scaled so that a force of masa·9.8 is 2·cAlto pixels; a negative
		// yPos flips the arrow in dibujaFlecha.
		int lonVector= (int)(2*cAlto*k*yPos/(masa*9.8));//longitud del vector en pixeles
		int y1 = orgY-(int)((yPos+longitud)*escala);
		dibujaFlecha(g,-Math.PI/2,orgX+cAncho,y1, lonVector ,Color.blue); //fuerza elástica
		// At the scale above, this fixed length equals a force of masa·9.8.
		dibujaFlecha(g,-Math.PI/2,orgX+3*cAncho/2,y1,2*cAlto,Color.black); //doble de mg

		if (bNuevo) {
			// Force = B·i·L with i = C·dε/dt.
			double fMagnetica=(yInicial+0.098)*campo*campo*longitud*longitud*capacidad*frecAngular*frecAngular*Math.cos(frecAngular*t);
			lonVector=(int)(2*cAlto*fMagnetica/(masa*9.8));
			dibujaFlecha(g,Math.PI/2,orgX+2*cAncho,y1, lonVector,Color.red); //fuerza magnética
			g.setColor(Color.black);
			// B·L·A·ω. With yInicial=0: 0.3·0.25·0.098·9.92 ≈ 0.0729 V. The current below is ·C·ω
			// ≈ 0.00217 A.
			double amplitud=Math.abs(campo*longitud*(yInicial+0.098)*frecAngular);
			String texto=String.valueOf((double)(Math.round(amplitud*10000))/10000);
			g.drawString("fem máx.(V)): "+texto,wAncho-22*cAncho,3*cAlto);
			amplitud=Math.abs(capacidad*campo*longitud*(yInicial+0.098)*frecAngular*frecAngular);
			texto=String.valueOf((double)(Math.round(amplitud*10000))/10000);
			g.drawString("intensidad máx.(A): "+texto,wAncho-22*cAncho,4*cAlto);
		}
		g.setColor(Color.blue);
		g.fillRect(orgXX+2*cAncho,wAlto-3*cAlto/4,cAlto,cAncho);
		g.setColor(Color.red);
		g.fillRect(orgXX+20*cAncho,wAlto-3*cAlto/4,cAlto,cAncho);
		g.setColor(Color.black);
		g.drawString("fem",orgXX+3*cAncho+cAlto,wAlto-2);
		g.drawString("intensidad",orgXX+21*cAncho+cAlto,wAlto-2);
	}

	void grafica(Graphics g){
		int x1,y1,y2;
		g.setColor(Color.black);
		g.drawLine(orgXX,orgYY,wAncho, orgYY); //eje t
		for(int i=0;i<8; i++) { //escala horizontal t
			// One tick every half bare period, about 0.314 s.
			x1=orgXX+(int)(escTiempo*2*Math.PI*Math.sqrt(masa/k)*i/2);
			g.drawLine(x1,orgYY,x1,orgYY+cAncho);
			String texto=String.valueOf((double)(Math.round(2*Math.PI*Math.sqrt(masa/k)*i/2*100))/100);
			g.drawString(texto,x1-g.getFontMetrics().stringWidth(texto)/2,orgYY+cAncho+cAlto);
		}
		g.drawString("t",wAncho-2*cAncho,orgYY-2);
		g.drawLine(orgXX,0,orgXX,wAlto); //eje y, fem e Intensidad
		g.drawString("i,fem (mA, mV)",orgXX+cAncho,cAlto);
			
		for(int i=-10;i<=10; i++) { //escala vertical
			y1=orgYY-(int)(i*escalaY/10);
			g.drawLine(orgXX,y1,orgXX-cAncho,y1);
			String texto=String.valueOf(i);
			if (i%2==0) g.drawString(texto,orgXX-cAncho-g.getFontMetrics().stringWidth(texto),y1+cAlto/4);
		}
		x1=orgXX+(int)(t*escTiempo);
	
		y1=orgYY-(int)(campo*longitud*(yInicial+0.098)*frecAngular*Math.sin(frecAngular*t)*escalaY); //fem
		// The current gets an extra ×100 so it is visible on the same axis as the fem, e.g.
		// 0.00217 A → 0.217·escalaY against 0.073·escalaY.
		y2=orgYY-(int)(capacidad*campo*longitud*(yInicial+0.098)*frecAngular*frecAngular*Math.cos(frecAngular*t)*escalaY*100);//intensidad
		double resto=t;
		// Once the trace reaches the right edge, no points are added; only the dot keeps moving.
		if (x1<wAncho){
			polFem.addPoint(x1 ,y1); 
			polInten.addPoint(x1 ,y2);
		}else{
			// Whole periods that just cover the screen, e.g. int(4·0.1·9.92)+1 = 4. Wrapping t by
			// them keeps the dot on the drawn periodic curve.
			int nPeriodos=(int)(4*Math.sqrt(masa/k)*frecAngular)+1;
			resto=t%(nPeriodos*2*Math.PI/frecAngular);
			x1=orgXX+(int)(escTiempo*resto);}
			
		g.setColor(Color.blue);
		g.drawPolyline(polFem.xpoints,polFem.ypoints, polFem.npoints); //fem
		g.fillOval(x1-2,y1-2,4,4);	
		g.setColor(Color.red);
		g.drawPolyline(polInten.xpoints,polInten.ypoints,polInten.npoints); //intensidad
		g.fillOval(x1-2,y2-2,4,4);	
	}

	void energias(Graphics g){
		double v=-(yInicial+0.098)*frecAngular*Math.sin(frecAngular*t);//velocidad
		double q=capacidad*campo*longitud*(yInicial+0.098)*frecAngular*Math.sin(frecAngular*t);//carga
		double eElastica=k*yPos*yPos/2;
		double eCinetica=masa*v*v/2;
		double ePotencial=masa*9.8*yPos;
		double eElectrica=q*q/(2*capacidad);
		// 0.003125 J = k·0.25²/2, the elastic energy at a 0.25 m stretch, fills half the height
		// minus cAncho.
		double escEnergia=(wAlto/2-cAncho)/0.003125;
		int y1=0;
		int x1 = orgX+(int)(longitud*escala)+4*cAncho;
		// Bars are stacked by overdrawing, so the order matters. The blue total is drawn first,
		// and each later fill covers all but one band. Negative gravitational energy is drawn
		// below the centre line.
		if (ePotencial<0){//potencial negativo
			y1=(int)((eCinetica+eElastica+eElectrica)*escEnergia);
			g.setColor(Color.blue);
			g.fillRect(x1,wAlto/2-y1,cAlto,y1);
	
			g.setColor(Color.red);
			y1=(int)((eCinetica+eElectrica)*escEnergia);
			g.fillRect(x1,wAlto/2-y1,cAlto,y1);

			g.setColor(Color.lightGray);
			y1=(int)(eCinetica*escEnergia);
			g.fillRect(x1,wAlto/2-y1,cAlto,y1);

			g.setColor(Color.gray);
			y1=(int)(-ePotencial*escEnergia);
			g.fillRect(x1,wAlto/2,cAlto,y1);
		}else{//potencial positivo
			y1=(int)((eCinetica+eElastica+eElectrica+ePotencial)*escEnergia);
			g.setColor(Color.blue);
			g.fillRect(x1,wAlto/2-y1,cAlto,y1);
	
			g.setColor(Color.red);
			y1=(int)((eCinetica+eElectrica+ePotencial)*escEnergia);
			g.fillRect(x1,wAlto/2-y1,cAlto,y1);

			g.setColor(Color.lightGray);
			y1=(int)((eCinetica+ePotencial)*escEnergia);
			g.fillRect(x1,wAlto/2-y1,cAlto,y1);

			g.setColor(Color.gray);
			y1=(int)(ePotencial*escEnergia);
			g.fillRect(x1,wAlto/2-y1,cAlto,y1);
		}
	}

	void dispositivo(Graphics g){
		sistema(g);
		dibujaMuelle(g);
		vectores(g);	
		if ( bNuevo && campo !=0) {
        	grafica(g);
			energias(g);
		}
	}

	void dibujaFlecha(Graphics g, double fi, int x1,int y1, int longitud ,Color color ) {
		// Negating fi reverses only the vertical arrows (±π/2) used here.
		if (longitud<0){
			longitud=-longitud;
			fi=-fi;
		}
		int cap=g.getFontMetrics().stringWidth("0");
		// Arrows shorter than their head are not drawn.
		if (longitud<cap)return;
		int x2=x1+(int)(longitud*Math.cos(fi));
		int y2=y1-(int)(longitud*Math.sin(fi));
		g.setColor(color);
		g.drawLine(x1,y1,x2,y2);
		int x3=x2-(int)(cap*Math.cos(fi-Math.PI/6));
		int y3=y2+(int)(cap*Math.sin(fi-Math.PI/6));
		g.drawLine(x2,y2,x3,y3);
		x3=x2-(int)(cap*Math.sin(-fi+2*Math.PI/6));
		y3=y2+(int)(cap*Math.cos(-fi+2*Math.PI/6));
		g.drawLine(x2,y2,x3,y3);
	}

	void dibujaMuelle(Graphics g){
		g.setColor(Color.blue);
		double dx=yPos+longitud; //alargamiento del muelle en metros
		int yExtremo=orgY-(int)(escala*dx);//extremo del muelle
		// 20 steps from the top to yExtremo: start, a half step, 19 zigzag steps, a half step, and
		// the end point make 23 vertices.
		double unidad=(double)(yExtremo-cAlto)/20; //muelle con 23 vértices
		yMuelle[0]=cAlto; xMuelle[0]=orgX+(int)(longitud *escala/2);//pto inicial;
		// The zigzag width narrows slightly as the spring stretches (dx in metres).
		xMuelle[1]=xMuelle[0]-(3*cAncho-(int)(cAncho*dx)); yMuelle[1]=yMuelle[0]+(int)(unidad/2);//este punto define la desviacion del recorte en los extremos
		for(int i=2; i<21;i++){//dibuja los puntos para el muelle
			yMuelle[i]=yMuelle[1]+(int)((i-1)*unidad); 
			int sgn=i%2==0?1:-1;
			xMuelle[i]=xMuelle[0]+sgn*(3*cAncho-(int)(cAncho*dx));
		}
			xMuelle[21]=xMuelle[0]; yMuelle[21]=yMuelle[20]+(int)(unidad/2);//este punto define la desviacion del recorte en los extremos
			xMuelle[22]=xMuelle[0]; yMuelle[22]=yExtremo;//pto final;
		g.drawPolyline(xMuelle,yMuelle,23);
		g.setColor(Color.red);
		g.drawOval(xMuelle[0]-cAncho/2,yExtremo-cAncho/2,cAncho, cAncho);
		g.drawLine(6*cAncho+cAncho/2,yExtremo,orgX,yExtremo);
		g.setColor(Color.gray);
		g.fillRect(xMuelle[0]-2*cAncho,0,4*cAncho,cAlto);
	}

	/**
	 * repaint() goes straight to update, so layout is recomputed only when paint is called.
	 */
	public void paint(Graphics g) {   // paint 
		origenEscalas(g);
		update(g);
	}			
			
	public void update(Graphics g){ 
		Dimension d = getSize();	// trae ancho y alto de la ventana windows
		// The buffer is rebuilt on first use or after a resize; gBuffer==null short-circuits the
		// check before dim is used.
		if(gBuffer==null || d.width!=dim.width || d.height!=dim.height){ // Doble Buffering
			dim = d; //toma ancho y alto de la ventana windows
			imag = createImage(d.width, d.height); //crea una imagen grande como la ventana windows y pone su referencia en imag
			gBuffer = imag.getGraphics(); //brocha gBuffer para escribir en imag (buffer privado)
		}
		gBuffer.setColor(getBackground()); //pinta la ventana del color de fondo
		gBuffer.fillRect(0, 0, d.width, d.height);	//rellena la imagen completa (buffer privado)
		gBuffer.setColor(Color.black);
		dispositivo(gBuffer);
		g.drawImage(imag,0,0,null); //pinta referencia para que sea vista en Graphics g del canvas
	}

	public void mousePressed(MouseEvent ev){
		if(marca.contains(ev.getX(),ev.getY())) {
			yMarca=ev.getY();
			bArrastrar=true;
		}
	}
	public void mouseReleased(MouseEvent ev){
		if (bArrastrar){
			bArrastrar=false;
			marca.y= marca.y+(ev.getY()-yMarca);
			// Bar height is clamped to 0.05–0.3 m, so yPos ends in -0.2…0.05 m.
			double y=(orgY-marca.y-marca.height/2)/escala;
			if (y>0.3)y=0.3;
			if (y<0.05)y=0.05;
			marca.y=orgY-(int)(y*escala)-marca.height/2;
			yPos=y-longitud;
		}
		yMarca=ev.getY();
		repaint();
	}
	public void mouseDragged(MouseEvent ev){
		int y1 = orgY-(int)(0.3*escala);
		int y2 = orgY-(int)(0.05*escala);
		// Dragging stops once the mark centre leaves the allowed band; release re-clamps it.
		if (bArrastrar && marca.y+marca.height/2<=y2 && marca.y+marca.height/2>=y1) { 
			marca.y= marca.y+(ev.getY()-yMarca);
				yPos=(orgY-marca.y-marca.height/2)/escala-longitud;
		}
		yMarca=ev.getY();
		repaint();
	}
	public void mouseClicked(MouseEvent ev){
	}
	public void mouseEntered(MouseEvent ev){
	}
	public void mouseExited(MouseEvent ev){		
	}
	public void mouseMoved(MouseEvent ev){	
	}
	
 }
