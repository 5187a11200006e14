package com.jaltevex.mengyy.view.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;

/**
 * Four views send clicks to the target's single onClick, which switches on view id.
 */
public class EditNotifyActivity_ViewBinding implements Unbinder {
  private EditNotifyActivity target;

  private View clearClickView;
  private View tipsCloseView;
  private View headerBackView;
  private View headerRightView;

  @UiThread
  public EditNotifyActivity_ViewBinding(EditNotifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNotifyActivity_ViewBinding(final EditNotifyActivity target, View source) {
    this.target = target;

    View view;
    target.mNicknameEt = Utils.findRequiredViewAsType(source, R.id.myy_user_nickname, "field 'mNicknameEt'", EditText.class);
    // This view is both a field and a click target. It is also kept here so unbind can clear its
    // listener after the field is nulled.
    view = Utils.findRequiredView(source, R.id.myy_user_nickname_clear, "field 'mClearView' and method 'onClick'");
    target.mClearView = view;
    clearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as plain View, so no cast check is needed.
    target.mTipsLayout = Utils.findRequiredView(source, R.id.myy_act_detail_tip_layout, "field 'mTipsLayout'");
    view = Utils.findRequiredView(source, R.id.myy_act_detail_tip_close, "field 'mTipsClose' and method 'onClick'");
    target.mTipsClose = view;
    tipsCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTipsContent = Utils.findRequiredViewAsType(source, R.id.myy_act_detail_tip_content, "field 'mTipsContent'", TextView.class);
    target.noticeLayout = Utils.findRequiredView(source, R.id.myy_chat_notice, "field 'noticeLayout'");
    target.nameLayout = Utils.findRequiredView(source, R.id.myy_user_nickname_layout, "field 'nameLayout'");
    target.noticeLine = Utils.findRequiredView(source, R.id.myy_chat_notice_line, "field 'noticeLine'");
    target.noticesList = Utils.findRequiredViewAsType(source, R.id.myy_chat_notice_list, "field 'noticesList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_right, "method 'onClick'");
    headerRightView = view;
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
    EditNotifyActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNicknameEt = null;
    target.mClearView = null;
    target.mTipsLayout = null;
    target.mTipsClose = null;
    target.mTipsContent = null;
    target.noticeLayout = null;
    target.nameLayout = null;
    target.noticeLine = null;
    target.noticesList = null;

    // Each anonymous listener holds the activity. Clearing them releases it from views that may
    // outlive this binding.
    clearClickView.setOnClickListener(null);
    clearClickView = null;
    tipsCloseView.setOnClickListener(null);
    tipsCloseView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    headerRightView.setOnClickListener(null);
    headerRightView = null;
  }
}
