package com.talnora.jiangbei.network;

import com.talnora.jiangbei.common.ApiConstants;
import com.talnora.jiangbei.function.sign_in.model.RemoteHttpHeader;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit instance of the app, at ApiConstants.URL_BASE, with Gson bodies and RxJava2
 * Observables. Every request carries the same headers as the okhttputils calls
 * (RemoteHttpHeader): the cached token (or "") and client-type Android.
 */
public class RetrofitManager {

    private static volatile RetrofitManager instance;

    private final Retrofit retrofit;

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor())
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstants.URL_BASE)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    /**
     * A service proxy for the given interface (ApiService).
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Adds the RemoteHttpHeader headers to every request. The content type stays the one of the
     * request body.
     */
    private static class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            for (Map.Entry<String, String> header : RemoteHttpHeader.getRemoteHttpHeader().entrySet()) {
                if (!"Content-Type".equalsIgnoreCase(header.getKey())) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
            return chain.proceed(builder.build());
        }
    }
}
