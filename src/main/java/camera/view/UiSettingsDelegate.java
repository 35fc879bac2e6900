/*
 * Declares getters and setters for map UI controls and gestures: zoom controls and their position,
 * compass, scale bar, my-location button, logo, and the zoom, rotate and tilt gestures. Most throw
 * RemoteException; isMyLocationButtonEnabled and setLogoEnabled do not.
 */
package camera.view;

import android.os.RemoteException;

public abstract interface UiSettingsDelegate
{

    /**
     * The position is a plain int, and this interface defines no named values for it.
     */
    public abstract void setZoomPosition(int position)
        throws RemoteException;

    public abstract void setCompassEnabled(boolean enabled)
        throws RemoteException;

    public abstract void setZoomControlsEnabled(boolean enabled)
        throws RemoteException;

    public abstract boolean isScaleControlsEnabled()
        throws RemoteException;

    public abstract boolean isCompassEnabled()
        throws RemoteException;

    public abstract void setScaleControlsEnabled(boolean enabled)
        throws RemoteException;

    public abstract void setRotateGesturesEnabled(boolean enabled)
        throws RemoteException;

    public abstract void setTiltGesturesEnabled(boolean enabled)
        throws RemoteException;

    public abstract void setZoomGesturesEnabled(boolean enabled)
        throws RemoteException;

    public abstract boolean isZoomGesturesEnabled()
        throws RemoteException;

    public abstract boolean isRotateGesturesEnabled()
        throws RemoteException;

    public abstract boolean isTiltGesturesEnabled()
        throws RemoteException;

    /**
     * One switch for gestures, while zoom, rotate and tilt also have their own setters and
     * getters; how this switch relates to them is left to implementations.
     */
    public abstract void setAllGesturesEnabled(boolean enabled)
        throws RemoteException;

    public abstract void setMyLocationButtonEnabled(boolean enabled)
        throws RemoteException;

    /**
     * Has no setter counterpart that skips RemoteException; setMyLocationButtonEnabled still
     * declares it.
     */
    public abstract boolean isMyLocationButtonEnabled();

    public abstract void setLogoEnabled(boolean enabled);

}
