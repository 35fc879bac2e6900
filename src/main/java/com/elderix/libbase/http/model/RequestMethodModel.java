/*
 * Lists HTTP request methods as enum constants, one per method.
 */
package com.elderix.libbase.http.model;

/**
 * <p>描述：请求方式枚举</p>
 */
public enum RequestMethodModel {
    POST,GET,PUT,OPTIONS,HEAD,TRACE,CONNECT,DELET
}
