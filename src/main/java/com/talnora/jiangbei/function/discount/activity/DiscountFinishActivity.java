/*
 * Confirms that a coupon was bound and offers two exits: reopening the coupon list or simply
 * closing. initView sets up a title bar matching the list screen, with a back arrow that finishes,
 * and then wires the two text buttons. None of these paths pass any data, so this screen shows
 * only its layout's static content.
 */
package com.talnora.jiangbei.function.discount.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;

public class DiscountFinishActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tvShow)
    TextView tvShow;
    @BindView(R.id.tvBack)
    TextView tvBack;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_discount_finish,null);
    }

    @Override
    public void initView() {
        initTitleBar();
        initListener();
    }

    private void initListener() {
        tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new DiscountActivity runs its own initView, which fetches the coupon list
                // again, so the newly bound coupon appears; finishing here keeps this screen off
                // the back stack.
                startActivity(new Intent(getApplicationContext(),DiscountActivity.class));
                finish();
            }
        });

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain close: the user returns to whatever lies below. The list screen finished
                // itself before opening this one, so it is not there.
                finish();
            }
        });
    }

    private void initTitleBar() {
        titleBar.setLeftImageResource(R.drawable.common_last);
        titleBar.setLeftText("");
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 finish();
            }
        });
        TextView textView = new TextView(activity);
        textView.setText("我的优惠券");
        textView.setTextSize(16);
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.getPaint().setFakeBoldText(true);
        textView.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(textView);
        // A fully transparent divider colour hides the line under the title.
        titleBar.setDividerColor(Color.parseColor("#00000000"));
        // Unlike the list screen, this title bar is also made immersive.
        titleBar.setImmersive(true);
    }
}
