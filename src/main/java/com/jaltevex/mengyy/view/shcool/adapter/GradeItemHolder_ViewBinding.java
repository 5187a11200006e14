/*
 * Links GradeItemHolder's mNameTv field to the TextView in the row view and releases it on unbind,
 * following the ButterKnife Unbinder contract.
 */
package com.jaltevex.mengyy.view.shcool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class GradeItemHolder_ViewBinding implements Unbinder {
  private GradeItemHolder holder;

  @UiThread
  public GradeItemHolder_ViewBinding(GradeItemHolder holder, View source) {
    this.holder = holder;

    // Throws, naming the field, if the row view has no view with this id or that view is not a
    // TextView.
    holder.mNameTv = Utils.findRequiredViewAsType(source, R.id.myy_item_name, "field 'mNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeItemHolder holder = this.holder;
    // A second unbind throws, because the first call nulls the holder.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mNameTv = null;
  }
}
