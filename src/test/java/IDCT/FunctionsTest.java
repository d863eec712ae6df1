package IDCT;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Random;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The component's functions: the colour model and search functions prext,
 * sarea, upmdl, llr, map and cntd, and the tracker, its display and its
 * self-test, IDCT, shw and test_IDCT.
 */
public class FunctionsTest
{
    /**
     * The component the functions are called on.
     */
    private static IDCT idct;

    /**
     * Creates the component.
     */
    @BeforeClass
    public static void create() throws Exception
    {
        idct = new IDCT();
    }

    /**
     * Disposes of the component.
     */
    @AfterClass
    public static void dispose()
    {
        idct.dispose();
    }

    /**
     * Returns the values of a matrix in column-major order.
     *
     * @param output A function's output, a double[][].
     * @return Its values.
     */
    private static double[] values(Object output)
    {
        double[][] m = (double[][]) output;
        double[] v = new double[m.length * m[0].length];
        for (int i = 0; i < v.length; i++) {
            v[i] = m[i % m.length][i / m.length];
        }
        return v;
    }

    /**
     * prext gives each pixel the number of its colour bin.
     */
    @Test
    public void prextNumbersTheBins() throws Exception
    {
        double[][][] image = {{{0, 0, 0}, {255, 255, 255}, {32, 64, 200}}};
        assertArrayEquals(new double[] {1, 512, 87}, values(idct.prext(1, image, 8)[0]), 0);
    }

    /**
     * sarea grows the target and clips it to the image.
     */
    @Test
    public void sareaClipsAtTheBorder() throws Exception
    {
        Object[] area = idct.sarea(4, new double[] {2, 3, 4, 2}, 1, new double[] {5, 8, 3});
        assertArrayEquals(new Object[] {1.0, 1.0, 8.0, 5.0}, area);
    }

    /**
     * upmdl takes the histograms inside and outside the target at a = 1, and
     * blends them in at a lower rate.
     */
    @Test
    public void upmdlTakesAndBlendsHistograms() throws Exception
    {
        double[][] bins = {{1, 1, 2}, {3, 3, 2}};
        double[] target = {1, 1, 2, 2};
        double[] area = {1, 1, 3, 2};
        Object[] model = idct.upmdl(2, new double[4], new double[4], bins, target, area, 1);
        assertArrayEquals(new double[] {0.5, 0, 0.5, 0}, values(model[0]), 1e-12);
        assertArrayEquals(new double[] {0, 1, 0, 0}, values(model[1]), 1e-12);
        model = idct.upmdl(2, new double[] {1, 0, 0, 0}, new double[] {0, 0, 0, 1}, bins, target, area, 0.5);
        assertArrayEquals(new double[] {0.75, 0, 0.25, 0}, values(model[0]), 1e-12);
        assertArrayEquals(new double[] {0, 0.5, 0, 0.5}, values(model[1]), 1e-12);
    }

    /**
     * llr floors the histograms and clips the ratio, and its variance ratio is
     * higher for a model that separates better.
     */
    @Test
    public void llrFloorsClipsAndRatesTheModel() throws Exception
    {
        Object[] ratio = idct.llr(2, new double[] {0.5, 0.5, 0, 0}, new double[] {0.5, 0, 0.5, 0}, 0.01, 2);
        assertArrayEquals(new double[] {0, 2, -2, 0}, values(ratio[0]), 1e-12);
        double separating = (Double) idct.llr(2, new double[] {0.9, 0.1}, new double[] {0.1, 0.9}, 1e-3, 5)[1];
        double mixed = (Double) idct.llr(2, new double[] {0.6, 0.4}, new double[] {0.4, 0.6}, 1e-3, 5)[1];
        assertTrue(separating + " > " + mixed, separating > mixed);
    }

    /**
     * map gives each pixel of the search area the ratio of its bin, also for
     * a search area of one column.
     */
    @Test
    public void mapLooksUpTheRatios() throws Exception
    {
        double[][] bins = {{1, 2}, {3, 1}, {2, 3}};
        double[] ratios = {10, 20, 30};
        assertArrayEquals(new double[] {10, 30, 20, 10}, values(idct.map(1, bins, ratios, new double[] {1, 1, 2, 2})[0]), 0);
        double[][] column = (double[][]) idct.map(1, bins, ratios, new double[] {2, 1, 2, 3})[0];
        assertArrayEquals(new double[][] {{20}, {10}, {30}}, column);
    }

    /**
     * cntd moves the target onto a blob of positive likelihood, and stays put
     * where nothing in the target is positive.
     */
    @Test
    public void cntdMovesToTheBlob() throws Exception
    {
        double[][] likelihood = new double[6][6];
        for (double[] row : likelihood) {
            Arrays.fill(row, -1);
        }
        likelihood[3][3] = likelihood[3][4] = likelihood[4][3] = likelihood[4][4] = 1;
        double[] area = {1, 1, 6, 6};
        assertArrayEquals(new Object[] {4.0, 4.0, 2.0, 2.0}, idct.cntd(4, likelihood, area, new double[] {3, 3, 2, 2}, 10));
        assertArrayEquals(new Object[] {1.0, 1.0, 2.0, 2.0}, idct.cntd(4, likelihood, area, new double[] {1, 1, 2, 2}, 10));
    }

    /**
     * IDCT follows a red square moving over grey noise to within a pixel.
     */
    @Test
    public void idctFollowsAMovingSquare() throws Exception
    {
        Random random = new Random(7);
        double[][][][] frames = new double[30][40][3][6];
        for (int t = 0; t < 6; t++) {
            for (int i = 0; i < 30; i++) {
                for (int j = 0; j < 40; j++) {
                    boolean square = i >= 8 + t && i < 14 + t && j >= 5 + 2 * t && j < 11 + 2 * t;
                    double grey = 100 + random.nextInt(61);
                    frames[i][j][0][t] = square ? 220 : grey;
                    frames[i][j][1][t] = square ? 30 : grey;
                    frames[i][j][2][t] = square ? 30 : grey;
                }
            }
        }
        double[][] track = (double[][]) idct.IDCT(1, frames, new double[] {6, 9, 6, 6}, 8, 1, 0.1)[0];
        assertEquals(6, track.length);
        for (int t = 0; t < 6; t++) {
            assertEquals("x in frame " + (t + 1), 6 + 2 * t, track[t][0], 1);
            assertEquals("y in frame " + (t + 1), 9 + t, track[t][1], 1);
        }
    }

    /**
     * shw draws the image and two rectangles, and updates the same objects
     * when given their handles.
     */
    @Test
    public void shwUpdatesItsObjects() throws Exception
    {
        double[][][] image = new double[4][5][3];
        Object[] handles = idct.shw(3, image, new double[] {2, 2, 2, 2}, 1, 1, 5, 4, 1, 2, null, null, null);
        Object[] again = idct.shw(3, image, new double[] {3, 2, 2, 2}, 1, 1, 5, 4, 2, 2,
                                  handles[0], handles[1], handles[2]);
        assertTrue(handles[0] instanceof Double && handles[1] instanceof Double && handles[2] instanceof Double);
        assertArrayEquals(handles, again);
    }

    /**
     * test_IDCT tracks its own sequence and prints the mean distance.
     */
    @Test
    public void testIdctPrintsTheMeanDistance() throws Exception
    {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            idct.test_IDCT();
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString(), printed.toString().contains("mean distance 0.00"));
    }
}
