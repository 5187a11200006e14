/*
 * Binds one outgoing chat message to the send-side row: a time header, the sender's avatar, the
 * views for one content type (text, video, image or voice) and a sending or failed indicator.
 * setData reads the adapter's previous message to decide whether the time header shows, then walks
 * the message's elements, showing the views for each element's type and hiding the rest. Media
 * elements use their local file if it exists, then a cache file keyed by the element's uuid, and
 * otherwise start a download into that cache file. The path fields hold what the click listeners
 * pass on, and they are read when the click happens, not at bind time.
 */
package com.jaltevex.mengyy.widget.chatui.adapter.holder;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.util.ChatCache;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.widget.chatui.adapter.ChatAdapter;
import com.jaltevex.mengyy.widget.chatui.adapter.ChatAdapter.ChatItemListener;
import com.jaltevex.mengyy.widget.chatui.ui.activity.PlayVideoActivity;
import com.jaltevex.mengyy.widget.easyrecyclerview.adapter.BaseViewHolder;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMSnapshot;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMVideo;
import com.tencent.imsdk.TIMVideoElem;

import java.io.File;
import java.util.List;

/**
 * 发送
 */

public class ChatSendViewHolder extends BaseViewHolder<TIMMessage> {

    @BindView(R.id.chat_item_date)
    TextView chatItemDate;

    @BindView(R.id.chat_item_header)
    ImageView chatItemHeader;

    @BindView(R.id.chat_item_content_text)
    TextView chatItemContentText;

    @BindView(R.id.chat_item_voice)
    ImageView chatItemVoice;

    @BindView(R.id.chat_item_voice_time)
    TextView chatItemVoiceTime;

    @BindView(R.id.chat_item_content_image)
    ImageView chatItemContentImage;

    @BindView(R.id.chat_item_progress)
    ProgressBar chatItemProgress;

    @BindView(R.id.chat_item_fail)
    ImageView chatItemFail;

    @BindView(R.id.chat_item_content_video)
    JzvdStd chatItemContentVideo;
    @BindView(R.id.chat_item_layout_content)
    LinearLayout chatItemLayoutContent;
    // 图片消息的路径
    private String imagePath;

    // 语音消息的路径
    private String voicePath;
    /**
     * Set on each bind of a video element, and again when a download finishes; null while the
     * video is still being downloaded.
     */
    private String videoPath;
    private Handler handler;
    private ChatItemListener listener;

    /**
     * Views are bound once per holder, so the start-button listener set here serves every message
     * this holder is later rebound to.
     */
    public ChatSendViewHolder(ViewGroup parent, ChatItemListener listener, Handler handler) {
        super(parent, R.layout.item_chat_send);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        this.handler = handler;

        // Plays the video inline and also opens PlayVideoActivity, which needs the row's context
        // to be a BaseActivity for the cast to succeed.
        chatItemContentVideo.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatItemContentVideo.startVideo();
                Bundle bundle = new Bundle();
                // This passes the path from the most recent bind of this holder under the key
                // "url". It is null if no downloaded video is bound.
                bundle.putString("url", videoPath);
                ((BaseActivity) itemView.getContext()).openActivity(bundle, PlayVideoActivity.class);
            }
        });
    }

    @Override
    public void setData(TIMMessage message) {
        // 设置日期
        int pos = getDataPosition();
        // Message timestamps are scaled by 1000 (seconds to milliseconds) so they can be compared
        // with the 300000 ms gap below and formatted.
        long timestamp = message.timestamp() * 1000;
        // The first row always shows its time; a negative position leaves the header's visibility
        // as the previous bind left it.
        if (pos == 0) chatItemDate.setVisibility(View.VISIBLE);
        else if (pos > 0) {
            TIMMessage preMessage = ((ChatAdapter) getOwnerAdapter()).getMessage(pos - 1);
            if (preMessage != null) {
                long premessageTime = preMessage.timestamp() * 1000;
                // Shows the header only when more than five minutes separate this message from the
                // one before. With the previous message at 1000 s and this one at 1301 s, the gap
                // is 301000 ms, so the header shows; at exactly 1300 s the gap is 300000, which is
                // not greater, so it is hidden.
                if (timestamp - premessageTime > 300000) chatItemDate.setVisibility(View.VISIBLE);
                else chatItemDate.setVisibility(View.GONE);
            } else chatItemDate.setVisibility(View.GONE);
        }
        // The text is set even when the header is hidden, so it is ready whenever a later bind
        // shows it.
        chatItemDate.setText(DateUtil.formatRelativeTime(timestamp));
        // The avatar loads asynchronously from the user-info cache; on failure nothing is loaded,
        // so the image view keeps whatever it showed before.
        ChatCache.fetchUserInfo(message.getSender(), new ChatCache.UserInfoCallback() {
            @Override
            public void onSuccess(UserInfoEntity userInfoEntity) {
                Glide.with(itemView.getContext()).load(ApiConfig.getImageUrl(userInfoEntity.getHeadPic())).apply(ApiConfig.applyImageOptions(null).circleCrop()).into(ChatSendViewHolder.this.chatItemHeader);
            }

            @Override
            public void onFailure(String msg) {
            }
        });
        chatItemHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it reflects the holder's current place in
                // the list.
                listener.onHeaderClick(getDataPosition());
            }
        });
        // 设置消息类型
        for (int i = 0; i < message.getElementCount(); i++) {
            // Each case sets the visibility of every content view, so when a message has several
            // elements, the last handled element decides the layout. Element types with no case
            // leave the views as the previous bind set them.
            final TIMElem elem = message.getElement(i);
            TIMElemType type = elem.getType();
            switch (type) {
                case Text:
                    TIMTextElem textElem = (TIMTextElem) elem;
                    chatItemContentText.setText(textElem.getText());
                    chatItemVoice.setVisibility(View.GONE);
                    chatItemContentText.setVisibility(View.VISIBLE);
                    chatItemLayoutContent.setVisibility(View.VISIBLE);
                    chatItemVoiceTime.setVisibility(View.GONE);
                    chatItemContentImage.setVisibility(View.GONE);
                    chatItemContentVideo.setVisibility(View.GONE);
                    break;
                case Video:
                    chatItemVoice.setVisibility(View.GONE);
                    chatItemLayoutContent.setVisibility(View.GONE);
                    chatItemVoiceTime.setVisibility(View.GONE);
                    chatItemContentText.setVisibility(View.GONE);
                    chatItemContentImage.setVisibility(View.GONE);
                    chatItemContentVideo.setVisibility(View.VISIBLE);
                    // Records this row's list position on the player view.
                    chatItemContentVideo.positionInList = pos;
                    final TIMVideoElem videoElem = (TIMVideoElem) elem;
                    final TIMSnapshot snapshotInfo = videoElem.getSnapshotInfo();
                    final File snapShotPath = new File(videoElem.getSnapshotPath());
                    // A snapshot already on disk is shown directly; otherwise the cache file named
                    // by the snapshot uuid is used or downloaded.
                    if (snapShotPath.exists()) {
                        Glide.with(getContext()).load(snapShotPath).apply(ApiConfig.applyImageOptions(null)).into(chatItemContentVideo.thumbImageView);

                    } else {
                        final File file = ChatCache.getFile(ChatCache.TYPE_IMAGE, snapshotInfo.getUuid());
                        if (!file.exists()) {

                            snapshotInfo.getImage(file.getAbsolutePath(), new TIMCallBack() {
                                @Override
                                public void onError(int i, String s) {
                                    // The error toast appends the SDK's message text and then its
                                    // error code.
                                    ToastUtil.showShortToast("图片接收失败:" + s + i);
                                }

                                @Override
                                public void onSuccess() {
                                    Glide.with(getContext()).load(file).apply(ApiConfig.applyImageOptions(null)).into(chatItemContentVideo.thumbImageView);
                                    // Storing the downloaded path on the element lets the next
                                    // bind of this message take the local-file branch above.
                                    videoElem.setSnapshotPath(file.getAbsolutePath());
                                }
                            });
                        } else {
                            Glide.with(getContext()).load(file).apply(ApiConfig.applyImageOptions(null)).into(chatItemContentVideo.thumbImageView);

                        }
                    }

                    final TIMVideo videoInfo = videoElem.getVideoInfo();
                    final File videoFile = new File(videoElem.getVideoPath());
                    // Only a video file that already exists is handed to the player; otherwise
                    // videoPath is cleared until a cached or downloaded file is available.
                    if (videoFile.exists()) {
                        videoPath = videoFile.getAbsolutePath();
                        chatItemContentVideo.setUp(videoPath, "", 0);
                    } else {
                        videoPath = null;
                        // The cache name is the video uuid plus ".mp4", while snapshots and images
                        // use the bare uuid.
                        final File file = ChatCache.getFile(ChatCache.TYPE_VIDEO, videoInfo.getUuid() + ".mp4");
                        if (!file.exists()) {//避免重复下载
                            videoInfo.getVideo(file.getAbsolutePath(), new TIMCallBack() {
                                @Override
                                public void onError(int i, String s) {
                                    ToastUtil.showShortToast("视频接收失败:" + s);
                                }

                                @Override
                                public void onSuccess() {
                                    // The player is set up when the download completes, which can
                                    // be after this holder has been rebound to another message.
                                    videoPath = file.getAbsolutePath();
                                    chatItemContentVideo.setUp(videoPath, "", 0);
                                    videoElem.setVideoPath(videoPath);
                                }
                            });

                        } else {
                            videoPath = file.getAbsolutePath();
                            chatItemContentVideo.setUp(videoPath, "", 0);
                            // The cached path is written back to the element, so later binds find
                            // the file through getVideoPath.
                            videoElem.setVideoPath(videoPath);

                        }
                    }


                    break;
                case Image:
                    //处理图片消息
                    TIMImageElem e = (TIMImageElem) elem;
                    List<TIMImage> images = e.getImageList();
                    TIMImage big = null;
                    // Keeps the Large variant; if the list holds more than one, the last one wins.
                    for (TIMImage image : images) {
                        if (image.getType() == TIMImageType.Large) {
                            big = image;
                        }
                    }
                    chatItemVoice.setVisibility(View.GONE);
                    chatItemLayoutContent.setVisibility(View.GONE);
                    chatItemVoiceTime.setVisibility(View.GONE);
                    chatItemContentText.setVisibility(View.GONE);
                    chatItemContentImage.setVisibility(View.VISIBLE);
                    chatItemContentVideo.setVisibility(View.GONE);
                    chatItemContentImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // imagePath is read when the image is clicked, so the listener passes
                            // the path from this holder's latest bind.
                            listener.onImageClick(chatItemContentImage, getDataPosition(), imagePath);
                        }
                    });
                    // A local file at the element's path is shown directly and ends this case.
                    if (new File(e.getPath()).exists()) {
                        imagePath = new File(e.getPath()).getAbsolutePath();
                        Glide.with(getContext()).load(new File(e.getPath()))
                                .apply(ApiConfig.applyImageOptions(null))
                                .into(chatItemContentImage);
                        break;
                    }
                    if (big == null) {
                        // This returns from setData rather than leaving the switch, so the
                        // send-status block below does not run for this bind.
                        return;
                    }
                    final File file = ChatCache.getFile(ChatCache.TYPE_IMAGE, big.getUuid());
                    // imagePath is set before the download starts, so a click during the download
                    // still passes the path the file will be written to.
                    imagePath = file.getAbsolutePath();
                    if (!file.exists()) {//避免重复下载
                        big.getImage(file.getAbsolutePath(), new TIMCallBack() {
                            @Override
                            public void onError(int i, String s) {
                                ToastUtil.showShortToast("图片接收失败:" + s);
                            }

                            @Override
                            public void onSuccess() {
                                // imagePath is overwritten whenever the holder is rebound, so a
                                // download finishing after a rebind to another image does not
                                // replace the newer picture.
                                if (!file.getAbsolutePath().equals(imagePath)) return;
                                Glide.with(getContext()).load(file)
                                        .apply(ApiConfig.applyImageOptions(null))
                                        .into(chatItemContentImage);
                            }
                        });
                    } else {
                        Glide.with(getContext()).load(file)
                                .apply(ApiConfig.applyImageOptions(null))
                                .into(chatItemContentImage);
                    }
                    break;
                case Sound:
                    // Voice messages are cached as the element uuid plus ".amr".
                    final File audioFile = ChatCache.getFile(ChatCache.TYPE_SOUND, ((TIMSoundElem) elem).getUuid() + ".amr");
                    final TIMSoundElem soundElem = ((TIMSoundElem) elem);
                    chatItemVoice.setVisibility(View.VISIBLE);
                    chatItemLayoutContent.setVisibility(View.VISIBLE);
                    chatItemContentText.setVisibility(View.GONE);
                    chatItemVoiceTime.setVisibility(View.VISIBLE);
                    chatItemContentImage.setVisibility(View.GONE);
                    chatItemContentVideo.setVisibility(View.GONE);
                    // The duration is shown with an "s" suffix, so a duration of 3 shows "3s".
                    chatItemVoiceTime.setText(soundElem.getDuration() + "s");
                    chatItemLayoutContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onVoiceClick(chatItemVoice, getDataPosition(), voicePath);
                        }
                    });
                    // A local file at the element's path becomes voicePath and ends this case
                    // without touching the cache.
                    if (new File(soundElem.getPath()).exists()) {
                        voicePath = new File(soundElem.getPath()).getAbsolutePath();
                        break;
                    }
                    // voicePath points at the cache file even before it exists; the download
                    // callback does nothing on success, so nothing is refreshed when the file
                    // arrives.
                    voicePath = audioFile.getAbsolutePath();
                    if (!audioFile.exists()) {
                        soundElem.getSoundToFile(audioFile.getAbsolutePath(), new TIMCallBack() {
                            @Override
                            public void onError(int i, String s) {
                                ToastUtil.showShortToast("语音下载失败:" + s);
                            }

                            @Override
                            public void onSuccess() {

                            }
                        });
                    }
                    break;
            }
        }
        // A progress bar shows while sending and a failure icon after a failed send; any other
        // status hides both.
        if (message.status() == TIMMessageStatus.Sending) {
            // 显示进度条
            chatItemProgress.setVisibility(View.VISIBLE);
            chatItemFail.setVisibility(View.GONE);
        } else if (message.status() == TIMMessageStatus.SendFail) {
            // 显示重发标志
            chatItemProgress.setVisibility(View.GONE);
            chatItemFail.setVisibility(View.VISIBLE);
        } else if (message.status() == TIMMessageStatus.SendSucc) {
            // 隐藏所有
            chatItemProgress.setVisibility(View.GONE);
            chatItemFail.setVisibility(View.GONE);
        } else {
            chatItemProgress.setVisibility(View.GONE);
            chatItemFail.setVisibility(View.GONE);
        }
    }
}
