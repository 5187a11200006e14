/*
 * Tests ticket ordering and the cashier against the stub backend, using the shared TicketSteps. A
 * test opens a ticket form for a seed place or a business activity, adds tickets, submits, and
 * lands on PayForTicketActivity, whose intent carries the order id used to find the order in the
 * stub. Assertions compare what the screens show with the stored order row, including server-only
 * fields such as "_prepayId" and "_lines". Payment is completed by BackendServer.markPaid, and in
 * one test also by a WeChat SDK message built by hand.
 */
package com.jaltevex.mengyy.view.ticket;

import static com.jaltevex.mengyy.view.ticket.TicketSteps.PLACE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jaltevex.mengyy.AppRunner;
import com.jaltevex.mengyy.MyTextWebActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.view.coupon.SelectCouponActivity;
import com.jaltevex.mengyy.view.shop.PaySuccessActivity;
import com.jaltevex.mengyy.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backendstub.BackendServer;

/** Buying tickets for a place or a business activity, and paying at the cashier. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TicketOrderTest {

    static {
        BackendServer.start();
    }

    private static final String PHONE = "13800138000";

    private final AppRunner app = new AppRunner();

    @Before
    public void setUp() {
        BackendServer.reset();
        // Each test starts signed in on a fresh server, so the only order present is the one the
        // test makes.
        app.signInWithCircle(PHONE);
    }

    @Test
    public void buyTicketsForAPlaceWithVisitorDetailsAndNotes() {
        CreateOrderActivity form = TicketSteps.openTicketForm(app, TicketSteps.placeId(PLACE));
        // Type position 1 is the child ticket type. One ticket of it makes the shown total 125.0,
        // and the stored amount checked below is the same 125.
        View childTicket = TicketSteps.addTicket(app, form, 1);
        assertEquals("125.0", ((TextView) form.findViewById(R.id.myy_item_ticket_buy_money)).getText().toString());

        // The ticket's notice opens a web text screen whose "content" extra carries the ticket's
        // notes.
        childTicket.findViewById(R.id.myy_item_ticket_notice).performClick();
        MyTextWebActivity notes = app.runUntilOn(MyTextWebActivity.class, 3000);
        assertTrue(notes.getIntent().getStringExtra("content").contains("1.2米以下儿童"));

        ((EditText) form.findViewById(R.id.myy_verify_content)).setText("小明");
        ((EditText) form.findViewById(R.id.myy_create_order_name)).setText("张三");
        form.findViewById(R.id.myy_create_order_commit).performClick();
        PayForTicketActivity pay = app.runUntilOn(PayForTicketActivity.class, 3000);

        // This is the order as the server stored it. State "2" is unpaid, and the contact phone
        // comes from the signed-in account, not from a form field.
        JsonObject order = TicketSteps.order(TicketSteps.orderId(pay));
        assertEquals("2", order.get("state").getAsString());
        assertEquals("张三", order.get("tkUserName").getAsString());
        assertEquals(PHONE, order.get("tkUserPhone").getAsString());
        assertEquals(125f, order.get("amount").getAsFloat(), 0.001);
        JsonObject line = order.getAsJsonArray("_lines").get(0).getAsJsonObject();
        assertEquals("儿童票", line.get("ticketName").getAsString());
        // The visitor detail typed into the form is stored inside the line's "_verifyContents".
        assertTrue(line.get("_verifyContents").toString().contains("小明"));
    }

    @Test
    public void buyTicketsForABusinessActivity() {
        Intent detail = new Intent(RuntimeEnvironment.getApplication(),
                com.jaltevex.mengyy.view.act_detail.BusinessActDetailActivity.class);
        // The business detail screen is started directly with the seeded goods id instead of being
        // reached through a list.
        detail.putExtra("activity_id", BackendServer.goodsId("亲子陶艺体验课"));
        app.start(detail);
        RecyclerView sessions = app.current().findViewById(R.id.myy_business_detail_time_list);
        // A session must be picked before the join button leads to the order form.
        TicketSteps.row(app, sessions, 0).performClick();
        app.current().findViewById(R.id.myy_act_detail_join).performClick();
        CreateBusinessOrderActivity form = app.runUntilOn(CreateBusinessOrderActivity.class, 2000);

        RecyclerView tickets = form.findViewById(R.id.myy_order_ticket_type_rv);
        // The form is ready only once both ticket types have loaded.
        app.runUntil(() -> tickets.getAdapter().getItemCount() == 2, 3000);
        View familyTicket = TicketSteps.row(app, tickets, 0);
        // each ticket starts at none; two family tickets
        familyTicket.findViewById(R.id.myy_item_ticket_number_add).performClick();
        familyTicket.findViewById(R.id.myy_item_ticket_number_add).performClick();
        ((EditText) form.findViewById(R.id.myy_create_order_name)).setText("李四");
        // The total is read from the form before sending, so the check below compares it with the
        // server's amount whatever the unit price is.
        float shownTotal = Float.parseFloat(((TextView) form.findViewById(R.id.myy_item_ticket_buy_money)).getText().toString());
        form.findViewById(R.id.myy_create_order_commit).performClick();
        PayForTicketActivity pay = app.runUntilOn(PayForTicketActivity.class, 3000);

        JsonObject order = TicketSteps.order(TicketSteps.orderId(pay));
        // Orders from the business activity form are stored with bizType "3" and the activity's
        // name.
        assertEquals("3", order.get("bizType").getAsString());
        assertEquals("亲子陶艺体验课", order.get("bizName").getAsString());
        assertEquals(2, order.getAsJsonArray("_lines").get(0).getAsJsonObject().get("num").getAsInt());
        assertEquals(shownTotal, order.get("amount").getAsFloat(), 0.001);
        assertEquals("李四", order.get("tkUserName").getAsString());
    }

    @Test
    public void payAtTheCashierWithACouponAndWeChatPay() {
        PayForTicketActivity pay = TicketSteps.buyAdultTicket(app, "张三");
        long orderId = TicketSteps.orderId(pay);
        TextView coupons = pay.findViewById(R.id.myy_act_detail_coupon);
        // Two coupons are offered for the single adult ticket, whose price shows as 250.00.
        assertEquals("可用2张", coupons.getText().toString());
        assertEquals("250.00", ((TextView) pay.findViewById(R.id.myy_act_detail_pay_money)).getText().toString());

        pay.findViewById(R.id.myy_act_detail_coupon_layout).performClick();
        SelectCouponActivity select = app.runUntilOn(SelectCouponActivity.class, 2000);
        // Takes the first coupon and confirms with the header's right button. backTo returns to
        // the cashier, and step lets it redraw.
        TicketSteps.row(app, select.findViewById(R.id.myy_coupon_recyclerView), 0).performClick();
        select.findViewById(R.id.myy_header_right).performClick();
        app.backTo(pay);
        app.step();
        // The chosen coupon takes 20 off: 250 − 20 = 230. It is shown here with one decimal, where
        // the amount before had two.
        assertEquals("230.0", ((TextView) pay.findViewById(R.id.myy_act_detail_pay_money)).getText().toString());

        pay.findViewById(R.id.myy_buy_good_pay_topay).performClick();
        // The latest toast becomes the failure message, so a refused pay request shows its reason.
        assertTrue(ShadowToast.getTextOfLatestToast(), app.runUntil(() -> TicketSteps.order(orderId).has("_prepayId"), 3000));
        // WeChat is not there: the order stays unpaid until WeChat's payment notice
        assertEquals("2", TicketSteps.order(orderId).get("state").getAsString());

        BackendServer.markPaid(orderId);
        JsonObject order = TicketSteps.order(orderId);
        assertEquals("21", order.get("state").getAsString());
        // After payment the stored realAmount holds the discounted 230, and the order also keeps
        // the chosen coupon and the pay channel.
        assertEquals(230f, order.get("realAmount").getAsFloat(), 0.001);
        assertEquals("新人立减券", order.getAsJsonObject("useCard").get("name").getAsString());
        assertEquals("wxpay", order.get("channel").getAsString());
    }

    @Test
    public void aTicketFormWithoutContactNameIsNotSent() {
        CreateOrderActivity form = TicketSteps.openTicketForm(app, TicketSteps.placeId(PLACE));
        TicketSteps.addTicket(app, form, 0);
        // Only a ticket has been added and no contact name, so the form refuses to send.
        form.findViewById(R.id.myy_create_order_commit).performClick();
        app.runUntil(() -> false, 300);
        assertEquals("联系人名字不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(form, app.current());
        // Nothing reached the server: the orders table is still empty after the reset.
        assertTrue(BackendServer.rows("orders").isEmpty());
    }

    @Test
    public void aPaidOrderIsNotOfferedAtTheCashierAgain() {
        PayForTicketActivity pay = TicketSteps.buyAdultTicket(app, "张三");
        pay.findViewById(R.id.myy_buy_good_pay_topay).performClick();
        long orderId = TicketSteps.orderId(pay);
        app.runUntil(() -> TicketSteps.order(orderId).has("_prepayId"), 3000);
        BackendServer.markPaid(orderId);

        // The cashier is reopened for the same order id, as it would be for an order still unpaid.
        Intent again = new Intent(RuntimeEnvironment.getApplication(), PayForTicketActivity.class);
        again.putExtra("id", orderId);
        PayForTicketActivity second = (PayForTicketActivity) app.start(again);
        app.runUntil(() -> "订单已支付或已取消".equals(ShadowToast.getTextOfLatestToast()), 3000);
        assertEquals("订单已支付或已取消", ShadowToast.getTextOfLatestToast());
        // The refused cashier never fills in the order's title, so the title is not the place
        // name.
        assertFalse(PLACE.contentEquals(((TextView) second.findViewById(R.id.myy_buy_good_pay_order_title)).getText()));
    }

    @Test
    public void weChatsPaymentNoticeOpensThePayResult() {
        PayForTicketActivity pay = TicketSteps.buyAdultTicket(app, "张三");
        // Before WeChat's message is sent, the order already has a prepay id and has been marked
        // paid.
        long orderId = TicketSteps.payWithWeChat(app, pay);

        // WeChat's part: its pay result goes to the app's WXPayEntryActivity through the SDK's message channel
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // The response carries the prepay id the server recorded for this order.
        resp.prepayId = TicketSteps.order(orderId).get("_prepayId").getAsString();
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args notice = new MMessageActV2.Args();
        notice.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        // The message targets the app's own entry activity by class name under its package.
        notice.targetClassName = notice.targetPkgName + ".wxapi.WXPayEntryActivity";
        notice.bundle = extras;
        notice.content = "weixin://pay";
        // The message is sent from a context that reports WeChat's package name, so it reaches the
        // app as coming from WeChat.
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        assertTrue(MMessageActV2.send(weChat, notice));
        app.step();
        // After one step the entry activity is in front, and from there it goes on to the pay
        // result.
        assertTrue(app.current() instanceof WXPayEntryActivity);

        PaySuccessActivity result = app.runUntilOn(PaySuccessActivity.class, 2000);
        // Opening the result closes the cashier.
        assertTrue(pay.isFinishing());
        assertEquals(orderId, result.getIntent().getLongExtra("id", 0));
        // The result's "state" extra carries the order's stored "flag" field, not its "state"
        // field.
        assertEquals(TicketSteps.order(orderId).get("flag").getAsString(), result.getIntent().getStringExtra("state"));
    }

    @Test
    public void aDayChosenInTheCalendarIsTheOrdersDate() {
        CreateOrderActivity form = TicketSteps.openTicketForm(app, TicketSteps.placeId(PLACE));
        form.findViewById(R.id.myy_create_order_more_date).performClick();
        app.step();
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        java.util.Calendar day = java.util.Calendar.getInstance();
        // The day is five days ahead, so it may fall in the next month.
        day.add(java.util.Calendar.DAY_OF_MONTH, 5);
        // When the day is in the next month, child 2 of the calendar's first child is clicked
        // first, so that month's cells are searched. For example, from the 28th of a 30-day month,
        // five days on is the 3rd of the next month.
        if (day.get(java.util.Calendar.MONTH) != java.util.Calendar.getInstance().get(java.util.Calendar.MONTH)) {
            ((ViewGroup) ((ViewGroup) sheet.findViewById(R.id.calendarView)).getChildAt(0)).getChildAt(2).performClick();
        }
        dayCell(sheet.findViewById(R.id.calendarView), String.valueOf(day.get(java.util.Calendar.DAY_OF_MONTH))).performClick();
        TextView second = form.findViewById(R.id.myy_create_order_date_2);
        // This string and the actTime check below both use the default time zone, so they agree on
        // the day.
        String chosen = new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        assertEquals(chosen, second.getText().toString());
        RecyclerView types = form.findViewById(R.id.myy_order_ticket_type_rv);
        app.step();
        // the day's ticket types have come back once the loading dialog is gone
        app.runUntil(() -> !com.jaltevex.mengyy.util.ProgressDialogUtil.isShowing()
                && types.getAdapter().getItemCount() == 2, 3000);

        // Adds one ticket of type 0, as loaded for the chosen day.
        TicketSteps.addTicket(app, form, 0);
        ((EditText) form.findViewById(R.id.myy_create_order_name)).setText("张三");
        form.findViewById(R.id.myy_create_order_commit).performClick();
        PayForTicketActivity pay = app.runUntilOn(PayForTicketActivity.class, 3000);
        // actTime is in epoch milliseconds; formatted with the same pattern it must give the
        // chosen day.
        long actTime = TicketSteps.order(TicketSteps.orderId(pay)).get("actTime").getAsLong();
        assertEquals(chosen, new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(actTime)));
    }

    /** The day's cell (its text is the day number, "无票" under it on days without tickets) in the calendar. */
    private static View dayCell(View view, String text) {
        // Searches depth-first for a TextView whose text equals the day number.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are visited from last to first, so when several cells show the same number,
            // the one latest in layout order is returned.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = dayCell(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when no cell in this subtree matches.
        return null;
    }
}
