/*
 * Shows a message string in a centered dialog that spans the full width and wraps its content
 * height. It has one button, which dismisses it. Unlike the other dialogs here, it uses the
 * MyDialog style and sizes itself with layout constants rather than display metrics, so it needs
 * no Activity cast.
 */
package com.talnora.jiangbei.utils.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.talnora.jiangbei.R;

/**
 * Description: 到达跳转之后, 弹框提示信息.
 */
public class SignInDialog extends Dialog {

    private Context context;
    private TextView content;
    private Button mBtnOK;
    private String strSuccessResult;

    /**
     * The message is only applied in onCreate. It is set once when the dialog is first created.
     */
    public SignInDialog(Context context, String strSuccessResult) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.strSuccessResult = strSuccessResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_in_dialog);
        setCanceledOnTouchOutside(true);//外部点击取消

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // MATCH_PARENT and WRAP_CONTENT size the window from its content, with no pixel
        // arithmetic.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;  //设置宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;  //设置高度
        dialogWindow.setAttributes(lp);
        // initView must run first because initEvent attaches the click listener to mBtnOK, which
        // initView binds.
        initView();
        initEvent();

    }

    private void initEvent() {

        mBtnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignInDialog.this.dismiss();
            }
        });

    }

    private void initView() {
        content = (TextView) this.findViewById(R.id.txt_sign_rewards_content);
        mBtnOK = (Button) this.findViewById(R.id.btn_reminder_dialog);
        // The text comes from the constructor argument. Nothing in this class updates it
        // afterwards.
        content.setText(strSuccessResult);

    }
}
