/*
 * Shows a bottom dialog with a three-tab AddressSelector that walks down an area hierarchy fetched
 * over HTTP. onCreate loads the top level with getCityData, then wires item clicks and tab
 * switches. Each item click stores the pick in map under its level index. A pick at the last tab,
 * or a pick whose id equals twoCityId, sends map to the listener and closes the dialog. Any other
 * pick loads that item's children with getCityTowData. cityId and twoCityId remember the level-0
 * and level-1 picks so tab switches can reload the right list. Both fetches replace the selector's
 * list only when the response code is "000".
 */
package com.talnora.jiangbei.utils.pop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.common.ApiConstants;
import com.talnora.jiangbei.function.integral_mall.model.CityOneDetail;
import com.talnora.jiangbei.function.integral_mall.model.CityOneModel;
import com.talnora.jiangbei.function.sign_in.model.RemoteHttpHeader;
import com.talnora.jiangbei.utils.ToastUtil;
import com.talnora.jiangbei.utils.weight.AddressSelector;
import com.talnora.jiangbei.utils.weight.CityInterface;
import com.talnora.jiangbei.utils.weight.OnItemClickListener;
import com.talnora.jiangbei.utils.weight.RequstUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

/**
 * Bottom sheet with a three-level AddressSelector. Level 0 comes from the province endpoint, and
 * deeper levels come from the children endpoint by parent id. Picks are collected in map, keyed by
 * level ("0", "1", "2"), and passed to selectClickListener when selection completes.
 */
public class AddressSelectDialogView extends Dialog implements View.OnClickListener {
    private ImageView ivClose ;
    private AddressSelector address ;
    private double height = 1;
    public SelectClickListener selectClickListener;
    private Context context;
    /**
     * Holds the most recent children list returned by getCityTowData.
     */
    private ArrayList<CityOneDetail> twoDetail ;
    /**
     * Id picked at level 0. Tab 1 reloads its children from this id.
     */
    private String cityId = "" ;
    /**
     * Id picked at level 1. Tab 2 reloads its children from it, and a later pick with the same id
     * ends the selection early.
     */
    private String twoCityId = "" ;
    /**
     * Picks keyed by level index as a string, for example "0", "1", "2". The same map instance is
     * handed to the listener.
     */
    private HashMap<String, CityInterface> map = new HashMap<>();
    public AddressSelectDialogView(Context context) {
        super(context, R.style.Theme_Dialog);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.select_address);
        address = (AddressSelector) findViewById(R.id. address);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        twoDetail = new ArrayList<>();
        // The last-level check in the item listener depends on this count: with 3 tabs, a pick at
        // position 2 finishes.
        address.setTabAmount(3);
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (metrics.widthPixels * 1);
        // 60% of the screen height, for example 2000 px gives 1200 px.
        params.height = (int) (metrics.heightPixels * 0.6);//这里写成0.5就是半屏，0.6就是百分之60屏
        getWindow().setAttributes(params);
        //将弹窗居中 顶部||底部
        getWindow().setGravity(Gravity.BOTTOM);

        //联网获取城市
        getCityData();



                address.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void itemClick(AddressSelector selector, CityInterface city, int position) {
                            // Re-picking at a level overwrites only that level's key.
                            map.put(position+"",city);
                        // With 3 tabs this is true only for position 2. The dialog dismisses even
                        // when no listener is set.
                        if(address.getTabAmount()-1 == position){
                            if(selectClickListener!=null){
                                selectClickListener.selectClick(map);
                            }
                            dismiss();
                        }else{
                            // A pick matching the stored level-1 id delivers map and closes
                            // without another fetch.
                            if (twoCityId.equals(city.getCityId())) {
                                if(selectClickListener!=null){
                                    selectClickListener.selectClick(map);
                                }
                                dismiss();
                            }else{
                                //获取区县
                                getCityTowData(city.getCityId());
                                if (position == 0) {
                                    cityId = city.getCityId();
                                }else if(position == 1){
                                    twoCityId = city.getCityId();
                                }
                            }
                        }
                    }
                });
                address.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {
                        // Tab 0 reloads the top level and clears twoCityId. Tab 2 reloads the
                        // children of the stored level-1 id.
                        switch (tab.getIndex()){
                            case 0:
                                twoCityId = "";
                                getCityData();
                                break;
                            case 1:
                                // A city picked again at this level then loads its districts.
                                twoCityId = "";
                                getCityTowData(cityId);
                                break;
                            case 2:
                                getCityTowData(twoCityId);
                                break;
                        }
                    }

                    @Override
                    public void onTabReselected(AddressSelector selector, AddressSelector.Tab tab) {
                    }
                });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    @Override
    public void onClick(View v) {
        v.getId();
    }

    public interface SelectClickListener {
        public void selectClick(HashMap<String, CityInterface> map);
    }

    public void setSelectClickListenerr(SelectClickListener selectClickListener) {
        this.selectClickListener = selectClickListener;
    }

    /**
     * Posts a Gson-serialized JSON body with the shared remote headers. The parsed CityOneModel
     * becomes the selector's current list.
     */
    private void getCityData() {
       String url = ApiConstants.URL_BASE + "hotel-api-client/area/province";
        OkHttpUtils
                .postString()
                .url(url)
                .content(new Gson().toJson(""))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(RemoteHttpHeader.getRemoteHttpHeader())
                .build()
                .execute(new AddressCallback() {

                    @Override
                    public CityOneModel parseNetworkResponse(Response response, int id) throws Exception {
                        // Reads the whole body as text and parses it with Gson into CityOneModel,
                        // which onResponse then receives.
                        String string = response.body().string();
                        return new Gson().fromJson(string, CityOneModel.class);
                    }

                    // Errors show a toast, and the selector keeps its current list.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        String message = e.getMessage();
                        ToastUtil.showToast(context, "获取地址失败，请重试");
                    }

                    @Override
                    public void onResponse(CityOneModel response, int id) {
                        String code = response.getCode();
                        // Only code "000" updates the list. Any other code shows the server's desc
                        // text as a toast.
                        if ("000".equals(code)) {
                            address.setCities(response.getContent());
                        } else {
                            ToastUtil.showToast(context,response.getDesc());
                        }
                    }
                });
    }

    /**
     * Fetches the children of cityIdd. The request body is the Gson serialization of what
     * RequstUtils.getCityMap builds from that id.
     */
    private void getCityTowData(String cityIdd) {
        String url = ApiConstants.URL_BASE + "hotel-api-client/area/children";
        OkHttpUtils
                .postString()
                .url(url)
                .content(new Gson().toJson(RequstUtils.getCityMap(cityIdd)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(RemoteHttpHeader.getRemoteHttpHeader())
                .build()
                .execute(new TwoAddressCallback() {

                    @Override
                    public CityOneModel parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string, CityOneModel.class);
                    }

                    // Errors show a toast, and the selector keeps its current list.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        String message = e.getMessage();
                        ToastUtil.showToast(context, "获取地址失败，请重试");
                    }

                    @Override
                    public void onResponse(CityOneModel response, int id) {
                        String code = response.getCode();
                        // A code other than "000" is ignored here without a toast, so the selector
                        // keeps its previous list.
                        if ("000".equals(code)) {
                            address.setCities(response.getContent());
                            twoDetail = response.getContent();
                        }
                    }
                });
    }

    /**
     * Both abstract inner classes just fix Callback's result type to CityOneModel. The anonymous
     * subclasses in the two fetch methods supply the parsing and handlers.
     */
    public abstract  class  AddressCallback extends Callback<CityOneModel>{

    }
    public abstract  class  TwoAddressCallback extends Callback<CityOneModel>{

    }
}
