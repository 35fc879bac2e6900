/*
 * Process-wide key–value configuration plus HTTP client setup. A single instance comes from the
 * nested holder, and the store starts with IS_CONFIG false. getValue refuses every read until
 * markInitialized sets that flag, while writes through getStore are never checked. initHttp builds
 * an HttpConfig with device headers, two interceptors, a cache, a JSON converter, retry and
 * logging, then installs it as HttpClient's global config.
 */
package app.config;

import android.content.Context;

import com.elderix.libbase.http.model.HttpHeaders;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import app.http.cache.HttpCache;
import app.http.codec.ParamEncoder;
import app.http.config.HttpConfig;
import app.http.converter.json.JsonConverter;

import app.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;

public class Config {
  public Config() {
    store = new HashMap<>();
    store.put(ConfigKey.IS_CONFIG.name(), false);
  }

  /**
   * Static but assigned in the constructor, so every new Config() replaces the shared map.
   */
  public static Map<Object, Object> store;

  public static Config getInstance() {
    return ConfigHolder.getInstance();
  }

  public static final class ConfigHolder {

    public static final Config instance = new Config();

    public static Config getInstance() {
      return instance;
    }
  }

  public final void checkInitialized() {
    // IS_CONFIG is put in the constructor, so the unboxing cast only fails if the key is removed
    // through getStore.
    if ((Boolean) store.get(ConfigKey.IS_CONFIG.name())) {
      return;
    }
    throw new RuntimeException("Please initial config");

  }

  public void markInitialized() {
    store.put(ConfigKey.IS_CONFIG.name(), true);
  }

  public <T> T getValue(String key) {
    checkInitialized();
    return (T) store.get(key);
  }

  public Map<Object, Object> getStore() {
    return store;
  }

  public Config initHttp(Context context, String baseUrl, boolean enableLogging,
      Interceptor... interceptors) {
    HttpHeaders headers = new HttpHeaders();
    headers.put("im-device-id", DeviceUtils.getUniqueDeviceId());
    headers.put("im-platform", "android");
    headers.put("im-version", AppUtils.getAppVersionName());
    //创建配置类
    HttpConfig httpConfig = new HttpConfig(context);
    //指定baseUrl、headers
    httpConfig.setBaseUrl(baseUrl);
    httpConfig.addHeaders(headers);
    //添加拦截器
    httpConfig.addInterceptor(interceptors[0]);
    httpConfig.addInterceptor(interceptors[1]);
    //添加缓存
    HttpCache cache = new HttpCache(context);
    httpConfig.setCache(cache);
    httpConfig.setConverter(new JsonConverter(ParamEncoder.get()));
    //设置请求重试次数
    httpConfig.enableRetry();
    //设置请求重试回调
    httpConfig.setRetryCallback(new HttpConfig.DefaultRetryCallback());
    //设置请求日志输出
    httpConfig.enableLog();

    //设置网络请求配置
    HttpClient httpClient = HttpClient.getInstance();
    httpClient.setGlobalConfig(httpConfig);
    //启用一个 HTTP 请求日志
    httpClient.enableLogging(enableLogging);
    return this;
  }
}
