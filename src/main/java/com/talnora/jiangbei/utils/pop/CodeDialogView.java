/*
 * Shows a centered, full-width dialog with a name, a round avatar, a QR code and a barcode.
 * onCreate only sizes the window and binds the views. setNameTitle fills them and must run after
 * the dialog is shown, since the view fields are null until then. Both codes are generated from
 * the same content string.
 */
package com.talnora.jiangbei.utils.pop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.weight.GlideCircleTransform;
import com.talnora.jiangbei.utils.weight.ZxingUtils;
import com.bumptech.glide.Glide;

public class CodeDialogView extends Dialog implements View.OnClickListener {
    private ImageView ivPicTest ,ivLinearLeaf;
    private ImageView ivAccout;
    private TextView tvName;
    private double height = 1;
    /**
     * Stored through setSelectClickListenerr. Nothing shown in this class calls it.
     */
    public CodeDialogView.SelectClickListener selectClickListener;
    private Context context;

    public CodeDialogView(Context context) {
        super(context, R.style.Theme_Dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.code_pop);
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // A factor of 1 gives the full screen width.
        params.width = (int) (metrics.widthPixels * 1);//这里写成0.5就是半屏，0.6就是百分之60屏
        ivPicTest = (ImageView) findViewById(R.id.ivPicTest);
        ivLinearLeaf = (ImageView) findViewById(R.id.ivLinearLeaf);
        tvName = (TextView)findViewById(R.id.tvName);
        ivAccout = (ImageView)findViewById(R.id.iv_accout);
        getWindow().setAttributes(params);

        //将弹窗居中 顶部||底部
        getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Sets the name and encodes content twice with ZxingUtils, as a QR bitmap and as a barcode. It
     * also loads accoutUrl into ivAccout through Glide with GlideCircleTransform.
     */
    public void setNameTitle(String title,String content,String accoutUrl){
        tvName.setText(title);
        Bitmap bit = ZxingUtils.createBitmap(content);//生成二维码
        Glide.with(context)
                .load(accoutUrl)
                .transform(new GlideCircleTransform(context))//圆形头像
                .into(ivAccout);
        ivPicTest.setImageBitmap(bit);
        // The barcode is requested at 900 by 200 pixels, independent of the screen size.
        Bitmap bit1 = ZxingUtils.creatBarcode(content,900,200);//条形码
        ivLinearLeaf.setImageBitmap(bit1);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public interface SelectClickListener {
        public void selectClick();
    }

    public void setSelectClickListenerr(CodeDialogView.SelectClickListener selectClickListener) {
        this.selectClickListener = selectClickListener;
    }
}
