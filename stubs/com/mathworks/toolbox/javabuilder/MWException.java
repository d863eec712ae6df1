// Stand-in for the MATLAB Runtime's Java API: it runs the component's MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

/**
 * An error raised while creating a runtime or calling a MATLAB function.
 */
public class MWException extends Exception
{
    /**
     * Creates the exception with the given message.
     *
     * @param message What went wrong.
     */
    public MWException(String message)
    {
        super(message);
    }
}
