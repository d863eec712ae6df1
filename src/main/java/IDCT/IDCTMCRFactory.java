package IDCT;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * Creates MATLAB Runtime instances for the IDCT component, filling in the
 * component's own CTF source when the given options do not name one.
 */
public class IDCTMCRFactory
{
    /**
     * Component's uuid
     */
    private static final String sComponentId = "IDCT_A0FBB3BA8E38491AB35A178F85AE0A51";
    
    /**
     * Component name
     */
    private static final String sComponentName = "IDCT";
    
    /**
     * Pointer to default component options
     */
    private static final MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE,
                new MWCtfClassLoaderSource(IDCTMCRFactory.class)
            );
    
    
    /**
     * The class holds only static factory methods, so no instance is ever needed.
     */
    private IDCTMCRFactory()
    {
        // Never called.
    }
    
    /**
     * Creates and returns a new instance of the {@link MWMCR} class using
     * the parameters specified in <code>options</code>. If the options carry
     * no CTF source, a copy of them is made that uses the default one.
     *
     * @param options	Specifies initialization options for the MWMCR instance.
     * @return New instance of the <code>MWMCR</code> class.
     * @throws MWException if an error occurs while creating the MWMCR
     */
    public static MWMCR newInstance(final MWComponentOptions options) 
        throws MWException
    {
        MWComponentOptions newOptions;
        // options must not be null. Only a missing CTF source triggers the copy, and every other
        // setting passes through unchanged.
        if (null == options.getCtfSource()) {
            // This works on a copy so the caller's options object keeps its null CTF source after
            // this call.
            newOptions = new MWComponentOptions(options);
            newOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        } else {
            // Options that already name a CTF source are passed on as they are, with no copy.
            newOptions = options;
        }
       
        return MWMCR.newInstance(
            newOptions,IDCTMCRFactory.class, sComponentName, sComponentId, 
            new int[]{7,16,0}
        );
    }
    
    /**
    * Create and return a new instance of the {@link MWMCR} class using
    * the default initialization options specified in {@link IDCTMCRFactory}.
    * @return New instance of the <code>MWMCR</code> class.
    * @throws MWException if an error occurs while creating the MWMCR
    */
    public static MWMCR newInstance() throws MWException
    {
        // The default options always carry the class-loader CTF source, so this call always takes
        // the branch that uses the options as given.
        return newInstance(sDefaultComponentOptions);
    }
}
