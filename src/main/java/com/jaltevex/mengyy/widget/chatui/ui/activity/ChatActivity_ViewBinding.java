/*
 * Connects ChatActivity's view fields and header click handlers to a view tree, and undoes that on
 * unbind. The constructor looks up each required view by id, casting where a type is given; a
 * missing view makes the lookup throw with the quoted field or method name. The two header views
 * both forward clicks to target.onClick. unbind nulls every bound field and detaches both
 * listeners, and it may run only once per binding.
 */
package com.jaltevex.mengyy.widget.chatui.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.chatui.widget.StateButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a second unbind call is detected.
   */
  private ChatActivity target;

  /**
   * Header views are kept only so that unbind can remove the listeners it installed on them.
   */
  private View backView;
  private View rightView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.chatListRefresh = Utils.findRequiredViewAsType(source, R.id.chat_list_refresh, "field 'chatListRefresh'", SmartRefreshLayout.class);
    target.chatList = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'chatList'", RecyclerView.class);
    target.emotionVoice = Utils.findRequiredViewAsType(source, R.id.emotion_voice, "field 'emotionVoice'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.voiceText = Utils.findRequiredViewAsType(source, R.id.voice_text, "field 'voiceText'", TextView.class);
    target.emotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'emotionButton'", ImageView.class);
    target.emotionAdd = Utils.findRequiredViewAsType(source, R.id.emotion_add, "field 'emotionAdd'", ImageView.class);
    target.emotionSend = Utils.findRequiredViewAsType(source, R.id.emotion_send, "field 'emotionSend'", StateButton.class);
    target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'emotionLayout'", FrameLayout.class);
    target.noticeLayout = Utils.findRequiredView(source, R.id.myy_chat_notice, "field 'noticeLayout'");
    target.rootView = Utils.findRequiredView(source, R.id.chat_root_view, "field 'rootView'");
    target.noticeContentTv = Utils.findRequiredViewAsType(source, R.id.myy_chat_notice_content, "field 'noticeContentTv'", TextView.class);
    target.noticeDateTv = Utils.findRequiredViewAsType(source, R.id.myy_chat_notice_date, "field 'noticeDateTv'", TextView.class);
    // Both header views call the same target.onClick, so that method has to tell them apart by the
    // clicked view, for example by its id. DebouncingOnClickListener ignores repeated clicks that
    // arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.myy_header_right_iv, "method 'onClick'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind lands here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatListRefresh = null;
    target.chatList = null;
    target.emotionVoice = null;
    target.editText = null;
    target.voiceText = null;
    target.emotionButton = null;
    target.emotionAdd = null;
    target.emotionSend = null;
    target.emotionLayout = null;
    target.noticeLayout = null;
    target.rootView = null;
    target.noticeContentTv = null;
    target.noticeDateTv = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
