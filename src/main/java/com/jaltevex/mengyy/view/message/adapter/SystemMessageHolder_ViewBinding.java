/*
 * Butter Knife binding for SystemMessageHolder: the constructor finds the six row views by id,
 * each required and cast to ImageView or TextView, and assigns them to the holder. If an id is
 * missing from the layout, the lookup throws an error that names the field. unbind sets the fields
 * back to null and can run only once.
 */
package com.jaltevex.mengyy.view.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class SystemMessageHolder_ViewBinding implements Unbinder {
    private SystemMessageHolder target;

    @UiThread
    public SystemMessageHolder_ViewBinding(SystemMessageHolder target, View source) {
        this.target = target;

        target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.myy_sys_msg_avatar, "field 'mAvatarIv'", ImageView.class);
        target.mReadStateIv = Utils.findRequiredViewAsType(source, R.id.myy_sys_msg_read_state, "field 'mReadStateIv'", ImageView.class);
        target.mNameIv = Utils.findRequiredViewAsType(source, R.id.myy_sys_msg_name, "field 'mNameIv'", TextView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.myy_sys_msg_time, "field 'mDateTv'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.myy_sys_msg_content, "field 'mContentTv'", TextView.class);
        target.mRemarkTv = Utils.findRequiredViewAsType(source, R.id.myy_sys_msg_remark, "field 'mRemarkTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemMessageHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind call fails at the null check
        // above.
        this.target = null;

        target.mAvatarIv = null;
        target.mReadStateIv = null;
        target.mNameIv = null;
        target.mDateTv = null;
        target.mContentTv = null;
        target.mRemarkTv = null;
    }
}
