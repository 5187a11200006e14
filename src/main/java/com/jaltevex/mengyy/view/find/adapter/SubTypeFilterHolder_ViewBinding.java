/*
 * Wires the single name field of a SubTypeFilterHolder to its view by id, failing at creation if
 * the view is missing, and nulls it again on unbind.
 */
package com.jaltevex.mengyy.view.find.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class SubTypeFilterHolder_ViewBinding implements Unbinder {
  private SubTypeFilterHolder target;

  @UiThread
  public SubTypeFilterHolder_ViewBinding(SubTypeFilterHolder target, View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.myy_item_name, "field 'mNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubTypeFilterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.mNameTv = null;
  }
}
