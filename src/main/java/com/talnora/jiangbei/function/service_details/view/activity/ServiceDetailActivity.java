/*
 * Activity that hosts ServiceDetailFragment: it inflates a layout without a title and pushes the
 * fragment into rv_content.
 */
package com.talnora.jiangbei.function.service_details.view.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.service_details.view.fragment.ServiceDetailFragment;

public class ServiceDetailActivity extends BaseActivity {

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.common_activity_without_title, null);
    }

    @Override
    public void initView() {
        // The fragment builds its own title bar, so the activity uses the untitled layout.
        mFragmentSwitch.pushContentFragment(new ServiceDetailFragment(), R.id.rv_content);
    }
}
