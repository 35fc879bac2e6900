/*
 * Builds the nine-entry parameter map for the status request from one lazily created shared
 * instance. Each call returns a new map.
 */
package face.auth.net;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class RequestParamsBuilder {

    /**
     * volatile lets the double-checked getInstance hand other threads a fully built instance.
     */
    public volatile static RequestParamsBuilder instance;

    public static RequestParamsBuilder getInstance() {
        if (instance == null) {
            synchronized (RequestParamsBuilder.class) {
                if (instance == null) {
                    instance = new RequestParamsBuilder();
                }
            }
        }
        return instance;
    }

    public RequestParamsBuilder() {
    }
    public Map<String, String> build(String appId, String version, String client, String productType, String packageSign, String packageName, String randoms, String sign, String timeStamp) {

        Map<String, String> map = new HashMap<>();
        map.put("appId",appId);
        map.put("version",version);
        map.put("client",client);
        map.put("productType",productType);
        map.put("packageName",packageName);
        map.put("packageSign",packageSign);
        map.put("randoms",randoms);
        map.put("sign",sign);
        map.put("timeStamp",timeStamp);
        Log.e("fff", "params="+map.toString());
        return map;
    }
}
