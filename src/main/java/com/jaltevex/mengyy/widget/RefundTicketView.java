/*
 * Builds a horizontal row in code with two grey 13sp TextViews, the info text and the count, plus
 * 6dp vertical padding; setTicketInfo fills both.
 */
package com.jaltevex.mengyy.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of the refund amount breakdown: the ticket's refund text on the left and the number of
 * tickets ("x2") on the right.
 */
public class RefundTicketView extends LinearLayout {

    private TextView infoTv;
    private TextView numTv;

    public RefundTicketView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        // 6dp is converted to pixels for the current screen density.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        infoTv = new TextView(context);
        infoTv.setTextColor(Color.parseColor("#666666"));
        infoTv.setTextSize(13);
        // Zero width with weight 1 lets the info text take all the room the count does not need,
        // which pushes the count to the right edge.
        addView(infoTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        numTv = new TextView(context);
        numTv.setTextColor(Color.parseColor("#666666"));
        numTv.setTextSize(13);
        numTv.setGravity(Gravity.END);
        addView(numTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * @param buyNum the ticket count, a number or its text
     */
    public void setTicketInfo(String info, Object buyNum) {
        infoTv.setText(info);
        // String concatenation turns any buyNum into text, so 2 or "2" both give "x2" and null
        // gives "xnull".
        numTv.setText("x" + buyNum);
    }
}
