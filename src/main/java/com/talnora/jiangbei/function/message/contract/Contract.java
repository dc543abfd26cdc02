/*
 * Declares the two sides of the message screen: IView receives results of list and operation
 * requests, and IPresenter accepts prepared JSON request bodies for listing, deleting and bulk
 * message operations.
 */
package com.talnora.jiangbei.function.message.contract;

import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.function.message.entity.MessageRes;

import okhttp3.RequestBody;

public class Contract {

    public interface IView {

        void showResultCallback(String result);

        void onMessageList(BaseResponse<MessageRes> response);
    }

    public interface IPresenter {

        void onMessageListInfo(RequestBody requestBody);

        void onMessageDel(RequestBody requestBody);

        void onAllMessageReaded(RequestBody requestBody);

        void onAllMessageDel(RequestBody requestBody);

        void rxCallback();
    }

}
