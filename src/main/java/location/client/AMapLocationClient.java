/*
 * Location client that sets up a location core and an SDK from the application context and returns
 * location strings, reusing the last result when asked again within one second.
 */
package location.client;

import android.content.Context;

public class AMapLocationClient {

	public Context context;
	public LocationCore locationCore = null;
	public boolean available = true;
	public String lastLocation;
	public long lastLocationTime = 0L;

	/**
	 * Any failure during setup, including a null context, is logged and sets available to false,
	 * after which getLocation returns null.
	 */
	public AMapLocationClient(Context context) {
		try {
			if (context == null)
				throw new IllegalArgumentException("Context参数不能为null");
			this.context = context.getApplicationContext();
			(locationCore = new LocationCore()).init(this.context);
			SdkInitializer.init(this.context);
		} catch (Throwable e) {
			available = false;
			CommonUtils.logError(e,
					"AMapLocationClient",
					"AMapLocationClient 1");

		}
	}


    //设置apikey
	public void setApiKey(String apiKey) {
		try {
			ApiKeyManager.setApiKey(apiKey);
		} catch (Throwable e) {
			CommonUtils.logError(e, "AMapLocationManager", "setApiKey");
		}

	}

	//获取定位以及定位结果
	public String getLocation() throws Exception {

		String res = null;
		if (available == false) {
			return res;
		}
		// 俩次定位的时间间隔如果小于1000ms的话将返回上次的定位结果
		if (CommonUtils.currentTime() - lastLocationTime < 1000L) {
			res = lastLocation;
			return res;
		}
		//开始定位
		res = locationCore.fetchLocation(true);
		// The timestamp is taken after fetchLocation returns, so the one-second window counts from
		// completion; if fetchLocation throws, the cached result and time stay unchanged and the
		// exception propagates.
		lastLocationTime = CommonUtils.currentTime();
		lastLocation = res;
		return res;
	}


}
