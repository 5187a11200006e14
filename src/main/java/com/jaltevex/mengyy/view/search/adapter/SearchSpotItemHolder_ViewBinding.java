/*
 * Finds the holder's five views by id in the row view, assigns them to its fields, and clears them
 * again on unbind. The constructor must run before bindData touches the fields, and unbind may run
 * only once per binding.
 */
package com.jaltevex.mengyy.view.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class SearchSpotItemHolder_ViewBinding implements Unbinder {
  private SearchSpotItemHolder target;

  @UiThread
  public SearchSpotItemHolder_ViewBinding(SearchSpotItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.myy_item_search_title, "field 'mTitleTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.myy_item_search_time, "field 'mTimeTv'", TextView.class);
    target.mTagTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_money_tag, "field 'mTagTv'", TextView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_money, "field 'mMoneyTv'", TextView.class);
    target.mImageTv = Utils.findRequiredViewAsType(source, R.id.myy_item_search_image, "field 'mImageTv'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSpotItemHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first marks the binding as spent before the fields are cleared.
    this.target = null;

    target.mTitleTv = null;
    target.mTimeTv = null;
    target.mTagTv = null;
    target.mMoneyTv = null;
    target.mImageTv = null;
  }
}
