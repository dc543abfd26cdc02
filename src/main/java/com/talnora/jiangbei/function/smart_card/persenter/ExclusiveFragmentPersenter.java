/*
 * Loads the member's exclusive card list for the exclusive fragment. getMemberList checks the
 * cached network flag, then posts the same member product list body that the coupon presenter
 * uses, here to the exclusive card list endpoint. It maps the reply with Gson. A "000" code sends
 * the content's list to the view, other codes show the server's desc, and failures show a generic
 * toast.
 */
package com.talnora.jiangbei.function.smart_card.persenter;

import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.common.ApiConstants;
import com.talnora.jiangbei.function.member_area.model.ExclusiveModel;
import com.talnora.jiangbei.function.sign_in.model.RemoteHttpHeader;
import com.talnora.jiangbei.function.smart_card.contract.Contract;
import com.talnora.jiangbei.function.smart_card.view.fragment.ExclusiveFragment;
import com.talnora.jiangbei.utils.ToastUtil;
import com.talnora.jiangbei.utils.weight.RequstUtils;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class ExclusiveFragmentPersenter extends BasePresenter<ExclusiveFragment, BaseModel> implements Contract.IPersenter {


    @Override
    public void getMemberList() {
        // Any cached value other than "1" ends the call here with a toast; no request is built.
        if (!CacheUtils.readFile("network").equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
            return;
        }
        String url = ApiConstants.URL_BASE + "hotel-api-client/member/exclusive/card/list";
        String content = new Gson().toJson(RequstUtils.getMemberProductList());
        String mediaType = "application/json; charset=utf-8";
        OkHttpUtils
                .postString()
                .url(url).content(content)
                .mediaType(MediaType.parse(mediaType))
                .headers(RemoteHttpHeader.getRemoteHttpHeader())
                .build()
                .execute(new MemeberCallback() {
                    // Returns the member_area ExclusiveModel imported above, not the smart_card
                    // class of the same name, whose content holds one card detail rather than a
                    // list.
                    @Override
                    public ExclusiveModel parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string, ExclusiveModel.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(mContext, "请求失败，请稍后重试");

                    }

                    @Override
                    public void onResponse(ExclusiveModel response, int id) {
                        // Only code "000" reaches the view; the list goes over as the content
                        // holds it, with no empty check, so an empty list is passed on like any
                        // other.
                        if ("000".equals(response.getCode())) {
                            view.changeDataList(response.getContent().getList());
                        } else {
                            ToastUtil.showToast(mContext, response.getDesc());
                        }
                    }
                });
    }
    /**
     * Fixes Callback to the member_area ExclusiveModel so parseNetworkResponse above can return
     * that type.
     */
    public abstract class MemeberCallback extends Callback<ExclusiveModel>{}
}
