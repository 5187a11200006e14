/*
 * Connects the update screen's layout to the activity. It fills seven view fields and sends clicks
 * on the update button and the back button to onClick. The update button is looked up once and
 * serves both as the mUpdateBtn field and as a click target. The one-argument constructor searches
 * from the window's decor view. unbind clears the fields, removes both listeners and can run only
 * once.
 */
package com.jaltevex.mengyy.view.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class CheckUpdateActivity_ViewBinding implements Unbinder {
  private CheckUpdateActivity target;

  private View checkUpdateView;
  private View backView;

  @UiThread
  public CheckUpdateActivity_ViewBinding(CheckUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckUpdateActivity_ViewBinding(final CheckUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.mVersionCodeTv = Utils.findRequiredViewAsType(source, R.id.myy_setting_version_code, "field 'mVersionCodeTv'", TextView.class);
    target.mFindUpdateTv = Utils.findRequiredViewAsType(source, R.id.myy_setting_find_update, "field 'mFindUpdateTv'", TextView.class);
    target.mNewVersionTv = Utils.findRequiredViewAsType(source, R.id.myy_setting_new_version, "field 'mNewVersionTv'", TextView.class);
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.myy_setting_version_describe, "field 'mDescribeTv'", TextView.class);
    // A single lookup serves both the field and the listener. castView checks that the view is a
    // Button and names the field in the error if it is not.
    view = Utils.findRequiredView(source, R.id.myy_setting_check_update, "field 'mUpdateBtn' and method 'onClick'");
    target.mUpdateBtn = Utils.castView(view, R.id.myy_setting_check_update, "field 'mUpdateBtn'", Button.class);
    // Kept so unbind can remove the listener.
    checkUpdateView = view;
    // The debounced listeners forward to the single onClick, which tells the buttons apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two layouts are plain View fields, so the only check is that each view exists.
    target.mContentLayout = Utils.findRequiredView(source, R.id.myy_setting_update_content_layout, "field 'mContentLayout'");
    target.mVersionLayout = Utils.findRequiredView(source, R.id.myy_setting_update_version_layout, "field 'mVersionLayout'");
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckUpdateActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersionCodeTv = null;
    target.mFindUpdateTv = null;
    target.mNewVersionTv = null;
    target.mDescribeTv = null;
    target.mUpdateBtn = null;
    target.mContentLayout = null;
    target.mVersionLayout = null;

    // Removing the listeners stops clicks from reaching the activity after its fields are set to
    // null.
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
