/*
 * Presenter for the search screen that fetches stores offering a goods item, filtered by store
 * name and city and limited to pageSize entries per page. It checks the cached "network" flag,
 * posts the four values as JSON, and always gives the activity a list, even when the reply carries
 * no content.
 */
package com.talnora.jiangbei.function.integral_mall.persernter;

import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.common.ApiConstants;
import com.talnora.jiangbei.function.integral_mall.model.StoreDetailListModel;
import com.talnora.jiangbei.function.integral_mall.model.StoreModel;
import com.talnora.jiangbei.function.integral_mall.view.activity.SerchActivity;
import com.talnora.jiangbei.function.sign_in.model.RemoteHttpHeader;
import com.talnora.jiangbei.utils.ToastUtil;
import com.talnora.jiangbei.utils.weight.RequstUtils;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class SearchPersenter extends BasePresenter<SerchActivity, BaseModel> {

    /**
     * 搜索门店列表
     * goodsNo  商品编号
     * storeName  商店名称搜索
     * pageSize  每页显示条数
     * cityName  城市名称
     */
    public void getStoreList(String goodsNo, String storeName, int pageSize, String cityName) {
        String url = ApiConstants.URL_BASE + "hotel-api-client/goods/store/list";
        // Only the exact cached value "1" lets the request proceed; otherwise a toast is shown and
        // no callback runs.
        if (!CacheUtils.readFile("network").equals("1")) {
            ToastUtil.showToast(mContext, "\u5bf9\u4e0d\u8d77\uff0c\u60a8\u7684\u8bbe\u5907\u6ca1\u6709\u8fde\u63a5\u7f51\u7edc");
            return;
        }
        OkHttpUtils.postString().url(url)
                .content(new Gson().toJson(RequstUtils.getStore(goodsNo, storeName, pageSize, cityName)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(RemoteHttpHeader.getRemoteHttpHeader()).build().connTimeOut(100000l).readTimeOut(100000l).writeTimeOut(100000l)
                .execute(new StoreDetailCallback() {
                    @Override
                    public StoreModel parseNetworkResponse(Response response, int id) throws Exception {
                        String json = response.body().string();
                        return new Gson().fromJson(json, StoreModel.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.getMessage();
                        // Every failure shows the same fixed message, whatever the exception was.
                        ToastUtil.showToast(mContext, "加载失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(StoreModel response, int id) {
                        // No code check is made; a null content becomes an empty ArrayList, so
                        // updataStoreList receives a list on both branches.
                        if (response.getContent() != null) {
                            view.updataStoreList(response.getContent().getPageData());
                        } else {
                            ArrayList<StoreDetailListModel> listModels = new ArrayList<>();
                            view.updataStoreList(listModels);
                        }
                    }
                });
    }

    /**
     * Binds Callback to StoreModel so the anonymous callback can parse and receive that type
     * directly.
     */
    public abstract class StoreDetailCallback extends Callback<StoreModel> {
    }
}
