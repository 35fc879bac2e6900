/*
 * Contract for response wrappers: code, message, payload, a success test and a from-cache setter.
 */
package com.elderix.libbase.http.model;

/**
 * <p>描述：http接口基础实体，接入支持</p>
 */
public interface IApiResult<T> {
    public Integer getCode();

    public String getMsg();

    public T getResultData();

    public boolean isResultSuccess();

    public void isFromCache(boolean fromCache);
}
