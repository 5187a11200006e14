/*
 * Butter Knife binding for CircleNameActivity. The constructor assigns all eight annotated view
 * fields. Three of those views, the back step, the name row and the join button, also send clicks
 * to onClick. unbind nulls every field and removes those three listeners, and it may run only
 * once.
 */
package com.jaltevex.mengyy.view.circle_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class CircleNameActivity_ViewBinding implements Unbinder {
  private CircleNameActivity target;

  /**
   * Each of these holds a clickable view so that unbind can detach its listener later.
   */
  private View view2131296761;

  private View view2131296760;

  private View view2131296762;

  @UiThread
  public CircleNameActivity_ViewBinding(CircleNameActivity target) {
    // When no root view is given, lookups start from the window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleNameActivity_ViewBinding(final CircleNameActivity target, View source) {
    this.target = target;

    View view;
    // When a view is both a field and a click target, it is looked up once as a plain View and
    // then cast to the field's type with castView.
    view = Utils.findRequiredView(source, R.id.myy_circle_name_pre_step, "field 'myyCircleNamePreStep' and method 'onClick'");
    target.myyCircleNamePreStep = Utils.castView(view, R.id.myy_circle_name_pre_step, "field 'myyCircleNamePreStep'", TextView.class);
    view2131296761 = view;
    // Clicks are debounced, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only fill a field are found and typed in a single findRequiredViewAsType call.
    target.myyLoginReturnTitle = Utils.findRequiredViewAsType(source, R.id.myy_login_return_title, "field 'myyLoginReturnTitle'", TextView.class);
    target.myyCircleName = Utils.findRequiredViewAsType(source, R.id.myy_circle_name, "field 'myyCircleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myy_circle_name_layout, "field 'myyCircleNameLayout' and method 'onClick'");
    target.myyCircleNameLayout = Utils.castView(view, R.id.myy_circle_name_layout, "field 'myyCircleNameLayout'", LinearLayout.class);
    view2131296760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myyCircleNameSamplePic = Utils.findRequiredViewAsType(source, R.id.myy_circle_name_sample_pic, "field 'myyCircleNameSamplePic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.myy_circle_name_join, "field 'myyCircleNameJoin' and method 'onClick'");
    target.myyCircleNameJoin = Utils.castView(view, R.id.myy_circle_name_join, "field 'myyCircleNameJoin'", Button.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myyCircleNameTipsTop = Utils.findRequiredViewAsType(source, R.id.myy_circle_name_tips_top, "field 'myyCircleNameTipsTop'", TextView.class);
    target.myyCircleNameTipsBottom = Utils.findRequiredViewAsType(source, R.id.myy_circle_name_tips_bottom, "field 'myyCircleNameTipsBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleNameActivity target = this.target;
    // After the first call target is null, so calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myyCircleNamePreStep = null;
    target.myyLoginReturnTitle = null;
    target.myyCircleName = null;
    target.myyCircleNameLayout = null;
    target.myyCircleNameSamplePic = null;
    target.myyCircleNameJoin = null;
    target.myyCircleNameTipsTop = null;
    target.myyCircleNameTipsBottom = null;

    // The listeners are cleared before the references are dropped, so the views no longer hold the
    // binding's anonymous listener classes.
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
  }
}
