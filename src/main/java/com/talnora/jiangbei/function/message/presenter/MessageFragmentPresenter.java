/*
 * Presenter for the message list fragment: it loads the list and deletes single messages through
 * MessageModel, then hands each result to MessageFragment. rxCallback is passed straight to the
 * view. The bulk delete and mark-read actions are empty here; MessageActivityPresenter calls the
 * model for those.
 */
package com.talnora.jiangbei.function.message.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.message.contract.Contract;
import com.talnora.jiangbei.function.message.entity.MessageRes;
import com.talnora.jiangbei.function.message.fragment.MessageFragment;
import com.talnora.jiangbei.function.message.model.MessageModel;

import okhttp3.RequestBody;

public class MessageFragmentPresenter extends BasePresenter<MessageFragment, MessageModel> implements Contract.IPresenter {
    @Override
    public void rxCallback() {
        //用于侦听RxManager的回调
        view.rxCallback();
    }

    @Override
    public void onMessageListInfo(RequestBody request) {
        //获取消息列表
        model.onMessageListInfo(request, new BaseContract.ObserverResponseListener<BaseResponse<MessageRes>>() {
            @Override
            public void onNext(BaseResponse<MessageRes> message) {
                // The view gets the whole BaseResponse, with its code and its MessageRes payload,
                // and unpacks it itself.
                view.onMessageList(message);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void onMessageDel(RequestBody request) {
        // 删除消息
        model.messageDeleted(request, new BaseContract.ObserverResponseListener<String>() {
            @Override
            public void onNext(String messageDeleted) {
                // This listener is typed to String, so the model delivers a plain string rather
                // than a BaseResponse, and the string goes to the view as is.
                view.showResultCallback(messageDeleted);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void onAllMessageDel(RequestBody request) {
        //删除全部消息
    }

    @Override
    public void onAllMessageReaded(RequestBody request) {
        //设置消息全部已读
    }
}
