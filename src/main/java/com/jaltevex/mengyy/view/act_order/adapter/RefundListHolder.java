/*
 * Shows one refundable ticket item with a quantity stepper and a refund note. bindData stores the
 * item and sets the title, the count and the note, and it enables or disables the stepper
 * according to the item's refund rule. The plus and minus buttons change the item's buy count
 * directly, redraw the count, check the button limits again and ask the adapter to recompute the
 * refund amount. The click listeners are set once in the constructor and read whichever item was
 * bound last, so a recycled holder acts on its current item.
 */
package com.jaltevex.mengyy.view.act_order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.OrderRefundEntity;

public class RefundListHolder extends BaseItemHolder<OrderRefundEntity.ItemsBean> {

    @BindView(R.id.myy_item_ticket_title)
    TextView mTitleTv;
    @BindView(R.id.myy_item_ticket_notes)
    TextView mNoteTv;
    @BindView(R.id.myy_item_ticket_number_del)
    ImageView mDelIv;
    @BindView(R.id.myy_item_ticket_number)
    TextView mNumberTv;
    @BindView(R.id.myy_item_ticket_number_add)
    ImageView mAddIv;

    /**
     * Item from the latest bindData; it has to be set before any of the click listeners runs.
     */
    private OrderRefundEntity.ItemsBean item;

    public RefundListHolder(View itemView, RefundListAdapter adapter) {
        super(itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.onItemClicked(item);
            }
        });

        mAddIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // updateButtons disables the buttons at the limits, which keeps the count between
                // 0 and the ordered quantity.
                item.setBuyNum(item.getBuyNum() + 1);
                mNumberTv.setText(String.valueOf(item.getBuyNum()));
                updateButtons(item);
                adapter.updatePriceText(item);
            }
        });

        mDelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setBuyNum(item.getBuyNum() - 1);
                mNumberTv.setText(String.valueOf(item.getBuyNum()));
                updateButtons(item);
                adapter.updatePriceText(item);
            }
        });
    }

    @Override
    public void bindData(OrderRefundEntity.ItemsBean item) {
        this.item = item;
        mTitleTv.setText(item.getTicketName());
        // Both buttons are enabled first because a recycled holder may still be disabled from a
        // non-refundable item.
        mDelIv.setEnabled(true);
        mAddIv.setEnabled(true);

        mNumberTv.setText(String.valueOf(item.getBuyNum()));
        // updateButtons applies the count limits first; the rule checks below may then disable
        // both buttons again.
        updateButtons(this.item);

        // The detailed rule takes priority when present, and the short rule is read only without
        // it; there, the codes "1" and "3" choose the full and partial notes. When neither rule
        // exists, the note text is not changed.
        if (item.getRefundRule() != null) {
            if (item.getRefundRule().getIsRefund() == 1) {
                mNoteTv.setText("此票型可全额退款");

            } else if (item.getRefundRule().getIsPartialRefund() == 1) {
                mNoteTv.setText("此票型可部分退款");

            } else {
                mNoteTv.setText("此票型不可退款");
                mDelIv.setImageResource(R.mipmap.myy_number_gray_reduce_line);
                mAddIv.setImageResource(R.mipmap.myy_number_gray_plus_line);
                mDelIv.setEnabled(false);
                mAddIv.setEnabled(false);
            }

        }else if (item.getRule() != null){
            if (item.getRule().getRefund().equals("1")) {
                mNoteTv.setText("此票型可全额退款");

            } else if (item.getRule().getRefund().equals("3")) {
                mNoteTv.setText("此票型可部分退款");

            } else {
                mNoteTv.setText("此票型不可退款");
                mDelIv.setImageResource(R.mipmap.myy_number_gray_reduce_line);
                mAddIv.setImageResource(R.mipmap.myy_number_gray_plus_line);
                mDelIv.setEnabled(false);
                mAddIv.setEnabled(false);
            }
        }
    }

    /**
     * Minus is enabled only above 0, and plus only below getNum. For example, with 3 ordered, a
     * count of 3 leaves only minus active and a count of 0 leaves only plus active.
     */
    private void updateButtons(OrderRefundEntity.ItemsBean item) {
        if (item.getBuyNum() > 0){
            mDelIv.setImageResource(R.mipmap.myy_number_yellow_reduce_line);
            mDelIv.setEnabled(true);
        }else {
            mDelIv.setImageResource(R.mipmap.myy_number_gray_reduce_line);
            mDelIv.setEnabled(false);
        }
        //最大数不能超过订单数
        if (item.getBuyNum() >= item.getNum()){
            mAddIv.setImageResource(R.mipmap.myy_number_gray_plus_line);
            mAddIv.setEnabled(false);
        }else {
            mAddIv.setImageResource(R.mipmap.myy_number_yellow_plus_line);
            mAddIv.setEnabled(true);
        }
    }
}
