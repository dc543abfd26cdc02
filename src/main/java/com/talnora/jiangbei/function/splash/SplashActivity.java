/*
 * Runs the launch screen. onCreate binds the views and starts the logo animation, then writes the
 * device id, a network flag and the screen size to the file cache before setting up analytics. A
 * one-second driver animation reaches 80% and starts the outer logo rubber band, the app-name
 * fade-in and a one-second timer; a later frame at 95% or more cancels the driver and bounces the
 * inner logo. When the timer fires, the isLaunched cache entry picks the next screen and the
 * splash finishes. onDestroy disposes the timer so it cannot open a screen after the activity is
 * gone.
 */
package com.talnora.jiangbei.function.splash;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.main.activity.MainActivity;
import com.talnora.jiangbei.function.start_up.activity.StartActivity;
import com.talnora.jiangbei.utils.DeviceUtil;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {
  @BindView(R.id.logo_inner_iv) ImageView mLogoInnerIv;
  @BindView(R.id.logo_outer_iv) ImageView mLogoOuterIv;
  @BindView(R.id.app_name_tv) TextView mAppNameTv;
  // 是否正在显示弹性动画
  boolean isShowingRubberEffect = false;
  /**
   * Set in onSubscribe and disposed in onDestroy; it stays null until finishActivity has
   * subscribed.
   */
  private Disposable mTimerDisposable;

  @Override public View getLayoutId(LayoutInflater inflater) {
    return inflater.inflate(R.layout.activity_splash, null);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {


    super.onCreate(savedInstanceState);
    // Binding must come before initAnimation, whose callbacks play effects on the bound views.
    ButterKnife.bind(this);
    initAnimation();

    _GetDeviceInfo();


    // CacheUtils stores string values, which is why the screen sizes below are converted to
    // strings as well.
    CacheUtils.writeFile("network", "1");

/**
 * 将屏幕的宽度和高度保存到手机中
 */
    DisplayMetrics dm = getResources().getDisplayMetrics();
    // A width of 1080 pixels, for example, is stored as "1080", so readers must parse it back into
    // a number.
    int screenWidth = dm.widthPixels;
    int screenHeight = dm.heightPixels;
    CacheUtils.writeFile("screenWidth", screenWidth + "");
    CacheUtils.writeFile("screenHeight", screenHeight + "");


    String APP_KEY = "YOUR_UMENG_APP_KEY";
/**
 * 友盟配置
 *
 * */
MobclickAgent.UMAnalyticsConfig umAnalyticsConfig = new MobclickAgent.UMAnalyticsConfig(SplashActivity.this , APP_KEY,"jiangbei", MobclickAgent.EScenarioType.E_UM_NORMAL ,true);
    MobclickAgent.startWithConfigure(umAnalyticsConfig);
    MobclickAgent.enableEncrypt(true);
    //有集成错误日志的需求，可以使用
    MobclickAgent.setDebugMode(true);
    //供集成错误自查或者反馈集成问题使用
    com.umeng.commonsdk.UMConfigure.setLogEnabled(true);
    MobclickAgent.setSecret(SplashActivity.this,  "YOUR_UMENG_SECRET");
    // Turns off automatic per-activity tracking, so page timing comes only from the
    // onPageStart/onPageEnd pairs in onResume and onPause.
    MobclickAgent.openActivityDurationTrack(false);
    //设置当前Session的场景
    MobclickAgent.setScenarioType(SplashActivity.this, MobclickAgent.EScenarioType. E_UM_NORMAL);


  }

  private void initAnimation() {
    startLogoInner1();
    startLogoOuterAndAppName();
  }

  private void startLogoOuterAndAppName() {
    // Only the animated fraction of this animator is used, as a clock for the sequence; its values
    // animate no view.
    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    valueAnimator.setDuration(1000);
    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        KLog.d("fraction: " + fraction);
        // The flag lets this branch fire only once: if frames arrive at 0.81 and 0.86, both pass
        // 0.8, but only 0.81 starts the effects and the timer.
        if (fraction >= 0.8 && !isShowingRubberEffect) {
          isShowingRubberEffect = true;
          startLogoOuter();
          startShowAppName();
          // This only schedules navigation one second later, so the rubber band and the fade-in
          // still play on screen.
          finishActivity();


        } else if (fraction >= 0.95) {
          // Reached only after the first branch has set the flag, because any frame at 0.95 or
          // more with the flag still clear takes the first branch; a frame at 0.96, for example,
          // cancels the last ~40 ms of the 1000 ms run and starts the inner bounce.
          valueAnimator.cancel();
          startLogoInner2();
        }
      }
    });
    valueAnimator.start();
  }

  private void startLogoOuter() {
    YoYo.with(Techniques.RubberBand)
        .duration(1000)
        .playOn(mLogoOuterIv);
  }

  private void startShowAppName() {
    YoYo.with(Techniques.FadeIn)
        .duration(1000)
        .playOn(mAppNameTv);
  }

  private void startLogoInner2() {
    YoYo.with(Techniques.Bounce)
        .duration(1000)
        .playOn(mLogoInnerIv);
  }

  private void finishActivity() {


    String isLogin =CacheUtils.readFile("isLogin");

    if (isLogin != null){
      if ("false".equals(isLogin)){

      }else if ("".equals(isLogin)){

      }
    }




    // The one-second delay is scheduled on the io scheduler and its emission is observed on the
    // main thread, where starting activities and calling finish are allowed.
    Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                                                                                             Observer<Long>() {
                                                                                               @Override
                                                                                               public void onComplete() {

                                                                                               }

                                                                                               @Override
                                                                                               public void onError(Throwable e) {

                                                                                               }

                                                                                               @Override public void onNext(Long aLong) {

                                                                                                 //判断是否第一次启动
                                                                                                 String isLaunched = CacheUtils.readFile("isLaunched");
                                                                                                 // Any value other than exactly "true", including a
                                                                                                 // missing entry, leads to StartActivity; for
                                                                                                 // example, null and "false" both go there.
                                                                                                 if ("true".equals(isLaunched)){
                                                                                                   startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                                                                                 }else{
                                                                                                   startActivity(new Intent(SplashActivity.this, StartActivity.class));
                                                                                                 }

                                                                                                 // No enter animation and a fade-out exit; it follows
                                                                                                 // startActivity so that it applies to this
                                                                                                 // transition.
                                                                                                 overridePendingTransition(0, android.R.anim.fade_out);
                                                                                                 finish();

                                                                                               }

                                                                                               @Override
                                                                                               public void onSubscribe(Disposable d) {
                                                                                                 // rxjava2 新增加的一个回调函数
                                                                                                 mTimerDisposable = d;
                                                                                                 // Covers a destroy that happened before the
                                                                                                 // subscription arrived, when onDestroy found no
                                                                                                 // disposable to cancel.
                                                                                                 if (isDestroyed()) {
                                                                                                   d.dispose();
                                                                                                 }
                                                                                               }
                                                                                             });



  }

  @Override public void initView() {

  }

  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("SplashActivity启动页");
    // Pairs with onPageEnd and onPause in onPause, so each visit is timed from resume to pause.
    MobclickAgent.onResume(this);
  }
  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("SplashActivity启动页");
    MobclickAgent.onPause(this);

  }

  @Override
  protected void onDestroy() {
    // Disposing stops a pending timer from launching the next screen and calling finish on a
    // destroyed activity.
    if (mTimerDisposable != null && !mTimerDisposable.isDisposed()) {
      mTimerDisposable.dispose();
    }
    super.onDestroy();
  }

  private void _GetDeviceInfo() {


    // Stores the id produced by DeviceUtil under "DeviceID"; this runs on every launch and
    // overwrites any earlier value.
    CacheUtils.writeFile("DeviceID", DeviceUtil.getUniquePsuedoID());
  }

  private void startLogoInner1() {

  }
}
