/*
 * Binds StartActivity's views and click handlers from a root view and clears them on unbind. The
 * constructor looks up each required view by id and casts it to the field's type. It then wires
 * bt_next and tvSkip to the activity's click methods through debouncing listeners. unbind nulls
 * the fields and listeners and may run only once.
 */
package com.talnora.jiangbei.function.start_up.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class StartActivity_ViewBinding<T extends StartActivity>
    implements Unbinder
{
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  protected T target;
  
  /**
   * Kept so unbind can detach the click listener.
   */
  private View nextOnClickView;
  
  private View skipOnClickView;
  
  @UiThread
  public StartActivity_ViewBinding(final T target, View source)
  {
    this.target = target;
    target.mIn_vp = Utils.findRequiredViewAsType(source, R.id.in_viewpager, "field 'mIn_vp'", ViewPager.class);
    target.mIn_ll = Utils.findRequiredViewAsType(source, R.id.in_ll, "field 'mIn_ll'", LinearLayout.class);
    target.mLight_dots = Utils.findRequiredViewAsType(source, R.id.iv_light_dots, "field 'mLight_dots'", ImageView.class);
    // A required lookup throws when the id is absent; the text names the field and method for that
    // error.
    View view = Utils.findRequiredView(source, R.id.bt_next, "field 'mBtn_next' and method 'nextOnClick'");
    target.mBtn_next = Utils.castView(view, R.id.bt_next, "field 'mBtn_next'", Button.class);
    nextOnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.nextOnClick();
      }
    });
    // Reuses the source parameter for the skip view, so any lookup placed after this line would
    // search tvSkip instead of the root; it has to stay last.
    source = Utils.findRequiredView(source, R.id.tvSkip, "field 'tvSkip' and method 'skipOnClick'");
    target.tvSkip = Utils.castView(source, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    skipOnClickView = source;
    source.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.skipOnClick();
      }
    });
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.mIn_vp = null;
    target.mIn_ll = null;
    target.mLight_dots = null;
    target.mBtn_next = null;
    target.tvSkip = null;
    nextOnClickView.setOnClickListener(null);
    nextOnClickView = null;
    skipOnClickView.setOnClickListener(null);
    skipOnClickView = null;
    this.target = null;
  }
}
