/*
 * Activity for the service list. It inflates the layout that has a title bar, styles that bar, and
 * then pushes ServiceListFragment into rv_content. The activity owns the title bar, and the
 * fragment fills only the content area. titleBar must be bound before initView runs.
 */
package com.talnora.jiangbei.function.service_list.view.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.service_list.view.fragment.ServiceListFragment;
import com.talnora.jiangbei.utils.TitleBar;
import com.talnora.jiangbei.utils.ToastUtil;

public class ServiceListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.common_activity_with_title, null);
    }

    @Override
    public void initView() {
        // Styling comes before the push, so the bar is ready when the list appears.
        initTitleBar();
        mFragmentSwitch.pushContentFragment(new ServiceListFragment(), R.id.rv_content);
    }

    /**
     * Sets the back icon with empty left text, a bold white centered title, a customer-service
     * image action, and a transparent divider.
     */
    private void initTitleBar() {
        //下边是左边返回视图属性
        titleBar.setLeftImageResource(R.drawable.common_last);
        titleBar.setLeftText("");
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                mFragmentSwitch.popupTopFragmentController(activity);
            }
        });
        //下边是中间的标题属性
        TextView titleView = new TextView(activity);
        // Unlike the detail screen, this title has fixed text.
        titleView.setText("奖呗会员服务卡中心");
        titleView.setTextSize(16);
        titleView.setTextColor(Color.parseColor("#ffffff"));
        titleView.getPaint().setFakeBoldText(true);
        titleView.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(titleView);
        //下边是右边添加视图属性

        titleBar.addAction(new TitleBar.ImageAction(R.drawable.bar_service) {
            @Override
            public void performAction(View view) {
                // The action only shows a toast and opens no other screen.
                ToastUtil.showToast(activity, "你点击了客服");
            }
        });
        //下边是分割线颜色
        titleBar.setDividerColor(Color.parseColor("#00000000"));
        titleBar.setImmersive(true);
    }

}
