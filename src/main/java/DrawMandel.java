/*
 * Builds the application window: one edit menu whose items each call a single MainPanel method
 * with a fixed value, and a MainPanel that does the computing and drawing. Every listener only
 * updates panel state and the panel then repaints; zoom choices take effect on the next mouse
 * click in the image, not at once.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.border.BevelBorder;

public class DrawMandel extends JFrame{
    /**
     * Public so the anonymous listeners below reach the panel through this field when a menu item
     * fires.
     */
    public MainPanel panel;
    public DrawMandel(){
        setTitle("Draw-Mandel v0.0.7");
        //メニュー
	JMenuBar menu = new JMenuBar();
        // JMenuBar.add returns the menu it was given, so sub0 is the edit menu itself.
        JMenu sub0 = menu.add(new JMenu("編集"));
        //サブメニュー
        JMenuItem sub0init = new JMenuItem("初期化");
        sub0.add(sub0init);
        JMenu sub0zoom = new JMenu("倍率");
        sub0.add(sub0zoom);
        //項目 0.25倍
        JMenuItem sub0zoom0 = new JMenuItem("X0.25");
        sub0zoom.add(sub0zoom0);
        //項目 0.50倍
        JMenuItem sub0zoom1 = new JMenuItem("X0.50");
        sub0zoom.add(sub0zoom1);
        //項目 2.00倍
        JMenuItem sub0zoom2 = new JMenuItem("X2.00");
        sub0zoom.add(sub0zoom2);
        //項目 4.00倍
        JMenuItem sub0zoom3 = new JMenuItem("X4.00");
        sub0zoom.add(sub0zoom3);
        //サブメニュー
        JMenu sub0loop = new JMenu("精度");
        sub0.add(sub0loop);
        //項目 100
        JMenuItem sub0loop0 = new JMenuItem("100");
        sub0loop.add(sub0loop0);
        //項目 200
        JMenuItem sub0loop1 = new JMenuItem("200");
        sub0loop.add(sub0loop1);
        //項目 500
        JMenuItem sub0loop2 = new JMenuItem("500");
        sub0loop.add(sub0loop2);
        //項目 750
        JMenuItem sub0loop3 = new JMenuItem("750");
        sub0loop.add(sub0loop3);
        //項目 1000
        JMenuItem sub0loop4 = new JMenuItem("1000");
        sub0loop.add(sub0loop4);
        //項目 2000
        JMenuItem sub0loop5 = new JMenuItem("2000");
        sub0loop.add(sub0loop5);
        //サブメニュー
        JMenu sub0size = new JMenu("解像度");
        sub0.add(sub0size);
        //項目 576
        JMenuItem sub0size0 = new JMenuItem("x576");
        sub0size.add(sub0size0);
        //項目 384
        JMenuItem sub0size1 = new JMenuItem("x384");
        sub0size.add(sub0size1);
        //項目 192
        JMenuItem sub0size2 = new JMenuItem("x192");
        sub0size.add(sub0size2);
        //項目 128
        JMenuItem sub0size3 = new JMenuItem("x128");
        sub0size.add(sub0size3);
        menu.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        setJMenuBar(menu);
	// Created before pack so that pack can size the frame from the panel's preferred size of 576
	// by 615.
	panel = new MainPanel();
        getContentPane().add(panel);
        //動作
        //編集メニュー
        sub0init.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                // Restores the starting view: center -0.5 + 0i, width 2.0, limit 200, 384 pixels
                // and next-click factor 0.5.
                panel.backFirst();
            }
        });
        
        //編集メニューZoom
        sub0zoom0.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                // The value is the factor applied to the view width on the next click, so it is
                // the reciprocal of the label: X0.25 passes 4.0, and a width of 2.0 becomes 8.0,
                // zooming out to a quarter of the scale.
                panel.setZoom(4.0);
            }
        });
        sub0zoom1.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                panel.setZoom(2.0);
            }
        });
        sub0zoom2.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                // X2.00 passes 0.5, the panel's starting factor: each click halves the width, 2.0
                // then 1.0.
                panel.setZoom(0.5);
            }
        });
        sub0zoom3.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                panel.setZoom(0.25);
            }
        });
        
        //編集メニューloop
        sub0loop0.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                // Raising the limit slows redraws: every pixel that never escapes runs the full
                // loop, so a fully black 384 by 384 image at 2000 is about 295 million iterations.
                panel.setLoop(100);
            }
        });
        sub0loop1.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                panel.setLoop(200);
            }
        });
        sub0loop2.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                panel.setLoop(500);
            }
        });
        sub0loop3.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                panel.setLoop(750);
            }
        });
        sub0loop4.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                panel.setLoop(1000);
            }
        });
        sub0loop5.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                panel.setLoop(2000);
            }
        });
        //編集メニューSIZE
        sub0size0.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                // The panel's dot array is created 576 by 576, so this is the largest side the
                // panel can compute without indexing past it.
                panel.setMax(576);
            }
        });
        sub0size1.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                panel.setMax(384);
            }
        });
        sub0size2.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                panel.setMax(192);
            }
        });
        sub0size3.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                panel.setMax(128);
            }
        });
       // Sizes the frame to the menu bar and the panel's preferred size.
       pack();
    }
    public static void main(String arg[]){
	DrawMandel f = new DrawMandel();
	// Closing the window ends the process instead of only hiding the frame.
	f.setDefaultCloseOperation(EXIT_ON_CLOSE);
	f.setVisible(true);
    }
}
