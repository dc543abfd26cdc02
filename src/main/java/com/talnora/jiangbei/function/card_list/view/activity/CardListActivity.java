/*
 * Hosts the card-list fragment under a custom title bar. initView sets up the bar first, then
 * pushes a new CardListFragment into the rv_content container. Back presses pop the top fragment
 * through mFragmentSwitch, while the bar's left button finishes the activity directly.
 */
package com.talnora.jiangbei.function.card_list.view.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.card_list.view.fragment.CardListFragment;
import com.talnora.jiangbei.function.webview.view.WebviewActivityPortrait;
import com.talnora.jiangbei.utils.TitleBar;

public class CardListActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        return inflater.inflate(R.layout.common_activity_with_title, null);
    }

    @Override
    public void initView() {
        initTitleBar();
        CardListFragment cardListFragment = new CardListFragment();
        mFragmentSwitch.pushContentFragment(cardListFragment, R.id.rv_content);
    }

    @Override
    public void onBackPressed() {
        // Because super is not called, the system back action does only what
        // popupTopFragmentController does.
        mFragmentSwitch.popupTopFragmentController(activity);
    }

    private void initTitleBar() {
        titleBar.setLeftImageResource(R.drawable.common_last);
        titleBar.setLeftText("");
        titleBar.setLeftTextColor(Color.WHITE);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A TextView built here replaces the plain title, so its size, color, centering and fake
        // bold text can be set.
        TextView title = new TextView(activity);
        title.setText("奖贝会员服务卡中心");
        title.setTextSize(16);
        title.setTextColor(Color.parseColor("#E5D0AB"));
        title.getPaint().setFakeBoldText(true);
        title.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(title);
        // The right-hand image action opens a fixed web page in WebviewActivityPortrait, with the
        // extra arguments 1 and true passed as they are.
        titleBar.addAction(new TitleBar.ImageAction(R.drawable.bar_service) {
            @Override
            public void performAction(View view) {
                WebviewActivityPortrait
                        .onStartWebView(activity, "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID"
                                , 1, true);
            }
        });
        // A divider color with zero alpha makes the divider invisible.
        titleBar.setDividerColor(Color.parseColor("#00000000"));
        titleBar.setImmersive(true);
    }
}
