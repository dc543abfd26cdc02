/*
 * Fetches the member special-goods list and forwards it to the list view. onRequstMemberList first
 * checks the cached network flag. It then posts the JSON body built by RequstUtils with the remote
 * headers, and the callback turns the reply into a MemberModel with Gson. On code "000" it hands
 * content.list to view.onRefreshList; otherwise it toasts the server's desc. mContext and view are
 * inherited from BasePresenter and used inside the callback.
 */
package com.talnora.jiangbei.function.member_area.persenter;

import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.common.ApiConstants;
import com.talnora.jiangbei.function.member_area.contract.Contract;
import com.talnora.jiangbei.function.member_area.model.MemberModel;
import com.talnora.jiangbei.function.member_area.view.activity.MemberAreaActivity;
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

public class MemberAreaPersenter extends BasePresenter<MemberAreaActivity,MemberModel> implements Contract.IPresenter {


    @Override
    public void onRequstMemberList() {
        // Only the cached value "1" counts as connected. Any other value shows a toast and sends
        // nothing.
        if (!CacheUtils.readFile("network").equals("1")) {
            ToastUtil.showToast(mContext, "对不起，您的设备没有连接网络");
            return;
        }
        String url = ApiConstants.URL_BASE + "hotel-api-client/member/special/goods/list";
        String postJson = new Gson().toJson(RequstUtils.getMemberProductList());
        OkHttpUtils
                .postString()
                .url(url)
                .content(postJson)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(RemoteHttpHeader.getRemoteHttpHeader()).build()
                .execute(new MemeberCallback() {

                    @Override
                    public void onError(Call call, Exception e,int id) {
                        ToastUtil.showToast(mContext, "网络请求失败，请稍后重试");
                    }

                    @Override
                    public MemberModel parseNetworkResponse(Response response,int id) throws Exception {
                        // The body is read once as a string and converted by Gson; the resulting
                        // model is what onResponse receives.
                        String string = response.body().string();
                        return new Gson().fromJson(string, MemberModel.class);
                    }

                    @Override
                    public void onResponse(MemberModel response,int id) {
                        // Only code "000" counts as success. Any other code shows desc and leaves
                        // the view untouched.
                        if ("000".equals(response.getCode())) {
                            view.onRefreshList(response.getContent().getList());
                        } else {
                            ToastUtil.showToast(mContext, response.getDesc());
                        }
                    }
                });
    }




    /**
     * Named abstract subclass that fixes the callback result type to MemberModel, so the anonymous
     * callback can override parseNetworkResponse with that type.
     */
    public abstract class MemeberCallback extends Callback<MemberModel> {
    }
}
