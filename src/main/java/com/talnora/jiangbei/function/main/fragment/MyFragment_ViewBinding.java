/*
 * Connects MyFragment's annotated fields and its click handler to the views of an inflated layout,
 * and undoes those connections later. The constructor looks up each required view in source and
 * assigns the four view fields. It then gives the VIP badge and the six menu rows a listener that
 * forwards each click to target.onClick, where the view id picks the action. The clickable views
 * are kept in fields so that unbind can detach their listeners, and unbind may run only once per
 * binding.
 */
package com.talnora.jiangbei.function.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  protected T target;

  private View view2131296533;

  private View view2131296807;

  private View view2131296799;

  private View view2131296795;

  private View view2131296812;

  private View view2131296813;

  private View view2131296770;

  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.mTvjf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'mTvjf'", TextView.class);
    // ivVip is both a field and a click target, so it is looked up once as a plain View and then
    // cast. The same View object gets the listener below.
    view = Utils.findRequiredView(source, R.id.ivVip, "field 'ivVip' and method 'onClick'");
    target.ivVip = Utils.castView(view, R.id.ivVip, "field 'ivVip'", ImageView.class);
    view2131296533 = view;
    // DebouncingOnClickListener suppresses a rapid second click, so a quick double tap on a row
    // starts its screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlQuan, "method 'onClick'");
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlOrder, "method 'onClick'");
    view2131296799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNews, "method 'onClick'");
    view2131296795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlService, "method 'onClick'");
    view2131296812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSet, "method 'onClick'");
    view2131296813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAddress, "method 'onClick'");
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.tvCardName = null;
    target.mTvjf = null;
    target.ivVip = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the fragment.
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131296799.setOnClickListener(null);
    view2131296799 = null;
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
    view2131296813.setOnClickListener(null);
    view2131296813 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;

    this.target = null;
  }
}
