/*
 * Binds one coupon to a row of a coupon selection list and forwards row taps to
 * SelectCouponListAdapter. The constructor installs a click listener that reads the entity field
 * at tap time. bindData stores the entity in that field before filling the views, so a tap reports
 * whichever coupon the row last showed. bindData first resets colours and the divider to their
 * default look and then overrides them by state, because a recycled row still carries the previous
 * coupon's styling.
 */
package com.jaltevex.mengyy.view.coupon.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.module.bean.CouponCouponEntity;

public class SelectCouponListHolder extends BaseItemHolder<CouponCouponEntity> {

    @BindView(R.id.myy_coupon_title) TextView myyCouponTitle;//名
    @BindView(R.id.myy_coupon_time) TextView myyCouponTime;
    @BindView(R.id.myy_coupon_rule) TextView myyCouponRule;
    @BindView(R.id.myy_coupon_div) ImageView myyCouponDiv;//分割
    @BindView(R.id.myy_coupon_state) ImageView myyCouponState; //过期，已使用状态
    @BindView(R.id.myy_coupon_select) ImageView myyCouponSelect;//选择状态图
    @BindView(R.id.myy_coupon_value) TextView myyCouponValue;

    /**
     * Null until the first bindData call, so a tap before then passes null to the adapter.
     */
    private CouponCouponEntity entity;

    public SelectCouponListHolder(View itemView, SelectCouponListAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.onItemClicked(entity);
            }
        });
    }

    @Override
    public void bindData(CouponCouponEntity data) {
        this.entity = data;
        myyCouponTitle.setText(data.getName());
        // Type "1" shows a cash amount with the fraction cut off by the int cast, e.g. 20.5 shows
        // as "¥ 20". Any other type is read as a discount in tenths, e.g. 85 gives 8.5 and shows
        // "8.5折".
        if ("1" .equals(data.getCouponType())){
            myyCouponValue.setText("¥ " + (int) data.getDenomination());
        } else {
            myyCouponValue.setText(data.getDenomination()/10.0 + "折");
        }
        myyCouponRule.setText(data.getCouponDesc());
        // These are the defaults for every state, and only state "1" replaces them below.
        myyCouponTime.setTextColor(itemView.getResources().getColor(R.color.text_level_2));
        myyCouponValue.setTextColor(itemView.getResources().getColor(R.color.text_level_2));
        myyCouponRule.setTextColor(itemView.getResources().getColor(R.color.text_level_3));
        myyCouponDiv.setImageResource(R.mipmap.myy_bg_ticketroll_);
        myyCouponTime.setText(DateUtil.formatWithPattern(data.getUseBeginTime(), "yyyy.MM.dd")
                + "-" + DateUtil.formatWithPattern(data.getUseEndTime(), "yyyy.MM.dd"));
        // 1:可用 2:已使用 其他:过期
        if ("1" .equals(data.getState())){
            myyCouponValue.setTextColor(Color.parseColor("#29CFB9"));
            myyCouponRule.setTextColor(Color.parseColor("#29CFB9"));
            myyCouponState.setVisibility(View.GONE);
            myyCouponDiv.setImageResource(R.mipmap.myy_bg_ticketroll);
            // 优惠卷过期时间显示，x天过期或者x小时过期
            int[] ints = DateUtil.getCountdownDaysAndHours(data.getUseEndTime());
            // ints[0] is read as whole days and ints[1] as hours left. One to three days shows a
            // day countdown in red, zero days shows the hours in red, and any other value,
            // including a negative one, keeps the plain date range.
            if (ints[0] <= 3 && ints[0] > 0){
                myyCouponTime.setText("还剩" + ints[0] + "天过期");
                myyCouponTime.setTextColor(itemView.getResources().getColor(R.color.color_red_FD482A));
            } else if (ints[0] == 0){
                myyCouponTime.setText("还剩" + ints[1] + "小时过期");
                myyCouponTime.setTextColor(itemView.getResources().getColor(R.color.color_red_FD482A));
            } else {
                myyCouponTime.setText(DateUtil.formatWithPattern(data.getUseBeginTime(), "yyyy.MM.dd")
                        + "-" + DateUtil.formatWithPattern(data.getUseEndTime(), "yyyy.MM.dd"));
            }
        } else if ("2" .equals(data.getState())){
            myyCouponState.setVisibility(View.VISIBLE);
            myyCouponState.setImageResource(R.mipmap.myy_icon_used);
        } else {
            myyCouponState.setVisibility(View.VISIBLE);
            myyCouponState.setImageResource(R.mipmap.myy_icon_expired);
        }
        // The selection mark follows whether the bound entity has a non-null code, independent of
        // its state.
        if (entity.getCode() != null){
            myyCouponSelect.setImageResource(R.mipmap.myy_button_choice);
        } else {
            myyCouponSelect.setImageResource(R.mipmap.myy_button_choice_);
        }
    }
}
