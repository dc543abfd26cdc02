/*
 * Provides a phone-number login form: it validates the phone, a four-digit code and the agreement
 * checkbox, then hands the presenter a JSON body of device id, mobile, code and device token. A
 * separate tap requests an SMS code, and the presenter answers through setViewRefresh, where "000"
 * starts a 60-second lock on the code button. WeChat login checks that the client is installed,
 * clears a cached bind tag, and sends an authorization request through a freshly registered API
 * instance held in the static mWxApi field.
 */
package com.talnora.jiangbei.function.login.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.app.Application;
import com.talnora.jiangbei.function.login.contract.Contract;
import com.talnora.jiangbei.function.login.model.LoginModel;
import com.talnora.jiangbei.function.login.presenter.LoginPresenter;
import com.talnora.jiangbei.function.webview.view.WebviewActivityPortrait;
import com.talnora.jiangbei.utils.PhoneUtils;
import com.talnora.jiangbei.utils.StringUtils;
import com.talnora.jiangbei.utils.ToastUtil;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginFragment extends BaseFragment<LoginPresenter, LoginModel> implements Contract.IView {
    @BindView(R.id.img_wx_login)
    ImageView wxLogin;
    @BindView(R.id.img_wb_login)
    ImageView wbLogin;
    @BindView(R.id.cb_agree)
    CheckBox cb_agree;
    @BindView(R.id.txt_agree)
    TextView txt_agree;
    @BindView(R.id.et_login_phone)
    EditText et_phone;
    @BindView(R.id.et_login_code)
    EditText et_code;
    @BindView(R.id.txt_login_code)
    TextView txt_message_code;
    /**
     * Number of seconds the code button stays disabled after a successful request.
     */
    private static final long MAX_COUNT_TIME = 60L;
    /**
     * Public and static, so it outlives the fragment and other classes can read it; each WeChat
     * tap overwrites it.
     */
    public static IWXAPI mWxApi;

    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.login_fragment, null);
    }

    @Override
    protected void initView(View view) {
    }

    @OnClick(R.id.img_wx_login)
    void wxLogin() {
        // The installed check uses the API instance on Application, not the one created below.
        if (!Application.mWxApi.isWXAppInstalled()) {
            ToastUtil.showToast(activity, "您还未安装微信客户端");
            return;
        }
        CacheUtils.writeFile("SettingActivity:isBindTag", "");
        mWxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "app_wechat";
        mWxApi.sendReq(req);
    }


    @OnClick(R.id.img_wb_login)
    void wbLogin() {

    }

    @OnClick(R.id.btn_login)
    void btnLogin() {
        String sphone = et_phone.getText().toString();
        // PhoneUtils.isPhone returns an error message to show, or null when the number passes.
        String error = PhoneUtils.isPhone(sphone);
        if (error != null) {
            ToastUtil.showToast(activity, error);
            return;
        }

        String sCode = et_code.getText().toString();
        // Checks run in the order phone, empty code, code length, agreement; the first failure
        // shows a toast and stops, so each tap shows at most one message.
        if (StringUtils.isEmpty(sCode)) {
            ToastUtil.showToast(activity, "验证码不能为空");
            return;
        }
        if (sCode.length() != 4) {
            ToastUtil.showToast(activity, "验证码长度必须为4位");
            return;
        }
        if (!cb_agree.isChecked()) {
            ToastUtil.showToast(activity, "请同意《同意用户协议》");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Device id and token are taken from the file cache as stored, and Gson serializes the map
        // into a flat JSON object.
        map.put("deviceId", CacheUtils.readFile("DeviceID"));
        map.put("mobile", sphone);
        map.put("verificationCode", sCode);
        map.put("deviceToken", CacheUtils.readFile("deviceToken"));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        mPresenter.onLogin(requestBody);

    }

    @OnClick(R.id.cb_agree)
    void cb_agree() {

    }

    @OnClick(R.id.txt_agree)
    void txt_agree() {
        WebviewActivityPortrait.onStartWebView(activity, "https://agreement.example/dist/memberAgree3.html");
    }

    @OnClick(R.id.txt_login_code)
    void loginCode() {
        // Only the phone is validated here, and the request body carries device id and mobile
        // without a code.
        String sphone = et_phone.getText().toString();
        String error = PhoneUtils.isPhone(sphone);
        if (error != null) {
            ToastUtil.showToast(activity, error);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("deviceId", CacheUtils.readFile("DeviceID"));
        map.put("mobile", sphone);
        RequestBody requestBody;
        requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        mPresenter.onMessage(requestBody);

    }

    @Override
    public void setViewRefresh(final String code) {
        // Each code from the presenter maps to one action: "close" finishes the host activity,
        // "000" starts the countdown, and unlisted codes do nothing.
        switch (code) {
            case "close":
                activity.finish();
                break;
            case "000":
                countDown();
                break;
            case "exce":
                ToastUtil.showToast(activity, "服务器繁忙、请稍后重试");
                break;
            case "101":
                ToastUtil.showToast(activity, "您点击的频率过高");
                break;
            case "016":
                ToastUtil.showToast(activity, "验证失败");
                break;
        }
    }


    private void countDown() {
        // The label shows 60 and is disabled before the timer's first tick, so a second request
        // cannot be sent straight away.
        txt_message_code.setText((MAX_COUNT_TIME) + "秒");
        txt_message_code.setEnabled(false);
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(MAX_COUNT_TIME + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // interval emits 0, 1, 2 and so on, with the first tick immediate;
                        // take(61) keeps 0 to 60. The label therefore reads 59 on the first tick
                        // and drops by one each second to -1, after which onComplete restores it,
                        // about 60 seconds in all.
                        return MAX_COUNT_TIME - aLong - 1;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Long value) {
                        // observeOn(mainThread) lets these view updates run on the UI thread, and
                        // enabled is set to false again on every tick.
                        txt_message_code.setText(value + "秒");
                        txt_message_code.setEnabled(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Completion re-enables the button and restores its prompt text.
                        txt_message_code.setEnabled(true);
                        txt_message_code.setText("获取验证码");
                    }
                });
    }
}
