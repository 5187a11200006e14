/*
 * Connects GroupDetailActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's fields and routes clicks on seven views to the activity's single onClick. The
 * one-argument constructor searches the activity window's decor view. unbind reverses this once:
 * it nulls the activity's view fields and removes the click listeners, and a second call throws
 * IllegalStateException.
 */
package com.jaltevex.mengyy.view.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class GroupDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the binding as already released.
     */
    private GroupDetailActivity target;

    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    private View headerBackView;
    private View noticeLayoutView;
    private View memberLayoutView;
    private View nicknameLayoutView;
    private View chatClearView;
    private View chatReportView;
    private View chatDeleteView;

    @UiThread
    public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
        // Binds against the whole window's decor view, so every id must be found somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time if the id is missing from the layout or has
        // another type; the quoted text names the field in that error.
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.myy_group_detail_avatar, "field 'mAvatar'", RoundedImageView.class);
        target.mSpotname = Utils.findRequiredViewAsType(source, R.id.myy_group_detail_spot_name, "field 'mSpotname'", TextView.class);
        target.mBackgroundIv = Utils.findRequiredViewAsType(source, R.id.myy_group_detail_bg, "field 'mBackgroundIv'", ImageView.class);
        target.mNoticeTv = Utils.findRequiredViewAsType(source, R.id.myy_group_detail_notice_content, "field 'mNoticeTv'", TextView.class);
        target.mMemberContainer = Utils.findRequiredViewAsType(source, R.id.myy_group_detail_member_container, "field 'mMemberContainer'", LinearLayout.class);
        target.mMemberAvatar1 = Utils.findRequiredViewAsType(source, R.id.myy_group_detail_member_avatar1, "field 'mMemberAvatar1'", RoundedImageView.class);
        target.mMemberAvatar2 = Utils.findRequiredViewAsType(source, R.id.myy_group_detail_member_avatar2, "field 'mMemberAvatar2'", RoundedImageView.class);
        target.mMemberAvatar3 = Utils.findRequiredViewAsType(source, R.id.myy_group_detail_member_avatar3, "field 'mMemberAvatar3'", RoundedImageView.class);
        target.mMemberAvatar4 = Utils.findRequiredViewAsType(source, R.id.myy_group_detail_member_avatar4, "field 'mMemberAvatar4'", RoundedImageView.class);
        target.mMemberAvatar5 = Utils.findRequiredViewAsType(source, R.id.myy_group_detail_member_avatar5, "field 'mMemberAvatar5'", RoundedImageView.class);
        target.mMemberNum = Utils.findRequiredViewAsType(source, R.id.myy_group_detail_member_num, "field 'mMemberNum'", TextView.class);
        target.mActTitle = Utils.findRequiredViewAsType(source, R.id.myy_group_detail_act_title, "field 'mActTitle'", TextView.class);
        target.mActDate = Utils.findRequiredViewAsType(source, R.id.myy_group_detail_act_date, "field 'mActDate'", TextView.class);
        target.mActSpot = Utils.findRequiredViewAsType(source, R.id.myy_group_detail_act_spot, "field 'mActSpot'", TextView.class);
        target.mNotify = Utils.findRequiredViewAsType(source, R.id.myy_chat_notify, "field 'mNotify'", Switch.class);
        target.mTop = Utils.findRequiredViewAsType(source, R.id.myy_chat_top, "field 'mTop'", Switch.class);
        target.mNickName = Utils.findRequiredViewAsType(source, R.id.myy_group_detail_nickname, "field 'mNickName'", TextView.class);
        // Each click target gets a DebouncingOnClickListener, which drops clicks coming right
        // after one just handled, then calls the activity's onClick with the tapped view.
        view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
        headerBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.myy_group_detail_notice_layout, "method 'onClick'");
        noticeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.myy_group_detail_member_layout, "method 'onClick'");
        memberLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.myy_group_detail_nickname_layout, "method 'onClick'");
        nicknameLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.myy_chat_clear, "method 'onClick'");
        chatClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.myy_chat_report, "method 'onClick'");
        chatReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.myy_chat_delete, "method 'onClick'");
        chatDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupDetailActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so any later unbind call hits the guard above.
        this.target = null;

        // The activity's view fields are nulled so it holds no view references after unbinding.
        target.mAvatar = null;
        target.mSpotname = null;
        target.mBackgroundIv = null;
        target.mNoticeTv = null;
        target.mMemberContainer = null;
        target.mMemberAvatar1 = null;
        target.mMemberAvatar2 = null;
        target.mMemberAvatar3 = null;
        target.mMemberAvatar4 = null;
        target.mMemberAvatar5 = null;
        target.mMemberNum = null;
        target.mActTitle = null;
        target.mActDate = null;
        target.mActSpot = null;
        target.mNotify = null;
        target.mTop = null;
        target.mNickName = null;

        // Listeners are removed so these views no longer call back into the activity.
        headerBackView.setOnClickListener(null);
        headerBackView = null;
        noticeLayoutView.setOnClickListener(null);
        noticeLayoutView = null;
        memberLayoutView.setOnClickListener(null);
        memberLayoutView = null;
        nicknameLayoutView.setOnClickListener(null);
        nicknameLayoutView = null;
        chatClearView.setOnClickListener(null);
        chatClearView = null;
        chatReportView.setOnClickListener(null);
        chatReportView = null;
        chatDeleteView.setOnClickListener(null);
        chatDeleteView = null;
    }
}
