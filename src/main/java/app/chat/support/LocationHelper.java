/*
 * Runs one-shot location fixes and stores location values in app settings. startLocation stops any
 * previous client, replaces the shared static client with a new one in high-accuracy, single-fix
 * mode, and passes results to the caller's listener. saveLocation takes a fix's values, rounds the
 * coordinates, and writes them together with the place names to settings.
 */
package app.chat.support;

import com.amap.api.location.AMapLocationClientOption;

import app.config.AppContext;
import geo.location.LocationClient;
import geo.location.LocationListener;
import common.util.AppSettings;

import java.text.DecimalFormat;

public class LocationHelper {

    public static LocationClient locationClient;

    public static void saveLocation(double rawLongitude, double rawLatitude, String city, String province, String code) {
        LogUtil.logDebug("location", "开始定位");
        // The #.## pattern keeps at most two decimals and drops trailing zeros, so 116.3975
        // becomes "116.4" and 39.9 stays "39.9"; the decimal separator follows the default locale.
        DecimalFormat format = new DecimalFormat("#.##");
        String longitude = format.format(rawLongitude);   //经度
        String latitude = format.format(rawLatitude); //纬度
        AppSettings.putString("location_longitude", longitude);
        AppSettings.putString("location_latitude", latitude);
        AppSettings.putString("location_province", province);
        AppSettings.putString("location_city", city);
        AppSettings.putString("location_code", code);
        LogUtil.logInfo("location", "longitude: " + longitude + "  latitude: " + latitude + "  city: " + city + "  province: " + province + "  code：" + code);
    }

    /**
     * 开始定位
     */
    public static void startLocation(LocationListener locationListener) {
        // Each call stops the previous client before it replaces the shared one.
        stopLocation();
        locationClient = new LocationClient(AppContext.getContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 高精度模式：高精度模式下，SDK会同时使用GPS、Wi-Fi和基站定位需要设备当前是开启GPS状态。
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // In single-fix mode, each start delivers one result to the listener.
        option.setOnceLocation(true);
        locationClient.setOption(option);
        locationClient.setListener(locationListener);
        locationClient.start();
    }

    public static void stopLocation() {
        if (locationClient != null) {
            locationClient.stop();
        }
    }

}
