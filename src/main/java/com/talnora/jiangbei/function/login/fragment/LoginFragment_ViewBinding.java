/*
 * Wires LoginFragment's views and click handlers. Each clickable id is looked up as a required
 * view, cast into its field where one exists, stored in a private field, and given a debouncing
 * listener that calls the matching fragment method. The login button has a handler but no field,
 * and the two text inputs have fields but no handler. unbind nulls every field, detaches each
 * stored listener and clears the target, so it can run only once.
 */
package com.talnora.jiangbei.function.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  /**
   * Each view field below is kept only so unbind can remove its listener.
   */
  private View view2131296455;

  private View view2131296454;

  private View view2131296348;

  private View view2131297224;

  private View view2131297226;

  private View view2131296328;

  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and castView throws if the view is not the
    // expected type, so a layout mismatch fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.img_wx_login, "field 'wxLogin' and method 'wxLogin'");
    target.wxLogin = Utils.castView(view, R.id.img_wx_login, "field 'wxLogin'", ImageView.class);
    view2131296455 = view;
    // DebouncingOnClickListener drops clicks on views bound this way until the click being handled
    // has finished its posted reset, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wb_login, "field 'wbLogin' and method 'wbLogin'");
    target.wbLogin = Utils.castView(view, R.id.img_wb_login, "field 'wbLogin'", ImageView.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wbLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_agree, "field 'cb_agree' and method 'cb_agree'");
    target.cb_agree = Utils.castView(view, R.id.cb_agree, "field 'cb_agree'", CheckBox.class);
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cb_agree();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_agree, "field 'txt_agree' and method 'txt_agree'");
    target.txt_agree = Utils.castView(view, R.id.txt_agree, "field 'txt_agree'", TextView.class);
    view2131297224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txt_agree();
      }
    });
    // These plain inputs have no click method, so findRequiredViewAsType looks up and casts each
    // one in a single step.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_login_code, "field 'txt_message_code' and method 'loginCode'");
    target.txt_message_code = Utils.castView(view, R.id.txt_login_code, "field 'txt_message_code'", TextView.class);
    view2131297226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginCode();
      }
    });
    // This button is bound for its click only, since the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'btnLogin'");
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the stored views below are null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wxLogin = null;
    target.wbLogin = null;
    target.cb_agree = null;
    target.txt_agree = null;
    target.et_phone = null;
    target.et_code = null;
    target.txt_message_code = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listeners.
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131297224.setOnClickListener(null);
    view2131297224 = null;
    view2131297226.setOnClickListener(null);
    view2131297226 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;

    this.target = null;
  }
}
