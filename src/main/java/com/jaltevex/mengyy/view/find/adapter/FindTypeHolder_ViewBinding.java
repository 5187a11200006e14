/*
 * Looks up the name text and rounded picture of a FindTypeHolder by id and assigns them to its
 * fields; each lookup requires the view to exist with that type. unbind nulls both fields again,
 * and a second call throws IllegalStateException.
 */
package com.jaltevex.mengyy.view.find.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class FindTypeHolder_ViewBinding implements Unbinder {
  private FindTypeHolder target;

  @UiThread
  public FindTypeHolder_ViewBinding(FindTypeHolder target, View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.myy_item_name, "field 'mNameTv'", TextView.class);
    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.myy_item_pic, "field 'mPicIv'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindTypeHolder target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mPicIv = null;
  }
}
