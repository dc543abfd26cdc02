/*
 * Presenter for the receiving address screen that lists the user's saved addresses and deletes one
 * by id. Both methods follow the same steps: check the cached "network" flag, POST a JSON body
 * from RequstUtils with the shared remote headers, and decode the reply with Gson. Content is
 * passed to the activity only when the code is "000", otherwise the server's desc is toasted.
 * Transport and parse failures show a fixed toast of their own rather than the exception text.
 */
package com.talnora.jiangbei.function.integral_mall.persernter;

import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.common.ApiConstants;
import com.talnora.jiangbei.function.integral_mall.contract.Contract;
import com.talnora.jiangbei.function.integral_mall.model.AddressModel;
import com.talnora.jiangbei.function.integral_mall.model.DeleteAddressModel;
import com.talnora.jiangbei.function.integral_mall.view.activity.ReceivingAddressActivity;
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

public class ReceivingAddressActivityPersenter extends BasePresenter<ReceivingAddressActivity, BaseModel> implements Contract.AddressIPersenter {


    /**
     * 获取收货地址列表
     */
    @Override
    public void getAddressList() {
        // Only the exact cached value "1" lets the request go out; otherwise a toast is shown and
        // nothing is sent.
        if (!CacheUtils.readFile("network").equals("1")) {
            ToastUtil.showToast(mContext, "\u5bf9\u4e0d\u8d77\uff0c\u60a8\u7684\u8bbe\u5907\u6ca1\u6709\u8fde\u63a5\u7f51\u7edc");
            return;
        }
        String url = ApiConstants.URL_BASE + "hotel-api-client/member/address/list";
        OkHttpUtils.postString().url(url)
                .content(new Gson().toJson(RequstUtils.getAddressListMap()))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(RemoteHttpHeader.getRemoteHttpHeader()).build()
                .execute(new AddressCallback() {
                    @Override
                    public AddressModel parseNetworkResponse(Response response, int id) throws Exception {
                        String json = response.body().string();
                        return new Gson().fromJson(json, AddressModel.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A fixed message replaces the exception text here, so the cause of a
                        // failure does not reach the user.
                        ToastUtil.showToast(mContext, "\u83b7\u53d6\u5730\u5740\u5931\u8d25");
                    }

                    @Override
                    public void onResponse(AddressModel response, int id) {
                        if ("000".equals(response.getCode())) {
                            // The view receives the inner list taken from content, not the whole
                            // content object.
                            view.onUpdataList(response.getContent().getList());
                        } else {
                            ToastUtil.showToast(mContext, response.getDesc());
                        }
                    }
                });
    }

    /**
     * @param addressId 地址编号
     */
    @Override
    public void deleteAddress(String addressId) {
        if (!CacheUtils.readFile("network").equals("1")) {
            ToastUtil.showToast(mContext, "\u5bf9\u4e0d\u8d77\uff0c\u60a8\u7684\u8bbe\u5907\u6ca1\u6709\u8fde\u63a5\u7f51\u7edc");
            return;
        }
        String url = ApiConstants.URL_BASE + "hotel-api-client/member/address/delete";
        // The address id is handed straight to RequstUtils.deleteAddress, which builds the request
        // body from it.
        OkHttpUtils.postString().url(url)
                .content(new Gson().toJson(RequstUtils.deleteAddress(addressId)))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(RemoteHttpHeader.getRemoteHttpHeader()).build()
                .execute(new DeleteAddressCallback() {
                    @Override
                    public DeleteAddressModel parseNetworkResponse(Response response, int id) throws Exception {
                        String json = response.body().string();
                        return new Gson().fromJson(json, DeleteAddressModel.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(mContext, "\u5220\u9664\u5931\u8d25");
                    }

                    @Override
                    public void onResponse(DeleteAddressModel response, int id) {
                        if ("000".equals(response.getCode())) {
                            // The delete result content goes back through onDeleteBack; this
                            // presenter does not reload the address list itself after a delete.
                            view.onDeleteBack(response.getContent());
                        } else {
                            ToastUtil.showToast(mContext, response.getDesc());
                        }
                    }
                });
    }

    /**
     * Empty abstract subclasses that bind Callback to each reply model, so the anonymous callbacks
     * can return and receive the concrete type.
     */
    public abstract class AddressCallback extends Callback<AddressModel> {
    }

    public abstract class DeleteAddressCallback extends Callback<DeleteAddressModel> {
    }
}
