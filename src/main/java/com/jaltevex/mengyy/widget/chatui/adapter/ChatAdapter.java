/*
 * RecyclerView adapter over a list of instant-messaging messages. Each position gets view type 2
 * when the current user sent the message and 1 otherwise. OnCreateViewHolder turns that type into
 * a send-side or receive-side holder and hands each one the item listener and the shared Handler.
 */
package com.jaltevex.mengyy.widget.chatui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaltevex.mengyy.widget.chatui.adapter.holder.ChatAcceptViewHolder;
import com.jaltevex.mengyy.widget.chatui.adapter.holder.ChatSendViewHolder;
import com.jaltevex.mengyy.widget.easyrecyclerview.adapter.BaseViewHolder;
import com.jaltevex.mengyy.widget.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.tencent.imsdk.TIMMessage;

public class ChatAdapter extends RecyclerArrayAdapter<TIMMessage> {

    private ChatItemListener itemListener;

    /**
     * One Handler, created when the adapter is constructed and passed to every holder, so all rows
     * share it.
     */
    public Handler handler = new Handler();

    public ChatAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder<TIMMessage> baseViewHolder = null;
        // getViewType only produces types 1 and 2; any other type leaves the holder null.
        switch (viewType) {
            case 1:
                baseViewHolder = new ChatAcceptViewHolder(parent, itemListener, handler);
                break;
            case 2:
                baseViewHolder = new ChatSendViewHolder(parent, itemListener, handler);
                break;
        }
        return baseViewHolder;
    }

    @Override
    public int getViewType(int position) {
        TIMMessage message = getAllData().get(position);
        // 2: sent by self, 1: received
        return message.isSelf() ? 2 : 1;
    }

    public TIMMessage getMessage(int position) {
        return getAllData().get(position);
    }

    /**
     * Holders copy the listener when they are created, so set it before the first rows are built;
     * rows made earlier keep the old value.
     */
    public void setItemListener(ChatItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface ChatItemListener{
        void onImageClick(View view, int pos, String path);

        void onVoiceClick(ImageView imageView, int pos, String path);

        void onHeaderClick(int position);
    }

}
