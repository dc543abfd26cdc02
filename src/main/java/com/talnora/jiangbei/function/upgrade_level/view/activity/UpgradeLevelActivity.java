/*
 * Runs the membership-upgrade page. On creation, initUpgrade reads the purchase details from the
 * intent, writes them to the CacheUtils file cache and pushes a BuyFragment into fg_content1.
 * initTitleBar then builds the title from paypurpose. Each onResume sends memberNo and cardLevel
 * to the presenter. The presenter returns the interests to onOptionalInterestCallBack, which trims
 * them in place and shows them in a PrivilegeOptionalFragment in fg_content2.
 */
package com.talnora.jiangbei.function.upgrade_level.view.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.card_optional.entity.GroupItemResponse;
import com.talnora.jiangbei.function.card_optional.entity.OptionalInterestsResponse;
import com.talnora.jiangbei.function.card_optional.entity.SubItemResponse;
import com.talnora.jiangbei.function.upgrade_level.model.UpgradeLevelModel;
import com.talnora.jiangbei.function.upgrade_level.presenter.UpgradeLevelPresenter;
import com.talnora.jiangbei.function.webview.view.WebviewActivityPortrait;
import com.talnora.jiangbei.module.buy.fragment.BuyFragment;
import com.talnora.jiangbei.module.privilege.fragment.PrivilegeOptionalFragment;
import com.talnora.jiangbei.utils.TitleBar;
import com.talnora.jiangbei.utils.ToastUtil;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UpgradeLevelActivity extends BaseActivity<UpgradeLevelPresenter, UpgradeLevelModel> {
    /**
     * A new instance is built on every successful interests response, and onResume asks for one
     * each time the activity resumes.
     */
    PrivilegeOptionalFragment privilegeOptionalFragment;
    String name = null, orderNo;
    String productNo = null;
    String memberLevel = null;
    /**
     * Never changed in this class; initUpgrade writes it to the cache as "1".
     */
    String purchaseMethod = "1";
    Long timeUnit;
    String giftDays;
    String purchaseQuantity;
    String cardLevel = null;
    String paypurpose = "";
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    String actualPaymentAmount;


    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.upgrade_level_activity, null);
    }

    @Override
    public void initView() {
        // initUpgrade must run first: it fills paypurpose, which initTitleBar puts in the title,
        // and cardLevel, which onResume sends.
        initUpgrade();
        initTitleBar();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Gson leaves out null map values by default, so a missing "level" extra makes the request
        // carry memberNo alone.
        Map map = new HashMap();
        map.put("memberNo", CacheUtils.readFile("memberNo"));
        map.put("level", cardLevel);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        // Sent on every resume, so the interests fragment is rebuilt each time the user comes back
        // to this screen.
        mPresenter.onOptionalInterests(requestBody);

    }

    public void onOptionalInterestCallBack(BaseResponse<OptionalInterestsResponse> response) {
        // Only code "000" builds the fragment; any other code shows the server's description as a
        // toast.
        if ("000".equals(response.getCode())) {
            // 去掉未选中的权益，已选中的标记为"2"，并移除空分组
            for (int i = 0; i < response.getContent().getInterestsTypeInfos().size(); i++) {
                for (int j = 0; j < response.getContent().getInterestsTypeInfos().get(i).getInterestsInfos().size(); j++) {
                    // Values other than "0" and "1" are kept unchanged.
                    switch (response.getContent().getInterestsTypeInfos().get(i).getInterestsInfos().get(j).getChecked()) {
                        case "0":
                            // Removal shifts the next item into index j, so j steps back to look
                            // at it again. For example, with checked values ["0","0","1"] both
                            // zeros go, and the "1" becomes "2" at index 0.
                            response.getContent().getInterestsTypeInfos().get(i).getInterestsInfos().remove(j);
                            j--;
                            break;
                        case "1":
                            response.getContent().getInterestsTypeInfos().get(i).getInterestsInfos().get(j).setChecked("2");
                            break;
                    }
                }
                // A group left empty is removed and i steps back in the same way, so the fragment
                // gets only groups with at least one kept interest.
                if (response.getContent().getInterestsTypeInfos().get(i).getInterestsInfos().size() == 0) {
                    response.getContent().getInterestsTypeInfos().remove(i);
                    i--;
                }
            }


            // The same response object that was filtered in place is handed to the fragment.
            privilegeOptionalFragment = new PrivilegeOptionalFragment(3, response, new PrivilegeOptionalFragment.onPrivilegeCallBack() {
                @Override
                public void call() {

                }
            });
            // Goes into fg_content2, while BuyFragment sits in fg_content1.
            mFragmentSwitch.pushContentFragment(privilegeOptionalFragment, R.id.fg_content2);

        } else {
            ToastUtil.showToast(UpgradeLevelActivity.this, response.getDesc());
        }

    }

    private void initUpgrade() {
        // Extras are read once; getStringExtra gives null for absent keys, and timeUnit falls back
        // to 0.
        name = getIntent().getStringExtra("name");
        productNo = getIntent().getStringExtra("productNo");
        memberLevel = getIntent().getStringExtra("memberLevel");

        cardLevel = getIntent().getStringExtra("level");
        paypurpose = getIntent().getStringExtra("paypurpose");
        actualPaymentAmount = getIntent().getStringExtra("actualPaymentAmount");
        timeUnit = getIntent().getLongExtra("timeUnit",0);
        purchaseQuantity = getIntent().getStringExtra("purchaseQuantity");
        giftDays = getIntent().getStringExtra("giftDays");
        // These cache writes happen before BuyFragment is pushed below.
        CacheUtils.writeFile("productNo", productNo);
        CacheUtils.writeFile("purchaseMethod", purchaseMethod);
        CacheUtils.writeFile("level", cardLevel);
        CacheUtils.writeFile("actualPaymentAmount", actualPaymentAmount);
        // String.valueOf stores the number as text, such as "0" when the extra was missing.
        CacheUtils.writeFile("timeUnit", String.valueOf(timeUnit));
        CacheUtils.writeFile("purchaseQuantity", purchaseQuantity);
        CacheUtils.writeFile("giftDays", giftDays);
        mFragmentSwitch.pushContentFragment(new BuyFragment(), R.id.fg_content1);

    }


    @Override
    public void onBackPressed() {
        // Closes the activity on back without calling the superclass handler.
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
        TextView textView = new TextView(activity);
        // A missing paypurpose extra gives the text "null会员", because Java string concatenation
        // writes null as "null".
        textView.setText(paypurpose + "会员");
        textView.setTextSize(16);
        textView.setTextColor(Color.parseColor("#E5D0AB"));
        textView.getPaint().setFakeBoldText(true);
        textView.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(textView);
        // The service icon opens a customer-service web page in a portrait WebView.
        titleBar.addAction(new TitleBar.ImageAction(R.drawable.bar_service) {
            @Override
            public void performAction(View view) {
                WebviewActivityPortrait.onStartWebView(activity, "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID", 1, true);
            }
        });
        // Alpha 00 makes the divider fully transparent.
        titleBar.setDividerColor(Color.parseColor("#00000000"));
        titleBar.setImmersive(true);

    }
}
