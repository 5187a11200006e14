/*
 * Connects BusinessInfoActivity's annotated fields to the views under a root view and routes taps
 * on the header's back and right buttons to the activity's onViewClicked. Every lookup is
 * required, so the constructor needs the activity's layout already in place. unbind undoes both
 * the field assignments and the click listeners, after which the instance cannot be unbound again.
 */
package com.jaltevex.mengyy.view.busniess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class BusinessInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it and uses that to reject a second call.
     */
    private BusinessInfoActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on them.
     */
    private View headerBackView;
    private View headerRightView;

    @UiThread
    public BusinessInfoActivity_ViewBinding(BusinessInfoActivity target) {
        // With no root given, lookups search the activity's whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessInfoActivity_ViewBinding(final BusinessInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.myyBusinessDetailBackground = Utils.findRequiredViewAsType(source, R.id.myy_business_detail_background, "field 'myyBusinessDetailBackground'", ImageView.class);
        target.myyBusinessDetailAvatar = Utils.findRequiredViewAsType(source, R.id.myy_business_detail_avatar, "field 'myyBusinessDetailAvatar'", RoundedImageView.class);
        target.myyBusinessDetailName = Utils.findRequiredViewAsType(source, R.id.myy_business_detail_name, "field 'myyBusinessDetailName'", TextView.class);
        target.myyBusinessDetailSign = Utils.findRequiredViewAsType(source, R.id.myy_business_detail_sign, "field 'myyBusinessDetailSign'", TextView.class);
        target.myyBusinessDetailIntroduce = Utils.findRequiredViewAsType(source, R.id.myy_business_detail_introduce, "field 'myyBusinessDetailIntroduce'", TextView.class);
        target.myyBusinessDetailActNum = Utils.findRequiredViewAsType(source, R.id.myy_business_detail_act_num, "field 'myyBusinessDetailActNum'", TextView.class);
        target.myyBusinessDetailActList = Utils.findRequiredViewAsType(source, R.id.myy_business_detail_act_list, "field 'myyBusinessDetailActList'", RecyclerView.class);
        target.myyBusinessDetailNestedScrollView = Utils.findRequiredViewAsType(source, R.id.myy_business_detail_nestedScrollView, "field 'myyBusinessDetailNestedScrollView'", NestedScrollView.class);
        target.myyHeaderTitle = Utils.findRequiredViewAsType(source, R.id.myy_header_title, "field 'myyHeaderTitle'", TextView.class);
        // Bound as a plain View because the field is declared as View; the activity only changes
        // its alpha.
        target.myyActDetailIntroduceTagLine = Utils.findRequiredView(source, R.id.myy_header_line, "field 'myyActDetailIntroduceTagLine'");
        headerBackView = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onViewClicked'");
        // The debouncing listener drops a repeat tap that arrives before the previous click has
        // been handled, so a quick double tap does not run finish or share twice.
        headerBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        headerRightView = Utils.findRequiredView(source, R.id.myy_header_right, "method 'onViewClicked'");
        headerRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessInfoActivity target = this.target;
        // A second unbind fails here instead of clearing an activity that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myyBusinessDetailBackground = null;
        target.myyBusinessDetailAvatar = null;
        target.myyBusinessDetailName = null;
        target.myyBusinessDetailSign = null;
        target.myyBusinessDetailIntroduce = null;
        target.myyBusinessDetailActNum = null;
        target.myyBusinessDetailActList = null;
        target.myyBusinessDetailNestedScrollView = null;
        target.myyHeaderTitle = null;
        target.myyActDetailIntroduceTagLine = null;

        // Removing the listeners drops their captured reference to the activity, so the views no
        // longer reach it.
        headerBackView.setOnClickListener(null);
        headerBackView = null;
        headerRightView.setOnClickListener(null);
        headerRightView = null;
    }
}
