package valvilio;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * Remote interface for the valvilio component.
 */
public interface ValviLioRemote extends Poolable {

    /**
     * Java representation of the MATLAB function valvilio.
     */
    public Object[] valvilio(int nargout, Object... rhs)
            throws RemoteException;

    /**
     * Releases the resources held by this object.
     */
    public void dispose() throws RemoteException;

}
