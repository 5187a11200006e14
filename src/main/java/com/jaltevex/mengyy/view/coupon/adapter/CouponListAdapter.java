/*
 * Shows a list of CouponCouponEntity items in a RecyclerView, with one CouponListHolder per row
 * built from the coupon item layout. Each holder gets this adapter and reports taps through
 * onItemClicked, which passes the item to the optional listener. setCoupons either replaces the
 * list or appends to it, and sends the matching change notice.
 */
package com.jaltevex.mengyy.view.coupon.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.CouponCouponEntity;

import java.util.ArrayList;
import java.util.List;

public class CouponListAdapter
    extends RecyclerView.Adapter {
  private Context context;
  private ArrayList<CouponCouponEntity> coupons;
  private ResultCallback<CouponCouponEntity> itemClickListener;

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // The cast is valid because createItemHolder only returns CouponListHolder instances.
    bindItemHolder((BaseItemHolder) holder, position);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return createItemHolder(parent, viewType);
  }

  public CouponListAdapter(Context context) {
    this.context = context;
    coupons = new ArrayList<>();
  }

  public void setOnItemClickListener(ResultCallback<CouponCouponEntity> listener) {
    itemClickListener = listener;
  }

  @NonNull
  public BaseItemHolder createItemHolder(@NonNull ViewGroup parent,
      int viewType) {
    return new CouponListHolder(LayoutInflater.from(context)
        .inflate(R.layout.myy_item_coupon_coupon,
            parent,
            false), this);
  }

  /**
   * oldSize is read before any clearing, so appending to 5 items with 3 new ones calls
   * notifyItemRangeInserted(5, 3); with clear set, the whole list is redrawn instead.
   */
  public void setCoupons(List<CouponCouponEntity> dataSet, boolean clear) {
    int oldSize = coupons.size();
    if (clear) {
      coupons.clear();
    }
    coupons.addAll(dataSet);
    if (clear) {
      notifyDataSetChanged();
    } else {
      notifyItemRangeInserted(oldSize, dataSet.size());
    }
  }

  public void bindItemHolder(@NonNull BaseItemHolder holder, int position) {
    holder.bindData(coupons.get(position));
  }

  @Override
  public int getItemCount() {
    return coupons.size();
  }

  public void onItemClicked(CouponCouponEntity item) {
    // Taps are ignored until a listener has been set.
    if (itemClickListener != null) {
      itemClickListener.onResult(item);
    }
  }
}
