package IDCT;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * The <code>IDCTRemote</code>interface provides access to the MATLAB
 * functions you have packaged into the <code>IDCT</code> class file.
 */

public interface IDCTRemote extends Poolable
{

    /**
     * Provides the standard interface for calling the <code>test_IDCT</code>
     * MATLAB function with 0 input arguments. 
     *
     * @param argsMin The inputs to test_IDCT.
     *
     * @return Array containing the function outputs.
     *
     */
    public Object[] test_IDCT(Object... argsMin) throws RemoteException;


    /**
     * Provides the standard interface for calling the <code>cntd</code>
     * MATLAB function with 4 input arguments. 
     *
     * @param nargout The number of expected outputs, at most 4.
     * @param argsMinVarargin The inputs to cntd.
     *
     * @return Array of length "nargout" containing the function outputs.
     *
     */
    public Object[] cntd(int nargout, Object... argsMinVarargin) throws RemoteException;

    /**
     * Provides the standard interface for calling the <code>llr</code>
     * MATLAB function with 4 input arguments. 
     *
     * @param nargout The number of expected outputs, at most 2.
     * @param argsMinVarargin The inputs to llr.
     *
     * @return Array of length "nargout" containing the function outputs.
     *
     */
    public Object[] llr(int nargout, Object... argsMinVarargin) throws RemoteException;

    /**
     * Provides the standard interface for calling the <code>shw</code>
     * MATLAB function with 11 input arguments. 
     *
     * @param nargout The number of expected outputs, at most 3.
     * @param argsMinVarargin The inputs to shw.
     *
     * @return Array of length "nargout" containing the function outputs.
     *
     */
    public Object[] shw(int nargout, Object... argsMinVarargin) throws RemoteException;

    /**
     * Provides the standard interface for calling the <code>map</code>
     * MATLAB function with 3 input arguments. 
     *
     * @param nargout The number of expected outputs, at most 1.
     * @param argsMinVarargin The inputs to map.
     *
     * @return Array of length "nargout" containing the function outputs.
     *
     */
    public Object[] map(int nargout, Object... argsMinVarargin) throws RemoteException;

    /**
     * Provides the standard interface for calling the <code>upmdl</code>
     * MATLAB function with 6 input arguments. 
     *
     * @param nargout The number of expected outputs, at most 2.
     * @param argsMinVarargin The inputs to upmdl.
     *
     * @return Array of length "nargout" containing the function outputs.
     *
     */
    public Object[] upmdl(int nargout, Object... argsMinVarargin) throws RemoteException;

    /**
     * Provides the standard interface for calling the <code>prext</code>
     * MATLAB function with 2 input arguments. 
     *
     * @param nargout The number of expected outputs, at most 1.
     * @param argsMinVarargin The inputs to prext.
     *
     * @return Array of length "nargout" containing the function outputs.
     *
     */
    public Object[] prext(int nargout, Object... argsMinVarargin) throws RemoteException;

    /**
     * Provides the standard interface for calling the <code>IDCT</code>
     * MATLAB function with 5 input arguments. 
     *
     * @param nargout The number of expected outputs, at most 1.
     * @param argsMinVarargin The inputs to IDCT.
     *
     * @return Array of length "nargout" containing the function outputs.
     *
     */
    public Object[] IDCT(int nargout, Object... argsMinVarargin) throws RemoteException;

    /**
     * Provides the standard interface for calling the <code>sarea</code>
     * MATLAB function with 3 input arguments. 
     *
     * @param nargout The number of expected outputs, at most 4.
     * @param argsMinVarargin The inputs to sarea.
     *
     * @return Array of length "nargout" containing the function outputs.
     *
     */
    public Object[] sarea(int nargout, Object... argsMinVarargin) throws RemoteException;

    /**
     * Releases native resources associated with the remote server object
     */
    public void dispose() throws RemoteException;
    
}
