/*
 * Hosts the shipment tracking screen. initView sets up a custom white title bar and the status bar
 * colour, and reads the "orderNo" intent extra. The first onResume then wraps that order number in
 * a Bundle and pushes an ExpressFragment into R.id.rv_content. The title bar's left arrow pops the
 * top fragment through mFragmentSwitch.
 */
package com.talnora.jiangbei.function.express_info.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.express_info.view.fragment.ExpressFragment;
import com.talnora.jiangbei.utils.Permission;
import com.talnora.jiangbei.utils.TitleBar;

public class ExpressActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    ExpressFragment mExpressFragment;

    String orderNo;// 订单号

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // any parent here.
        return inflater.inflate(R.layout.common_activity_with_title_whitebg, null);
    }

    @Override
    public void immersionTitleBar() {
    }

    @Override
    public void initView() {
        initTitleBar();
        Permission.changeStatusBar(getResources().getColor(R.color.material_light_white), this);

        // Read once here and handed to the fragment in onResume. It is null if the extra is
        // absent.
        orderNo = getIntent().getStringExtra("orderNo");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ExpressFragment is built and pushed on the first onResume only.
        if (mExpressFragment != null) return;
        Bundle bundle = new Bundle();
        // ExpressFragment.initView reads this key and calls toString on it, so the value must be
        // non-null by the time the fragment's views are set up.
        bundle.putString("orderNo", orderNo);
        mExpressFragment = new ExpressFragment();
        mExpressFragment.setArguments(bundle);

        // R.id.rv_content is the container inside the inflated common_activity_with_title_whitebg
        // layout.
        mFragmentSwitch.pushContentFragment(mExpressFragment, R.id.rv_content);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, finish() closes the activity.
        finish();
    }

    private void initTitleBar() {
        TextView title = new TextView(activity);
        title.setText("物流信息");
        title.setTextSize(18);
        title.setTextColor(Color.parseColor("#333333"));
        // setFakeBoldText draws the title bold without needing a bold typeface.
        title.getPaint().setFakeBoldText(true);
        title.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(title);
        titleBar.setBackgroundColor(getResources().getColor(R.color.material_light_white));
        titleBar.setLeftImageResource(R.drawable.common_black);
        titleBar.setLeftText("");
        // The left text is empty, so nothing shows in that colour.
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops the top fragment through mFragmentSwitch instead of running the activity's
                // onBackPressed path.
                mFragmentSwitch.popupTopFragmentController(activity);
            }
        });
        // The alpha byte is 00, so the divider is fully transparent and no line shows.
        titleBar.setDividerColor(Color.parseColor("#00000000"));
        titleBar.setImmersive(false);
    }

}
