/*
 * Shows a web page in a WebView and links it to native screens. initView sets up the page from
 * intent extras ("url", "closeHeader", "backgroundColor", "isRing"). MyWebViewClient compares the
 * text before "?" in each navigated URL with fixed callback strings, and on a match runs a native
 * action instead of loading: open login, close, show the share dialog, or store fields parsed from
 * the JSON query. When a page on the starting host finishes loading, cached login and profile
 * values are turned into JSON and passed to two page functions. A login broadcast receiver is
 * registered in onResume and unregistered in onPause.
 */
package com.talnora.jiangbei.function.webview.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.customer.view.CallCustomerDialog;
import com.talnora.jiangbei.function.login.activity.LoginActivity;
import com.talnora.jiangbei.function.webview.model.WebviewModel;
import com.talnora.jiangbei.function.webview.presenter.WebviewPresenter;
import com.talnora.jiangbei.module.share.ShareDialogView;
import com.talnora.jiangbei.network.NetUtil;
import com.talnora.jiangbei.utils.Permission;
import com.talnora.jiangbei.utils.ShareCallbackListener;
import com.talnora.jiangbei.utils.ToastUtil;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内嵌的h5页面
 */
public class WebviewActivityPortrait extends BaseActivity<WebviewPresenter, WebviewModel> implements ShareDialogView.OnShareClickListener, ShareCallbackListener.ShareFailClickListener, ShareCallbackListener.ShareSuccessClickListener {
    /**
     * Action string for the login broadcast; intentFilter() matches only this action.
     */
    public static final String IN_LOGIN = "com.talnora.jiangbei.function.login.view.IN_LOGIN";

    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivBack2)
    ImageView ivBack2;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.pbBar)
    ProgressBar pbBar;
    @BindView(R.id.header_content)
    RelativeLayout content;
    @BindView(R.id.ivRing)
    ImageView ivRing;

    /**
     * Read from the "isRing" extra. When true, the header shows the customer-service icon and a
     * fixed title, and onPageFinished does not overwrite that title.
     */
    private boolean isRing = false;
    /**
     * The four order fields are overwritten by the appGroupPayCallBack URL. A JSONException
     * partway through leaves the earlier fields updated and the later ones unchanged.
     */
    private String orderNo = "";//订单编号
    private String CashierCount = "";//购买多少钱的数量
    private String paymentOrderType = "";//支付类型
    private String paymentOrderTime = "";//货款结算时间
    /**
     * Filled by the product-details callback, together with productNo and productListTab.
     */
    String id = "";
    String productNo = "";
    String productListTab = "";
    /**
     * Host of the starting URL, or null when no "url" extra was given; isStartHost compares each
     * finished page against it.
     */
    private String startHost;//初始页面的域名


    // 声明自定义dialog
    ShareDialogView mShareDialog;
    /**
     * Created at the end of initView. It is passed as the callback to every share action, with
     * this activity as its success and failure listener.
     */
    ShareCallbackListener mShareCallbackListener;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.web_content, null);
    }

    @Override
    public void initView() {
        //初始化登陆广播
        onLoginRefreshBroadcast();
        // A missing extra gives null, so startHost stays null and no page ever receives the
        // injected login data.
        String url = getIntent().getStringExtra("url");
        startHost = url == null ? null : Uri.parse(url).getHost();
        // The defaults (header shown, backgroundColor 0, isRing false) match what the two-argument
        // onStartWebView produces.
        boolean closeHeader = getIntent().getBooleanExtra("closeHeader", false);
        int backgroundColor = getIntent().getIntExtra("backgroundColor", 0);
        isRing = getIntent().getBooleanExtra("isRing", false);
        // In ring mode, ivBack is shown and ivBack2 is hidden.
        if (isRing) {
            ivRing.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.VISIBLE);
            ivBack2.setVisibility(View.GONE);
            titleName.setText("小呗客服");
        }
        final WebSettings webSettings = webview.getSettings();
        // JavaScript must be on because appToJSLoginCallback reaches the page through javascript:
        // URLs.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(true);
        webSettings.setUseWideViewPort(true);
        // Every load goes to the network and skips the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load some http subresources; the setting exists only from
            // Lollipop on.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if(closeHeader){
            content.setVisibility(View.GONE);
        }

        // Any value other than 0 or 1 leaves the header and status bar colors as they are.
        switch (backgroundColor){
            case 0:
                content.setBackgroundColor(getResources().getColor(R.color.material_black_800));
                Permission.changeStatusBar(getResources().getColor(R.color.material_black_800),this);
                break;
            case 1:
                content.setBackgroundColor(getResources().getColor(R.color.material_light_white));
                Permission.changeStatusBar(getResources().getColor(R.color.material_light_white),this);
                break;
        }

        webview.loadUrl(url);
        webview.requestFocusFromTouch();// 获得焦点
        webview.setHorizontalScrollBarEnabled(false); // 水平不显示
        webview.setWebViewClient(new MyWebViewClient());
        // MyWebChromeClient drives pbBar from the load progress.
        webview.setWebChromeClient(new MyWebChromeClient());
        // When offline, the URL is still requested, but the WebView is hidden and a toast is
        // shown.
        if (!NetUtil.isNetworkAvailable()) {
            webview.setVisibility(View.INVISIBLE);
            ToastUtil.showToast(activity, "亲，您断网了");
        }
        // Does the same as the back key in onKeyDown. A View holds one click listener, so this
        // replaces or is replaced by the backOnClick listener the binding class sets, depending on
        // which is attached last.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    clearWebViewCache();
                    finish();
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearWebViewCache();
                finish();
            }
        });

        // Closes without clearing cookies or history, unlike ivBack and ivClose.
        ivBack2.setOnClickListener(new View.OnClickListener() {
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
                        // Only "up" starts a phone call; "down" and any other value do nothing.
                        switch (type) {
                            case "up":
                                Permission.callPhone(activity);
                                break;
                            case "down":
                                break;
                        }

                    }
                }).show();


            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//更改为优先还是阻塞加载图片。
            // 图片加载放在最后来加载渲染
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        // 软件渲染方式开启 - 针对android 版本大于3.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        //原生分享
        mShareCallbackListener = new ShareCallbackListener(this, this, this);


    }



    @Override
    protected void onResume() {
        super.onResume();
        // loginReceiver is created in initView. Registering on each resume and unregistering on
        // each pause keeps the two calls paired.
        if (loginReceiver != null) {
            activity.registerReceiver(loginReceiver, intentFilter());
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (loginReceiver != null) {
            activity.unregisterReceiver(loginReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void failClick() {

    }

    @Override
    public void sucessClick() {

    }


    @Override
    public void onShareClick(int shareType) {
        // Types 1, 2 and 3 share the same link, title, description and launcher-icon thumbnail to
        // SHARE_MEDIA.WEIXIN, WEIXIN_CIRCLE and SINA respectively; any other value does nothing.
        switch (shareType) {
            case 1:
                /////微信好友
                UMWeb web = new UMWeb("https://share.example/dist/index.html");
                web.setTitle("全新的视觉体验，“零距离”接触");//标题
                web.setDescription("全新AI技术，带您走进不一样的感官世界，领略不一样的衣食住行。");//描述
                web.setThumb(new UMImage(this, R.mipmap.ic_launcher));//缩略图
                new ShareAction(this)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(mShareCallbackListener)
                        .share();


                break;
            case 2:
                UMWeb web2 = new UMWeb("https://share.example/dist/index.html");
                web2.setTitle("全新的视觉体验，“零距离”接触");//标题
                web2.setDescription("全新AI技术，带您走进不一样的感官世界，领略不一样的衣食住行。");//描述
                web2.setThumb(new UMImage(this, R.mipmap.ic_launcher));//缩略图
                new ShareAction(this)
                        .withMedia(web2)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(mShareCallbackListener)
                        .share();

                break;
            case 3:
                UMWeb web3 = new UMWeb("https://share.example/dist/index.html");
                web3.setTitle("全新的视觉体验，“零距离”接触");//标题
                web3.setDescription("全新AI技术，带您走进不一样的感官世界，领略不一样的衣食住行。");//描述
                web3.setThumb(new UMImage(this, R.mipmap.ic_launcher));//缩略图
                new ShareAction(this)
                        .withMedia(web3)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(mShareCallbackListener)
                        .share();

                break;

        }
    }

    /**
     * Returning true tells the WebView that the URL was handled natively and must not load;
     * returning false lets it load in place.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String str = getHttpStr(url);
            if ("bcjb://appLoginCallBack".equals(str)) {
                startActivity(new Intent(WebviewActivityPortrait.this, LoginActivity.class));
                return true;
            }
            if ("bcjb://webviewCloseCallBack".equals(str)) {
                clearWebViewCache();
                finish();
                return true;
            }

            if ("bcjb://webviewShareCallBack".equals(str)) {
                new ShareDialogView(WebviewActivityPortrait.this, WebviewActivityPortrait.this).show();
                return true;
            }
            if ("bcjb://appGroupPayCallBack".equals(str)) {
                JSONObject jsonObject = getJsonParams(url);
                if (jsonObject != null) {
                    try {
                        // JSONObject.get throws JSONException for a missing key. The catch logs
                        // it, and the branch still returns true, so the URL never loads.
                        orderNo = jsonObject.get("orderNo").toString().trim();
                        CashierCount = jsonObject.get("CashierCount").toString().trim();
                        paymentOrderType = jsonObject.get("paymentOrderType").toString().trim();
                        paymentOrderTime = jsonObject.get("paymentOrderTime").toString().trim();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

                return true;
            }
            // Consumed with no further action.
            if ("bcjb://isVIPUserCallBack".equals(str)) {
                return true;
            }
            // Hands the full URL, query included, to whichever app handles ACTION_VIEW for it.
            if ("weixin://wap/pay".equals(str)) {
                String bankcard = url.substring(url.indexOf("?"));
                Intent wxIntent = new Intent();
                wxIntent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse(url);
                wxIntent.setData(uri);
                activity.startActivity(wxIntent);
                return true;
            }
            if ("weixin://wap/pay".equals(str)) {
                String bankcard = url.substring(url.indexOf("?"));
                Intent wxIntent = new Intent();
                wxIntent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse(url);
                wxIntent.setData(uri);
                activity.startActivity(wxIntent);
                return true;
            }

            // Returns true only when a JSON query was parsed; otherwise it returns false and the
            // URL loads as a normal page.
            if ("http://appproductdetailscallback/".equals(str)) {
                JSONObject jsonObject = getJsonParams(url);
                if (jsonObject != null) {
                    try {
                        id = jsonObject.get("id").toString().trim();
                        productNo = jsonObject.get("productNo").toString().trim();
                        productListTab = jsonObject.get("productListTab").toString().trim();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    switch (id) {
                        case "0":
                            break;
                        case "1":
                            break;

                    }
                    return true;
                } else {
                    return false;
                }

            }

            // Any other URL, including ordinary http and https pages, loads in this WebView.
            return false;
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            Log.e("------------------", "onPageFinished");
            if(!isRing){
                // A title of 13 or more characters becomes its first 12 characters plus "...". For
                // example, a 20-character title shows 12 characters followed by "...". Shorter
                // titles are shown whole.
                if (webView.getTitle().length() >= 13) {
                    titleName.setText(webView.getTitle().substring(0, 12) + "...");
                } else {
                    titleName.setText(webView.getTitle());
                }
            }



            String memberNo = "";
            String token = "";
            String type = "";
            String account = "";
            String nickname = "";
            String gender = "";
            String headImgUrl = "";
            Map locationMap = new HashMap();

            // The values are read again on every page finish, so a login that finished elsewhere
            // reaches the next page that loads.
            memberNo = CacheUtils.readFile("memberNo");
            token = CacheUtils.readFile("token");
            type = CacheUtils.readFile("type");
            account = CacheUtils.readFile("account");
            locationMap = CacheUtils.readDataMapFile("location");
            nickname = CacheUtils.readFile("nickname");
            gender = CacheUtils.readFile("gender");
            headImgUrl = CacheUtils.readFile("headImgUrl");

            // Data goes only to pages on the starting host; after navigating to another host,
            // nothing is injected.
            if (isStartHost(s)) {
                appToJSLoginCallback(webview, memberNo, token, type, account, locationMap, nickname, gender, headImgUrl);
            }
        }
    }

    /**
     * 页面是否与初始页面同域名
     */
    private boolean isStartHost(String pageUrl) {
        // The comparison ignores case. A URL without a host gives a null host, and
        // equalsIgnoreCase then returns false.
        if (startHost == null || pageUrl == null) {
            return false;
        }
        return startHost.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }

    /**
     * 重写WebChromeClient的onProgressChanged和onReceivedTitle方法
     * onProgressChanged用于显示加载进度
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The bar hides at 100; any lower value shows it and sets its progress.
            if (newProgress == 100) {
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
            if (title != null && view.getUrl().contains(title)) {
            }
        }
    }


    /**
     * js交互回调方法  登陆
     */
    public void appToJSLoginCallback(WebView view, String memberNo, String token, String type, String account, Map locationMap, String nickname, String gender, String headImgUrl) {

        // One JSON string is built from the passed values and then given, wrapped in single
        // quotes, to two page functions in turn.
        String result = OfferJsonParams(view, memberNo, token, type, account, locationMap, nickname, gender, headImgUrl);
        //调用 js 中的函数：appLoginCallBackRefresh(msg)
        view.loadUrl("javascript:appLoginCallBackRefresh('" + result + "')");
        //调用 js 中的函数：getAppGroupInfoCallBack(msg)
        view.loadUrl("javascript:getAppGroupInfoCallBack('" + result + "')");

    }

    @OnClick(R.id.ivBack)
    void backOnClick() {
        // Finishes without clearing cookies or history.
        finish();
    }

    /**
     * 启动webview
     */
    public static void onStartWebView(Context context, String url,boolean closeHeader, int backgroundColor) {
        // isRing is not put, so initView reads it as false.
        Intent intent = new Intent();
        intent.setClass(context, WebviewActivityPortrait.class);
        intent.putExtra("url", url);
        intent.putExtra("closeHeader", closeHeader);
        intent.putExtra("backgroundColor", backgroundColor);

        context.startActivity(intent);
    }


    public static void onStartWebView(Context context, String url) {
        // Header shown, with background 0.
        onStartWebView(context, url,false,0);

    }

    public static void onStartWebView(Context context, String url,int backgroundColor, boolean isRing) {
        // closeHeader is not put, so the header stays visible.
        Intent intent = new Intent();
        intent.setClass(context, WebviewActivityPortrait.class);
        intent.putExtra("url", url);
        intent.putExtra("isRing", isRing);
        intent.putExtra("backgroundColor", backgroundColor);

        context.startActivity(intent);
    }

    /**
     * 检查是否登陆
     */
    public boolean checkLogin() {
        String isLogin = CacheUtils.readFile("isLogin");
        // True only for the exact string "true"; null or any other text gives false.
        if ("true".equals(isLogin)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 得到JSON格式的参数
     */
    private JSONObject getJsonParams(String Url) {
        JSONObject Params = null;
        String strUrl = "";
        try {
            // If decoding fails, strUrl stays "", the split yields one part, and the method
            // returns null.
            strUrl = URLDecoder.decode(Url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String[] v = new String(strUrl).split("\\?");
        if (v.length == 1) {
            return null;
        }
        String str = "";
        for (int i = 1; i < v.length; i++) {
            if (i == 1) {
                str += v[i];
            } else {
                str += "?" + v[i];
            }
        }
        try {
            // Text that is not a JSON object is logged, and null is returned.
            Params = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Params;
    }

    /**
     * 根据url得到地址
     */
    private String getHttpStr(String url) {
        // Returns the text before the first "?", or the whole URL when there is none. A URL that
        // starts with "?" gives an empty string.
        String[] v = new String(url).split("\\?");
        return String.valueOf(v[0]);
    }

    // 清除WebView缓存
    public void clearWebViewCache() {
        // 清理Webview缓存数据
        CookieSyncManager.createInstance(this);
        // Cookies are removed for every site, not only this page. Clearing history afterwards
        // makes canGoBack false, so the next back press closes the activity.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookie();
        webview.clearHistory();
        webview.clearFormData();
        webview.clearSslPreferences();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed in both branches by returning true; other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                clearWebViewCache();
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 给HTML5提供的JSON格式的参数
     *
     * @param memberNo 会员编号
     * @param token    token
     * @param type     登录类型
     * @param acountId 账号
     */
    private String OfferJsonParams(WebView view, String memberNo, String token, String type, String acountId, Map locationMap, String nickname, String gender, String headImgUrl) {
        // Every entry is a string, and appTag is always "ANDROID". The location comes from the map
        // keys "x" and "y", and String.valueOf turns a missing one into the text "null".
        Map<String, String> jsonMap = new HashMap<String, String>();
        jsonMap.put("memberNo", memberNo);
        jsonMap.put("token", token);
        jsonMap.put("appTag", "ANDROID");
        jsonMap.put("acountId", acountId);
        jsonMap.put("type", type);
        jsonMap.put("locationX", String.valueOf(locationMap.get("x")));
        jsonMap.put("locationY", String.valueOf(locationMap.get("y")));
        jsonMap.put("nickname", nickname);
        jsonMap.put("gender", gender);
        jsonMap.put("headImgUrl", headImgUrl);

        Gson gson = new Gson();
        return gson.toJson(jsonMap);
    }

    BroadcastReceiver loginReceiver;

    /**
     * Only creates the receiver. Registration happens in onResume, so initView must run before the
     * first onResume for the receiver to be registered.
     */
    public void onLoginRefreshBroadcast() {
        loginReceiver = new BroadcastReceiver() {
            @Override
            @SuppressLint("WrongConstant")
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case IN_LOGIN:
                        String memberNo = "", token = "", type = "", acountId = "";
                        memberNo = CacheUtils.readFile("memberNo");
                        token = CacheUtils.readFile("token");
                        type = CacheUtils.readFile("type");
                        acountId = CacheUtils.readFile("account");

                        break;
                    default:
                        break;
                }

            }
        };

    }

    private static IntentFilter intentFilter() {
        // A new filter is built for each registration in onResume.
        IntentFilter filter = new IntentFilter();
        filter.addAction(IN_LOGIN);//登陆
        return filter;
    }
}
