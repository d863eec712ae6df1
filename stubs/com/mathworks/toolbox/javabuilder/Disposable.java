// Stand-in for the MATLAB Runtime's Java API: it runs the component's MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

/**
 * An object that holds resources, such as a runtime, to be released when
 * it is no longer used.
 */
public interface Disposable
{
    /**
     * Releases the resources that this object holds.
     */
    void dispose();
}
