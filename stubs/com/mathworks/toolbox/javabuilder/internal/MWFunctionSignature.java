// Stand-in for the MATLAB Runtime's Java API: it runs the component's MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder.internal;

/**
 * The name of a MATLAB function and how many outputs and inputs it takes.
 */
public class MWFunctionSignature
{
    /**
     * The most outputs the function gives.
     */
    public final int maxOutputs;

    /**
     * Whether the function takes any number of outputs.
     */
    public final boolean varargout;

    /**
     * The function's name.
     */
    public final String name;

    /**
     * The number of inputs the function takes.
     */
    public final int numInputs;

    /**
     * Whether the function takes any number of inputs.
     */
    public final boolean varargin;

    /**
     * Creates the signature.
     *
     * @param maxOutputs The most outputs the function gives.
     * @param varargout Whether the function takes any number of outputs.
     * @param name The function's name.
     * @param numInputs The number of inputs the function takes.
     * @param varargin Whether the function takes any number of inputs.
     */
    public MWFunctionSignature(int maxOutputs, boolean varargout, String name, int numInputs, boolean varargin)
    {
        this.maxOutputs = maxOutputs;
        this.varargout = varargout;
        this.name = name;
        this.numInputs = numInputs;
        this.varargin = varargin;
    }
}
