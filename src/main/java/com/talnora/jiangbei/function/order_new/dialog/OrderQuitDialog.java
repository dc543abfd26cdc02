/*
 * Shows a centred, full-width dialog where the user picks one of three cancellation reasons and
 * then confirms or closes. Tapping a reason row marks its indicator and stores its number in
 * status. The confirm button turns that number into reason text and reports it through
 * OnCallCustomerListener with the tag "sure". The close button reports "quit" with an empty
 * reason. onCreate must call initView before initEvent, because the click handlers are attached to
 * the views that initView looks up.
 */
package com.talnora.jiangbei.function.order_new.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.jiangbei.R;

public class OrderQuitDialog extends Dialog {

    private Context context;
    private ImageView quit;
    private TextView sure;
    private RelativeLayout rl01;
    private RelativeLayout rl02;
    private RelativeLayout rl03;
    private ImageView ivReason01;
    private ImageView ivReason02;
    private ImageView ivReason03;
    /**
     * Selected reason, 1 to 3. It starts at 1, so confirming without tapping a row reports the
     * first reason.
     */
    private int status = 1;

    public OrderQuitDialog(Context context,OnCallCustomerListener listener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_quit);
        // Tapping outside closes the dialog without calling the listener, unlike the two buttons.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // Widens the window to the screen width after the content is set; the height follows the
        // layout.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        initView();

        initEvent();
    }

    private void initEvent() {

        // Each row marks its own indicator and clears the other two, so only one reason shows as
        // selected at a time.
        rl01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ivReason01.setBackgroundResource(R.drawable.iv_result_select);
                ivReason02.setBackgroundResource(R.drawable.iv_result_none);
                ivReason03.setBackgroundResource(R.drawable.iv_result_none);

                status=1;
            }
        });

        rl02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ivReason02.setBackgroundResource(R.drawable.iv_result_select);
                ivReason01.setBackgroundResource(R.drawable.iv_result_none);
                ivReason03.setBackgroundResource(R.drawable.iv_result_none);
                status=2;
            }
        });

        rl03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivReason03.setBackgroundResource(R.drawable.iv_result_select);
                ivReason01.setBackgroundResource(R.drawable.iv_result_none);
                ivReason02.setBackgroundResource(R.drawable.iv_result_none);
                status=3;
            }
        });

        // Reports "quit" with an empty reason, then dismisses even when no listener is set.
        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(listener!=null)
                {
                    listener.onCallCustomer("quit","");
                }

                dismiss();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Turns the stored number into its reason text; the dialog is dismissed whether or
                // not a listener exists.
                if(listener!=null)
                {
                    String reason="";
                    if(status==1)
                    {
                        reason="填写信息错误";
                    }else if(status==2)
                    {
                        reason="改变行程";
                    }else if(status==3)
                    {
                        reason="其它原因";
                    }

                    listener.onCallCustomer("sure",reason);
                }

                dismiss();
            }
        });
    }

    private void initView() {
        quit = (ImageView) findViewById(R.id.ivQuit);
        sure = (TextView) findViewById(R.id.tvSure);
        rl01 = (RelativeLayout) findViewById(R.id.rl01);
        rl02 = (RelativeLayout) findViewById(R.id.rl02);
        rl03 = (RelativeLayout) findViewById(R.id.rl03);
        ivReason01 = (ImageView) findViewById(R.id.ivPoint01);
        ivReason02 = (ImageView) findViewById(R.id.ivPoint02);
        ivReason03 = (ImageView) findViewById(R.id.ivPoint03);
    }

    /**
     * May be set through the constructor or the setter, or left null; both button handlers check
     * it first.
     */
    private OnCallCustomerListener listener;

    public void setOnCallCustomListener(OnCallCustomerListener listener) {
        this.listener = listener;
    }

    // 回调接口
    public interface OnCallCustomerListener {
        /**
         * method is "quit" or "sure"; despite its name, the second argument carries the reason
         * text, which is empty for "quit".
         */
        void onCallCustomer(String method,String status);
    }
}
