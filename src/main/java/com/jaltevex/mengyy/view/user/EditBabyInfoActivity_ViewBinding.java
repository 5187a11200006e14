/*
 * Connects EditBabyInfoActivity to its layout. Five label and avatar views are assigned to the
 * activity's fields. Seven clickable views (header back and save, plus the avatar, sex, nickname,
 * school and birthday rows) all forward to the activity's single onClick, which tells them apart
 * by view id. Each listener is a DebouncingOnClickListener, so rapid repeat taps are dropped, and
 * the clickable views are kept in fields only so unbind can detach their listeners.
 */
package com.jaltevex.mengyy.view.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class EditBabyInfoActivity_ViewBinding implements Unbinder {
    private EditBabyInfoActivity activity;
    private View backView;
    private View saveView;
    private View avatarLayout;
    private View sexLayout;
    private View nicknameLayout;
    private View schoolLayout;
    private View birthdayLayout;

    @UiThread
    public EditBabyInfoActivity_ViewBinding(EditBabyInfoActivity activity) {
        // Without an explicit root, the whole window's decor view is searched.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public EditBabyInfoActivity_ViewBinding(final EditBabyInfoActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws when an id is missing from the layout or the view has
        // another type; the quoted name only appears in that error message.
        activity.mSexTv = Utils.findRequiredViewAsType(source, R.id.myy_user_sex, "field 'mSexTv'", TextView.class);
        activity.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.myy_user_nickname, "field 'mNicknameTv'", TextView.class);
        activity.mBirthdayTv = Utils.findRequiredViewAsType(source, R.id.myy_user_birthday, "field 'mBirthdayTv'", TextView.class);
        activity.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.myy_user_avatar, "field 'mAvatarIv'", RoundedImageView.class);
        activity.mSchoolTv = Utils.findRequiredViewAsType(source, R.id.myy_user_school, "field 'mSchoolTv'", TextView.class);
        View view;
        // One local variable is reused for each clickable view, and the field assigned right after
        // each lookup is what keeps the view for unbind.
        view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
        backView = view;
        // Every listener calls the same onClick, so adding a clickable row here also needs a
        // matching case in that switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        // The save button reaches onClick like the rest, where it runs the field checks before
        // saving.
        view = Utils.findRequiredView(source, R.id.myy_header_right, "method 'onClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myy_user_avatar_layout, "method 'onClick'");
        avatarLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myy_user_sex_layout, "method 'onClick'");
        sexLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myy_user_nickname_layout, "method 'onClick'");
        nicknameLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myy_user_school_layout, "method 'onClick'");
        schoolLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myy_user_birthday_layout, "method 'onClick'");
        birthdayLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        EditBabyInfoActivity activity = this.activity;
        // A second unbind call fails here because the activity reference is cleared just below.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        // The fields are nulled so the activity holds no views from the released layout.
        activity.mSexTv = null;
        activity.mNicknameTv = null;
        activity.mBirthdayTv = null;
        activity.mAvatarIv = null;
        activity.mSchoolTv = null;
        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the activity.
        backView.setOnClickListener(null);
        backView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        avatarLayout.setOnClickListener(null);
        avatarLayout = null;
        sexLayout.setOnClickListener(null);
        sexLayout = null;
        nicknameLayout.setOnClickListener(null);
        nicknameLayout = null;
        schoolLayout.setOnClickListener(null);
        schoolLayout = null;
        birthdayLayout.setOnClickListener(null);
        birthdayLayout = null;
    }
}
