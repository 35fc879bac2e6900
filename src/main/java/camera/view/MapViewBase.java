/*
 * Declares the full map view contract: camera access through CameraState and CameraPosition,
 * adding and removing markers and circles, listeners, UI settings, location display, logo
 * placement, map type and GL rendering hooks. Methods that touch overlays, listeners, settings or
 * location declare the checked RemoteException, while rendering and camera methods do not, so
 * callers must handle the exception only on the former.
 */
package camera.view;

import android.location.Location;
import android.os.Handler;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.autonavi.ae.gmap.GLMapState;

import camera.CameraState;
import maps.CameraChangeListener;
import maps.MarkerItem;
import maps.UiSettings;
import maps.callback.InfoWindowAdapter;
import maps.callback.MapClickListener;
import maps.callback.RenderCallback;
import maps.model.Circle;
import maps.model.Marker;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract interface MapViewBase
{

    public abstract void stopAnimation();

    /**
     * Returns this package's CameraState, a different type from the GLMapState accepted by
     * applyMapState.
     */
    public abstract CameraState getCameraState();

    public abstract void refresh();

    public abstract Marker addMarker(MarkerOptions markerOptions)
        throws RemoteException;

    public abstract int getMapType()
        throws RemoteException;

    public abstract void setMapClickListener(MapClickListener listener)
        throws RemoteException;

    public abstract void applyMapState(GLMapState mapState);

    /**
     * drawFrame, onSurfaceCreated and onSurfaceChanged have the same signatures as the
     * GLSurfaceView.Renderer callbacks.
     */
    public abstract void drawFrame(GL10 gl);

    public abstract boolean isReady();

    public abstract boolean handleTouch(MotionEvent event);

    public abstract int getLogoPosition();

    public abstract void onSurfaceCreated(GL10 gl, EGLConfig config);

    public abstract void clear()
        throws RemoteException;

    public abstract void addCallback(RenderCallback callback)
        throws RemoteException;

    public abstract void destroy();

    public abstract float getCurrentZoom();

    public abstract void setTrafficEnabled(boolean enabled)
        throws RemoteException;

    public abstract void onSurfaceChanged(GL10 gl, int width, int height);

    public abstract boolean isInitialized()
        throws RemoteException;

    public abstract int getRenderMode();

    public abstract View getView()
        throws RemoteException;

    /**
     * Pairs a MarkerItem with the InfoWindowAdapter used for it. removeMarker takes the same
     * MarkerItem type, while addMarker returns a Marker.
     */
    public abstract void bindMarkerView(MarkerItem markerItem, InfoWindowAdapter adapter)
        throws RemoteException;

    public abstract Handler getHandler();

    public abstract void setCameraListener(CameraChangeListener listener)
        throws RemoteException;

    public abstract void setMyLocationStyle(MyLocationStyle style)
        throws RemoteException;

    public abstract void setLogoPosition(int position);

    public abstract int getMapMode();

    public abstract Circle addCircle(CircleOptions circleOptions)
        throws RemoteException;

    public abstract CameraPosition getCameraPosition()
        throws RemoteException;

    public abstract void reset();

    public abstract void setLogoMargin(int margin)
        throws RemoteException;

    public abstract void pauseRender();

    /**
     * queueEvent and requestRender have the same names and signatures as the GLSurfaceView
     * methods.
     */
    public abstract void queueEvent(Runnable runnable);

    public abstract void requestRender();

    public abstract UiSettings getUiSettings()
        throws RemoteException;

    public abstract void removeMarker(MarkerItem markerItem)
        throws RemoteException;

    /**
     * Returns a float scale with no RemoteException, unlike the other getters around it.
     */
    public abstract float getScaleFactor();

    public abstract void setTouchEnabled(boolean touchEnabled);

    public abstract void setMyLocationEnabled(boolean enabled)
        throws RemoteException;

    public abstract Location getMyLocation()
        throws RemoteException;

    public abstract void setMapType(int type);

}
