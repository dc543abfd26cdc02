/*
 * Shows a centered dialog at 90% of the screen width that a tap outside cannot close. The close
 * icon dismisses it. tv_look calls the listener's OnClick and leaves the dialog open, so the
 * caller decides whether to dismiss. The listener arrives through the constructor and can be
 * replaced with setSelectClickListenerr.
 */
package com.talnora.jiangbei.utils.pop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnora.jiangbei.R;

public class IntegralDialogView extends Dialog implements View.OnClickListener {
    private TextView btnConfirm, tv_title, tvLook;
    private double height = 1;
    public SelectClickListener selectClickListener;
    private Context context;
    private String title;
    private ImageView ivClose;

    public IntegralDialogView(Context context, double height, SelectClickListener selectClickListener) {
        super(context, R.style.Theme_Dialog);
        this.context = context;
        this.height = height;
        this.selectClickListener = selectClickListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.integral_dialog);
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 90% of the screen width, for example 1080 px gives 972 px.
        params.width = (int) (metrics.widthPixels * 0.9);//这里写成0.5就是半屏，0.6就是百分之60屏
        ivClose = (ImageView) findViewById(R.id.ivClose);
        tvLook = (TextView) findViewById(R.id.tv_look);
        ivClose.setOnClickListener(this);
        tvLook.setOnClickListener(this);

        getWindow().setAttributes(params);

        //将弹窗居中 顶部||底部
        getWindow().setGravity(Gravity.CENTER);

        // Outside taps are ignored, so ivClose is the dialog's own way to close it.
        setCanceledOnTouchOutside(false);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            // Unlike ivClose, this does not dismiss. A caller wanting the dialog gone must call
            // dismiss in OnClick.
            case R.id.tv_look:
                if (selectClickListener != null) {
                    selectClickListener.OnClick();
                }
                break;
        }
    }

    public interface SelectClickListener {
        public void OnClick();
    }

    public void setSelectClickListenerr(SelectClickListener selectClickListener) {
        this.selectClickListener = selectClickListener;
    }
}
