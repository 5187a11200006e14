/*
 * Shows a titled list of input rows for one ticket's verification fields and reports whether they
 * pass. setTicketBean sets the title from the ticket name and adds a VerifySubView to the
 * container for each field whose state is "1". getIsAllVerify then asks the rows in turn and stops
 * at the first one that fails.
 */
package com.jaltevex.mengyy.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.module.bean.OrderTicketEntity;

public class VerifyContentView extends FrameLayout {
    private LinearLayout container;
    private TextView titleView;

    private OrderTicketEntity.TicketBean ticketBean;

    public VerifyContentView(@NonNull Context context) {
        this(context, null);
    }

    public VerifyContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.myy_widget_idcard_view, this, true);

        titleView = (TextView) findViewById(R.id.myy_create_order_title);
        container = (LinearLayout) findViewById(R.id.myy_container);
    }

    public OrderTicketEntity.TicketBean getTicketBean() {
        return ticketBean;
    }

    /**
     * Rows are appended to what the container already holds, so a second call keeps the first
     * ticket's rows; ticket and its verify list must be non-null.
     */
    public void setTicketBean(OrderTicketEntity.TicketBean ticket) {
        this.ticketBean = ticket;
        titleView.setText("用于购买" + ticket.getTicketName());

        for (int i = 0; i < ticket.getVerifyContentList().size(); i++) {
            OrderTicketEntity.TicketBean.VerifyContent content = ticket.getVerifyContentList().get(i);
            if ("1".equals(content.getState()))
                container.addView(new VerifySubView(getContext(), content));
        }
    }


    public boolean getIsAllVerify() {
        // Children are checked from index 1 on, so child 0 is neither cast nor asked; since a
        // failing row shows a tip, stopping at the first failure shows one tip per call.
        for (int i = 1; i < container.getChildCount(); i++) {
            VerifySubView subView = (VerifySubView) container.getChildAt(i);
            if (!subView.getIDCardValidate()) {
                return false;
            }
        }
        return true;
    }
}
