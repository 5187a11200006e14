/*
 * Connects JoinCircleActivity to its layout. It stores five views in the activity's fields. Clicks
 * on the circle name row, the nickname row and the header's back and right buttons all go to
 * onViewClicked, which tells them apart by id. unbind nulls the fields and removes the four
 * listeners, and it can run only once per binding.
 */
package com.jaltevex.mengyy.view.circle_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class JoinCircleActivity_ViewBinding implements Unbinder {
    private JoinCircleActivity target;

    private View viewItemCircleName;
    private View viewHeaderBack;
    private View viewHeaderRight;
    private View viewItemCircleNickName;

    @UiThread
    public JoinCircleActivity_ViewBinding(JoinCircleActivity target) {
        // Views are searched from the activity window's decor view, which must contain both the
        // header and the form.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JoinCircleActivity_ViewBinding(final JoinCircleActivity target, View source) {
        this.target = target;

        View view;
        // Each row TextView is found first as a plain View, so one reference takes both the field
        // cast and the click listener. castView throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.myy_item_circle_name, "field 'myyItemCircleName' and method 'onViewClicked'");
        target.myyItemCircleName = Utils.castView(view, R.id.myy_item_circle_name, "field 'myyItemCircleName'", TextView.class);
        viewItemCircleName = view;
        // Debouncing stops two quick taps from both reaching onViewClicked, which would open the
        // picker or editor twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myy_item_circle_nick_name, "field 'myyItemCircleNickName' and method 'onViewClicked'");
        target.myyItemCircleNickName = Utils.castView(view, R.id.myy_item_circle_nick_name, "field 'myyItemCircleNickName'", TextView.class);
        viewItemCircleNickName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tip texts and the sample image get no click handling; they are only stored for the
        // activity, which sizes and loads the image.
        target.myyCircleNameTipsTop = Utils.findRequiredViewAsType(source, R.id.myy_circle_name_tips_top, "field 'myyCircleNameTipsTop'", TextView.class);
        target.myyCircleNameSamplePic = Utils.findRequiredViewAsType(source, R.id.myy_circle_name_sample_pic, "field 'myyCircleNameSamplePic'", ImageView.class);
        target.myyCircleNameTipsBottom = Utils.findRequiredViewAsType(source, R.id.myy_circle_name_tips_bottom, "field 'myyCircleNameTipsBottom'", TextView.class);
        // The header buttons get listeners only, since the activity has no fields for them.
        view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onViewClicked'");
        viewHeaderBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myy_header_right, "method 'onViewClicked'");
        viewHeaderRight = view;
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
        JoinCircleActivity target = this.target;
        // A second call fails here, before any listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myyItemCircleName = null;
        target.myyItemCircleNickName = null;
        target.myyCircleNameTipsTop = null;
        target.myyCircleNameSamplePic = null;
        target.myyCircleNameTipsBottom = null;

        // Listeners are removed through the references kept here, because the header views were
        // never stored on the activity.
        viewItemCircleName.setOnClickListener(null);
        viewItemCircleName = null;
        viewItemCircleNickName.setOnClickListener(null);
        viewItemCircleNickName = null;
        viewHeaderBack.setOnClickListener(null);
        viewHeaderBack = null;
        viewHeaderRight.setOnClickListener(null);
        viewHeaderRight = null;
    }
}
