/*
 * Holds one map camera's view state in public fields: a center in integer coordinates mirrored by
 * an IPoint, an offset, zoom, bearing, rotation, zoom limits, flags, mode integers and size
 * values. Built with createParent true, it also owns a second CameraState as its parent. The
 * setters for offset, center, zoom, bearing and rotation copy the current value into that parent
 * before storing the new one, so after each such call the parent holds the value it replaced. The
 * parent is built with createParent false, so the chain is one level deep. Because the fields are
 * public, direct writes skip this bookkeeping.
 */
package camera;

import com.amap.api.maps.model.LatLngBounds;
import com.autonavi.amap.mapcore.IPoint;

import java.util.concurrent.atomic.AtomicInteger;

public class CameraState implements Cloneable
{

    /**
     * setCenterX and setCenterY keep center.x and center.y equal to these two fields; assigning
     * the fields directly leaves center unchanged.
     */
    public int centerX;
    public int centerY;
    public int offsetX;
    public int offsetY;
    public float zoom;
    public float bearing;
    public float rotation;
    public float skyHeight;

    public float maxZoom;
    public float minZoom;

    public boolean active;
    public boolean locked;
    public boolean frozen;
    public boolean animating;
    public boolean scrollable;
    public boolean enabled;

    public int mode;
    public int viewMode;
    public int layerMask;
    public int depthLevel;

    public int lastCount;
    public int width;
    public int height;
    public float scale;

    public String styleId;
    public String label;
    public String tag;
    public String language;

    public IPoint center;
    public IPoint[] points;

    public LatLngBounds bounds;
    public ScreenBounds screenBounds;
    /**
     * An AtomicInteger so reads and resets are thread-safe; getCounter reads it and resetCounter
     * zeroes it, and nothing in this class increments it.
     */
    public AtomicInteger counter;

    /**
     * Receives the previous offset, center, zoom, bearing and rotation values from the setters; it
     * is null unless the constructor was given createParent true.
     */
    public CameraState parent;
    public boolean ignoreTouch;
    /**
     * Starts at -1, which lies outside the non-negative pointer ids Android assigns in
     * MotionEvent.
     */
    public int pointerId;
    public float tilt;

    /**
     * Sets zoom to 10 within limits of 3 and 20, scale to 1, language to "zh_cn", and enabled and
     * scrollable to true. Fields not assigned here, such as skyHeight, tilt, active, width,
     * height, styleId and bounds, keep the Java defaults of 0, false or null.
     */
    public CameraState(boolean createParent)
    {
        super();
        this.maxZoom = 20f;
        this.minZoom = 3f;
        this.screenBounds = new ScreenBounds();
        this.frozen = false;
        this.animating = false;
        this.centerX = 221010267;
        this.centerY = 101697799;
        // center is built after centerX and centerY are assigned, so it starts at the same
        // coordinates.
        this.center = new IPoint(this.centerX, this.centerY);
        this.zoom = 10f;
        this.bearing = 0f;
        this.rotation = 0f;
        this.parent = null;
        this.mode = 0;
        this.viewMode = 0;
        this.layerMask = 0;
        this.depthLevel = 0;
        this.language = "zh_cn";
        this.enabled = true;
        this.locked = false;
        this.lastCount = 0;
        this.scrollable = true;
        this.ignoreTouch = false;
        this.pointerId = -1;
        this.scale = 1f;
        this.counter = new AtomicInteger(0);
        this.offsetX = 0;
        this.offsetY = 0;

        // Inside the parent, parent is null, so each setter call here only assigns. The parent
        // ends with offset, center, zoom, bearing and rotation all at 0 and keeps the other
        // defaults.
        if (createParent)
        {
            this.parent = new CameraState(false);
            this.parent.setOffset(0, 0);
            this.parent.setCenterX(0);
            this.parent.setCenterY(0);
            this.parent.setZoom(0f);
            this.parent.setBearing(0f);
            this.parent.setRotation(0f);
        }
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public boolean isScrollable()
    {
        return this.scrollable;
    }

    public boolean isActive()
    {
        return this.active;
    }

    public boolean isFrozen()
    {
        return this.frozen;
    }

    public boolean isIgnoreTouch()
    {
        return this.ignoreTouch;
    }

    public boolean isLocked()
    {
        return this.locked;
    }

    public void notifyChange(boolean changed)
    {

    }

    public void resetCounter()
    {
        this.counter.set(0);
    }

    public void setDepthLevel(int depthLevel)
    {
        this.depthLevel = depthLevel;
    }

    public void setLastCount(int lastCount)
    {
        this.lastCount = lastCount;
    }

    public void setPointerId(int pointerId)
    {
        this.pointerId = pointerId;
    }

    public void setAnimating(boolean animating)
    {
        this.animating = animating;
    }

    public void setStyleId(String styleId)
    {
        this.styleId = styleId;
    }

    // The setters below hand the previous value to the parent state before overwriting it.
    public void setOffset(int offsetX, int offsetY)
    {
        // Example: with offset (0,0), setOffset(5,7) leaves the parent at (0,0) and this object at
        // (5,7); a later setOffset(9,9) moves the parent to (5,7). Both coordinates always travel
        // together.
        if (this.parent != null)
        {
            this.parent.setOffset(this.offsetX, this.offsetY);
        }

        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public void setPoints(IPoint[] points)
    {
        this.points = points;
    }

    public void setHeight(int height)
    {
        this.height = height;
    }

    public void setLanguage(String language)
    {
        this.language = language;
    }

    public void setMode(int mode)
    {
        this.mode = mode;
    }

    public void setLayerMask(int layerMask)
    {
        this.layerMask = layerMask;
    }

    public int getDepthLevel()
    {
        return this.depthLevel;
    }

    public void setViewMode(int viewMode)
    {
        this.viewMode = viewMode;
    }

    public int getLastCount()
    {
        return this.lastCount;
    }

    public void setWidth(int width)
    {
        this.width = width;
    }

    public int getCounter()
    {
        return this.counter.get();
    }

    public void setScale(float scale)
    {
        this.scale = scale;
    }

    public int getPointerId()
    {
        return this.pointerId;
    }

    public void setScrollable(boolean scrollable)
    {
        this.scrollable = scrollable;
    }

    public String getTag()
    {
        return this.tag;
    }

    /**
     * Same pattern as setZoom: the old bearing goes to the parent first, so the parent lags
     * exactly one call behind.
     */
    public void setBearing(float bearing)
    {
        if (this.parent != null)
        {
            this.parent.setBearing(this.bearing);
        }

        this.bearing = bearing;
    }

    public String getLabel()
    {
        return this.label;
    }

    public void setRotation(float rotation)
    {
        if (this.parent != null)
        {
            this.parent.setRotation(this.rotation);
        }

        this.rotation = rotation;
    }

    public String getStyleId()
    {
        return this.styleId;
    }

    /**
     * X and Y are tracked separately. Moving the center takes both setCenterX and setCenterY, and
     * the parent sees each axis change on its own, so between the two calls it holds a mix of old
     * and new values.
     */
    public void setCenterX(int centerX)
    {
        if (this.parent != null)
        {
            this.parent.setCenterX(this.centerX);
        }

        this.centerX = centerX;
        this.center.x = centerX;
    }

    public ScreenBounds getScreenBounds()
    {
        return this.screenBounds;
    }

    public void setCenterY(int centerY)
    {
        if (this.parent != null)
        {
            this.parent.setCenterY(this.centerY);
        }

        this.centerY = centerY;
        this.center.y = centerY;
    }

    public IPoint[] getPoints()
    {
        return this.points;
    }

    /**
     * Example with defaults: setZoom(12) stores 10 in parent.zoom and 12 here. The value is not
     * checked against minZoom or maxZoom.
     */
    public void setZoom(float zoom)
    {
        if (this.parent != null)
        {
            this.parent.setZoom(this.zoom);
        }

        this.zoom = zoom;
    }

    public LatLngBounds getBounds()
    {
        return this.bounds;
    }

    public void setFrozen(boolean frozen)
    {
        this.frozen = frozen;
    }

    public int getHeight()
    {
        return this.height;
    }

    public void setIgnoreTouch(boolean ignoreTouch)
    {
        this.ignoreTouch = ignoreTouch;
    }

    public String getLanguage()
    {
        return this.language;
    }

    public void setLocked(boolean locked)
    {
        this.locked = locked;
    }

    public float getTilt()
    {
        return this.tilt;
    }

    public int getMode()
    {
        return this.mode;
    }

    public int getLayerMask()
    {
        return this.layerMask;
    }

    public int getViewMode()
    {
        return this.viewMode;
    }

    public int getWidth()
    {
        return this.width;
    }

    public float getScale()
    {
        return this.scale;
    }

    public float getMaxZoom()
    {
        return this.maxZoom;
    }

    public float getMinZoom()
    {
        return this.minZoom;
    }

    /**
     * The keys map as follows: sX is centerX, sY is centerY, sZ is zoom, sC is bearing and sR is
     * rotation. Offset, tilt and the flags are not included.
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(" sX: ").append(this.centerX);
        builder.append(" sY: ").append(this.centerY);
        builder.append(" sZ: ").append(this.zoom);
        builder.append(" sC: ").append(this.bearing);
        builder.append(" sR: ").append(this.rotation);
        builder.append(" skyHeight: ").append(this.skyHeight);
        return builder.toString();
    }

    public float getBearing()
    {
        return this.bearing;
    }

    public float getRotation()
    {
        return this.rotation;
    }

    public int getCenterX()
    {
        return this.centerX;
    }

    public int getCenterY()
    {
        return this.centerY;
    }

    public float getZoom()
    {
        return this.zoom;
    }

    public boolean isAnimating()
    {
        return this.animating;
    }
}
