package com.jaltevex.mengyy.view.user.adater;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.BabyInfoEntity;

import java.util.ArrayList;

/**
 * Shows baby entries followed by one footer entry. The footer is recognised only by its code being
 * "footer"; any entry with a null or other code is drawn as a baby row.
 */
public class BabyListAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<BabyInfoEntity> items;
    private ResultCallback<BabyInfoEntity> itemClickListener;

    public BabyListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void setOnItemClickListener(ResultCallback<BabyInfoEntity> listener) {
        itemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    @NonNull
    public BaseItemHolder createItemHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // View type 1 inflates a baby row. Any other value gets the footer layout.
        if (viewType == 1) {
            return new BabyListHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_baby_list, viewGroup, false), this);
        } else {
            return new BabyListFooterHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_baby_list_footer, viewGroup, false), this);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The null check comes first so that equals is never called on a null code. Null and
        // unknown codes both map to type 1.
        if (items.get(position).getCode() == null) {
            return 1;
        } else if (items.get(position).getCode().equals("footer")) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseItemHolder, int i) {
        bindItemHolder((BaseItemHolder) baseItemHolder, i);
    }

    /**
     * When clear is false, the inserted range starts at the old size, or at the old footer's
     * position when the list ends with one, which is replaced by a new footer. For example, 4 existing
     * items plus 2 new ones notifies positions 4 and 5; a list without a footer also counts the one added.
     */
    public void updateItems(ArrayList<BabyInfoEntity> in, boolean clear) {
        int start = items.size();
        int oldSize = start;
        if (clear) {
            items.clear();
        } else if (start > 0 && "footer".equals(items.get(start - 1).getCode())) {
            items.remove(--start);
        }
        items.addAll(in);
        // A footer is appended only when the list is non-empty after adding. So clearing with an
        // empty input leaves an empty list and no footer.
        if (items.size() != 0) {
            addFooter();
        }
        if (clear) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, items.size() - oldSize);
        }
    }

    /**
     * An entity with an empty name is added without a footer. A named one goes before an existing
     * footer, or is followed by a newly appended footer.
     */
    public void addBaby(BabyInfoEntity entity) {
        items.add(entity);
        if (TextUtils.isEmpty(entity.getName())) {
            notifyItemInserted(0);
        } else {
            int last = items.size() - 1;
            if (last > 0 && "footer".equals(items.get(last - 1).getCode())) {
                items.add(last - 1, items.remove(last));
                notifyItemInserted(last - 1);
            } else {
                addFooter();
                notifyItemRangeInserted(items.size() - 2, 2);
            }
        }
    }

    public void removeBaby(BabyInfoEntity entity) {
        // Removal is refused with a toast when fewer than two baby entries remain. The count leaves
        // out a trailing footer entry.
        int babies = items.size();
        if (babies > 0 && "footer".equals(items.get(babies - 1).getCode())) {
            babies--;
        }
        if (babies < 2) {
            ToastUtil.showShortToast("请至少保留一个宝贝信息");
            return;
        }
        int index = items.indexOf(entity);
        items.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * The footer is a blank entity marked only by its code, which getItemViewType keys on.
     */
    private void addFooter() {
        BabyInfoEntity footer = new BabyInfoEntity();
        footer.setCode("footer");
        items.add(footer);
    }

    public void dispatchItemClick(BabyInfoEntity entity) {
        if (itemClickListener != null) itemClickListener.onResult(entity);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindItemHolder(@NonNull BaseItemHolder baseItemHolder, int i) {
        BabyInfoEntity data = items.get(i);
        baseItemHolder.bindData(data);
    }
}
