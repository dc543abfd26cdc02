/*
 * Account cancellation screen. It shows which phone's bound accounts will be cancelled, asks for
 * confirmation in a SignOutDialogView, and on confirmation asks the presenter to cancel the
 * account. When finishAc is called, it broadcasts a logout event, resets the cached login state to
 * a guest, opens MainActivity and closes itself.
 */
package com.talnora.jiangbei.function.personal_center.view.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.main.activity.MainActivity;
import com.talnora.jiangbei.function.personal_center.contract.Contract;
import com.talnora.jiangbei.function.personal_center.presenter.CancellationActivityPersenter;
import com.talnora.jiangbei.utils.Permission;
import com.talnora.jiangbei.utils.RxBus;
import com.talnora.jiangbei.utils.ToastUtil;
import com.talnora.jiangbei.utils.pop.SignOutDialogView;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;
import com.zhy.android.percent.support.PercentLinearLayout;

public class CancellationActivity extends BaseActivity<CancellationActivityPersenter, BaseModel> implements SignOutDialogView.SelectClickListener, Contract.CancellationIView {
    @BindView(R.id.tv_cancell)
    TextView tv_cancell;
    @BindView(R.id.rl_black)
    RelativeLayout rlBlack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.percentLinearLayout)
    PercentLinearLayout percentLinearLayout;
    private SignOutDialogView mDialog;
    @BindView(R.id.tv_accout)
    TextView tvAccout;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.ac_cancellation, null);
    }

    @Override
    public void initView() {
        Permission.changeStatusBar(getResources().getColor(R.color.material_light_white), this);
        // The dialog is created once and reused, with this activity as its listener. Confirming in
        // the dialog therefore arrives in selectClick.
        mDialog = new SignOutDialogView(this, 0.4, this, "确认注销当前账号");
        // The phone number is read from the cache at display time; an empty value leaves only the
        // surrounding text.
        tvAccout.setText("将"+ CacheUtils.readFile("phone")+"所有绑定的账号注销后");
    }

    /**
     * This screen does not send the cancellation request itself; it only reacts when finishAc is
     * called.
     */
    @Override
    public void selectClick() {
        //确认注销账号
        mPresenter.accountFinish();
    }

    @OnClick({R.id.rl_black, R.id.tv_cancell})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_black:
                finish();
                break;
            case R.id.tv_cancell:
                // The check stops repeated taps from showing the dialog again while it is already
                // open.
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
                break;
        }
    }

    @Override
    public void finishAc() {
        //发送注销成功的通知
        RxBus.getInstance().send("logout_success");
        ToastUtil.showToast(activity,"注销成功");
        // The cache is reset to a logged-out guest state: the login flag becomes "false", the
        // member number is emptied and the token becomes "guest".
        CacheUtils.writeFile("isLogin", "false");
        CacheUtils.writeFile("memberNo", "");
        CacheUtils.writeFile("token", "guest");
        // Opens MainActivity and then closes this screen, so back navigation does not return to
        // the cancelled account's page.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
