/*
 * Connects ActCommentListActivity to its layout. The constructor finds the list and refresh views,
 * stores them in the activity's fields and hooks the back button to onViewClicked. unbind undoes
 * each step and may run only once.
 */
package com.jaltevex.mengyy.view.act_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActCommentListActivity_ViewBinding implements Unbinder {
  private ActCommentListActivity target;

  private View headerBackView;

  @UiThread
  public ActCommentListActivity_ViewBinding(ActCommentListActivity target) {
    // The search uses the window's decor view, so the activity's layout must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActCommentListActivity_ViewBinding(final ActCommentListActivity target, View source) {
    this.target = target;

    View view;
    target.myyCommentList = Utils.findRequiredViewAsType(source, R.id.myy_comment_list, "field 'myyCommentList'", RecyclerView.class);
    target.myyCommentRefresh = Utils.findRequiredViewAsType(source, R.id.myy_comment_refresh, "field 'myyCommentRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onViewClicked'");
    headerBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on back calls
    // finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActCommentListActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myyCommentList = null;
    target.myyCommentRefresh = null;

    // Clearing the listener means the button no longer refers to the activity after unbinding.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
