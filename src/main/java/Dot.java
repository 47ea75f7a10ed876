/*
 * Holds one pixel of the image: its screen position, the escape count, the iteration limit and the
 * complex coordinate it stands for. The caller sets loop and calls reData before draw, which maps
 * the count to a color.
 */
import java.awt.Color;
import java.awt.Graphics;

public class Dot {

    private int x;
    private int y;
    private int co;
    public int loop;
    public double real;
    public double imag;

    //コンストラクタ
    public Dot(int x, int y) {
	this.x = x;
	this.y = y;
	this.co = 0;
    }

    //Mandelから色値の変更
    public void reData(int col) {
	this.co = col;
    }

    public void draw(Graphics gr){
        if(this.co==loop){
            gr.setColor(new Color(0,0,0));
        }else{
        //loopが終わったら黒
            switch(this.co % 8){
                case 0: //赤
                    gr.setColor(new Color(255, 0, 0));
                    break;
                case 1: //桃色
                    gr.setColor(new Color(255, 0, 255));
                    break;
                case 2: //紫
                    gr.setColor(new Color(153, 0, 153));
                    break;
                case 3: //青
                    gr.setColor(new Color(0, 0, 255));
                    break;
                case 4: //水色
                    gr.setColor(new Color(0, 255, 255));
                    break;
                case 5: //緑
                    gr.setColor(new Color(0, 255, 0));
                    break;
                case 6: //黄色
                    gr.setColor(new Color(255, 255, 0));
                    break;
                case 7: //灰色
                    gr.setColor(new Color(153, 153, 153));
                    break;
                default:
                    gr.setColor(new Color(0, 0, 0));
                    break;
            }
        }
        // A 1 by 1 drawRect outlines a 2 by 2 pixel block; the 20 px shift leaves room for the
        // text line above.
        gr.drawRect(x, 20+y, 1, 1);
    }
}
