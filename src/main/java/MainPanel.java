import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;

class MainPanel extends JPanel implements MouseListener {
    //表示定数~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    private static final int WIDTH = 576; 		// パネルの幅
    private static final int HEIGHT = 615; 		// パネルの高さ
    //画面定数~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    private int Pmax = WIDTH;			//Dot変数の個数(横)
    private int max = 384;				//Dot変数の個数(横)
    private double PosY = 0.0;			//中心座標
    private double PosX = -0.5;			//中心座標
    private double Zoom = 2.0;			//拡大率
    /**
     * Multiplies Zoom on each click, so 0.5 halves the span.
     */
    private double PZoom = 0.5;			//次回の拡大率
    private int loop = 200;			//最大収束回数
    //プロパティ定数~~~~~~~~~~~~~~~~~~~~~~~~~~
    private String Proper1 = null;			//プロパティ
    private String Proper2 = null;			//プロパティ２
    //Mandel定数~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    private Dot dot[][]; 				//描写ドット
	
    public MainPanel(){
	setPreferredSize(new Dimension(WIDTH,HEIGHT)); 		//パネルサイズ
        addMouseListener(this);
	//オブジェクト配列
	dot = new Dot[Pmax][Pmax];			//変数初期化
	for(int i = 0; i < Pmax; i++){
            for(int j = 0;j < Pmax;j++){
                dot[i][j] =new Dot(i,j);
            }
	}
        setProperty1();
        setProperty2();
    }
    public void paintComponent(Graphics gr) {
	double ZR;		//z~実数
	double ZI;		//z~虚数
	double CR;		//c~実数
	double CI;		//c~虚数
	double TZR;		//一時Z~実数
        int count = 0;
        // With max 384, tmax is 192. Column 0 then maps to PosX − Zoom/2, so Zoom is the full width
        // of the view.
        float tmax = max/2;
	super.paintComponent(gr); // 背景を塗りつぶす
	for(int j = 0; j < max ;j++){
	    CR = PosX + (Zoom * ((j-tmax)/max));
	    for(int i = 0;i < max;i++){
		CI = PosY + (Zoom * ((i-tmax)/max));
		ZR = 0;
		ZI = 0;
		for(count = 0; count < loop; count++){
                    TZR = ZR;
                    ZR = (TZR*TZR)-(ZI*ZI)+CR;
                    ZI = (2.0*TZR*ZI)+CI;
                    // 絶対値判定して，発散なら処理を終える
                    if(ZR*ZR+ZI*ZI > 4.0){
                        break;
                    }
		}
                // Must be set before draw, which compares the count against it.
                dot[j][i].loop = loop;
                // The point's c is kept so that a click can recentre on it.
                dot[j][i].real = CR;
                dot[j][i].imag = CI;
                dot[j][i].reData(count);
                dot[j][i].draw(gr);
	    }
	}
        gr.setColor(new Color(0,0,0));
        gr.drawString(Proper1,2,11);
        // Drawn 10 px below the image, whose bottom edge is at max+20.
        gr.drawString(Proper2,2,max+30);
	return;
    }
    public void mouseClicked(MouseEvent e) {
        int X = e.getX();
        int Y = e.getY();
        // Clicks on the text bands or right of the image are ignored, and Y is shifted back by the 20 px drawing offset.
        if(Y >= 20 && Y < max+20 && X < max){
            Y = Y - 20;
            PosX = dot[X][Y].real;
            PosY = dot[X][Y].imag;
            // For example, 2.0 × 0.5 gives a span of 1.0.
            Zoom = Zoom * PZoom;
            setProperty2();
            repaint();        
        }
    }
    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}
    public void mousePressed(MouseEvent e){}
    public void mouseReleased(MouseEvent e) {}
    //外部メソッド
    //編集メニュー初期化ボタン押下
    public void backFirst(){
        max = 384;				//Dot変数の個数(横)
        PosY = 0.0;				//中心座標
        PosX = -0.5;			//中心座標
        Zoom = 2.0;			//拡大率
        PZoom = 0.5;			//次回の拡大率
        loop = 200;
        setProperty1();
        setProperty2();
        repaint();
    }
    //編集メニューより拡大率
    public void setZoom(double size){
        PZoom = size;
        setProperty1();
        repaint();
    }
    //ループ回数セット
    public void setLoop(int num){
    	loop = num;
        setProperty1();
        repaint();
    }
    //ドット数セット
    public void setMax(int dot){
        max = dot;
        setProperty1();
	repaint();
    }
    //解像度・精度・ズーム表示セット
    public void setProperty1(){
        // Shows the per-click magnification, e.g. PZoom 0.5 gives 2.0倍.
        Proper1 = "解像度:"+max+"px　"+"精度:"+loop+"回　"+"ズーム:"+(1/PZoom)+"倍";
    }
    //座標倍率セット
    public void setProperty2(){
        // Magnification relative to the starting span of 2.0, e.g. 2.0/1.0 gives 2倍.
        Proper2 = "(x.y) = ("+PosY+","+PosX+")　"+(2.0/Zoom)+"倍";
    }
}
