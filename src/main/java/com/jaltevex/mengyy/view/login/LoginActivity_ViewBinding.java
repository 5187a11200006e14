/*
 * Butter Knife binding for LoginActivity: the constructor finds each required view in the source
 * view, assigns the activity's fields and attaches debouncing click listeners that forward to
 * LoginActivity.onClick for seven ids. The view references held here exist so unbind can detach
 * those listeners. unbind clears the activity's view fields and the listeners, and may run only
 * once.
 */
package com.jaltevex.mengyy.view.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Clickable views kept so unbind can remove their listeners; returnView and weChatLoginView
     * have no matching field in the activity.
     */
    private View getSmsCodeView;
    private View commitView;
    private View clearPhoneView;
    private View clearSmsView;
    private View clearInviteView;
    private View returnView;
    private View weChatLoginView;

    /**
     * Binds against the window's decor view, so the layout must already be set or the required
     * lookups throw.
     */
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // view is reused for each id that needs both a field and a click listener.
        View view;
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.myy_login_phone_et, "field 'mPhoneEt'", EditText.class);
        target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.myy_login_smscode_et, "field 'mCodeEt'", EditText.class);
        target.mInviteEt = Utils.findRequiredViewAsType(source, R.id.myy_login_invatecode_et, "field 'mInviteEt'", EditText.class);
        // findRequiredView throws when the id is not found, naming the field and method in its
        // message; castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.myy_login_get_smscode_tv, "field 'mGetSMSTv' and method 'onClick'");
        target.mGetSMSTv = Utils.castView(view, R.id.myy_login_get_smscode_tv, "field 'mGetSMSTv'", TextView.class);
        getSmsCodeView = view;
        // DebouncingOnClickListener ignores further clicks that arrive before the current click
        // has been handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.myy_login_commit_btn, "field 'mCommitBtn' and method 'onClick'");
        target.mCommitBtn = Utils.castView(view, R.id.myy_login_commit_btn, "field 'mCommitBtn'", TextView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mProtocolTv = Utils.findRequiredViewAsType(source, R.id.myy_login_protocol_hint_tv, "field 'mProtocolTv'", TextView.class);
        // mOtherWay and mLoginHintTv are declared as plain View, so no cast is needed.
        target.mOtherWay = Utils.findRequiredView(source, R.id.myy_login_other_way_layout, "field 'mOtherWay'");
        target.mLoginHintTv = Utils.findRequiredView(source, R.id.myy_login_hint_tv, "field 'mLoginHintTv'");
        target.mLoginTitleTv = Utils.findRequiredViewAsType(source, R.id.myy_login_return_title, "field 'mLoginTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.myy_login_clear_phone_iv, "field 'mClearPhoneView' and method 'onClick'");
        target.mClearPhoneView = view;
        clearPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.myy_login_clear_sms_iv, "field 'mClearSMSView' and method 'onClick'");
        target.mClearSMSView = view;
        clearSmsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.myy_login_clear_invite_iv, "field 'mClearInviteView' and method 'onClick'");
        target.mClearInviteView = view;
        clearInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The return and WeChat views only get click handlers and are not stored on the activity.
        view = Utils.findRequiredView(source, R.id.myy_login_return_iv, "method 'onClick'");
        returnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.myy_login_by_wechat_tv, "method 'onClick'");
        weChatLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * target is set to null first, so a second call throws IllegalStateException; after this the
     * activity's view fields are null.
     */
    @CallSuper
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhoneEt = null;
        target.mCodeEt = null;
        target.mInviteEt = null;
        target.mGetSMSTv = null;
        target.mCommitBtn = null;
        target.mProtocolTv = null;
        target.mOtherWay = null;
        target.mLoginHintTv = null;
        target.mLoginTitleTv = null;
        target.mClearPhoneView = null;
        target.mClearSMSView = null;
        target.mClearInviteView = null;

        // Detaching listeners drops the anonymous listeners' references to the activity.
        getSmsCodeView.setOnClickListener(null);
        getSmsCodeView = null;
        commitView.setOnClickListener(null);
        commitView = null;
        clearPhoneView.setOnClickListener(null);
        clearPhoneView = null;
        clearSmsView.setOnClickListener(null);
        clearSmsView = null;
        clearInviteView.setOnClickListener(null);
        clearInviteView = null;
        returnView.setOnClickListener(null);
        returnView = null;
        weChatLoginView.setOnClickListener(null);
        weChatLoginView = null;
    }
}
