/*
 * Binds TypeFilterHolder's name TextView from the row layout and clears it on unbind; a second
 * unbind throws IllegalStateException because target is already null.
 */
package com.jaltevex.mengyy.view.find.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class TypeFilterHolder_ViewBinding implements Unbinder {
  private TypeFilterHolder target;

  @UiThread
  public TypeFilterHolder_ViewBinding(TypeFilterHolder target, View source) {
    this.target = target;

    // Throws if the layout has no myy_item_name view or that view is not a TextView.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.myy_item_name, "field 'mNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeFilterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
  }
}
