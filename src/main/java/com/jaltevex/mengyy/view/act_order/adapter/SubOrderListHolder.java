/*
 * Renders one order row: bindData fills the logo, business name, date and ticket summary from an
 * OrderListEntity, then uses the order's state string to decide what the two action labels show.
 * The click listeners are attached once in the constructor. They read the item, payable and
 * commentable fields at click time, so they act on whatever the latest bindData call stored. A row
 * click and the first action go straight to the adapter. The second action asks the adapter to
 * pay, opens the comment screen, or does nothing, depending on the flags bindData set.
 */
package com.jaltevex.mengyy.view.act_order.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.OrderListEntity;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.view.act_detail.CommitActCommentActivity;

public class SubOrderListHolder extends BaseItemHolder<OrderListEntity> {
    @BindView(R.id.myy_item_sub_order_title)
    TextView mTitleTv;
    @BindView(R.id.myy_item_sub_order_time)
    TextView mTimeTv;
    @BindView(R.id.myy_item_sub_order_ticket)
    TextView mTicketTv;
    @BindView(R.id.myy_item_sub_order_action1)
    TextView mAction1Tv;
    @BindView(R.id.myy_item_sub_order_action2)
    TextView mAction2Tv;
    @BindView(R.id.myy_item_sub_order_pic)
    ImageView mPicIv;

    /**
     * Set by bindData and null before the first bind, so a click that early passes null to the
     * adapter.
     */
    private OrderListEntity item;
    /**
     * Set to true only when an order in state "2" is bound; it turns the second action into a pay
     * request.
     */
    private boolean payable;
    /**
     * Cleared at each bind and set only for a used order in state "19" that has no evaluation yet;
     * it turns the second action into opening the comment screen.
     */
    private boolean commentable;

    /**
     * mAction1Tv and mAction2Tv are used right after super(rootView), so the bound views must
     * already be set when it returns.
     */
    public SubOrderListHolder(View rootView, final SubOrderListAdapter adapter) {
        super(rootView);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.onItemClicked(item);
            }
        });
        mAction1Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.notifyCancelClick(item);
            }
        });
        mAction2Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // payable is checked first; with neither flag set the click does nothing, which is
                // how the status-only labels behave.
                if (payable) {
                    adapter.notifyPayClick(item);
                } else if (commentable) {
                    // The comment screen gets the order id under "id". The cast below requires
                    // this row's view to live inside a BaseActivity, otherwise it throws
                    // ClassCastException.
                    Bundle bundle = new Bundle();
                    bundle.putLong("id", item.getId());
                    ((BaseActivity) rootView.getContext()).openActivity(bundle, CommitActCommentActivity.class);
                }
            }
        });

    }


    @Override
    public void bindData(OrderListEntity item) {
        // Stored so the constructor's listeners act on this item.
        this.item = item;

        // The logo path is resolved through ApiConfig.getImageUrl and center-cropped to fill the
        // image view.
        Glide.with(mPicIv)
                .load(ApiConfig.getImageUrl(item.getLogoUrl()))
                .apply(ApiConfig.applyImageOptions(null).centerCrop())
                .into(mPicIv);

        mTitleTv.setText(item.getBizName());
        mTimeTv.setText(itemView.getResources().getString(R.string.time,
                DateUtil.formatDateWithWeekday(item.getActTime())));
        // Two ticket types per line, separated by a blank line
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < item.getItems().size(); i++) {
            sb.append(item.getItems().get(i).getTypeName());
            sb.append(" x");
            // Both branches append the count, but single-digit counts get a trailing space, so "x3
            // " and "x12" take the same number of characters.
            if (item.getItems().get(i).getNum() > 9) {
                sb.append(item.getItems().get(i).getNum());
            } else {
                sb.append(item.getItems().get(i).getNum());
                sb.append(" ");
            }
            // After every second entry, unless it is the last one, a blank line starts a new row;
            // otherwise six spaces separate entries. With three items A, B, C the text is A, six
            // spaces, B, a blank line, C, six spaces.
            if ((i + 1) % 2 == 0 && (i + 1) != item.getItems().size()) {
                sb.append("\n\n");
            } else {
                sb.append("      ");
            }
        }
        mTicketTv.setText(sb);
        // Cleared here because only one branch below sets it, so a flag from an earlier bind
        // cannot carry over.
        commentable = false;
        // Only state "2" shows both actions and enables payment. The other listed states show a
        // single status label in the second slot, and any unlisted state hides both.
        switch (item.getState()) {
            case "2":
                mAction1Tv.setVisibility(View.VISIBLE);
                mAction2Tv.setVisibility(View.VISIBLE);

                mAction1Tv.setText("取消订单");
                mAction1Tv.setTextColor(itemView.getResources().getColor(R.color.text_level_1));
                mAction1Tv.setBackgroundResource(R.drawable.bg_rectangle_gray_border);

                mAction2Tv.setText("立即支付");
                mAction2Tv.setTextColor(itemView.getResources().getColor(R.color.main_color));
                mAction2Tv.setBackgroundResource(R.drawable.bg_rectangle_main_border);

                payable = true;
                break;
            case "14":
                mAction1Tv.setVisibility(View.GONE);
                mAction2Tv.setVisibility(View.VISIBLE);

                // Status labels lose the bordered background, so only the real buttons keep a
                // border. In state "14" the text comes from the refund status, and any value other
                // than "1" or "2" is shown in red as a failure.
                mAction2Tv.setBackground(null);

                if ("1".equals(item.getRefundStatus())) {
                    mAction2Tv.setText("退款完成");
                    mAction2Tv.setTextColor(itemView.getResources().getColor(R.color.main_color));
                } else if ("2".equals(item.getRefundStatus())) {
                    mAction2Tv.setText("退款中");
                    mAction2Tv.setTextColor(itemView.getResources().getColor(R.color.main_color));
                } else {
                    mAction2Tv.setText("退款失败");
                    mAction2Tv.setTextColor(itemView.getResources().getColor(R.color.color_red_FD482A));
                }
                payable = false;
                break;
            case "6":
                mAction1Tv.setVisibility(View.GONE);
                mAction2Tv.setVisibility(View.VISIBLE);

                mAction2Tv.setText("已取消");
                mAction2Tv.setTextColor(itemView.getResources().getColor(R.color.main_color));
                mAction2Tv.setBackground(null);

                payable = false;
                break;
            case "19":
                mAction1Tv.setVisibility(View.GONE);
                mAction2Tv.setVisibility(View.VISIBLE);

                mAction2Tv.setBackground(null);

                // A used order ("2") shows either a done label or, if not yet evaluated, a
                // bordered comment button. Otherwise book state "3" shows a red failure and
                // anything else shows an expired label.
                if ("2".equals(item.getUsedState())) {

                    if ("1".equals(item.getEvaluate())) {
                        mAction2Tv.setText("消费成功");
                        mAction2Tv.setTextColor(itemView.getResources().getColor(R.color.main_color));
                    } else {
                        mAction2Tv.setText("去评论");
                        mAction2Tv.setTextColor(itemView.getResources().getColor(R.color.main_color));
                        mAction2Tv.setBackgroundResource(R.drawable.bg_rectangle_main_border);

                        commentable = true;
                    }

                } else if ("3".equals(item.getBookState())) {
                    mAction2Tv.setText("出票失败");
                    mAction2Tv.setTextColor(itemView.getResources().getColor(R.color.color_red_FD482A));
                } else {
                    mAction2Tv.setText("已过期");
                    mAction2Tv.setTextColor(itemView.getResources().getColor(R.color.main_color));
                }
                payable = false;
                break;
            case "20":
                mAction1Tv.setVisibility(View.GONE);

                mAction2Tv.setVisibility(View.VISIBLE);
                mAction2Tv.setText("确认中");
                mAction2Tv.setTextColor(itemView.getResources().getColor(R.color.main_color));
                mAction2Tv.setBackground(null);

                payable = false;
                break;
            case "21":
                mAction1Tv.setVisibility(View.GONE);

                mAction2Tv.setVisibility(View.VISIBLE);
                mAction2Tv.setText("待使用");
                mAction2Tv.setTextColor(itemView.getResources().getColor(R.color.main_color));
                mAction2Tv.setBackground(null);

                payable = false;
                break;
            // Any unlisted state hides both actions, so neither action listener can be reached.
            default:
                mAction1Tv.setVisibility(View.GONE);
                mAction2Tv.setVisibility(View.GONE);
                break;
        }

    }

}
