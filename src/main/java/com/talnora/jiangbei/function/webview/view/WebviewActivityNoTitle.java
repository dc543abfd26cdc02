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
 * 【功能描述】：网页：没有标题
 */


public class WebviewActivityNoTitle extends BaseActivity<WebviewPresenter, WebviewModel> implements ShareDialogView.OnShareClickListener, ShareCallbackListener.ShareFailClickListener, ShareCallbackListener.ShareSuccessClickListener {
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
   /**
    * Header layout, hidden in initView when the "closeHeader" extra is true.
    */
   @BindView(R.id.header_content)
   RelativeLayout content;

   /**
    * Created at the end of initView and passed to every ShareAction in onShareClick, so sharing
    * must not start before initView has run.
    */
   ShareCallbackListener mShareCallbackListener;
   ShareDialogView mShareDialog;


   /**
    * The only action loginReceiver is registered for, through intentFilter().
    */
   public static final String IN_LOGIN = "com.talnora.jiangbei.function.login.view.IN_LOGIN";
   BroadcastReceiver loginReceiver;


   private String orderNo = "";
   private String CashierCount = "";
   private String paymentOrderType = "";
   private String paymentOrderTime = "";

   String id = "";//tab标号
   String productNo = "";//商品name
   String productListTab = "";//页面标号


   @Override
   public View getLayoutId(LayoutInflater inflater) {
      return inflater.inflate(R.layout.web_content_no_title, null);
   }

   @Override
   public void immersionTitleBar() {
   }

   @Override
   public void showProgress() {
   }

   @Override
   public void hideProgress() {
   }


   @Override
   public void initView() {
      // Builds loginReceiver here so that it exists when onResume registers it.
      onLoginRefreshBroadcast();

      // Both extras use the keys written by onStartWebView; a missing closeHeader defaults to
      // false, which keeps the header.
      String url = getIntent().getStringExtra("url");
      boolean isHideTitle = getIntent().getBooleanExtra("closeHeader", false);

      //设置属性
      WebSettings webSettings = webview.getSettings();
      webSettings.setJavaScriptEnabled(true);
      webSettings.setAllowFileAccess(true);
      webSettings.setBlockNetworkImage(false);
      webSettings.setDomStorageEnabled(true);
      webSettings.setSupportZoom(true);
      webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
      webSettings.setLoadWithOverviewMode(true);
      webSettings.setBuiltInZoomControls(true);
      webSettings.setDisplayZoomControls(false);
      webSettings.setSavePassword(false);
      webSettings.setSaveFormData(true);
      webSettings.setUseWideViewPort(true);
      // LOAD_NO_CACHE makes each load fetch from the network rather than the WebView cache.
      webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
      webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
      //设置Https 和http混合模式
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         // Mixed-content mode exists only from API 21, hence the version check.
         webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
      }


      if (isHideTitle) {
         content.setVisibility(View.GONE);
      }
      webview.loadUrl(url);
      webview.requestFocusFromTouch();
      webview.setHorizontalScrollBarEnabled(false);


      // The clients are attached after loadUrl; callbacks for the first load go to these clients
      // only if they are set before the page starts.
      MyWebViewClient myWebViewClient = new MyWebViewClient();
      webview.setWebViewClient(myWebViewClient);
      MyWebChromeClient myWebChromeClient = new MyWebChromeClient();
      webview.setWebChromeClient(myWebChromeClient);


      //检查网络
      if (!NetUtil.isNetworkAvailable()) {
         webview.setVisibility(View.INVISIBLE);
         ToastUtil.showToast(activity, "亲，您断网了");
      }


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

      // Images load automatically only on API 19 and up; below that they are not loaded
      // automatically.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
         webview.getSettings().setLoadsImagesAutomatically(true);
      } else {
         webview.getSettings().setLoadsImagesAutomatically(false);
      }

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {//使用软件渲染
         webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
      }
      mShareCallbackListener = new ShareCallbackListener(this, this, this);
   }


   @Override
   protected void onResume() {
      super.onResume();
      // Registered on resume and unregistered on pause, so login broadcasts are received only
      // while this screen is in the foreground.
      activity.registerReceiver(loginReceiver, intentFilter());
   }

   @Override
   public void onPause() {
      super.onPause();
      activity.unregisterReceiver(loginReceiver);
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();

   }


   public void appToJSLoginCallback(WebView myWebView, String memberNo, String token, String type, String account, Map location) {
      String msg = OfferJsonParams(myWebView, memberNo, token, type, account, location);
      // The JSON is placed inside single quotes in a javascript: URL, and two page functions
      // receive the same string.
      myWebView.loadUrl("javascript:appLoginCallBackRefresh('" + msg + "')");
      myWebView.loadUrl("javascript:getAppGroupInfoCallBack('" + msg + "')");
   }

   //  分享
   @Override
   public void onShareClick(int shareType) {
      // 1 shares to WeChat, 2 to WeChat Moments and 3 to Weibo, each with the same link, title,
      // text and launcher-icon thumbnail; any other value does nothing.
      switch (shareType) {
         case 1://微信
            UMWeb umWeb = new UMWeb("https://group.shop.example/dist/#/groupDetail?");
            umWeb.setTitle("全新的视觉体验，“零距离”接触");
            umWeb.setDescription("全新AI技术，带您走进不一样的感官世界，领略不一样的衣食住行。");
            umWeb.setThumb(new UMImage(this, R.mipmap.ic_launcher));
            new ShareAction(this).withMedia(umWeb).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(mShareCallbackListener).share();
            break;
         case 2://朋友圈
            UMWeb umWeb1 = new UMWeb("https://group.shop.example/dist/#/groupDetail?");
            umWeb1.setTitle("全新的视觉体验，“零距离”接触");
            umWeb1.setDescription("全新AI技术，带您走进不一样的感官世界，领略不一样的衣食住行。");
            umWeb1.setThumb(new UMImage(this, R.mipmap.ic_launcher));
            new ShareAction(this).withMedia(umWeb1).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(mShareCallbackListener).share();
            break;
         case 3://微博
            UMWeb umWeb2 = new UMWeb("https://group.shop.example/dist/#/groupDetail?");
            umWeb2.setTitle("全新的视觉体验，“零距离”接触");
            umWeb2.setDescription("全新AI技术，带您走进不一样的感官世界，领略不一样的衣食住行。");
            umWeb2.setThumb(new UMImage(this, R.mipmap.ic_launcher));

            new ShareAction(this).withMedia(umWeb2).setPlatform(SHARE_MEDIA.SINA).setCallback(mShareCallbackListener).share();
            break;

      }
   }

   @Override
   public void sucessClick() {

   }

   @Override
   public void failClick() {

   }


   @OnClick(R.id.ivBack)
   void backOnClick() {
      finish();
   }

   /*
    *启动页面
    *
    * */
   public static void onStartWebView(Context context, String url, boolean closeHeader) {
      Intent intent = new Intent();
      intent.setClass(context, WebviewActivityNoTitle.class);
      intent.putExtra("url", url);
      intent.putExtra("closeHeader", closeHeader);
      context.startActivity(intent);
   }

   public static void onStartWebView(Context context, String url) {
      onStartWebView(context, url, false);
   }


   /*
    *
    * 判断是否已登录
    *
    * */
   public boolean checkLogin() {
      String isLogin = CacheUtils.readFile("isLogin");

      // Calling equals on the literal returns false rather than throwing when the cached value is
      // null.
      if (("true").equals(isLogin)) {
         return true;
      }
      return false;
   }


   /*
    *
    *URL参数解析集合
    *
    * */
   private JSONObject getJsonParams(String url) {
      String decodeStr = "";
      JSONObject json = null;
      try {
         decodeStr = URLDecoder.decode(url, "UTF-8");
      } catch (UnsupportedEncodingException e) {
         e.printStackTrace();
      }
      String[] str = new String(decodeStr).split("\\?");
      if (str.length == 1) {
         return json;
      } else {
         String params = "";
         for (int i = 1; i < str.length; i++) {
            if (i == 1) {
               params += str[i];
            } else {
               params += "?" + str[i];
            }
         }

         try {
            json = new JSONObject(params);
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }
      return json;
   }


   private String getHttpStr(String url) {
      String str = "";
      String s3 = new String(url);
      String[] s1 = s3.split("\\?");
      str += s1[0];
      return str;
   }


   /**
    * 清空缓存
    */
   public void clearWebViewCache() {
      CookieSyncManager.createInstance(WebviewActivityNoTitle.this);
      CookieManager cookieManager = android.webkit.CookieManager.getInstance();
      // 清理Cookie
      cookieManager.removeAllCookie();
      cookieManager.removeSessionCookie();
      webview.clearHistory();
      webview.clearFormData();
      webview.clearSslPreferences();
   }


   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {

      // Returns true after handling back, so the system does not also close the activity when
      // there is web history to go back through.
      if (keyCode == KeyEvent.KEYCODE_BACK) {
         if (webview.canGoBack()) {
            webview.goBack();
         } else {
            clearWebViewCache();
            finish();
         }
         return true;
      } else {
         return super.onKeyDown(keyCode, event);
      }
   }


   private class MyWebViewClient extends WebViewClient {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
         // Returning true stops the WebView from loading the URL; returning false lets it load the
         // URL normally.
         String httpStr = getHttpStr(url);

         if ("bcjb://appLoginCallBack".equals(httpStr)) {
            Intent intent = new Intent(WebviewActivityNoTitle.this, LoginActivity.class);
            startActivity(intent);

            return true;
         } else if ("bcjb://webviewCloseCallBack".equals(httpStr)) {

            clearWebViewCache();
            finish();
            return true;
         } else if ("bcjb://webviewShareCallBack".equals(httpStr)) {
            ShareDialogView mShareDialog =
                    new ShareDialogView(WebviewActivityNoTitle.this, WebviewActivityNoTitle.this);
            mShareDialog.show();
            return true;
         } else if ("bcjb://appGroupPayCallBack".equals(httpStr)) {
            final JSONObject jsonParams = getJsonParams(url);
            if (jsonParams != null) {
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

         } else if ("bcjb://isVIPUserCallBack".equals(httpStr)) {
            return true;
         } else if ("http://appproductdetailscallback/".equals(httpStr)) {
            final JSONObject jsonParams = getJsonParams(url);
            if (jsonParams != null) {
               try {

                  //传递参数——id tab标号    productNo  商品name productListTab 页面标号
                  id = jsonParams.get("id").toString().trim();
                  productNo = jsonParams.get("productNo").toString().trim();
                  productListTab = jsonParams.get("productListTab").toString().trim();

               } catch (JSONException e) {
                  e.printStackTrace();
               }
               switch (id) {
                  case "0"://不同标签页 传递标号 在此处理
                     break;
                  case "1":
                     break;
                  default:
                     break;
               }

            } else {
               return false;
            }
            return true;
         }
         return false;
      }


      //在开始加载网页执行
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
         super.onPageStarted(view, url, favicon);

      }

      /*
       *页面加载结束，将登录信息传递给js
       *
       * */
      @Override
      public void onPageFinished(WebView view, String url) {
         super.onPageFinished(view, url);
         Log.e("------------------", "onPageFinished");

         titleName.setText(view.getTitle());

         // Login data is sent only when the finished page's host matches the start URL's host,
         // ignoring case; for example, a start URL on a.example and a finished page on A.example
         // pass, while a page on b.example returns early.
         String startUrl = getIntent().getStringExtra("url");
         String startHost = startUrl == null ? null : Uri.parse(startUrl).getHost();
         if (startHost == null || url == null || !startHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
            return;
         }

         String memberNo = CacheUtils.readFile("memberNo");//读取文件memberNo
         String token = CacheUtils.readFile("token");//读取文件token
         String type = CacheUtils.readFile("type");//读取文件
         String account = CacheUtils.readFile("account");//读取文件
         Map location = CacheUtils.readDataMapFile("location");

         appToJSLoginCallback(webview, memberNo, token, type, account, location);


      }
   }


   /**
    * 主要帮助WebView处理各种通知、请求事件的
    */
   private class MyWebChromeClient extends WebChromeClient {

      @Override
      public void onProgressChanged(WebView view, int newProgress) {//newProgress == 100时，代表网页加载完毕
         super.onProgressChanged(view, newProgress);
         // At 100 the bar is hidden; any lower value shows the bar and sets it to that value.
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
            if (view.getUrl().contains(title)) {//判断title有没有包含在url中
            } else {
            }
         }
      }
   }


   /**
    * Gson turns the map into a flat JSON object whose values are all strings; location values come
    * from its "x" and "y" keys, and a missing key becomes the text "null" through String.valueOf.
    */
   private String OfferJsonParams(WebView myWebView, String memberNo, String token, String type, String account, Map location) {
      Map<String, String> params = new HashMap<>();
      params.put("memberNo", memberNo);
      params.put("token", token);
      params.put("appTag", "ANDROID");
      params.put("acountId", account);
      params.put("type", type);
      params.put("locationX", String.valueOf(location.get("x")));
      params.put("locationY", String.valueOf(location.get("y")));
      Gson gson = new Gson();
      return gson.toJson(params);
   }

   /**
    * The receiver reacts only to IN_LOGIN, reading the cached memberNo, token, type and account
    * into local variables; other actions fall through the switch.
    */
   public void onLoginRefreshBroadcast() {
      loginReceiver = new BroadcastReceiver() {
         @SuppressLint("WrongConstant")
         @Override
         public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            String memberNo = "";
            String token = "";
            String type = "";
            String account = "";

            switch (action) {
               case IN_LOGIN:
                  memberNo = CacheUtils.readFile("memberNo");//读取文件memberNo
                  token = CacheUtils.readFile("token");//读取文件token
                  type = CacheUtils.readFile("type");//读取文件
                  account = CacheUtils.readFile("account");//读取文件
                  break;
            }


         }
      };


   }

   private static IntentFilter intentFilter() {
      IntentFilter filter = new IntentFilter();
      filter.addAction(IN_LOGIN);
      return filter;
   }


}
