/*
 * Butter Knife binding that looks up the activity's checkboxes, refresh layout, lists and dropdown
 * views in a root view and assigns them to its fields. Clicks on the dim layer and on the header
 * back button go to the activity's onClick. unbind clears every bound field and both click
 * listeners, and it works only once.
 */
package com.jaltevex.mengyy.view.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpotFilterActivity_ViewBinding implements Unbinder {
  private SpotFilterActivity activity;

  private View typeLayerView;

  private View backView;

  @UiThread
  public SpotFilterActivity_ViewBinding(SpotFilterActivity activity) {
    // Uses the window's decor view as the root for every lookup.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SpotFilterActivity_ViewBinding(final SpotFilterActivity activity, View view) {
    this.activity = activity;

    // Each lookup throws if the id is missing from the root view or has the wrong type, and the
    // quoted text names the field in that error.
    activity.mTypeCb = Utils.findRequiredViewAsType(view, R.id.myy_spot_filter_type, "field 'mTypeCb'", CheckBox.class);
    activity.mAreaCb = Utils.findRequiredViewAsType(view, R.id.myy_spot_filter_area, "field 'mAreaCb'", CheckBox.class);
    activity.mOrderCb = Utils.findRequiredViewAsType(view, R.id.myy_spot_filter_order, "field 'mOrderCb'", CheckBox.class);
    activity.mXRefreshView = Utils.findRequiredViewAsType(view, R.id.myy_spot_filter_xRefreshView, "field 'mXRefreshView'", SmartRefreshLayout.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.myy_spot_filter_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    activity.mTypeRootLayout = Utils.findRequiredView(view, R.id.myy_spot_filter_root_layout, "field 'mTypeRootLayout'");
    activity.mTypeLayout = Utils.findRequiredView(view, R.id.myy_spot_filter_layout, "field 'mTypeLayout'");
    // One view fills the mTypeLayer field and also takes the click listener; it is kept in
    // typeLayerView so unbind can remove that listener.
    View layer = Utils.findRequiredView(view, R.id.myy_spot_filter_layer, "field 'mTypeLayer' and method 'onClick'");
    activity.mTypeLayer = layer;
    typeLayerView = layer;
    layer.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.mTypeMainRv = Utils.findRequiredViewAsType(view, R.id.myy_spot_filter_main, "field 'mTypeMainRv'", RecyclerView.class);
    activity.mTypeSubRv = Utils.findRequiredViewAsType(view, R.id.myy_spot_filter_sub, "field 'mTypeSubRv'", RecyclerView.class);

    // The view parameter is reused to hold the back button, which the activity has no field for.
    view = Utils.findRequiredView(view, R.id.myy_header_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpotFilterActivity activity = this.activity;
    // A second unbind finds the activity already null and throws.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mTypeCb = null;
    activity.mAreaCb = null;
    activity.mOrderCb = null;
    activity.mXRefreshView = null;
    activity.mRecyclerView = null;
    activity.mTypeRootLayout = null;
    activity.mTypeLayout = null;
    activity.mTypeLayer = null;
    activity.mTypeMainRv = null;
    activity.mTypeSubRv = null;

    // The listeners are removed so the views stop calling into the activity after unbinding.
    typeLayerView.setOnClickListener(null);
    typeLayerView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
