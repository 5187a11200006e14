/*
 * Connects a PreviewImageActivity to its layout. The pager, header title and action icon are
 * looked up and stored in the activity's fields. The back and right header views both forward
 * clicks to the activity's onClick, which tells them apart by id. unbind reverses this once,
 * clearing the fields and both listeners.
 */
package com.jaltevex.mengyy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.widget.imageselector.view.MyViewPager;

public class PreviewImageActivity_ViewBinding implements Unbinder {
  private PreviewImageActivity target;

  private View backView;

  private View rightView;

  @UiThread
  public PreviewImageActivity_ViewBinding(PreviewImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewImageActivity_ViewBinding(final PreviewImageActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.myy_viewpager, "field 'mViewPager'", MyViewPager.class);
    // One lookup serves two roles: the view is cast to ImageView for mActionIv and also gets the
    // click listener. castView throws if the view at myy_header_right is not an ImageView.
    view = Utils.findRequiredView(source, R.id.myy_header_right, "field 'mActionIv' and method 'onClick'");
    target.mActionIv = Utils.castView(view, R.id.myy_header_right, "field 'mActionIv'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.myy_header_title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    backView = view;
    // Debounced like the right view's listener, so quick repeat taps on back are ignored until it
    // re-enables on the main thread.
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
    PreviewImageActivity target = this.target;
    // Calling unbind a second time throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mActionIv = null;
    target.mTitleTv = null;

    // Both listeners are removed so neither click handler keeps a reference to the activity after
    // unbinding.
    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
