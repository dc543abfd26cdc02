/*
 * Hosts a customer-service web page in a WebView under a title bar. Its back icon finishes the
 * screen, the ring icon opens a call dialog, and the close icon clears web data and then finishes.
 * Navigation passes through MyWebViewClient, which catches two custom-scheme addresses to open the
 * login screen or to close, and MyWebChromeClient, which drives the progress bar. A broadcast
 * receiver for IN_LOGIN is created in initView and is registered from onResume until onPause.
 */
package com.talnora.jiangbei.function.customer.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.customer.view.CallCustomerDialog;
import com.talnora.jiangbei.function.login.activity.LoginActivity;
import com.talnora.jiangbei.network.NetUtil;
import com.talnora.jiangbei.utils.Permission;
import com.talnora.jiangbei.utils.ToastUtil;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

public class CustomerActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.pbBar)
    ProgressBar pbBar;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivBack) ImageView ivBack;
    @BindView(R.id.ivRing) ImageView ivRing;
    /**
     * The only action added to the receiver's filter.
     */
    public static final String IN_LOGIN = "com.talnora.jiangbei.function.login.view.IN_LOGIN";

    @BindView(R.id.titleName)
    TextView titleName;

    BroadcastReceiver loginReceiver;
    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_customer,null);
    }

    @Override
    public void initView() {
        // Creates the receiver first, so it exists by the time onResume registers it.
        onLoginRefreshBroadcast();
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);// 显示放大缩小 controler
        webSettings.setDisplayZoomControls(false);// 隐藏原生的缩放控件
        webSettings.setSavePassword(false);// 禁用密码存储
        webSettings.setSaveFormData(true);// 启用或禁用WebView保存表单数据
        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 缓存模式
        // Scripts on the page may not open new windows on their own.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setAppCacheEnabled(true);// 启用或禁用WebView应用程序缓存API
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists only from Lollipop, hence the version check; compatibility
            // mode lets some insecure content load on secure pages.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //加载需要显示的网页
        webview.loadUrl("https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID");
        //设置Web视图
        webview.requestFocusFromTouch();//支持获取手势焦点
        webview.setHorizontalScrollBarEnabled(false);//隐藏水平滚动条
        webview.setWebViewClient(new MyWebViewClient());
        webview.setWebChromeClient(new MyWebChromeClient());

        // The load above has already started; when offline the WebView is only hidden and a toast
        // is shown.
        if(!NetUtil.isNetworkAvailable()){
            webview.setVisibility(View.INVISIBLE);
            ToastUtil.showToast(activity,"亲，您断网了");
        }
        initListener();
    }
    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivRing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CallCustomerDialog(activity, new CallCustomerDialog.OnCallCustomerListener() {
                    @Override
                    public void onCallCustomer(String type) {
                        // Only the "up" type leads to the phone action; any other type does
                        // nothing.
                        switch (type) {
                            case "up":
                                Permission.callPhone(activity);
                                break;

                        }
                    }
                }).show();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Web data is cleared before finishing, so the next visit starts without the old
                // cookies, history or form data.
                clearWebViewCache();
                finish();
            }
        });

        // Images load automatically only from KitKat up; on older versions they do not load on
        // their own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webview.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webview.getSettings().setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            // Forces software rendering of the WebView on Honeycomb and later.
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    private String getHttpStr(String url){
        String[] urls = new String(url).split("\\?");
        return String.valueOf(urls[0]);
    }

    /*清除 Cookie、历史记录和表单数据*/
    public void clearWebViewCache() {
        // Sets up the sync manager before CookieManager is used.
        CookieSyncManager.createInstance(activity);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookie();
        webview.clearHistory();
        webview.clearFormData();
        webview.clearSslPreferences();
    }


    private class MyWebChromeClient extends WebChromeClient{
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the bar is hidden; any other value shows the bar at that progress.
            if(newProgress == 100){
                pbBar.setVisibility(View.GONE);
            } else {
                pbBar.setVisibility(View.VISIBLE);
                pbBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }
    //Web视图
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String httpStr = getHttpStr(url);
            if ("bcjb://appLoginCallBack".equals(httpStr)) {
                // Opens login on top, while this screen stays open underneath.
                startActivity(new Intent(activity, LoginActivity.class));
                return true;
            }
           else if ("bcjb://webviewCloseCallBack".equals(httpStr)) {//关闭按钮
                clearWebViewCache();//清掉 历史记录
                finish();
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration happens here and unregistration in onPause; the receiver exists once
        // initView has run.
        if (loginReceiver != null) {
            // The filter is built anew for each registration.
            activity.registerReceiver(loginReceiver, intentFilter());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume, so each registration is matched by one unregistration.
        if (loginReceiver != null){
            activity.unregisterReceiver(loginReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private static IntentFilter intentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(IN_LOGIN);
        return intentFilter;
    }

    public void onLoginRefreshBroadcast() {
        loginReceiver = new BroadcastReceiver() {
            @SuppressLint("WrongConstant")
            @Override
            public void onReceive(Context context, Intent intent) {
                String name = intent.getAction();
                // Only IN_LOGIN is handled; it is also the only action in the filter.
                switch (name){
                    case IN_LOGIN:
                        CacheUtils.readFile("memberNo");
                        CacheUtils.readFile("token");
                        CacheUtils.readFile("type");
                        CacheUtils.readFile("account");
                        break;
                }
            }
        };
    }
}
