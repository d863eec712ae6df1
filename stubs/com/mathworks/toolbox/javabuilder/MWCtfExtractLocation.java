// Stand-in for the MATLAB Runtime's Java API: it runs the component's MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/**
 * The folder that a component's CTF archive is extracted into.
 */
public class MWCtfExtractLocation
{
    /**
     * Extracts into a cache folder under <code>java.io.tmpdir</code>.
     */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE =
        new MWCtfExtractLocation(new File(System.getProperty("java.io.tmpdir"), "mcrCache").getPath());

    /**
     * The folder to extract into.
     */
    private final File fDirectory;

    /**
     * Creates a location that extracts into the given folder.
     *
     * @param directory The folder to extract into.
     */
    public MWCtfExtractLocation(String directory)
    {
        fDirectory = new File(directory);
    }

    /**
     * Returns the folder to extract into.
     *
     * @return The folder.
     */
    public File getDirectory()
    {
        return fDirectory;
    }
}
