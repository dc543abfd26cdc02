/*
 * Two-step screen for changing the account's mobile number. Clicks go through onViewClicked: the
 * send button checks the number and asks the presenter for a code, and the confirm button checks
 * the number and a 4-digit code, then calls onBindingPhone or requstSendCodePhone depending on
 * verified. The Contract.IView callbacks drive the rest: setViewRefresh starts the countdown,
 * onSuccessPhone switches to step 2, and onSuccessBind caches the new number and closes.
 * countDown, onSuccessPhone and onDestroy share countDownDisposable, the one running countdown.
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
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.personal_center.contract.Contract;
import com.talnora.jiangbei.function.personal_center.model.TieupPhoneModel;
import com.talnora.jiangbei.function.personal_center.presenter.TieUpPhonePersenter;
import com.talnora.jiangbei.utils.Permission;
import com.talnora.jiangbei.utils.PhoneUtils;
import com.talnora.jiangbei.utils.StringUtils;
import com.talnora.jiangbei.utils.ToastUtil;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 修改手机号: first the original mobile is verified with an SMS code (onBindingPhone), then a new
 * mobile is bound with a code sent to it (requstSendCodePhone). Same layout as WXBindPhoneActivity.
 */
public class TieUpPhoneActivity extends BaseActivity<TieUpPhonePersenter, TieupPhoneModel> implements Contract.IView {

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
     * Length of the resend countdown in seconds; countDown takes MAX_COUNT_TIME + 1 ticks so the
     * label can reach 0.
     */
    private final static long MAX_COUNT_TIME = 60;

    /**
     * false while the original mobile is being verified, true once the new mobile may be bound.
     */
    private boolean verified = false;
    /**
     * Token returned by the original mobile check.
     */
    private String token;
    /**
     * Holds the current countdown subscription, or null before the first one; it is replaced on
     * each new countdown and disposed when step 2 starts and when the screen is destroyed.
     */
    private Disposable countDownDisposable;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.ac_personal_tieup, null);
    }

    @Override
    public void initView() {
        Permission.changeStatusBar(getResources().getColor(R.color.material_black_800), this);
        tvTitle.setText("修改手机号");
        // Step 1: the code goes to the number on record, which cannot be edited here.
        editText.setText(CacheUtils.readFile("phone"));
        editText.setEnabled(false);
        tvPhoneCode.setText("下一步");
    }

    /**
     * interval(0, 1 s) with take(61) emits 0..60 at once and then each second, and map turns them
     * into 60..0. The label reads "60秒" down to "0秒", and onComplete restores the button about 60
     * seconds after the start.
     */
    private void countDown() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(MAX_COUNT_TIME + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return MAX_COUNT_TIME - aLong;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposing any earlier countdown keeps two timers from writing to the
                        // same label when a code is requested again.
                        if (countDownDisposable != null) {
                            countDownDisposable.dispose();
                        }
                        countDownDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        tvSendCode.setText(aLong + "秒");
                        // The send button stays disabled on every tick, so no new code can be
                        // requested until the countdown ends.
                        tvSendCode.setEnabled(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        tvSendCode.setEnabled(true);
                        tvSendCode.setText("获取验证码");
                    }
                });
    }

    @OnClick({R.id.rl_black, R.id.tv_send_code, R.id.tv_phone_code})
    public void onViewClicked(View view) {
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
     * 手机号检查, then the SMS code is requested for that number.
     */
    private void checkPhone() {
        // In step 1 this is the cached number from initView; in step 2 it is the new number the
        // user typed.
        String phone = editText.getText().toString();
        String msg = PhoneUtils.isPhone(phone);
        if (msg != null) {
            ToastUtil.showToast(activity, msg);
            return;
        }
        mPresenter.requstSendCode(phone);
    }

    /**
     * 验证码检查: step 1 verifies the original mobile, step 2 binds the new one.
     */
    private void checkCode() {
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
        // The length is checked on the untrimmed text, while the empty check above trims, so "  "
        // fails as empty but " 1234" fails here.
        if (code.length() != 4) {
            ToastUtil.showToast(activity, "验证码长度必须为4位");
            return;
        }
        // verified is false until onSuccessPhone, so the same button first verifies the original
        // mobile and afterwards binds the new one.
        if (!verified) {
            mPresenter.onBindingPhone(code);
        } else {
            mPresenter.requstSendCodePhone(phone, code);
        }
    }

    @Override
    public void setViewRefresh() {
        // countDown is started only here, so the timer runs only through this callback and not on
        // the click itself.
        countDown();
    }

    /**
     * The original mobile is verified: the screen now asks for the new mobile and its code.
     */
    @Override
    public void onSuccessPhone(String token) {
        this.token = token;
        verified = true;
        // Disposing does not call onComplete, so the button text and state are restored by hand
        // below; otherwise it would keep showing the step-1 seconds.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        tvSendCode.setEnabled(true);
        tvSendCode.setText("获取验证码");
        editText.setEnabled(true);
        editText.setText("");
        editText.setHint("请输入新手机号码");
        et_code.setText("");
        tvPhoneCode.setText("确认绑定");
    }

    /**
     * The new mobile is bound: it replaces the cached phone and the screen closes.
     */
    @Override
    public void onSuccessBind() {
        // The field still holds the new number that passed checkCode, so it becomes the cached
        // "phone" read by initView next time.
        CacheUtils.writeFile("phone", editText.getText().toString());
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so no tick touches the views after the activity is gone.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        super.onDestroy();
    }
}
