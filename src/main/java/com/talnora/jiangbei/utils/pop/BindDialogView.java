/*
 * Shows a centered two-button dialog at 80% of the screen width with a caller-supplied title. The
 * listener and title come in through the constructor. Confirm calls the listener and then closes;
 * the clean button only closes. setClean and setConfirm relabel the buttons, so they work only
 * after onCreate has bound the views.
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
import android.widget.TextView;

import com.talnora.jiangbei.R;

public class BindDialogView extends Dialog implements View.OnClickListener {
    private TextView btnConfirm,btn_clean,tv_title;
    private double height = 1;
    public SelectClickListener selectClickListener;
    private Context context;
    private String title ;
    /**
     * The title is applied to tv_title in onCreate. The listener can be replaced later through
     * setSelectClickListenerr.
     */
    public BindDialogView(Context context, double height,SelectClickListener selectClickListener,String title) {
        super(context, R.style.Theme_Dialog);
        this.context = context;
        this.height = height;
        this.selectClickListener = selectClickListener;
        this.title = title ;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bind);
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 80% of the screen width, for example 1080 px gives 864 px. The params are applied
        // further down, after the views are bound.
        params.width = (int) (metrics.widthPixels * 0.8);//这里写成0.5就是半屏，0.6就是百分之60屏
        btn_clean = (TextView) findViewById(R.id.btn_clean);
        btnConfirm = (TextView) findViewById(R.id.btnConfirm);
        tv_title = (TextView) findViewById(R.id.tv_title);
        btn_clean.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        getWindow().setAttributes(params);

        //将弹窗居中 顶部||底部
        getWindow().setGravity(Gravity.CENTER);

        // A tap outside closes the dialog without calling the listener.
        setCanceledOnTouchOutside(true);

        tv_title.setText(title);
    }

    /**
     * btn_clean is bound in onCreate, so call this only after the dialog has been shown.
     */
    public void setClean(String str){
        btn_clean.setText(str);
    }
    public void setConfirm(String str){
        btnConfirm.setText(str);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnConfirm:
                if(selectClickListener!=null){
                    selectClickListener.selectClick();
                }
                // Confirm closes the dialog whether or not a listener is set.
                dismiss();
                break;
            case R.id.btn_clean:
                dismiss();
                break;
        }
    }

    public interface SelectClickListener {
        public void selectClick();
    }
    public void setSelectClickListenerr(SelectClickListener selectClickListener) {
        this.selectClickListener = selectClickListener;
    }
}
