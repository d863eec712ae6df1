// Stand-in for the MATLAB Runtime's Java API: it runs the component's MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/**
 * The base of a component class: it holds the runtime that the component's
 * functions are called on.
 *
 * @param <T> The component class.
 */
public class MWComponentInstance<T> implements Disposable
{
    /**
     * The runtime the component's functions are called on.
     */
    protected final MWMCR fMCR;

    /**
     * Creates the instance on the given runtime.
     *
     * @param mcr A live runtime.
     */
    public MWComponentInstance(MWMCR mcr)
    {
        fMCR = mcr;
    }

    /**
     * Ends the runtime.
     */
    @Override
    public void dispose()
    {
        fMCR.dispose();
    }
}
