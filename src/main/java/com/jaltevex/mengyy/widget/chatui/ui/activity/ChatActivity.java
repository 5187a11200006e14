/*
 * Runs one chat screen, private or group, on the Tencent IM SDK. It pages stored messages into a
 * RecyclerView, appends incoming ones, and sends messages that arrive as EventBus events.
 * Arguments pick the conversation type and peer id. initData then builds the header, registers the
 * IM and EventBus listeners, wires the input area and list, and finally opens the conversation and
 * loads the newest page. The list messages mirrors the adapter's rows position for position, and a
 * static chatId marks which conversation is open; for groups the presenter returns the member list
 * through onSuccess8.
 */
package com.jaltevex.mengyy.widget.chatui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.presenter.InteractionPresenter;
import com.jaltevex.mengyy.util.ChatCache;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.util.DensityUtil;
import com.jaltevex.mengyy.util.LogUtils;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.ClearTIMMessage;
import com.jaltevex.mengyy.module.bean.DeleteFriend;
import com.jaltevex.mengyy.module.bean.GroupInfoEntity;
import com.jaltevex.mengyy.module.bean.GroupUserEntity;
import com.jaltevex.mengyy.module.bean.NewTIMMessage;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.view.pay.BaseView3;
import com.jaltevex.mengyy.view.message.ChatDetailActivity;
import com.jaltevex.mengyy.view.message.GroupDetailActivity;
import com.jaltevex.mengyy.view.user_index.FriendInfoActivity;
import com.jaltevex.mengyy.widget.RefreshListener;
import com.jaltevex.mengyy.widget.TipDialog;
import com.jaltevex.mengyy.widget.chatui.model.MediaInfo;
import com.jaltevex.mengyy.widget.chatui.adapter.ChatAdapter;
import com.jaltevex.mengyy.widget.chatui.util.VoicePlayer;
import com.jaltevex.mengyy.widget.chatui.ui.fragment.ChatFunctionFragment;
import com.jaltevex.mengyy.widget.chatui.widget.InputController;
import com.jaltevex.mengyy.widget.chatui.widget.StateButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMMessageUpdateListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions;
import hani.momanii.supernova_emoji_library.emoji.Emojicon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//聊天界面
public class ChatActivity extends BaseActivity<InteractionPresenter> implements BaseView3.Callback2, TIMMessageListener, TIMMessageUpdateListener {

    @BindView(R.id.chat_list)
    RecyclerView chatList;
    @BindView(R.id.chat_list_refresh)
    SmartRefreshLayout chatListRefresh;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.emotion_button)
    ImageView emotionButton;
    @BindView(R.id.emotion_voice)
    ImageView emotionVoice;
    @BindView(R.id.emotion_add)
    ImageView emotionAdd;
    @BindView(R.id.emotion_send)
    StateButton emotionSend;
    @BindView(R.id.emotion_layout)
    FrameLayout emotionLayout;
    @BindView(R.id.voice_text)
    TextView voiceText;
    @BindView(R.id.chat_root_view)
    View rootView;
    @BindView(R.id.myy_chat_notice)
    View noticeLayout;
    @BindView(R.id.myy_chat_notice_content)
    TextView noticeContentTv;
    @BindView(R.id.myy_chat_notice_date)
    TextView noticeDateTv;

    private TextView headerTitle;
    private ImageView headerRightIcon;
    private FrameLayout headerRightLayout;
    private ChatFunctionFragment functionFragment;
    private InputController inputController;
    private ChatAdapter chatAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Row icon whose voice animation is running. It is reset to its static icon when another voice
     * message is tapped or when playback completes.
     */
    private ImageView playingVoiceView;
    private List<TIMMessage> messages;
    /**
     * Paging cursor: the oldest message of the last full page of 20, used as the anchor for the
     * next older page. It is null once a page comes back short, meaning no older local messages
     * remain.
     */
    private TIMMessage oldestMessage;
    private TIMConversation conversation;
    /**
     * Static, so other code can read the open chat's id as ChatActivity.chatId. Incoming messages
     * are matched against it, and onDestroy clears it when this screen set it last.
     */
    public static String chatId;
    /**
     * Instance that last wrote chatId. onDestroy compares against it so that closing an older chat
     * screen does not wipe the id of one opened on top of it.
     */
    private static ChatActivity chatIdOwner;
    /**
     * This instance's own peer id, kept apart from the static chatId, which another ChatActivity
     * may overwrite; onResume copies it back.
     */
    private String ownChatId;
    /**
     * 1 for a private C2C chat, 2 for a group. Any other value leaves conversation null, so
     * loadMessages returns without loading anything.
     */
    private int chatType;
    /**
     * Animated drawable shown while a voice message plays, and the static icon restored
     * afterwards. Both depend on whether the tapped message is one's own (right side) or received
     * (left side).
     */
    int playingVoiceRes = 0;
    int playingVoiceIconRes = 0;
    AnimationDrawable voiceAnimation = null;
    /**
     * Group members from the presenter, handed to the group detail screen; stays null until the
     * first onSuccess8.
     */
    private ArrayList<GroupUserEntity> groupUsers;
    private HashMap<String, String> groupUserNames;
    /**
     * Set only when the private chat's user info loads. It stays false on failure or in groups,
     * and in a private chat a false value makes every send show the not-a-friend dialog.
     */
    private boolean isFriend;

    @Override
    public void initPresenter() {
        this.presenter = new InteractionPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_chat;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Another chat screen may have replaced the static id while this one was hidden, so it is
        // restored on each return to the foreground, before the group notice reload reads it.
        chatId = ownChatId;
        chatIdOwner = this;
        if (chatType == 2) {
            //拉取群组信息
            loadNotice();
        }
    }

    /**
     * Runs on every resume of a group chat. It asks the presenter for the member list, whose
     * result comes back through onSuccess8, and refreshes the notice panel's text and date from
     * the group info.
     */
    private void loadNotice() {
        //加载发布的公告
        try {
            // The group id is parsed as a number here; a non-numeric id throws, shows a toast and
            // finishes the screen.
            presenter.loadGroupUsers(Long.valueOf(chatId));
        } catch (Exception e) {
            ToastUtil.showShortToast("群组信息有误，请重新尝试");
            finish();
        }
        ChatCache.fetchGroupInfo(chatId, new ChatCache.GroupInfoCallback() {
            @Override
            public void onSuccess(GroupInfoEntity data) {
                String notification = data.getNotification();
                // An empty or null notification shows a placeholder instead of a blank panel.
                if (TextUtils.isEmpty(notification)) {
                    noticeContentTv.setText("暂无公告");
                } else {
                    noticeContentTv.setText(notification);
                }

                noticeDateTv.setText(DateUtil.formatDateTime(data.getUpdateTime()));
            }

            @Override
            public void onFailure(String msg) {
                noticeContentTv.setText("公告获取失败");
                noticeDateTv.setText("未知时间");
            }
        });
    }

    @Override
    public void readArguments(Bundle args) {
        // Defaults to 1, a private chat, when the caller sets no type.
        chatType = args.getInt("type", 1);
        // The id goes both to the static field read by the rest of this class and to ownChatId,
        // which onResume uses to restore it.
        chatId = args.getString("id");
        ownChatId = chatId;
    }

    @Override
    public void initHeader(String leftName, boolean backClick, boolean rightImg, boolean showTextView, String showText, int defRes) {
        headerTitle = (TextView) findViewById(R.id.myy_header_title);
        headerTitle.setText(leftName);
        View headerLeftImg = findViewById(R.id.myy_header_back);
        if (backClick) {
            headerLeftImg.setVisibility(View.VISIBLE);
        } else {
            headerLeftImg.setVisibility(View.GONE);
        }
        TextView headerRightText = (TextView) findViewById(R.id.myy_header_right_tv);
        headerRightIcon = (ImageView) findViewById(R.id.myy_header_right_iv);
        headerRightLayout = (FrameLayout) findViewById(R.id.myy_header_right);
        if (rightImg) {
            headerRightLayout.setVisibility(View.VISIBLE);
            if (showTextView) {
                headerRightText.setVisibility(View.VISIBLE);
                headerRightText.setText(showText);
                headerRightText.setTextColor(defRes);
                headerRightIcon.setVisibility(View.GONE);
            } else {
                headerRightIcon.setVisibility(View.VISIBLE);
                headerRightIcon.setImageResource(defRes);
                headerRightText.setVisibility(View.GONE);
            }

        } else {
            headerRightLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The right icon starts as the three-dot menu; for groups the info callbacks swap it for
        // the announcement icon.
        initHeader("聊天", true, true, false, "", R.mipmap.myy_threepoints);
        // Listeners are registered before the conversation is opened, so messages arriving during
        // the first page load still reach onNewMessages.
        registerMessageListeners();
        // EventBus registration lets this screen receive outgoing messages, clear-history requests
        // and friend deletion as main-thread events.
        EventBus.getDefault().register(this);
        initChatView();
    }

    @OnClick({R.id.myy_header_back, R.id.myy_header_right_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
            case R.id.myy_header_right_iv:
                // In private chats the right icon opens the chat detail screen for this peer; in
                // groups it toggles the notice panel instead.
                if (chatType == 1) {
                    Bundle args = new Bundle();
                    args.putString("id", chatId);
                    openActivity(args, ChatDetailActivity.class);
                } else {
                    //群组
                    if (noticeLayout.getVisibility() != View.VISIBLE) {
                        noticeLayout.setVisibility(View.VISIBLE);
                    } else {
                        noticeLayout.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    private void registerMessageListeners() {
        TIMManager.getInstance().addMessageUpdateListener(this);
        TIMManager.getInstance().addMessageListener(this);
    }

    private void initChatView() {
        // The function panel is added hidden into the emotion container; InputController decides
        // when to show it.
        functionFragment = new ChatFunctionFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.emotion_layout, functionFragment)
                .hide(functionFragment)
                .commit();

        inputController = InputController.with(this)
                .setEmotionView(emotionLayout)
                .setFunctionFragment(getSupportFragmentManager(), functionFragment)
                .bindToContent(chatList)
                .bindToEditText(editText)
                .bindToAddButton(emotionAdd)
                .bindToSendButton(emotionSend)
                .bindToVoiceButton(emotionVoice, this)
                .bindToVoiceText(voiceText)
                .build();

        //增加Emoji表情
        EmojIconActions emojiPopup = new EmojIconActions(this, getWindow().getDecorView(), editText, emotionButton);
        // Keyboard events from the emoji popup keep the keyboard and emotion panel from showing
        // together and keep the list pinned to its last row.
        emojiPopup.setKeyboardListener(new EmojIconActions.KeyboardListener() {
            @Override
            public void onKeyboardOpen() {
                inputController.hideEmotionLayout(false);
                chatList.scrollToPosition(chatAdapter.getCount() - 1);
            }

            @Override
            public void onKeyboardClose() {
                chatList.scrollToPosition(chatAdapter.getCount() - 1);
            }

            @Override
            public void c() {
                if (editText.getVisibility() != View.VISIBLE) {
                    emotionVoice.performClick();
                }
            }
        });
        emojiPopup.ShowEmojIcon(new hani.momanii.supernova_emoji_library.Helper.EmojiconGridView.OnEmojiconClickedListener() {
            @Override
            public void onEmojiconClicked(Emojicon emojicon) {
                if (emojicon == null) {
                    return;
                }
                // Start and end may come in either order, hence min and max. A cursor at 4 gives
                // start=end=4, so the emoji is inserted at 4; a selection from 6 back to 2
                // replaces characters 2 to 6. A negative start means no cursor, and the emoji is
                // appended.
                int start = editText.getSelectionStart();
                int end = editText.getSelectionEnd();
                if (start < 0) {
                    editText.append(emojicon.getEmoji());
                } else {
                    editText.getText().replace(Math.min(start, end), Math.max(start, end),
                            emojicon.getEmoji(), 0, emojicon.getEmoji().length());
                }
            }
        });
        chatAdapter = new ChatAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chatList.setLayoutManager(layoutManager);
        chatList.setAdapter(chatAdapter);
        chatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any change of scroll state hides the group notice panel.
                if (noticeLayout != null) {
                    noticeLayout.setVisibility(View.GONE);
                }
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // When scrolling stops, work pending on the adapter's handler is dropped
                        // and every row is rebound.
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        chatAdapter.notifyDataSetChanged();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // Starting a drag closes both the emotion panel and the soft keyboard.
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        inputController.hideEmotionLayout(false);
                        inputController.hideSoftInput();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        chatList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN hides the keyboard. Returning false leaves the event to the
                // RecyclerView, so scrolling and item clicks still work.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
                return false;
            }
        });
        // Only pull-down refresh is used, to load older history above the current messages;
        // loading more at the bottom is off.
        chatListRefresh.setEnableRefresh(true);
        chatListRefresh.setEnableLoadMore(false);
        chatListRefresh.setEnableAutoLoadMore(false);
        chatListRefresh.setEnableScrollContentWhenLoaded(true);
        chatListRefresh.setEnableLoadMoreWhenContentNotFull(true);
        chatListRefresh.setEnableOverScrollDrag(true);
        chatListRefresh.setRefreshHeader(new ClassicsHeader(this)); //指定刷新的Header

        chatListRefresh.setRefreshFooter(new ClassicsFooter(this));
        chatListRefresh.setOnMultiPurposeListener(new RefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Passes the current cursor. When it is null, handleLoaded treats the result as
                // the end of history and adds nothing.
                loadMessages(oldestMessage, true);
            }
        });
        chatAdapter.setItemListener(adapterListener);
        initConversation();
    }

    private void initConversation() {
        messages = new ArrayList<>();
        if (chatType == 1) {
            // Private chats open a C2C conversation keyed by the peer id. The title becomes the
            // nickname, and the friendship flag is stored for the send check.
            conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, chatId);
            ChatCache.fetchUserInfoRemote(chatId, new ChatCache.UserInfoCallback() {
                @Override
                public void onSuccess(UserInfoEntity data) {
                    headerTitle.setText(data.getNickName());
                    isFriend = data.isFriend();
                }

                @Override
                public void onFailure(String msg) {
                    headerTitle.setText("私聊");
                }
            });
        } else {
            if (chatType == 2) {
                // Groups get an extra info icon added to the header's right area, shifted by its
                // start margin so it sits beside the announcement icon.
                conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, chatId);
                ImageView information = new ImageView(this);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMarginStart(DensityUtil.dp2px(this, 35.379F));
                information.setLayoutParams(layoutParams);
                int padding = DensityUtil.dp2px(this, 9.827F);
                information.setImageResource(R.mipmap.group_icon_information);
                information.setPadding(padding, padding, padding, padding);
                headerRightLayout.addView(information);

                information.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle args = new Bundle();
                        // Reads the static id and the member list at click time; the list is still
                        // null if the presenter has not answered yet.
                        args.putString("id", ChatActivity.chatId);
                        args.putSerializable("data", groupUsers);
                        openActivity(args, GroupDetailActivity.class);
                    }
                });

                //查询群组信息
                ChatCache.fetchGroupInfoRemote(chatId, new ChatCache.GroupInfoCallback() {
                    @Override
                    public void onSuccess(GroupInfoEntity data) {
                        headerTitle.setText(data.getName());
                        headerRightIcon.setImageResource(R.mipmap.group_icon_announcement);
                        String notification = data.getNotification();
                        if (TextUtils.isEmpty(notification)) {
                            noticeContentTv.setText("暂无公告");
                        } else {
                            noticeContentTv.setText(notification);
                        }

                        noticeDateTv.setText(DateUtil.formatDateTime(data.getUpdateTime()));
                    }

                    @Override
                    public void onFailure(String msg) {
                        headerTitle.setText("群聊");
                        headerRightIcon.setImageResource(R.mipmap.group_icon_announcement);

                        noticeContentTv.setText("公告获取失败");
                        noticeDateTv.setText("未知时间");
                    }
                });
            }
        }
        // A null anchor asks for the newest page, and false appends it at the bottom and scrolls
        // to the end.
        loadMessages((TIMMessage) null, false);
    }

    /**
     * Reads locally stored messages 20 at a time, before the anchor message when one is given. old
     * picks whether the page is prepended as history or appended as the first load. Failures only
     * show a toast with the SDK's description.
     */
    private void loadMessages(TIMMessage last, final boolean old) {
        if (conversation == null) {
            return;
        }
        //分页拉取，获取20个消息
        TIMConversationExt ext = new TIMConversationExt(conversation);
        ext.getLocalMessage(20, last, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.showShortToast("获取消息失败:" + desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                handleLoaded(timMessages);
            }

            private void handleLoaded(List<TIMMessage> list) {
                // The refresh header is stopped first, so the spinner ends even when nothing is
                // added.
                chatListRefresh.finishRefresh();
                if (old) {
                    // With a null cursor the request had no anchor and fetched the newest page
                    // again. Adding it would duplicate rows already shown, so only the
                    // end-of-history check below runs.
                    if (oldestMessage != null) {
                        addMessages(list, old);
                    }
                    // Fewer than 20 results means the start of history was reached, so the cursor
                    // is cleared and a toast says everything is loaded.
                    if (list.size() < 20) {
                        oldestMessage = null;
                        ToastUtil.showShortToast("已经加载完毕");
                    }
                } else {
                    addMessages(list, old);
                }

            }
        });

    }

    /**
     * Reverses the list in place, after which index 0 is taken as the oldest message and becomes
     * the next paging anchor. A page of 20 sets oldestMessage to element 0; a page of 7 sets it to
     * null, so later pulls add nothing.
     */
    private void addMessages(List<TIMMessage> messageList, boolean old) {
        Collections.reverse(messageList);
        if (messageList.size() == 20) {
            oldestMessage = messageList.get(0);
        } else {
            oldestMessage = null;
        }

        // History goes to index 0 of both the message list and the adapter, which keeps positions
        // aligned. The first page goes to the end, and the list scrolls to the last row.
        if (old) {
            messages.addAll(0, messageList);
            chatAdapter.insertAll(messageList, 0);
        } else {
            messages.addAll(messageList);
            chatAdapter.addAll(messageList);
            chatList.scrollToPosition(chatAdapter.getCount() - 1);
        }
    }

    //adapter监听
    private ChatAdapter.ChatItemListener adapterListener = new ChatAdapter.ChatItemListener() {
        @Override
        public void onHeaderClick(int position) {
            TIMMessage message = messages.get(position);
            // Looks up the sender's profile and opens the friend info screen with their token and
            // type "4"; a lookup failure only shows a toast.
            ChatCache.fetchUserInfo(message.getSender(), new ChatCache.UserInfoCallback() {
                @Override
                public void onSuccess(UserInfoEntity data) {
                    Bundle bundle = new Bundle();
                    bundle.putString("token", data.getUserToken());
                    bundle.putString("type", "4");
                    openActivity(bundle, FriendInfoActivity.class);
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtil.showShortToast(msg);
                }
            });
        }

        @Override
        public void onImageClick(View popView, int position, String url) {
            // The image's screen x and y travel in the type and width fields, and its width and
            // height in height and duration. The info is posted sticky so FullImageActivity can
            // still receive it after it starts, and the default transition is turned off.
            int[] location = new int[2];
            popView.getLocationOnScreen(location);

            MediaInfo info = new MediaInfo();
            info.setType(location[0]);
            info.setWidth(location[1]);
            info.setHeight(popView.getWidth());
            info.setDuration(popView.getHeight());
            info.setPath(url);
            EventBus.getDefault().postSticky(info);
            Intent intent = new Intent(ChatActivity.this, FullImageActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }

        @Override
        public void onVoiceClick(final ImageView imageView, int position, String url) {
            // A previously playing row is set back to its static icon before the new one starts.
            if (playingVoiceView != null) {
                playingVoiceView.setImageResource(playingVoiceIconRes);
                playingVoiceView = null;
            }
            TIMMessage message = messages.get(position);
            if (message.isSelf()) {
                playingVoiceRes = R.drawable.voice_right;
                playingVoiceIconRes = R.mipmap.icon_voice_right3;
            } else {
                playingVoiceRes = R.drawable.voice_left;
                playingVoiceIconRes = R.mipmap.icon_voice_left3;
            }

            playingVoiceView = imageView;
            playingVoiceView.setImageResource(playingVoiceRes);
            // Starts the drawable set just above; the cast requires voice_right and voice_left to
            // be animation drawables.
            voiceAnimation = (AnimationDrawable) imageView.getDrawable();
            voiceAnimation.start();

            // On completion the view held in playingVoiceView at that moment is reset to the
            // static icon.
            VoicePlayer.play(url, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playingVoiceView.setImageResource(playingVoiceIconRes);
                }
            });
        }

    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(TIMMessage message) {
        if (chatType == 1) {
            //判断是不是 friend
            if (!isFriend) {
                new TipDialog(ChatActivity.this, "对方已不是您的好友，无法发送消息。", "知道了").show();
            }
        }
        messages.add(message);
        chatAdapter.add(message);
        chatList.scrollToPosition(chatAdapter.getCount() - 1);
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.showShortToast("send message failed. code: " + code + " errmsg: " + desc);
                chatAdapter.notifyItemChanged(chatAdapter.getCount() - 1);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                //发送消息成功
                chatAdapter.notifyItemChanged(chatAdapter.getCount() - 1);
            }
        });
        // Posts the conversation's latest message for other subscribers. This runs right after
        // sendMessage is called, not inside its callbacks.
        EventBus.getDefault().post(new NewTIMMessage(new TIMConversationExt(conversation).getLastMsg()));
    }

    //清空聊天记录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ClearMessage(ClearTIMMessage message) {
        if (conversation != null) {
            TIMConversationExt conversationExt = new TIMConversationExt(conversation);
            conversationExt.deleteLocalMessage(new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    ToastUtil.showShortToast("清空消息失败:" + desc);
                }

                @Override
                public void onSuccess() {
                    messages.clear();
                    chatAdapter.clear();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ClearMessage(DeleteFriend message) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // When the input controller consumes the back press, the screen stays open.
        if (!inputController.interceptBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // On leaving, the conversation's last message is marked read; both callbacks ignore the
        // outcome.
        if (conversation != null) {
            //将会话的最后一条消息标记为已读
            TIMConversationExt conversationExt = new TIMConversationExt(conversation);
            conversationExt.setReadMessage(conversationExt.getLastMsg(), new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess() {

                }
            });
        }
        super.onDestroy();
        // The static id is cleared only when this instance set it last.
        if (chatIdOwner == this) {
            chatId = null;
            chatIdOwner = null;
        }
        // EventBus and the TIM manager hold this activity as a listener, so both are removed here
        // to stop callbacks after destruction.
        EventBus.getDefault().removeStickyEvent(this);
        EventBus.getDefault().unregister(this);
        TIMManager.getInstance().removeMessageListener(this);
        TIMManager.getInstance().removeMessageUpdateListener(this);
    }

    @Override
    public void onSuccess8(Object data) {
        if (groupUsers == null) {
            groupUsers = new ArrayList<>();
            groupUserNames = new HashMap<>();
        } else {
            groupUsers.clear();
            groupUserNames.clear();
        }
        groupUsers.addAll((List<? extends GroupUserEntity>) data);
        for (int i = 0; i < groupUsers.size(); i++) {
            groupUserNames.put(groupUsers.get(i).getUserToken(), groupUsers.get(i).getUserGname());
        }
    }

    /**
     * Returns null before the members load or for a token not in the group.
     */
    public String getGroupUserName(String userToken) {
        if (groupUserNames == null)
            return null;
        return groupUserNames.get(userToken);
    }

    @Override
    public void onFailure(String msg) {
        ToastUtil.showShortToast(msg);
    }


    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (int i = 0; i < msgs.size(); i++) {
            if (msgs.get(i).getConversation().getPeer().equals(chatId)) {
                messages.add(msgs.get(i));
                chatAdapter.add(msgs.get(i));
                chatList.scrollToPosition(chatAdapter.getCount() - 1);
            }
        }
        return false;
    }

    @Override
    public boolean onMessagesUpdate(List<TIMMessage> msgs) {
        LogUtils.log("TAG", msgs.size() + "");
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses jzvd video playback when the screen goes to the background.
        Jzvd.goOnPlayOnPause();
    }
}
