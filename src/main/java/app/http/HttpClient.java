package app.http;

import app.http.config.HttpConfig;
import app.http.log.LogLevel;
import app.http.request.HttpPostRequest;
import app.http.request.UrlRequest;
import app.http.util.FileNameUtils;
import app.http.util.HttpLog;

public final class HttpClient {
  public static HttpConfig globalConfig;

  /**
   * Volatile so the double-checked locking in getInstance publishes a fully built instance.
   */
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
    // Every request factory call fails fast with this message until setGlobalConfig has run.
    FileNameUtils.checkNotNull(globalConfig, "you must be setGlobalConfig ...");
    return globalConfig;
  }

  public static HttpClient getInstance() {
    if (instance == null) {
      synchronized (HttpClient.class) {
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
    // Disabling does not remove an interceptor added earlier or reset HttpLog.enabled; the level
    // argument is never used and BASIC is always set.
    if (enabled) {
      g.p.a.e_2.e_3 builder = new g.p.a.e_2.e_3();
      builder.o(enabled);
      builder.r(g.p.a.c_2.BASIC);
      builder.n(4);
      builder.p("Request");
      builder.q("Response");
      g.p.a.e_2 intercept = builder.f();

      //添加日志拦截器
      getGlobalConfig().getOkHttpBuilder().a(intercept);
      // 启用日志
      HttpLog.enabled = enabled;
    }
    // The status line is always logged, but it only shows if HttpLog is already enabled.
    HttpLog.log("PPHttp Debug: " + enabled);
    return this;
  }

  /**
   * 设置网络请求配置
   */
  public HttpClient setGlobalConfig(HttpConfig globalConfig) {
    FileNameUtils.checkNotNull(globalConfig, "globalConfig = null");
    // The config is static, so the latest call replaces it for all callers.
    HttpClient.globalConfig = globalConfig;
    return this;
  }
}
