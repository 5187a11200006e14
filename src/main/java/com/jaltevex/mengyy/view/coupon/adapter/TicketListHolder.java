/*
 * Fills one row of a ticket coupon list from a CouponTicketEntity and sends taps back to
 * TicketListAdapter. The click listener reads the entity field when tapped, so it reports the
 * ticket last passed to bindData, or null if none was bound yet. Every bindData call sets the
 * text, status background and icon alpha for each state, so a recycled row never keeps the
 * previous ticket's look.
 */
package com.jaltevex.mengyy.view.coupon.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.module.bean.CouponTicketEntity;

public class TicketListHolder extends BaseItemHolder<CouponTicketEntity> {

    @BindView(R.id.myy_coupon_icon) ImageView myyCouponIcon;//图
    @BindView(R.id.myy_coupon_name) TextView myyCouponName; //名
    @BindView(R.id.myy_coupon_money) TextView myyCouponMoney;//售价
    @BindView(R.id.myy_coupon_money_market) TextView myyCouponMoneyMarket;// 原价
    @BindView(R.id.myy_coupon_ticket) TextView myyCouponTicket;// 券类型及张数
    @BindView(R.id.myy_coupon_time) TextView myyCouponTime;// 使用时间
    @BindView(R.id.myy_coupon_use) TextView myyCouponUse;// 使用状态

    private CouponTicketEntity entity;

    public TicketListHolder(View itemView, TicketListAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.notifyItemClick(entity);
            }
        });
        // This runs after super(itemView), so the view fields must already be bound by then or
        // this line throws. setFlags replaces all paint flags, giving the original price a
        // strikethrough with anti-aliasing for the holder's lifetime.
        myyCouponMoneyMarket.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void bindData(CouponTicketEntity data) {
        this.entity = data;
        Glide.with(myyCouponIcon).load(ApiConfig.getImageUrl(data.getPic())).apply(ApiConfig.applyImageOptions((RequestOptions) null).centerCrop()).into(myyCouponIcon);
        myyCouponName.setText(data.getName());
        myyCouponTicket.setText(data.getTypeName() + "：1张");
        // The sale price is always shown as zero, with getAmount shown as the struck-through
        // original price.
        myyCouponMoney.setText("¥ 0");
        myyCouponMoneyMarket.setText("¥" +data.getAmount());
        myyCouponTime.setText(DateUtil.formatWithPattern(data.getUseBeginTime(), "yyyy.MM.dd")
                + "-" + DateUtil.formatWithPattern(data.getUseEndTime(), "yyyy.MM.dd"));
        // State "1" is usable and keeps full icon opacity. State "2" and any other value share the
        // gray background and a 0.6 alpha, and differ only in their label.
        if ("1" .equals(data.getState())){
            myyCouponUse.setText("去使用");
            myyCouponUse.setBackgroundResource(R.drawable.bg_solid_main_corner);
            myyCouponIcon.setAlpha(1f);
        } else if ("2" .equals(data.getState())){
            myyCouponUse.setText("已使用");
            myyCouponUse.setBackgroundResource(R.drawable.bg_solid_gray_corner);
            myyCouponIcon.setAlpha(0.6f);
        } else {
            myyCouponUse.setText("已过期");
            myyCouponUse.setBackgroundResource(R.drawable.bg_solid_gray_corner);
            myyCouponIcon.setAlpha(0.6f);
        }
    }
}
