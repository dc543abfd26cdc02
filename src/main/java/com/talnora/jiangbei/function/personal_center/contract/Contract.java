/*
 * Groups the personal-center presenter and view interfaces. These cover profile edits, account
 * cancellation, name changes and phone or WeChat binding, plus a listener that takes an untyped
 * result.
 */
package com.talnora.jiangbei.function.personal_center.contract;

import com.talnora.jiangbei.function.personal_center.model.UpLoadModel;

import okhttp3.RequestBody;

public class Contract {

    /**
     * 个人中心模块
     */
    public interface IPresenter{
        void onUpdateSexy(String sexy); //修改性别

        void onUpdateBirthday(String year); //修改年龄

        void uploadHead(UpLoadModel uploadModel); //上传头像
    }

    public interface IView{
        void setViewRefresh();  //修改信息成功

        /**
         * Receives a token once phone verification succeeds.
         */
        void onSuccessPhone(String token);

        void onSuccessBind();
    }

    public interface CancellationIPresenter{
        void accountFinish();
    }

    public interface UserNameIPresenter{
        void onUpdateName(String name);
    }

    public interface CancellationIView{
        void finishAc();
    }

    public interface UserNameIView{
        void finishAc();
    }

    /**
     * 账号绑定模型
     */
    public interface TieUpIPresenter{
        void requstSendCode(String mPhone);

        /**
         * Takes both the phone number and the verification code, while requstSendCode takes only
         * the number.
         */
        void requstSendCodePhone(String mPhone, String code);

        void onBindingPhone(String code);

        /**
         * Takes a ready-built RequestBody rather than separate fields, unlike the other binding
         * methods.
         */
        void onWXBindTel(RequestBody params);
    }

    public interface ObserverResponseListener {

        /**
         * Unlike BaseContract's generic listener, this one gives a raw int code and an Object
         * entity, so each implementer must cast the entity itself.
         */
        void onNext(int code, Object entity);

        void onError(Throwable e);
    }
}
