/*
 * Shows a centred, full-width dialog telling the user their session ended, choosing its text from
 * the code passed in and closing when the sure label is tapped. Touches outside the dialog do not
 * dismiss it.
 */
package com.talnora.jiangbei.function.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talnora.jiangbei.R;

public class ReLoginDialog extends Dialog {
    TextView tvSure;
    private Context context;
    private String code;

    public ReLoginDialog(Context context, String code) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.code = code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_customer_dialog);
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width matches the parent and height wraps the content, overriding the size set by the
        // dialog style.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        initView();
        initEvent();
    }

    private void initEvent() {
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initView() {
        tvSure = (TextView) findViewById(R.id.tvSure);
        // code must be non-null or equals throws. For any value other than "991" or "000", the
        // label keeps its layout text.
        if (code.equals("991")) {
            tvSure.setText("token失效，请重新登陆");
        } else if (code.equals("000")) {
            tvSure.setText("账号在别的设备登陆");
        }

    }
}
