/*
 * Lets the user edit a nickname. On start the edit field is filled from the cached nickname, and
 * the title bar gets a back arrow and a bold, centered custom title. Confirm passes the field's
 * current text to the presenter's onUpdateName. finishAc closes the screen when it is called
 * through the UserNameIView contract, while the back areas close it directly.
 */
package com.talnora.jiangbei.function.personal_center.view.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.IBaseImpl.BaseModel;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.personal_center.contract.Contract;
import com.talnora.jiangbei.function.personal_center.presenter.UserNameActivityPersenter;
import com.talnora.jiangbei.utils.TitleBar;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

public class UserNameActivity extends BaseActivity<UserNameActivityPersenter, BaseModel> implements Contract.UserNameIView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rl_black)
    RelativeLayout rlBlack;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_name)
    EditText etName;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        // Inflated with no parent, so layout params on the root element are not resolved against a
        // container here.
        return inflater.inflate(R.layout.ac_user_name, null);
    }

    @Override
    public void initView() {
        // Prefills from the cache entry stored under nickname, so the field starts with the last
        // stored name.
        etName.setText(CacheUtils.readFile("nickname"));
        initTitle();
    }

    @OnClick(R.id.rl_black)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.tv_confirm)
    void onClickConfirm() {
        // The text is passed on without checks, so an empty or blank name reaches the presenter
        // unchanged.
        mPresenter.onUpdateName(etName.getText().toString());
    }

    @Override
    public void finishAc() {
        finish();
    }

    private void initTitle(){
        titleBar.setLeftImageResource(R.drawable.common_last);
        // Empty left text leaves the arrow image as the only visible back control.
        titleBar.setLeftText("");
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A TextView built in code serves as the title so that its size, white color and bold face
        // can be set here.
        TextView btnMsg = new TextView(activity);
        btnMsg.setText("用户名");
        btnMsg.setTextSize(16);
        btnMsg.setTextColor(Color.parseColor("#ffffff"));
        btnMsg.getPaint().setFakeBoldText(true);
        btnMsg.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(btnMsg);
        // Alpha 00 makes the color fully transparent, which hides the divider.
        titleBar.setDividerColor(Color.parseColor("#00000000"));//设置分割线的颜色
        titleBar.setImmersive(true);
    }
}
