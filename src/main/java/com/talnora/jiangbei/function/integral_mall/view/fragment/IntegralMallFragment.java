/*
 * Runs the points-mall home: it shows the cached points balance and a tab pager with one product
 * list per category. initView asks the presenter for category titles, and onUpdataTitle resets the
 * page lists and requests products for the first category. Each updataPageList reply adds one
 * IntegralMallItemFragment and requests the next category, so the categories load one at a time in
 * title order. When the page count equals the title count, the adapter is built and the tabs are
 * attached. onResume asks the presenter for points data each time the screen returns.
 */
package com.talnora.jiangbei.function.integral_mall.view.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.integral_mall.contract.Contract;
import com.talnora.jiangbei.function.integral_mall.model.IntegrallMallModel;
import com.talnora.jiangbei.function.integral_mall.model.TitleDetail;
import com.talnora.jiangbei.function.integral_mall.persernter.IntegralMallPersernter;
import com.talnora.jiangbei.function.integral_mall.view.activity.IntegralListActivity;
import com.talnora.jiangbei.function.integral_mall.view.activity.IntegralMallActivity;
import com.talnora.jiangbei.function.integral_mall.view.adapter.NoScrollViewPager;
import com.talnora.jiangbei.function.integral_mall.view.adapter.ProductPagerAdapter;
import com.talnora.jiangbei.utils.Permission;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import java.util.ArrayList;
import java.util.List;

public class IntegralMallFragment extends BaseFragment<IntegralMallPersernter, BaseModel> implements Contract.IView {

    @BindView(R.id.vp_card)
    NoScrollViewPager mVp;
    @BindView(R.id.xTablayout)
    XTabLayout mTab;
    /**
     * Both lists stay null until the first title reply creates them in addFragment.
     */
    private List<Fragment> fragments = null;
    private List<String> titles = null;
    /**
     * Holds the last nonzero total. A reply with null content or a total of 0 reuses the previous
     * category's value; for totals 12 then 0, the second page gets 12.
     */
    private double TOTAL_COUNTER = 0;
    private ArrayList<TitleDetail> productTitles;
    /**
     * Counts the product replies handled since the last title reset; tag - 1 indexes the category
     * the current reply belongs to.
     */
    private int tag = 0;
    @BindView(R.id.tv_integral_value)
    TextView tvIntegralValue;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;

    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fg_integral_mall, null);
    }

    @Override
    protected void initView(View view) {
        Permission.changeStatusBar(getResources().getColor(R.color.material_light_white), activity);
        mPresenter.requstIntegralTitle();

        ((IntegralMallActivity) getActivity()).setTitleName(getString(R.string.integral_title));
        tvIntegralValue.setText(CacheUtils.readFile("integralValue"));
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getIntegralData();
    }

    @OnClick(R.id.tv_integral)
    void OnClickIntegral() {
        startActivity(new Intent(getContext(), IntegralListActivity.class));
    }

    @Override
    public void immersionTitleBar() {

    }

    @Override
    public void updataPageList(IntegrallMallModel model) {
        // Trace with three titles: addFragment requests index 0. Reply 1 sets tag to 1, builds the
        // page for productTitles[0] and requests index 1. Reply 2 requests index 2. Reply 3 sets
        // tag to 3 and sends no further request, and three pages equal three titles, so the
        // adapter is set.
        tag++;
        if (model.getContent() != null && model.getContent().getTotal() != 0) {
            TOTAL_COUNTER = model.getContent().getTotal();
        }
        // Null content gives the page a null list.
        fragments.add(new IntegralMallItemFragment(model.getContent() == null ? null : model.getContent().getList(), productTitles.get(tag - 1).getGoodsTypeNo(), TOTAL_COUNTER));
        if (tag < titles.size()) {
            mPresenter.getProductList(productTitles.get(tag).getGoodsTypeNo());
        }

        if (fragments.size() == titles.size()) {
            ProductPagerAdapter adapter = new ProductPagerAdapter(getChildFragmentManager(), fragments, titles);
            mVp.setAdapter(adapter);
            // The limit equals the category count, so every page stays alive once it has been
            // created.
            mVp.setOffscreenPageLimit(titles.size());
            mTab.setupWithViewPager(mVp);
        }
    }

    /**
     * Rereads the cached balance, the same value initView shows on start.
     */
    public void onUpdataIntegaralValue() {
        tvIntegralValue.setText(CacheUtils.readFile("integralValue"));
    }

    @Override
    public void onUpdataTitle(ArrayList<TitleDetail> models) {
        if (productTitles == null) {
            productTitles = new ArrayList<>();
        }

        // addFragment sends the first product request before productTitles is refilled below.
        // updataPageList indexes productTitles, so the reply has to arrive after that refill.
        addFragment(models);
        productTitles.clear();
        productTitles.addAll(models);
    }

    private void addFragment(List<TitleDetail> models) {
        if (fragments == null) {
            fragments = new ArrayList<>();
            titles = new ArrayList<>();
        }

        // Clearing and resetting tag lets a repeated title reply rebuild the pages from scratch.
        fragments.clear();
        titles.clear();
        tag = 0;

        for (int i = 0; i < models.size(); i++) {
            titles.add(models.get(i).getGoodsTypeName());
        }

        // An empty category list sends no request, so no pages or adapter are ever built.
        if (models.size() > 0) {
            mPresenter.getProductList(models.get(0).getGoodsTypeNo());
            // Stores the first category's number in the cache under "titleTag".
            CacheUtils.writeFile("titleTag", models.get(0).getGoodsTypeNo());
        }
    }
}
