/*
 * Shows a full-width bottom dialog where the user picks an address label, which is kept in the
 * shared tag field. The label comes from one of three preset rows or from text typed into
 * et_content. onCreate binds the views, sizes the window from the Activity's display metrics, and
 * marks the incoming tag with one of four check icons. Every later pick first calls gongView to
 * hide all icons and then shows at most one. Tapping tv_sure hands tag to the listener, which must
 * be registered beforehand.
 */
package com.talnora.jiangbei.utils.pop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.jiangbei.R;

/**
 * Bottom sheet for picking an address label. The label is one of three fixed tags set from
 * ll_home, ll_company and ll_school, or free text typed into et_content. The chosen tag is passed
 * to selectClickListener when tv_sure is tapped.
 */
public class AddressDialogView extends Dialog implements View.OnClickListener {
    private ImageView ivClose;
    private ImageView iv ,iv1,iv2,iv3;
    private TextView  tvSure,tvName;
    private LinearLayout llHome,llCompany,llSchool;
    private ImageView ivLogo;
    private double height = 1;
    public AddressDialogView.SelectClickListener selectClickListener;
    private Context context;
    private EditText etContent ;
    /**
     * Current label. It starts as the constructor value, is replaced by a preset row click, and is
     * overwritten by whatever is in et_content after each edit.
     */
    private String  tag = "" ;
    /**
     * The tag passed here preselects a check icon in onCreate. It must be non-null, because
     * onCreate calls equals on it.
     */
    public AddressDialogView(Context context,String tag) {
        super(context, R.style.Theme_Dialog);
        this.context = context;
       this.tag = tag;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_address);
        llHome = (LinearLayout) findViewById(R.id.ll_home);
        llCompany = (LinearLayout) findViewById(R.id. ll_company);
        llSchool = (LinearLayout) findViewById(R.id. ll_school);
        ivLogo = (ImageView) findViewById(R.id.iv_logo);
        iv = (ImageView)findViewById(R.id.iv);
        iv1 = (ImageView)findViewById(R.id.iv1);
        iv2 = (ImageView)findViewById(R.id.iv2);
        iv3 = (ImageView)findViewById(R.id.iv3);
        tvSure = (TextView)findViewById(R.id.tv_sure);
        etContent = (EditText)findViewById(R.id.et_content);
        tvName = (TextView)findViewById(R.id.tvName);
        ivClose = (ImageView)findViewById(R.id.iv_close);
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // A factor of 1 gives the full screen width, for example 1080 px wide gives 1080 px.
        params.width = (int) (metrics.widthPixels * 1);//这里写成0.5就是半屏，0.6就是百分之60屏
        getWindow().setAttributes(params);
        //将弹窗居中 顶部||底部
        getWindow().setGravity(Gravity.BOTTOM);

        llHome.setOnClickListener(this);
        llSchool.setOnClickListener(this);
        llCompany.setOnClickListener(this);

        tvSure.setOnClickListener(this);
       // Hides all four icons so that exactly one, or none for an empty tag, is shown after the
       // checks below.
       gongView();

        // The three preset strings match the values onClick assigns, so a saved preset reopens
        // with its own icon. Any other non-empty tag counts as custom text and marks iv.
        if (tag.equals("家")) {
            iv1.setVisibility(View.VISIBLE);
        }else if (tag.equals("公司")) {
            iv2.setVisibility(View.VISIBLE);
        }else if (tag.equals("学校")) {
            iv3.setVisibility(View.VISIBLE);
        }else  if (!tag.equals("")){
            iv.setVisibility(View.VISIBLE);
        }

        // Any edit marks the custom icon iv and drops preset icons. afterTextChanged then stores
        // the full text as tag, so typing overrides an earlier preset. Clearing the field leaves
        // tag as "" while iv stays visible.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                gongView();
                iv.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                tag = s.toString();

            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
  @Override
    public void onClick(View view) {
        // Clearing the icons first keeps at most one selected. On tv_sure this also hides them
        // just before dismissal.
        gongView();
      switch (view.getId()){
          case R.id.ll_home:
              tag = "家";
              iv1.setVisibility(View.VISIBLE);
              break;
          case R.id.ll_company:
              tag = "公司";
              iv2.setVisibility(View.VISIBLE);
              break;
          case R.id.ll_school:
              tag = "学校";
              iv3.setVisibility(View.VISIBLE);
              break;
          case R.id.tv_sure:
              // Without a listener, confirm neither delivers the tag nor dismisses the dialog.
              if(selectClickListener!=null){
                  selectClickListener.selectClick(tag);
                  dismiss();
              }
              break;
      }
    }

    public interface SelectClickListener {
        public void selectClick(String tag);
    }

    public void setSelectClickListenerr(AddressDialogView.SelectClickListener selectClickListener) {
        this.selectClickListener = selectClickListener;
    }

    /**
     * Hides all four selection icons. Each selection path calls this before showing its own icon.
     */
    private void gongView(){
        iv.setVisibility(View.GONE);
        iv1.setVisibility(View.GONE);
        iv2.setVisibility(View.GONE);
        iv3.setVisibility(View.GONE);

    }

}
