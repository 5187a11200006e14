package com.jaltevex.mengyy.widget.expandablerecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jaltevex.mengyy.widget.expandablerecyclerview.holder.BaseViewHolder;
import com.jaltevex.mengyy.widget.expandablerecyclerview.model.ExpandableParent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Two-level list: one row per group (ExpandableParent) followed, while the group is expanded, by
 * one row per child. Groups start collapsed; a tap on a group row expands or collapses it.
 * Subclasses give the row views (createParentView / inflateParentView and the child forms), the
 * holder (createViewHolder) and fill the rows (bindParentHolder / onBindParentViewHolder and the
 * child forms; each pair are two names of one step).
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_PARENT = 1;
    private static final int TYPE_CHILD = 2;

    private Context context;
    private List<ExpandableParent> parents;
    private Set<ExpandableParent> expanded = new HashSet<>();

    @SuppressWarnings("unchecked")
    public BaseRecyclerViewAdapter(Context context, List parents) {
        this.context = context;
        this.parents = parents == null ? new ArrayList<ExpandableParent>() : (List<ExpandableParent>) parents;
    }

    public List<ExpandableParent> getParents() {
        return parents;
    }

    public List<ExpandableParent> getParentList() {
        return parents;
    }

    public List<ExpandableParent> getDataList() {
        return parents;
    }

    public void setParents(List<ExpandableParent> parents) {
        this.parents = parents;
        expanded.clear();
        notifyDataSetChanged();
    }

    public abstract BaseViewHolder createViewHolder(Context context, View itemView, int viewType);

    public View createParentView(ViewGroup parent) {
        return inflateParentView(parent);
    }

    public View inflateParentView(ViewGroup parent) {
        return null;
    }

    public View createChildView(ViewGroup parent) {
        return inflateChildView(parent);
    }

    public View inflateChildView(ViewGroup parent) {
        return null;
    }

    public void onBindParentViewHolder(BaseViewHolder holder, int parentPos, int position, Object parent) {
        bindParentHolder(holder, parentPos, position, parent);
    }

    public void bindParentHolder(BaseViewHolder holder, int parentPos, int position, Object parent) {
    }

    public void onBindChildViewHolder(BaseViewHolder holder, int parentPos, int childPos, int position, Object child) {
        bindChildHolder(holder, parentPos, childPos, position, child);
    }

    public void bindChildHolder(BaseViewHolder holder, int parentPos, int childPos, int position, Object child) {
    }

    /** Rows a group takes: itself, plus its children while expanded. */
    private int rowCount(ExpandableParent parent) {
        return 1 + (expanded.contains(parent) ? parent.getChildList().size() : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (ExpandableParent parent : parents) {
            count += rowCount(parent);
        }
        return count;
    }

    /** {group index, child index or -1 for the group row itself} of a list position. */
    private int[] locate(int position) {
        int start = 0;
        for (int i = 0; i < parents.size(); i++) {
            int rows = rowCount(parents.get(i));
            if (position < start + rows) {
                return new int[]{i, position - start - 1};
            }
            start += rows;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == TYPE_PARENT ? createParentView(parent) : createChildView(parent);
        return createViewHolder(context, view, viewType);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        int[] at = locate(position);
        final ExpandableParent parent = parents.get(at[0]);
        if (at[1] < 0) {
            onBindParentViewHolder(holder, at[0], position, parent.getData());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(holder.getAdapterPosition(), parent);
                }
            });
        } else {
            onBindChildViewHolder(holder, at[0], at[1], position, parent.getChildList().get(at[1]));
        }
    }

    private void toggle(int position, ExpandableParent parent) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int children = parent.getChildList().size();
        if (expanded.remove(parent)) {
            notifyItemRangeRemoved(position + 1, children);
        } else {
            expanded.add(parent);
            notifyItemRangeInserted(position + 1, children);
        }
        notifyItemChanged(position);
    }
}
