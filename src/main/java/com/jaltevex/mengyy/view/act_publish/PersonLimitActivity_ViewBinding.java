/*
 * Butter Knife binding for PersonLimitActivity. The constructor looks up the four fields by id and
 * assigns them into the activity, and it routes clicks on the header back and right views to the
 * activity's onClick through debouncing listeners. unbind nulls those fields and removes the
 * listeners. The one-argument constructor searches from the window's decor view, so the content
 * view must already be set. findRequiredView and findRequiredViewAsType throw if an id is missing
 * or the view has the wrong type.
 */
package com.jaltevex.mengyy.view.act_publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class PersonLimitActivity_ViewBinding implements Unbinder {
  private PersonLimitActivity target;

  /**
   * The clicked views are kept only so that unbind can detach their listeners.
   */
  private View backView;

  private View rightView;

  @UiThread
  public PersonLimitActivity_ViewBinding(PersonLimitActivity target) {
    // Delegates with the decor view as the search root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonLimitActivity_ViewBinding(final PersonLimitActivity target, View source) {
    this.target = target;

    View view;
    target.mPersonNum = Utils.findRequiredViewAsType(source, R.id.myy_act_publish_person_num, "field 'mPersonNum'", EditText.class);
    target.mFamilNum = Utils.findRequiredViewAsType(source, R.id.myy_act_publish_family_num, "field 'mFamilNum'", EditText.class);
    target.mLimitLayout = Utils.findRequiredViewAsType(source, R.id.myy_act_publish_limit_layout, "field 'mLimitLayout'", RadioGroup.class);
    target.noLimitRb = Utils.findRequiredViewAsType(source, R.id.myy_act_publish_limit_nolimmit, "field 'noLimitRb'", RadioButton.class);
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
    PersonLimitActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPersonNum = null;
    target.mFamilNum = null;
    target.mLimitLayout = null;
    target.noLimitRb = null;

    // Removes the listeners so the views no longer call into the activity.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
