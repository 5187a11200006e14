/*
 * Connects SelectGradesActivity to its layout by finding the selected-school label, switch button,
 * class edit box and both lists by id and assigning them to the activity's fields. Clicks on the
 * switch, header back and header right views all go to the activity's single onClick, which
 * branches on the view id. unbind clears the fields and detaches all three click listeners.
 */
package com.jaltevex.mengyy.view.shcool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class SelectGradesActivity_ViewBinding implements Unbinder {
  private SelectGradesActivity target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View switchView;

  private View backView;

  private View rightView;

  @UiThread
  public SelectGradesActivity_ViewBinding(SelectGradesActivity target) {
    // Views are searched under the window's decor view, so this must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGradesActivity_ViewBinding(final SelectGradesActivity target, View source) {
    this.target = target;

    View view;
    // The switch view is both a field and a click target, so it is found once, cast into the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.myy_baby_school_switch, "field 'mSwitchTv' and method 'onClick'");
    target.mSwitchTv = Utils.castView(view, R.id.myy_baby_school_switch, "field 'mSwitchTv'", TextView.class);
    switchView = view;
    // Every listener calls the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each required lookup throws if its id is missing or the view has the wrong type, and the
    // quoted text names the field in the error.
    target.mSelectedTv = Utils.findRequiredViewAsType(source, R.id.myy_baby_school_selected, "field 'mSelectedTv'", TextView.class);
    target.mClassEt = Utils.findRequiredViewAsType(source, R.id.myy_baby_school_class_diy, "field 'mClassEt'", EditText.class);
    target.mClassRv = Utils.findRequiredViewAsType(source, R.id.myy_baby_school_class_rv, "field 'mClassRv'", RecyclerView.class);
    target.mGradeRv = Utils.findRequiredViewAsType(source, R.id.myy_baby_school_grade_rv, "field 'mGradeRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on back finishes once.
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
    SelectGradesActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity.
    target.mSwitchTv = null;
    target.mSelectedTv = null;
    target.mClassEt = null;
    target.mClassRv = null;
    target.mGradeRv = null;

    // Detaching the listeners stops the views from keeping a reference to the activity through the
    // closures.
    switchView.setOnClickListener(null);
    switchView = null;
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
