/*
 * Screen showing card-privilege details: a title bar with back and share actions, a content text,
 * a scrolling fragment and a bottom button. initView builds the title bar, subscribes content to
 * String events on RxBus, labels the button from the cached memberLevel, then pushes
 * ScrollTitleFragment with the intent's interestsNo. The share icon opens ShareDialogView, whose
 * choice comes back through onShareClick. Share results go to mShareCallbackListener, which
 * reports to this activity's fail and success callbacks. onDestroy disposes the RxBus
 * subscription.
 */
package com.talnora.jiangbei.function.card_description.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.smart_card.view.activity.SmartCardActivity;
import com.talnora.jiangbei.function.upgrade_level.view.fragment.ScrollTitleFragment;
import com.talnora.jiangbei.module.share.ShareDialogView;
import com.talnora.jiangbei.utils.RxBus;
import com.talnora.jiangbei.utils.ShareCallbackListener;
import com.talnora.jiangbei.utils.TitleBar;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class CardDescriptionActivity extends BaseActivity implements ShareDialogView.OnShareClickListener, ShareCallbackListener.ShareFailClickListener, ShareCallbackListener.ShareSuccessClickListener {

    @BindView(R.id.title_bar)
    TitleBar         titleBar;
    @BindView(R.id.tv_prilige_content)
    TextView         content;

    @BindView(R.id.rl_btn_optional)
    RelativeLayout btnOptional;
    @BindView(R.id.tv_optional)
    TextView         tv_optional;

    /**
     * Both are built at the end of initView, so the share action and onShareClick rely on initView
     * having run first.
     */
    ShareDialogView mShareDialog;
    ShareCallbackListener mShareCallbackListener;
    /**
     * Held so onDestroy can dispose it; it is assigned in initSubscribeText.
     */
    private Disposable textSubscription;
    @Override
    public View getLayoutId(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.card_description_activity, null);
    }

    @Override
    public void initView() {
        initTitleBar();
        //初始化订阅的内容
        initSubscribeText();
        //初始化按钮的名称
        initButton();

        // The fragment reads interestsNo from its arguments, taken from this activity's intent; a
        // missing extra passes null.
        ScrollTitleFragment scrollTitleFragment = new ScrollTitleFragment();
        Bundle arguments = new Bundle();
        arguments.putString("interestsNo", getIntent().getStringExtra("interestsNo"));
        scrollTitleFragment.setArguments(arguments);
        // The fragment fills the R.id.ll_content container through the base class's
        // mFragmentSwitch.
        mFragmentSwitch.pushContentFragment(scrollTitleFragment, R.id.ll_content);
        mShareDialog = new ShareDialogView(CardDescriptionActivity.this, this);
        // This activity is passed as both the fail and the success listener, so share outcomes
        // land in failClick and sucessClick.
        mShareCallbackListener = new ShareCallbackListener(CardDescriptionActivity.this, this, this);
    }

    private void initButton() {
        String stringExtra = getIntent().getStringExtra("productName");

        // The label and the click in btn_optional both test whether the cached memberLevel reads
        // exactly "1", so the two must change together; a missing cache entry takes the else
        // branch.
        if ("1".equals(CacheUtils.readFile("memberLevel")))
        {
            tv_optional.setText("去开通会员");
        }
        else
        {
            tv_optional.setText("去小呗智能卡包消费");
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick(R.id.rl_btn_optional)
    void btn_optional() {
        // When memberLevel is "1" the button closes this screen; otherwise it opens
        // SmartCardActivity and leaves this screen on the stack.
        if ("1".equals(CacheUtils.readFile("memberLevel")))
        {
            finish();
        }
        else
        {
            startActivity(new Intent(CardDescriptionActivity.this, SmartCardActivity.class));
        }
    }

    //监听订阅的内容
    private void initSubscribeText() {
        // Any String posted on RxBus while subscribed replaces the content text, whatever its
        // sender. Subscribing before the fragment is pushed means the subscriber is registered
        // before that fragment starts.
        textSubscription = RxBus.getInstance().subscribe(String.class, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                content.setText(s);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing stops RxBus from calling setText on this finished activity's views.
        textSubscription.dispose();
        super.onDestroy();
    }

    private void initTitleBar() {
        titleBar.setLeftImageResource(R.drawable.common_last);
        titleBar.setLeftText("");
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow pops the top fragment through mFragmentSwitch rather than calling
                // finish.
                mFragmentSwitch.popupTopFragmentController(activity);
            }
        });
        TextView centerTextView = new TextView(activity);
        centerTextView.setText("奖呗铂金会员卡详解");
        centerTextView.setTextSize(16);
        centerTextView.setTextColor(Color.parseColor("#E5D0AB"));

        //加粗
        TextPaint tp = centerTextView.getPaint();
        tp.setFakeBoldText(true);

        centerTextView.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(centerTextView);
        // Opening the dialog is the only step here; the chosen platform arrives later as the code
        // in onShareClick.
        titleBar.addAction(new TitleBar.ImageAction(R.drawable.service_share) {
            @Override
            public void performAction(View v) {
                mShareDialog.show();
            }
        });
        // A fully transparent divider hides the title bar's separator line.
        titleBar.setDividerColor(Color.parseColor("#00000000"));//分割线
        titleBar.setImmersive(true);
    }

    @Override
    public void onShareClick(int code) {
        // Codes 1, 2 and 3 share the same link, title, description and launcher-icon thumbnail and
        // differ only in the target platform: WEIXIN, WEIXIN_CIRCLE and SINA. Any other code
        // shares nothing.
        switch (code) {
            case 1:
                UMWeb web = new UMWeb("https://share.example/dist/#/groupDetail?");
                web.setTitle("全新的视觉体验，“零距离”接触");//标题
                web.setDescription("全新AI技术，带您走进不一样的感官世界，领略不一样的衣食住行。");//描述
                UMImage thumb = new UMImage(this, R.mipmap.ic_launcher);
                web.setThumb(thumb);  //缩略图
                new ShareAction(this)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(mShareCallbackListener)
                        .share();
                break;
            case 2:
                UMWeb web1 = new UMWeb("https://share.example/dist/#/groupDetail?");
                web1.setTitle("全新的视觉体验，“零距离”接触");//标题
                web1.setDescription("全新AI技术，带您走进不一样的感官世界，领略不一样的衣食住行。");//描述
                UMImage thumb1 = new UMImage(this, R.mipmap.ic_launcher);
                web1.setThumb(thumb1);  //缩略图
                new ShareAction(this)
                        .withMedia(web1)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(mShareCallbackListener)
                        .share();
                break;
            case 3:
                UMWeb web2 = new UMWeb("https://share.example/dist/#/groupDetail?");
                web2.setTitle("全新的视觉体验，“零距离”接触");//标题
                web2.setDescription("全新AI技术，带您走进不一样的感官世界，领略不一样的衣食住行。");//描述
                UMImage thumb2 = new UMImage(this, R.mipmap.ic_launcher);
                web2.setThumb(thumb2);  //缩略图
                new ShareAction(this)
                        .withMedia(web2)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(mShareCallbackListener)
                        .share();
                break;
        }
    }

    @Override
    public void failClick() {

    }

    @Override
    public void sucessClick() {

    }
}
