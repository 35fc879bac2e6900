/*
 * Holds one HTTP API response in public fields: an int status code, a message, a typed payload and
 * a from-cache flag, read and set through IApiResult.
 */
package com.elderix.libbase.http.model;

/**
 * <p>描述：http接口基础实体</p>
 */
public class ApiResult<T> implements IApiResult<T> {

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public T getResultData() {
        return data;
    }

    @Override
    public boolean isResultSuccess() {
        // Only 200 counts; any other code, including other 2xx values, is a failure.
        return code == 200;
    }

    @Override
    public void isFromCache(boolean fromCache) {
        isFromCache = fromCache;
    }

    public boolean isFromCache() {
        return isFromCache;
    }

    public int code;
    public String msg;
    public T data;
    public boolean isFromCache;//是否来自于缓存

}
