/*
 * Binds SubGuideFragment's image and enter views from the fragment's root view and clears them on
 * unbind.
 */
package com.jaltevex.mengyy.view.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class SubGuideFragment_ViewBinding implements Unbinder {
  private SubGuideFragment target;

  @UiThread
  public SubGuideFragment_ViewBinding(SubGuideFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.myy_guide_image, "field 'imageView'", ImageView.class);
    // enter is looked up as a plain View with no type check, because the fragment only changes its
    // visibility and click listener.
    target.enter = Utils.findRequiredView(source, R.id.myy_guide_enter, "field 'enter'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SubGuideFragment target = this.target;
    // Unbinding twice throws, since target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.enter = null;
  }
}
