/*
 * Adds marker-only operations to PointOverlay: dragging, a single icon or a list of icons, title
 * and snippet text, and an info window shown on request with an x/y offset.
 */
package camera.view;

import android.os.RemoteException;

import com.amap.api.maps.model.BitmapDescriptor;

import java.util.ArrayList;

public abstract interface MarkerDelegate extends PointOverlay
{

    public abstract void setDraggable(boolean draggable)
        throws RemoteException;

    public abstract void setIcon(BitmapDescriptor bitmap)
        throws RemoteException;

    public abstract String getTitle()
        throws RemoteException;

    public abstract void showInfoWindow()
        throws RemoteException;

    /**
     * Unlike its neighbours, this method declares no RemoteException.
     */
    public abstract void setInfoWindowOffset(int offsetX, int offsetY);

    public abstract String getSnippet()
        throws RemoteException;

    public abstract ArrayList<BitmapDescriptor> getIcons()
        throws RemoteException;

}
