/*
 * Lists the refundable ticket items of an order and works out the refund amount as the user
 * changes quantities. Each row's holder calls back into this adapter: row clicks go to
 * onItemClicked, and quantity changes go to updatePriceText. updatePriceText reports the new
 * amount to the money listener and stores a breakdown string on the item. The list is filled
 * through updateItems, and getItems returns that same list, so its buy counts include the user's
 * edits.
 */
package com.jaltevex.mengyy.view.act_order.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.OrderRefundEntity;

import java.util.ArrayList;

public class RefundListAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<OrderRefundEntity.ItemsBean> items;
    private ResultCallback<OrderRefundEntity.ItemsBean> itemClickListener;
    private OnMoneyChangeListener moneyChangeListener;

    public void setOnItemClickListener(ResultCallback<OrderRefundEntity.ItemsBean> listener){
        this.itemClickListener = listener;
    }

    public void setOnMoneyChangeListener(OnMoneyChangeListener listener){
        this.moneyChangeListener = listener;
    }

    public RefundListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @NonNull
    public BaseItemHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new RefundListHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_refund_list, parent, false), this);
    }

    public ArrayList<OrderRefundEntity.ItemsBean> getItems(){
        return items;
    }

    /**
     * With clip the list is replaced and fully redrawn. Otherwise the new rows are appended and
     * only their range is announced, starting at the old size; for example, 10 existing rows plus
     * 5 new ones insert positions 10 to 14.
     */
    public void updateItems(ArrayList<OrderRefundEntity.ItemsBean> list, boolean clip){
        int position = items.size();
        if (clip) items.clear();
        items.addAll(list);
        if (clip) notifyDataSetChanged();
        else notifyItemRangeInserted(position, list.size());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseItemHolder itemHolder = (BaseItemHolder) holder;
        bindViewHolder(itemHolder, position);
    }

    public void bindViewHolder(@NonNull BaseItemHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void onItemClicked(OrderRefundEntity.ItemsBean entity){
        if (itemClickListener != null){
            itemClickListener.onResult(entity);
        }
    }

    /*
    更新订单金额
     */
    public void updatePriceText(OrderRefundEntity.ItemsBean item){
        // With no money listener nothing is computed, and the item's breakdown string is left
        // unchanged.
        if (moneyChangeListener == null) return;
        StringBuilder sb = new StringBuilder();
        // The starting amount is count times unit amount. For example, 2 tickets at 50 give 100,
        // and the text starts as "¥100.0".
        float price = item.getBuyNum() * item.getAmount();
        sb.append("¥").append(price);

        OrderRefundEntity.ItemsBean.RefundRuleBean rules = item.getRefundRule();
        // Fully refundable: the full amount is reported and the text shows only that amount. An item
        // that carries only the short rule form has no fees to take off, so it counts the same.
        if (rules == null || rules.getIsRefund() == 1){ //可全额退款
            moneyChangeListener.onMoneyChanged(price);

        }else {
            if (rules.getIsPartialRefund() == 1){ //可部分退款
                //计算退款费用
                switch (rules.getChargeType()){
                    case 22301:
                        //按票收费
                        price = (float) (price - (item.getBuyNum() * rules.getCharge()));
                        sb.append("-").append(rules.getCharge()).append("x").append(item.getBuyNum());
                        break;
                    case 22302:
                        //按笔收费
                        price = (float) (price - rules.getCharge());
                        sb.append("-").append(rules.getCharge());
                        break;
                    case 22303:
                        //按加收百分比
                        price = (float) (price - rules.getCharge() * price);
                        sb.append("-").append(price).append("x").append(rules.getCharge());
                        break;
                }

                switch (rules.getTcchargeType()){
                    case 22301:
                        //按票收费
                        price = (float) (price - (item.getBuyNum() * rules.getTccharge()));
                        sb.append("-").append(rules.getTccharge()).append("x").append(item.getBuyNum());
                        break;
                    case 22302:
                        //按笔收费
                        price = (float) (price - rules.getTccharge());
                        sb.append("-").append(rules.getTccharge());
                        break;
                    case 22303:
                        //按加收百分比
                        price = (float) (price - rules.getTccharge() * price);
                        sb.append("-").append(price).append("x").append(rules.getTccharge());
                        break;
                }

                moneyChangeListener.onMoneyChanged(price);
            }else {
                // Neither a full nor a partial refund is allowed, so the amount reported is 0
                // while the text still shows the plain total.
                moneyChangeListener.onMoneyChanged(0);
            }
        }

        // The breakdown is only stored on the item; no row is redrawn here.
        item.setCountStr(sb.toString());
    }

    public interface OnMoneyChangeListener{
        void onMoneyChanged(float result);
    }
}
