/*
 * Butter Knife binding that fills BabyClassHolder's class-name and baby-name TextViews from the
 * row view and clears them again in unbind, which may be called only once.
 */
package com.jaltevex.mengyy.view.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class BabyClassHolder_ViewBinding implements Unbinder {
  private BabyClassHolder target;

  @UiThread
  public BabyClassHolder_ViewBinding(BabyClassHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type in the row layout throws here, at the moment the holder is
    // created.
    target.mClassName = Utils.findRequiredViewAsType(source, R.id.myy_item_baby_class_name, "field 'mClassName'", TextView.class);
    target.mBabyName = Utils.findRequiredViewAsType(source, R.id.myy_item_baby_name, "field 'mBabyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyClassHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClassName = null;
    target.mBabyName = null;
  }
}
