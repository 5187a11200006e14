/*
 * Links ClassItemHolder's mNameTv field to the TextView inside the row view, and clears that link
 * again on unbind, following the ButterKnife Unbinder contract.
 */
package com.jaltevex.mengyy.view.shcool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class ClassItemHolder_ViewBinding implements Unbinder {
  private ClassItemHolder holder;

  @UiThread
  public ClassItemHolder_ViewBinding(ClassItemHolder holder, View source) {
    this.holder = holder;

    // Throws, naming the field, when the row view has no view with this id or that view is not a
    // TextView.
    holder.mNameTv = Utils.findRequiredViewAsType(source, R.id.myy_item_name, "field 'mNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassItemHolder holder = this.holder;
    // A second unbind throws, because the first call has already nulled the holder reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mNameTv = null;
  }
}
