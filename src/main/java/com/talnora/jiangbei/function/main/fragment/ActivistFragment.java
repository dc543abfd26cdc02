/*
 * A fragment with three tab labels over a ViewPager of three child fragments. initView builds the
 * pages and registers a page listener. Swipes go through onPageSelected and taps go through
 * onViewClicked, and both mark one label as selected and the other two as unselected. Page order
 * in listFg must match the indexes 0, 1 and 2 used by both paths.
 */
package com.talnora.jiangbei.function.main.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.main.contract.Contract;
import com.talnora.jiangbei.function.main.model.ActivistModel;
import com.talnora.jiangbei.function.main.presenter.ActivistPresenter;
import com.talnora.jiangbei.function.smart_card.adapter.ProductPagerAdapter;
import com.talnora.jiangbei.function.smart_card.view.fragment.BankFragment;
import com.talnora.jiangbei.function.smart_card.view.fragment.CouponsFragment;
import com.talnora.jiangbei.function.smart_card.view.fragment.ExclusiveFragment;

import java.util.ArrayList;
import java.util.List;

public class ActivistFragment extends BaseFragment<ActivistPresenter, ActivistModel> implements Contract.IView {
    @BindView(R.id.rl_black)
    RelativeLayout rlBlack;
    @BindView(R.id.tv_exclusive)
    TextView tvExclusive;
    @BindView(R.id.tv_coupons)
    TextView tvCoupons;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.vp)
    ViewPager mVp;

    private List<BaseFragment> listFg;
    private ProductPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null root drops the layout_ attributes of the layout's root view.
        return inflater.inflate(R.layout.activist_fragment,null);
    }

    @Override
    protected void initView(View v) {
        // The insertion order fixes page indexes: 0 is Exclusive, 1 is Coupons and 2 is Bank.
        listFg = new ArrayList<>();
        listFg.add(new ExclusiveFragment());
        listFg.add(new CouponsFragment());
        listFg.add(new BankFragment());
        adapter = new ProductPagerAdapter(getChildFragmentManager(), listFg);
        mVp.setAdapter(adapter);
        // ViewPager does not call onPageSelected for the page shown at start, so the first tab's
        // look comes from the layout.
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The else branch handles every position other than 0 and 1, which with three
                // pages means 2.
                if (position == 0) {
                    setChangeButtonStyle(tvExclusive);
                    setStyle(tvCoupons, tvBank);
                } else if (position == 1) {
                    setChangeButtonStyle(tvCoupons);
                    setStyle(tvExclusive, tvBank);
                } else {
                    setChangeButtonStyle(tvBank);
                    setStyle(tvExclusive, tvCoupons);
                }
                mVp.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Once hidden, rlBlack takes no clicks, so its case in onViewClicked cannot run while it
        // stays hidden.
        rlBlack.setVisibility(View.GONE);
    }

    @OnClick({R.id.rl_black, R.id.tv_exclusive, R.id.tv_coupons, R.id.tv_bank})
    public void onViewClicked(View view) {
        // Each tab case restyles the labels itself and then changes page. When the page actually
        // changes, onPageSelected applies the same styles again.
        switch (view.getId()) {
            case R.id.rl_black:
                finish();
                break;
            case R.id.tv_exclusive: {
                setChangeButtonStyle(tvExclusive);
                setStyle(tvCoupons, tvBank);
                mVp.setCurrentItem(0);
            }
            break;
            case R.id.tv_coupons: {
                setChangeButtonStyle(tvCoupons);
                setStyle(tvExclusive, tvBank);
                mVp.setCurrentItem(1);
            }
            break;
            case R.id.tv_bank: {
                setChangeButtonStyle(tvBank);
                setStyle(tvExclusive, tvCoupons);
                mVp.setCurrentItem(2);
            }
            break;
        }
    }

    /**
     * Selected look: text in colorpro with the tv_member background.
     */
    private void setChangeButtonStyle(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.colorpro));
        textView.setBackgroundResource(R.drawable.tv_member);
    }

    /**
     * Unselected look for both given labels: text in setting_color with the tv_member_tr
     * background.
     */
    private void setStyle(TextView textView1, TextView textView2) {
        textView1.setTextColor(getResources().getColor(R.color.setting_color));
        textView1.setBackgroundResource(R.drawable.tv_member_tr);
        textView2.setTextColor(getResources().getColor(R.color.setting_color));
        textView2.setBackgroundResource(R.drawable.tv_member_tr);
    }
}
