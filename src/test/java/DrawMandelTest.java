/*
 * Tests a DrawMandel window built as main() builds it, with one fresh window per test. Each check
 * renders the content pane into an off-screen 576 by 615 image and compares pixels. Clicks and
 * menu choices are run on the Swing event thread through invokeAndWait, so each one has finished
 * before the next paint. Menu items are found by their visible text anywhere under the first menu.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * One test for each job, driving the window as main() builds it and reading what the panel paints.
 * The picture's pixel (x, y) is at (x, 20 + y).
 */
class DrawMandelTest {
    /**
     * Opaque black as getRGB reports it, with the alpha byte set.
     */
    private static final int BLACK = 0xff000000;
    private DrawMandel f;
    /**
     * Read once per window so tests can tell unpainted area from picture.
     */
    private int background;

    @BeforeEach
    void open() throws Exception {
        // invokeAndWait blocks until the constructor has run, so f is set before the next line
        // reads it.
        SwingUtilities.invokeAndWait(() -> f = new DrawMandel());
        background = f.panel.getBackground().getRGB();
    }

    @Test
    void startDrawsThePictureAt384And200() throws Exception {
        BufferedImage img = paint();
        assertEquals("Draw-Mandel v0.0.7", f.getTitle());
        // Expects black inside the picture, a coloured corner, and background at x 450, right of a
        // 384-wide picture.
        assertEquals(BLACK, img.getRGB(240, 20 + 192));
        assertNotEquals(BLACK, img.getRGB(2, 20 + 2));
        assertNotEquals(background, img.getRGB(2, 20 + 2));
        assertEquals(background, img.getRGB(450, 20 + 192));
    }

    @Test
    void clickRecentresAndZoomsButNotOnTheTextBandsOrRightOfThePicture() throws Exception {
        BufferedImage before = paint();
        click(60, 20 + 100);
        BufferedImage after = paint();
        // The clicked point becomes the centre, (192, 192), of a 384-pixel picture.
        assertEquals(before.getRGB(60, 20 + 100), after.getRGB(192, 20 + 192));
        // Zoomed by the starting step of 2: 32 px above the new centre is 16 px above the click.
        assertEquals(before.getRGB(60, 20 + 84), after.getRGB(192, 20 + 160));
        // Above the picture, below it and right of it; none of these clicks may change anything.
        click(50, 10);
        click(50, 20 + 384 + 5);
        click(450, 20 + 100);
        assertTrue(same(after, paint(), 0));
    }

    @Test
    void initialiseGivesBackTheStartingPicture() throws Exception {
        BufferedImage start = paint();
        click(50, 20 + 50);
        menu("X4.00");
        menu("500");
        menu("x192");
        click(100, 20 + 100);
        menu("初期化");
        assertTrue(same(start, paint(), 0));
    }

    @Test
    void zoomStepWaitsForTheNextClick() throws Exception {
        BufferedImage before = paint();
        menu("X4.00");
        BufferedImage chosen = paint();
        // Comparing from row 20 matches but from row 0 does not, so choosing a step alters only
        // the band above the picture.
        assertTrue(same(before, chosen, 20));
        assertFalse(same(before, chosen, 0));
        click(50, 20 + 50);
        BufferedImage byFour = paint();
        menu("初期化");
        menu("X2.00");
        click(50, 20 + 50);
        // The same click with step 2 instead of 4 must give a different picture.
        assertFalse(same(byFour, paint(), 0));
    }

    @Test
    void fewerIterationsLeaveMoreBlack() throws Exception {
        menu("100");
        int black100 = count(paint(), BLACK);
        menu("2000");
        assertTrue(black100 > count(paint(), BLACK));
    }

    @Test
    void resolutionSetsThePixelsASide() throws Exception {
        menu("x128");
        // With 128 pixels a side, x 200 lies beyond the picture.
        assertEquals(background, paint().getRGB(200, 20 + 64));
        menu("x576");
        // With 576 pixels a side, the last column is still picture.
        assertNotEquals(background, paint().getRGB(575, 20 + 300));
    }

    @Test
    void dotIsBlackAtLoopElseColouredByCountModEight() {
        // Twenty-two rows, so the dot's row 0 lands at row 20.
        BufferedImage img = new BufferedImage(2, 22, BufferedImage.TYPE_INT_ARGB);
        Graphics g = img.createGraphics();
        Dot d = new Dot(0, 0);
        d.loop = 10;
        d.reData(10);
        d.draw(g);
        assertEquals(BLACK, img.getRGB(0, 20));
        d.loop = 200;
        d.draw(g);
        assertEquals(0xff990099, img.getRGB(0, 20));
    }

    private BufferedImage paint() throws Exception {
        // 576 is the widest resolution tested, and 615 covers the 20-row band plus the picture.
        BufferedImage img = new BufferedImage(576, 615, BufferedImage.TYPE_INT_ARGB);
        SwingUtilities.invokeAndWait(() -> {
            Graphics g = img.createGraphics();
            // Painting the pane directly means no window has to be shown on screen.
            f.getContentPane().paint(g);
            g.dispose();
        });
        return img;
    }

    private void click(int x, int y) throws Exception {
        // A single click with no modifiers, given in panel coordinates.
        SwingUtilities.invokeAndWait(() -> f.panel.dispatchEvent(
                new MouseEvent(f.panel, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false)));
    }

    private void menu(String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> find(f.getJMenuBar().getMenu(0), text).doClick());
    }

    private static JMenuItem find(JMenu menu, String text) {
        for (Component c : menu.getMenuComponents()) {
            // Descends into submenus depth-first and returns the first item whose text matches, or
            // null when none does.
            JMenuItem item = c instanceof JMenu ? find((JMenu) c, text) : (JMenuItem) c;
            if (item != null && item.getText().equals(text)) {
                return item;
            }
        }
        return null;
    }

    private static boolean same(BufferedImage a, BufferedImage b, int fromY) {
        for (int y = fromY; y < 615; y++) {
            for (int x = 0; x < 576; x++) {
                // Stops at the first differing pixel.
                if (a.getRGB(x, y) != b.getRGB(x, y)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static int count(BufferedImage img, int rgb) {
        int n = 0;
        // Starts at row 20 so the band above the picture is not counted.
        for (int y = 20; y < 615; y++) {
            for (int x = 0; x < 576; x++) {
                if (img.getRGB(x, y) == rgb) {
                    n++;
                }
            }
        }
        return n;
    }
}
