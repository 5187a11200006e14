/*
 * Connects a LuckDrawActivity to its layout. The constructor looks up the WebView and progress bar
 * into the activity's fields and routes clicks on the header back and right buttons to
 * onViewClicked. unbind undoes all of it. The one-argument constructor searches the window's decor
 * view, so the content view must already be set.
 */
package com.jaltevex.mengyy.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.tencent.smtt.sdk.WebView;

public class LuckDrawActivity_ViewBinding implements Unbinder {
    private LuckDrawActivity target;

    /**
     * Kept so unbind can remove the click listeners it installed.
     */
    private View headerBackView;
    private View headerRightView;

    @UiThread
    public LuckDrawActivity_ViewBinding(LuckDrawActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LuckDrawActivity_ViewBinding(final LuckDrawActivity target, View source) {
        this.target = target;

        View view;
        target.myyLuckDrawWebview = Utils.findRequiredViewAsType(source, R.id.myy_luck_draw_webview, "field 'myyLuckDrawWebview'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.myy_luck_draw_process, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onViewClicked'");
        headerBackView = view;
        // The debouncing listener ignores a further click that comes before the current one has
        // been dispatched, so a double tap does not finish or share twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myy_header_right_iv, "method 'onViewClicked'");
        headerRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LuckDrawActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myyLuckDrawWebview = null;
        target.progressBar = null;

        headerBackView.setOnClickListener(null);
        headerBackView = null;
        headerRightView.setOnClickListener(null);
        headerRightView = null;
    }
}
