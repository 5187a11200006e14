/*
 * Wires ChatDetailActivity to its layout. The avatar and name fields are assigned from the given
 * root, and the clear, report, delete and back views all forward clicks to one onClick, which
 * tells them apart by view id. unbind clears the fields, detaches the four listeners and can run
 * only once.
 */
package com.jaltevex.mengyy.view.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class ChatDetailActivity_ViewBinding implements Unbinder {
  private ChatDetailActivity target;

  private View backView;

  private View reportView;

  private View clearView;

  private View deleteView;

  @UiThread
  public ChatDetailActivity_ViewBinding(ChatDetailActivity target) {
    // Uses the decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatDetailActivity_ViewBinding(final ChatDetailActivity target, View source) {
    this.target = target;

    View view;
    // The avatar is typed as RoundedImageView, so a layout holding another view class under this
    // id fails at bind time.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.myy_chat_avatar, "field 'mAvatar'", RoundedImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.myy_chat_name, "field 'mName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myy_chat_clear, "method 'onClick'");
    clearView = view;
    // Each listener captures the final target, so clicks reach the activity until unbind removes
    // the listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_chat_report, "method 'onClick'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_chat_delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    backView = view;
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
    ChatDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the views are released, which is why a second call throws.
    this.target = null;

    target.mAvatar = null;
    target.mName = null;

    clearView.setOnClickListener(null);
    clearView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
