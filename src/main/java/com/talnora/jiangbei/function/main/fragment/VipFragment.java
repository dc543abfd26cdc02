/*
 * Home screen fragment: it sets up the title bar, embeds a privilege list and the flipping card of
 * RotateFragment as child fragments, and on each resume requests card details so the member level
 * can be cached. The title bar's left button leads to TestActivity or LoginActivity depending on
 * the cached login flag, and its message icon opens messages after a login check. Presenter
 * results arrive through messageUnreadCallback, which changes the title bar's image action, and
 * onUpgradeVipCallback, which opens the card choice screen at a position worked out from the
 * member level.
 */
package com.talnora.jiangbei.function.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.card_list.view.activity.CardListActivity;
import com.talnora.jiangbei.function.card_optional.entity.OptionalResponse;
import com.talnora.jiangbei.function.card_optional.view.activity.CardOptionalActivity;
import com.talnora.jiangbei.function.login.activity.LoginActivity;
import com.talnora.jiangbei.function.main.contract.Contract;
import com.talnora.jiangbei.function.main.entity.GradeResponse;
import com.talnora.jiangbei.function.main.model.VipModel;
import com.talnora.jiangbei.function.main.presenter.VipPresenter;
import com.talnora.jiangbei.function.message.activity.MessageActivity;
import com.talnora.jiangbei.function.message.entity.MessageRes;
import com.talnora.jiangbei.function.test.TestActivity;
import com.talnora.jiangbei.function.webview.view.WebviewActivityPortrait;
import com.talnora.jiangbei.module.privilege.fragment.PrivilegeFragmentTODO;
import com.talnora.jiangbei.utils.LocationUtil;
import com.talnora.jiangbei.utils.TitleBar;
import com.talnora.jiangbei.utils.ToastUtil;
import com.talnora.jiangbei.utils.UserCheck;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 首页模块
 */
public class VipFragment extends BaseFragment<VipPresenter, VipModel> implements Contract.IView {


    /**
     * overturn is the container that receives RotateFragment in initView.
     */
    @BindView(R.id.rl_overturn_bg)
    RelativeLayout overturn;
    @BindView(R.id.item_card_bag2)
    LinearLayout custom;
    @BindView(R.id.title_bar)
    TitleBar titleBar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected View getLayoutId(LayoutInflater context, ViewGroup viewgroup) {
        return context.inflate(R.layout.vip_fragment, null);
    }

    @Override
    protected void initView(View view) {
        initTitleBar();
        // Both children go into containers inside this fragment's own layout, using the switch
        // held by the base class.
        mFragmentSwitch.pushContentFragment(PrivilegeFragmentTODO.newInstance(4), R.id.fg_content2);
        mFragmentSwitch.pushContentFragment(new RotateFragment(), R.id.rl_overturn_bg);
    }

    @Override
    public void onResume() {
        super.onResume();
        onGetMemberLevel();

    }

    private void onCheckMeg() {
        // Only a null cached number skips the request; an empty string is still sent.
        if (CacheUtils.readFile("memberNo") != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("memberNo", CacheUtils.readFile("memberNo"));
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
            mPresenter.messageUnread(body);
        }


    }

    /**
     * 消息检查回调
     *
     * @param bsm
     */
    public void messageUnreadCallback(BaseResponse<MessageRes> bsm) {
        if ("000".equals(bsm.getCode())) {
            TitleBar.Action action = new TitleBar.ImageAction(R.drawable.nav_message) {
                @Override
                public void performAction(View view) {
                    if (UserCheck.isLogin(activity)) {
                        startActivity(new Intent(activity, MessageActivity.class));
                    }

                }
            };
            TitleBar.Action action2 = new TitleBar.ImageAction(R.drawable.nav_my) {
                @Override
                public void performAction(View view) {
                    if (UserCheck.isLogin(activity)) {
                        startActivity(new Intent(activity, MessageActivity.class));
                    }

                }
            };
            // When the content prints as "true" the title bar gains the nav_my image, otherwise
            // the nav_message image; both actions open MessageActivity after the login check.
            if ("true".equals(bsm.getContent().toString())) {
                titleBar.addAction(action2);
                titleBar.removeAction(action);
            } else {
                titleBar.addAction(action);
                titleBar.removeAction(action2);
            }

        }

    }

    /**
     * 获取会员级别
     */
    private void onGetMemberLevel() {
        Map<String, Object> params = new HashMap<>();
        // Sent on every resume, even when no member number is cached.
        params.put("memberNo", CacheUtils.readFile("memberNo"));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
        mPresenter.onCardDetails(body);


    }

    /**
     * 会员信息
     *
     * @param bsm
     */
    public void onCardDetailsCallBack(BaseResponse<OptionalResponse> bsm) {
        if ("000".equals(bsm.getCode())) {
            // The level is kept under memberLevel; a failed response leaves any older cached value
            // as it is.
            CacheUtils.writeFile("memberLevel", bsm.getContent().getMemberLevel());
        }
    }


    @OnClick(R.id.item_card_bag2)
    void callCustom() {
        // Opens the customer-service chat page in the portrait web view.
        WebviewActivityPortrait.onStartWebView(activity, "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID", 1, true);
    }


    @OnClick(R.id.item_card_bag)
    void card_bag() {
        // The card list opens only when UserCheck.isLogin passes.
        if (UserCheck.isLogin(activity)) {
            startActivity(new Intent(activity, CardListActivity.class));
        }
    }

    /**
     * 会员升级回调
     *
     * @param bsm
     */
    public void onUpgradeVipCallback(BaseResponse<GradeResponse> bsm) {
        // A member already at the top level gets a toast and no screen is opened.
        if (bsm.getContent().isMaxLevel()) {
            ToastUtil.showToast(activity, "您当前是最高等级，只能续费了");
            return;
        } else {
            // The position is the level minus 2, e.g. level "3" gives "1"; a non-numeric level
            // makes Integer.valueOf throw NumberFormatException.
            String position = String.valueOf(Integer.valueOf(bsm.getContent().getLevel()) - 2);
            Intent intent = new Intent(activity, CardOptionalActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("position", position);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }


    /**
     * 初始化Titlebar事件
     */
    private void initTitleBar() {
        titleBar.setLeftImageResource(R.drawable.nav_my);
        titleBar.setLeftText("");
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same login rule as RotateFragment: null, empty or "false" mean logged out and go
                // straight to LoginActivity.
                String isLogin = CacheUtils.readFile("isLogin");
                Boolean b = isLogin == null || "false".equals(isLogin) || "".equals(isLogin) ? false : true;
                if ("true".equals(String.valueOf(b))) {
                    //判断是否已登入过
                    if (UserCheck.isLogin(activity)) {
                        startActivity(new Intent(activity,TestActivity.class));
                    }
                }else {
                    startActivity(new Intent(activity,LoginActivity.class));
                }
            }
        });

        // A bold text view replaces the plain title so its colour and weight can be set.
        TextView tv = new TextView(activity);
        tv.setText("奖呗");
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#E5D0AB"));
        tv.getPaint().setFakeBoldText(true);
        tv.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(tv);
        TitleBar.Action action = new TitleBar.ImageAction(R.drawable.nav_message) {
            @Override
            public void performAction(View view) {
                if (UserCheck.isLogin(activity)) {
                    startActivity(new Intent(activity, MessageActivity.class));
                }

            }
        };
        titleBar.addAction(action);
        // The divider colour has zero alpha, so no divider line is drawn.
        titleBar.setDividerColor(Color.parseColor("#00000000"));

        // 沉浸模式
        titleBar.setImmersive(true);
    }

    /**
     * 获取定位信息
     */
    private void onRequestLoc() {
        // Passes the fragment's activity to the location helper and starts a location request.
        LocationUtil.getInstance(activity).onRequestLoca();
    }


}
