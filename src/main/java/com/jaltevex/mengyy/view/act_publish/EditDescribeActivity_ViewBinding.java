/*
 * Connects EditDescribeActivity's annotated fields and its onClick method to the views in its
 * layout. The two-argument constructor looks up each required id under the source view and stores
 * the four view fields. It gives the cover placeholder, the cover image and both header buttons a
 * DebouncingOnClickListener that forwards to onClick. unbind nulls the fields and removes those
 * listeners, and it can run only once.
 */
package com.jaltevex.mengyy.view.act_publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinalwb.are.ActAREditor;
import com.jaltevex.mengyy.R;

public class EditDescribeActivity_ViewBinding implements Unbinder {
  private EditDescribeActivity target;

  /**
   * Each clickable view is kept here, apart from the activity's fields, so unbind can remove its
   * listener; the header views have no field on the activity at all.
   */
  private View viewAddCover;

  private View viewHeaderRight;

  private View viewCover;

  private View viewHeaderBack;

  @UiThread
  public EditDescribeActivity_ViewBinding(EditDescribeActivity target) {
    // Without an explicit root, the window's decor view is searched, which spans the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDescribeActivity_ViewBinding(final EditDescribeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.myy_act_publish_add_cover, "field 'mAddCoverView' and method 'onClick'");
    target.mAddCoverView = view;
    viewAddCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_act_publish_cover, "field 'mCoverIv' and method 'onClick'");
    // The cover is first found as a plain View to attach the listener, then cast, so a wrong type
    // throws with the field named in the message.
    target.mCoverIv = Utils.castView(view, R.id.myy_act_publish_cover, "field 'mCoverIv'", ImageView.class);
    viewCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.myy_act_publish_content, "field 'mContentTv'", ActAREditor.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.myy_act_publish_content_layout, "field 'mContentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    viewHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_right, "method 'onClick'");
    viewHeaderRight = view;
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
    EditDescribeActivity target = this.target;
    // Because target is cleared on the first call, calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddCoverView = null;
    target.mCoverIv = null;
    target.mContentTv = null;
    target.mContentLayout = null;

    viewAddCover.setOnClickListener(null);
    viewAddCover = null;
    viewCover.setOnClickListener(null);
    viewCover = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
    viewHeaderRight.setOnClickListener(null);
    viewHeaderRight = null;
  }
}
