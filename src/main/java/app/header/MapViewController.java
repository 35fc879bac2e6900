/*
 * Declares the operations a map view controller offers on top of MapViewBase: listener binding,
 * touch and gesture dispatch, tile fetching, overlays, camera movement and queries (center, tilt,
 * rotation, zoom), rendering control, style loading and feature toggles. Several methods take an
 * int engineId first, so callers name the engine each call is meant for. The interface keeps no
 * state of its own; behaviour, threading and any required call order are left to implementing
 * classes.
 */
package app.header;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;

import com.autonavi.ae.gmap.GLMapEngine;
import com.autonavi.ae.gmap.GLMapState;
import com.autonavi.amap.mapcore.FPoint;
import com.autonavi.amap.mapcore.IPoint;

import app.api.base.common.config.MapConfig;
import app.api.base.common.overlay.Overlay;
import app.api.maps.model.GestureListener;
import app.api.maps.model.MapEventListener;
import app.api.maps.model.render.Renderer;
import app.api.maps.model.view.MapViewBase;
import app.api.maps.model.view.TileSet;

public interface MapViewController extends MapViewBase {
    /**
     * Takes both an engine id and an int event type alongside the listener; what each event type
     * value means is left to implementers.
     */
    public abstract void bindListener(int engineId, int eventType, MapEventListener mapEventListener);

    public abstract void clearAll();

    public abstract void dispatchTouch(int engineId, MotionEvent motionEvent);

    /**
     * Unlike dispatchTouch, this returns a boolean, so callers can branch on the outcome.
     */
    public abstract boolean dispatchGesture(int engineId, MotionEvent motionEvent);

    public abstract int fetchTiles(TileSet tileSet, Rect rect);

    public abstract int addOverlay(Overlay overlay);

    public abstract float getAngleAt(int index);

    public abstract Context getContext();

    public abstract Projection getProjection();

    public abstract GLMapEngine getEngine();

    public abstract float getTilt();

    public abstract View getMapView();

    public abstract float getRotation();

    /**
     * Returns nothing and takes a caller-supplied FPoint, so any result reaches the caller through
     * that object.
     */
    public abstract void getWorldPoint(int x, int y, FPoint fPoint);

    /**
     * Style data arrives as a raw byte array with a boolean flag, whereas setStyleName selects a
     * style by name.
     */
    public abstract void loadStyleData(boolean enabled, byte[] data);

    public abstract void pauseRendering();

    public abstract void recycle();

    public abstract void refresh();

    public abstract void setAnchorPoint(float x, float y, IPoint iPoint);

    public abstract void setCenterPoint(int engineId, IPoint iPoint);

    public abstract void setCompassVisible(boolean visible);

    public abstract void setDebugEnabled(boolean enabled);

    public abstract void setGestureEnabled(boolean enabled, boolean animate);

    public abstract void setLabelLevel(int level);

    public abstract void setLocked(boolean locked);

    public abstract void setMapConfig(MapConfig mapConfig);

    public abstract void setMapMode(int mode);

    public abstract void setOverlookEnabled(boolean enabled);

    public abstract void setRotateEnabled(boolean enabled);

    public abstract void setRenderer(int engineId, Renderer renderer);

    public abstract void setScreenSize(int width, int height);

    public abstract void setScrollEnabled(boolean enabled);

    public abstract void setStyleName(String name);

    public abstract void setTrafficEnabled(boolean enabled);

    public abstract void showTip(String text, boolean visible, int duration);

    public abstract void startAnimation();

    public abstract void resetView();

    public abstract void moveMapTo(int x, int y, IPoint iPoint);

    public abstract void translateView(int dx, int dy);

    /**
     * This and the three methods below declare RemoteException, so every call site must catch or
     * rethrow it.
     */
    public abstract void unregisterListener(GestureListener gestureListener) throws RemoteException;

    public abstract void registerListener(GestureListener gestureListener) throws RemoteException;

    public abstract void updateLocation(Location location) throws RemoteException;

    public abstract void setLocationListener(LocationListener locationListener) throws RemoteException;

    /**
     * Per-engine touch entry point that returns a boolean, next to the engine-keyed dispatchTouch
     * and dispatchGesture.
     */
    public abstract boolean onTouchEvent(int engineId, MotionEvent motionEvent);

    public abstract int getZoomLevel();

    public abstract float getDensity(int zoom);

    public abstract float getMinScale(int vw);

    public abstract Point getScreenCenter();

    /**
     * Exposes the GLMapState object itself, rather than single values such as those from getTilt
     * or getRotation.
     */
    public abstract GLMapState getState();

    public abstract String getStringProperty(String key);

    public abstract boolean isLayerVisible(int layerType );

    public abstract boolean isReady();

    public abstract boolean isMapLoaded();

    public abstract boolean isStarted(int id);

    /**
     * Takes a style name like setStyleName, but only reports a boolean and may throw
     * RemoteException.
     */
    public abstract boolean isValidStyle(String name) throws RemoteException;

}
