/*
 * Wires four clickable views of SelectPublishWayActivity to its single onClick and clears them on
 * unbind. The activity has no bound fields, so only listeners are set. The one-argument
 * constructor looks views up in the window's decor view, and each lookup throws if its id is
 * absent.
 */
package com.jaltevex.mengyy.view.act_publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class SelectPublishWayActivity_ViewBinding implements Unbinder {
  private SelectPublishWayActivity target;

  /**
   * Kept for unbind, which must remove the listener from each of these four views.
   */
  private View locationView;

  private View functionView;

  private View backView;

  private View rightView;

  @UiThread
  public SelectPublishWayActivity_ViewBinding(SelectPublishWayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPublishWayActivity_ViewBinding(final SelectPublishWayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.myy_act_publish_location, "method 'onClick'");
    locationView = view;
    // Debouncing drops a second tap that arrives before the main thread has handled the first, so
    // the same screen is not opened twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_act_publish_funtion, "method 'onClick'");
    functionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_right, "method 'onClick'");
    rightView = view;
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
    // Checks the field itself, so a repeated unbind throws before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the listener objects that hold the activity, then forgets the
    // view.
    locationView.setOnClickListener(null);
    locationView = null;
    functionView.setOnClickListener(null);
    functionView = null;
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
