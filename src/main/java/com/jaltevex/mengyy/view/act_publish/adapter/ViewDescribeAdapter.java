/*
 * Keeps an ordered, editable list of description entries followed by one extra entry of order 1,
 * drawn as a footer. getItemViewType returns each entry's order, so order 0 gives a content row
 * and order 1 the footer. Content holders call moveUp, moveDown and confirmDelete, and they read
 * getIndex and getDescribeCount to pick their arrows, so each edit also refreshes the rows whose
 * arrows change. Taps reach the OnDescribeActionListener through onItemClicked.
 */
package com.jaltevex.mengyy.view.act_publish.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.ActDetailEntity;
import com.jaltevex.mengyy.widget.TipDialog;

import java.util.ArrayList;

public class ViewDescribeAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<ActDetailEntity.ImageBeanEntity> items;
    private OnDescribeActionListener itemClickListener;
    private float offset = 0;

    public ViewDescribeAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        // Starts with just the footer, so a fresh adapter shows one row.
        addFooter();
    }

    // 添加footer辅助用
    private void addFooter() {
        // order 1 则为footer
        ActDetailEntity.ImageBeanEntity item = new ActDetailEntity.ImageBeanEntity();
        item.setOrder(1);
        items.add(item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseItemHolder) holder, position);
    }

    // 初始化ViewHolder时调用
    @NonNull
    public BaseItemHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new ViewDescribeContentHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_describe_content, parent, false), this);
            case 1:
                return new ViewDescribeFooterHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_describe_footer, parent, false), this);
        }
        return null;
    }

    public void setOnItemClickListener(OnDescribeActionListener cb) {
        this.itemClickListener = cb;
    }

    /**
     * Example with flag false: [A, footer] plus [B, C] sets start to 1, gives [A, B, C, footer]
     * and calls notifyItemRangeInserted(1, 2).
     */
    public void updateItems(ArrayList<ActDetailEntity.ImageBeanEntity> rs, boolean flag) {
        int start = 0;
        if (flag) {
            this.items.clear();
        } else {
            start = this.items.size();
            if (start > 0 && this.items.get(start - 1).getOrder() == 1) {
                // 先移除旧footer，新行插入到它原来的位置
                this.items.remove(--start);
            }
        }
        this.items.addAll(rs);
        addFooter();
        if (flag) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, rs.size());
        }
    }

    public void addItem(ActDetailEntity.ImageBeanEntity item) {
        // Example: [A, footer] has size 2, so X lands at index 1, giving [A, X, footer], and row 0
        // is refreshed so A shows its down arrow.
        int size = items.size();
        if (size == 0) return;
        // 在footer上面添加一个item，本身，和前一个item都要修改
        items.add(size - 1, item);
        notifyItemInserted(size - 1);
        notifyItemChanged(size - 2);
    }

    public void updateItem(int idx, ActDetailEntity.ImageBeanEntity item) {
        // Copies into the existing entry, so holders that keep that object see the change.
        items.get(idx).setPic(item.getPic());
        items.get(idx).setDesc(item.getDesc());
        notifyItemChanged(idx);
    }

    // 每次需要绘制元素时调用
    public void bindHolder(@NonNull BaseItemHolder holder, int position) {
        holder.bindData(this.items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getOrder();
    }

    public void onItemClicked(ActDetailEntity.ImageBeanEntity item) {
        if (itemClickListener != null) {
            // Nothing happens without a listener; a null item means an add request.
            if (item != null) {
                itemClickListener.onItemClicked(item);
            } else {
                itemClickListener.onAddRequested();
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public Context getContext() {
        return context;
    }

    public ArrayList<ActDetailEntity.ImageBeanEntity> getItemsWithoutFooter() {
        // Removes the last entry from the live list and returns that same list, so the adapter
        // itself loses its footer.
        items.remove(items.size() - 1);
        return items;
    }

    public int getIndex(ActDetailEntity.ImageBeanEntity entity) {
        // Searches the live list with indexOf, so the result is -1 once the entry is gone.
        return this.items.indexOf(entity);
    }

    public void moveUp(ActDetailEntity.ImageBeanEntity item) {
        // The first row must not be passed, because idx - 1 would be -1. Example: [A, B, footer]
        // with B gives [B, A, footer], and notifyItemChanged(1) rebinds A so its arrows fit its
        // new place.
        int idx = getIndex(item);
        items.remove(item);
        notifyItemRemoved(idx);
        items.add(idx - 1, item);
        notifyItemInserted(idx - 1);
        notifyItemChanged(idx);
    }

    public void moveDown(ActDetailEntity.ImageBeanEntity item) {
        // The last description must not be passed, or it would land below the footer. Example: [A,
        // B, footer] with A gives [B, A, footer], and row 0 rebinds B.
        int idx = getIndex(item);
        items.remove(item);
        notifyItemRemoved(idx);
        items.add(idx + 1, item);
        notifyItemInserted(idx + 1);
        notifyItemChanged(idx);
    }

    public void confirmDelete(final ActDetailEntity.ImageBeanEntity item) {
        TipDialog dialog = new TipDialog(context, "确定删除该项描述？", "取消", "删除");
        dialog.setListener(new TipDialog.TipDialogListener() {
            @Override
            public void onConfirm() {
                // Example: deleting B from [A, B, footer] leaves [A, footer]; the range refresh
                // rebinds A, which then hides both arrows.
                int idx = getIndex(item);
                items.remove(item);
                notifyItemRemoved(idx);
                // 刷新除footer外的所有项
                notifyItemRangeChanged(0, items.size() - 1);
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    /**
     * The count includes the footer, which is why the holder tests it against 2.
     */
    public int getDescribeCount() {
        return items.size();
    }

    public float getOffset() {
        return offset;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    public interface OnDescribeActionListener {
        void onAddRequested();
        void onItemClicked(ActDetailEntity.ImageBeanEntity item);
    }

}
