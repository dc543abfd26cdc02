/*
 * Shows the user's points balance and a list of point records. initView asks the presenter for the
 * records, shows the balance read from the cache entry "integralValue", and attaches an adapter
 * that starts with no data. When the presenter delivers results through getIntegralDetail, the
 * list contents are replaced and redrawn. The rules link opens a web page, and the back area
 * finishes the screen.
 */
package com.talnora.jiangbei.function.integral_mall.view.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.integral_mall.contract.Contract;
import com.talnora.jiangbei.function.integral_mall.model.IntegrallListBO;
import com.talnora.jiangbei.function.integral_mall.persernter.IntegralListActivityPersernter;
import com.talnora.jiangbei.function.integral_mall.view.adapter.IntegralListAdapter;
import com.talnora.jiangbei.function.webview.view.GroupProWebviewAcitivty;
import com.talnora.jiangbei.utils.Permission;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

/**
 * 积分
 */
public class IntegralListActivity extends BaseActivity<IntegralListActivityPersernter, BaseModel> implements IntegralListAdapter.OnItemClickListener, Contract.ListIView {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.rl_black)
    RelativeLayout rlBlack;
    /**
     * Created in initView with null data; its contents come only from getIntegralDetail.
     */
    private IntegralListAdapter mAdapter;
    @BindView(R.id.tv_jf)
    TextView tvJf;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.ac_integarl_list, null);
    }

    /**
     * Overridden to do nothing; the status bar colour is set in initView.
     */
    @Override
    public void immersionTitleBar() {

    }

    @Override
    public void initView() {
        Permission.changeStatusBar(getResources().getColor(R.color.material_light_white), activity);

        // Starts the load; the records arrive through getIntegralDetail.
        mPresenter.requstIntegralData();


        // The balance comes from the cache, not from the request above.
        tvJf.setText(CacheUtils.readFile("integralValue"));
        mAdapter = new IntegralListAdapter(this, null, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(mLayoutManager);

        // This one-span grid replaces the linear manager set just above, so the list lays out as a
        // single column.
        recycleview.setLayoutManager(new GridLayoutManager(this, 1));
        recycleview.setAdapter(mAdapter);
    }

    /**
     * Item clicks from the adapter arrive here and are ignored.
     */
    @Override
    public void onItemClick(final String url) {

    }

    @OnClick(R.id.rl_black)
    void OnClickBlack() {
        finish();
    }

    @Override
    public void getIntegralDetail(IntegrallListBO integrallListBO) {

        // The adapter's data is replaced first, then the whole list is redrawn.
        mAdapter.setData(integrallListBO.getList());
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_integral)
    void onClickIntegral() {
        // Opens the points rules page in the in-app web view.
        GroupProWebviewAcitivty.onStartWebView(this, "https://agree.mall.example/agreement/dist/integral.html");

    }
}
