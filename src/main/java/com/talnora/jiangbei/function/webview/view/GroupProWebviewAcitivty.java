package com.talnora.jiangbei.function.webview.view;

import android.content.Context;
import android.content.Intent;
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
import com.talnora.jiangbei.function.webview.model.WebviewModel;
import com.talnora.jiangbei.function.webview.presenter.WebviewPresenter;
import com.talnora.jiangbei.utils.Permission;
import com.talnora.jiangbei.utils.ToastUtil;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupProWebviewAcitivty extends BaseActivity<WebviewPresenter,WebviewModel> {

    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.pbBar)
    ProgressBar pbBar;
    @BindView(R.id.header_content)
    RelativeLayout content;
    private String orderNo = "";
    private String CashierCount = "";
    private String paymentOrderType = "";
    private String paymentOrderTime = "";
    String id = "";
    String productNo = "";
    String productListTab = "";
    /**
     * Origin of the starting URL, used by onPageFinished to decide whether a page gets login data;
     * if the starting URL has no scheme or host this stays null, and then no page receives the
     * data because every comparison fails.
     */
    private String pageOrigin = null;
    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.ac_web_collage, null);
    }

    @Override
    public void initView() {
        Permission.changeStatusBar(getResources().getColor(R.color.material_light_white), this);

        final String loadUrl = getIntent().getStringExtra("url");
        // Computed before loadUrl so that it is already set when the first onPageFinished arrives.
        pageOrigin = getOrigin(loadUrl);
        boolean closeHeader = getIntent().getBooleanExtra("closeHeader", false);
        WebSettings webSettings = webview.getSettings();
        //让WebView能够执行javaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true); //设置可以访问文件

        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true); // 开启本地DOM存储
        webSettings.setSupportZoom(true);//能够缩放
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高网页渲染的优先级
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);//显示放大缩小
        webSettings.setDisplayZoomControls(false); // 隐藏缩放控件
        webSettings.setSavePassword(false); //不保存密码
        webSettings.setSaveFormData(true); //保存表单数据
        webSettings.setUseWideViewPort(true);//让网页自适应屏幕宽度

        // 设置WebView的缓存模式
        // LOAD_DEFAULT：根据cache-control决定是否从网络上取数据。
        // LOAD_NO_CACHE：不使用缓存，只从网络获取数据。
        // LOAD_CACHE_ONLY：只使用缓存，不从网络获取数据。
        // LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        // 不管是否有网络，可以自由选择自己需要的模式。
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Hides the whole header bar, including title and back icon, when the caller asked for it.
        if (closeHeader){
            content.setVisibility(View.GONE);
        }
        //载入新的地址
        webview.loadUrl(loadUrl);
        //获取键盘焦点
        webview.requestFocusFromTouch();
        //隐藏滚动条
        webview.setHorizontalScrollBarEnabled(false);

        //拦截自定义回调地址
        webview.setWebViewClient(new MyWebViewClient());
        //设置进度
        webview.setWebChromeClient(new MyWebChromeClient());


        // The URL has already been passed to loadUrl at this point; going offline only hides the
        // WebView and shows a toast.
        if (!DeviceConfig.isNetworkAvailable(this)) {
            webview.setVisibility(View.INVISIBLE);
            ToastUtil.showToast(activity, "亲，您断网了");
        }

        // setOnClickListener keeps only the last listener, so whichever of this listener and the
        // backOnClick binding is attached later decides what the back icon does.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webview.canGoBack() ) {
                    webview.goBack();
                } else {
                    clearWebViewCache();
                    GroupProWebviewAcitivty.this.finish();
                }
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webview.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webview.getSettings().setLoadsImagesAutomatically(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        }
    }

    // Webview JS通讯
    public void appToJSLoginCallback( WebView webview,String memberNo,String token,String productNo,String type,String acountId) {
        // Serialises six values into one JSON object and calls two page functions, each with that
        // JSON as a single-quoted string argument, e.g.
        // appLoginCallBackRefresh('{"memberNo":"M1","token":"t",...}'); Gson skips null map values
        // by default, so a null argument leaves its key out.
        String method = "appLoginCallBackRefresh";
        String method1 = "getAppGroupInfoCallBack";
        Map<String,String> map = new HashMap<String,String>();
        map.put("memberNo", memberNo);
        map.put("token", token);
        map.put("appTag","ANDROID");
        map.put("acountId", acountId);
        map.put("goodsNo", productNo);
        map.put("type", type);
        String callBackParams =new Gson().toJson(map);
        webview.loadUrl("javascript:" + method + "('" + callBackParams + "')");
        webview.loadUrl("javascript:" + method1 + "('" + callBackParams + "')");
    }

    @OnClick(R.id.ivBack)
    void backOnClick(){
        finish();
    }
    private class MyWebViewClient extends WebViewClient{

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String url_str=getHttpStr(url);
            String login = "bcjb://appLoginCallBack";
            String close = "bcjb://webviewCloseCallBack";
            // Returning true consumes the custom-scheme URL so the WebView never tries to load it;
            // all other URLs return false and load normally.
            if(login.equals(url_str)){
                return true;
            }
            if(close.equals(url_str)){
                clearWebViewCache();
                GroupProWebviewAcitivty.this.finish();
                return true;
            }
            return false;
        }

        //页面开始载入
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        //页面载入完毕，把登录信息传给网页
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            Log.e( "------------------","onPageFinished");

            String origin = getOrigin(url);
            if (origin == null || !origin.equals(pageOrigin)) {
                return;
            }

            // The cached groupOrderNo value is passed as the productNo argument and so reaches the
            // page under the goodsNo key.
            String memberNo = CacheUtils.readFile("memberNo");
            String token = CacheUtils.readFile("token");
            String type = CacheUtils.readFile("type");
            String account = CacheUtils.readFile("account");
            String orderNos = CacheUtils.readFile("groupOrderNo");
            appToJSLoginCallback(webview,memberNo,token,orderNos,type,account);
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        //当网页的进度发生改变时加载此方法
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            pbBar.setProgress(newProgress);
            // The bar stays visible for every value below 100 and is hidden once loading reaches
            // 100.
            pbBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            super.onProgressChanged(view, newProgress);
        }

        //当网页的标题发生改变时，加载该方法
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            //标题不是地址的一部分时才显示
            if (title != null && !view.getUrl().contains(title)) {
                titleName.setText(view.getTitle());
            }
        }
    }


    /**
     * 跳转到该页面
     * @param context
     * @param url
     *
     */
    public static void onStartWebView(Context context, String url,boolean closeHeader) {

        // The extra keys url and closeHeader must match the ones initView reads.
        Intent intent = new Intent();
        intent.setClass(context, GroupProWebviewAcitivty.class);
        intent.putExtra("url", url);
        intent.putExtra("closeHeader",closeHeader);
        context.startActivity(intent);
    }
    /**
     * Shorthand that keeps the header visible.
     */
    public static void onStartWebView(Context context, String url) {

        onStartWebView(context, url,false);
    }

    private JSONObject getJsonParams(String url) {
        String decode = "";
        try {
            decode = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        StringBuilder stringBuilder = new StringBuilder();
        String[] str = new String(decode).split("\\?");
        if (str.length == 1) {
            return null;
        }
        JSONObject jsonObject = null;
        for (int i = 1; i < str.length; i++) {
            if (i == 1) {
                stringBuilder.append(str[i]);
            } else {
                stringBuilder.append("?");
                stringBuilder.append(str[i]);
            }
        }
        try {
            jsonObject = new JSONObject(stringBuilder.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }



    /**
     * Lower-cases scheme and host and appends the port, so two URLs count as the same origin only
     * when all three match after normalising.
     */
    private static String getOrigin(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getHost() == null) {
            return null;
        }
        return uri.getScheme().toLowerCase() + "://" + uri.getHost().toLowerCase() + ":" + uri.getPort();
    }

    /**
     * Returns the part before the first '?', or the whole string when it has none; an empty URL
     * yields an empty string.
     */
    private String getHttpStr(String url) {
        StringBuilder stringBuilder = new StringBuilder();
        String[] sts = new String(url).split("\\?");
        stringBuilder.append(sts[0]);
        return String.valueOf(stringBuilder);
    }

	/*清除webview的cookie*/
    public void clearWebViewCache(){

        //这两行代码是专门用来清除缓存的cookies
        CookieSyncManager.createInstance(this);

        // CookieManager is shared by the whole app process, so this removes every cookie, session
        // cookies included, for all sites its WebViews have visited, not only this page's.
        CookieManager cookieManager = CookieManager.getInstance();

        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookie();
    }
    /**
     * The hardware back key is always consumed: it goes back in history when possible, otherwise
     * clears cookies and closes the screen. Other keys fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode== KeyEvent.KEYCODE_BACK){
            //改写物理按键——返回的逻辑
            if(webview.canGoBack()){
                webview.goBack();//返回上一页面
            }else{
                //自动清理一次
                clearWebViewCache();
                GroupProWebviewAcitivty.this.finish();//关闭页面
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Left empty because page-load progress is shown through pbBar by MyWebChromeClient.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
