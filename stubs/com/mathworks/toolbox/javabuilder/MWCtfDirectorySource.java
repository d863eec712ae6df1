// Stand-in for the MATLAB Runtime's Java API: it runs the component's MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the CTF archive from a folder.
 */
public class MWCtfDirectorySource extends MWCtfSource
{
    /**
     * The folder that holds the archive.
     */
    private final File fDirectory;

    /**
     * Creates a source that reads the archive from the given folder.
     *
     * @param directory The folder that holds the archive.
     */
    public MWCtfDirectorySource(String directory)
    {
        fDirectory = new File(directory);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public InputStream getCtfStream(String componentName) throws IOException
    {
        File ctf = new File(fDirectory, componentName + ".ctf");
        return ctf.isFile() ? new FileInputStream(ctf) : null;
    }
}
