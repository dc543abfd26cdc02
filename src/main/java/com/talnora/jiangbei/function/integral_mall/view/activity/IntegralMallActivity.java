/*
 * Hosts the points mall. initView pushes an IntegralMallFragment through the base class's fragment
 * switcher, and the back area pops the top fragment. The hardware back key finishes the activity
 * when only one back-stack entry remains. setTitleName lets hosted code change the title text, and
 * the service icon opens a chat page in a portrait web view.
 */
package com.talnora.jiangbei.function.integral_mall.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.integral_mall.view.fragment.IntegralMallFragment;
import com.talnora.jiangbei.function.webview.view.WebviewActivityPortrait;
import com.talnora.jiangbei.utils.Permission;

/**
 * 积分商城
 */
public class IntegralMallActivity extends BaseActivity {

    @BindView(R.id.rl_black)
    RelativeLayout rlBlack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.ac_integral_mall, null);
    }

    /**
     * Overridden to do nothing; the status bar colour is set directly in onCreate and initView.
     */
    @Override
    public void immersionTitleBar() {

    }

    @Override
    public void initView() {
        Permission.changeStatusBar(getResources().getColor(R.color.material_light_white), this);

        mFragmentSwitch.pushContentFragment(new IntegralMallFragment());
        // Assigned after the first fragment is pushed; onKeyDown reads it, so the back key relies
        // on initView having run.
        fragmentManager = getSupportFragmentManager();
    }


    @OnClick(R.id.rl_black)
    public void onViewClicked() {

        mFragmentSwitch.popupTopFragmentController(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With one entry left the activity finishes rather than leaving an empty host. The event
        // is still passed to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && fragmentManager.getBackStackEntryCount() == 1) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Public so hosted fragments can set the visible title.
     */
    public void setTitleName(String title) {
        tvTitle.setText(title);
    }

    @BindView(R.id.iv_kf)
    ImageView ivKf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the same colour that initView sets.
        Permission.changeStatusBar(getResources().getColor(R.color.material_light_white), this);

    }

    @OnClick(R.id.iv_kf)
    void kfOnClick() {

        // Opens the customer service chat in a portrait web view.
        WebviewActivityPortrait.onStartWebView(activity, "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID", 1, true);


    }
}
