/*
 * Connects OrderRefundActivity's annotated fields and click handler to the views under a given
 * root. The constructor looks up each view by id, casts it, and stores it on the activity. Taps on
 * the rules, detail, apply and header back views go to target.onClick through debounced listeners.
 * Those four views are kept so unbind can detach their listeners. unbind clears the activity's
 * fields and listeners and can run only once.
 */
package com.jaltevex.mengyy.view.act_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.jaltevex.mengyy.R;

public class OrderRefundActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that is how a second unbind call is detected.
     */
    private OrderRefundActivity target;

    /**
     * Kept only so unbind can remove the click listeners set here.
     */
    private View rulesClickView;
    private View detailClickView;
    private View applyClickView;
    private View backClickView;

    @UiThread
    public OrderRefundActivity_ViewBinding(OrderRefundActivity target) {
        // Binds against the window's decor view, so every id must exist somewhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public OrderRefundActivity_ViewBinding(final OrderRefundActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException, naming the field in the description
        // string, if the id is missing or the view has the wrong type.
        target.myyRefundTitle = Utils.findRequiredViewAsType(source, R.id.myy_refund_title, "field 'myyRefundTitle'", TextView.class);
        target.myyRefundTotalMoney = Utils.findRequiredViewAsType(source, R.id.myy_refund_total_money, "field 'myyRefundTotalMoney'", TextView.class);
        // The rules view is both a field and a click source, so it is found once, then cast and
        // given a listener.
        View view = Utils.findRequiredView(source, R.id.myy_refund_rules, "field 'myyRefundRules' and method 'onClick'");
        target.myyRefundRules = Utils.castView(view, R.id.myy_refund_rules, "field 'myyRefundRules'", TextView.class);
        rulesClickView = view;
        // DebouncingOnClickListener ignores extra taps that arrive in quick succession, so a
        // double tap on apply does not send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.myyRefundTicketNumber = Utils.findRequiredViewAsType(source, R.id.myy_refund_ticket_number, "field 'myyRefundTicketNumber'", TextView.class);
        target.myyRefundTicketList = Utils.findRequiredViewAsType(source, R.id.myy_refund_ticket_list, "field 'myyRefundTicketList'", RecyclerView.class);
        target.myyRefundBackMoney = Utils.findRequiredViewAsType(source, R.id.myy_refund_back_money, "field 'myyRefundBackMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.myy_refund_back_money_detail, "field 'myyRefundBackMoneyDetail' and method 'onClick'");
        target.myyRefundBackMoneyDetail = Utils.castView(view, R.id.myy_refund_back_money_detail, "field 'myyRefundBackMoneyDetail'", TextView.class);
        detailClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.myyRefundBackMoneyContent = Utils.findRequiredViewAsType(source, R.id.myy_refund_back_money_content, "field 'myyRefundBackMoneyContent'", LinearLayout.class);
        target.myyRefundBackMoneyList = Utils.findRequiredViewAsType(source, R.id.myy_refund_back_money_list, "field 'myyRefundBackMoneyList'", LinearLayout.class);
        target.myyRefundBackWay = Utils.findRequiredViewAsType(source, R.id.myy_refund_back_way, "field 'myyRefundBackWay'", TextView.class);
        target.myyRefundBackReasons = Utils.findRequiredViewAsType(source, R.id.myy_refund_back_reasons, "field 'myyRefundBackReasons'", FlexboxLayout.class);
        target.myyRefundBackDescribe = Utils.findRequiredViewAsType(source, R.id.myy_refund_back_describe, "field 'myyRefundBackDescribe'", EditText.class);
        view = Utils.findRequiredView(source, R.id.myy_refund_apply, "field 'myyRefundApply' and method 'onClick'");
        target.myyRefundApply = Utils.castView(view, R.id.myy_refund_apply, "field 'myyRefundApply'", TextView.class);
        applyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The header back button has no field, only the click route, so it is found as a plain
        // View.
        view = Utils.findRequiredView(source, R.id.myy_header_back, "method 'onClick'");
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Subclasses overriding this must call through so the fields and listeners are still released.
     */
    @CallSuper
    public void unbind() {
        OrderRefundActivity target = this.target;
        if (target == null) {
            // Thrown on a second call, because target was set to null the first time.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.myyRefundTitle = null;
        target.myyRefundTotalMoney = null;
        target.myyRefundRules = null;
        target.myyRefundTicketNumber = null;
        target.myyRefundTicketList = null;
        target.myyRefundBackMoney = null;
        target.myyRefundBackMoneyDetail = null;
        target.myyRefundBackMoneyContent = null;
        target.myyRefundBackMoneyList = null;
        target.myyRefundBackWay = null;
        target.myyRefundBackReasons = null;
        target.myyRefundBackDescribe = null;
        target.myyRefundApply = null;
        // Detaching listeners drops the anonymous classes that hold the activity, so the views no
        // longer keep it reachable.
        rulesClickView.setOnClickListener(null);
        rulesClickView = null;
        detailClickView.setOnClickListener(null);
        detailClickView = null;
        applyClickView.setOnClickListener(null);
        applyClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
