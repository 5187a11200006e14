/*
 * Binds the activity's description field, image selector and visibility group, and sends back and
 * right header clicks to its onClick. Those two views are kept so unbind can detach their
 * listeners. unbind nulls the fields and may run only once. The one-argument constructor looks up
 * views in the window's decor view, so the layout has to be set first.
 */
package com.jaltevex.mengyy.view.album;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.MultipleImageSelectView;

public class PublishAlbumActivity_ViewBinding implements Unbinder {
  private PublishAlbumActivity target;

  /**
   * Held only so unbind can clear the back button's listener.
   */
  private View backView;

  private View rightView;

  @UiThread
  public PublishAlbumActivity_ViewBinding(PublishAlbumActivity target) {
    // The decor view holds the whole window, so the lookups below find views anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishAlbumActivity_ViewBinding(final PublishAlbumActivity target, View source) {
    this.target = target;

    View view;
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.myy_album_content, "field 'mContentEt'", EditText.class);
    target.mSelectView = Utils.findRequiredViewAsType(source, R.id.myy_album_select_view, "field 'mSelectView'", MultipleImageSelectView.class);
    target.mLimitRg = Utils.findRequiredViewAsType(source, R.id.myy_album_limit_rg, "field 'mLimitRg'", RadioGroup.class);
    // Both header clicks reach the same onClick, which tells them apart by view id.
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
    PublishAlbumActivity target = this.target;
    // target is set to null next, so calling unbind twice throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentEt = null;
    target.mSelectView = null;
    target.mLimitRg = null;

    // Detaching the listeners removes their reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
