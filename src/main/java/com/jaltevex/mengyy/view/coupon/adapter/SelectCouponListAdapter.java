/*
 * Works like CouponListAdapter, but for choosing a single coupon, with rows drawn by
 * SelectCouponListHolder. A selected coupon is marked by a non-null code on the entity itself, and
 * selectedPosition holds its index. A tap first calls the listener, then clears the code on every
 * other item and toggles the tapped one, and only the rows that changed are refreshed.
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

public class SelectCouponListAdapter
    extends RecyclerView.Adapter {
  private Context context;
  private ArrayList<CouponCouponEntity> coupons;
  private ResultCallback<CouponCouponEntity> itemClickListener;
  /**
   * -1 means no coupon is selected.
   */
  private int selectedPosition = -1;

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    bindItemHolder((BaseItemHolder) holder, position);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return createItemHolder(parent, viewType);
  }

  public SelectCouponListAdapter(Context context) {
    this.context = context;
    coupons = new ArrayList<>();
  }

  public void setOnItemClickListener(ResultCallback<CouponCouponEntity> listener) {
    itemClickListener = listener;
  }

  @NonNull
  public BaseItemHolder createItemHolder(@NonNull ViewGroup parent,
      int viewType) {
    return new SelectCouponListHolder(LayoutInflater.from(context)
        .inflate(R.layout.myy_item_coupon_select_coupon,
            parent,
            false), this);
  }

  public void setCoupons(List<CouponCouponEntity> dataSet, boolean clear) {
    int oldSize = coupons.size();
    if (clear) {
      coupons.clear();
    }
    coupons.addAll(dataSet);
    if (clear) {
      notifyDataSetChanged();
    } else {
      // Only the new range is announced; existing rows and the selection stay as they are.
      notifyItemRangeInserted(oldSize, dataSet.size());
    }
  }

  public void bindItemHolder(@NonNull BaseItemHolder holder, int position) {
    holder.bindData(coupons.get(position));
  }

  public int getSelectedPosition() {
    return selectedPosition;
  }

  @Override
  public int getItemCount() {
    return coupons.size();
  }

  /**
   * The listener runs before the selection changes, so getSelectedPosition still returns the
   * previous value inside it.
   */
  public void onItemClicked(CouponCouponEntity item) {
    if (itemClickListener != null) {
      itemClickListener.onResult(item);
    }
    // a non-null code marks the selected coupon
    int index = coupons.indexOf(item);
    // Only rows that had a code are cleared and refreshed, which keeps the redraws to the
    // previously selected row.
    for (int i = 0; i < coupons.size(); i++) {
      if (i != index) {
        if (coupons.get(i).getCode() != null) {
          coupons.get(i).setCode(null);
          notifyItemChanged(i);
        }
      }
    }
    // A tap toggles the selection. If row 2 is selected and row 4 is tapped, row 2 is cleared and
    // selectedPosition becomes 4; tapping row 4 again sets it to -1.
    if (item.getCode() == null) {
      selectedPosition = index;
      coupons.get(index).setCode("select");
    } else {
      selectedPosition = -1;
      coupons.get(index).setCode(null);
    }
    notifyItemChanged(index);
  }
}
