/*
 * Assigns the types RecyclerView of a HotSpotHeaderHolder from its layout, and fails if that view
 * is missing or of another type. unbind clears the reference, and a second call throws
 * IllegalStateException.
 */
package com.jaltevex.mengyy.view.find.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class HotSpotHeaderHolder_ViewBinding implements Unbinder {
  private HotSpotHeaderHolder target;

  @UiThread
  public HotSpotHeaderHolder_ViewBinding(HotSpotHeaderHolder target, View source) {
    this.target = target;

    target.mTypesList = Utils.findRequiredViewAsType(source, R.id.myy_hot_spot_types_list, "field 'mTypesList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSpotHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the nested list, so the holder no longer references it.
    target.mTypesList = null;
  }
}
