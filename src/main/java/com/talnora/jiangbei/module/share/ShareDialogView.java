/*
 * Builds its content in onCreate, so the buttons exist only once the dialog is first shown. Every
 * button click goes to onClick, which maps the clicked id to a share type. It always dismisses the
 * sheet first, and only then reports types 1 to 3 to the listener.
 */
package com.talnora.jiangbei.module.share;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.talnora.jiangbei.R;

/**
 * Bottom share sheet: WeChat friends (1), WeChat Moments (2) and Sina Weibo (3). A choice is
 * reported to the listener and closes the sheet; cancel or an outside tap just closes it.
 */
public class ShareDialogView extends Dialog implements View.OnClickListener {

    private OnShareClickListener listener;

    public ShareDialogView(Context context, OnShareClickListener listener) {
        // The style comes from resources, and the constructor keeps the listener for onClick.
        super(context, R.style.MyDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_dialog);
        // A touch outside cancels without calling the listener.
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        // The window spans the screen width and is as tall as its content, at the bottom edge. The
        // changed attributes take effect only through setAttributes.
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);

        findViewById(R.id.share_wechat).setOnClickListener(this);
        findViewById(R.id.share_wechat_circle).setOnClickListener(this);
        findViewById(R.id.share_sina).setOnClickListener(this);
        findViewById(R.id.share_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // 0 means no share. Cancel and any other id keep this value.
        int shareType = 0;
        switch (v.getId()) {
            case R.id.share_wechat:
                shareType = 1;
                break;
            case R.id.share_wechat_circle:
                shareType = 2;
                break;
            case R.id.share_sina:
                shareType = 3;
                break;
            default:
                break;
        }
        // The sheet is dismissed for every click, before the listener runs.
        dismiss();
        // A null listener only closes the sheet.
        if (shareType != 0 && listener != null) {
            listener.onShareClick(shareType);
        }
    }

    public interface OnShareClickListener {
        /**
         * @param shareType 1 微信好友, 2 朋友圈, 3 新浪微博
         */
        void onShareClick(int shareType);
    }
}
