/*
 * Binds PlayWayDetailActivity's annotated view fields and click handler to the views of its
 * layout, and undoes that in unbind. The constructor looks up each required id under the source
 * view, stores it on the activity, and wires three clickable views to the activity's onClick.
 * unbind nulls those fields, detaches the listeners and clears target, so it can succeed only
 * once.
 */
package com.jaltevex.mengyy.view.playway;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.RatingBar;

public class PlayWayDetailActivity_ViewBinding implements Unbinder {
  private PlayWayDetailActivity target;

  /**
   * Clickable views kept so unbind can remove their listeners.
   */
  private View joinView;

  private View backView;

  private View rightView;

  @UiThread
  public PlayWayDetailActivity_ViewBinding(PlayWayDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayWayDetailActivity_ViewBinding(final PlayWayDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in the message, if the id is missing or the
    // view has another type.
    target.mHeaderTv = Utils.findRequiredViewAsType(source, R.id.myy_header_title, "field 'mHeaderTv'", TextView.class);
    target.mHeaderIv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_banner, "field 'mHeaderIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_title, "field 'mTitleTv'", TextView.class);
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_tag_layout, "field 'mTagLayout'", FlexboxLayout.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_rec_ratingbar, "field 'mRatingBar'", RatingBar.class);
    target.mClazzTv = Utils.findRequiredViewAsType(source, R.id.myy_playway_detail_class, "field 'mClazzTv'", TextView.class);
    target.mSeasonTv = Utils.findRequiredViewAsType(source, R.id.myy_playway_detail_season, "field 'mSeasonTv'", TextView.class);
    target.mAgeTv = Utils.findRequiredViewAsType(source, R.id.myy_playway_detail_age, "field 'mAgeTv'", TextView.class);
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.myy_playway_detail_city, "field 'mCityTv'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_nestedScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mIntroduceLayout = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_introduce, "field 'mIntroduceLayout'", LinearLayout.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_introduce_layout, "field 'mRootLayout'", LinearLayout.class);
    // The join view is both a field and a click target, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.myy_act_detail_join, "field 'mCommitBtn' and method 'onClick'");
    target.mCommitBtn = Utils.castView(view, R.id.myy_act_detail_join, "field 'mCommitBtn'", TextView.class);
    joinView = view;
    // DebouncingOnClickListener ignores further clicks on the bound views until its re-enable post
    // has run, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_right, "method 'onClick'");
    rightView = view;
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
    PlayWayDetailActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTv = null;
    target.mHeaderIv = null;
    target.mTitleTv = null;
    target.mTagLayout = null;
    target.mRatingBar = null;
    target.mClazzTv = null;
    target.mSeasonTv = null;
    target.mAgeTv = null;
    target.mCityTv = null;
    target.mScrollView = null;
    target.mIntroduceLayout = null;
    target.mRootLayout = null;
    target.mCommitBtn = null;

    // Listeners are removed so the views no longer hold the activity through these anonymous
    // classes.
    joinView.setOnClickListener(null);
    joinView = null;
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
