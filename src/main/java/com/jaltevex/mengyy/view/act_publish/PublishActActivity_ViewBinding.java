/*
 * Finds the publish form's views in a view tree, assigns them to PublishActActivity's fields, and
 * routes clicks on ten of them to the activity's single onClick method. The constructor does all
 * lookups and listener wiring at once, and unbind reverses it. The view* fields on this class
 * exist so that unbind can detach listeners, including from views the activity keeps no field for.
 * Call unbind at most once per instance; a second call throws.
 */
package com.jaltevex.mengyy.view.act_publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class PublishActActivity_ViewBinding implements Unbinder {
  private PublishActActivity target;

  /**
   * Each view* field holds a click target only so unbind can remove its listener; publish, preview
   * and both header views have no activity field, so these are the only references kept to them.
   */
  private View viewAddCover;

  private View viewCover;

  private View viewStartTime;

  private View viewEndTime;

  private View viewAddress;

  private View viewPersonLimit;

  private View viewPublish;

  private View viewPreview;

  private View viewHeaderBack;

  private View viewHeaderRight;

  @UiThread
  public PublishActActivity_ViewBinding(PublishActActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActActivity_ViewBinding(final PublishActActivity target, View source) {
    // Kept so unbind can reach the activity's fields, and nulled there so a repeated unbind can be
    // detected.
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException if the id is absent, and the description
    // string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.myy_act_publish_add_cover, "field 'mAddCoverView' and method 'onClick'");
    target.mAddCoverView = view;
    viewAddCover = view;
    // Every listener forwards to the same target.onClick(v), so the activity must tell the sources
    // apart by v.getId(); the debouncing wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_act_publish_cover, "field 'mCoverIv' and method 'onClick'");
    // castView turns a wrong view type into an IllegalStateException naming the field, instead of
    // a later ClassCastException.
    target.mCoverIv = Utils.castView(view, R.id.myy_act_publish_cover, "field 'mCoverIv'", ImageView.class);
    viewCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that are only fields, never click targets, use findRequiredViewAsType, which does the
    // lookup and the cast in one call.
    target.mChangeCoverIv = Utils.findRequiredViewAsType(source, R.id.myy_act_publish_change_cover, "field 'mChangeCoverIv'", ImageView.class);
    target.mTitleEt = Utils.findRequiredViewAsType(source, R.id.myy_act_publish_title, "field 'mTitleEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.myy_act_publish_start_time, "field 'mStartTimeTv' and method 'onClick'");
    target.mStartTimeTv = Utils.castView(view, R.id.myy_act_publish_start_time, "field 'mStartTimeTv'", TextView.class);
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mStartTimeTitle = Utils.findRequiredViewAsType(source, R.id.myy_act_publish_start_time_title, "field 'mStartTimeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myy_act_publish_end_time, "field 'mEndTimeTv' and method 'onClick'");
    target.mEndTimeTv = Utils.castView(view, R.id.myy_act_publish_end_time, "field 'mEndTimeTv'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two are bound as plain View with no cast, so any view type in the layout is accepted.
    target.mEndTimeLine = Utils.findRequiredView(source, R.id.myy_act_publish_end_time_line, "field 'mEndTimeLine'");
    target.mEndTimeLayout = Utils.findRequiredView(source, R.id.myy_act_publish_end_time_layout, "field 'mEndTimeLayout'");
    view = Utils.findRequiredView(source, R.id.myy_act_publish_address, "field 'mAddressTv' and method 'onClick'");
    target.mAddressTv = Utils.castView(view, R.id.myy_act_publish_address, "field 'mAddressTv'", TextView.class);
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_act_publish_person_limit, "field 'mPersonLimitTv' and method 'onClick'");
    target.mPersonLimitTv = Utils.castView(view, R.id.myy_act_publish_person_limit, "field 'mPersonLimitTv'", TextView.class);
    viewPersonLimit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining four ids bind only a click handler; the view is kept just in viewPublish,
    // viewPreview and the header fields.
    view = Utils.findRequiredView(source, R.id.myy_act_publish_publish, "method 'onClick'");
    viewPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_act_publish_preview, "method 'onClick'");
    viewPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    viewHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_right, "method 'onClick'");
    viewHeaderRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared first, so a second call hits the null check and
    // throws.
    PublishActActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields releases its references to the views.
    target.mAddCoverView = null;
    target.mCoverIv = null;
    target.mChangeCoverIv = null;
    target.mTitleEt = null;
    target.mStartTimeTv = null;
    target.mStartTimeTitle = null;
    target.mEndTimeTv = null;
    target.mEndTimeLine = null;
    target.mEndTimeLayout = null;
    target.mAddressTv = null;
    target.mPersonLimitTv = null;

    // Each anonymous listener captures target, so removing them stops the views from referencing
    // the activity after unbind.
    viewAddCover.setOnClickListener(null);
    viewAddCover = null;
    viewCover.setOnClickListener(null);
    viewCover = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewPersonLimit.setOnClickListener(null);
    viewPersonLimit = null;
    viewPublish.setOnClickListener(null);
    viewPublish = null;
    viewPreview.setOnClickListener(null);
    viewPreview = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
    viewHeaderRight.setOnClickListener(null);
    viewHeaderRight = null;
  }
}
