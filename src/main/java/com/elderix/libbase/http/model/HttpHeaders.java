/*
 * Keeps request headers as an insertion-ordered name-to-value map, created in the constructor and
 * exposed directly. Both put methods replace an existing name by removing and reinserting it, so
 * an updated header moves to the end of the order. The remove methods delete a single name, or
 * every name present in another instance.
 */
package com.elderix.libbase.http.model;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p>描述：请求头实体</p>
 */
public class HttpHeaders implements Serializable {

    public LinkedHashMap<String, String> mHeadersMap;

    public HttpHeaders() {
        init();
    }

    private void init() {
        mHeadersMap = new LinkedHashMap<>();
    }

    public void clear() {
        mHeadersMap.clear();
    }

    public boolean isEmpty() {
        return mHeadersMap.isEmpty();
    }

    public int size() {
        return mHeadersMap.size();
    }

    public String get(String key) {
        return mHeadersMap.get(key);
    }

    /**
     * Returns the live map, not a copy, so changes made through it affect this instance.
     */
    public LinkedHashMap<String, String> getHeadersMap() {
        return mHeadersMap;
    }

    /**
     * A null key or value is silently ignored. Example: with {A=1, B=2}, put("A", "3") gives {B=2,
     * A=3}, because remove runs before put.
     */
    public void put(String key, String value) {
        if (key != null && value != null) {
            mHeadersMap.remove(key);
            mHeadersMap.put(key, value);
        }
    }

    public void put(HttpHeaders headers) {
        if (headers != null && headers.mHeadersMap != null && !headers.mHeadersMap.isEmpty()) {
            for (Map.Entry<String, String> stringParamsEntry : headers.mHeadersMap.entrySet()) {
                mHeadersMap.remove(stringParamsEntry.getKey());
                mHeadersMap.put(stringParamsEntry.getKey(), stringParamsEntry.getValue());
            }
        }
    }

    public String remove(String key) {
        return mHeadersMap.remove(key);
    }

    /**
     * Only names matter here; a name found in headers is removed whatever its value.
     */
    public void remove(HttpHeaders headers) {
        if (headers != null && headers.mHeadersMap != null && !headers.mHeadersMap.isEmpty()) {
            for (Map.Entry<String, String> stringParamsEntry : headers.mHeadersMap.entrySet()) {
                mHeadersMap.remove(stringParamsEntry.getKey());
            }
        }
    }

    @Override
    public String toString() {
        return "HttpHeaders{headersMap=" + mHeadersMap + "}";
    }
}
