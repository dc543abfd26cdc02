/*
 * Loads one member special-goods item by id and passes its detail to the detail view.
 * onRequstDetail first checks the cached network flag. It then posts the JSON from
 * RequstUtils.getMemberDetail(id) with the remote headers, and the callback turns the body into a
 * MemberDetailsModel via Gson. On code "000" it calls view.onChangeList with content; otherwise it
 * toasts desc.
 */
package com.talnora.jiangbei.function.member_area.persenter;

import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.common.ApiConstants;
import com.talnora.jiangbei.function.member_area.contract.Contract;
import com.talnora.jiangbei.function.member_area.model.MemberDetailsModel;
import com.talnora.jiangbei.function.member_area.view.activity.MemberDetailsActivity;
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

public class MemberDetailsPersenter extends BasePresenter<MemberDetailsActivity, MemberDetailsModel> implements Contract.DetailIPresenter {


    @Override
    public void onRequstDetail(String id) {
        // Only the cached value "1" counts as connected; otherwise a toast is shown and no request
        // is sent.
        if (!CacheUtils.readFile("network").equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
            return;
        }
        String url = ApiConstants.URL_BASE + "hotel-api-client/member/special/goods/detail";
        String postJson = new Gson().toJson(RequstUtils.getMemberDetail(id));
        OkHttpUtils
                .postString()
                .url(url)
                .content(postJson)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(RemoteHttpHeader.getRemoteHttpHeader()).build()
                .execute(new MemeberDetailsCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Unlike the list presenter, the toast shows the exception's own message
                        // rather than fixed text.
                        String message = e.getMessage();
                        ToastUtil.showToast(mContext, message);
                    }

                    @Override
                    public MemberDetailsModel parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string, MemberDetailsModel.class);
                    }

                    @Override
                    public void onResponse(MemberDetailsModel response, int id) {
                        // Success is code "000". content is passed on as it is, so the view gets
                        // whatever Gson set, including null.
                        if ("000".equals(response.getCode())) {
                            view.onChangeList(response.getContent());
                        } else {
                            ToastUtil.showToast(mContext, response.getDesc());
                        }
                    }
                });
    }


    /**
     * Fixes the callback result type to MemberDetailsModel, so parseNetworkResponse and onResponse
     * above work with that class.
     */
    public abstract class MemeberDetailsCallback extends Callback<MemberDetailsModel> {
    }


}
