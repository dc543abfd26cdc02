/*
 * Connects the views of FillRestaurantActivity to its @BindView fields. The constructor looks up
 * each required id in source and assigns it to the matching field of target; a missing view or one
 * of the wrong type makes the lookup throw. The quoted field name is used in that error message.
 * unbind clears every field and then the target, so a second call throws.
 */
package com.talnora.jiangbei.function.restaurant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;

public class FillRestaurantActivity_ViewBinding<T extends FillRestaurantActivity> implements Unbinder {
  /**
   * target stays set until unbind runs, and unbind uses it to tell whether the bindings were
   * already cleared.
   */
  protected T target;

  @UiThread
  public FillRestaurantActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds the view and casts it to the given class, so each field
    // gets the declared widget type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.ivJian = Utils.findRequiredViewAsType(source, R.id.ivJian, "field 'ivJian'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.ivJia = Utils.findRequiredViewAsType(source, R.id.ivJia, "field 'ivJia'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rlOrder, "field 'rlOrder'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws IllegalStateException instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvMoney = null;
    target.ivJian = null;
    target.tvNum = null;
    target.ivJia = null;
    target.etName = null;
    target.etPhone = null;
    target.rlOrder = null;

    // Clearing target last makes any later unbind call hit the check above.
    this.target = null;
  }
}
