/*
 * Shows a full-screen dialog whose tvSet button sends the user to the system wireless settings.
 * Before launching settings, the tap stores the value "1" under the key noPing through CacheUtils,
 * then dismisses the dialog. The context is cast to Activity for the display metrics and is also
 * used to start the settings screen.
 */
package com.talnora.jiangbei.utils.pop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talnora.jiangbei.R;
import com.lifeofcoding.cacheutlislibrary.CacheUtils;

public class PingDialogView extends Dialog implements View.OnClickListener {
    private TextView tvSet;
    private Context context;
    public PingDialogView(Context context) {
        super(context, R.style.Theme_Dialog);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ping);
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Both factors are 1.0, so the window covers the whole screen, for example 1080 by 2000
        // px.
        params.width = (int) (metrics.widthPixels * 1.0);//这里写成0.5就是半屏，0.6就是百分之60屏
        params.height = (int) (metrics.heightPixels * 1.0);//这里写成0.5就是半屏，0.6就是百分之60屏
        tvSet = (TextView) findViewById(R.id.tvSet);
        tvSet.setOnClickListener(this);

        getWindow().setAttributes(params);

        //将弹窗居中 顶部||底部
        getWindow().setGravity(Gravity.CENTER);

        // A tap outside the content closes the dialog without writing the flag or opening
        // settings.
        setCanceledOnTouchOutside(true);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvSet:
                // The flag is written before the settings screen starts, so it is saved even if
                // the user never returns.
                CacheUtils.writeFile("noPing","1");
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS); //进入无线网络配置界面
                context.startActivity(intent);
                dismiss();
                break;
        }
    }
}
