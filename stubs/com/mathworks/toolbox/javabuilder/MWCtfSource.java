// Stand-in for the MATLAB Runtime's Java API: it runs the component's MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Where a component's CTF archive is read from.
 */
public abstract class MWCtfSource
{
    /**
     * Opens the archive <code>&lt;name&gt;.ctf</code>.
     *
     * @param componentName The component's name.
     * @return The archive's content, or null when there is no such archive.
     * @throws IOException if the archive cannot be opened.
     */
    public abstract InputStream getCtfStream(String componentName) throws IOException;
}
