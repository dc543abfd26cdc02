package com.talnora.jiangbei.app;

import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The application object. It sets up what the screens use without starting it themselves (the
 * file cache, the okhttputils client, the Baidu map SDK and the WeChat API object) and holds the
 * app-wide state the screens share. Umeng analytics is configured by SplashActivity.
 */
public class Application extends android.app.Application {

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private static Context appContext;

    /** WeChat API object, registered with the app id; used for login and by the WeChat callbacks. */
    public static IWXAPI mWxApi;

    /**
     * Why the login screen was opened: "991" identity expired, "992" logged in on another device,
     * "000" nothing to report. LoginActivity shows the matching toast and resets it to "000".
     */
    public static String reqCode = "000";

    /** Set by the logout in SettingActivity; MainActivity reacts to it once and clears it. */
    public static boolean isLoginOut = false;

    /** Set when the member screen sends the user to log in. */
    public static boolean isVipToLogin = false;

    /**
     * While true, the next failed member-info reply with code "991"/"992" on the member screen logs
     * the user out and opens the login screen; that branch clears it.
     */
    public static boolean isBackLogin = true;

    /** City name and city code chosen for the restaurant lists (located or picked). */
    public static String cityRes;
    public static String codeRes;

    /** The {"mid": id} entries of the message page last loaded, for read-all / delete-all. */
    public static List<Map> midList = new ArrayList<>();

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();

        CacheUtils.configureCache(this);
        // A fresh install starts at the guest level that sign-out writes.
        if (CacheUtils.readFile("memberLevel") == null) {
            CacheUtils.writeFile("memberLevel", "1");
        }

        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build());

        SDKInitializer.initialize(this);

        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        mWxApi.registerApp(WX_APP_ID);
    }
}
