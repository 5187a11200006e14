/*
 * Draws one time slot card and routes its clicks to the adapter's selectItem. bindData sets the
 * date text, then a sign-up status label, then the checked or unchecked style, in that order,
 * because the checked style overwrites the status colour.
 */
package com.jaltevex.mengyy.view.act_detail.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.BusinessActDetailEntity;
import com.jaltevex.mengyy.util.DateUtil;

public class BusinessActTimeHolder extends BaseItemHolder<BusinessActDetailEntity.TimesBean> {
    @BindView(R.id.myy_item_container)
    View myyItemContainer;
    @BindView(R.id.myy_item_time)
    TextView myyItemTime;
    @BindView(R.id.myy_item_time_rang)
    TextView myyItemTimeRang;
    @BindView(R.id.myy_item_join_num)
    TextView myyItemJoinNum;


    /**
     * Replaced on every bind so a recycled card reports the slot it currently shows.
     */
    private BusinessActDetailEntity.TimesBean timeSlot;


    public BusinessActTimeHolder(View itemView, final BusinessActTimeAdapter adapter) {
        super(itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.selectItem(timeSlot);
            }
        });
    }

    @Override
    public void bindData(BusinessActDetailEntity.TimesBean data) {
        timeSlot = data;
        // When begin and end fall on the same day, the date goes in myyItemTime and a begin~end
        // time range in myyItemTimeRang; otherwise the range view is hidden and only the begin
        // date with its suffix is shown.
        if (DateUtil.isSameDay(data.getBeginTime(), data.getEndTime())) {
            myyItemTimeRang.setVisibility(View.VISIBLE);
            myyItemTime.setText(DateUtil.formatWithPattern(data.getBeginTime(), "MM.dd"));
            myyItemTimeRang.setText(DateUtil.formatWithPattern(data.getBeginTime(), "E HH:mm~") + DateUtil.formatWithPattern(data.getEndTime(), "HH:mm"));
        } else {
            myyItemTimeRang.setVisibility(View.GONE);
            myyItemTime.setText(DateUtil.formatWithPattern(data.getBeginTime(), "MM.dd  ( E ) 起"));
        }
        //不限人数
        if ("3".equals(data.getLimitsStyle())) {
            myyItemJoinNum.setText("已报名" + data.getSignupNum() + "人");
            myyItemJoinNum.setTextColor(Color.parseColor("#29CFB9"));
        } else {
            // Any other limit style is capped by limitsNum: with 10 of 10 signed up the card shows
            // the full label in red, and with 3 of 10 it shows the open label with 3/10 in the
            // teal colour.
            if (data.getSignupNum() >= data.getLimitsNum()) {
                myyItemJoinNum.setText("已满员");
                myyItemJoinNum.setTextColor(itemView.getResources().getColor(R.color.color_red_FD482A));
            } else {
                myyItemJoinNum.setText("报名中 ( " + data.getSignupNum() + "/" + data.getLimitsNum() + ")");
                myyItemJoinNum.setTextColor(Color.parseColor("#29CFB9"));
            }
        }
        // Checked cards recolour all three texts, including the status label; unchecked cards
        // reset only the two time texts, so the status colour chosen above stays.
        if (data.isCheck()) {
            myyItemContainer.setBackgroundResource(R.drawable.bg_corners_white_mian_border);
            myyItemTime.setTextColor(itemView.getResources().getColor(R.color.main_color));
            myyItemTimeRang.setTextColor(itemView.getResources().getColor(R.color.main_color));
            myyItemJoinNum.setTextColor(itemView.getResources().getColor(R.color.main_color));
        } else {
            myyItemContainer.setBackgroundResource(R.drawable.bg_corners_white_gray_border);
            myyItemTime.setTextColor(itemView.getResources().getColor(R.color.text_level_1));
            myyItemTimeRang.setTextColor(itemView.getResources().getColor(R.color.text_level_2));
        }
    }
}
