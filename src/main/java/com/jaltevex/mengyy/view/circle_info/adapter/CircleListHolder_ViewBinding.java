/*
 * Connects CircleListHolder's name and type TextView fields to the row views with matching ids;
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind sets those
 * fields back to null.
 */
package com.jaltevex.mengyy.view.circle_info.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class CircleListHolder_ViewBinding implements Unbinder {
  private CircleListHolder target;

  @UiThread
  public CircleListHolder_ViewBinding(CircleListHolder target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.myy_item_circle_name, "field 'mName'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.myy_item_circle_type, "field 'mType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleListHolder target = this.target;
    // Only one unbind is allowed: the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mType = null;
  }
}
