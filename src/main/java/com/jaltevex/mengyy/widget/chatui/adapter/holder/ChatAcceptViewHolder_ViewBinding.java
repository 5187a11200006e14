/*
 * Butter Knife view binding for ChatAcceptViewHolder. The constructor finds each annotated view by
 * id in the row's root view and assigns it to the holder's field, and unbind clears those fields
 * again. It runs when the holder calls ButterKnife.bind on its item view.
 */
package com.jaltevex.mengyy.widget.chatui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.chatui.widget.BubbleImageView;

public class ChatAcceptViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ChatAcceptViewHolder target;

  @UiThread
  public ChatAcceptViewHolder_ViewBinding(ChatAcceptViewHolder target, View source) {
    this.target = target;

    target.chatItemDate = Utils.findRequiredViewAsType(source, R.id.chat_item_date, "field 'chatItemDate'", TextView.class);
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.chat_item_nickname, "field 'mNickNameTv'", TextView.class);
    target.chatItemHeader = Utils.findRequiredViewAsType(source, R.id.chat_item_header, "field 'chatItemHeader'", ImageView.class);
    target.chatItemContentText = Utils.findRequiredViewAsType(source, R.id.chat_item_content_text, "field 'chatItemContentText'", TextView.class);
    target.chatItemContentImage = Utils.findRequiredViewAsType(source, R.id.chat_item_content_image, "field 'chatItemContentImage'", BubbleImageView.class);
    target.chatItemContentVideo = Utils.findRequiredViewAsType(source, R.id.chat_item_content_video, "field 'chatItemContentVideo'", JzvdStd.class);
    target.chatItemVoice = Utils.findRequiredViewAsType(source, R.id.chat_item_voice, "field 'chatItemVoice'", ImageView.class);
    // The unread dot is used only as a plain View, so no type check applies.
    target.chatItemVoiceRead = Utils.findRequiredView(source, R.id.chat_item_voice_read, "field 'chatItemVoiceRead'");
    target.chatItemLayoutContent = Utils.findRequiredViewAsType(source, R.id.chat_item_layout_content, "field 'chatItemLayoutContent'", LinearLayout.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.chat_item_message_content, "field 'messageContent'", LinearLayout.class);
    target.chatItemVoiceTime = Utils.findRequiredViewAsType(source, R.id.chat_item_voice_time, "field 'chatItemVoiceTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAcceptViewHolder target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the holder drop its references to the row's views.
    target.chatItemDate = null;
    target.mNickNameTv = null;
    target.chatItemHeader = null;
    target.chatItemContentText = null;
    target.chatItemContentImage = null;
    target.chatItemContentVideo = null;
    target.chatItemVoice = null;
    target.chatItemVoiceRead = null;
    target.chatItemLayoutContent = null;
    target.messageContent = null;
    target.chatItemVoiceTime = null;
  }
}
