/*
 * Circle overlay contract on top of OverlayDelegate: int fill and stroke colors, stroke width,
 * radius and a LatLng center. Every method declares RemoteException.
 */
package camera.view;

import android.os.RemoteException;

import com.amap.api.maps.model.LatLng;

public abstract interface CircleDelegate extends OverlayDelegate
{
    public abstract int getFillColor()
        throws RemoteException;

    public abstract int getStrokeColor()
        throws RemoteException;

    public abstract void setFillColor(int color)
        throws RemoteException;

    /**
     * Radius and center have setters only; reading them back is not part of this contract.
     */
    public abstract void setRadius(double radius)
        throws RemoteException;

    public abstract void setStrokeColor(int color)
        throws RemoteException;

    public abstract void setStrokeWidth(float width)
        throws RemoteException;

    public abstract float getStrokeWidth()
        throws RemoteException;

    public abstract void setCenter(LatLng center)
        throws RemoteException;

}
