/*
 * Hosts three fragments in a ViewPager with a tab row above it. The exclusive, coupon and bank
 * fragments sit at pages 0, 1 and 2, and the tv_exclusive, tv_coupons and tv_bank tabs map to the
 * same indexes. Swiping and tapping a tab both end by highlighting one tab and resetting the other
 * two, so both paths must keep the same index-to-tab mapping. rl_black closes the activity.
 */
package com.talnora.jiangbei.function.smart_card.view.activity;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.smart_card.adapter.ProductPagerAdapter;
import com.talnora.jiangbei.function.smart_card.view.fragment.BankFragment;
import com.talnora.jiangbei.function.smart_card.view.fragment.CouponsFragment;
import com.talnora.jiangbei.function.smart_card.view.fragment.ExclusiveFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能卡
 */
public class SmartCardActivity extends BaseActivity {
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.tv_exclusive)
    TextView tvExclusive;
    @BindView(R.id.tv_coupons)
    TextView tvCoupons;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.rl_black)
    RelativeLayout rlBlack;

    private List<BaseFragment> listFg;
    private ProductPagerAdapter adapter;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.ac_smart_card, null);
    }

    @Override
    public void initView() {
        // The order of these adds fixes each fragment's page index; changing it means changing
        // both onPageSelected and onViewClicked to match.
        listFg = new ArrayList<>();
        listFg.add(new ExclusiveFragment());//专享卡
        listFg.add(new CouponsFragment());//优惠券
        listFg.add(new BankFragment());//银行卡

        adapter = new ProductPagerAdapter(getSupportFragmentManager(), listFg);
        mVp.setAdapter(adapter);
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Any position other than 0 or 1 falls through to the else branch and highlights the
            // bank tab.
            @Override
            public void onPageSelected(int position) {
                if(position == 0){
                    setChangeButtonStyle(tvExclusive);
                    setStyle(tvCoupons, tvBank);
                }else if(position == 1){
                    setChangeButtonStyle(tvCoupons);
                    setStyle(tvExclusive, tvBank);
                }else{
                    setChangeButtonStyle(tvBank);
                    setStyle(tvExclusive, tvCoupons);
                }
                // The pager is already on position when this callback runs, so this call leaves
                // the page unchanged.
                mVp.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    //点击事件
    @OnClick({R.id.tv_exclusive, R.id.tv_coupons, R.id.tv_bank, R.id.rl_black})
    public void onViewClicked(View view) {
        // A tab tap styles the tabs directly and then moves the pager. When the page actually
        // changes, onPageSelected fires and reapplies the same styling.
        switch (view.getId()) {
            case R.id.tv_exclusive:
                setChangeButtonStyle(tvExclusive);
                setStyle(tvCoupons, tvBank);
                mVp.setCurrentItem(0);
                break;
            case R.id.tv_coupons:
                setChangeButtonStyle(tvCoupons);
                setStyle(tvExclusive, tvBank);
                mVp.setCurrentItem(1);
                break;
            case R.id.tv_bank:
                setChangeButtonStyle(tvBank);
                setStyle(tvExclusive, tvCoupons);
                mVp.setCurrentItem(2);
                break;
            case R.id.rl_black:
                finish();
                break;
        }
    }

    /**
     * Marks tv as the selected tab, with the colorpro text colour and the tv_member background.
     */
    private void setChangeButtonStyle(TextView tv){
        tv.setTextColor(getResources().getColor(R.color.colorpro));
        tv.setBackgroundResource(R.drawable.tv_member);
    }
    /**
     * Resets both given tabs to the unselected look, with setting_color text and the tv_member_tr
     * background.
     */
    private void setStyle(TextView tv, TextView tv1){
        tv.setTextColor(getResources().getColor(R.color.setting_color));
        tv.setBackgroundResource(R.drawable.tv_member_tr);
        tv1.setTextColor(getResources().getColor(R.color.setting_color));
        tv1.setBackgroundResource(R.drawable.tv_member_tr);
    }

}
