/*
 * Connects a MyInviteActivity to its layout by id: the three summary TextViews, the pager and the
 * two tab TextViews go into the activity's fields. Clicks on the two tabs, the header back button
 * and the invite button all go to the activity's single onClick, which switches on the view id.
 * Every view that gets a listener is also kept in a field here so unbind can detach it. The
 * one-argument constructor binds against the window's decor view.
 */
package com.jaltevex.mengyy.view.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

public class MyInviteActivity_ViewBinding implements Unbinder {
  private MyInviteActivity target;

  private View mConversationView;

  private View mContractView;

  private View mBackView;

  private View mInviteView;

  @UiThread
  public MyInviteActivity_ViewBinding(MyInviteActivity target) {
    // Using the decor view as root lets ids anywhere in the activity's content be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInviteActivity_ViewBinding(final MyInviteActivity target, View source) {
    this.target = target;

    View view;
    target.mTodayNum = Utils.findRequiredViewAsType(source, R.id.myy_invite_today_num, "field 'mTodayNum'", TextView.class);
    target.mTotalNum = Utils.findRequiredViewAsType(source, R.id.myy_invite_total_num, "field 'mTotalNum'", TextView.class);
    target.mRankNum = Utils.findRequiredViewAsType(source, R.id.myy_invite_rank_num, "field 'mRankNum'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.myy_invite_viewPager, "field 'mViewPager'", ViewPager.class);
    // The tab views are both fields and click sources, so one lookup feeds the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.myy_message_conversation, "field 'mConversationTv' and method 'onClick'");
    target.mConversationTv = Utils.castView(view, R.id.myy_message_conversation, "field 'mConversationTv'", TextView.class);
    mConversationView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another before calling
    // doClick, which hands the view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_message_contract, "field 'mContractTv' and method 'onClick'");
    target.mContractTv = Utils.castView(view, R.id.myy_message_contract, "field 'mContractTv'", TextView.class);
    mContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and invite views are only click sources; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_invite_to_invite, "method 'onClick'");
    mInviteView = view;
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
    MyInviteActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTodayNum = null;
    target.mTotalNum = null;
    target.mRankNum = null;
    target.mViewPager = null;
    target.mConversationTv = null;
    target.mContractTv = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners before the stored views are cleared.
    mConversationView.setOnClickListener(null);
    mConversationView = null;
    mContractView.setOnClickListener(null);
    mContractView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mInviteView.setOnClickListener(null);
    mInviteView = null;
  }
}
