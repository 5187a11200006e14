/*
 * Finds PublishSuccessActivity's tips text view and six click targets in a view tree, assigns the
 * text view to the activity, and routes every click to the activity's one onClick method. unbind
 * undoes both and may only be called once; a second call throws.
 */
package com.jaltevex.mengyy.view.act_publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class PublishSuccessActivity_ViewBinding implements Unbinder {
  private PublishSuccessActivity target;

  /**
   * The view* fields hold click targets only so unbind can remove their listeners; the activity
   * keeps no field for any of them.
   */
  private View viewHeaderBack;

  private View viewReturnHome;

  private View viewShareWechat;

  private View viewSharePengyouquan;

  private View viewShareQq;

  private View viewHeaderRight;

  @UiThread
  public PublishSuccessActivity_ViewBinding(PublishSuccessActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishSuccessActivity_ViewBinding(final PublishSuccessActivity target, View source) {
    this.target = target;

    View view;
    // mTipsView is the only bound field; findRequiredViewAsType throws if the id is missing or the
    // view is not a TextView.
    target.mTipsView = Utils.findRequiredViewAsType(source, R.id.myy_act_publish_success_tips, "field 'mTipsView'", TextView.class);
    // Each click target is looked up with findRequiredView, so a layout lacking any of the six ids
    // fails here with an IllegalStateException.
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    viewHeaderBack = view;
    // All six listeners forward to the same onClick, which branches on v.getId(); the debouncing
    // wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_act_publish_return_home, "method 'onClick'");
    viewReturnHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_dialog_share_wechat, "method 'onClick'");
    viewShareWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_dialog_share_pengyouquan, "method 'onClick'");
    viewSharePengyouquan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_dialog_share_qq, "method 'onClick'");
    viewShareQq = view;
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
    // Copying target to a local before clearing this.target makes any later unbind call reach the
    // null check and throw.
    PublishSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's reference to the tips view.
    target.mTipsView = null;

    // Each listener captures target, so removing them stops the views from holding the activity
    // after unbind.
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
    viewReturnHome.setOnClickListener(null);
    viewReturnHome = null;
    viewShareWechat.setOnClickListener(null);
    viewShareWechat = null;
    viewSharePengyouquan.setOnClickListener(null);
    viewSharePengyouquan = null;
    viewShareQq.setOnClickListener(null);
    viewShareQq = null;
    viewHeaderRight.setOnClickListener(null);
    viewHeaderRight = null;
  }
}
