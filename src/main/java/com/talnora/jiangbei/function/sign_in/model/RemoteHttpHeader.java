/*
 * Builds the header map sent with the sign-in requests. Both variants set the same client type and
 * JSON content type and differ only in the token. Each call returns a new mutable map.
 */
package com.talnora.jiangbei.function.sign_in.model;

import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络连接请求Header
 */

public class RemoteHttpHeader {
    public static Map<String, String> getRemoteHttpHeader() {
        Map<String, String> headers = new HashMap<>();
        // A missing cached token is sent as an empty string rather than null. The cache is read a
        // second time to get the value itself.
        headers.put("token", CacheUtils.readFile("token") == null ? "" : CacheUtils.readFile("token"));
        headers.put("client-type", "Android");
        headers.put("Content-Type", "application/json");
        return headers;
    }

    public static Map<String, String> getRemoteHttpHeaderGuest() {
        Map<String, String> headers = new HashMap<>();
        headers.put("token", "guest");
        headers.put("client-type", "Android");
        headers.put("Content-Type", "application/json");
        return headers;
    }
}
