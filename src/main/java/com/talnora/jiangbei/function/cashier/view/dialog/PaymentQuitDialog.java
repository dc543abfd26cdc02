/*
 * Shows a centered, full-width dialog with two tappable rows; a tap reports "up" or "down" to the
 * registered listener and then dismisses the dialog. onCreate lays out the window, looks up both
 * rows and only then attaches their click handlers.
 */
package com.talnora.jiangbei.function.cashier.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.talnora.jiangbei.R;

public class PaymentQuitDialog extends Dialog {

    private Context context;

    private OnCallCustomerListener listener;

    private RelativeLayout up;
    private RelativeLayout down;

    public PaymentQuitDialog(Context context, OnCallCustomerListener listener) {
        // R.style.MyDialog supplies the dialog theme; the content layout itself is set later in
        // onCreate.
        super(context, R.style.MyDialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_quit_dialog);
        this.setCanceledOnTouchOutside(true);

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Full width with content height, combined with CENTER gravity, spans the screen
        // horizontally and sits vertically centered.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);

        // initView must run before initEvent, which calls setOnClickListener on the views that
        // initView finds.
        initView();

        initEvent();
    }

    private void initEvent() {

        up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener may be null; the dialog still closes either way.
                if (listener != null)
                    listener.onCallCustomer("up");
                dismiss();
            }
        });

        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onCallCustomer("down");
                dismiss();
            }
        });
    }

    private void initView() {

        down = (RelativeLayout) findViewById(R.id.ll_call_down);
        up = (RelativeLayout) findViewById(R.id.ll_call_up);
    }

    /**
     * The click handlers read this field when tapped, so a listener set here after the dialog is
     * shown still takes effect.
     */
    public void setOnCallCustomListener(OnCallCustomerListener listener) {
        this.listener = listener;
    }

    public interface OnCallCustomerListener {
        void onCallCustomer(String position);
    }
}
