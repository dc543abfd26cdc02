/*
 * Connects the hotel-list screen's fields to the views of an inflated layout, and later releases
 * them. The constructor looks up nineteen views by resource id inside source and assigns each one
 * straight into a field of the target activity. unbind sets those same fields back to null and
 * drops the target reference. It must therefore follow the constructor, and it can succeed only
 * once per binding object.
 */
package com.talnora.jiangbei.function.hoteletc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;
import com.talnora.jiangbei.utils.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NavHotelActivity_ViewBinding<T extends NavHotelActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  @UiThread
  public NavHotelActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup checks both that the id exists and that the view has the stated class; otherwise
    // it throws at once, with the quoted field name in the error text. So the layout must contain
    // every id below with the listed type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rlAll, "field 'rlAll'", RelativeLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.tvAllLine = Utils.findRequiredViewAsType(source, R.id.tvAllLine, "field 'tvAllLine'", TextView.class);
    target.rlHaohua = Utils.findRequiredViewAsType(source, R.id.rlHaohua, "field 'rlHaohua'", RelativeLayout.class);
    target.tvHaohua = Utils.findRequiredViewAsType(source, R.id.tvHaohua, "field 'tvHaohua'", TextView.class);
    target.tvHaohuaLine = Utils.findRequiredViewAsType(source, R.id.tvHaohuaLine, "field 'tvHaohuaLine'", TextView.class);
    target.rlGaodang = Utils.findRequiredViewAsType(source, R.id.rlGaodang, "field 'rlGaodang'", RelativeLayout.class);
    target.tvGaodang = Utils.findRequiredViewAsType(source, R.id.tvGaodang, "field 'tvGaodang'", TextView.class);
    target.tvGaodangLine = Utils.findRequiredViewAsType(source, R.id.tvGaodangLine, "field 'tvGaodangLine'", TextView.class);
    target.rlShushi = Utils.findRequiredViewAsType(source, R.id.rlShushi, "field 'rlShushi'", RelativeLayout.class);
    target.tvShushi = Utils.findRequiredViewAsType(source, R.id.tvShushi, "field 'tvShushi'", TextView.class);
    target.tvShushiLine = Utils.findRequiredViewAsType(source, R.id.tvShushiLine, "field 'tvShushiLine'", TextView.class);
    target.rlJinji = Utils.findRequiredViewAsType(source, R.id.rlJinji, "field 'rlJinji'", RelativeLayout.class);
    target.tvJinji = Utils.findRequiredViewAsType(source, R.id.tvJinji, "field 'tvJinji'", TextView.class);
    target.tvJinjiLine = Utils.findRequiredViewAsType(source, R.id.tvJinjiLine, "field 'tvJinjiLine'", TextView.class);
    target.rcvHotel = Utils.findRequiredViewAsType(source, R.id.rcvHotel, "field 'rcvHotel'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.llHead, "field 'llHead'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws, rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.rlAll = null;
    target.tvAll = null;
    target.tvAllLine = null;
    target.rlHaohua = null;
    target.tvHaohua = null;
    target.tvHaohuaLine = null;
    target.rlGaodang = null;
    target.tvGaodang = null;
    target.tvGaodangLine = null;
    target.rlShushi = null;
    target.tvShushi = null;
    target.tvShushiLine = null;
    target.rlJinji = null;
    target.tvJinji = null;
    target.tvJinjiLine = null;
    target.rcvHotel = null;
    target.srl = null;
    target.llHead = null;

    // Clearing the reference last arms the check above and lets the activity and its views be
    // released.
    this.target = null;
  }
}
