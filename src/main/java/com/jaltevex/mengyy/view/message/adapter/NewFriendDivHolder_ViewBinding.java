/*
 * Butter Knife binding for NewFriendDivHolder: the constructor finds the required time TextView in
 * the row and stores it on the holder, and unbind clears it. unbind can run once; a second call
 * finds target already null and throws IllegalStateException.
 */
package com.jaltevex.mengyy.view.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class NewFriendDivHolder_ViewBinding implements Unbinder {
    private NewFriendDivHolder target;

    @UiThread
    public NewFriendDivHolder_ViewBinding(NewFriendDivHolder target, View source) {
        this.target = target;

        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.myy_item_time, "field 'mTimeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewFriendDivHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTimeTv = null;
    }
}
