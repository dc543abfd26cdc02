/*
 * Shows a centred, full-width dialog with two tappable rows and reports which one was tapped.
 * onCreate inflates the layout, sizes the window, then looks up the two rows and attaches click
 * handlers. Each handler passes the fixed string "up" or "down" to the current listener, if one is
 * set, and then closes the dialog. The listener can come from the constructor or be swapped later
 * through the setter. The click path reads the field at click time, so the newest listener always
 * wins.
 */
package com.talnora.jiangbei.function.customer.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.talnora.jiangbei.R;

public class CallCustomerDialog extends Dialog {
    private Context context;
    private OnCallCustomerListener listener;
    private RelativeLayout up;
    private RelativeLayout down;

    public CallCustomerDialog(Context context,OnCallCustomerListener listener) {
        // 第二个参数即为自己定义的样式
        super(context, R.style.MyDialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_customer_dialog);
        // A tap outside the dialog dismisses it without calling the listener.
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        //设置居中显示
        window.setGravity(Gravity.CENTER);
        //设置宽高度
        WindowManager.LayoutParams wl = window.getAttributes();
        // MATCH_PARENT makes the dialog span the screen width, while WRAP_CONTENT keeps its height
        // to the layout's own size; the edited params only take effect once passed back through
        // setAttributes.
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);

        // The rows must be looked up before handlers are attached, because initEvent dereferences
        // up and down and would throw on null fields.
        initView();
        initEvent();
    }

    /**
     * 初始化控件点击事件的处理
     */
    private void initEvent() {
        up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed even when no listener is set, so a tap always closes it.
                if(listener != null){
                    listener.onCallCustomer("up");
                }
                dismiss();
            }
        });

        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onCallCustomer("down");
                }
                dismiss();
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initView() {
        down = (RelativeLayout) findViewById(R.id.ll_call_down);
        up = (RelativeLayout) findViewById(R.id.ll_call_up);
    }

    /**
     * 设置监听
     */
    public void setOnCallCustomListener(OnCallCustomerListener listener) {
        this.listener = listener;
    }

    /**
     * 自定义按钮监听器接口
     */
    public interface OnCallCustomerListener {
        /**
         * The position is the literal "up" or "down" chosen by which row was tapped.
         */
        void onCallCustomer(String position);
    }
}
