/*
 * Hosts ExclusiveFragment in the rl_content container. initView colours the status bar, makes
 * rl_black close the activity, and pushes a new fragment through the inherited mFragmentSwitch.
 */
package com.talnora.jiangbei.function.smart_card.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.smart_card.view.fragment.ExclusiveFragment;
import com.talnora.jiangbei.utils.Permission;

public class ExclusiveActivity extends BaseActivity {
    @BindView(R.id.rl_black)
    RelativeLayout rl_black;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_exclusive, null);
    }

    @Override
    public void initView() {
        // changeStatusBar receives a resolved colour int, not a resource id.
        Permission.changeStatusBar(getResources().getColor(R.color.material_black_800), this);
        // The back tap is wired with a plain listener rather than @OnClick, so it has no
        // debouncing.
        rl_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mFragmentSwitch.pushContentFragment(new ExclusiveFragment(), R.id.rl_content);
    }
}
