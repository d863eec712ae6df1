// Stand-in for the MATLAB Runtime's Java API: it runs the component's MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * One runtime of a component: an <code>octave-cli</code> process with the
 * component's extracted MATLAB files on its path. Values pass to and from it
 * through files in a folder of its own, in the format that
 * <code>mwbridge_call.m</code> describes.
 */
public class MWMCR
{
    /**
     * What Octave prints after each call, followed by "ok&gt;&gt;" or "error&gt;&gt;".
     */
    private static final String MARKER = "<<mwbridge:";

    /**
     * The Octave process, or null once disposed of.
     */
    private Process fProcess;

    /**
     * Octave's standard input.
     */
    private final Writer fToOctave;

    /**
     * Octave's standard output.
     */
    private final BufferedReader fFromOctave;

    /**
     * The folder of the files that pass values to and from Octave.
     */
    private final File fWorkDir;

    /**
     * Starts Octave in a folder of its own, with the given folder of MATLAB files on its path.
     *
     * @param extracted The folder the component's archive was extracted into.
     * @throws IOException if Octave cannot be started.
     */
    private MWMCR(File extracted) throws IOException
    {
        fWorkDir = Files.createTempDirectory("mwmcr").toFile();
        try (InputStream helper = MWMCR.class.getResourceAsStream("mwbridge_call.m")) {
            Files.copy(helper, new File(fWorkDir, "mwbridge_call.m").toPath());
        }
        fProcess = new ProcessBuilder("octave-cli", "--quiet", "--norc", "--no-history")
            .directory(fWorkDir).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        fToOctave = new OutputStreamWriter(fProcess.getOutputStream(), UTF_8);
        fFromOctave = new BufferedReader(new InputStreamReader(fProcess.getInputStream(), UTF_8));
        fToOctave.write("addpath(" + quote(extracted) + ");\n");
        fToOctave.flush();
    }

    /**
     * Extracts the component's archive and starts a runtime on it.
     *
     * @param options Where the archive is read from and extracted to.
     * @param cls The component's factory class.
     * @param name The component's name; the archive is <code>&lt;name&gt;.ctf</code>.
     * @param id The component's id.
     * @param version The runtime version the component was built for.
     * @return The new runtime.
     * @throws MWException if there is no archive or Octave cannot be started.
     */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> cls, String name, String id,
                                    int[] version) throws MWException
    {
        File dir = options.getExtractLocation().getDirectory();
        try (InputStream ctf = options.getCtfSource().getCtfStream(name)) {
            if (ctf == null) {
                throw new MWException("The component's archive " + name + ".ctf was not found.");
            }
            ZipInputStream zip = new ZipInputStream(ctf);
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                Path path = dir.toPath().resolve(entry.getName());
                Files.createDirectories(entry.isDirectory() ? path : path.getParent());
                if (!entry.isDirectory()) {
                    Files.copy(zip, path, StandardCopyOption.REPLACE_EXISTING);
                }
            }
            return new MWMCR(dir);
        } catch (IOException e) {
            throw new MWException(e.toString());
        }
    }

    /**
     * Returns a function's inputs as a list.
     *
     * @param args The inputs.
     * @param sig The function's signature.
     * @return The inputs.
     */
    public static List<Object> getRhsCompat(Object[] args, MWFunctionSignature sig)
    {
        return Arrays.asList(args);
    }

    /**
     * Calls a function with as many outputs as <code>lhs</code> holds.
     *
     * @param lhs Receives the outputs.
     * @param rhs The inputs.
     * @param sig The function's signature.
     * @throws MWException if there are too many outputs or inputs, or the function raises an error.
     */
    public synchronized void invoke(List lhs, List rhs, MWFunctionSignature sig) throws MWException
    {
        if (!sig.varargout && lhs.size() > sig.maxOutputs) {
            throw new MWException("Too many output arguments.");
        }
        if (!sig.varargin && rhs.size() > sig.numInputs) {
            throw new MWException("Too many input arguments.");
        }
        call(sig.name, lhs, rhs);
    }

    /**
     * Runs the function with the command-line arguments, each taken as a
     * MATLAB expression, and prints what it prints.
     *
     * @param sig The function's signature.
     * @param args The arguments.
     * @throws MWException if the command raises an error.
     */
    public synchronized void runMain(MWFunctionSignature sig, String[] args) throws MWException
    {
        call("eval", new ArrayList<Object>(), Arrays.asList(sig.name + "(" + String.join(", ", args) + ")"));
    }

    /**
     * Ends the Octave process and removes its folder. Later calls on this runtime throw.
     */
    public synchronized void dispose()
    {
        if (fProcess != null) {
            // Octave holds no state to save, and ending at the end of its input it prints an error.
            fProcess.destroyForcibly();
            fProcess = null;
            for (File file : fWorkDir.listFiles()) {
                file.delete();
            }
            fWorkDir.delete();
        }
    }

    /**
     * Calls a function in Octave and sets the elements of <code>lhs</code> to its outputs.
     *
     * @param function The function's name.
     * @param lhs Receives the outputs.
     * @param rhs The inputs.
     * @throws MWException if the runtime is disposed of, or the function raises an error.
     */
    @SuppressWarnings("unchecked")
    private void call(String function, List lhs, List rhs) throws MWException
    {
        if (fProcess == null) {
            throw new MWException("This MATLAB Runtime instance has been disposed of.");
        }
        try {
            for (int i = 0; i < rhs.size(); i++) {
                write(new File(fWorkDir, "in" + (i + 1)), rhs.get(i));
            }
            fToOctave.write("mwbridge_call(" + quote(fWorkDir) + ", '" + function + "', " + lhs.size()
                            + ", " + rhs.size() + ");\n");
            fToOctave.flush();
            String line = fFromOctave.readLine();
            for (; line != null && !line.contains(MARKER); line = fFromOctave.readLine()) {
                System.out.println(line);
            }
            if (line == null) {
                throw new MWException("Octave has ended.");
            }
            System.out.print(line.substring(0, line.indexOf(MARKER)));
            System.out.flush();
            if (line.endsWith(MARKER + "error>>")) {
                throw new MWException((String) read(new File(fWorkDir, "out1")));
            }
            for (int i = 0; i < lhs.size(); i++) {
                lhs.set(i, read(new File(fWorkDir, "out" + (i + 1))));
            }
        } catch (IOException e) {
            throw new MWException(e.toString());
        }
    }

    /**
     * Writes a value for Octave: a Number, Boolean, String, null or array of numbers.
     *
     * @param file The file to write.
     * @param value The value.
     * @throws IOException if the file cannot be written.
     */
    private static void write(File file, Object value) throws IOException
    {
        int type = 0;
        int[] dims = {0, 0};
        double[] data = {};
        if (value instanceof String) {
            byte[] bytes = ((String) value).getBytes(UTF_8);
            type = 1;
            dims = new int[] {1, bytes.length};
            data = new double[bytes.length];
            for (int i = 0; i < bytes.length; i++) {
                data[i] = bytes[i] & 0xff;
            }
        } else if (value instanceof Boolean) {
            type = 2;
            dims = new int[] {1, 1};
            data = new double[] {(Boolean) value ? 1 : 0};
        } else if (value instanceof Number) {
            dims = new int[] {1, 1};
            data = new double[] {((Number) value).doubleValue()};
        } else if (value != null) {
            int depth = value.getClass().getName().lastIndexOf('[') + 1;
            dims = new int[Math.max(depth, 2)];
            Object level = value;
            for (int d = 0; d < depth; d++) {
                dims[d] = level == null ? 0 : Array.getLength(level);
                level = dims[d] > 0 ? Array.get(level, 0) : null;
            }
            if (depth == 1) {
                dims = new int[] {1, dims[0]};
            }
            data = new double[Arrays.stream(dims).reduce(1, (a, b) -> a * b)];
            flatten(value, dims, 0, 0, 1, data);
        }
        ByteBuffer buffer = ByteBuffer.allocate(8 * (2 + dims.length + data.length)).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putDouble(type).putDouble(dims.length);
        for (int d : dims) {
            buffer.putDouble(d);
        }
        buffer.asDoubleBuffer().put(data);
        Files.write(file.toPath(), buffer.array());
    }

    /**
     * Reads a value that Octave wrote: a String, a Double or a nested double array.
     *
     * @param file The file to read.
     * @return The value.
     * @throws IOException if the file cannot be read.
     */
    private static Object read(File file) throws IOException
    {
        ByteBuffer buffer = ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        double type = buffer.getDouble();
        int[] dims = new int[(int) buffer.getDouble()];
        for (int d = 0; d < dims.length; d++) {
            dims[d] = (int) buffer.getDouble();
        }
        double[] data = new double[buffer.remaining() / 8];
        buffer.asDoubleBuffer().get(data);
        if (type == 1) {
            byte[] bytes = new byte[data.length];
            for (int i = 0; i < data.length; i++) {
                bytes[i] = (byte) data[i];
            }
            return new String(bytes, UTF_8);
        }
        if (data.length == 1) {
            return data[0];
        }
        Object array = Array.newInstance(double.class, dims);
        unflatten(array, dims, 0, 0, 1, data);
        return array;
    }

    /**
     * Copies a nested array of numbers into <code>data</code> in column-major order.
     *
     * @param array The array, or a part of it at the given level.
     * @param dims The whole array's dimensions.
     * @param level The level of <code>array</code>.
     * @param offset Where the part's first element goes.
     * @param stride How far apart the part's elements go.
     * @param data Receives the values.
     */
    private static void flatten(Object array, int[] dims, int level, int offset, int stride, double[] data)
    {
        for (int i = 0; i < Array.getLength(array); i++) {
            Object element = Array.get(array, i);
            if (element.getClass().isArray()) {
                flatten(element, dims, level + 1, offset + i * stride, stride * dims[level], data);
            } else {
                data[offset + i * stride] = ((Number) element).doubleValue();
            }
        }
    }

    /**
     * Copies values in column-major order into a nested double array.
     *
     * @param array The array, or a part of it at the given level.
     * @param dims The whole array's dimensions.
     * @param level The level of <code>array</code>.
     * @param offset Where the part's first value is.
     * @param stride How far apart the part's values are.
     * @param data The values.
     */
    private static void unflatten(Object array, int[] dims, int level, int offset, int stride, double[] data)
    {
        for (int i = 0; i < dims[level]; i++) {
            if (level == dims.length - 1) {
                Array.setDouble(array, i, data[offset + i * stride]);
            } else {
                unflatten(Array.get(array, i), dims, level + 1, offset + i * stride, stride * dims[level], data);
            }
        }
    }

    /**
     * Quotes a path as a MATLAB string.
     *
     * @param file The path.
     * @return The quoted path.
     */
    private static String quote(File file)
    {
        return "'" + file.getPath().replace("'", "''") + "'";
    }
}
