package com.jaltevex.mengyy.view.message.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.BaseEntity;
import com.jaltevex.mengyy.module.bean.UnreadMessage;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMManagerExt;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/*************************************
 * 会话列表适配
 */
public class ConversationItemAdapter extends RecyclerView.Adapter {
    /**
     * The list always keeps a header entity at index 0 whose code is null. Every real conversation
     * comes after it and has code "user", so loops over conversations start at 1.
     */
    private Context context;
    private ArrayList<BaseEntity<TIMConversation>> conversations;
    private int systemUnread,groupUnread;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((BaseItemHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * View type 0 builds a conversation row and any other type builds the header. This must stay
     * in step with getItemViewType, which returns 1 only for the header.
     */
    @NonNull
    public BaseItemHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType==0) {
            return new ConversationItemHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_msg_conversation, parent, false), this);
        }else{
            return new ConversationHeaderItemHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_msg_conversation_header, parent, false), this);
        }
    }

    /**
     * The header is created here, so the list is never empty and row 0 always exists before any
     * load.
     */
    public ConversationItemAdapter(Context context) {
        this.context = context;
        this.conversations = new ArrayList<>();

        BaseEntity<TIMConversation> header=new BaseEntity<>();
        header.setTimestamp(System.currentTimeMillis());
        conversations.add(header);
    }

    /**
     * The header entity is restamped with the current time and row 0 is rebound, so the header
     * redraws after unread counts change.
     */
    public void refreshHeader(){
        if(conversations.size()>0){
            conversations.get(0).setTimestamp(System.currentTimeMillis());
            notifyItemChanged(0);
        }
    }

    public void removeConversation(BaseEntity<TIMConversation> currentEntity) {
        int index=conversations.indexOf(currentEntity);
        this.conversations.remove(index);
        notifyItemRemoved(index);
        notifyUnreadCount();
    }

    /**
     * On refresh the list is cleared and a new header is put back at index 0. Otherwise rows are
     * appended after the current end. For example, with a header and 5 rows (size 6), appending 3
     * calls notifyItemRangeInserted(6, 3).
     */
    public void loadConversations(ArrayList<TIMConversation> result, boolean refresh) {
        int last=conversations.size();
        if(refresh){
            conversations.clear();
            BaseEntity<TIMConversation> header=new BaseEntity<>();
            header.setTimestamp(System.currentTimeMillis());
            conversations.add(header);
        }
        ArrayList<BaseEntity<TIMConversation>> temps=new ArrayList<>();
        for(int i=0;i<result.size();i++) {
            BaseEntity<TIMConversation> entity=new BaseEntity<>();
            entity.setCode("user");
            entity.setData(result.get(i));
            temps.add(entity);
        }
        conversations.addAll(temps);

        if(refresh){
            notifyDataSetChanged();
        }else{
            notifyItemRangeInserted(last, result.size());
        }
        notifyUnreadCount();
    }


    public void bindItemHolder(@NonNull BaseItemHolder baseItemHolder, int position) {
        baseItemHolder.bindData(conversations.get(position));
    }

    /**
     * An entity with no code is treated as the header.
     */
    @Override
    public int getItemViewType(int position) {
        if(conversations.get(position).getCode()!=null){
            return 0;
        }else{
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }

    /**
     * 更新会话列表
     */
    public void updateConversation(TIMConversation conversation) {
        // A conversation with no peer is ignored, because peers are what rows are matched on.
        if(conversation==null || TextUtils.isEmpty(conversation.getPeer()))
            return;

        // A known peer gets its data replaced and moves to position 1, just below the header. For
        // example, a match at index 4 is removed and reinserted at 1, and the old rows 1 to 3
        // shift to 2 to 4. An unknown peer is inserted as a new row at 1.
        for(int i=1;i<conversations.size();i++){
            if(conversations.get(i).getData().getPeer().equals(conversation.getPeer())){
                conversations.get(i).setData(conversation);
                if(i!=1) {
                    BaseEntity<TIMConversation> temp = conversations.remove(i);
                    conversations.add(1, temp);
                    notifyItemMoved(i,1);
                }else{
                    notifyItemChanged(i);
                }
                notifyUnreadCount();
                return;
            }
        }

        BaseEntity<TIMConversation> entity=new BaseEntity<>();
        entity.setCode("user");
        entity.setData(conversation);
        conversations.add(1,entity);
        notifyItemInserted(1);
        notifyUnreadCount();
    }

    /**
     * 删除会话
     */
    public void deleteConversation(String id){
        // Only the first row whose peer equals id is deleted. The conversation and its local
        // messages are removed from the SDK as well as from the list. If nothing matches, nothing
        // happens.
        for(int i=1;i<conversations.size();i++){
            if(conversations.get(i).getData().getPeer().equals(id)){
                TIMManagerExt.getInstance().deleteConversationAndLocalMsgs(conversations.get(i).getData().getType(), id);
                conversations.remove(i);
                notifyItemRemoved(i);
                notifyUnreadCount();
                return;
            }
        }
    }


    /**
     * The total is the stored system and group counts plus every conversation's SDK unread count,
     * with the header skipped. For example, system 2, group 1 and rows with 3 and 0 unread give 6.
     * The total is passed on in an UnreadMessage and also returned.
     */
    public int notifyUnreadCount() {
        int count=systemUnread+groupUnread;
        int temp;

        for(int i=1;i<conversations.size();i++){
            TIMConversationExt ext=new TIMConversationExt(conversations.get(i).getData());
            temp=(int) ext.getUnreadMessageNum();
            count+=temp;
        }
        EventBus.getDefault().post(new UnreadMessage(1, count));
        return count;
    }

    /**
     * 设置未读数
     */
    public void setUnreadCounts(int system, int group){
        systemUnread=system;
        groupUnread=group;

        notifyUnreadCount();

        refreshHeader();
    }

    /**
     * 修改当前会话为已读
     */
    void markAsRead(BaseEntity<TIMConversation> current) {
        int index=conversations.indexOf(current);
        if(index!=-1) {
            TIMConversationExt ext = new TIMConversationExt(conversations.get(index).getData());
            ext.setReadMessage(ext.getLastMsg(), new TIMCallBack() {
                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onSuccess() {
                    notifyItemChanged(index);
                    notifyUnreadCount();
                }
            });
        }
        notifyItemChanged(0);
    }


    public int getSystemUnread() {
        return systemUnread;
    }

    public int getGroupUnread() {
        return groupUnread;
    }
}
