/*
 * Links SchoolItemHolder's mNameTv field to the school-name TextView in the row view and releases
 * it on unbind, following the ButterKnife Unbinder contract.
 */
package com.jaltevex.mengyy.view.shcool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class SchoolItemHolder_ViewBinding implements Unbinder {
  private SchoolItemHolder holder;

  @UiThread
  public SchoolItemHolder_ViewBinding(SchoolItemHolder holder, View source) {
    this.holder = holder;

    // Throws, naming the field, if the row view lacks this id or the view found is not a TextView.
    holder.mNameTv = Utils.findRequiredViewAsType(source, R.id.myy_item_school_name, "field 'mNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolItemHolder holder = this.holder;
    // Calling unbind twice throws, since the first call clears the holder reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mNameTv = null;
  }
}
