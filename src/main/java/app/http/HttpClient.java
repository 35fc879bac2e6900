/*
 * Static facade over one global HttpConfig that setGlobalConfig must install first. Every static
 * request factory goes through getGlobalConfig, which fails via checkNotNull while no config is
 * set. Name, tag and URL requests delegate to the config's request factory, while upload builds a
 * MultipartRequest directly. The instance exists only to chain configuration calls and is created
 * lazily with double-checked locking on a volatile field.
 */
package app.http;

import app.http.config.HttpConfig;
import app.http.log.LogLevel;
import app.http.request.HttpPostRequest;
import app.http.request.MultipartRequest;
import app.http.request.UrlRequest;
import app.http.util.FileNameUtils;
import app.http.util.HttpLog;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;

public final class HttpClient {
  public static HttpConfig globalConfig;

  public static volatile HttpClient instance;

  /**
   * 使用应用服务标识进行请求 *
   */
  public static HttpPostRequest getServiceByName(String name) {
    return getGlobalConfig().getRequestFactory().byName(name);
  }

  /**
   * 使用全局配置配置网络请求
   */
  public static HttpConfig getGlobalConfig() {
    FileNameUtils.checkNotNull(globalConfig, "you must be setGlobalConfig ...");
    return globalConfig;
  }

  public static HttpClient getInstance() {
    if (instance == null) {
      synchronized (HttpClient.class) {
        // The second null check inside the lock stops two racing threads from each creating an
        // instance.
        if (instance == null) instance = new HttpClient();
      }
    }
    return instance;
  }

  /**
   * 使用标签进行请求，这样方便取消请求
   */
  public static HttpPostRequest getServiceByTag(String name) {
    return getGlobalConfig().getRequestFactory().byTag(name);
  }

  /**
   * 使用标签进行请求，与 getServiceByTag 相同
   */
  public static HttpPostRequest post(String path) {
    // Alias: the path is used as a tag, not joined to baseUrl.
    return getServiceByTag(path);
  }

  /**
   * 上传文件：multipart/form-data 请求
   */
  public static MultipartRequest upload(String path) {
    // Plain concatenation, for example baseUrl "/api/" plus path "file" gives "/api/file"; no
    // slash is added or removed, so one side must carry it.
    return new MultipartRequest(getGlobalConfig(), getGlobalConfig().baseUrl + path, path);
  }

  public static MultipartRequest multipart(String path) {
    return upload(path);
  }

  /**
   * 使用应用服务地址进行请求 *
   */
  public static UrlRequest getServiceByUrl(String url) {
    return getGlobalConfig().getRequestFactory().byUrl(url);
  }

  /**
   * 启用一个 HTTP 请求日志
   */
  public HttpClient enableLogging(boolean enabled) {
    enableLoggingWithLevel(enabled, LogLevel.BODY);
    return this;
  }

  /**
   * 启用一个 HTTP 请求日志
   */
  public HttpClient enableLoggingWithLevel(boolean enabled, LogLevel level) {
    // Disabling does not remove an interceptor added earlier or reset HttpLog.enabled.
    if (enabled) {
      LoggingInterceptor.Builder builder = new LoggingInterceptor.Builder();
      builder.loggable(enabled);
      // Requires LogLevel constant names to match Level's; a name with no match throws
      // IllegalArgumentException.
      builder.setLevel(Level.valueOf(level.name()));
      builder.log(4);
      builder.request("Request");
      builder.response("Response");
      LoggingInterceptor intercept = builder.build();

      //添加日志拦截器
      getGlobalConfig().getOkHttpBuilder().addInterceptor(intercept);
      // 启用日志
      HttpLog.enabled = enabled;
    }
    // Logs the requested state whether or not logging was switched on.
    HttpLog.log("PPHttp Debug: " + enabled);
    return this;
  }

  /**
   * 设置网络请求配置
   */
  public HttpClient setGlobalConfig(HttpConfig globalConfig) {
    FileNameUtils.checkNotNull(globalConfig, "globalConfig = null");
    HttpClient.globalConfig = globalConfig;
    return this;
  }
}
