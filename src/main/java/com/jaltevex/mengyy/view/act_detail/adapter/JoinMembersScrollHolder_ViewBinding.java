/*
 * Binds the holder's annotated view fields by looking each id up in the item view and checking its
 * type, and clears those fields again on unbind. The constructor must run before the holder reads
 * any field.
 */
package com.jaltevex.mengyy.view.act_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class JoinMembersScrollHolder_ViewBinding implements Unbinder {
	private JoinMembersScrollHolder target;

	@UiThread
	public JoinMembersScrollHolder_ViewBinding(JoinMembersScrollHolder target, View source) {
		this.target = target;

		// The lookup throws if the id is missing or the view has another type; the quoted text
		// names the field in that error.
		target.mAvatar = Utils.findRequiredViewAsType(source, R.id.myy_item_member_avatar, "field 'mAvatar'", RoundedImageView.class);
		target.mNickname = Utils.findRequiredViewAsType(source, R.id.myy_item_member_name, "field 'mNickname'", TextView.class);
		target.mRemark = Utils.findRequiredViewAsType(source, R.id.myy_item_member_remark, "field 'mRemark'", TextView.class);
		target.mSex = Utils.findRequiredViewAsType(source, R.id.myy_item_member_sex, "field 'mSex'", ImageView.class);
		target.mSameFriend = Utils.findRequiredViewAsType(source, R.id.myy_item_member_same_friend, "field 'mSameFriend'", TextView.class);
		target.mAddBtn = Utils.findRequiredViewAsType(source, R.id.myy_item_member_add, "field 'mAddBtn'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		JoinMembersScrollHolder target = this.target;
		// A second unbind throws, so fields are cleared only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The reference is dropped before the fields are nulled, so a repeat call fails at the
		// check above.
		this.target = null;

		target.mAvatar = null;
		target.mNickname = null;
		target.mRemark = null;
		target.mSex = null;
		target.mSameFriend = null;
		target.mAddBtn = null;
	}
}
