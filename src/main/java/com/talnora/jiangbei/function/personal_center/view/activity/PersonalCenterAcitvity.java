/*
 * Personal center screen. initView fills the header from cached member data: credit score, level
 * name, expiry date and avatar. onResume posts the cached member number to the presenter on every
 * resume, and onFindInfoCallback updates only the card name from a successful reply. Taps route to
 * orders, sign-in, points mall, card list, settings, smart card, a customer-service web page, or
 * close the screen.
 */
package com.talnora.jiangbei.function.personal_center.view.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.card_list.view.activity.CardListActivity;
import com.talnora.jiangbei.function.integral_mall.view.activity.IntegralMallActivity;
import com.talnora.jiangbei.function.main.entity.FindUserInfoResponse;
import com.talnora.jiangbei.function.order_list.view.activity.OrderListActivity;
import com.talnora.jiangbei.function.personal_center.model.PersonalCenterModel;
import com.talnora.jiangbei.function.personal_center.presenter.PersonalCenterPersenter;
import com.talnora.jiangbei.function.sign_in.view.activity.SignInActivity;
import com.talnora.jiangbei.function.smart_card.view.activity.SmartCardActivity;
import com.talnora.jiangbei.function.webview.view.WebviewActivityPortrait;
import com.talnora.jiangbei.utils.DateUtil;
import com.talnora.jiangbei.utils.StringUtils;
import com.talnora.jiangbei.utils.weight.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PersonalCenterAcitvity extends BaseActivity<PersonalCenterPersenter, PersonalCenterModel> {

    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.rl_close)
    RelativeLayout rl_close;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    @BindView(R.id.tv_smart_card)
    TextView tvSmartCard;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_jf)
    TextView mTvjf;
    @BindView(R.id.tvIntegral)
    TextView tvIntegral;
    @BindView(R.id.sb_pro)
    SeekBar sbPro;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_memberLevel)
    TextView tvMemberLevel;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_upgrade)
    TextView tv_upgrade;
    @BindView(R.id.tv_wise_clothes)
    TextView mWiseCloth;
    @BindView(R.id.tv_single)
    TextView tv_single;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.personal_activity, null);
    }

    @Override
    public void initView() {
        // Sets the cached network flag to "1", the value the presenters' connectivity checks
        // require before sending requests.
        CacheUtils.writeFile("network", "1");

        // The same cached credit score feeds both the progress bar and the text label below.
        sbPro.setProgress(StringUtils.isEmptyZero(CacheUtils.readFile("creditScore")));
        // The bar is display-only: it is disabled, unselected, unfocusable and unclickable, so the
        // user cannot drag it.
        sbPro.setEnabled(false);
        sbPro.setSelected(false);
        sbPro.setFocusable(false);
        sbPro.setClickable(false);

        tvCardName.setText(CacheUtils.readFile("memberLevelName"));

        mTvjf.setText("信用积分" + StringUtils.isEmptyZero(CacheUtils.readFile("creditScore")));

        tvMemberLevel.setText(CacheUtils.readFile("memberLevelName"));
        // The expiry date is cached as stored and formatted by DateUtil only for display.
        tvTime.setText(DateUtil.getStrTime(CacheUtils.readFile("membershipExpireDate")));
        // The avatar is cached under a key equal to the user's phone number. So the phone is read
        // first and then used as the key. If that lookup is empty, the default drawable is loaded
        // instead, and both paths crop to a circle.
        if (!"".equals(CacheUtils.readFile(CacheUtils.readFile("phone"))) && CacheUtils.readFile(CacheUtils.readFile("phone")) != null) {
            Glide.with(this).load(CacheUtils.readFile(CacheUtils.readFile("phone")))
                    .centerCrop()
                    .transform(new GlideCircleTransform(this))
                    .into(image);
        } else {
            Glide.with(this).load(R.drawable.message_order_d)
                    .centerCrop()
                    .transform(new GlideCircleTransform(this))
                    .into(image);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The body is rebuilt on each resume from whatever member number is cached at that moment.
        Map<String, Object> params = new HashMap<>();
        params.put("memberNo", CacheUtils.readFile("memberNo"));
        RequestBody aBody = RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(params));

        // Because this runs on every resume, returning from any screen opened here triggers a
        // fresh member lookup.
        mPresenter.onFindInfo(aBody);

    }

    //查询用户信息回调
    public void onFindInfoCallback(BaseResponse<FindUserInfoResponse> response) {
        // A non-"000" code, missing content or a missing level name all leave the cached name set
        // in initView.
        if ("000".equals(response.getCode())) {
            if (response.getContent() != null && response.getContent().getMemberLevelName() != null) {
                tvCardName.setText(response.getContent().getMemberLevelName());
            }

        }
    }


    /**
     * One handler serves all eight clickable views and switches on the clicked id.
     */
    @OnClick({R.id.tv_upgrade, R.id.rl_close, R.id.tv_setting, R.id.tv_custom, R.id.tv_smart_card, R.id.tvIntegral, R.id.tv_wise_clothes,R.id.tv_single})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_wise_clothes:
                startActivity(new Intent(this, OrderListActivity.class));
                break;
            case R.id.tv_single:
                startActivity(new Intent(this, SignInActivity.class));

                break;
            case R.id.tvIntegral:
                startActivity(new Intent(this, IntegralMallActivity.class));
                break;
            case R.id.tv_upgrade:
                startActivity(new Intent(activity, CardListActivity.class));
                break;
            // This case only closes the screen and starts nothing.
            case R.id.rl_close:
                finish();
                break;
            case R.id.tv_custom:

                // Customer service opens as a web page in the portrait web view rather than as a
                // native screen.
                WebviewActivityPortrait.onStartWebView(activity, "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID", 1, true);
                break;
            case R.id.tv_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.tv_smart_card:
                startActivity(new Intent(this, SmartCardActivity.class));
                break;
        }
    }


}
