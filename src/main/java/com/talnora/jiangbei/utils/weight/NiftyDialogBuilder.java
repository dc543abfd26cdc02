/*
 * Shows a dialog built from the dialog_photo_choose layout, anchored full-width at the bottom of
 * the screen, and routes taps on its three text views through one onClick switch. The views are
 * looked up and wired in onCreate, so they stay null until the dialog is first shown. The two
 * listener fields are read only when a tap arrives. The camera and gallery actions call their
 * listener when one is present, and all three actions, cancel included, end by dismissing the
 * dialog.
 */
package com.talnora.jiangbei.utils.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talnora.jiangbei.R;

/**
 * Bottom sheet that offers a new avatar from the camera or from the gallery. Each choice calls its
 * listener and closes the sheet; the listeners may be set before or after show().
 */
public class NiftyDialogBuilder extends Dialog implements View.OnClickListener {
    private TextView tvPhotograph, tvPhotoSelect, tvCancel;
    private double height = 1;
    private Context context;
    private PhotographClickListener photographClickListener;
    private PhotoSelectClickListener photoSelectClickListener;

    public NiftyDialogBuilder(Context context, double height) {
        super(context, R.style.NiftyDialog);
        this.context = context;
        this.height = height;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature is requested before setContentView, because window features have to be
        // set before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_photo_choose);
        tvPhotograph = (TextView) findViewById(R.id.tv_photograph);
        tvPhotoSelect = (TextView) findViewById(R.id.tv_photo_select);
        tvCancel = (TextView) findViewById(R.id.tv_photo_cancel);
        tvPhotograph.setOnClickListener(this);
        tvPhotoSelect.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // Full width at the bottom of the screen; the height follows the layout.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
        // A tap outside the sheet cancels it without calling either listener.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_photograph:
                // With no listener set, the tap still dismisses the sheet, so nothing happens
                // beyond closing it.
                if (photographClickListener != null) {
                    photographClickListener.photoClick();
                }
                dismiss();
                break;
            case R.id.tv_photo_select:
                if (photoSelectClickListener != null) {
                    photoSelectClickListener.selectClick();
                }
                dismiss();
                break;
            case R.id.tv_photo_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Replaces any listener set earlier; passing null makes the camera choice only close the
     * sheet.
     */
    public void setPhotographClickListener(PhotographClickListener photographClickListener) {
        this.photographClickListener = photographClickListener;
    }

    public void setPhotoSelectClickListener(PhotoSelectClickListener photoSelectClickListener) {
        this.photoSelectClickListener = photoSelectClickListener;
    }

    /**
     * 拍照
     */
    public interface PhotographClickListener {
        void photoClick();
    }

    /**
     * 从相册选择
     */
    public interface PhotoSelectClickListener {
        void selectClick();
    }
}
