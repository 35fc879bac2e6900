/*
 * Declares the callbacks a map-hosting fragment forwards, named like the Android Fragment
 * lifecycle (attach, create, create view, resume, pause, destroy), plus visibility and access to
 * the MapViewBase engine.
 */
package camera.view;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract interface MapFragmentDelegate
{

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) throws RemoteException;

    public abstract MapViewBase getMapEngine()
        throws RemoteException;

    public abstract void onCreate(Bundle savedInstanceState)
        throws RemoteException;

    public abstract void onDestroy()
        throws RemoteException;

    public abstract void onPause()
        throws RemoteException;

    public abstract void onResume()
        throws RemoteException;

    /**
     * setVisibility and onAttach declare no RemoteException, unlike the lifecycle methods above
     * them.
     */
    public abstract void setVisibility(int visibility);

    public abstract void onAttach(Context context);

}
