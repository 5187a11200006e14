/*
 * Links AlbumItemHolder's view fields to the views in an item layout by id and clears them again
 * on unbind. The constructor finds each id under the source view and casts it. A missing id or a
 * wrong type fails at bind time, and the error names the quoted field. unbind may run only once,
 * because a second call finds target null and throws.
 */
package com.jaltevex.mengyy.view.album.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.MultipleImageShowView;

public class AlbumItemHolder_ViewBinding implements Unbinder {
  private AlbumItemHolder target;

  @UiThread
  public AlbumItemHolder_ViewBinding(AlbumItemHolder target, View source) {
    this.target = target;

    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.myy_album_date, "field 'mDateTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.myy_album_time, "field 'mTimeTv'", TextView.class);
    target.mShowView = Utils.findRequiredViewAsType(source, R.id.myy_album_show_view, "field 'mShowView'", MultipleImageShowView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.myy_album_desc, "field 'mDescTv'", TextView.class);
    target.mStateIv = Utils.findRequiredViewAsType(source, R.id.myy_album_state_iv, "field 'mStateIv'", ImageView.class);
    target.mStateTv = Utils.findRequiredViewAsType(source, R.id.myy_album_state_tv, "field 'mStateTv'", TextView.class);
    // mStateLayout is a plain View field, so no type cast is needed.
    target.mStateLayout = Utils.findRequiredView(source, R.id.myy_album_state_layout, "field 'mStateLayout'");
    target.mMenuIv = Utils.findRequiredViewAsType(source, R.id.myy_album_menu, "field 'mMenuIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat call stops at the null check above.
    this.target = null;

    target.mDateTv = null;
    target.mTimeTv = null;
    target.mShowView = null;
    target.mDescTv = null;
    target.mStateIv = null;
    target.mStateTv = null;
    target.mStateLayout = null;
    target.mMenuIv = null;
  }
}
