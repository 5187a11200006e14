/*
 * Drives an expandable list in which each parent row is a ticket type and each child row is one
 * ticket with plus and minus buttons. The base adapter asks for views and holders, and the bind
 * hooks cast parent data to BusinessTicketEntity and child data to TicketBean. A button click
 * changes that bean's buyNum and reports each unit to the ticket listener. It then redraws every
 * row so parent totals refresh, and sums price times count over all groups for the money listener.
 */
package com.jaltevex.mengyy.view.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.module.bean.BusinessTicketEntity;
import com.jaltevex.mengyy.widget.expandablerecyclerview.model.ExpandableParent;
import com.jaltevex.mengyy.widget.expandablerecyclerview.adapter.BaseRecyclerViewAdapter;
import com.jaltevex.mengyy.widget.expandablerecyclerview.listener.ExpandableCallbacks;
import com.jaltevex.mengyy.widget.expandablerecyclerview.holder.BaseViewHolder;

import java.util.List;

public class BusinessTicketAdapter extends BaseRecyclerViewAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Both listeners are optional; each call site checks for null and skips the callback when one
     * is unset.
     */
    private ExpandableCallbacks.TicketChangeListener ticketChangedListener;
    private ExpandableCallbacks.MoneyChangeListener moneyChangeListener;

    public BusinessTicketAdapter(Context context, List datas) {
        super(context, datas);
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public View inflateParentView(ViewGroup parent) {
        return inflater.inflate(R.layout.myy_item_business_ticket_title, parent, false);
    }

    @Override
    public View inflateChildView(ViewGroup parent) {
        return inflater.inflate(R.layout.myy_item_business_ticket_content, parent, false);
    }

    /**
     * One holder class serves both row kinds; it tells them apart by the inflated root view's id.
     */
    @Override
    public BaseViewHolder createViewHolder(Context context, View view, int viewType) {
        return createTicketHolder(context, view, viewType);
    }

    public BusinessTicketHolder createTicketHolder(Context context, View view, int viewType) {
        return new BusinessTicketHolder(context, view, viewType);
    }

    @Override
    public void onBindParentViewHolder(BaseViewHolder holder, final int groupP, final int flatP, Object data) {
        bindParentHolder((BusinessTicketHolder)holder,groupP,flatP,(BusinessTicketEntity)data);
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupP, final int childP, final int flatP, Object data) {
        bindChildHolder((BusinessTicketHolder)holder,groupP,childP,flatP, (BusinessTicketEntity.TicketBean) data);
    }

    /**
     * The badge shows the units chosen across all of the type's tickets: items with buyNum 2, 0
     * and 3 read "x5". A zero total hides it with INVISIBLE, which keeps its space in the layout.
     * The state icon is turned 180 degrees while isHasSelect is true.
     */
    public void bindParentHolder(final BusinessTicketHolder holder, final int groupP, final int flatP, BusinessTicketEntity data) {
        holder.typeIcon.setImageResource(ApiConfig.getTicketIcon(Integer.valueOf(data.getTypeId())));
        holder.parentTitle.setText(data.getTypeName());
        // 计算选中该类型的优惠券总数
        List<BusinessTicketEntity.TicketBean> items = data.getItems();
        int num = 0;
        for (int i = 0; i < items.size(); i++) {
            num += items.get(i).getBuyNum();
        }
        holder.parentNumber.setText("x" + num);
        if (num == 0) {
            holder.parentNumber.setVisibility(View.INVISIBLE);
        } else {
            holder.parentNumber.setVisibility(View.VISIBLE);
        }
        if (data.isHasSelect())
            holder.stateIcon.setRotation(180);
        else
            holder.stateIcon.setRotation(0);
    }


    /**
     * Listeners are installed anew on every bind, so a recycled holder always acts on the bean it
     * now shows. Minus is live only above zero and plus only below maxSaleNum, so with maxSaleNum
     * 0 plus stays disabled.
     */
    public void bindChildHolder(final BusinessTicketHolder holder, final int groupP, final int childP, final int flatP, final BusinessTicketEntity.TicketBean data) {
        holder.childNumber.setText(data.getBuyNum() + "");
        if (data.getBuyNum() > 0) {
            holder.reduceButton.setImageResource(R.mipmap.myy_number_yellow_reduce);
            holder.reduceButton.setEnabled(true);
        } else {
            holder.reduceButton.setImageResource(R.mipmap.myy_number_gray_reduce);
            holder.reduceButton.setEnabled(false);
        }
        if (data.getMaxSaleNum() > data.getBuyNum()) {
            holder.addButton.setImageResource(R.mipmap.myy_number_yellow_plus);
            holder.addButton.setEnabled(true);
        } else {
            holder.addButton.setImageResource(R.mipmap.myy_number_gray_plus);
            holder.addButton.setEnabled(false);
        }
        holder.addButton.setOnClickListener((v)-> {
            if (data.getBuyNum() <= 0) {
                holder.reduceButton.setImageResource(R.mipmap.myy_number_gray_reduce);
                holder.reduceButton.setEnabled(false);
            } else {
                holder.reduceButton.setImageResource(R.mipmap.myy_number_yellow_reduce);
                holder.reduceButton.setEnabled(true);
            }
            // From zero with a minimum above one, the count jumps to the minimum and the listener
            // hears one add per unit: minSaleNum 3 gives buyNum 3 and three onTicketAdded calls.
            // Otherwise the count rises by one with one call.
            if (data.getBuyNum() == 0 && data.getMinSaleNum() > 1) { // 首次添加时直接设为最低起订数量
                data.setBuyNum(data.getMinSaleNum());
                if (ticketChangedListener != null) {
                    for (int i = 0; i <data.getMinSaleNum(); i++) {
                        ticketChangedListener.onTicketAdded(data);
                    }
                }
            } else {
                data.setBuyNum(data.getBuyNum() + 1);
                if (ticketChangedListener != null) {
                    ticketChangedListener.onTicketAdded(data);
                }
            }
            //判断当前优惠券是否可以继续添加
            if (data.getBuyNum() >= data.getMaxSaleNum()) {
                holder.addButton.setImageResource(R.mipmap.myy_number_gray_plus);
                holder.addButton.setEnabled(false);
            } else {
                holder.addButton.setImageResource(R.mipmap.myy_number_yellow_plus);
                holder.addButton.setEnabled(true);
            }
            // The count text is set at once; the full-range refresh that follows rebinds the rows,
            // which is what updates the parent's summed badge.
            holder.childNumber.setText(data.getBuyNum() + "");
            //刷新全部item block个数优惠券和动画
            notifyItemRangeChanged(0, getItemCount());
            // 重新计算总钱数
            updateTotalMoney(getDataList());
        });

        holder.reduceButton.setOnClickListener((v) ->{
            // At zero or below, the click only greys out minus and returns, with no listener call
            // and no new total.
            if (data.getBuyNum() <= 0) {
                holder.reduceButton.setImageResource(R.mipmap.myy_number_gray_reduce);
                holder.reduceButton.setEnabled(false);
                return;
            } else {
                holder.reduceButton.setImageResource(R.mipmap.myy_number_yellow_reduce);
                holder.reduceButton.setEnabled(true);
            }
            // At exactly a minimum above one, the count drops to zero with one onTicketReduced per
            // unit, so buyNum 3 with minSaleNum 3 gives 0 and three calls; any other count falls
            // by one.
            if (data.getBuyNum() == data.getMinSaleNum() && data.getMinSaleNum() > 1) {
                data.setBuyNum(0);
                if (ticketChangedListener != null) {
                    for (int i = 0; i < data.getMinSaleNum(); i++) {
                        ticketChangedListener.onTicketReduced(data);
                    }
                }
            } else {
                data.setBuyNum(data.getBuyNum() - 1);
                if (ticketChangedListener != null) {
                    ticketChangedListener.onTicketReduced(data);
                }
            }
            //判断当前优惠券是否可以继续添加
            if (data.getBuyNum() >= data.getMaxSaleNum()) {
                holder.addButton.setImageResource(R.mipmap.myy_number_gray_plus);
                holder.addButton.setEnabled(false);
            } else {
                holder.addButton.setImageResource(R.mipmap.myy_number_yellow_plus);
                holder.addButton.setEnabled(true);
            }
            holder.childNumber.setText(data.getBuyNum() + "");
            notifyItemRangeChanged(0, getItemCount());
            updateTotalMoney(getDataList());
        });

        // The sale price is shown without a currency sign; only the struck-through market price
        // gets "¥".
        holder.buyMoney.setText(data.getAmountPrice()+"");
        holder.showMoney.setText("¥"+data.getMarketPrice());
        holder.childTitle.setText(data.getName());
    }

    public void setOnTicketChangedListener(ExpandableCallbacks.TicketChangeListener listener){
        this.ticketChangedListener = listener;
    }

    public void setOnMoneyChangeListener(ExpandableCallbacks.MoneyChangeListener listener) {
        this.moneyChangeListener = listener;
    }

    /**
     * Sums buyNum times amountPrice over every child of every group, not only the changed row, and
     * sends the float to the money listener: 2 × 9.5 plus 1 × 20 gives 39.0. Every child must be a
     * TicketBean or the cast throws.
     */
    private void updateTotalMoney(List<ExpandableParent> parents) {
        float money = 0f;
        for (int i = 0; i < parents.size(); i++) {
            List items = parents.get(i).getGroupItem().getChildList();
            for (int j = 0; j < items.size(); j++) {
                money += ((BusinessTicketEntity.TicketBean) items.get(j)).getBuyNum()
                        * ((BusinessTicketEntity.TicketBean) items.get(j)).getAmountPrice();
            }
        }
        if (moneyChangeListener != null) {
            moneyChangeListener.onMoneyChanged(money);
        }
    }
}
