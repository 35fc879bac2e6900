package geo.location;

import com.amap.api.location.AMapLocation;

/**
 * Receives a position fix.
 */
public interface LocationListener {
    /**
     * Called with each fix the AMap client delivers.
     */
    void onLocation(AMapLocation location);
}
