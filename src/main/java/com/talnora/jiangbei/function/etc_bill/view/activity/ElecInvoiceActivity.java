/*
 * Shows the electronic invoice screen from the elecinvoice_activity layout. Its title bar has a
 * back button, a bold centred title and a customer-service action. getLayoutId supplies the root
 * view, and initView sets up the title bar and status bar. initTitleBar needs titleBar to be
 * filled through @BindView before initView runs.
 */
package com.talnora.jiangbei.function.etc_bill.view.activity;

import android.graphics.Color;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.talnora.jiangbei.IBaseImpl.BaseActivity;
import com.talnora.jiangbei.R;
import com.talnora.jiangbei.function.etc_bill.model.ElecInvoiceModel;
import com.talnora.jiangbei.function.etc_bill.presenter.ElecInvoicePresenter;
import com.talnora.jiangbei.function.webview.view.WebviewActivityPortrait;
import com.talnora.jiangbei.utils.Permission;
import com.talnora.jiangbei.utils.TitleBar;

public class ElecInvoiceActivity extends BaseActivity<ElecInvoicePresenter, ElecInvoiceModel> {
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    public View getLayoutId(LayoutInflater inflater) {
        // With a null parent, the root element's layout_ attributes have no parent to apply them
        // when inflated.
        return inflater.inflate(R.layout.elecinvoice_activity, null);
    }

    @Override
    public void initView() {
        initTitleBar();
        // Sets the status bar to the light white colour resource for this screen.
        Permission.changeStatusBar(getResources().getColor(R.color.material_light_white),this);
    }

    private void initTitleBar() {
        titleBar.setLeftImageResource(R.drawable.common_black);
        titleBar.setLeftText("");
        titleBar.setLeftTextColor(Color.WHITE);
        // Back only finishes the activity; it returns no result.
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A custom TextView replaces the plain title so its size, colour and weight can be set.
        // Fake bold thickens the stroke without needing a bold typeface.
        TextView titleTv = new TextView(activity);
        titleTv.setText("奖呗发票中心");
        titleTv.setTextSize(16);
        titleTv.setTextColor(Color.parseColor("#333333"));
        TextPaint paint = titleTv.getPaint();
        paint.setFakeBoldText(true);
        titleTv.setGravity(Gravity.CENTER);
        titleBar.setCustomTitle(titleTv);

        // The service icon opens a hosted customer-service chat page in a portrait WebView; the
        // integer and boolean arguments are passed straight to WebviewActivityPortrait.
        titleBar.addAction(new TitleBar.ImageAction(R.drawable.bar_service) {
            @Override
            public void performAction(View view) {
                WebviewActivityPortrait.onStartWebView(activity,"https://cschat-ccs.aliyun.com/index.htm?tntInstId=TNT_INST_ID&scene=SCENE_ID",1,true);
            }
        });
        // A fully transparent ARGB colour hides the divider line under the bar.
        titleBar.setDividerColor(Color.parseColor("#00000000"));
        titleBar.setImmersive(false);
    }


    /**
     * Overridden with an empty body, so this screen does nothing at this hook.
     */
    @Override
    public void immersionTitleBar() {

    }
}
