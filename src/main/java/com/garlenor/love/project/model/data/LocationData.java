/*
 * Holds a serializable location made of city, province, coordinates and an area code. The no-arg
 * constructor keeps the preset city, province, longitude and latitude and leaves areaCode null.
 * The five-argument constructor overwrites all five fields, nulls included.
 */
package com.garlenor.love.project.model.data;

import java.io.Serializable;

public class LocationData  implements Serializable {
    public String city="深圳市";
    public double longitude=119.33;
    public double latitude=26.07;
    public String province="广东省";
    public String areaCode;

    /**
     * Prints every field, so a null areaCode appears as null inside the quotes.
     */
    @Override
    public String toString() {
        return "LocationData{" +
                "city='" + city + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", province='" + province + '\'' +
                ", areaCode='" + areaCode + '\'' +
                '}';
    }

    public LocationData() {
    }

    public LocationData(String city, double longitude, double latitude, String province, String areaCode) {
        this.city = city;
        this.longitude = longitude;
        this.latitude = latitude;
        this.province = province;
        this.areaCode = areaCode;
    }
}
