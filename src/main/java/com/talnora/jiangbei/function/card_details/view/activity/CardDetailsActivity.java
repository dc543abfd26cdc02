/*
 * Runs the card details screen as a chain of four requests, each started from the previous
 * response. initView reads the list position and level from the intent and requests the member's
 * card list. renderCardListView takes productNo from the item at that position and requests the
 * card details, and onCardDetailsCallBack shows a RenewFragment and requests the level's optional
 * interests. onOptionalInterestCallBack filters those interests, shows a PrivilegeOptionalFragment
 * and submits a purchase, and onBuyCallback acts on the result code. productNo and openState are
 * shared along the chain, and memberNo is read from CacheUtils for each request.
 */
package com.talnora.jiangbei.function.card_details.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.card_details.contract.Contract;
import com.talnora.jiangbei.function.card_details.model.CardDetailsModel;
import com.talnora.jiangbei.function.card_details.presenter.CardDetailsPresenter;
import com.talnora.jiangbei.function.card_details.view.fragment.RenewFragment;
import com.talnora.jiangbei.function.card_list.entity.CardListRes;
import com.talnora.jiangbei.function.card_optional.entity.GroupItemResponse;
import com.talnora.jiangbei.function.card_optional.entity.OptionalInterestsResponse;
import com.talnora.jiangbei.function.card_optional.entity.OptionalResponse;
import com.talnora.jiangbei.function.card_optional.entity.SubItemResponse;
import com.talnora.jiangbei.function.personal_center.view.activity.WXBindPhoneActivity;
import com.talnora.jiangbei.function.webview.view.WebviewActivityPortrait;
import com.talnora.jiangbei.module.buy.entity.BuyResponse;
import com.talnora.jiangbei.module.privilege.fragment.PrivilegeOptionalFragment;
import com.talnora.jiangbei.utils.TitleBar;
import com.talnora.jiangbei.utils.ToastUtil;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CardDetailsActivity extends BaseActivity<CardDetailsPresenter, CardDetailsModel> implements Contract.IView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    PrivilegeOptionalFragment privilegeOptionalFragment;

    /**
     * Index into the card list returned by the server, parsed from the "position" extra; it picks
     * which card's productNo is used.
     */
    int position = 0;
    /**
     * Set in renderCardListView and empty until the card list arrives. It is then sent both to
     * RenewFragment and in the purchase request.
     */
    String productNo = "";
    /**
     * The "level" intent extra, cached under "cardLevel" and passed to RenewFragment.
     */
    String openState = "";

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.upgrade_level_activity, null);
    }

    @Override
    public void initView() {
        initTitleBar();
        initBackgroundColor();
        // Integer.valueOf throws NumberFormatException if the extra is missing or not a number:
        // "2" gives 2, but "" fails.
        position = Integer.valueOf(getIntent().getStringExtra("position"));
        openState = getIntent().getStringExtra("level");

        CacheUtils.writeFile("cardLevel", openState);
        Map<String, String> map = new HashMap<>();
        map.put("memberNo", CacheUtils.readFile("memberNo"));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        mPresenter.onCardList(body);
    }

    public void renderCardListView(BaseResponse<List<CardListRes>> bean) {
        // "000" is the success code checked in each callback here; any other code shows the
        // server's desc text instead.
        if ("000".equals(bean.getCode())) {
            // get(position) throws IndexOutOfBoundsException when the list has no item at that
            // index, for example position 3 with only two cards.
            productNo = bean.getContent().get(position).getProductNo();
            Map<String, String> map = new HashMap<>();
            map.put("memberNo", CacheUtils.readFile("memberNo"));
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
            mPresenter.onCardDetails(body);
        } else {
            ToastUtil.showToast(activity, bean.getDesc());
        }
    }

    //这里是卡等级详情的数据回调
    @Override
    public void onCardDetailsCallBack(BaseResponse<OptionalResponse> bean) {
        if ("000".equals(bean.getCode())) {
            RenewFragment renewFragment = new RenewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("name", bean.getContent().getMemberLevelName());
            bundle.putString("productNo", productNo);
            bundle.putString("memberLevel", bean.getContent().getMemberLevel());
            bundle.putString("level", openState);
            renewFragment.setArguments(bundle);
            // The renewal fragment goes into fg_content1, and the interests fragment pushed later
            // goes into fg_content2.
            mFragmentSwitch.pushContentFragment(renewFragment, R.id.fg_content1);
            Map<String, Object> params2 = new HashMap<>();
            params2.put("memberNo", CacheUtils.readFile("memberNo"));
            // The level taken from the details response, not the one from the intent, selects
            // which optional interests are fetched.
            params2.put("level", bean.getContent().getMemberLevel());
            RequestBody body2 = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params2));
            mPresenter.onOptionalInterests(body2);
        } else {
            ToastUtil.showToast(this, bean.getDesc());
        }
    }

    public void onOptionalInterestCallBack(BaseResponse<OptionalInterestsResponse> bean) {
        if (("000").equals(bean.getCode())) {
            // Drop unchecked interests and empty groups, mark the checked ones as "2"
            for (int i = 0; i < bean.getContent().getInterestsTypeInfos().size(); i++) {
                for (int j = 0; j < bean.getContent().getInterestsTypeInfos().get(i).getInterestsInfos().size(); j++) {
                    switch ((bean.getContent().getInterestsTypeInfos().get(i).getInterestsInfos().get(j)).getChecked()) {
                        case "0":
                            bean.getContent().getInterestsTypeInfos().get(i).getInterestsInfos().remove(j);
                            j--;
                            break;
                        case "1":
                            bean.getContent().getInterestsTypeInfos().get(i).getInterestsInfos().get(j).setChecked("2");
                            break;
                    }
                }

                if (bean.getContent().getInterestsTypeInfos().get(i).getInterestsInfos().size() == 0) {
                    bean.getContent().getInterestsTypeInfos().remove(i);
                    // In the same way, i-- keeps the next group, which has moved into slot i, from
                    // being skipped.
                    i--;
                }
            }

            privilegeOptionalFragment = new PrivilegeOptionalFragment(3, bean, new PrivilegeOptionalFragment.onPrivilegeCallBack() {
                @Override
                public void call() {

                }
            });
            mFragmentSwitch.pushContentFragment(privilegeOptionalFragment, R.id.fg_content2);
            // Runs after the filtering, so the purchase lists exactly the interests now marked
            // "2".
            requestOrderNo(bean);
        } else {
            ToastUtil.showToast(this, bean.getDesc());
        }
    }

    /**
     * Collects the interestsNo of each item marked "2", in group order and then item order. It
     * sends them with memberNo, productNo and purchaseMethod "1" as the purchase request, so
     * productNo must already be set by renderCardListView.
     */
    private void requestOrderNo(BaseResponse<OptionalInterestsResponse> bean) {
        List<String> interestsNos = new ArrayList<>();
        for (int i = 0; i < bean.getContent().getInterestsTypeInfos().size(); i++) {
            for (int j = 0; j < bean.getContent().getInterestsTypeInfos().get(i).getInterestsInfos().size(); j++) {
                if ("2".equals(bean.getContent().getInterestsTypeInfos().get(i).getInterestsInfos().get(j).getChecked())) {
                    interestsNos.add(bean.getContent().getInterestsTypeInfos().get(i).getInterestsInfos().get(j).getInterestsNo());
                }
            }
        }
        Map<String, Object> params3 = new HashMap<>();
        params3.put("interestsNos", interestsNos);
        params3.put("memberNo", CacheUtils.readFile("memberNo"));
        params3.put("productNo", productNo);
        params3.put("purchaseMethod", "1");
        RequestBody body3 = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params3));
        mPresenter.onBuy(body3);
    }

    public void onBuyCallback(BaseResponse<BuyResponse> bean) {
        // A null code throws NullPointerException, because a switch on a String dereferences it.
        // Codes other than the three cases below fall through with no action.
        switch (bean.getCode()) {
            case "000":
                // The order number is stored in the cache under "orderNo", and the screen shows
                // nothing further.
                CacheUtils.writeFile("orderNo", bean.getContent().getOrderNo());

                break;
            case "102":
                startActivityForResult(new Intent(CardDetailsActivity.this,
                        WXBindPhoneActivity.class), 1);

                break;
            case "006":
                ToastUtil.showToast(activity, "续费要求的自选权益数量跟购买时候的不对应");

                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back only finishes the activity, the same as the title bar's left button.
        finish();
    }


    private void initTitleBar() {

        titleBar.setLeftImageResource(R.drawable.common_last);
        titleBar.setLeftText("");
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The title is a TextView built in code and set as the bar's custom title.
        TextView titleView = new TextView(activity);
        titleView.setText("奖呗会员服务卡中心");
        titleView.setTextSize(16);
        titleView.setTextColor(Color.parseColor("#E5D0AB"));
        titleView.getPaint().setFakeBoldText(true); //加粗
        titleView.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(titleView);
        // The action button opens a fixed web page in a portrait WebView.
        titleBar.addAction(new TitleBar.ImageAction(R.drawable.bar_service) {
            @Override
            public void performAction(View view) {

                WebviewActivityPortrait.onStartWebView(activity,
                        "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TENANT_INST_ID&scene=SCE00004012", 1, true);
            }
        });

        // An alpha of 0 makes the divider under the bar invisible.
        titleBar.setDividerColor(Color.parseColor("#00000000"));
        titleBar.setImmersive(true);
    }

    private void initBackgroundColor() {
        ll_content.setBackgroundColor(getResources().getColor(R.color.material_black_800));
    }
}
