/*
 * Fills a received-message chat row from an instant-messaging message. setData first decides
 * whether the row shows a date line (first row, or more than five minutes after the previous
 * message), then fetches the sender's profile for avatar and name. It then walks the message
 * elements and, per element type, shows only the views for text, image, video, voice or group
 * notices, finding media at a local path, in the ChatCache folder, or by download. Holders are
 * recycled, so boundMessage remembers the message last bound, and most asynchronous callbacks drop
 * their result when it no longer matches. Click handlers read the path fields at click time and
 * forward to ChatAdapter.ChatItemListener.
 */
package com.jaltevex.mengyy.widget.chatui.adapter.holder;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.util.ChatCache;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.widget.chatui.adapter.ChatAdapter;
import com.jaltevex.mengyy.widget.chatui.ui.activity.ChatActivity;
import com.jaltevex.mengyy.widget.chatui.ui.activity.PlayVideoActivity;
import com.jaltevex.mengyy.widget.chatui.widget.BubbleImageView;
import com.jaltevex.mengyy.widget.easyrecyclerview.adapter.BaseViewHolder;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSnapshot;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.TIMVideo;
import com.tencent.imsdk.TIMVideoElem;
import com.tencent.imsdk.conversation.ProgressInfo;
import com.tencent.imsdk.ext.message.TIMMessageExt;

import java.io.File;
import java.util.List;

public class ChatAcceptViewHolder extends BaseViewHolder<TIMMessage> {

    @BindView (R.id.chat_item_date)
    TextView  chatItemDate;
    @BindView (R.id.chat_item_nickname)
    TextView  mNickNameTv;
    @BindView (R.id.chat_item_header)
    ImageView chatItemHeader;
    @BindView (R.id.chat_item_content_text)
    TextView  chatItemContentText;
    @BindView (R.id.chat_item_content_image)
    BubbleImageView chatItemContentImage;
    @BindView(R.id.chat_item_content_video)
    JzvdStd chatItemContentVideo;
    @BindView (R.id.chat_item_voice)
    ImageView chatItemVoice;
    @BindView (R.id.chat_item_voice_read)
    View      chatItemVoiceRead;
    @BindView(R.id.chat_item_layout_content)
    LinearLayout chatItemLayoutContent;
    @BindView (R.id.chat_item_message_content)
    LinearLayout messageContent;
    @BindView (R.id.chat_item_voice_time)
    TextView  chatItemVoiceTime;
    /**
     * Supplied by the adapter at creation; the click handlers call it directly, so it must be set
     * before rows are clicked.
     */
    private ChatAdapter.ChatItemListener listener;
    private Handler                      handler;
    /**
     * Path the image click handler reports; set during binding, possibly to a cache file whose
     * download has not finished.
     */
    private String                       imagePath;
    /**
     * Path handed to onVoiceClick; like imagePath, it may point at a cache file still being
     * downloaded.
     */
    private String                       voicePath;
    /**
     * Local video path opened by the start button; null while the video downloads, then set by the
     * download callback.
     */
    private String videoPath;
    /**
     * Message most recently passed to setData; asynchronous callbacks compare against it to avoid
     * drawing into a row that now shows another message.
     */
    private TIMMessage boundMessage;

    public ChatAcceptViewHolder(ViewGroup parent, ChatAdapter.ChatItemListener listener, Handler handler) {
        super(parent, R.layout.item_chat_accept);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        this.handler = handler;
        // Registered once per holder. videoPath is read at click time, so the player opens the
        // video of the message bound last, or gets null while that video is still downloading.
        chatItemContentVideo.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the inline player and also opens PlayVideoActivity with the same path
                // under the key url; the cast requires the row to live in a BaseActivity.
                chatItemContentVideo.startVideo();
                Bundle bundle = new Bundle();
                bundle.putString("url",videoPath);
               ((BaseActivity)itemView.getContext()).openActivity(bundle,PlayVideoActivity.class);
            }
        });
    }

    @Override
    public void setData(final TIMMessage message) {
        // A recycled holder may still have the bubble hidden by a group notice, so it is shown
        // again before the elements are processed.
        messageContent.setVisibility(View.VISIBLE);
        boundMessage = message;
        // Captured once for the date check and the video player; click handlers call
        // getDataPosition again at click time instead.
        final int pos = getDataPosition();
        // The SDK timestamp is in seconds; multiplying by 1000 gives milliseconds for the date
        // comparison and formatting.
        final long time = message.timestamp() * 1000;
        // A negative position matches neither branch, leaving the date line's visibility as the
        // recycled view had it.
        if (pos == 0) {
            chatItemDate.setVisibility(View.VISIBLE);
        } else if (pos > 0) {
            TIMMessage preMessage = ((ChatAdapter) getOwnerAdapter()).getMessage(pos - 1);
            // Five minutes is 300000 ms. With the previous message at 10:00:00 and this one at
            // 10:04:00, the gap is 240000 and the date is hidden; at 10:06:00 the gap is 360000
            // and it shows. A null previous message also hides it.
            if (preMessage != null && time - preMessage.timestamp() * 1000 > 5 * 60 * 1000) {
                chatItemDate.setVisibility(View.VISIBLE);
            } else {
                chatItemDate.setVisibility(View.GONE);
            }
        }
        // The text is set even when the line is hidden, so it is ready if a later element, such as
        // a group notice, makes the line visible.
        chatItemDate.setText(DateUtil.formatRelativeTime(time));
        //显示头像
        ChatCache.fetchUserInfo(message.getSender(), new ChatCache.UserInfoCallback() {
            @Override
            public void onSuccess(UserInfoEntity userInfoEntity) {
                // Profile lookups may finish after the holder was rebound to another message; the
                // stale result is dropped.
                if (boundMessage != message) {
                    return;
                }
                Glide.with(itemView.getContext())
                        .load(ApiConfig.getImageUrl(userInfoEntity.getHeadPic()))
                        .apply(ApiConfig.applyImageOptions((RequestOptions) null).circleCrop())
                        .into(chatItemHeader);



              // In group chats a per-group name from ChatActivity wins, so this row must be hosted
              // by ChatActivity. When that name is empty, the friend remark is used if the flag is
              // 1, else the nickname. One-to-one chats use only the remark rule.
              if (message.getConversation().getType()== TIMConversationType.Group){
                  String s = ((ChatActivity) itemView.getContext())
                          .getGroupUserName(userInfoEntity.getUserToken());
                  if (TextUtils.isEmpty(s)){
                      if("1".equals(userInfoEntity.getIsFriendRemark())){
                          mNickNameTv.setText(""+userInfoEntity.getFriendRemark());

                      }else {
                          mNickNameTv.setText(userInfoEntity.getNickName());
                      }
                    } else {
                    mNickNameTv.setText(s);
                }
              }else {
                  if("1".equals(userInfoEntity.getIsFriendRemark())){
                      mNickNameTv.setText(""+userInfoEntity.getFriendRemark());

                  }else {
                      mNickNameTv.setText(userInfoEntity.getNickName());
                  }}
            }

            @Override
            public void onFailure(String var) {

            }
        });

        chatItemHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time so it reflects the row's current place in the
                // data.
                listener.onHeaderClick(getDataPosition());
            }
        });

        // The unread dot is hidden by default and only turned on again by a voice element that has
        // not been played.
        chatItemVoiceRead.setVisibility(View.GONE);

        // Each element resets the visibility of all content views, so when a message holds several
        // elements, the last matching one decides what is shown.
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);

            TIMElemType type = elem.getType();
            switch (type) {
                case Text:
                    chatItemContentText.setText(((TIMTextElem) elem).getText());
                    // Removes any voice click handler left by an earlier binding of this recycled
                    // row.
                    chatItemLayoutContent.setOnClickListener(null);
                    chatItemVoice.setVisibility(View.GONE);
                    chatItemContentText.setVisibility(View.VISIBLE);
                    chatItemLayoutContent.setVisibility(View.VISIBLE);
                    chatItemVoiceTime.setVisibility(View.GONE);
                    chatItemContentImage.setVisibility(View.GONE);
                    chatItemContentVideo.setVisibility(View.GONE);
                    break;

                case Image:
                    TIMImageElem timImageElem = (TIMImageElem) elem;
                    List<TIMImage> timImages = timImageElem.getImageList();
                    TIMImage timImage = null;
                    // Keeps the Large entry from the image list; if several are Large, the last
                    // one wins.
                    for (TIMImage image : timImages) {
                        if (image.getType() == TIMImageType.Large) {
                            timImage = image;
                        }
                    }
                    chatItemVoice.setVisibility(View.GONE);
                    chatItemLayoutContent.setVisibility(View.GONE);
                    chatItemVoiceTime.setVisibility(View.GONE);
                    chatItemContentText.setVisibility(View.GONE);
                    chatItemContentImage.setVisibility(View.VISIBLE);
                    chatItemContentVideo.setVisibility(View.GONE);
                    // Reads imagePath when clicked, so it reports the path from the most recent
                    // binding.
                    chatItemContentImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onImageClick((View) chatItemContentImage, getDataPosition(), imagePath);
                        }
                    });
                    // Lookup order: the element's own path, then a cache file named by the Large
                    // image's uuid, then a download into that cache file.
                    File file = new File(timImageElem.getPath());
                    if (file.exists()) {
                        imagePath = file.getAbsolutePath();
                        Glide.with(getContext())
                                .load(file)
                                .apply(ApiConfig.applyImageOptions((RequestOptions) null))
                                .into(chatItemContentImage);        //加载图片
                    } else {
                        file = ChatCache.getFile(ChatCache.TYPE_IMAGE, timImage.getUuid());
                        // imagePath points at the cache file before the download finishes, so an
                        // early click passes a path that does not exist yet.
                        imagePath = file.getAbsolutePath();
                        if (!file.exists()) {
                            final File finalFile = file;
                            // Downloads to the cache file. An error shows a toast with the SDK
                            // message; success draws the file only if this row still holds the
                            // same message.
                            timImage.getImage(file.getAbsolutePath(), new TIMCallBack() {
                                @Override
                                public void onError(int i, String s) {
                                    ToastUtil.showShortToast("图片接收失败:" + s);
                                }

                                @Override
                                public void onSuccess() {
                                    if (boundMessage != message) {
                                        return;
                                    }
                                    Glide.with(getContext())
                                            .load(finalFile)
                                            .apply(ApiConfig.applyImageOptions((RequestOptions) null))
                                            .into(chatItemContentImage);        //加载图片
                                }
                            });
                        } else {
                            Glide.with(getContext())
                                    .load(file)
                                    .apply(ApiConfig.applyImageOptions((RequestOptions) null))
                                    .into(chatItemContentImage);        //加载图片
                        }
                    }
                    break;
                case Video:
                    chatItemVoice.setVisibility(View.GONE);
                    chatItemLayoutContent.setVisibility(View.GONE);
                    chatItemVoiceTime.setVisibility(View.GONE);
                    chatItemContentText.setVisibility(View.GONE);
                    chatItemContentImage.setVisibility(View.GONE);
                    chatItemContentVideo.setVisibility(View.VISIBLE);
                    // Stores this row's data position in the player view's positionInList field.
                    chatItemContentVideo.positionInList=pos;
                    TIMVideoElem timVideoElem= (TIMVideoElem) elem;
                    // The thumbnail follows the same order as images: the element's snapshot path,
                    // then a cache file named by the snapshot uuid, then a download.
                    TIMSnapshot timSnapshot = timVideoElem.getSnapshotInfo();
                    File file1=new File(timVideoElem.getSnapshotPath());
                    if (file1.exists()){
                        Glide.with(getContext()).load(file1).apply(ApiConfig.applyImageOptions((RequestOptions) null)).into(chatItemContentVideo.thumbImageView);
                    }else {
                        File file2=ChatCache.getFile(ChatCache.TYPE_IMAGE,timSnapshot.getUuid());
                        if (!file2.exists()) {
                            final File finalFile = file2;
                            // Two callbacks are passed; only the second one draws the thumbnail on
                            // success, guarded by the bound-message check.
                            timSnapshot.getImage(file2.getAbsolutePath(), new TIMValueCallBack() {
                                @Override
                                public void onSuccess(Object o) {
                                }

                                @Override
                                public void onError(int i, String s) {
                                    ToastUtil.showShortToast("图片接收失败:" + s+i);
                                }

                                public void showProgressError(ProgressInfo progressInfo){
                                    ToastUtil.showShortToast("图片接收失败:" + progressInfo);
                                }
                            }, new TIMCallBack() {
                                @Override
                                public void onError(int i, String s) {
                                    ToastUtil.showShortToast("图片接收失败:" + s+i);
                                }

                                @Override
                                public void onSuccess() {
                                    if (boundMessage != message) {
                                        return;
                                    }
                                    Glide.with(getContext())
                                            .load(finalFile)
                                            .apply(ApiConfig.applyImageOptions((RequestOptions) null))
                                            .into(chatItemContentVideo.thumbImageView);        //加载图片
                                    // Storing the cache path on the element lets the next binding
                                    // of this message take the direct-file branch above.
                                    timVideoElem.setSnapshotPath(finalFile.getAbsolutePath());
                                }
                            });
                        } else {
                            Glide.with(getContext())
                                    .load(file2)
                                    .apply(ApiConfig.applyImageOptions((RequestOptions) null))
                                    .into(chatItemContentVideo.thumbImageView);        //加载图片
                        }
                    }

                    final TIMVideo timVideo=timVideoElem.getVideoInfo();
                    // The video follows the same order, with the cache file named by the uuid plus
                    // .mp4; while it downloads, videoPath stays null and the player is not set up.
                    File file3=new File(timVideoElem.getVideoPath());
                    if (file3.exists()){
                        videoPath = file3.getAbsolutePath();
                        chatItemContentVideo.setUp(videoPath,"",0);
                    }else {
                        videoPath = null;
                        final File   file4= ChatCache.getFile(ChatCache.TYPE_VIDEO, timVideo.getUuid()+".mp4");
                        if (!file4.exists()){
                            timVideo.getVideo(file4.getAbsolutePath(), new TIMCallBack() {
                                @Override
                                public void onError(int i, String s) {
                                    ToastUtil.showShortToast("视频接收失败:"+s);
                                }

                                @Override
                                public void onSuccess() {
                                    // Download success sets the path the start button opens and
                                    // prepares the inline player.
                                    videoPath = file4.getAbsolutePath();
                                    chatItemContentVideo.setUp(videoPath,"",0);
                                    // Recorded on the element so a rebind finds the file through
                                    // getVideoPath directly.
                                    timVideoElem.setVideoPath(videoPath);
                                }
                            });
                        }else {
                            videoPath = file4.getAbsolutePath();
                            chatItemContentVideo.setUp(videoPath,"",0);
                            timVideoElem.setVideoPath(videoPath);
                        }
                    }
                    break;
                case Sound:
                    TIMSoundElem timSoundElem=(TIMSoundElem) elem;
                    // Cache file for this voice message, named by the sound uuid plus .amr.
                    final File   soundFile= ChatCache.getFile(ChatCache.TYPE_SOUND, timSoundElem.getUuid()+".amr");
                    TIMMessageExt ext = new TIMMessageExt(message);
                    // The message's custom int marks playback: 1 means already played and hides
                    // the unread dot; any other value shows it.
                    if (ext.getCustomInt()==1){
                        chatItemVoiceRead.setVisibility(View.GONE);
                    }else {
                        chatItemVoiceRead.setVisibility(View.VISIBLE);
                    }
                    chatItemVoice.setVisibility(View.VISIBLE);
                    chatItemLayoutContent.setVisibility(View.VISIBLE);
                    chatItemContentText.setVisibility(View.GONE);
                    chatItemVoiceTime.setVisibility(View.VISIBLE);
                    chatItemContentImage.setVisibility(View.GONE);
                    chatItemContentVideo.setVisibility(View.GONE);
                    // The duration is shown with an s suffix, e.g. 7 becomes 7s.
                    chatItemVoiceTime.setText(timSoundElem.getDuration()+"s");
                    chatItemLayoutContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clicking hides the dot and writes 1 into the message's custom int
                            // before forwarding voicePath, so later bindings of this message keep
                            // the dot hidden.
                            chatItemVoiceRead.setVisibility(View.GONE);
                            TIMMessageExt timMessageExt = new TIMMessageExt(message);
                            timMessageExt.setCustomInt(1);
                            listener.onVoiceClick(chatItemVoice, getDataPosition(), voicePath);
                        }
                    });
                    //优先语音文件
                    File file2=new File(timSoundElem.getPath());
                    if (file2.exists()){
                        voicePath=file2.getAbsolutePath();
                    }else {
                        // As with images, voicePath names the cache file before the download
                        // completes; success needs no further step because the path is already
                        // set.
                        voicePath=soundFile.getAbsolutePath();
                        if (!soundFile.exists()){
                            timSoundElem.getSoundToFile(soundFile.getAbsolutePath(), new TIMCallBack() {
                                @Override
                                public void onError(int i, String s) {
                                    ToastUtil.showShortToast("语音下载失败:"+s);
                                }

                                @Override
                                public void onSuccess() {

                                }
                            });
                        }
                    }
                    break;

                case GroupTips:
                    // Group notices hide the bubble and reuse the date line as the notice text.
                    messageContent.setVisibility(View.GONE);
                    chatItemDate.setVisibility(View.VISIBLE);
                    TIMGroupTipsElem group= (TIMGroupTipsElem) elem;
                    // Takes the first key of the changed-member map as the member's user token.
                    // The map must not be empty, since next() on an empty key set throws
                    // NoSuchElementException.
                    String userToken=(String) group.getChangedGroupMemberInfo().keySet().iterator().next();
                    if (TextUtils.isEmpty(userToken)){
                        chatItemDate.setText("欢迎新成员加入群聊！");
                        // return rather than break: binding ends here and any later elements are
                        // skipped.
                        return;
                    }else {
                        // Fetches the member's profile to name them, using the friend remark when
                        // its flag is 1, else the nickname; failure falls back to the generic
                        // welcome text.
                        ChatCache.fetchUserInfo(userToken, new ChatCache.UserInfoCallback() {
                            @Override
                            public void onSuccess(UserInfoEntity entity) {
                                if (boundMessage != message) {
                                    return;
                                }
                                if ("1".equals(entity.getIsFriendRemark())){
                                    chatItemDate.setText("欢迎"+entity.getFriendRemark()+"加入群聊！");
                                }else {
                                    chatItemDate.setText("欢迎"+entity.getNickName()+"加入群聊！");
                                }
                            }

                            @Override
                            public void onFailure(String var) {
                                chatItemDate.setText("欢迎新成员加入群聊！");
                            }
                        });
                    }


                      break;
                case GroupSystem:
                    // System notices likewise hide the bubble and show fixed text in the date
                    // line.
                    messageContent.setVisibility(View.GONE);
                    chatItemDate.setVisibility(View.VISIBLE);
                    chatItemDate.setText("欢迎新成员加入！");
                    break;

            }
        }

    }

}
