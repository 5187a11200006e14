/*
 * Binds HomeItemHeaderHolder.mBanner to the banner view found by id under the given root, and
 * clears it again on unbind.
 */
package com.jaltevex.mengyy.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.youth.banner.Banner;

public class HomeItemHeaderHolder_ViewBinding implements Unbinder {
    private HomeItemHeaderHolder holder;

    @UiThread
    public HomeItemHeaderHolder_ViewBinding(HomeItemHeaderHolder holder, View source) {
        this.holder = holder;
        // Fails with an error naming the field if the id is absent or the view is not a Banner.
        holder.mBanner = Utils.findRequiredViewAsType(source, R.id.myy_item_banner, "field 'mBanner'", Banner.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeItemHeaderHolder holder = this.holder;
        // Unbinding twice throws because the holder reference is dropped the first time.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");

        this.holder = null;
        holder.mBanner = null;
    }
}
