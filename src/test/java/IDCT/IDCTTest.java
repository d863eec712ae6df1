package IDCT;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Creates, calls and disposes of the IDCT component on its runtime.
 */
public class IDCTTest
{
    /**
     * A folder for the component's archive.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Calls sarea on the component, checks its outputs, and disposes of it.
     *
     * @param idct The component.
     * @throws MWException if the call fails.
     */
    private static void assertCallsAndDispose(IDCT idct) throws MWException
    {
        Object[] area = idct.sarea(4, new double[] {5, 5, 2, 2}, 1, new double[] {10, 10});
        idct.dispose();
        assertArrayEquals(new Object[] {3.0, 3.0, 8.0, 8.0}, area);
    }

    /**
     * The component created with the default options calls its functions.
     */
    @Test
    public void createsWithDefaultOptions() throws Exception
    {
        assertCallsAndDispose(new IDCT());
    }

    /**
     * The component reads its archive from a folder that holds it, and fails
     * on a folder that does not.
     */
    @Test
    public void createsFromTheFolderOfItsArchive() throws Exception
    {
        try (InputStream ctf = IDCTMCRFactory.class.getResourceAsStream("IDCT.ctf")) {
            Files.copy(ctf, new File(folder.getRoot(), "IDCT.ctf").toPath());
        }
        assertCallsAndDispose(new IDCT(folder.getRoot().getPath()));
        assertThrows(MWException.class, () -> new IDCT(folder.newFolder().getPath()));
    }

    /**
     * Options that name no archive get the component's own, and keep their
     * null source.
     */
    @Test
    public void createsWithOptionsNamingNoArchive() throws Exception
    {
        MWComponentOptions options = new MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE, null);
        assertCallsAndDispose(new IDCT(options));
        assertNull(options.getCtfSource());
    }

    /**
     * More outputs or inputs than a function's signature allows are refused,
     * and an error raised in the MATLAB code leaves the runtime usable.
     */
    @Test
    public void refusesBadCallsAndReportsMatlabErrors() throws Exception
    {
        IDCT idct = new IDCT();
        try {
            assertEquals("Too many output arguments.",
                assertThrows(MWException.class, () -> idct.sarea(5, 1, 2, 3)).getMessage());
            assertEquals("Too many input arguments.",
                assertThrows(MWException.class, () -> idct.prext(1, 1, 2, 3)).getMessage());
            String message = assertThrows(MWException.class,
                () -> idct.map(1, new double[] {1, 2}, new double[] {5}, new double[] {1, 1, 2, 1})).getMessage();
            assertTrue(message, message.contains("out of bound"));
        } finally {
            assertCallsAndDispose(idct);
        }
    }

    /**
     * A call after dispose, or after disposeAllInstances, fails.
     */
    @Test
    public void disposedInstancesRefuseCalls() throws Exception
    {
        IDCT first = new IDCT();
        first.dispose();
        assertThrows(MWException.class, () -> first.prext(1, new double[] {0, 0, 0}, 2));
        IDCT second = new IDCT();
        IDCT third = new IDCT();
        IDCT.disposeAllInstances();
        assertThrows(MWException.class, () -> second.prext(1, new double[] {0, 0, 0}, 2));
        assertThrows(MWException.class, () -> third.prext(1, new double[] {0, 0, 0}, 2));
    }

    /**
     * main runs cntd on the MATLAB expressions it is given and prints its
     * answer.
     */
    @Test
    public void mainRunsCntd()
    {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            IDCT.main(new String[] {"[0 1 1; 0 1 1]", "[1 1 3 2]", "[1 1 2 2]", "5"});
        } finally {
            System.setOut(out);
        }
        assertEquals("ans = 2", printed.toString().trim());
    }
}
