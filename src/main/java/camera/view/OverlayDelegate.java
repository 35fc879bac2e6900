/*
 * Common overlay contract covering id, type, z-index, visibility and identity comparison through
 * isSameAs. Every method throws RemoteException except destroy.
 */
package camera.view;

import android.os.RemoteException;

public abstract interface OverlayDelegate
{

    public abstract float getZIndex()
        throws RemoteException;

    public abstract int getType()
        throws RemoteException;

    public abstract String getId()
        throws RemoteException;

    public abstract boolean isVisible()
        throws RemoteException;

    public abstract boolean isSameAs(OverlayDelegate delegate)
        throws RemoteException;

    public abstract void setVisible(boolean visible)
        throws RemoteException;

    public abstract void destroy();

}
