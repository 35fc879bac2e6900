/*
 * Contract for an overlay placed at one LatLng, with anchor, rotation, flat mode, alpha, z-index,
 * index, visibility and removal. It does not extend OverlayDelegate, so isSameItem compares
 * against another PointOverlay. The methods that only read or set plain values locally declare no
 * RemoteException.
 */
package camera.view;

import android.os.RemoteException;

import com.amap.api.maps.model.LatLng;

public abstract interface PointOverlay
{

    public abstract void setFlat(boolean flat);

    public abstract float getRotateAngle();

    public abstract int getIndex();

    public abstract String getId()
        throws RemoteException;

    public abstract LatLng getPosition()
        throws RemoteException;

    public abstract boolean isVisible()
        throws RemoteException;

    public abstract void setAnchor(float anchorX, float anchorY)
        throws RemoteException;

    public abstract void setRotateAngle(float cAngle)
        throws RemoteException;

    public abstract float getAlpha();

    public abstract boolean remove()
        throws RemoteException;

    public abstract void setPosition(LatLng position)
        throws RemoteException;

    public abstract void setVisible(boolean visible)
        throws RemoteException;

    /**
     * Declares no RemoteException here, unlike OverlayDelegate.getZIndex, so an implementation of
     * both interfaces must satisfy the narrower signature.
     */
    public abstract float getZIndex();

    public abstract boolean isSameItem(PointOverlay item)
        throws RemoteException;

}
