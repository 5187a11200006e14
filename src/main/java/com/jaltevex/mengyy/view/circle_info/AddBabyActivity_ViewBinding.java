/*
 * Wires AddBabyActivity to its layout. The constructor finds the RecyclerView and the commit
 * button in the given root view, and routes button clicks to onClick through a
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind clears both. The one-argument
 * constructor uses the window's decor view as the root.
 */
package com.jaltevex.mengyy.view.circle_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class AddBabyActivity_ViewBinding implements Unbinder {
  private AddBabyActivity target;

  private View commitButtonView;

  @UiThread
  public AddBabyActivity_ViewBinding(AddBabyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBabyActivity_ViewBinding(final AddBabyActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myy_add_baby_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.myy_login_commit_btn, "method 'onClick'");
    commitButtonView = view;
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
    AddBabyActivity target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
  }
}
