// Stand-in for the AMap location SDK (not served): a fix with its place names.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private String city = "";
    private String province = "";
    private String cityCode = "";

    public AMapLocation(Location location) {
        super(location);
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    /**
     * This holds the Geocoder's postal code, not AMap's own city code.
     */
    public String getCityCode() {
        return cityCode;
    }

    void setPlace(String province, String city, String cityCode) {
        this.province = province == null ? "" : province;
        this.city = city == null ? "" : city;
        this.cityCode = cityCode == null ? "" : cityCode;
    }
}
