// Stand-in for zhy okhttputils' RequestCall, which no registry serves here.
// Posts the body with okhttp3 (asynchronously), parses the answer on the worker thread through
// Callback.parseNetworkResponse, and reports onResponse or onError on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RequestCall {

    private final String url;
    private final String content;
    private final MediaType mediaType;
    private final Map<String, String> headers;
    private long connTimeOut;
    private long readTimeOut;
    private long writeTimeOut;
    private final int id = 0;

    public RequestCall(String url, String content, MediaType mediaType, Map<String, String> headers) {
        this.url = url;
        this.content = content;
        this.mediaType = mediaType;
        this.headers = headers;
    }

    public RequestCall connTimeOut(long ms) {
        this.connTimeOut = ms;
        return this;
    }

    public RequestCall readTimeOut(long ms) {
        this.readTimeOut = ms;
        return this;
    }

    public RequestCall writeTimeOut(long ms) {
        this.writeTimeOut = ms;
        return this;
    }

    /**
     * Unlike okhttputils, no onBefore or onAfter call reaches the callback here; only
     * parseNetworkResponse, onResponse and onError run.
     */
    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        OkHttpClient client = utils.getOkHttpClient();
        Call call = null;
        try {
            if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
                OkHttpClient.Builder b = client.newBuilder();
                if (connTimeOut > 0) b.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
                if (readTimeOut > 0) b.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
                if (writeTimeOut > 0) b.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
                client = b.build();
            }
            Request.Builder rb = new Request.Builder().url(url).post(RequestBody.create(mediaType, content));
            for (Map.Entry<String, String> h : headers.entrySet()) {
                rb.header(h.getKey(), h.getValue() == null ? "" : h.getValue());
            }
            call = client.newCall(rb.build());
        } catch (final RuntimeException e) {
            // A bad url or header: nothing was sent.
            utils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    // A bad url or header reaches onError with a null call here, whereas
                    // okhttputils throws it from build() before any callback runs.
                    callback.onError(null, e, id);
                }
            });
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call c, final IOException e) {
                utils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(c, e, id);
                    }
                });
            }

            @Override
            public void onResponse(final Call c, Response response) {
                try {
                    if (c.isCanceled()) {
                        throw new IOException("call cancelled");
                    }
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " from " + url);
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    utils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                        }
                    });
                } catch (final Exception e) {
                    utils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(c, e, id);
                        }
                    });
                } finally {
                    response.close();
                }
            }
        });
    }
}
