/*
 * Wraps one AMapLocationClient and passes options, start and stop straight through; the listener
 * is adapted by method reference, so callers implement only LocationListener.
 */
package geo.location;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * The app's location client over AMap's.
 */
public class LocationClient {
    public final AMapLocationClient client;

    public LocationClient(Context context) {
        client = new AMapLocationClient(context);
    }

    public void setOption(AMapLocationClientOption option) {
        client.setLocationOption(option);
    }

    public void setListener(LocationListener listener) {
        client.setLocationListener(listener::onLocation);
    }

    public void start() {
        client.startLocation();
    }

    public void stop() {
        client.stopLocation();
    }
}
