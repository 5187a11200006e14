/*
 * Attaches ViewDescribeActivity's recycler view field and routes taps on back, preview and publish
 * to its onClick, then detaches all of them in unbind. When only the activity is given, views are
 * found in the window's decor view, and a missing id throws at construction.
 */
package com.jaltevex.mengyy.view.act_publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class ViewDescribeActivity_ViewBinding implements Unbinder {
  private ViewDescribeActivity target;

  private View backView;

  /**
   * Held only so unbind can clear its listener.
   */
  private View previewView;

  private View publishView;

  @UiThread
  public ViewDescribeActivity_ViewBinding(ViewDescribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewDescribeActivity_ViewBinding(final ViewDescribeActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myy_act_publish_recycleview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    backView = view;
    // A debouncing listener ignores a repeat tap that arrives before the main thread handles the
    // first, so the list is not saved twice and PublishActActivity is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_act_publish_preview, "method 'onClick'");
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_act_publish_publish, "method 'onClick'");
    publishView = view;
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
    ViewDescribeActivity target = this.target;
    // Reads target into a local first, so the activity's field can still be nulled after the
    // binding's own reference is cleared. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Removing each listener drops the references to the activity held by the listener objects.
    backView.setOnClickListener(null);
    backView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
