/*
 * Sends the address form to the server to create or edit an address, and reacts to the reply
 * through the attached AddAddressActivity. Each public method first checks a cached network flag.
 * It then has RequstUtils build a request object, serialises it with Gson and posts it as JSON
 * with the shared remote headers. The reply is parsed into BaseModel, and the method either closes
 * the screen or shows the server's description. Both flows use the inherited view and mContext, so
 * these must be set before a call.
 */
package com.talnora.jiangbei.function.integral_mall.persernter;

import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.common.ApiConstants;
import com.talnora.jiangbei.function.integral_mall.contract.Contract;
import com.talnora.jiangbei.function.integral_mall.view.activity.AddAddressActivity;
import com.talnora.jiangbei.function.sign_in.model.RemoteHttpHeader;
import com.talnora.jiangbei.utils.ToastUtil;
import com.talnora.jiangbei.utils.weight.RequstUtils;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class AddAddressActivityPersenter extends BasePresenter<AddAddressActivity, BaseModel> implements Contract.AddGoodIPersenter {


    @Override
    public void addAddressData(String address, String cityCode, String cityName, String phone, String contacts, String areaCode, String areaName, String isDefault, String provinceCode, String provinceName, String tag, String townId, String townName) {
        // Only the exact cached value "1" lets the request go out; any other value shows a
        // no-network toast, nothing is sent and no callback fires.
        if (!CacheUtils.readFile("network").equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
        } else {
            // The endpoint path is appended to the shared base URL; modifyAddressData uses the
            // sibling update path.
            String url = ApiConstants.URL_BASE + "hotel-api-client/member/address/add";
            // RequstUtils.saveCityAddress packs the thirteen form fields into one object, Gson
            // turns it into the JSON body, and it is sent with a UTF-8 JSON media type and the
            // common request headers.
            OkHttpUtils
                    .postString()
                    .url(url)
                    .content(new Gson().toJson(RequstUtils.saveCityAddress(address,cityCode,cityName,phone,contacts,areaCode,areaName,isDefault,provinceCode,provinceName,tag,townId,townName)))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .headers(RemoteHttpHeader.getRemoteHttpHeader())
                    .build()
                    .execute(new AddressCallback() {
                        @Override
                        public BaseModel parseNetworkResponse(Response response, int id) throws Exception {
                            // The body is read once into a string here, because an OkHttp response
                            // body can be consumed only once.
                            String result = response.body().string();
                            // If the body is malformed Gson throws, and the callback library then
                            // routes that failure to onError instead of onResponse.
                            return new Gson().fromJson(result, BaseModel.class);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Transport failures and parse failures both end here with a generic
                            // save-failed toast; the screen stays open so the user can try again.
                            ToastUtil.showToast(mContext, "保存失败，请稍后重试");

                        }

                        @Override
                        public void onResponse(BaseModel response, int id) {
                            // Only the code "000" counts as success, and then the activity is
                            // closed and the server's description shown; any other code shows the
                            // description and leaves the form open.
                            if ("000".equals(response.getCode())) {
                                view.closeActivity();
                                ToastUtil.showToast(mContext,response.getDesc());
                            }else {
                                ToastUtil.showToast(mContext, response.getDesc());
                            }
                        }
                    });
        }
    }

    /**
     * Same flow as addAddressData, but it carries addressNo and posts to the update endpoint
     * instead of add.
     */
    @Override
    public void modifyAddressData(String address, String addressNo, String cityCode, String cityName, String phone, String contacts, String areaCode, String areaName, String isDefault, String provinceCode, String provinceName, String tag, String townId, String townName) {
        if (!CacheUtils.readFile("network").equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
        } else {
            String url = ApiConstants.URL_BASE + "hotel-api-client/member/address/update";
            // The body comes from saveModifyCityAddress, which takes addressNo in second position,
            // so the argument order must match that helper.
            OkHttpUtils
                    .postString()
                    .url(url)
                    .content(new Gson().toJson(RequstUtils.saveModifyCityAddress(address,addressNo,cityCode,cityName,phone,contacts,areaCode,areaName,isDefault,provinceCode,provinceName,tag,townId,townName)))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .headers(RemoteHttpHeader.getRemoteHttpHeader())
                    .build()
                    .execute(new ModifyAddressCallback() {
                        @Override
                        public BaseModel parseNetworkResponse(Response response, int id) throws Exception {
                            String result = response.body().string();
                            return new Gson().fromJson(result, BaseModel.class);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToast(mContext, "保存失败，请稍后重试");
                        }

                        @Override
                        public void onResponse(BaseModel response, int id) {
                            if ("000".equals(response.getCode())) {
                                // Success handling mirrors the add flow: close the screen, then
                                // toast the description.
                                view.closeActivity();
                                ToastUtil.showToast(mContext,response.getDesc());
                            }else {
                                ToastUtil.showToast(mContext, response.getDesc());
                            }
                        }
                    });
        }
    }


    /**
     * Fixes Callback's type argument to BaseModel so the anonymous handler can override
     * parseNetworkResponse with that return type; as a non-static inner class, each instance keeps
     * a reference to this presenter.
     */
    public abstract class AddressCallback extends Callback<BaseModel> {
    }

    /**
     * Plays the same role as AddressCallback for the update request and is declared the same way.
     */
    public abstract class ModifyAddressCallback extends Callback<BaseModel> {
    }
}
