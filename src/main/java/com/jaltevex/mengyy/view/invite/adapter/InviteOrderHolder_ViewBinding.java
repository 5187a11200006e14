/*
 * ButterKnife binding that looks up InviteOrderHolder's six row views (four text views, the rank
 * image and the rounded avatar) and assigns them to its fields. unbind nulls the same fields
 * again. Binding must happen before bindData touches any of them.
 */
package com.jaltevex.mengyy.view.invite.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class InviteOrderHolder_ViewBinding implements Unbinder {
  private InviteOrderHolder target;

  @UiThread
  public InviteOrderHolder_ViewBinding(InviteOrderHolder target, View source) {
    this.target = target;

    target.mNameIv = Utils.findRequiredViewAsType(source, R.id.myy_invite_name, "field 'mNameIv'", TextView.class);
    target.mRankTv = Utils.findRequiredViewAsType(source, R.id.myy_invite_rank, "field 'mRankTv'", TextView.class);
    target.mRankIv = Utils.findRequiredViewAsType(source, R.id.myy_invite_rank_iv, "field 'mRankIv'", ImageView.class);
    // Throws at bind time if myy_invite_avatar is absent or is not a RoundedImageView, so changing
    // that view's type in the layout needs a matching field change.
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.myy_invite_avatar, "field 'mAvatarIv'", RoundedImageView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.myy_invite_money, "field 'mMoneyTv'", TextView.class);
    target.mPersonTv = Utils.findRequiredViewAsType(source, R.id.myy_invite_person, "field 'mPersonTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteOrderHolder target = this.target;
    // Reaching this with a null target means unbind already ran once; the check turns a repeated
    // call into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing fields makes any later unbind hit the check above.
    this.target = null;

    target.mNameIv = null;
    target.mRankTv = null;
    target.mRankIv = null;
    target.mAvatarIv = null;
    target.mMoneyTv = null;
    target.mPersonTv = null;
  }
}
