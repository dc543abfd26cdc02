/*
 * Searches stores for one goods item, whose number arrives in the "goodsNo" intent extra, using
 * the device's city from Baidu location. initView sets up the list and refresh handlers and then
 * starts location; each location result asks the presenter for stores, and the presenter delivers
 * them to updataStoreList, which keeps them in pageData. The keyboard search action does not call
 * the server: ergodicData filters pageData locally by store name into subpageData. Pull-to-refresh
 * and load-more both raise the request count by 10 and fetch again with the last known city.
 * onDestroy unregisters and stops the location client.
 */
package com.talnora.jiangbei.function.integral_mall.view.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.integral_mall.contract.SerchContract;
import com.talnora.jiangbei.function.integral_mall.model.ProductDetail;
import com.talnora.jiangbei.function.integral_mall.model.ProductModel;
import com.talnora.jiangbei.function.integral_mall.model.StoreDetailListModel;
import com.talnora.jiangbei.function.integral_mall.persernter.SearchPersenter;
import com.talnora.jiangbei.function.integral_mall.view.adapter.SerachAdatper;
import com.talnora.jiangbei.utils.LocationMap;
import com.talnora.jiangbei.utils.Permission;
import com.talnora.jiangbei.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SerchActivity extends BaseActivity<SearchPersenter, ProductModel> implements SerchContract.IView {


    @BindView(R.id.recycleview)
    RecyclerView mLv;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout sr_refresh;
    @BindView(R.id.tvClean)
    TextView tvClean;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.search_et_input)
    EditText search_et_input;       //输入框
    private ProductDetail bo;
    private List<String> mData;
    private SerachAdatper mAdapter;
    private String goodsNo;
    private String address;
    private String locationCity;
    private String storeName;
    /**
     * Null until the first updataStoreList call, so a search before any result yields an empty
     * list and the not-found toast.
     */
    private ArrayList<StoreDetailListModel> pageData; //控制刷新的list
    private ArrayList<StoreDetailListModel> subpageData; //具体搜索list
    private boolean isRefresn = false;
    /**
     * Starts at 10 and grows by 10 on every refresh or load-more, so after two pulls the next
     * request asks for 30 stores with the same name and city.
     */
    private int REQUEST_COUNT = 10;   //请求的内容数量，每次刷新增加10
    boolean isSlidingToLast = false;

    //声明LocationClient类
    public LocationClient mLocationClient = null;
    //定位监听器
    public BDLocationListener myListener = null;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.ac_serach, null);
    }


    @OnClick(R.id.ivBack)
    void backOnClick() {
        finish();
    }


    @OnClick(R.id.tvClean)
    void cleanOnClick() {
        finish();
    }

    @Override
    public void initView() {
        Permission.changeStatusBar(getResources().getColor(R.color.material_light_white), this);
        // May be null if the caller sets no extra; it is passed to the presenter as it is.
        goodsNo = getIntent().getStringExtra("goodsNo");
        if (subpageData == null) {
            subpageData = new ArrayList<>();
        }

        //添加监听事件
        search_et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false leaves other editor actions
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    //按输入内容筛选门店
                    ergodicData();
                    return true;
                }
                return false;
            }
        });


        // Pre-fills the box with the address text held by LocationMap; this text also becomes
        // storeName below.
        search_et_input.setText(LocationMap.getInstance().getAddressLocationData());


        // pageData is still null here, so the adapter exists before any store list has arrived.
        mAdapter = new SerachAdatper(this, pageData);
        mLv.setAdapter(mAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mLv.setLayoutManager(linearLayoutManager);
        mLv.setItemAnimator(new DefaultItemAnimator());
        // Read once, so later typing never changes the name sent on refresh; typed text only
        // drives the local filter.
        storeName = search_et_input.getText().toString();
        sr_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                REQUEST_COUNT += 10;
                mPresenter.getStoreList(goodsNo, storeName, REQUEST_COUNT, locationCity);
                // Ends the refresh animation after one second whether or not the request has
                // answered.
                sr_refresh.finishRefresh(1000);
            }
        });
        sr_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                REQUEST_COUNT += 10;
                mPresenter.getStoreList(goodsNo, storeName, REQUEST_COUNT, locationCity);
                refreshlayout.finishLoadMore(1000);
            }
        });
        // Runs last; the first store request comes from the location callback, not from initView.
        initCity();
    }

    private void initCity() {
        //定位结果监听
        myListener = new MyLocationListener();

        mLocationClient = new LocationClient(activity);
        //注册监听函数
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();

        //初始化定位参数
        LocationClientOption option = new LocationClientOption();
        //定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //坐标类型
        option.setCoorType("bd09ll");
        //是否获取地址信息
        option.setIsNeedAddress(true);
        //是否请求卫星定位  需要获取使用高精度定位时的海拔高度时true  比较耗电
        option.setOpenGps(true);
        //设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);
        //是否需要位置语义化结果
        option.setIsNeedLocationDescribe(true);
        //是否获取周边poi
        option.setIsNeedLocationPoiList(true);
        //定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程
        option.setIgnoreKillProcess(false);
        //是否收集CRASH信息
        option.SetIgnoreCacheException(false);
        //是否允许模拟Gps位置
        option.setEnableSimulateGps(false);
        //设置定位参数
        mLocationClient.setLocOption(option);
    }

    //搜素数据
    private void ergodicData() {
        // Cleared first so matches from an earlier search do not pile up.
        subpageData.clear();
        if (pageData != null) {
            for (int i = 0; i < pageData.size(); i++) {
                // String.contains with an empty query is true, so searching with an empty box
                // lists every store in pageData.
                if(pageData.get(i).getStoreName().contains(search_et_input.getText().toString())){
                    subpageData.add(pageData.get(i));
                }

            }
        }
       // The adapter now shows the filtered list until the next updataStoreList call replaces it
       // with the full one.
       mAdapter.setData(subpageData);
        mAdapter.notifyDataSetChanged();

        if(subpageData!=null&&subpageData.size()==0){
            ToastUtil.showToast(this,"没有找到相关门店哦，再试试搜索其他门店吧~");
        }

    }

    @Override
    public void updataStoreList(ArrayList<StoreDetailListModel> data) {
        // Stored by reference so later searches filter this latest server list.
        pageData =data;
        mAdapter.setData(data);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    protected void onDestroy() {
        // Stops location callbacks that would otherwise keep calling the presenter after the
        // screen is gone.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        super.onDestroy();
    }


    /**
     * Inner class so the callback can write locationCity and reach the presenter and the request
     * fields.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //此处的BDLocation为定位结果信息类，这里只取所在城市

            if (null != location) {
                //赋值到城市
                locationCity = location.getCity();
                // Every location result triggers a request with the current count, so the list
                // refetches whenever a new fix arrives.
                mPresenter.getStoreList(goodsNo, storeName, REQUEST_COUNT, locationCity);
            }
        }
    }


}
