/*
 * Shows a hotel's position on a Baidu map and offers navigation through the Baidu or Gaode map
 * apps or a browser. initView reads the hotel's GCJ-02 coordinates and name from the Intent and
 * converts them to BD-09 with gd2bd. It then starts a LocationClient whose listener centres the
 * map on those converted coordinates at every fix. The GCJ-02 values are kept for the Gaode intent
 * and the BD-09 values for the map. The navigation sheet (flBg plus rlMap) is opened by tvDao and
 * closed by the backdrop, the dismiss button and the Baidu and Gaode choices.
 */
package com.talnora.jiangbei.function.hotel.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;
import com.talnora.jiangbei.utils.ToastUtil;

import java.net.URISyntaxException;

public class HotelAddressActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.map)
    MapView map;

    @BindView(R.id.tvDao)
    ImageView tvDao;

    @BindView(R.id.flBg)
    FrameLayout flBg;

    @BindView(R.id.rlMap)
    LinearLayout rlMap;

    @BindView(R.id.tvGaode)
    TextView tvGaode;

    @BindView(R.id.tvBaidu)
    TextView tvBaidu;

    @BindView(R.id.tvDismiss)
    TextView tvDismiss;

    @BindView(R.id.tvOther)
    TextView tvOther;

    /**
     * Hotel coordinates as received in the Intent (GCJ-02); they go unchanged into the Gaode
     * intent.
     */
    private double gdLatitude;

    private double gdLongitude;

    /**
     * BD-09 coordinates from gd2bd; the location listener draws and centres the map on these.
     */
    private double latitude;

    private double longitude;

    /**
     * Hotel name from the Intent; it is sent URI-encoded as the Baidu destination, the Gaode
     * poiname and the browser address.
     */
    private String name;

    public LocationClient mLocationClient = null;

    public BDLocationListener myListener = null;

    public BaiduMap mBaiduMap = null;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_hotel_address, null);
    }

    @Override
    public void initView() {
        initTitle();
        // A missing extra reads as 0, so with no coordinates gd2bd(0, 0) puts the map at latitude
        // 0.006, longitude 0.0065.
        gdLatitude = getIntent().getDoubleExtra("latitude", 0);
        gdLongitude = getIntent().getDoubleExtra("longitude", 0);
        name = getIntent().getStringExtra("name");
        // Longitude goes first here to match gd2bd's (lon, lat) parameters, while the returned
        // LatLng holds latitude first.
        LatLng latLng = gd2bd(gdLongitude, gdLatitude);
        latitude = latLng.latitude;
        longitude = latLng.longitude;
        // 得到地图实例
        mBaiduMap = map.getMap();
        // 设置普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //定位初始化
        myListener = new MyLocationListener();
        // Each fix from this client calls MyLocationListener, which re-centres the map; onDestroy
        // stops the client.
        mLocationClient = new LocationClient(activity);
        mLocationClient.registerLocationListener(myListener);//注册监听函数
        mLocationClient.start();
        //设置定位参数
        initLocation();
        initListenr();
    }

    private void initListenr() {
        tvDao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flBg.setVisibility(View.VISIBLE);
                rlMap.setVisibility(View.VISIBLE);
            }
        });
        tvBaidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is hidden before launching, so it is already closed when the user
                // returns.
                flBg.setVisibility(View.GONE);
                rlMap.setVisibility(View.GONE);
                if (isInstallByread(activity, "com.baidu.BaiduMap")) {
                    // The route uses the hotel name as the destination, not coordinates, and
                    // setPackage keeps the intent inside the Baidu app; without the app a toast is
                    // shown instead.
                    try {
                        //地址位置 方式 src
                        String endPoint = "baidumap://map/direction?destination=" + Uri.encode(name) + "&mode=driving&src=com.talnora.jiangbei";
                        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(endPoint));
                        intent.setPackage("com.baidu.BaiduMap");
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showToast(activity, "没有安装百度地图客户端");
                }
            }
        });
        tvGaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flBg.setVisibility(View.GONE);
                rlMap.setVisibility(View.GONE);
                if (isInstallByread(activity, "com.autonavi.minimap")) {
                    try {
                        // Gaode gets the raw GCJ-02 values. Intent.getIntent parses the whole
                        // string as an intent URI and throws URISyntaxException if it cannot.
                        Intent inte = Intent.getIntent("androidamap://viewMap?" +
                                "sourceApplication=" + "示例应用" + "&poiname=" + Uri.encode(name) + "&lat=" + gdLatitude + "&lon=" + gdLongitude + "&dev=0");
                        startActivity(inte);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showToast(activity, "没有安装高德地图客户端");
                }
            }
        });
        // The browser choice is offered whatever apps are installed, and it leaves the sheet as it
        // is.
        tvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到浏览器
                Uri uri = Uri.parse("http://api.map.baidu.com/geocoder?address=" + Uri.encode(name) + "&output=html&src=com.talnora.jiangbei");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                startActivity(intent);
            }
        });
        // Tapping the dimmed backdrop closes the sheet, just as the dismiss button does.
        flBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flBg.setVisibility(View.GONE);
                rlMap.setVisibility(View.GONE);
            }
        });
        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flBg.setVisibility(View.GONE);
                rlMap.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 设置定位参数
     */
    private void initLocation() {
        // Asks for bd09ll results to match the map, though the listener takes only the radius and
        // direction from each fix.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        option.setIsNeedAddress(true);
        option.setOpenGps(true);//设置是否使用gps
        option.setLocationNotify(true);//设置是否当gps有效时按照1S1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true);//设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//设置是否在stop的时候杀死定位进程
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);//设置是否需要过滤GPS仿真结果
        mLocationClient.setLocOption(option);
    }

    private void initTitle() {
        titleBar.setLeftImageResource(R.drawable.common_last);
        titleBar.setLeftText("");
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A bold white TextView replaces the title bar's own title.
        TextView titleText = new TextView(activity);
        titleText.setText("酒店地址");
        titleText.setTextSize(16);
        titleText.setTextColor(Color.parseColor("#ffffff"));
        titleText.getPaint().setFakeBoldText(true);
        titleText.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(titleText);
        // The divider colour is fully transparent, so no line shows under the bar.
        titleBar.setDividerColor(Color.parseColor("#00000000"));
        titleBar.setImmersive(true);
    }

    @Override
    protected void onResume() {
        //在activity执行onResume时必须调用mMapView. onResume ()
        map.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        //在activity执行onPause时必须调用mMapView. onPause ()
        map.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The client is stopped first so that no further fix reaches the listener while the map is
        // torn down.
        mLocationClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        map.onDestroy();
        // With map null, MyLocationListener returns early for any callback that still arrives.
        map = null;
        super.onDestroy();
    }

    /**
     * 检测app是否安装
     *
     * @param context     上下文环境
     * @param packageName 包名
     **/
    private Boolean isInstallByread(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException when the package is absent, which gives
        // false; any installed package gives true.
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * 高德(GCJ-02)坐标转百度(BD-09)坐标
     */
    public LatLng gd2bd(double gg_lon, double gg_lat) {
        // Without the small sine and cosine terms, z·cos(theta) and z·sin(theta) would give back x
        // and y exactly. The result is therefore the input shifted by 0.0065 in longitude and
        // 0.006 in latitude, plus a wobble of a few ten-thousandths of a degree; e.g. (116.4,
        // 39.9) comes out near (116.4065, 39.906).
        double x_pi = 52.35987755982988;
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        // LatLng takes latitude first, so the pair is swapped back from the (lon, lat) inputs.
        return new LatLng(bd_lat, bd_lon);
    }

    /**
     * Only the radius and direction come from the device fix. The position is the hotel's BD-09
     * point, so the location dot sits on the hotel and every fix animates the map back there at
     * zoom 19.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Skips fixes with no data and any that arrive after onDestroy has cleared map.
            if (location == null || map == null) {
                return;
            }
            // 构造定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .latitude(latitude)
                    .longitude(longitude).build();
            // 设置定位数据
            mBaiduMap.setMyLocationData(locData);
            LatLng ll = new LatLng(latitude,
                    longitude);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(19.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }
}
