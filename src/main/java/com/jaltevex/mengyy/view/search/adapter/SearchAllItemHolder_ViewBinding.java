/*
 * Connects SearchAllItemHolder's tag and title fields to views found by id when constructed, and
 * nulls both in unbind. A second unbind throws IllegalStateException.
 */
package com.jaltevex.mengyy.view.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class SearchAllItemHolder_ViewBinding implements Unbinder {
  private SearchAllItemHolder target;

  @UiThread
  public SearchAllItemHolder_ViewBinding(SearchAllItemHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing from the row or the view is
    // not a TextView.
    target.mTagTv = Utils.findRequiredViewAsType(source, R.id.myy_item_search_tag, "field 'mTagTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.myy_item_search_title, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagTv = null;
    target.mTitleTv = null;
  }
}
