/*
 * Binds GoodDetailActivity's five view fields and routes its back and join buttons to the
 * activity's onClick, then reverses this on unbind. Fields are filled in the constructor by id
 * lookup in the source view. Only the two click targets are kept here, because they carry the only
 * listeners that unbind must remove. A second unbind throws, since target is cleared on the first.
 */
package com.jaltevex.mengyy.view.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class GoodDetailActivity_ViewBinding implements Unbinder {
  private GoodDetailActivity target;

  private View viewHeaderBack;

  private View viewJoin;

  @UiThread
  public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
    // Searches the window decor view, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodDetailActivity_ViewBinding(final GoodDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mGoodPic = Utils.findRequiredViewAsType(source, R.id.myy_good_pic, "field 'mGoodPic'", ImageView.class);
    target.mHeaderIv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_banner, "field 'mHeaderIv'", ImageView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_nestedScrollView, "field 'mScrollView'", NestedScrollView.class);
    // These two are bound as plain Views because the activity only changes their alpha, so any
    // view type with these ids is accepted.
    target.mTagLayout = Utils.findRequiredView(source, R.id.myy_header_title, "field 'mTagLayout'");
    target.mTagLine = Utils.findRequiredView(source, R.id.myy_header_line, "field 'mTagLine'");
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    viewHeaderBack = view;
    // Both buttons share the same debounced onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_act_detail_join, "method 'onClick'");
    viewJoin = view;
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
    GoodDetailActivity target = this.target;
    // Rejects a second unbind, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodPic = null;
    target.mHeaderIv = null;
    target.mScrollView = null;
    target.mTagLayout = null;
    target.mTagLine = null;

    // Removing the listeners drops the views' hold on the activity.
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
    viewJoin.setOnClickListener(null);
    viewJoin = null;
  }
}
