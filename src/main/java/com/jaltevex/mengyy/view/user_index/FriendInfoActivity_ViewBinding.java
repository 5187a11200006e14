/*
 * Connects FriendInfoActivity to its layout. The constructor finds each view by id, stores it in
 * the activity's field, and gives seven views a debouncing listener that forwards the click to the
 * activity's single onClick, which switches on the view id. Those clickable views are also kept in
 * this object's own fields, so unbind can detach their listeners after it clears the activity's
 * fields. One instance binds one activity, and unbind may run only once.
 */
package com.jaltevex.mengyy.view.user_index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class FriendInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private FriendInfoActivity target;

  /**
   * The clickable views are kept so unbind can remove the listeners it set. The header back and
   * right buttons have no activity field, so these references are the only handle on them.
   */
  private View photosLayout;

  private View setRemarkView;

  private View homePageView;

  private View actionView;

  private View deleteView;

  private View backView;

  private View rightView;

  @UiThread
  public FriendInfoActivity_ViewBinding(FriendInfoActivity target) {
    // This form searches the whole window's decor view, so the header buttons are found along with
    // the content views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendInfoActivity_ViewBinding(final FriendInfoActivity target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target: it is found once with
    // findRequiredView, cast for the field, then given a listener.
    View view;
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.myy_user_avatar, "field 'mAvatarIv'", RoundedImageView.class);
    target.mRemarkNameTv = Utils.findRequiredViewAsType(source, R.id.myy_user_remark_name, "field 'mRemarkNameTv'", TextView.class);
    target.mSexIv = Utils.findRequiredViewAsType(source, R.id.myy_user_sex, "field 'mSexIv'", ImageView.class);
    target.mKidsIdTv = Utils.findRequiredViewAsType(source, R.id.myy_user_account, "field 'mKidsIdTv'", TextView.class);
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.myy_user_nickname, "field 'mNickNameTv'", TextView.class);
    // The description names both the field and the method, so an error for a missing id points to
    // both uses.
    view = Utils.findRequiredView(source, R.id.myy_user_photos_layout, "field 'mPhotosLayout' and method 'onClick'");
    target.mPhotosLayout = Utils.castView(view, R.id.myy_user_photos_layout, "field 'mPhotosLayout'", View.class);
    photosLayout = view;
    // A debouncing listener ignores further clicks on any debounced view until the main thread has
    // run a reset message, so a fast double tap opens a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This row is only shown and hidden, never clicked, so it is bound without a listener or cast.
    target.mNickNameLayout = Utils.findRequiredView(source, R.id.myy_user_nickname_layout, "field 'mNickNameLayout'");
    view = Utils.findRequiredView(source, R.id.myy_user_set_remark, "field 'mSetRemarkTv' and method 'onClick'");
    target.mSetRemarkTv = Utils.castView(view, R.id.myy_user_set_remark, "field 'mSetRemarkTv'", TextView.class);
    setRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_user_home_page, "field 'mHomePageTv' and method 'onClick'");
    target.mHomePageTv = Utils.castView(view, R.id.myy_user_home_page, "field 'mHomePageTv'", TextView.class);
    homePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_user_action, "field 'mActionTv' and method 'onClick'");
    target.mActionTv = Utils.castView(view, R.id.myy_user_action, "field 'mActionTv'", TextView.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_chat_delete, "field 'mDeleteTv' and method 'onClick'");
    target.mDeleteTv = Utils.castView(view, R.id.myy_chat_delete, "field 'mDeleteTv'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four photo views get no listener of their own.
    target.mPhoto1 = Utils.findRequiredViewAsType(source, R.id.myy_user_photo1, "field 'mPhoto1'", RoundedImageView.class);
    target.mPhoto2 = Utils.findRequiredViewAsType(source, R.id.myy_user_photo2, "field 'mPhoto2'", RoundedImageView.class);
    target.mPhoto3 = Utils.findRequiredViewAsType(source, R.id.myy_user_photo3, "field 'mPhoto3'", RoundedImageView.class);
    target.mPhoto4 = Utils.findRequiredViewAsType(source, R.id.myy_user_photo4, "field 'mPhoto4'", RoundedImageView.class);
    // The header buttons are bound only for clicks, so the description names just the method.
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
    FriendInfoActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw, while the local copy still
    // allows the fields to be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any code that touches them after unbind
    // would throw.
    target.mAvatarIv = null;
    target.mRemarkNameTv = null;
    target.mSexIv = null;
    target.mKidsIdTv = null;
    target.mNickNameTv = null;
    target.mPhotosLayout = null;
    target.mNickNameLayout = null;
    target.mSetRemarkTv = null;
    target.mHomePageTv = null;
    target.mActionTv = null;
    target.mDeleteTv = null;
    target.mPhoto1 = null;
    target.mPhoto2 = null;
    target.mPhoto3 = null;
    target.mPhoto4 = null;

    // Removing the listeners drops the views' hold on the anonymous listeners, which reference the
    // activity.
    photosLayout.setOnClickListener(null);
    photosLayout = null;
    setRemarkView.setOnClickListener(null);
    setRemarkView = null;
    homePageView.setOnClickListener(null);
    homePageView = null;
    actionView.setOnClickListener(null);
    actionView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
