/*
 * Binds one CouponCouponEntity to a coupon row. The row shows its name, its value as a fixed
 * amount or a discount, the description and the validity period. The state code then sets the
 * styling: "1" is active, with a countdown near expiry, "2" shows the used stamp, and any other
 * value shows the expired stamp. Colors and the divider image are reset on every bind because
 * RecyclerView reuses holders across items.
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

public class CouponListHolder
    extends BaseItemHolder<CouponCouponEntity> {

  @BindView(R.id.myy_coupon_title) TextView myyCouponTitle;
  @BindView(R.id.myy_coupon_time) TextView myyCouponTime;
  @BindView(R.id.myy_coupon_rule) TextView myyCouponRule;
  @BindView(R.id.myy_coupon_div) ImageView myyCouponDiv;
  @BindView(R.id.myy_coupon_state) ImageView myyCouponState;
  @BindView(R.id.myy_coupon_value) TextView myyCouponValue;

  /**
   * Replaced on every bind, so the click listener reports whatever item the row shows now.
   */
  private CouponCouponEntity coupon;

  public CouponListHolder(View itemView, CouponListAdapter adapter) {
    super(itemView);
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        adapter.onItemClicked(coupon);
      }
    });
  }

  @Override
  public void bindData(CouponCouponEntity item) {
    coupon = item;
    myyCouponTitle.setText(item.getName());
    // Type "1" shows the amount cut to an int (20.5 gives "¥ 20"); any other type divides by 10 to
    // give a discount, so 85 gives "8.5折".
    if ("1".equals(item.getCouponType())) {
      myyCouponValue.setText("¥ " + (int) item.getDenomination());
    } else {
      myyCouponValue.setText(item.getDenomination() / 10d + "折");
    }
    myyCouponRule.setText(item.getCouponDesc());
    // These defaults undo the highlight colors that a reused holder may still carry from an active
    // coupon.
    myyCouponTime.setTextColor(itemView.getResources()
        .getColor(R.color.text_level_2));
    myyCouponValue.setTextColor(itemView.getResources()
        .getColor(R.color.text_level_2));
    myyCouponRule.setTextColor(itemView.getResources()
        .getColor(R.color.text_level_3));
    myyCouponDiv.setImageResource(R.mipmap.myy_bg_ticketroll_);
    myyCouponTime.setText(
        DateUtil.formatWithPattern(item.getUseBeginTime(),
            "yyyy.MM.dd") + "-" + DateUtil.formatWithPattern(item.getUseEndTime(),
            "yyyy.MM.dd"));
    if ("1".equals(item.getState())) {
      myyCouponValue.setTextColor(Color.parseColor("#29CFB9"));
      myyCouponRule.setTextColor(Color.parseColor("#29CFB9"));
      myyCouponState.setVisibility(View.GONE);
      myyCouponDiv.setImageResource(R.mipmap.myy_bg_ticketroll);
      // Index 0 is used as days left and index 1 as hours left.
      int[] time = DateUtil.getCountdownDaysAndHours(item.getUseEndTime());
      // With {2, 5}, the row shows "还剩2天过期" in red. With {0, 7}, it shows the 7 hours left. More
      // than 3 days, or a negative count, falls back to the date range.
      if (time[0] <= 3 && time[0] > 0) {
        myyCouponTime.setText("还剩" + time[0] + "天过期");
        myyCouponTime.setTextColor(itemView.getResources()
            .getColor(R.color.color_red_FD482A));
      } else if (time[0] == 0) {
        myyCouponTime.setText("还剩" + time[1] + "小时过期");
        myyCouponTime.setTextColor(itemView.getResources()
            .getColor(R.color.color_red_FD482A));
      } else {
        myyCouponTime.setText(
            DateUtil.formatWithPattern(item.getUseBeginTime(),
                "yyyy.MM.dd") + "-" + DateUtil.formatWithPattern(item.getUseEndTime(),
                "yyyy.MM.dd"));
      }
    } else if ("2".equals(item.getState())) {
      // Used and expired coupons keep the default colors and divider set above, and show only a
      // stamp image.
      myyCouponState.setVisibility(View.VISIBLE);
      myyCouponState.setImageResource(R.mipmap.myy_icon_used);
    } else {
      myyCouponState.setVisibility(View.VISIBLE);
      myyCouponState.setImageResource(R.mipmap.myy_icon_expired);
    }
  }
}
