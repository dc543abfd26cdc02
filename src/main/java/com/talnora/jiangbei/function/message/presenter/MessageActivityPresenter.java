/*
 * Presenter for the message activity that sends bulk message actions to MessageModel and reports
 * results to the view. Of the four Contract.IPresenter actions, only delete-all and mark-all-read
 * call the model here. The list and single-delete methods do nothing; MessageFragmentPresenter
 * fills those in. Mark-all-read gives the model a listener whose onNext sends the response code to
 * the view.
 */
package com.talnora.jiangbei.function.message.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.message.activity.MessageActivity;
import com.talnora.jiangbei.function.message.contract.Contract;
import com.talnora.jiangbei.function.message.model.MessageModel;

import okhttp3.RequestBody;

public class MessageActivityPresenter extends BasePresenter<MessageActivity, MessageModel> implements Contract.IPresenter {
    @Override
    public void rxCallback() {
        //用于侦听RxManager的回调
    }

    @Override
    public void onMessageListInfo(RequestBody request) {
        //获取消息列表
    }

    @Override
    public void onMessageDel(RequestBody request) {
        // 删除消息

    }

    @Override
    public void onAllMessageDel(RequestBody request) {
        //删除全部消息
        model.messageAllDeleted(request);
    }

    @Override
    public void onAllMessageReaded(RequestBody request) {
        //设置消息全部已读
        model.messageAllReaded(request, new BaseContract.ObserverResponseListener<BaseResponse<String>>() {
            @Override
            public void onNext(BaseResponse<String> message) {
                // Only the code is forwarded; the rest of the BaseResponse is dropped.
                view.showResultCallback(message.getCode());
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
