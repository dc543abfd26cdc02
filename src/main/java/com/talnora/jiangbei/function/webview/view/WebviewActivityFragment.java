/*
 * Hosts a web page inside a fragment and connects it to the app. initView reads the url,
 * closeHeader and closeBack arguments, configures the WebView and attaches MyWebViewClient and
 * MyWebChromeClient. MyWebViewClient intercepts custom-scheme links by the part before the first
 * '?' (login, close, share, pay, details, VIP, product) and parses any JSON after the '?' with
 * getJsonParams. After a page on the initial url's host finishes loading, it pushes cached user
 * data to the page's JavaScript through appToJSLoginCallback. Share picks from ShareDialogView
 * come back to onShareClick, and the login receiver built in initView is registered in onResume
 * and unregistered in onPause.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.login.activity.LoginActivity;
import com.talnora.jiangbei.function.webview.model.WebviewModelFragment;
import com.talnora.jiangbei.function.webview.presenter.WebviewPresenterFragment;
import com.talnora.jiangbei.module.share.ShareDialogView;
import com.talnora.jiangbei.network.NetUtil;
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

public class WebviewActivityFragment extends BaseFragment<WebviewPresenterFragment, WebviewModelFragment>
        implements ShareDialogView.OnShareClickListener, ShareCallbackListener.ShareFailClickListener, ShareCallbackListener.ShareSuccessClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.pbBar)
    ProgressBar pbBar;
    @BindView(R.id.header_content)
    RelativeLayout content;
    /**
     * Filled from the JSON of appGroupPayCallBack links (the first four) and isFindDetailsCallBack
     * links (detail_link); they start empty and keep the last values parsed.
     */
    private String orderNo = "", CashierCount = "", paymentOrderType = "", paymentOrderTime = "", detail_link = "";
    /**
     * Filled from the JSON of the product details link, after which id is switched on.
     */
    String id = "", productNo = "", productListTab = "";
    /**
     * Host of the url passed in the arguments, set once in initView; it is null when the url is
     * null or has no host, and then isPageHost rejects every page, so no user data is ever sent.
     */
    private String pageHost;

    //登录的广播接受者
    BroadcastReceiver loginReceiver;
    /**
     * Intent action the login receiver listens for; intentFilter adds only this action.
     */
    public static final String IN_LOGIN = "com.talnora.jiangbei.function.login.view.IN_LOGIN";
    ShareDialogView mShareDialog;
    ShareCallbackListener mShareCallbackListener;

    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        // Inflated with no parent, so the returned view is the layout's own root and is not
        // attached to container here.
        return inflater.inflate(R.layout.web_content_fragment, null);
    }


    @Override
    protected void initView(View layoutView) {
        // Creates loginReceiver before onResume runs; onResume skips registration while the
        // receiver is null.
        onLoginRefreshBroadcast();
        String url = getArguments().getString("url");
        // onPageFinished compares each finished page's host with this value, ignoring case.
        pageHost = url != null ? Uri.parse(url).getHost() : null;
        boolean closeHeader = getArguments().getBoolean("closeHeader", false);
        boolean closeBack = getArguments().getBoolean("closeBack", false);

        WebSettings webSettings = webview.getSettings();
        //设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        //允许加载网络图片
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSavePassword(false);
        //启动表单数据存储
        webSettings.setSaveFormData(true);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //禁用应用的JS开启新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        //设置可以应用Cache(缓存)
        webSettings.setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // closeHeader hides the whole header bar, while closeBack hides both the back and close
        // icons but keeps the header.
        if (closeHeader) {
            content.setVisibility(View.GONE);
        }
        if (closeBack){
            ivBack.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
        }
        webview.loadUrl(url);
        webview.requestFocusFromTouch();
        //隐藏水平滚动条
        webview.setHorizontalScrollBarEnabled(false);

        webview.setWebViewClient(new MyWebViewClient());
        webview.setWebChromeClient(new MyWebChromeClient());

        //是否有网络
        if (!NetUtil.isNetworkAvailable()) {
            // The page was already requested above, so this only hides the WebView and shows a
            // toast; loading is not cancelled.
            webview.setVisibility(View.INVISIBLE);
            ToastUtil.showToast(activity, "亲，您断网了");
        }
        // A View keeps only one click listener, and the binding class also sets one on ivBack that
        // calls backOnClick. Whichever call runs last decides whether back first walks the WebView
        // history or closes at once.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    // Clears cookies and history before leaving, but only once there is no earlier
                    // page to go back to.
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

        // 4.4以上自动加载图片，4.4以下不自动加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webview.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webview.getSettings().setLoadsImagesAutomatically(false);
        }
        // 关闭硬件加速，使用软件渲染
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Forces software rendering for this WebView only; the rest of the window keeps its
            // own layer type.
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Passes this fragment as both the failure and the success listener, so share results end
        // in failClick and sucessClick.
        mShareCallbackListener = new ShareCallbackListener(activity, this, this);


    }

    @Override
    public void onResume() {
        super.onResume();
        //注册登录监听
        if (loginReceiver != null) {
            // Registration here and removal in onPause must stay paired, since unregistering a
            // receiver that was never registered throws IllegalArgumentException.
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
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onShareClick(int type) {
        // type selects the target: 1 is WEIXIN, 2 is WEIXIN_CIRCLE and 3 is SINA, and any other
        // value does nothing. Each case shares the same page, title, description and launcher-icon
        // thumbnail.
        switch (type) {

            case 1:
                UMWeb web = new UMWeb("https://share.example/dist/index.html");
                web.setTitle("全新的视觉体验，“零距离”接触");//标题
                web.setDescription("全新AI技术，带您走进不一样的感官世界，领略不一样的衣食住行。");//描述
                web.setThumb(new UMImage(activity, R.mipmap.ic_launcher));  //缩略图
                ShareAction action = new ShareAction(activity);
                // share() only starts the flow; the outcome arrives later through
                // mShareCallbackListener.
                action.withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(mShareCallbackListener).share();

                break;
            case 2:
                UMWeb web2 = new UMWeb("https://share.example/dist/index.html");
                web2.setTitle("全新的视觉体验，“零距离”接触");//标题
                web2.setDescription("全新AI技术，带您走进不一样的感官世界，领略不一样的衣食住行。");//描述
                web2.setThumb(new UMImage(activity, R.mipmap.ic_launcher));  //缩略图
                ShareAction action2 = new ShareAction(activity);
                action2.withMedia(web2).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(mShareCallbackListener).share();
                break;
            case 3:
                UMWeb web3 = new UMWeb("https://share.example/dist/index.html");
                web3.setTitle("全新的视觉体验，“零距离”接触");//标题
                web3.setDescription("全新AI技术，带您走进不一样的感官世界，领略不一样的衣食住行。");//描述
                web3.setThumb(new UMImage(activity, R.mipmap.ic_launcher));  //缩略图
                ShareAction action3 = new ShareAction(activity);
                action3.withMedia(web3).setPlatform(SHARE_MEDIA.SINA).setCallback(mShareCallbackListener).share();
                break;

        }
    }

    @Override
    public void sucessClick() {

    }

    @Override
    public void failClick() {

    }

    //webview客户端(管理内容)
    private class MyWebViewClient extends WebViewClient {
        /**
         * 拦截所有跳转链接
         *
         * @param view
         * @param url
         * @return if return false, 就执行这个url的逻辑, if return true 就不执行了
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String httpStr = getHttpStr(url);
            if ("bcjb://appLoginCallBack".equals(httpStr)) {//登录
                Intent intent = new Intent(activity, LoginActivity.class);
                startActivity(intent);
                return true;
            } else if ("bcjb://webviewCloseCallBack".equals(httpStr)) {//关闭
                clearWebViewCache();
                finish();
                return true;
            } else if ("bcjb://webviewShareCallBack".equals(httpStr)) { //分享
                // The dialog calls back into onShareClick with the chosen platform number.
                new ShareDialogView(activity, WebviewActivityFragment.this).show();
                return true;
            } else if ("bcjb://appGroupPayCallBack".equals(httpStr)) { //支付
                // getJsonParams returns null for a link with no '?' or with a query that is not
                // JSON; the link is still consumed.
                JSONObject json = getJsonParams(url);
                if (json != null) {
                    // json.get throws JSONException when a key is missing. Fields assigned before
                    // that key keep their new values, and the rest keep the values they had.
                    try {
                        /**
                         * 收集数据
                         */
                        orderNo = json.get("orderNo").toString().trim();
                        CashierCount = json.get("CashierCount").toString().trim();
                        paymentOrderType = json.get("paymentOrderType").toString().trim();
                        paymentOrderTime = json.get("paymentOrderTime").toString().trim();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            } else if ("bcjb://isFindDetailsCallBack".equals(httpStr)) { //详情
                JSONObject json = getJsonParams(url);
                if (json != null) {
                    // A missing detail_link throws before WebviewActivityPortrait.onStartWebView
                    // is reached, so no detail page opens in that case.
                    try {
                        /**
                         * 收集数据
                         */
                        detail_link = json.get("detail_link").toString().trim();
                        //跳转详情
                        WebviewActivityPortrait.onStartWebView(activity, detail_link, false, 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            } else if ("bcjb://isVIPUserCallBack".equals(httpStr)) { //判断是否为会员

                // Consumed with no further action, so the WebView does not try to load the custom
                // scheme.
                return true;
            } else if ("http://appproductdetailscallback/".equals(httpStr)) { //产品详情
                JSONObject json = getJsonParams(url);
                if (json != null) {
                    try {
                        /**
                         * 收集数据
                         */
                        id = json.get("id").toString().trim();
                        productNo = json.get("productNo").toString().trim();
                        productListTab = json.get("productListTab").toString().trim();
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
                }
                return false;
            } else {
                return false;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        //H5回调app，app提供数据
        @Override
        public void onPageFinished(WebView view, String s) {
            super.onPageFinished(view, s);
            Log.e("------------------", "onPageFinished");
            // Runs for every finished page, including navigations to other hosts; only pages whose
            // host matches pageHost receive the cached user data.
            if (!isPageHost(s)) {
                return;
            }
            // The values are read from CacheUtils on each page finish, so a login saved in the
            // meantime reaches the next loaded page.
            String memberNo = CacheUtils.readFile("memberNo");
            String token = CacheUtils.readFile("token");
            String type = CacheUtils.readFile("type");
            String accountId = CacheUtils.readFile("account");
            // Expected to hold the keys "x" and "y", which OfferJsonParams turns into locationX
            // and locationY.
            Map<String, Double> localMap = CacheUtils.readDataMapFile("location");
            String userName = CacheUtils.readFile("nickname");
            String gender = CacheUtils.readFile("gender");
            String head_img = CacheUtils.readFile("headImgUrl");
            appToJSLoginCallback(webview, memberNo, token, type, accountId, localMap, userName, gender, head_img);
        }
    }

    public void appToJSLoginCallback(WebView webView, String memberNo, String token, String type, String acountId,
                                     Map<String, Double> localMap, String nickname, String gender, String headImgUrl) {
        // The same JSON string is passed to two page functions, first appLoginCallBackRefresh and
        // then getAppGroupInfoCallBack. It is wrapped in single quotes, so the page receives it as
        // a string to parse.
        String jsonObj = OfferJsonParams(webView, memberNo, token, type, acountId, localMap, nickname, gender, headImgUrl);
        webView.loadUrl("javascript:appLoginCallBackRefresh('" + jsonObj + "')");
        webView.loadUrl("javascript:getAppGroupInfoCallBack('" + jsonObj + "')");
    }

    //返回
    @OnClick(R.id.ivBack)
    void backOnClick() {
        // Closes without consulting the WebView history, unlike the listener set on ivBack in
        // initView.
        finish();
    }

    //监听Webchromeclient
    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the bar is hidden; any lower value shows it at that progress, so 40 shows a
            // bar at 40.
            if (newProgress == 100) {
                pbBar.setVisibility(View.GONE);
            } else {
                pbBar.setVisibility(View.VISIBLE);
                pbBar.setProgress(newProgress); // 显示进度
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Skips titles that appear inside the current url: with a url ending in "/list", a
            // title "list" is ignored. The text shown comes from view.getTitle().
            if (title != null && !view.getUrl().contains(title)) {
                titleName.setText(view.getTitle());
            }
        }
    }

    /**
     * Opens the page in WebviewActivityPortrait, the activity that reads these extras; this class
     * is a fragment and can't be started.
     *
     * @param context
     * @param url     加载的url链接
     */
    public static void onStartWebView(Context context, String url, boolean closeHeader) {
        Intent intent = new Intent();
        intent.setClass(context, WebviewActivityPortrait.class);
        intent.putExtra("url", url);
        intent.putExtra("closeHeader", closeHeader);
        context.startActivity(intent);
    }

    public static void onStartWebView(Context context, String url) {
        // Same as the three-argument form with closeHeader false, so the header stays visible.
        onStartWebView(context, url, false);
    }

    //判断再是否登录
    public boolean checkLogin() {
        // Only the exact cached string "true" counts as logged in; null, empty or any other value
        // returns false.
        String info = CacheUtils.readFile("isLogin");
        if ("true".equals(info)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param url 获取http中参数
     */
    private JSONObject getJsonParams(String url) {
        String decode = "";
        try {
            // Decodes the whole url first, so %7B%22id%22%3A1%7D becomes {"id":1} before the
            // split.
            decode = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        String testString = new String(decode);
        String[] split = testString.split("\\?");
        // No '?' means no parameters. A trailing '?' on its own also gives one part, because split
        // drops trailing empty strings.
        if (split.length == 1) {
            return null;
        }
        String requestParam = "";
        // Rejoins every part after the first with '?', so a '?' inside the JSON survives:
        // a?{"q":"x?y"} yields {"q":"x?y"}.
        for (int i = 1; i < split.length; i++) {
            if (i == 1) {
                requestParam += (split[i]);
            } else {
                requestParam += "?" + split[i];
            }
        }
        JSONObject jsonObj = null;
        try {
            // A query that is not a JSON object is logged, and null is returned.
            jsonObj = new JSONObject(requestParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj;
    }

    private boolean isPageHost(String pageUrl) {
        // A missing host on either side means no match, so null or unknown pages never get the
        // user data.
        if (pageHost == null || pageUrl == null) {
            return false;
        }
        String host = Uri.parse(pageUrl).getHost();
        return host != null && host.equalsIgnoreCase(pageHost);
    }

    /**
     * @param url 获取要连接
     */
    private String getHttpStr(String url) {

        // Returns everything before the first '?' without decoding, and a url with no '?' comes
        // back whole. The match therefore sees the raw, still-encoded prefix.
        String testString = new String(url);
        String[] split = testString.split("\\?");
        String decode = split[0];
        return String.valueOf(decode);
    }

    /**
     * 清除WebView缓存
     */
    public void clearWebViewCache() {

        //清理Webview缓存数据
        CookieSyncManager.createInstance(activity);
        // CookieManager is one process-wide instance, so this removes cookies for every WebView in
        // the app, not only this page.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookie();
        webview.clearHistory();
        webview.clearFormData();
        webview.clearSslPreferences();
    }

    private String OfferJsonParams(WebView webView, String memberNo, String token, String type, String accountId,
                                   Map<String, Double> localMap, String nickname, String gender, String headImgUrl) {

        // Every value is stored as a string, and appTag is always "ANDROID". The page reads the
        // account id under the key "acountId".
        HashMap<String, String> localData = new HashMap<>();

        localData.put("memberNo", memberNo);
        localData.put("token", token);
        localData.put("appTag", "ANDROID");
        localData.put("acountId", accountId);
        localData.put("type", type);
        // localMap must not be null, since get is called on it. A missing coordinate becomes the
        // text "null" through String.valueOf, so {"x":114.3} gives locationX "114.3" and locationY
        // "null".
        localData.put("locationX", String.valueOf(localMap.get("x")));
        localData.put("locationY", String.valueOf(localMap.get("y")));
        localData.put("nickname", nickname);
        localData.put("gender", gender);
        localData.put("headImgUrl", headImgUrl);

        // Gson writes the map as one flat JSON object of string values.
        return new Gson().toJson(localData);
    }

    //登录监听
    public void onLoginRefreshBroadcast() {
        // Only IN_LOGIN broadcasts reach it, through intentFilter, and only while it is registered
        // between onResume and onPause.
        loginReceiver = new BroadcastReceiver() {
            @SuppressLint("WrongConstant")
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case IN_LOGIN:
                        String memberNo = CacheUtils.readFile("memberNo");
                        String token = CacheUtils.readFile("token");
                        String type = CacheUtils.readFile("type");
                        String accountId = CacheUtils.readFile("account");
                        break;
                    default:
                        break;
                }
            }
        };
    }

    //登录刷新监听
    private static IntentFilter intentFilter() {
        //只发送给登录成功的广播
        IntentFilter intentFilter = new IntentFilter();
        // Adds only IN_LOGIN, so no other broadcast reaches loginReceiver.
        intentFilter.addAction(IN_LOGIN);
        return intentFilter;
    }
}
