package com.jaltevex.mengyy.view.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseFragment;
import com.jaltevex.mengyy.di.ConversationComponentImpl;
import com.jaltevex.mengyy.di.ConversationModule;
import com.jaltevex.mengyy.module.ActivityModel;
import com.jaltevex.mengyy.module.bean.DeleteFriend;
import com.jaltevex.mengyy.module.bean.NewTIMMessage;
import com.jaltevex.mengyy.module.bean.RedPointEntity;
import com.jaltevex.mengyy.presenter.ConversationPresenter;
import com.jaltevex.mengyy.util.NotificationHelper;
import com.jaltevex.mengyy.view.message.adapter.ConversationItemAdapter;
import com.jaltevex.mengyy.view.pay.PayApi;
import com.jaltevex.mengyy.widget.SwipeItemLayout;
import com.jaltevex.mengyy.widget.easyrecyclerview.decoration.DividerDecoration;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Conversation list fed by presenter loads, IM SDK new-message callbacks and EventBus events.
 */
public class ConversationFragment extends BaseFragment<ConversationPresenter>
        implements ConversationContract.ConversationView, TIMMessageListener {
    @BindView(R.id.myy_message_recyclerview)
    RecyclerView mRecyclerView;
    private ConversationItemAdapter adapter;

    @Override
    public void initViews() {
        ConversationComponentImpl.builder().setModule(new ConversationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Depends on initData having run first, because adapter is null before that.
        adapter.refreshHeader();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy. Both listeners must be removed there or callbacks
        // reach a destroyed fragment.
        EventBus.getDefault().register(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.background_color), 1));
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        adapter = new ConversationItemAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        TIMManager.getInstance().addMessageListener(this);
    }

    public void refreshData() {
        presenter.loadConversations();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.myy_fragment_conversation;
    }

    @Override
    public void showConversations(List<TIMConversation> conversations) {
        // Conversations with an empty peer are never displayed.
        ArrayList<TIMConversation> list = new ArrayList<>();
        for (int i = 0; i < conversations.size(); i++) {
            if (!TextUtils.isEmpty(conversations.get(i).getPeer()))
                list.add(conversations.get(i));
        }
        adapter.loadConversations(list, true);
    }

    @Override
    public void showError(String message) {

    }

    @Override //消息监听器回调
    public boolean onNewMessages(List<TIMMessage> list) {
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getConversation().getPeer())) {
                NotificationHelper.getInstance().onNewMessage(list.get(i));
                adapter.updateConversation(list.get(i).getConversation());
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageSend(NewTIMMessage timMessage) {
        // A conversation carried by the event is used without the peer check. Only the message's
        // own conversation is filtered.
        if (timMessage.getConversation() != null) {
            adapter.updateConversation(timMessage.getConversation());
        } else if (!TextUtils.isEmpty(timMessage.getMessage().getConversation().getPeer())) {
            adapter.updateConversation(timMessage.getMessage().getConversation());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationDelete(DeleteFriend member) {
        adapter.deleteConversation(member.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedPointUpdateEvent(RedPointEntity ppoint) {
        // Any red-point event triggers a full reload; the event's contents are not used.
        loadRedPoints();
    }

    private void loadRedPoints() {
        ActivityModel activityModel = new ActivityModel();
        activityModel.requestRedPoints(new PayApi.PayResultCallback() {
            @Override
            public void onSuccess(Object o) {
                List<RedPointEntity> points = (List<RedPointEntity>)o;
                // Both counts stay 0 when their key is absent.
                int msg=0;
                int troop=0;
                for (int i = 0; i < points.size(); i++) {
                    // Key "1" feeds msg and "6" feeds troop. Other keys are ignored, and a
                    // repeated key keeps its last value.
                    if ("1".equals(points.get(i).getKey())) {
                        msg=points.get(i).getNum();
                    }else if ("6".equals(points.get(i).getKey())) {
                        troop=points.get(i).getNum();
                    }
                }
                adapter.setUnreadCounts(msg,troop);

            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        TIMManager.getInstance().removeMessageListener(this);
    }
}
