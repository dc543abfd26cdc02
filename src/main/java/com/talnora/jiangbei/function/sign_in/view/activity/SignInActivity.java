/*
 * Drives a daily sign-in screen: a figure view is placed at the spot for the member's consecutive
 * sign-in count, a tap asks the presenter to sign in, and on success the figure is animated to the
 * next spot before a result dialog opens. The member number is read from the file cache, and the
 * presenter answers through the Contract.IView callbacks numSignedDay, getSignResult,
 * onSetBannerView and isBannerItemExpired. The shared path field links these steps: numSignedDay
 * rebuilds it for day plus one, and startAnimatorPath plays it. When the animation ends, the day
 * count is requested again so the next path is ready. A banner of advertisements is filled
 * separately, starting from onCreate.
 */
package com.talnora.jiangbei.function.sign_in.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.sign_in.contract.Contract;
import com.talnora.jiangbei.function.sign_in.model.SelectionIsExpiredResp;
import com.talnora.jiangbei.function.sign_in.model.SelectionModel;
import com.talnora.jiangbei.function.sign_in.model.SignInModel;
import com.talnora.jiangbei.function.sign_in.model.SignInResponse;
import com.talnora.jiangbei.function.sign_in.model.SignInResultModel;
import com.talnora.jiangbei.function.sign_in.model.SubSelectionModel;
import com.talnora.jiangbei.function.sign_in.presenter.SignInPresenter;
import com.talnora.jiangbei.function.sign_in.view.animatorPath.AnimatorPath;
import com.talnora.jiangbei.function.sign_in.view.animatorPath.PathEvaluator;
import com.talnora.jiangbei.function.sign_in.view.animatorPath.PathPoint;
import com.talnora.jiangbei.function.webview.view.WebviewActivityPortrait;
import com.talnora.jiangbei.utils.RoundCornersTransformation;
import com.talnora.jiangbei.utils.ToastUtil;
import com.talnora.jiangbei.utils.pop.SignInDialog;
import com.bumptech.glide.Glide;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 签到页
 */
public class SignInActivity extends BaseActivity<SignInPresenter, SignInModel> implements Contract.IView {
    @BindView(R.id.sign_in_banner)
    Banner banner;
    /**
     * Picture URLs and names taken from the banner response. Both lists are only appended to, so
     * each successful onSetBannerView call adds to whatever earlier calls left.
     */
    List<String> images = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    /**
     * Raw banner entries, kept so onGotoWebOrNative can look up jump data by the same position
     * that indexes images.
     */
    List<SubSelectionModel> bannerlist;
    RoundCornersTransformation.CornerType type;

    @BindView(R.id.rl_sign_bg)
    RelativeLayout signBg;
    @BindView(R.id.rl_sign_thing)
    RelativeLayout sign;
    @BindView(R.id.sign_body_thing)
    GifImageView body;
    // 签到反馈
    String strSuccessResult;
    // banner所连接出去的后台管理页面的参数
    String strLink;
    /**
     * Points of the figure's next move, rebuilt by setPath and read by startAnimatorPath.
     */
    public AnimatorPath path = new AnimatorPath();

    @Override
    public void initView() {
        // memberNo is read once here and captured by the click listener, so taps do not see a
        // cached value that changes after initView; the animation end handler reads it afresh.
        String memberNo = CacheUtils.readFile("memberNo");
        // The answer arrives in numSignedDay, which positions the figure and prepares the path
        // that the tap below will play.
        mPresenter.onRequestSignedDay(memberNo);
        sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onSign(memberNo);
            }
        });
    }


    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.layout_sign_in, null);
    }

    /**
     * 获取已签到天数
     *
     * @param response
     */
    @Override
    public void numSignedDay(SignInResponse response) {
        // Any code other than "000" leaves the figure, background and path as they were.
        if ("000".equals(response.getCode())) {
            int day = response.getContent().getContinuousCheckInDays();
            // The count is cached as text under the key "day".
            CacheUtils.writeFile("day", day + "");
            initSignDays(day);
            setSignBg(day);
            // The path is built for the following day because it is the move a successful sign-in
            // will play: with day 2 the figure sits at (220, 0) dp, and setPath(3) runs from there
            // to (200, -85) dp, the spot that initSignDays(3) uses.
            setPath(day + 1);
        }
    }

    public void setSignBg(int day) {
        // Days 3 and 4 show sign_run1 over their background, and the other days from 0 to 7 show
        // sign_run2. Values outside 0 to 7 change nothing.
        switch (day) {
            case 0:
                // 首次签到
                Drawable drawable0 = getResources().getDrawable(R.drawable.sign_0);
                signBg.setBackground(drawable0);
                //背景动画
                body.setImageResource(R.drawable.sign_run2);
                break;
            case 1:
                // 当前签到 第1天
                Drawable drawable1 = getResources().getDrawable(R.drawable.sign_1);
                signBg.setBackground(drawable1);
                //背景动画
                body.setImageResource(R.drawable.sign_run2);
                break;
            case 2:
                // 当前签到 第2天
                Drawable drawable2 = getResources().getDrawable(R.drawable.sign_2);
                signBg.setBackground(drawable2);
                //背景动画
                body.setImageResource(R.drawable.sign_run2);
                break;
            case 3:
                // 当前签到 第3天
                Drawable drawable3 = getResources().getDrawable(R.drawable.sign_3);
                signBg.setBackground(drawable3);
                //背景动画
                body.setImageResource(R.drawable.sign_run1);
                break;
            case 4:
                // 当前签到 第4天
                Drawable drawable4 = getResources().getDrawable(R.drawable.sign_4);
                signBg.setBackground(drawable4);
                //背景动画
                body.setImageResource(R.drawable.sign_run1);
                break;
            case 5:
                // 当前签到 第5天
                Drawable drawable5 = getResources().getDrawable(R.drawable.sign_5);
                signBg.setBackground(drawable5);
                //背景动画
                body.setImageResource(R.drawable.sign_run2);
                break;
            case 6:
                // 当前签到 第6天
                Drawable drawable6 = getResources().getDrawable(R.drawable.sign_6);
                signBg.setBackground(drawable6);
                //背景动画
                body.setImageResource(R.drawable.sign_run2);
                break;
            case 7:
                // 当前签到 第7天
                Drawable drawable7 = getResources().getDrawable(R.drawable.sign_7);
                signBg.setBackground(drawable7);
                //背景动画
                body.setImageResource(R.drawable.sign_run2);
                break;
            default:
                break;
        }
    }

    /**
     * 签到反馈
     *
     * @param model
     */
    @Override
    public void getSignResult(SignInResultModel model) {
        // Code "000" keeps the server message for the dialog shown when the animation ends. "008"
        // only shows the server's description, and other codes are ignored.
        switch (model.getCode()) {
            case "000":
                strSuccessResult = model.getContent();
                // The animator drives the activity's "fab" property, which resolves to setFab, so
                // that method name must stay in step with this string.
                startAnimatorPath(sign, "fab", path);
                break;
            case "008":
                ToastUtil.showToast(this, model.getDesc());
                break;
        }
    }

    @OnClick(R.id.lin_sign_back)
    void onBack() {
        finish();
    }

    // 小人运动轨迹
    public void setPath(int day) {
        // Each case starts at the spot initSignDays gives for day minus one and ends at its spot
        // for day. After the animation, the re-requested count therefore places the figure where
        // it already stopped. Coordinates are in dp relative to the figure's laid-out position,
        // and negative y moves up. Values outside 1 to 8 leave the previous points untouched.
        switch (day) {
            case 1:
                path.reset();
                path.moveTo(dip2px(0), dip2px(0));
                path.lineTo(dip2px(120), dip2px(0));
                break;
            case 2:
                path.reset();
                path.moveTo(dip2px(120), dip2px(0));
                path.lineTo(dip2px(220), dip2px(0));
                break;
            case 3:
                path.reset();
                path.moveTo(dip2px(220), dip2px(0));
                // The last pair, (200, -85) dp, is where the curve ends, matching initSignDays(3);
                // this carries the figure from the bottom row to the row above.
                path.secondBesselCurveTo(dip2px(330), dip2px(-100), dip2px(200), dip2px(-85));
                break;
            case 4:
                path.reset();
                path.moveTo(dip2px(200), dip2px(-85));
                path.lineTo(dip2px(110), dip2px(-85));
                break;
            case 5:
                path.reset();
                path.moveTo(dip2px(110), dip2px(-85));
                path.lineTo(dip2px(10), dip2px(-85));
                path.secondBesselCurveTo(dip2px(-30), dip2px(-190), dip2px(30), dip2px(-175));
                break;
            case 6:
                path.reset();
                path.moveTo(dip2px(30), dip2px(-175));
                path.lineTo(dip2px(10), dip2px(-175));
                path.lineTo(dip2px(120), dip2px(-175));
                break;
            case 7:
                path.reset();
                path.moveTo(dip2px(120), dip2px(-175));
                path.lineTo(dip2px(260), dip2px(-175));
                break;
            // Follows a count of 7: the figure returns to the origin and then takes the first-day
            // step, ending at (120, 0) dp, where initSignDays(1) puts it.
            case 8:
                path.reset();
                path.moveTo(dip2px(260), dip2px(-175));
                path.lineTo(dip2px(0), dip2px(0));
                path.moveTo(dip2px(0), dip2px(0));
                path.lineTo(dip2px(120), dip2px(0));
                break;
        }
    }

    // 初始化已签到天数
    public void initSignDays(int day) {
        // Jumps the figure straight to the spot for a count from 0 to 7 without animation; other
        // counts leave it where it is.
        switch (day) {
            case 0:
                setFab(new PathPoint(PathPoint.MOVE, dip2px(0), dip2px(0)));
                break;
            case 1:
                setFab(new PathPoint(PathPoint.MOVE, dip2px(120), dip2px(0)));
                break;
            case 2:
                setFab(new PathPoint(PathPoint.MOVE, dip2px(220), dip2px(0)));
                break;
            case 3:
                setFab(new PathPoint(PathPoint.MOVE, dip2px(200), dip2px(-85)));
                break;
            case 4:
                setFab(new PathPoint(PathPoint.MOVE, dip2px(110), dip2px(-85)));
                break;
            case 5:
                setFab(new PathPoint(PathPoint.MOVE, dip2px(30), dip2px(-175)));
                break;
            case 6:
                setFab(new PathPoint(PathPoint.MOVE, dip2px(120), dip2px(-175)));
                break;
            case 7:
                setFab(new PathPoint(PathPoint.MOVE, dip2px(260), dip2px(-175)));
                break;
        }
    }

    // Setter for PathPoint
    public void setFab(PathPoint newLoc) {
        // The values are translations in pixels from the view's laid-out position, so points must
        // already be converted with dip2px.
        sign.setTranslationX(newLoc.mX);
        sign.setTranslationY(newLoc.mY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mPresenter is used right after the superclass call, so it must be set up by then.
        super.onCreate(savedInstanceState);
        //获取banner的数据内容
        mPresenter.onLoadBannerInfo();
    }

    @Override
    public void onSetBannerView(SelectionModel model) {
        if ("000".equals(model.getCode())) {
            bannerlist = model.getContent();
            // A null content list becomes empty, so the loop below and later lookups by position
            // do not hit null.
            if (bannerlist == null) {
                bannerlist = new ArrayList<>();
            }
            for (SubSelectionModel subSelectionModel : bannerlist) {
                images.add(subSelectionModel.getPicUrl());
                titles.add(subSelectionModel.getAdvertisementName());
            }
            renderBanners(images, titles);
        }
    }

    @OnClick(R.id.titleRule)
    void onRule() {
        String url = "https://agree.sample-site.example/agreement/dist/signrules.html";
        WebviewActivityPortrait.onStartWebView(activity, url);
    }

    @OnClick(R.id.rl_to_integral)
    void jfOnClick() {
        ToastUtil.showToast(activity, "敬请期待...");
    }

    @OnClick(R.id.rl_to_coupon)
    void scOnClick() {
        ToastUtil.showToast(activity, "敬请期待...");
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * 展示banner图
     *
     * @param images
     * @param titles
     */
    public void renderBanners(List<String> images, List<String> titles) {
        // images must stay in the same order as bannerlist, so that a banner position maps to the
        // matching entry.
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new _GlideImageLoader());
        //设置banner的动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置图片的标题，所有图片都设置一个标题
        banner.setBannerTitles(Collections.singletonList(""));
        banner.isAutoPlay(true);
        //设置自动轮播时间间隔
        banner.setDelayTime(3000);
        //设置头标所在位置
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //设置图片集合
        banner.setImages(images);
        //屏蔽banner点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        banner.start();
    }

    /**
     * 加载图片
     */
    class _GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object o, ImageView imageView) {
            // Each image is requested twice into the same view, first unmodified and then with its
            // top corners rounded by 10 dp converted to pixels.
            Glide.with(context).load(o).into(imageView);
            RoundCornersTransformation transformation = new RoundCornersTransformation(SignInActivity.this, dip2px(10), type.TOP);
            Glide.with(context).load(o)
                    .bitmapTransform(transformation).into(imageView);
        }
    }

    /**
     * banner跳转
     *
     * @param position
     */
    public void onGotoWebOrNative(int position) {
        //根据isInsideJump的值确定跳转类型
        String jump;
        // Requires onSetBannerView to have stored bannerlist and position to be within it. "1"
        // selects the web branch, "2" the native branch, and anything else does nothing.
        switch (bannerlist.get(position).getIsInsideJump()) {
            case "1":
                jump = "webview";
                break;
            case "2":
                jump = "native";
                break;
            default:
                jump = null;
                break;
        }
        if ("webview".equals(jump)) {
            //走h5页面 发接口验证该h5页面是否被下架；
            String id = bannerlist.get(position).getAdvertisementNo();
            // The link is kept in strLink while the presenter checks the advertisement number; the
            // answer comes back through isBannerItemExpired.
            strLink = bannerlist.get(position).getLink();
            mPresenter.isHomeSelectionExpired(id);
        } else if ("native".equals(jump) && bannerlist.get(position).getJumpId() == null) {
            return;
        }
    }

    /**
     * 判断banner的跳转链接是否被后台过期处理掉
     *
     * @param resp
     */
    @Override
    public void isBannerItemExpired(SelectionIsExpiredResp resp) {
        // "1" means the item is still live and does nothing here, "2" tells the user it has
        // expired, and other values are ignored.
        switch (resp.getContent()) {
            case "1":
                // 并没有过期
                break;
            case "2":
                // 后台被过期处理了
                ToastUtil.showToast(this, "此产品已过期，敬请期待新品上线");
                break;
        }
    }

    private int dip2px(float dpValue) {
        // densityDpi divided by 160 gives the scale, so at 480 dpi 120 dp becomes 360 px. The cast
        // truncates toward zero: -85 dp at 420 dpi gives -223.125, stored as -223 px.
        float scale = getResources().getDisplayMetrics().densityDpi / 160.0F;
        return (int) (dpValue * scale);
    }

    private void startAnimatorPath(View object, String property, AnimatorPath path) {
        // The activity is the animation target, not the view argument; each animated value reaches
        // setFab, which moves sign.
        ObjectAnimator anim = ObjectAnimator.ofObject(this, property, new PathEvaluator(), path.getPoints().toArray());
        anim.setInterpolator(new DecelerateInterpolator());
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs once the 1500 ms animation finishes, and also if it is cancelled. It shows
                // strSuccessResult, then asks for the day count again so numSignedDay snaps the
                // figure to its new spot and builds the next path.
                SignInDialog dialog = new SignInDialog(SignInActivity.this, strSuccessResult);
                dialog.show();
                String memberNo = CacheUtils.readFile("memberNo");
                mPresenter.onRequestSignedDay(memberNo);
            }
        });
        anim.setDuration(1500);
        anim.start();
    }
}
