/*
 * Hosts the login screen: it inflates a titled container, tells the user why they were sent back
 * to login based on the global Application.reqCode, then pushes LoginFragment into rv_content. It
 * also subscribes to String events on RxBus and closes itself with a success toast when
 * "LoginActivity:close" arrives. The subscription is made in initView and released in onDestroy,
 * so initView must run before onDestroy.
 */
package com.talnora.jiangbei.function.login.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.app.Application;
import com.talnora.jiangbei.function.login.fragment.LoginFragment;
import com.talnora.jiangbei.function.main.contract.Contract;
import com.talnora.jiangbei.utils.RxBus;
import com.talnora.jiangbei.utils.TitleBar;
import com.talnora.jiangbei.utils.ToastUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LoginActivity extends BaseActivity implements Contract.IView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rv_content)
    RelativeLayout rv_content;
    private Disposable closeSubscription;
    @Override
    public View getLayoutId(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.common_activity_with_title, null);
    }

    @Override
    public void initView() {
        initTitleBar();
        // Application.reqCode is read here and reset to "000" on the next step, so the reason
        // toast shows once per arrival. "991" and "992" each pick their own message; any other
        // code shows nothing.
        if (Application.reqCode.equals("991")) {
            ToastUtil.showToast(activity, "身份失效请重新登陆");
        } else if (Application.reqCode.equals("992")) {
            ToastUtil.showToast(activity, "账号在其他设备登陆");
        }
        Application.reqCode = "000";
        doCloseActivity();
        mFragmentSwitch.pushContentFragment(new LoginFragment(),R.id.rv_content);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void initTitleBar() {
        titleBar.setLeftImageResource(R.drawable.common_close_white);
        titleBar.setLeftText("");
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon pops the top fragment through mFragmentSwitch, while the back key
                // finishes the activity at once.
                mFragmentSwitch.popupTopFragmentController(activity);
            }
        });
        // A fully transparent colour hides the title bar's divider.
        titleBar.setDividerColor(Color.parseColor("#00000000"));
        titleBar.setImmersive(true);
    }
    public void doCloseActivity(){
        closeSubscription = RxBus.getInstance().subscribe(String.class, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if("LoginActivity:close".equals(s)){
                    ToastUtil.showToast(activity, "登录成功");
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        closeSubscription.dispose();
        super.onDestroy();
    }
}
