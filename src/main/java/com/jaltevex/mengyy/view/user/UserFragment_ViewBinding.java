/*
 * Connects a UserFragment to views in the fragment's root layout. The constructor finds each view
 * by id, casts it into the matching fragment field, and installs a listener that forwards clicks
 * to the fragment's onClick on seventeen views. The avatar and the business layout are both a
 * field and a click target, while the other clickable entries exist only as references kept in
 * this object. unbind nulls the fragment's view fields, then detaches every listener using those
 * saved references, and it works only once per construction.
 */
package com.jaltevex.mengyy.view.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here makes a second unbind throw.
   */
  private UserFragment target;

  /**
   * Kept apart from the fragment's fields so that unbind can detach this listener after those
   * fields are already null.
   */
  private View viewAvatar;

  private View viewBusinessLayout;

  private View viewActivityLayout;

  private View viewPhotosLayout;

  private View viewEdit;

  private View viewMoneyLayout;

  private View viewInviteLayout;

  private View viewFeedbackLayout;

  private View viewSetting;

  private View viewChildLayout;

  private View viewTicketLayout;

  private View viewOrderPay;

  private View viewOrderConfirm;

  private View viewOrderUse;

  private View viewOrderFinish;

  private View viewOrderRefund;

  private View viewAllOrder;

  /**
   * Only the two-argument form exists here: a fragment has no window, so the caller supplies the
   * inflated root view, and any required id missing from it makes a lookup throw.
   */
  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // Finding and then casting both locates and type-checks the avatar, and the quoted description
    // names the field in the exception if either step fails.
    view = Utils.findRequiredView(source, R.id.myy_user_avatar, "field 'mAvatarIv' and method 'onClick'");
    target.mAvatarIv = Utils.castView(view, R.id.myy_user_avatar, "field 'mAvatarIv'", ImageView.class);
    viewAvatar = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap opens a screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are located and cast in a single call.
    target.mSexIv = Utils.findRequiredViewAsType(source, R.id.myy_user_sex, "field 'mSexIv'", ImageView.class);
    target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.myy_user_nickname, "field 'mNicknameTv'", TextView.class);
    target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.myy_user_account, "field 'mAccountTv'", TextView.class);
    target.mActivityTv = Utils.findRequiredViewAsType(source, R.id.myy_user_activity, "field 'mActivityTv'", TextView.class);
    target.mPhotosTv = Utils.findRequiredViewAsType(source, R.id.myy_user_photos, "field 'mPhotosTv'", TextView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.myy_user_money, "field 'mMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myy_user_business_layout, "field 'mBusinessMannegerLayout' and method 'onClick'");
    // Stored as a plain View because the fragment only changes its visibility.
    target.mBusinessMannegerLayout = view;
    viewBusinessLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPayPoint = Utils.findRequiredViewAsType(source, R.id.myy_user_order_pay_point, "field 'mPayPoint'", TextView.class);
    target.mUsePoint = Utils.findRequiredViewAsType(source, R.id.myy_user_order_use_point, "field 'mUsePoint'", TextView.class);
    target.mConfirmPoint = Utils.findRequiredViewAsType(source, R.id.myy_user_order_confirm_point, "field 'mConfirmPoint'", TextView.class);
    target.mFinishPoint = Utils.findRequiredViewAsType(source, R.id.myy_user_order_finish_point, "field 'mFinishPoint'", TextView.class);
    target.mRefundPoint = Utils.findRequiredViewAsType(source, R.id.myy_user_order_refund_point, "field 'mRefundPoint'", TextView.class);
    // From here on the views have no field in the fragment, so only the references saved in this
    // object let unbind reach them.
    view = Utils.findRequiredView(source, R.id.myy_user_activity_layout, "method 'onClick'");
    viewActivityLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_user_photos_layout, "method 'onClick'");
    viewPhotosLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_user_edit, "method 'onClick'");
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_user_money_layout, "method 'onClick'");
    viewMoneyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_user_invite_layout, "method 'onClick'");
    viewInviteLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_user_feedback_layout, "method 'onClick'");
    viewFeedbackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_user_setting, "method 'onClick'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_user_child_layout, "method 'onClick'");
    viewChildLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_user_ticket_layout, "method 'onClick'");
    viewTicketLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_user_order_pay, "method 'onClick'");
    viewOrderPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_user_order_confirm, "method 'onClick'");
    viewOrderConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_user_order_use, "method 'onClick'");
    viewOrderUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_user_order_finish, "method 'onClick'");
    viewOrderFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_user_order_refund, "method 'onClick'");
    viewOrderRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_user_all_order, "method 'onClick'");
    viewAllOrder = view;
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
    UserFragment target = this.target;
    // A second call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means that even if a later step throws, the binding is
    // already marked as released.
    this.target = null;

    // After this the fragment no longer holds views from the old layout, and any callback that
    // touches these fields afterwards, such as onSuccess, finds null.
    target.mAvatarIv = null;
    target.mSexIv = null;
    target.mNicknameTv = null;
    target.mAccountTv = null;
    target.mActivityTv = null;
    target.mPhotosTv = null;
    target.mMoneyTv = null;
    target.mBusinessMannegerLayout = null;
    target.mPayPoint = null;
    target.mUsePoint = null;
    target.mConfirmPoint = null;
    target.mFinishPoint = null;
    target.mRefundPoint = null;

    // Each anonymous listener captures the fragment, so removing it keeps a view that is still
    // alive from holding on to the fragment.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewBusinessLayout.setOnClickListener(null);
    viewBusinessLayout = null;
    viewActivityLayout.setOnClickListener(null);
    viewActivityLayout = null;
    viewPhotosLayout.setOnClickListener(null);
    viewPhotosLayout = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewMoneyLayout.setOnClickListener(null);
    viewMoneyLayout = null;
    viewInviteLayout.setOnClickListener(null);
    viewInviteLayout = null;
    viewFeedbackLayout.setOnClickListener(null);
    viewFeedbackLayout = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewChildLayout.setOnClickListener(null);
    viewChildLayout = null;
    viewTicketLayout.setOnClickListener(null);
    viewTicketLayout = null;
    viewOrderPay.setOnClickListener(null);
    viewOrderPay = null;
    viewOrderConfirm.setOnClickListener(null);
    viewOrderConfirm = null;
    viewOrderUse.setOnClickListener(null);
    viewOrderUse = null;
    viewOrderFinish.setOnClickListener(null);
    viewOrderFinish = null;
    viewOrderRefund.setOnClickListener(null);
    viewOrderRefund = null;
    viewAllOrder.setOnClickListener(null);
    viewAllOrder = null;
  }
}
