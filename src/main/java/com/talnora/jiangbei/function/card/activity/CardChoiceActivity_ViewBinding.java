/*
 * ButterKnife binding for CardChoiceActivity. The constructor looks up each annotated view in the
 * source view by id and checks its type. unbind nulls those fields and drops the target. unbind
 * may run only once per binding.
 */
package com.talnora.jiangbei.function.card.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;

/**
 * T is the activity (or a subclass) whose fields are filled in.
 */
public class CardChoiceActivity_ViewBinding<T extends CardChoiceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CardChoiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given class. The
    // quoted field name is used in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rlYear = Utils.findRequiredViewAsType(source, R.id.rlYear, "field 'rlYear'", RelativeLayout.class);
    target.rlMonth = Utils.findRequiredViewAsType(source, R.id.rlMonth, "field 'rlMonth'", RelativeLayout.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    target.llWeb = Utils.findRequiredViewAsType(source, R.id.llWeb, "field 'llWeb'", LinearLayout.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv01, "field 'tv01'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv02, "field 'tv02'", TextView.class);
    target.tv05 = Utils.findRequiredViewAsType(source, R.id.tv05, "field 'tv05'", TextView.class);
    target.tv06 = Utils.findRequiredViewAsType(source, R.id.tv06, "field 'tv06'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.rlYear = null;
    target.rlMonth = null;
    target.tvBuy = null;
    target.llWeb = null;
    target.tv01 = null;
    target.tv02 = null;
    target.tv05 = null;
    target.tv06 = null;
    target.tvMoney = null;

    // Clearing target marks this binding as spent and releases the activity reference.
    this.target = null;
  }
}
