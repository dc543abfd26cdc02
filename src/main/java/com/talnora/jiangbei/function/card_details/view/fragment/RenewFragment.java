/*
 * Shows the member number and card name read from the cache, and keeps the card data passed in its
 * arguments so the upgrade button can forward it to UpgradeLevelActivity with a renewal pay
 * purpose. initView first fills the text views from the cache, then copies four argument strings
 * into fields. The click handler later reads those fields, so it sends exactly what initView
 * stored.
 */
package com.talnora.jiangbei.function.card_details.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.card_details.model.RenewModel;
import com.talnora.jiangbei.function.card_details.presenter.RenewPresenter;
import com.talnora.jiangbei.function.upgrade_level.view.activity.UpgradeLevelActivity;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

public class RenewFragment extends BaseFragment<RenewPresenter,RenewModel> {

    @BindView(R.id.ll_renew)
    LinearLayout renew;
    @BindView(R.id.tv_member)
    TextView mMemberNo;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_expired_time)
    TextView tvExpiredTime;
    private String name ;
    private String productNo = null;
    private String memberLevel;
    private String openState;
    private String memberNo;
    private String cardName;
    private Long expiredTime;

    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.renew_fragment_bg, null);
    }

    @Override
    protected void initView(View view) {
        // The cached values are shown before the arguments are read, and setMemberInfoShow writes
        // straight to the bound text views, so those views must already be set when initView runs.
        setMemberInfoShow();
        name = getArguments().getString("name");
        productNo =  getArguments().getString("productNo");
        memberLevel = getArguments().getString("memberLevel");
        // The "level" argument is stored in openState and sent back under the same "level" key in
        // renew().
        openState = getArguments().getString("level");
    }

    @OnClick(R.id.btn_upgrade)
    void renew() {
        Intent intent = new Intent(activity, UpgradeLevelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("productNo", productNo);
        bundle.putString("memberLevel", memberLevel);
        bundle.putString("level", openState);
        // A fixed Chinese renewal label is sent under "paypurpose", next to the four values copied
        // from the arguments.
        bundle.putString("paypurpose", "续费");
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 第一次初始化页面时的显示逻辑
     */
    public void setMemberInfoShow(){
        memberNo= CacheUtils.readFile("memberNo");
        cardName = CacheUtils.readFile("memberLevelName");
        // Both views are updated only when a member number is cached. If it is null, the layout's
        // own text stays, even when a card name is cached.
        if(memberNo!=null){
            mMemberNo.setText(memberNo);
            tvCardName.setText(cardName);
        }
    }
}
