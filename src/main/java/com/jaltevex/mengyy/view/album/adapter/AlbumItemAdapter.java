/*
 * Feeds album entries to a RecyclerView and picks a placeholder holder or a full album holder for
 * each row. setItems either replaces the list, putting a new entry with code "1" at index 0, or
 * appends to the end. getItemViewType gives type 1 to any entry with a non-null code, and
 * createItemHolder turns type 1 into the placeholder. A tap on an item's menu comes back through
 * onItemClick to the listener set by setOnItemClickListener.
 */
package com.jaltevex.mengyy.view.album.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.AlbumEntity;

import java.util.ArrayList;

public class AlbumItemAdapter extends RecyclerView.Adapter {

    private ResultCallback<AlbumEntity> itemClickListener;
    private ArrayList<AlbumEntity> items;
    private Context context;

    public AlbumItemAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setOnItemClickListener(ResultCallback<AlbumEntity> listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @NonNull
    public BaseItemHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // view type 1 is the leading placeholder item
        if (viewType == 1)
            return new AlbumEmptyHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_album_empty, parent, false), this);

        return new AlbumItemHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_album, parent, false), this);
    }

    public void setItems(ArrayList<AlbumEntity> items, boolean cleanOld) {
        // Taken before any clearing so an append reports inserts from the old end; for example, 5
        // rows plus 3 new ones gives notifyItemRangeInserted(5, 3).
        int indexStart = this.items.size();
        if (cleanOld) {
            this.items.clear();
            // The placeholder is added only on a replace, so it sits at position 0 and later
            // appends go after it.
            AlbumEntity entity = new AlbumEntity();
            entity.setCode("1");
            this.items.add(entity);
        }
        this.items.addAll(items);
        if (cleanOld) notifyDataSetChanged();
        else notifyItemRangeInserted(indexStart, items.size());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseItemHolder) holder, position);
    }

    public void bindViewHolder(@NonNull BaseItemHolder holder, int position) {
        // Positions count the placeholder, so the adapter position and the list index are the
        // same.
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // Entries with a null code get the default type 0 and an AlbumItemHolder; any non-null
        // code, not just "1", gets the placeholder type.
        if (items.get(position).getCode() == null) return super.getItemViewType(position);
        return 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void onItemClick(AlbumEntity item) {
        if (itemClickListener != null) itemClickListener.onResult(item);
    }

    public void removeItem(AlbumEntity item) {
        // The item must be in the list: if it is absent, indexOf gives -1 and remove throws
        // IndexOutOfBoundsException.
        int index = items.indexOf(item);
        items.remove(index);
        notifyItemRemoved(index);
    }
}
