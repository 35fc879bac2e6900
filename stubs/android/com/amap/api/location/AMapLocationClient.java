// Stand-in for the AMap location SDK (not served, and a device): reports the device's last known
// position from Android's location service, with its place names from the Geocoder where one is
// present.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike AMap, this ignores the option and reports the newest last-known fix once. With no fix
     * or no permission the listener gets no call, where AMap reports an error code.
     */
    public void startLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
        } catch (SecurityException notAllowed) {
            best = null;
        }
        if (best == null || listener == null) {
            return;
        }
        AMapLocation location = new AMapLocation(best);
        if (Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    location.setPlace(found.get(0).getAdminArea(), found.get(0).getLocality(), found.get(0).getPostalCode());
                }
            } catch (Exception noAddress) {
                // the fix goes on without place names
            }
        }
        listener.onLocationChanged(location);
    }

    public void stopLocation() {
        listener = null;
    }
}
