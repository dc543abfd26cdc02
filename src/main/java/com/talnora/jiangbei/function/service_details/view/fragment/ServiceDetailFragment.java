/*
 * Fragment for a service detail page with a styled title bar and a tappable shop address. After
 * the layout is inflated, initView styles the title bar. A tap on the address opens MapActivity
 * through the click handler wired in ServiceDetailFragment_ViewBinding. The presenter and model
 * types reach BaseFragment as ServiceDetailPresenter and ServiceDetailModel. titleBar must already
 * be bound when initView runs, or the first call on it fails.
 */
package com.talnora.jiangbei.function.service_details.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.jiangbei.IBaseImpl.BaseFragment;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.map.view.activity.MapActivity;
import com.talnora.jiangbei.function.service_details.model.ServiceDetailModel;
import com.talnora.jiangbei.function.service_details.presenter.ServiceDetailPresenter;
import com.talnora.jiangbei.utils.TitleBar;
import com.talnora.jiangbei.utils.ToastUtil;

public class ServiceDetailFragment extends BaseFragment<ServiceDetailPresenter,ServiceDetailModel> {


    @BindView(R.id.title_bar)
    TitleBar titleBar;

   @BindView(R.id.tv_shop_address)
    TextView address;

   @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.service_detail_fragment, null);
    }

    @Override
    protected void initView(View root) {
        initTitleBar();
    }


   /**
    * Styles the bar in four steps: the back icon with empty left text, an empty bold centered
    * custom title, a customer-service image action, and the divider color.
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
        //下边是自定义视图
        TextView titleView = new TextView(activity);
        // The title starts empty, so the bar shows no heading text until something sets it.
        titleView.setText("");
        titleView.setTextSize(16);
        titleView.setTextColor(Color.parseColor("#E5D0AB"));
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


    /**
     * Runs inside the debouncing listener that ServiceDetailFragment_ViewBinding sets on
     * tv_shop_address.
     */
    @OnClick(R.id.tv_shop_address)
    void onAddress(){
        // No extras are added, so MapActivity gets no address from this screen.
        Intent intent = new Intent(activity, MapActivity.class);
        startActivity(intent);
    }


}
