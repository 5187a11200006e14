/*
 * Binds PlayWayListActivity's list and refresh-layout fields and its back button to the views of
 * its layout. The constructor looks up each required id and wires the back view to onClick; unbind
 * nulls the fields, removes the listener and clears target, so a second unbind throws.
 */
package com.jaltevex.mengyy.view.playway;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlayWayListActivity_ViewBinding implements Unbinder {
  private PlayWayListActivity target;

  private View backView;

  @UiThread
  public PlayWayListActivity_ViewBinding(PlayWayListActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayWayListActivity_ViewBinding(final PlayWayListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myy_playway_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.myy_playway_xRefreshView, "field 'mXRefreshView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayWayListActivity target = this.target;
    // The first unbind clears target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mXRefreshView = null;

    // Removing the listener drops the view's reference to the activity held by the anonymous
    // class.
    backView.setOnClickListener(null);
    backView = null;
  }
}
