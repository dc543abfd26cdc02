/*
 * Shows a text passed in at construction inside a dialog styled by R.style.MyDialog. onCreate
 * inflates the layout, lets outside touches cancel the dialog, centers the window at full width
 * and content height, and then puts the text into the view. The content therefore has to be set
 * before the dialog is first shown.
 */
package com.talnora.jiangbei.function.card_description.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talnora.jiangbei.R;

public class OptionalInterestDialog extends Dialog {

    private String content;
    private OnCallCustomerListener listener;
    private Context context;
    private TextView tv_prilige_content;

    public OptionalInterestDialog(Context context, String str, OnCallCustomerListener listener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.content = str;
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.optional_interest_dialog);
        setCanceledOnTouchOutside(true); //外部点击取消

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        // The attributes are edited and then written back with setAttributes; changing lp alone
        // does not resize the window.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // initView must run after setContentView, because findViewById looks the view up in the
        // inflated layout.
        initView();
        initEvent();
    }

    private void initView() {
        tv_prilige_content = findViewById(R.id.tv_prilige_content);
        tv_prilige_content.setText(content);
    }

    public void setOnCallCustomListener(OnCallCustomerListener listener) {
        this.listener = listener;
    }

    private void initEvent() {
    }

    public interface OnCallCustomerListener {
        void onCallCustomer(String number);
    }
}
