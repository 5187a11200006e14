/*
 * Connects a ClassCircleActivity to its layout. The constructor looks up four views by id and
 * stores them in the activity's fields. Clicks on the layout row and on the next-step button go to
 * the activity's onClick. The two clickable views are also kept here, so unbind can detach their
 * listeners after it has cleared the activity's fields.
 */
package com.jaltevex.mengyy.view.circle_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class ClassCircleActivity_ViewBinding implements Unbinder {
    private ClassCircleActivity target;

    private View viewClassCircleLayout;
    private View viewClassCircleNextStep;

    @UiThread
    public ClassCircleActivity_ViewBinding(ClassCircleActivity target) {
        // With no source view given, lookups search the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassCircleActivity_ViewBinding(final ClassCircleActivity target, View source) {
        this.target = target;

        View view;
        target.myyLoginReturnTitle = Utils.findRequiredViewAsType(source, R.id.myy_login_return_title, "field 'myyLoginReturnTitle'", TextView.class);
        target.myyClassCircleSelectSchool = Utils.findRequiredViewAsType(source, R.id.myy_class_circle_select_school, "field 'myyClassCircleSelectSchool'", TextView.class);
        // The view is found as a plain View first, so the same reference can take the listener and
        // also be cast for the field. A missing id makes findRequiredView throw.
        view = Utils.findRequiredView(source, R.id.myy_class_circle_layout, "field 'myyClassCircleLayout' and method 'onClick'");
        target.myyClassCircleLayout = Utils.castView(view, R.id.myy_class_circle_layout, "field 'myyClassCircleLayout'", LinearLayout.class);
        viewClassCircleLayout = view;
        // Debouncing stops two taps in quick succession from both reaching onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myy_class_circle_next_step, "field 'myyClassCircleNextStep' and method 'onClick'");
        target.myyClassCircleNextStep = Utils.castView(view, R.id.myy_class_circle_next_step, "field 'myyClassCircleNextStep'", Button.class);
        viewClassCircleNextStep = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassCircleActivity target = this.target;
        // A second unbind fails here instead of touching views it has already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myyLoginReturnTitle = null;
        target.myyClassCircleSelectSchool = null;
        target.myyClassCircleLayout = null;
        target.myyClassCircleNextStep = null;

        viewClassCircleLayout.setOnClickListener(null);
        viewClassCircleLayout = null;
        viewClassCircleNextStep.setOnClickListener(null);
        viewClassCircleNextStep = null;
    }
}
