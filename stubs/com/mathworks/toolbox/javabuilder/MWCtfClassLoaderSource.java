// Stand-in for the MATLAB Runtime's Java API: it runs the component's MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.InputStream;

/**
 * Reads the CTF archive as a resource beside a class.
 */
public class MWCtfClassLoaderSource extends MWCtfSource
{
    /**
     * The class beside which the archive lies.
     */
    private final Class<?> fClass;

    /**
     * Creates a source that reads the archive beside the given class.
     *
     * @param cls The class beside which the archive lies.
     */
    public MWCtfClassLoaderSource(Class<?> cls)
    {
        fClass = cls;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public InputStream getCtfStream(String componentName)
    {
        return fClass.getResourceAsStream(componentName + ".ctf");
    }
}
