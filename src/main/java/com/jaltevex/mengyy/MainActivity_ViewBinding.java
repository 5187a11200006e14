package com.jaltevex.mengyy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.widget.NoScrollViewPager;
import com.jaltevex.mengyy.widget.bottomnavigation.BottomNavigationBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not of this type, and the error message names the field.
    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.myy_main_bottom_navigation_bar, "field 'mNavigationBar'", BottomNavigationBar.class);
    target.mContainerViewPager = Utils.findRequiredViewAsType(source, R.id.myy_main_container, "field 'mContainerViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so a later unbind fails at the check
    // above.
    this.target = null;

    target.mNavigationBar = null;
    target.mContainerViewPager = null;
  }
}
