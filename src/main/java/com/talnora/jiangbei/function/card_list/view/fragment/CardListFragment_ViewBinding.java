/*
 * Finds the card list RecyclerView in the given root view and assigns it to
 * CardListFragment.mRecycleView. unbind() nulls that field and the target, so calling it twice
 * throws IllegalStateException.
 */
package com.talnora.jiangbei.function.card_list.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnora.jiangbei.R;

public class CardListFragment_ViewBinding<T extends CardListFragment> implements Unbinder {
  protected T target;

  /**
   * This is the only constructor, because a fragment has no window of its own; the caller passes
   * the fragment's inflated view as source.
   */
  @UiThread
  public CardListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.card_list_recycleview, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;

    this.target = null;
  }
}
