/*
 * Feeds a RecyclerView from a list of ticket beans that it owns. onCreateViewHolder and
 * onBindViewHolder hand off to createHolder and bindHolder, which inflate a TicketListHolder and
 * give it the bean at the row's position. updateData either replaces the list or appends to it,
 * and sends the matching change notification so the list stays in step with the rows shown.
 */
package com.jaltevex.mengyy.view.ticket.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.TicketTypeEntity;

import java.util.ArrayList;

public class TicketListAdapter extends RecyclerView.Adapter {

  private Context context;
  private ArrayList<TicketTypeEntity.TicketBean> items;

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // The cast holds because createHolder only ever returns BaseItemHolder instances.
    bindHolder((BaseItemHolder) holder, position);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  public TicketListAdapter(Context context) {
    super();
    this.context = context;
    items = new ArrayList<>();
  }

  public @NonNull BaseItemHolder createHolder(@NonNull ViewGroup parent, int viewType) {
    return new TicketListHolder(
        LayoutInflater.from(context).inflate(R.layout.myy_item_ticket_list, parent, false),
        this);
  }

  public void updateData(ArrayList<TicketTypeEntity.TicketBean> list, boolean isOnRefresh) {
    // The size is read before any clearing so that an append can report where the new rows start;
    // with 3 items and 2 new ones this gives an insert of 2 at position 3. A refresh ignores this
    // value.
    int positionStart = items.size();
    if (isOnRefresh) {
      items.clear();
    }
    items.addAll(list);
    if (isOnRefresh) {
      notifyDataSetChanged();
    } else {
      notifyItemRangeInserted(positionStart, list.size());
    }
  }

  public void bindHolder(@NonNull BaseItemHolder holder, int position) {
    // position comes from the RecyclerView and must be below getItemCount, so it always indexes
    // the current list.
    Object item = items.get(position);
    holder.bindData(item);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }
}
