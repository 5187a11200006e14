/*
 * ButterKnife binding for TempletItemHolder. It looks up the two required views in source and
 * stores them in the holder's fields. unbind clears the fields and its own target. Because target
 * is null after the first unbind, a second call throws IllegalStateException.
 */
package com.jaltevex.mengyy.view.templet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class TempletItemHolder_ViewBinding implements Unbinder {
  private TempletItemHolder target;

  @UiThread
  public TempletItemHolder_ViewBinding(TempletItemHolder target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.myy_templet_image, "field 'mImageView'", RoundedImageView.class);
    target.mTagIv = Utils.findRequiredViewAsType(source, R.id.myy_templet_tag, "field 'mTagIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TempletItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTagIv = null;
  }
}
