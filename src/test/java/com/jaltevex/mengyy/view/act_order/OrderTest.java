package com.jaltevex.mengyy.view.act_order;

import static com.jaltevex.mengyy.view.ticket.TicketSteps.PLACE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaltevex.mengyy.AppRunner;
import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.module.bean.OrderRefundEntity;
import com.jaltevex.mengyy.view.act_order.adapter.RefundListAdapter;
import com.jaltevex.mengyy.view.ticket.PayForTicketActivity;
import com.jaltevex.mengyy.view.ticket.TicketSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backendstub.BackendServer;
import java.util.ArrayList;
import java.util.Collections;

/** My orders: the lists by state, cancelling, an order's page and refunds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderTest {

    static {
        BackendServer.start();
    }

    private static final String PHONE = "13800138000";

    private final AppRunner app = new AppRunner();
    private MainActivity main;

    @Before
    public void setUp() {
        BackendServer.reset();
        main = app.signInWithCircle(PHONE);
    }

    @Test
    public void listMyUnpaidOrdersAndCancelOne() {
        long orderId = TicketSteps.orderId(TicketSteps.buyAdultTicket(app, "张三"));
        RecyclerView unpaid = orderList(openOrders(R.id.myy_user_order_pay), 1);
        View row = TicketSteps.row(app, unpaid, 0);
        assertEquals(PLACE, ((TextView) row.findViewById(R.id.myy_item_sub_order_title)).getText().toString());

        row.findViewById(R.id.myy_item_sub_order_action1).performClick();
        assertTrue(app.runUntil(() -> unpaid.getAdapter().getItemCount() == 0, 3000));
        assertEquals("6", TicketSteps.order(orderId).get("state").getAsString());
    }

    @Test
    public void seeAPaidOrderWithItsTicketsAndResendItsSms() {
        TicketSteps.payWithWeChat(app, TicketSteps.buyAdultTicket(app, "张三"));
        OrderDetailActivity detail = openDetail(R.id.myy_user_order_use, 3);
        TextView state = detail.findViewById(R.id.myy_order_state);
        assertTrue(state.getText().toString().startsWith("等待使用"));
        ViewGroup tickets = detail.findViewById(R.id.myy_order_ticket);
        assertEquals("成人票   x1", ((TextView) tickets.getChildAt(0)).getText().toString());
        assertEquals("张三", ((TextView) detail.findViewById(R.id.myy_order_user_name)).getText().toString());
        TextView payName = detail.findViewById(R.id.myy_order_pay_name);
        assertTrue(app.runUntil(() -> "微信支付".contentEquals(payName.getText()), 2000));

        TextView code = detail.findViewById(R.id.myy_order_code);
        assertEquals("重新发送", code.getText().toString());
        code.performClick();
        assertTrue(app.runUntil(() -> "联系客服".contentEquals(code.getText()), 3000));
    }

    @Test
    public void applyForARefundWithItemsAndAReason() {
        long orderId = TicketSteps.payWithWeChat(app, TicketSteps.buyAdultTicket(app, "张三"));
        OrderDetailActivity detail = openDetail(R.id.myy_user_all_order, 0);
        detail.findViewById(R.id.myy_order_refund).performClick();
        OrderRefundActivity refund = app.runUntilOn(OrderRefundActivity.class, 2000);
        ViewGroup reasons = refund.findViewById(R.id.myy_refund_back_reasons);
        app.runUntil(() -> reasons.getChildCount() > 0, 3000);

        View ticket = TicketSteps.row(app, refund.findViewById(R.id.myy_refund_ticket_list), 0);
        ticket.findViewById(R.id.myy_item_ticket_number_add).performClick();
        assertEquals("¥250.0", ((TextView) refund.findViewById(R.id.myy_refund_back_money)).getText().toString());
        ((CheckBox) reasons.getChildAt(0)).setChecked(true);
        ((EditText) refund.findViewById(R.id.myy_refund_back_describe)).setText("孩子生病了");
        refund.findViewById(R.id.myy_refund_apply).performClick();

        assertTrue(app.runUntil(() -> "14".equals(TicketSteps.order(orderId).get("state").getAsString()), 3000));
        JsonObject order = TicketSteps.order(orderId);
        assertEquals("2", order.get("refundStatus").getAsString());
        assertEquals("行程有变", order.getAsJsonObject("_refund").get("reasonName").getAsString());
        assertEquals("孩子生病了", order.getAsJsonObject("_refund").get("reasonMemo").getAsString());
    }

    @Test
    public void aTicketWithOnlyTheShortRuleFormIsCountedInFull() {
        TicketSteps.payWithWeChat(app, TicketSteps.buyAdultTicket(app, "张三"));
        OrderDetailActivity detail = openDetail(R.id.myy_user_all_order, 0);
        detail.findViewById(R.id.myy_order_refund).performClick();
        OrderRefundActivity refund = app.runUntilOn(OrderRefundActivity.class, 2000);
        RecyclerView tickets = refund.findViewById(R.id.myy_refund_ticket_list);
        app.runUntil(() -> tickets.getAdapter().getItemCount() > 0, 3000);

        // a line as the server may send it: "rule" in place of "refundRule" ("3": partly refundable)
        OrderRefundEntity.ItemsBean line = new Gson().fromJson(
                "{\"id\":1,\"ticketName\":\"成人票\",\"num\":1,\"amount\":250,\"rule\":{\"refund\":\"3\"}}",
                OrderRefundEntity.ItemsBean.class);
        ((RefundListAdapter) tickets.getAdapter()).updateItems(new ArrayList<>(Collections.singletonList(line)), true);
        TicketSteps.row(app, tickets, 0).findViewById(R.id.myy_item_ticket_number_add).performClick();
        assertEquals("¥250.0", ((TextView) refund.findViewById(R.id.myy_refund_back_money)).getText().toString());
    }

    @Test
    public void anOrderPaidMeanwhileIsNotCancelled() {
        PayForTicketActivity pay = TicketSteps.buyAdultTicket(app, "张三");
        RecyclerView unpaid = orderList(openOrders(R.id.myy_user_order_pay), 1);
        View row = TicketSteps.row(app, unpaid, 0);
        long orderId = TicketSteps.payWithWeChat(app, pay);

        row.findViewById(R.id.myy_item_sub_order_action1).performClick();
        assertTrue(app.runUntil(() -> "只能取消待支付的订单".equals(ShadowToast.getTextOfLatestToast()), 3000));
        assertEquals("21", TicketSteps.order(orderId).get("state").getAsString());
    }

    @Test
    public void aRefundIsRefusedForAnUnpaidOrder() {
        long orderId = TicketSteps.orderId(TicketSteps.buyAdultTicket(app, "张三"));
        OrderDetailActivity detail = openDetail(R.id.myy_user_order_pay, 1);
        assertEquals(View.GONE, detail.findViewById(R.id.myy_order_refund).getVisibility());

        Intent refund = new Intent(RuntimeEnvironment.getApplication(), OrderRefundActivity.class);
        refund.putExtra("id", orderId);
        app.start(refund);
        assertTrue(app.runUntil(() -> "订单未支付或已使用，无法退款".equals(ShadowToast.getTextOfLatestToast()), 3000));
        assertEquals("2", TicketSteps.order(orderId).get("state").getAsString());
    }

    /** From the "me" tab, the order shortcut with the id. */
    private OrderListActivity openOrders(int shortcut) {
        ((ViewGroup) main.findViewById(R.id.myy_main_bottom_navigation_bar)).getChildAt(3).performClick();
        app.runUntil(() -> main.findViewById(shortcut) != null, 2000);
        main.findViewById(shortcut).performClick();
        return app.runUntilOn(OrderListActivity.class, 2000);
    }

    private RecyclerView orderList(OrderListActivity orders, int tab) {
        ViewPager pager = orders.findViewById(R.id.myy_order_viewpager);
        app.runUntil(() -> pager.getCurrentItem() == tab, 1000);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView()
                .findViewById(R.id.myy_sub_order_recyclerView);
    }

    /** The first order of the list the shortcut opens, on its page. */
    private OrderDetailActivity openDetail(int shortcut, int tab) {
        TicketSteps.row(app, orderList(openOrders(shortcut), tab), 0).performClick();
        OrderDetailActivity detail = app.runUntilOn(OrderDetailActivity.class, 2000);
        TextView title = detail.findViewById(R.id.myy_order_title);
        assertTrue(app.runUntil(() -> PLACE.contentEquals(title.getText()), 3000));
        return detail;
    }
}
