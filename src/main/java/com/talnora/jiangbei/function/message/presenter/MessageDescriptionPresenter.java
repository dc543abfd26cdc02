/*
 * Presenter for the message detail screen: it asks MessageDescriptionModel to mark one message as
 * read, then passes the response code to the view's showResultCallback.
 */
package com.talnora.jiangbei.function.message.presenter;

import com.talnora.jiangbei.IBaseImpl.BaseContract;
import com.talnora.jiangbei.IBaseImpl.BasePresenter;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.message.activity.MessageDescriptionActivity;
import com.talnora.jiangbei.function.message.model.MessageDescriptionModel;

import okhttp3.RequestBody;

public class MessageDescriptionPresenter extends BasePresenter<MessageDescriptionActivity, MessageDescriptionModel> {
    @Override
    public void onPrepare() {
        // Only calls the base setup, so behaviour matches BasePresenter.
        super.onPrepare();
    }

    //更新消息为已读
    public void onTurnMessageReaded(RequestBody requestBody) {
        model.onMessageReaded(requestBody, new BaseContract.ObserverResponseListener<BaseResponse<String>>() {
            @Override
            public void onNext(BaseResponse<String> message) {
                // The view gets only the code from the BaseResponse, not its payload.
                view.showResultCallback(message.getCode());
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
