package com.talnora.jiangbei.common;

/**
 * Server addresses.
 */
public class ApiConstants {

    /**
     * The backend URL setting: the base every request path ("hotel-api-client/...") is appended
     * to, so it always ends with "/". It is read from the system property "jiangbei.url_base" and
     * defaults to the backend stand-in on this machine. It is read when the class is first used;
     * RetrofitManager builds its Retrofit on it once.
     */
    public static String URL_BASE = withSlash(System.getProperty("jiangbei.url_base", "http://127.0.0.1:8090/"));

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
