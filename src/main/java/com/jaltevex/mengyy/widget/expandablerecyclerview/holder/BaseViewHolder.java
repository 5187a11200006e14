package com.jaltevex.mengyy.widget.expandablerecyclerview.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder for the group rows and child rows of a BaseRecyclerViewAdapter. The root view ids of the
 * two row layouts (getParentId, getChildId) tell which kind a holder shows.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(Context context, View itemView, int viewType) {
        super(itemView);
    }

    /** Root id of the group row layout. */
    public abstract int getParentId();

    /** Root id of the child row layout. */
    public abstract int getChildId();
}
