/*
 * Binds a phone number to the account. The user enters a number and a 4-character verification
 * code, and these are submitted with the cached memberNo and the token extra from the launching
 * Intent. The send-code button checks the number and asks the presenter to send a code.
 * setViewRefresh, when called through the IView contract, starts a 60-second countdown on that
 * button. onSuccessBind and onWXBindTelCallback both close the screen; the callback first caches
 * the returned phone, memberNo and member level values. Countdown subscriptions are kept in a
 * CompositeDisposable that onDestroy clears.
 */
package com.talnora.jiangbei.function.personal_center.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseResponse;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.login.entity.LoginResponse;
import com.talnora.jiangbei.function.personal_center.contract.Contract;
import com.talnora.jiangbei.function.personal_center.model.WXBindPhoneModel;
import com.talnora.jiangbei.function.personal_center.presenter.WXBindPhonePersenter;
import com.talnora.jiangbei.utils.Permission;
import com.talnora.jiangbei.utils.PhoneUtils;
import com.talnora.jiangbei.utils.StringUtils;
import com.talnora.jiangbei.utils.ToastUtil;
import com.google.gson.Gson;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WXBindPhoneActivity extends BaseActivity<WXBindPhonePersenter, WXBindPhoneModel> implements Contract.IView {

    @BindView(R.id.rl_black)
    RelativeLayout rlBlack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_phone_code)
    TextView tvPhoneCode;
    @BindView(R.id.et_phone_code)
    EditText editText;
    @BindView(R.id.et_code)
    EditText et_code;

    /**
     * The countdown length in seconds, which is also the number of interval ticks taken.
     */
    private final static long MAX_COUNT_TIME = 60;

    /**
     * Collects each countdown subscription; clear disposes them but leaves the container usable.
     */
    private final CompositeDisposable countDownDisposables = new CompositeDisposable();

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.ac_personal_tieup, null);
    }

    @Override
    public void initView() {
        // Sets the status bar to the dark material color before the labels are set.
        Permission.changeStatusBar(getResources().getColor(R.color.material_black_800), this);
        // Reuses the shared ac_personal_tieup layout, changing the confirm button text, input hint
        // and title for this screen.
        tvPhoneCode.setText("确认绑定");
        editText.setHint("请输入待绑定手机号码");
        tvTitle.setText("绑定手机号");
    }

    private void countDown() {
        // Emits 60 ticks, one per second, with the first after one second. Tick 0 shows 59 and
        // tick 59 shows 0, then onComplete restores the button. The button is disabled only from
        // the first tick onward.
        Observable.interval(1, TimeUnit.SECONDS)
                .take(MAX_COUNT_TIME)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return MAX_COUNT_TIME - aLong - 1;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        countDownDisposables.add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        tvSendCode.setText(aLong + "秒");
                        tvSendCode.setEnabled(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Countdowns disposed by onDestroy never reach this point, so the button
                        // is not touched after the activity is destroyed.
                        tvSendCode.setEnabled(true);
                        tvSendCode.setText("获取验证码");
                    }
                });
    }

    @OnClick({R.id.rl_black, R.id.tv_send_code, R.id.tv_phone_code})
    public void onViewClicked(View view) {
        // Any id other than the three bound ones falls through with no action.
        switch (view.getId()) {
            case R.id.rl_black:
                finish();
                break;
            case R.id.tv_send_code:
                checkPhone();
                break;
            case R.id.tv_phone_code:
                checkCode();
                break;
        }
    }

    /**
     * 手机号检查
     */
    private void checkPhone() {
        String phone = editText.getText().toString();
        // A null result means the number is accepted; any other value is the message to show the
        // user.
        String msg = PhoneUtils.isPhone(phone);
        if (msg != null) {
            ToastUtil.showToast(activity, msg);
            return;
        }
        // The countdown is not started here; it starts only when setViewRefresh is called.
        mPresenter.requstSendCode(phone);
    }

    /**
     * 验证码检查
     */
    private void checkCode() {
        // The number is checked again because confirm can be pressed without sending a code, or
        // after the number has been edited.
        String phone = editText.getText().toString();
        String msg = PhoneUtils.isPhone(phone);
        if (msg != null) {
            ToastUtil.showToast(activity, msg);
            return;
        }
        String code = et_code.getText().toString();
        if (StringUtils.isEmpty(code)) {
            ToastUtil.showToast(activity, "验证码不能为空");
            return;
        }
        // Exactly four chars are required, so for example "123" or "12345" is rejected here before
        // any request is built.
        if (code.length() != 4) {
            ToastUtil.showToast(activity, "验证码长度必须为4位");
            return;
        }
        // The keys become the JSON field names; memberNo is read from the cache and token from the
        // Intent extra named token.
        Map<String, String> map = new HashMap<>();
        map.put("verificationCode", code);
        map.put("memberNo", CacheUtils.readFile("memberNo"));
        map.put("mobile", phone);
        map.put("token", getIntent().getStringExtra("token"));
        // Gson turns the map into a flat JSON object of strings, which is sent with content type
        // application/json.
        RequestBody newRequestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        mPresenter.onWXBindTel(newRequestBody);
    }

    @Override
    public void setViewRefresh() {
        countDown();
    }

    @Override
    public void onSuccessPhone(String token) {

    }

    @Override
    public void onSuccessBind() {
        finish();
    }

    public void onWXBindTelCallback(BaseResponse<LoginResponse> response) {
        // Overwrites these cache entries so that later reads of phone, memberNo and member level
        // get the values returned by the bind.
        CacheUtils.writeFile("phone", response.getContent().getPhone());
        CacheUtils.writeFile("memberNo", response.getContent().getMemberNo());
        CacheUtils.writeFile("memberLevelName", response.getContent().getMemberLevelName());
        CacheUtils.writeFile("memberLevel", response.getContent().getMemberLevel());
        ToastUtil.showToast(activity, "绑定成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clearing before super.onDestroy disposes any running countdown so that no later tick
        // updates the button.
        countDownDisposables.clear();
        super.onDestroy();
    }
}
