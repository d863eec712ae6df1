package IDCT;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Calls the MATLAB functions of the IDCT component on one MATLAB Runtime
 * instance.
 */
public class IDCT extends MWComponentInstance<IDCT>
{
    /**
     * Keep track of all instances of this class so that they may all be 
     * disposed of at once.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /**
     * Messages are keyed to the function name. 
     */
    private static final MWFunctionSignature sCntdSignature =
        new MWFunctionSignature(/* max outputs = */ 4,
                                /* has varargout = */ false,
                                /* function name = */ "cntd",
                                /* num inputs = */ 4,
                                /* has varargin = */ false);
    /**
     * Each signature's output and input counts must agree with the limits stated in IDCTRemote and
     * in the method comments below, because every invoke for that function uses this signature.
     */
    private static final MWFunctionSignature sIDCTSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "IDCT",
                                /* num inputs = */ 5,
                                /* has varargin = */ false);
    private static final MWFunctionSignature sLlrSignature =
        new MWFunctionSignature(/* max outputs = */ 2,
                                /* has varargout = */ false,
                                /* function name = */ "llr",
                                /* num inputs = */ 4,
                                /* has varargin = */ false);
    private static final MWFunctionSignature sMapSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "map",
                                /* num inputs = */ 3,
                                /* has varargin = */ false);
    private static final MWFunctionSignature sPrextSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "prext",
                                /* num inputs = */ 2,
                                /* has varargin = */ false);
    private static final MWFunctionSignature sSareaSignature =
        new MWFunctionSignature(/* max outputs = */ 4,
                                /* has varargout = */ false,
                                /* function name = */ "sarea",
                                /* num inputs = */ 3,
                                /* has varargin = */ false);
    private static final MWFunctionSignature sShwSignature =
        new MWFunctionSignature(/* max outputs = */ 3,
                                /* has varargout = */ false,
                                /* function name = */ "shw",
                                /* num inputs = */ 11,
                                /* has varargin = */ false);
    /**
     * test_IDCT takes no inputs and gives no outputs, so its varargs overload allocates a
     * zero-length output array.
     */
    private static final MWFunctionSignature sTest_IDCTSignature =
        new MWFunctionSignature(/* max outputs = */ 0,
                                /* has varargout = */ false,
                                /* function name = */ "test_IDCT",
                                /* num inputs = */ 0,
                                /* has varargin = */ false);
    private static final MWFunctionSignature sUpmdlSignature =
        new MWFunctionSignature(/* max outputs = */ 2,
                                /* has varargout = */ false,
                                /* function name = */ "upmdl",
                                /* num inputs = */ 6,
                                /* has varargin = */ false);

    /**
     * Internal constructor for wrapping a specific MWMCR instance.
     *
     * @param mcr A live instance of the MATLAB Runtime
     * @throws MWException if the component instance cannot be created
     */
    private IDCT(final MWMCR mcr) throws MWException
    {
        // The runtime is handed to the base class first. Every function call below goes through
        // the inherited fMCR.
        super(mcr);
        
        // Add this to the set of instances that disposeAllInstances disposes of.
        synchronized(IDCT.class) {
            // This is reached only after super(mcr) returns, so an instance whose base constructor
            // threw is never tracked. HashSet is not thread-safe, so every access to sInstances
            // holds the IDCT.class lock.
            sInstances.add(this);
        }
    }

    /**
     * Creates an instance of the IDCT component using the default
     * options.
     *
     * @throws MWException
     *        An error has occurred while creating the instance.
     */
    public IDCT() throws MWException
    {
        // Each default construction starts a new runtime instance from the factory, and the
        // instances do not share one.
        this(IDCTMCRFactory.newInstance());
    }
    
    /**
     * Builds component options that extract to, and read the CTF archive
     * from, the given directory.
     */
    private static MWComponentOptions getPathToComponentOptions(String pathToComponent) 
    {
		// The same directory serves as both the extract location and the CTF source.
		// The returned options always name a CTF source, so the factory uses them without adding
		// its class-loader default.
		return new MWComponentOptions(
		        new MWCtfExtractLocation(pathToComponent),
		        new MWCtfDirectorySource(pathToComponent));
	}
                                                                                                
    /**
     * Creates an instance of the IDCT component using a path
     * to the component's .ctf archive.
     *
     * @throws MWException if an error occurs while creating the MWMCR
     */
    public IDCT(String pathToComponent) throws MWException
    {
        // The CTF archive is read from pathToComponent and not from this class's class loader.
        this(IDCTMCRFactory.newInstance(getPathToComponentOptions(pathToComponent)));
    }



	/**
     * Creates an instance of the IDCT components using the specified
     * options.
     *
     * @param options	Initialization options for the component instance.
     * @throws MWException
     *        An error has occurred while creating the instance.
     */
    public IDCT(MWComponentOptions options) throws MWException
    {
        // If options name no CTF source, the factory works on a copy with the class-loader
        // default, and the caller's object is left as it was.
        this(IDCTMCRFactory.newInstance(options));
    }
    
    /**
     * Disposes of this instance of the IDCT component and removes it from
     * the set of tracked instances.
     */
    @Override
    public void dispose()
    {
        // Removal sits in finally so the instance leaves the tracked set even when the base
        // dispose throws.
        try {
            super.dispose();
        } finally {
            // This takes the same class lock as the constructor, so adding and removing never
            // interleave.
            synchronized(IDCT.class) {
                sInstances.remove(this);
            }
        }
    }

    /**
     * Runs the component's main entry with the <code>cntd</code> signature
     * and the command-line arguments, printing any error.
     *
     * @param args Command-line arguments passed to the MATLAB Runtime.
     */
    public static void main(final String[] args)
    {
        try {
            // This runtime comes straight from the factory and is never added to sInstances, so
            // disposeAllInstances does not reach it.
            MWMCR mcr = IDCTMCRFactory.newInstance();
            // The cntd signature is the one passed as the entry for runMain, and the command-line
            // arguments go with it.
            mcr.runMain(sCntdSignature, args);
            // This is reached only when runMain returns without throwing.
            mcr.dispose();
        } catch (Throwable t) {
            // Any Throwable, including Errors, is printed here, and main then returns normally.
            t.printStackTrace();
        }
    }

    /**
     * Calls dispose method for every instance of the component.
     */
    public static void disposeAllInstances() 
    {
        // The class lock is held for the whole loop and the clear, so no other thread can add or
        // remove an instance in between. The loop runs over a copy, since each dispose removes its
        // instance from the set.
        synchronized(IDCT.class) {
            for (Disposable instance : sInstances.toArray(new Disposable[0])) {
                instance.dispose();
            }
            // This empties the set once every tracked instance has had dispose called.
            sInstances.clear();
        }
    }

    /**
     * Provides the interface for calling the <code>cntd</code>
     * MATLAB function with 4 input arguments.
     *
     * @param output List of length up to 4 that will contain the
     * function return outputs.
     *
     * @param args List of input objects.
     * 
     * @throws MWException if an error has occurred during the function call.
     */
    public void cntd(List output, List args) throws MWException
    {
        // The caller's lists go to the runtime unchanged. output is filled in place, so it needs
        // room for the outputs wanted, at most 4.
        fMCR.invoke(output, args, sCntdSignature);
    }
               
    /**
     * Provides the interface for calling the <code>cntd</code>
     * MATLAB function with up to 4 input arguments.
     *
     * @param output Array of length up to 4 that will contain the
     * function return outputs.
     *
     * @param args Array of up to 4 input objects.
     * 
     * @throws MWException if an error has occurred during the function call.
     */        
    public void cntd(Object[] output, Object[] args) throws MWException
    {
        // Arrays.asList wraps the arrays without copying, so the runtime writes straight into the
        // caller's output array. The list view has a fixed size, so the array length sets how many
        // outputs are asked for, at most 4.
        fMCR.invoke(Arrays.asList(output),
                    Arrays.asList(args),
                    sCntdSignature);
    }

    /**
     * Provides the interface for calling the <code>cntd</code> MATLAB
     * function, returning <em>nargout</em> outputs.
	 *
	 * @param nargout     Number of outputs the function should return
     * @param args        Inputs to the MATLAB function.
     * @return            Array that will contain <em>nargout</em> outputs on return.
     * @throws MWException if an error has occurred during the function call.
     */ 
    public Object[] cntd(int nargout, Object... args) throws MWException
    {
        // nargout sets the output array length. A negative value throws NegativeArraySizeException
        // before any call, 0 asks for no outputs, and anything over 4 is more than sCntdSignature
        // allows.
        Object[] output = new Object[nargout];
        // Inputs go through getRhsCompat with the signature instead of Arrays.asList, unlike the
        // array overload.
        fMCR.invoke(Arrays.asList(output),
                    MWMCR.getRhsCompat(args, sCntdSignature),
                    sCntdSignature);
        // This is the same array the runtime filled through its list view.
        return output;
    }
            
           
    /**
     * Provides the interface for calling the <code>IDCT</code>
     * MATLAB function with 5 input arguments.
     *
     * @param output List of length up to 1 that will contain the
     * function return outputs.
     *
     * @param args List of input objects.
     * 
     * @throws MWException if an error has occurred during the function call.
     */
    public void IDCT(List output, List args) throws MWException
    {
        // The lists are passed through unchanged, and output needs room for at most 1 result.
        fMCR.invoke(output, args, sIDCTSignature);
    }
               
    /**
     * Provides the interface for calling the <code>IDCT</code>
     * MATLAB function with up to 5 input arguments.
     *
     * @param output Array of length up to 1 that will contain the
     * function return outputs.
     *
     * @param args Array of up to 5 input objects.
     * 
     * @throws MWException if an error has occurred during the function call.
     */        
    public void IDCT(Object[] output, Object[] args) throws MWException
    {
        // The list views write into the caller's arrays, so output's length sets the outputs
        // requested, at most 1.
        fMCR.invoke(Arrays.asList(output),
                    Arrays.asList(args),
                    sIDCTSignature);
    }

    /**
     * Provides the interface for calling the <code>IDCT</code> MATLAB
     * function, returning <em>nargout</em> outputs.
	 *
	 * @param nargout     Number of outputs the function should return
     * @param args        Inputs to the MATLAB function.
     * @return            Array that will contain <em>nargout</em> outputs on return.
     * @throws MWException if an error has occurred during the function call.
     */ 
    public Object[] IDCT(int nargout, Object... args) throws MWException
    {
        // IDCT has at most 1 output. A negative nargout throws before the call, and 0 returns an
        // empty array.
        Object[] output = new Object[nargout];
        fMCR.invoke(Arrays.asList(output),
                    MWMCR.getRhsCompat(args, sIDCTSignature),
                    sIDCTSignature);
        return output;
    }
            
           
    /**
     * Provides the interface for calling the <code>llr</code>
     * MATLAB function with 4 input arguments.
     *
     * @param output List of length up to 2 that will contain the
     * function return outputs.
     *
     * @param args List of input objects.
     * 
     * @throws MWException if an error has occurred during the function call.
     */
    public void llr(List output, List args) throws MWException
    {
        // The lists are passed through unchanged, and output needs room for at most 2 results.
        fMCR.invoke(output, args, sLlrSignature);
    }
               
    /**
     * Provides the interface for calling the <code>llr</code>
     * MATLAB function with up to 4 input arguments.
     *
     * @param output Array of length up to 2 that will contain the
     * function return outputs.
     *
     * @param args Array of up to 4 input objects.
     * 
     * @throws MWException if an error has occurred during the function call.
     */        
    public void llr(Object[] output, Object[] args) throws MWException
    {
        // The array length sets the outputs requested, at most 2, and the results land in the
        // caller's output array.
        fMCR.invoke(Arrays.asList(output),
                    Arrays.asList(args),
                    sLlrSignature);
    }

    /**
     * Provides the interface for calling the <code>llr</code> MATLAB
     * function, returning <em>nargout</em> outputs.
	 *
	 * @param nargout     Number of outputs the function should return
     * @param args        Inputs to the MATLAB function.
     * @return            Array that will contain <em>nargout</em> outputs on return.
     * @throws MWException if an error has occurred during the function call.
     */ 
    public Object[] llr(int nargout, Object... args) throws MWException
    {
        // llr allows at most 2 outputs, so nargout is expected in 0 to 2.
        Object[] output = new Object[nargout];
        fMCR.invoke(Arrays.asList(output),
                    MWMCR.getRhsCompat(args, sLlrSignature),
                    sLlrSignature);
        return output;
    }
            
           
    /**
     * Provides the interface for calling the <code>map</code>
     * MATLAB function with 3 input arguments.
     *
     * @param output List of length up to 1 that will contain the
     * function return outputs.
     *
     * @param args List of input objects.
     * 
     * @throws MWException if an error has occurred during the function call.
     */
    public void map(List output, List args) throws MWException
    {
        // The lists are passed through unchanged, and output needs room for at most 1 result.
        fMCR.invoke(output, args, sMapSignature);
    }
               
    /**
     * Provides the interface for calling the <code>map</code>
     * MATLAB function with up to 3 input arguments.
     *
     * @param output Array of length up to 1 that will contain the
     * function return outputs.
     *
     * @param args Array of up to 3 input objects.
     * 
     * @throws MWException if an error has occurred during the function call.
     */        
    public void map(Object[] output, Object[] args) throws MWException
    {
        // The results land in the caller's output array, whose length should be at most 1.
        fMCR.invoke(Arrays.asList(output),
                    Arrays.asList(args),
                    sMapSignature);
    }

    /**
     * Provides the interface for calling the <code>map</code> MATLAB
     * function, returning <em>nargout</em> outputs.
	 *
	 * @param nargout     Number of outputs the function should return
     * @param args        Inputs to the MATLAB function.
     * @return            Array that will contain <em>nargout</em> outputs on return.
     * @throws MWException if an error has occurred during the function call.
     */ 
    public Object[] map(int nargout, Object... args) throws MWException
    {
        // map allows at most 1 output, so nargout is expected to be 0 or 1.
        Object[] output = new Object[nargout];
        fMCR.invoke(Arrays.asList(output),
                    MWMCR.getRhsCompat(args, sMapSignature),
                    sMapSignature);
        return output;
    }
            
           
    /**
     * Provides the interface for calling the <code>prext</code>
     * MATLAB function with 2 input arguments.
     *
     * @param output List of length up to 1 that will contain the
     * function return outputs.
     *
     * @param args List of input objects.
     * 
     * @throws MWException if an error has occurred during the function call.
     */
    public void prext(List output, List args) throws MWException
    {
        // The lists are passed through unchanged, and output needs room for at most 1 result.
        fMCR.invoke(output, args, sPrextSignature);
    }
               
    /**
     * Provides the interface for calling the <code>prext</code>
     * MATLAB function with up to 2 input arguments.
     *
     * @param output Array of length up to 1 that will contain the
     * function return outputs.
     *
     * @param args Array of up to 2 input objects.
     * 
     * @throws MWException if an error has occurred during the function call.
     */        
    public void prext(Object[] output, Object[] args) throws MWException
    {
        // The results land in the caller's output array, whose length should be at most 1.
        fMCR.invoke(Arrays.asList(output),
                    Arrays.asList(args),
                    sPrextSignature);
    }

    /**
     * Provides the interface for calling the <code>prext</code> MATLAB
     * function, returning <em>nargout</em> outputs.
	 *
	 * @param nargout     Number of outputs the function should return
     * @param args        Inputs to the MATLAB function.
     * @return            Array that will contain <em>nargout</em> outputs on return.
     * @throws MWException if an error has occurred during the function call.
     */ 
    public Object[] prext(int nargout, Object... args) throws MWException
    {
        // prext allows at most 1 output and takes 2 inputs.
        Object[] output = new Object[nargout];
        fMCR.invoke(Arrays.asList(output),
                    MWMCR.getRhsCompat(args, sPrextSignature),
                    sPrextSignature);
        return output;
    }
            
           
    /**
     * Provides the interface for calling the <code>sarea</code>
     * MATLAB function with 3 input arguments.
     *
     * @param output List of length up to 4 that will contain the
     * function return outputs.
     *
     * @param args List of input objects.
     * 
     * @throws MWException if an error has occurred during the function call.
     */
    public void sarea(List output, List args) throws MWException
    {
        // The lists are passed through unchanged, and output needs room for at most 4 results.
        fMCR.invoke(output, args, sSareaSignature);
    }
               
    /**
     * Provides the interface for calling the <code>sarea</code>
     * MATLAB function with up to 3 input arguments.
     *
     * @param output Array of length up to 4 that will contain the
     * function return outputs.
     *
     * @param args Array of up to 3 input objects.
     * 
     * @throws MWException if an error has occurred during the function call.
     */        
    public void sarea(Object[] output, Object[] args) throws MWException
    {
        // The results land in the caller's output array, whose length should be at most 4.
        fMCR.invoke(Arrays.asList(output),
                    Arrays.asList(args),
                    sSareaSignature);
    }

    /**
     * Provides the interface for calling the <code>sarea</code> MATLAB
     * function, returning <em>nargout</em> outputs.
	 *
	 * @param nargout     Number of outputs the function should return
     * @param args        Inputs to the MATLAB function.
     * @return            Array that will contain <em>nargout</em> outputs on return.
     * @throws MWException if an error has occurred during the function call.
     */ 
    public Object[] sarea(int nargout, Object... args) throws MWException
    {
        // sarea allows up to 4 outputs, so nargout is expected in 0 to 4.
        Object[] output = new Object[nargout];
        fMCR.invoke(Arrays.asList(output),
                    MWMCR.getRhsCompat(args, sSareaSignature),
                    sSareaSignature);
        return output;
    }
            
           
    /**
     * Provides the interface for calling the <code>shw</code>
     * MATLAB function with 11 input arguments.
     *
     * @param output List of length up to 3 that will contain the
     * function return outputs.
     *
     * @param args List of input objects.
     * 
     * @throws MWException if an error has occurred during the function call.
     */
    public void shw(List output, List args) throws MWException
    {
        // shw takes 11 inputs, and output needs room for at most 3 results.
        fMCR.invoke(output, args, sShwSignature);
    }
               
    /**
     * Provides the interface for calling the <code>shw</code>
     * MATLAB function with up to 11 input arguments.
     *
     * @param output Array of length up to 3 that will contain the
     * function return outputs.
     *
     * @param args Array of up to 11 input objects.
     * 
     * @throws MWException if an error has occurred during the function call.
     */        
    public void shw(Object[] output, Object[] args) throws MWException
    {
        // The results land in the caller's output array, whose length should be at most 3.
        fMCR.invoke(Arrays.asList(output),
                    Arrays.asList(args),
                    sShwSignature);
    }

    /**
     * Provides the interface for calling the <code>shw</code> MATLAB
     * function, returning <em>nargout</em> outputs.
	 *
	 * @param nargout     Number of outputs the function should return
     * @param args        Inputs to the MATLAB function.
     * @return            Array that will contain <em>nargout</em> outputs on return.
     * @throws MWException if an error has occurred during the function call.
     */ 
    public Object[] shw(int nargout, Object... args) throws MWException
    {
        // shw allows up to 3 outputs, so nargout is expected in 0 to 3.
        Object[] output = new Object[nargout];
        fMCR.invoke(Arrays.asList(output),
                    MWMCR.getRhsCompat(args, sShwSignature),
                    sShwSignature);
        return output;
    }
            
           
    /**
     * Provides the interface for calling the <code>test_IDCT</code>
     * MATLAB function with 0 input arguments.
     *
     * @param output List that will contain the function return outputs;
     * the function has none.
     *
     * @param args List of input objects.
     * 
     * @throws MWException if an error has occurred during the function call.
     */
    public void test_IDCT(List output, List args) throws MWException
    {
        // test_IDCT has no outputs, so output is expected to stay empty.
        fMCR.invoke(output, args, sTest_IDCTSignature);
    }
               
    /**
     * Provides the interface for calling the <code>test_IDCT</code>
     * MATLAB function with 0 input arguments.
     *
     * @param output Array that will contain the function return outputs;
     * the function has none.
     *
     * @param args Array of input objects.
     * 
     * @throws MWException if an error has occurred during the function call.
     */        
    public void test_IDCT(Object[] output, Object[] args) throws MWException
    {
        // test_IDCT has no outputs and no inputs, so both arrays are expected to be empty.
        fMCR.invoke(Arrays.asList(output),
                    Arrays.asList(args),
                    sTest_IDCTSignature);
    }

    /**
     * Provides the interface for calling the <code>test_IDCT</code> MATLAB
     * function, which returns no outputs.
	 *
     * @param args        Inputs to the MATLAB function.
     * @return            An empty array.
     * @throws MWException if an error has occurred during the function call.
     */ 
    public Object[] test_IDCT(Object... args) throws MWException
    {
        // The length is fixed at 0 because test_IDCT has no outputs, so the returned array is
        // always empty.
        Object[] output = new Object[0];
        fMCR.invoke(Arrays.asList(output),
                    MWMCR.getRhsCompat(args, sTest_IDCTSignature),
                    sTest_IDCTSignature);
        return output;
    }
            
           
    /**
     * Provides the interface for calling the <code>upmdl</code>
     * MATLAB function with 6 input arguments.
     *
     * @param output List of length up to 2 that will contain the
     * function return outputs.
     *
     * @param args List of input objects.
     * 
     * @throws MWException if an error has occurred during the function call.
     */
    public void upmdl(List output, List args) throws MWException
    {
        // The lists are passed through unchanged, and output needs room for at most 2 results.
        fMCR.invoke(output, args, sUpmdlSignature);
    }
               
    /**
     * Provides the interface for calling the <code>upmdl</code>
     * MATLAB function with up to 6 input arguments.
     *
     * @param output Array of length up to 2 that will contain the
     * function return outputs.
     *
     * @param args Array of up to 6 input objects.
     * 
     * @throws MWException if an error has occurred during the function call.
     */        
    public void upmdl(Object[] output, Object[] args) throws MWException
    {
        // The results land in the caller's output array, whose length should be at most 2.
        fMCR.invoke(Arrays.asList(output),
                    Arrays.asList(args),
                    sUpmdlSignature);
    }

    /**
     * Provides the interface for calling the <code>upmdl</code> MATLAB
     * function, returning <em>nargout</em> outputs.
	 *
	 * @param nargout     Number of outputs the function should return
     * @param args        Inputs to the MATLAB function.
     * @return            Array that will contain <em>nargout</em> outputs on return.
     * @throws MWException if an error has occurred during the function call.
     */ 
    public Object[] upmdl(int nargout, Object... args) throws MWException
    {
        // upmdl allows up to 2 outputs and takes 6 inputs, so nargout is expected in 0 to 2.
        Object[] output = new Object[nargout];
        fMCR.invoke(Arrays.asList(output),
                    MWMCR.getRhsCompat(args, sUpmdlSignature),
                    sUpmdlSignature);
        return output;
    }
            
            
}
