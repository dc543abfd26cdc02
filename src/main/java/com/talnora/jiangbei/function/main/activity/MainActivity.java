/*
 * Hosts the four-tab home screen and runs startup work. initView marks the app as launched,
 * refreshes cached member info when logged in, asks the presenter for a version check, builds the
 * tab fragments, wires the update panel buttons, starts location and registers an "openGps"
 * receiver. Tab switches add or show fragments from list and hide the previous one, tracked by
 * lastFragment, lastCheckId and lastTag; the fourth tab opens LoginActivity until the cache says
 * the user is logged in. Location fixes are written to CacheUtils and Application statics and
 * matched against an asset city list. The presenter calls back into onCheckVersionCallback and
 * setMemberNoShowCallback.
 */
package com.talnora.jiangbei.function.main.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.app.Application;
import com.talnora.jiangbei.function.hoteletc.entity.MeiTuanBean;
import com.talnora.jiangbei.function.login.activity.LoginActivity;
import com.talnora.jiangbei.function.main.contract.Contract;
import com.talnora.jiangbei.function.main.entity.CheckVersionBean;
import com.talnora.jiangbei.function.main.entity.FindUserInfoResponse;
import com.talnora.jiangbei.function.main.fragment.HomeFragment;
import com.talnora.jiangbei.function.main.fragment.HotelFragment;
import com.talnora.jiangbei.function.main.fragment.MyFragment;
import com.talnora.jiangbei.function.main.fragment.RestaurantFragment;
import com.talnora.jiangbei.function.main.model.MainModel;
import com.talnora.jiangbei.function.main.presenter.MainPresenter;
import com.talnora.jiangbei.function.main.utils.DownloadManagerUtil;
import com.talnora.jiangbei.utils.DeviceUtil;
import com.talnora.jiangbei.utils.SnackbarUtil;
import com.talnora.jiangbei.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 首页页面
 */

public class MainActivity extends BaseActivity<MainPresenter, MainModel> implements Contract.IView {

    /**
     * isFirstBack and firstPressBackTime together drive the two-press exit in onBackPressed.
     */
    protected boolean isFirstBack = true;           //Back键是否第一次按下
    protected long firstPressBackTime;              //第一次按下Back键的时间

    @BindView(R.id.flShow)
    FrameLayout flShow;
    @BindView(R.id.tvForceLoad)
    TextView tvForceLoad;
    @BindView(R.id.llUpLoad)
    LinearLayout llUpLoad;
    @BindView(R.id.tvMiss)
    TextView tvMiss;
    @BindView(R.id.tvUpLoad)
    TextView tvUpLoad;
    @BindView(R.id.rg_bottom_navigation)
    RadioGroup group;

    private FragmentManager manager;
    /**
     * lastFragment, lastCheckId and lastTag always describe the visible tab and are updated
     * together, so a refused switch can restore the previous selection.
     */
    private Fragment lastFragment;
    private int lastCheckId;
    private int lastTag;

    /**
     * A fragment's index in this list equals the integer tag of its bottom RadioButton; index 3 is
     * MyFragment.
     */
    private List<Fragment> list = new ArrayList<>();

    /**
     * Both stay null until initCity runs; the receiver and onDestroy test the pair to know whether
     * a client is running.
     */
    private LocationClient mLocationClient = null;
    private BDLocationListener myListener = null;
    /**
     * Set from the "openGps" broadcast; when true, each later location fix sends an
     * "onRefreshData" broadcast.
     */
    private boolean onRefresh = false;
    private DownloadManagerUtil downloadManagerUtil;
    private String urlUpLoad;
    /**
     * 0 means no download has been started; otherwise it holds the id returned by
     * DownloadManagerUtil so that task can be cleared before a new one.
     */
    private long downloadId = 0;
    private String title = "奖呗.apk";
    private String desc = "下载完成后，点击安装";


    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_main, null);
    }

    @Override
    public void initView() {
        CacheUtils.writeFile("network", "1");
        CacheUtils.writeFile("isLaunched", "true");

        downloadManagerUtil = new DownloadManagerUtil(this);

        // Member info is requested only when the cached flag is exactly "true", the value
        // LoginModel writes after a successful login.
        if ("true".equals(CacheUtils.readFile("isLogin"))) {
            initCardInfo();
        }

        checkUpVersion();

        initFragmentViewpager();

        initListener();//更新按钮的监听

        onRequestLoca();

        // Registered here and unregistered in onDestroy, keeping the receiver registration
        // balanced over the activity's life.
        registerRefreshListener(true);
    }

    private void checkUpVersion() {
        Map<String, Object> deviceMap = new HashMap<>();
        deviceMap.put("deviceType", "2");
        // The body is the JSON object {"deviceType":"2"}; the presenter answers through
        // onCheckVersionCallback.
        RequestBody deviceRequest = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(deviceMap));
        mPresenter.onCheckVersion(deviceRequest);
    }

    private void initListener() {
        tvForceLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flShow.setVisibility(View.GONE);
                // Clearing the previous task first means repeated presses leave only the newest
                // download running.
                if (downloadId != 0) {
                    downloadManagerUtil.clearCurrentTask(downloadId);
                }
                // urlUpLoad is filled in by onCheckVersionCallback when the server reports a newer
                // version.
                downloadId = downloadManagerUtil.download(urlUpLoad, title, desc);
            }
        });

        tvMiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flShow.setVisibility(View.GONE);
            }
        });

        // Same download steps as tvForceLoad; onCheckVersionCallback decides which of tvForceLoad
        // and llUpLoad is visible.
        tvUpLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flShow.setVisibility(View.GONE);
                if (downloadId != 0) {
                    downloadManagerUtil.clearCurrentTask(downloadId);
                }
                downloadId = downloadManagerUtil.download(urlUpLoad, title, desc);
            }
        });
    }


    /**
     * 初始化获取当前地理位置
     */

    public void onRequestLoca() {
        // Request code 200 matches the check in onRequestPermissionsResult, which calls this
        // method again after a grant so it then reaches initCity; on denial location is never
        // started.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission
                    .ACCESS_FINE_LOCATION}, 200);
        } else {
            initCity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because exactly one permission is requested.
        if (requestCode == 200 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onRequestLoca();
        }
    }

    /**
     * 初始化fragment
     */
    private void initFragmentViewpager() {
        manager = getSupportFragmentManager();
        if (list != null) {
            list.add(new HomeFragment());
            list.add(new HotelFragment());
            list.add(new RestaurantFragment());
            list.add(new MyFragment());
        }
        //默认添加第一条数据
        manager.beginTransaction().add(R.id.fg_content, list.get(0)).commitAllowingStateLoss();
        lastFragment = list.get(0);
        // btn_navi_vip is recorded as the checked button together with tag 0, the home fragment.
        lastCheckId = R.id.btn_navi_vip;
        lastTag = 0;
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton btn = (RadioButton) findViewById(checkedId);
                if (btn != null) {
                    //フラグメント切替
                    int tag = Integer.parseInt(btn.getTag().toString());
                    //判断登录
                    if (!"true".equals(CacheUtils.readFile("isLogin")) && tag == 3) {
                        startActivity(new Intent(activity, LoginActivity.class));
                        //group还原上一页
                        MainActivity.this.group.check(lastCheckId);
                        if (!list.get(lastTag).isAdded()) {
                            manager.beginTransaction().add(R.id.fg_content, list.get(lastTag)).commitAllowingStateLoss();
                        } else {
                            manager.beginTransaction().show(list.get(lastTag)).commitAllowingStateLoss();
                        }
                        return;
                    }

                    //渲染同一页不刷新
                    if (lastTag == tag) {
                        return;
                    }
                    // Fragments are added once and then only shown or hidden, so each tab keeps
                    // its state across switches.
                    if (!list.get(tag).isAdded()) {
                        manager.beginTransaction().add(R.id.fg_content, list.get(tag)).commitAllowingStateLoss();
                    } else {
                        manager.beginTransaction().show(list.get(tag)).commitAllowingStateLoss();
                    }
                    manager.beginTransaction().hide(lastFragment).commitAllowingStateLoss();
                    //把当前的值赋值为上一次的value
                    lastFragment = list.get(tag);
                    lastCheckId = checkedId;
                    lastTag = tag;
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取手机的unID
        onDeviceInfo();

    }

    /**
     * 用户退出登录之后
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Application.isLoginOut) {
            Application.isLoginOut = false;
            // After a logout the screen returns to the home tab. group.check then fires the
            // listener with tag 0, which equals the freshly set lastTag, so no second transaction
            // runs.
            manager.beginTransaction().hide(lastFragment).show(list.get(0)).commitAllowingStateLoss();
            lastFragment = list.get(0);
            lastCheckId = R.id.btn_navi_vip;
            lastTag = 0;
            group.check(lastCheckId);
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver and location client are released before super.onDestroy so neither calls
        // back into a destroyed activity.
        registerRefreshListener(false);
        if (mLocationClient != null && myListener != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * 双击退出提示
     */
    @Override
    public void onBackPressed() {
        // Example: a first press at 0 s shows the snackbar; a press at 1.5 s finishes; a press at
        // 3 s instead shows the snackbar again and restarts the two-second window from 3 s.
        if (isFirstBack) {
            firstPressBackTime = System.currentTimeMillis();
            isFirstBack = false;
            SnackbarUtil.ShortSnackbar(view, getString(R.string.exit_double_click), SnackbarUtil.green).show();
        } else {
            if (System.currentTimeMillis() - firstPressBackTime > 2 * 1000) {// 如果点击的时间相隔大于2秒
                firstPressBackTime = System.currentTimeMillis();
                SnackbarUtil.ShortSnackbar(view, getString(R.string.exit_double_click), SnackbarUtil.green).show();
            } else {
                finish();
            }
        }
    }


    private void onDeviceInfo() {
        CacheUtils.writeFile("DeviceID", DeviceUtil.getUniquePsuedoID());
    }

    private void initCardInfo() {
        Map<String, Object> requestParam = new HashMap<>();
        // memberNo is read from the value cached at login.
        requestParam.put("memberNo", CacheUtils.readFile("memberNo"));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(requestParam));
        //通过present层将数据传到view层
        mPresenter.onFindInfo(requestBody);
    }

    public void setMemberNoShowCallback(BaseResponse<FindUserInfoResponse> apiResponse) {
        // On code "000" with content, only these three member fields are refreshed; any other code
        // changes nothing.
        if ("000".equals(apiResponse.getCode())) {
            if (apiResponse.getContent() != null) {
                CacheUtils.writeFile("memberNo", apiResponse.getContent().getMemberNo());
                CacheUtils.writeFile("memberLevelName", apiResponse.getContent().getMemberLevelName());
                CacheUtils.writeFile("memberLevel", apiResponse.getContent().getMemberLevel());
            }
        }
    }

    /**
     * 注册监听
     *
     * @param isRegister
     */
    private void registerRefreshListener(boolean isRegister) {
        // Only the "openGps" action is received.
        if (isRegister == true) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("openGps");
            registerReceiver(refreshReceiver, filter);
        } else {
            if (refreshReceiver != null) {
                unregisterReceiver(refreshReceiver);
            }
        }
    }

    /**
     * 广播
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 更新指定选项的信息
            String action = intent.getAction();
            if (Objects.equals(action, "openGps")) {
                // The running client is torn down and a new one started, so the new onRefresh
                // value applies to the next fix from the fresh client.
                onRefresh = intent.getBooleanExtra("onRefresh", false);
                if (mLocationClient != null && myListener != null) {
                    mLocationClient.unRegisterLocationListener(myListener);
                    myListener = null;
                    mLocationClient.stop();
                    mLocationClient = null;
                }
                initCity();
            }
        }
    };

    /**
     * 地址的信息存储的地址
     */
    private void initCity() {
        // Each call creates a new listener and client; the receiver stops and clears the old pair
        // before calling this, so only one client runs at a time.
        myListener = new MyLocationListener();
        mLocationClient = new LocationClient(activity);
        mLocationClient.registerLocationListener(myListener); //注册监听函数

        // start() is called before the options below are built and applied with setLocOption.
        mLocationClient.start();
        LocationClientOption mOption = new LocationClientOption();
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mOption.setCoorType("bd09ll");
        mOption.setIsNeedAddress(true);
        mOption.setOpenGps(true);
        mOption.setLocationNotify(true);
        mOption.setIsNeedLocationDescribe(true);
        mOption.setIsNeedLocationPoiList(true);
        mOption.setIgnoreKillProcess(false);
        mOption.SetIgnoreCacheException(false);
        mOption.setEnableSimulateGps(false);
        mLocationClient.setLocOption(mOption);
    }


    /**
     * Reads an asset file into one string by joining its lines with no separators; on IOException
     * it prints the trace and returns whatever was read, possibly an empty string, and the finally
     * block closes the reader.
     */
    public static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getAssets();
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * A non-static inner class, so it can read activity and onRefresh from the enclosing activity.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            try {
                Map<String, Object> locationMap = new HashMap<>();
                // The map stores latitude under "x" and longitude under "y".
                locationMap.put("x", location.getLatitude());
                locationMap.put("y", location.getLongitude());
                CacheUtils.writeDataMapFile("location", (HashMap<String, Object>) locationMap);
                CacheUtils.writeFile("latAndLon", "1");
                String cityAdd = location.getAddrStr();
                // Drops the first two characters, e.g. "ABCDEF" becomes "CDEF"; a null or
                // one-character address throws here, and the catch below then skips the city-code
                // lookup and refresh broadcast.
                String clickAdd = cityAdd.substring(2, cityAdd.length());
                CacheUtils.writeFile("cityAddress", clickAdd);
                Log.i("xffMain", location.getLatitude() + "     " + location.getLongitude() + "    " + CacheUtils.readFile("cityAddress"));
                String gpsCityName = location.getCity();
                CacheUtils.writeFile("cityGps", gpsCityName);
                Application.cityRes = gpsCityName;
                Type ct = new TypeToken<List<MeiTuanBean>>() {
                }.getType();
                // city.json is read and parsed again on every location fix.
                List<MeiTuanBean> meiTuanBeans = new Gson().fromJson(getJson("city.json", activity), ct);
                for (int i = 0; i < meiTuanBeans.size(); i++) {
                    // Substring match with no break: when several entries contain the city name,
                    // the last match wins.
                    if (meiTuanBeans.get(i).getCity().contains(gpsCityName)) {
                        CacheUtils.writeFile("codeGps", meiTuanBeans.get(i).getCode());
                        Application.codeRes = meiTuanBeans.get(i).getCode();
                    }
                }
                // The broadcast is sent only after the cache and statics are updated, so receivers
                // see the new values.
                if (onRefresh == true) {
                    Intent intent = new Intent();
                    intent.setAction("onRefreshData");
                    activity.sendBroadcast(intent);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onCheckVersionCallback(BaseResponse<CheckVersionBean> apiResponse) {
        if (apiResponse.getCode().equals("000")) {
            // getVersionCode returns 0 on failure, so any positive server version code then shows
            // the update panel.
            if (getVersionCode(activity) < apiResponse.getContent().getServerVersionCode()) {
                flShow.setVisibility(View.VISIBLE);
                urlUpLoad = apiResponse.getContent().getDownloadLink();
                // "0" shows the optional llUpLoad group; any other value shows only tvForceLoad.
                if (apiResponse.getContent().getLastForce().equals("0")) {
                    llUpLoad.setVisibility(View.VISIBLE);
                    tvForceLoad.setVisibility(View.GONE);
                } else {
                    tvForceLoad.setVisibility(View.VISIBLE);
                    llUpLoad.setVisibility(View.GONE);
                }
            }
        } else {
            ToastUtil.showToast(activity, apiResponse.getDesc());
        }
    }

    /**
     * 如果获取到的版本号是0，代表获取版本号失败，因为他的版本号都大于0
     */
    public int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            // The package name is fixed here rather than taken from the context, and the int
            // versionCode field is used.
            versionCode = context.getPackageManager().getPackageInfo("com.talnora.jiangbei", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
