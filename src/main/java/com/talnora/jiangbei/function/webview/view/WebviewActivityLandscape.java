package com.talnora.jiangbei.function.webview.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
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
import com.talnora.jiangbei.function.login.activity.LoginActivity;
import com.talnora.jiangbei.function.webview.model.WebviewModel;
import com.talnora.jiangbei.function.webview.presenter.WebviewPresenter;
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

/**
 * Also acts as the listener for share-dialog clicks and for the share success and failure
 * callbacks, which are handed to ShareCallbackListener in initView.
 */
public class WebviewActivityLandscape extends BaseActivity<WebviewPresenter, WebviewModel> implements ShareDialogView.OnShareClickListener, ShareCallbackListener.ShareFailClickListener, ShareCallbackListener.ShareSuccessClickListener {
    /**
     * Broadcast action that intentFilter registers; it is the only action the login receiver
     * reacts to.
     */
    public static final String IN_LOGIN = "com.talnora.jiangbei.function.login.view.IN_LOGIN";

    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.pbBar)
    ProgressBar pbBar;
    @BindView(R.id.header_content)
    RelativeLayout content;
    private String orderNo="";
    private String CashierCount="";
    private String paymentOrderType="";
    private String paymentOrderTime="";
    ShareDialogView mShareDialog;
    ShareCallbackListener mShareCallbackListener;
    /**
     * Product fields are filled the same way from the product-details callback link.
     */
    String id="";/**定义产品Id 供跳转 商品详情 参数*/
    String productNo="";
    String productListTab="";
    /**登录广播接收器*/
    BroadcastReceiver loginReceiver;

    /**绑定布局*/
    @Override
    public View getLayoutId(LayoutInflater layoutInflater) {
        // Inflated with a null parent, so the layout root's own layout_ parameters are not
        // resolved against a container.
        return layoutInflater.inflate(R.layout.web_content, null);
    }

    //初始化控件
    @Override
    public void initView() {

        /** 监听广播*/
        onLoginRefreshBroadcast();

        // The receiver is created first because onResume registers it. The closeHeader extra
        // defaults to false, which is also what the two-argument onStartWebView passes.
        String url = getIntent().getStringExtra("url");
        boolean isCloseHeaderInstall = getIntent().getBooleanExtra("closeHeader", false);
        WebSettings webSettings = webview.getSettings();
        // JavaScript must stay on for the appLoginCallBackRefresh and getAppGroupInfoCallBack
        // calls made after each page finishes.
        webSettings.setJavaScriptEnabled(true);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //加载网络图片
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        //可以缩放
        webSettings.setSupportZoom(true);
        //提高渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setLoadWithOverviewMode(true);

        //可以缩放
        webSettings.setBuiltInZoomControls(true);
        //隐藏缩放按钮
        webSettings.setDisplayZoomControls(false);
        //是否保存密码
        webSettings.setSavePassword(false);
        //保存表单数据
        webSettings.setSaveFormData(true);
        //是否支持viewport属性，默认值 false
        // 页面通过`<meta name="viewport" ... />`自适应手机屏幕
        webSettings.setUseWideViewPort(true);
        // 关闭webview中缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Pages cannot open new windows from script on their own.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, compatibility mode lets an HTTPS page load some HTTP
            // subresources instead of blocking all of them.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Hides the whole header, including the title and the back and close buttons, while the
        // hardware back key still works through onKeyDown.
        if (isCloseHeaderInstall) {
            content.setVisibility(View.GONE);
        }

        //加载页面
        webview.loadUrl(url);
        //获取触点焦点
        webview.requestFocusFromTouch();
        //取消滚动条
        webview.setHorizontalScrollBarEnabled(false);
        webview.setWebViewClient(new MyWebViewClient());
        webview.setWebChromeClient(new MyWebChromeClient());

        // This check runs after loadUrl has been called. When offline, the WebView is only made
        // invisible and a toast is shown.
        if(!NetUtil.isNetworkAvailable()){
            webview.setVisibility(View.INVISIBLE);
            ToastUtil.showToast(activity,"亲，您断网了");
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back first walks the WebView history. Only when there is none does it clear
                // cookies and history and close, the same as the hardware back key in onKeyDown.
                if(webview.canGoBack()){
                    webview.goBack();
                }else{
                    clearWebViewCache();
                    finish();
                }
            }
        });

        //关闭
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close leaves at once, whatever the history holds, after clearing cookies and
                // history.
                clearWebViewCache();
                finish();
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4以上使用
            webview.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webview.getSettings().setLoadsImagesAutomatically(false);
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        //初始化分享回调接口
        mShareCallbackListener = new ShareCallbackListener(this,this,this);
    }

    /** 注册广播*/
    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while the activity is in the foreground, paired with the unregister in
        // onPause.
        activity.registerReceiver(loginReceiver, intentFilter());
    }

    /**销毁广播*/
    @Override
    public void onPause() {
        super.onPause();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on the matching registration in onResume.
        activity.unregisterReceiver(loginReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /** 分享成功后回调
     * */
    @Override
    public void sucessClick() {
    }
    /** 分享失败后回调
     * */
    @Override
    public void failClick() {

    }


    /** 分享
     * @param shareType 1 微信, 2 朋友圈, 3 新浪微博
     * */
    @Override
    public void onShareClick(int shareType) {
        // Types 1, 2 and 3 pick SHARE_MEDIA.WEIXIN, WEIXIN_CIRCLE and SINA, and any other value
        // does nothing. Each type shares the same fixed link, title, description and launcher-icon
        // thumbnail. Results go to mShareCallbackListener, which calls back sucessClick or
        // failClick.
        switch (shareType) {
            case 1:
                UMWeb web = new UMWeb("https://portal.example/dist/index.html");
                web.setTitle("全新的视觉体验，“零距离”接触");//标题
                web.setDescription("全新AI技术，带您走进不一样的感官世界，领略不一样的衣食住行。");//描述
                web.setThumb(new UMImage(this, R.mipmap.ic_launcher));
                new ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(mShareCallbackListener).share();
                break;
            case 2:
                UMWeb webcircle = new UMWeb("https://portal.example/dist/index.html");
                webcircle.setTitle("全新的视觉体验，“零距离”接触");//标题
                webcircle.setDescription("全新AI技术，带您走进不一样的感官世界，领略不一样的衣食住行。");//描述
                webcircle.setThumb(new UMImage(this, R.mipmap.ic_launcher));
                new ShareAction(this).withMedia(webcircle).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(mShareCallbackListener).share();
                break;
            case 3:
                UMWeb webweibo = new UMWeb("https://portal.example/dist/index.html");
                webweibo.setTitle("全新的视觉体验，“零距离”接触");
                webweibo.setDescription("全新AI技术，带您走进不一样的感官世界，领略不一样的衣食住行。");//描述
                webweibo.setThumb(new UMImage(this, R.mipmap.ic_launcher));
                new ShareAction(this).withMedia(webweibo).setPlatform(SHARE_MEDIA.SINA).setCallback(mShareCallbackListener).share();
                break;
        }
    }

    /**以下为APP页面与HTML页面交互*/

    /**
     *登录,界面刷新回调
     *
     *参数memberNo  会员卡号
     *参数token
     *参数type      账号类型
     *参数account   登录的账号
     */
    public void appToJSLoginCallback(WebView view,String memberNo,String token,String type,String account,Map locationmap) {

        // Both JavaScript calls below get the same JSON string, placed inside single quotes as a
        // JS string literal. For example, {"memberNo":"M1",...} becomes
        // appLoginCallBackRefresh('{"memberNo":"M1",...}').
        String str = OfferJsonParams(view,memberNo,token,type,account,locationmap);

        /**刷新网页*/
        view.loadUrl("javascript:appLoginCallBackRefresh('" + str + "')");

        // The same payload goes to the page's group-info handler, after the refresh call.
        view.loadUrl("javascript:getAppGroupInfoCallBack('" + str + "')");

    }

    /**封闭数据，传递给WEB
     * @param memberNo  会员卡号
     * @param token
     * @param type      账号类型
     * @param account   登录的账号
     */
    private String OfferJsonParams(WebView view,String memberNo,String token,String type,String account,Map locationmap){
        // A null location is swapped for an empty map so the lookups below do not throw.
        if (locationmap == null) {
            locationmap = new HashMap<>();
        }
        // A missing x or y only shows a toast and the JSON is still built. String.valueOf turns a
        // missing coordinate into the text "null", so locationX would be "null".
        if (locationmap.get("x")==null||locationmap.get("y")==null) {
            ToastUtil.showToast(activity,"服务器繁忙请重新进入界面");
        }

        // These keys are the names the page reads. The account goes out under acountId, and both
        // coordinates are sent as strings.
        Map<String, String> map = new HashMap<>();
        map.put("memberNo",memberNo);
        map.put("token",token);
        map.put("appTag","ANDROID");
        map.put("acountId",account);
        map.put("type",type);
        map.put("locationX", String.valueOf(locationmap.get("x")));
        map.put("locationY",String.valueOf(locationmap.get("y")));
        Gson gson = new Gson();
        return gson.toJson(map);
    }
    /** 登录 广播
     * */
    public void onLoginRefreshBroadcast(){
        // This only creates the receiver; onResume registers it.
        loginReceiver = new BroadcastReceiver() {
            @SuppressLint("WrongConstant")
            @Override
            public void onReceive(final Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {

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
    //获取广播
    private static IntentFilter intentFilter() {
        // A new filter is built on each onResume and holds the IN_LOGIN action only.
        IntentFilter filter = new IntentFilter();
        /**登录广播*/
        filter.addAction(IN_LOGIN);
        return filter;
    }
    /**返回按钮触发响应事件*/
    @OnClick(R.id.ivBack)
    void backOnClick() {
        // ButterKnife binds this to ivBack, and initView also sets a listener on ivBack. Whichever
        // setOnClickListener call runs last is the one that handles the click.
        finish();
    }

    /**
     * @param context Context the context of this session.
     *                context 调用该方法的context.。
     * @param url     String the url to display.
     *                url 待访问的url。
     * @param closeHeader 是否隐藏头部
     */
    public static void onStartWebView(Context context, String url,boolean closeHeader) {
        // The url and closeHeader extras are the ones initView reads.
        Intent intent = new Intent();
        intent.setClass(context, WebviewActivityLandscape.class);
        intent.putExtra("url", url);
        intent.putExtra("closeHeader", closeHeader);
        context.startActivity(intent);
    }

    public static void onStartWebView(Context context, String url) {
        // Keeps the header visible.
        onStartWebView(context,url,false);
    }

    /**用于判断是否本地是否保存会员信息，以供登录使用*/
    public boolean checkLogin(){
        // TextUtils.equals accepts null, so a missing cache entry gives false. Only the exact text
        // "true" counts as logged in.
        String isLogin = CacheUtils.readFile("isLogin");
        if(TextUtils.equals(isLogin,"true")){
            return true;
        }
        return false;
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    /**
     * @功能描述 : 解析网址中?后面的JSON格式数据
     */
    private JSONObject getJsonParams(String url){
        // If decoding fails, the string stays empty, splits into one part and returns null below.
        String urlDecoder = "";
        try {
            urlDecoder = URLDecoder.decode(url,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String urlCur = new String(urlDecoder);
        String[] as = urlCur.split("\\?");
        // No "?" means there is no JSON, so the method returns null, and callers check for that.
        if (as.length == 1){
            return null;
        }
        String result = "";
        for (int i = 1; i < as.length; i++) {
            if(i == 1){
                result += as[i];}
            else{
                result += "?"+as[i];}
        }
        JSONObject object = null;
        try {
            // Invalid or empty JSON is logged and null is returned.
            object = new JSONObject(result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * @功能描述 : 接收网址返回的String 纯链接网址
     */
    private String getHttpStr(String url){
        String urlCur = new String(url);
        String[] as = urlCur.split("\\?");

        return String.valueOf(as[0]);
    }
    /**
     * @desc 清除cookie及WebView缓存
     */
    public void clearWebViewCache(){
        //清除cookie
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager =  CookieManager.getInstance();
        // Removes every cookie for every site, not only those of the loaded page. Clearing history
        // below makes canGoBack false afterwards.
        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookie();
        // 清除WebView缓存
        webview.clearHistory();
        webview.clearFormData();
        webview.clearSslPreferences();
    }
    /**
     手机自带的返回键
     **/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed: it steps back in WebView history, or when there is none
        // it clears cookies and history and finishes. Other keys get the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if(webview.canGoBack()){
                    webview.goBack();
                }else{
                    clearWebViewCache();
                    finish();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**处理自定义跳转*/
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Matching uses only the part before the first "?". Returning true stops the WebView
            // from loading the link, and false lets it load.
            String str = getHttpStr(url);

            if ("bcjb://appLoginCallBack".equals(str)){
                // Opens login without closing this page, so the page sees the new login data only
                // on a later onPageFinished that matches the start host.
                startActivity(new Intent(WebviewActivityLandscape.this, LoginActivity.class));
                return true;
            }

            if ("bcjb://webviewCloseCallBack".equals(str)){
                clearWebViewCache();
                finish();
                return true;
            }


            if ( "bcjb://webviewShareCallBack".equals(str) ) {
             /**调出 分享框*/
                new ShareDialogView(WebviewActivityLandscape.this,WebviewActivityLandscape.this).show();
                return true;
            }

            /** 商城 购物*/
            if ( "bcjb://appGroupPayCallBack".equals(str)) {
                // A link with no query or with bad JSON is still consumed and leaves the order
                // fields as they were.
                JSONObject jsonParams = getJsonParams(url);
                if(jsonParams != null) {
                    try {

                        orderNo = jsonParams.get("orderNo").toString().trim();
                        CashierCount = jsonParams.get("CashierCount").toString().trim();
                        paymentOrderType = jsonParams.get("paymentOrderType").toString().trim();
                        paymentOrderTime = jsonParams.get("paymentOrderTime").toString().trim();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }
                return true;
            }

            /** 会员判断回调*/
            if ( "bcjb://isVIPUserCallBack".equals(str)) {
                // Consumed without any other action.
                return true;
            }


            /** 商城 商品详情*/
            if ( "http://appproductdetailscallback/".equals(str) ) {

                JSONObject jsonParams = getJsonParams(url);

                if(jsonParams != null) {
                    try {
                        id = jsonParams.get("id").toString().trim();
                        productNo = jsonParams.get("productNo").toString().trim();
                        productListTab = jsonParams.get("productListTab").toString().trim();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    switch (id){
                        case "0":
                            break;
                        case "1":
                            break;
                    }
                    return true;
                }
                // Without parsable JSON the link is not consumed, so the WebView loads it as a
                // normal address.
                return false;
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
            Log.e("------------------", "onPageFinished");
            // The header title follows the page title each time a load finishes.
            titleName.setText(view.getTitle());

            /*** APP 页面与HTML页面交互 */
            /**
             *登录,界面刷新回调
             *
             *memberNo  会员卡号
             *token
             *type      账号类型
             *account   登录的账号
             */

            String startUrl = getIntent().getStringExtra("url");
            String startHost = startUrl == null ? null : Uri.parse(startUrl).getHost();
            if (startHost == null || url == null || !startHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
                return;
            }

            // These values are read fresh on each matching finish instead of being kept in fields.
            String memberNo = CacheUtils.readFile("memberNo");
            String token = CacheUtils.readFile("token");
            String type = CacheUtils.readFile("type");
            String account = CacheUtils.readFile("account");

            Map<String, String> location = null;

            // Unchecked cast of the cached map; OfferJsonParams handles a null result.
            location = (Map<String, String>) CacheUtils.readDataMapFile("location");


            appToJSLoginCallback(webview,memberNo,token,type,account,location);

        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The bar hides at 100 and reappears with the current value for any lower progress,
            // for example 10 when a new load starts.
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
            if (title != null) {
                view.getUrl().contains(title);
            }
        }
    }

}
