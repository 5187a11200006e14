/*
 * Checks the coupon and business-ticket screens and ticket redemption under Robolectric against
 * the stub backend. setUp resets the server and signs in a user with a circle, so every test
 * starts on the main screen. openCoupons, list and openRedeemForm walk the screens and wait for
 * the asynchronous loads. redeem fills in and submits the form, and the tests then read the stored
 * cardTickets and orders rows: an unused ticket has state 1 and a redeemed one state 2.
 */
package com.jaltevex.mengyy.view.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jaltevex.mengyy.AppRunner;
import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.view.act_detail.BusinessActDetailActivity;
import com.jaltevex.mengyy.view.ticket.TicketSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backendstub.BackendServer;

/** My coupons and business tickets, and redeeming a ticket. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CouponTest {

    static {
        BackendServer.start();
    }

    private static final String PHONE = "13800138000";
    /**
     * Both the ticket list and the redeem form are checked against this goods name.
     */
    private static final String GOODS = "亲子陶艺体验课";

    private final AppRunner app = new AppRunner();
    /**
     * Set anew in setUp for every test; openCoupons starts from it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        BackendServer.reset();
        main = app.signInWithCircle(PHONE);
    }

    @Test
    public void seeMyCouponsAndTicketsWithDaysLeft() {
        CouponActivity coupons = openCoupons();
        // Page 0 of the pager holds the coupons; the second row's expiry text is checked.
        RecyclerView couponList = list(coupons, 0);
        View first = TicketSteps.row(app, couponList, 0);
        assertEquals("新人立减券", text(first, R.id.myy_coupon_title));
        assertEquals("¥ 20", text(first, R.id.myy_coupon_value));
        assertEquals("还剩2天过期", text(TicketSteps.row(app, couponList, 1), R.id.myy_coupon_time));

        // This view switches the pager to the tickets page, which list(coupons, 1) waits for.
        coupons.findViewById(R.id.myy_message_contract).performClick();
        View ticket = TicketSteps.row(app, list(coupons, 1), 0);
        assertEquals(GOODS, text(ticket, R.id.myy_coupon_name));
        assertEquals("去使用", text(ticket, R.id.myy_coupon_use));
    }

    @Test
    public void redeemABusinessTicketThenItShowsAsUsed() {
        long ticketId = redeem("王五");
        JsonObject ticket = ticket(ticketId);
        // After redemption the ticket has state 2 and points through _orderId to an order with
        // state 21 that holds the contact and the child's name.
        assertEquals("2", ticket.get("state").getAsString());
        JsonObject order = TicketSteps.order(ticket.get("_orderId").getAsLong());
        assertEquals("21", order.get("state").getAsString());
        assertEquals(GOODS, order.get("bizName").getAsString());
        assertEquals("王五", order.get("tkUserName").getAsString());
        assertTrue(order.getAsJsonArray("_lines").toString().contains("小红"));

        CouponActivity coupons = openCoupons();
        coupons.findViewById(R.id.myy_message_contract).performClick();
        RecyclerView tickets = list(coupons, 1);
        // After redemption the ticket list has two items, and the used ticket shows at position 1.
        app.runUntil(() -> tickets.getAdapter().getItemCount() == 2, 2000);
        assertEquals("已使用", text(TicketSteps.row(app, tickets, 1), R.id.myy_coupon_use));
    }

    @Test
    public void aUsedTicketIsRefusedAgain() {
        long ticketId = redeem("王五");
        // Opens the redeem form directly by intent with the goods id, the used ticket's id and act
        // 1, instead of walking the screens again.
        Intent again = new Intent(RuntimeEnvironment.getApplication(), UseBusinessTicketActivity.class);
        again.putExtra("id", BackendServer.goodsId(GOODS));
        again.putExtra("ticketId", ticketId);
        again.putExtra("act", 1L);
        UseBusinessTicketActivity use = (UseBusinessTicketActivity) app.start(again);
        // On load the screen reports the ticket as used with this toast.
        assertTrue(app.runUntil(() -> "该门票已使用".equals(ShadowToast.getTextOfLatestToast()), 3000));
        ((EditText) use.findViewById(R.id.myy_create_order_name)).setText("王五");
        use.findViewById(R.id.myy_create_order_commit).performClick();
        app.runUntil(() -> false, 500);
        // Submitting anyway leaves only the one order from the first redemption.
        assertEquals(1, BackendServer.rows("orders").size());
    }

    @Test
    public void aTicketIsNotRedeemedWithoutContactName() {
        UseBusinessTicketActivity use = openRedeemForm();
        use.findViewById(R.id.myy_create_order_commit).performClick();
        app.runUntil(() -> false, 300);
        // Without a contact name the ticket keeps state 1 and no order is created.
        assertEquals("1", ticket(firstTicketId()).get("state").getAsString());
        assertTrue(BackendServer.rows("orders").isEmpty());
    }

    /** Coupons -> tickets -> the activity of the first ticket -> its first session -> the redeem form. */
    private UseBusinessTicketActivity openRedeemForm() {
        CouponActivity coupons = openCoupons();
        coupons.findViewById(R.id.myy_message_contract).performClick();
        TicketSteps.row(app, list(coupons, 1), 0).performClick();
        BusinessActDetailActivity detail = app.runUntilOn(BusinessActDetailActivity.class, 2000);
        // A session is selected first; step lets that selection take effect before join is
        // clicked.
        TicketSteps.row(app, detail.findViewById(R.id.myy_business_detail_time_list), 0).performClick();
        app.step();
        detail.findViewById(R.id.myy_act_detail_join).performClick();
        UseBusinessTicketActivity use = app.runUntilOn(UseBusinessTicketActivity.class, 2000);
        TextView title = use.findViewById(R.id.myy_item_ticket_title);
        // The form has loaded once its title shows the goods name.
        assertTrue(app.runUntil(() -> GOODS.contentEquals(title.getText()), 3000));
        return use;
    }

    /** Redeems the first ticket for the contact (the child's name 小红); returns the ticket id. */
    private long redeem(String contact) {
        UseBusinessTicketActivity use = openRedeemForm();
        ((EditText) use.findViewById(R.id.myy_verify_content)).setText("小红");
        ((EditText) use.findViewById(R.id.myy_create_order_name)).setText(contact);
        use.findViewById(R.id.myy_create_order_commit).performClick();
        // The first stored ticket is taken as the redeemed one, and its state is polled until it
        // reads 2.
        long ticketId = firstTicketId();
        assertTrue(app.runUntil(() -> "2".equals(ticket(ticketId).get("state").getAsString()), 3000));
        app.step();
        return ticketId;
    }

    private CouponActivity openCoupons() {
        ((ViewGroup) main.findViewById(R.id.myy_main_bottom_navigation_bar)).getChildAt(3).performClick();
        // The fourth tab's ticket entry exists only after the tab is built, so the test waits for
        // it and steps once before clicking.
        app.runUntil(() -> main.findViewById(R.id.myy_user_ticket_layout) != null, 2000);
        app.step();
        main.findViewById(R.id.myy_user_ticket_layout).performClick();
        return app.runUntilOn(CouponActivity.class, 2000);
    }

    private RecyclerView list(CouponActivity coupons, int page) {
        ViewPager pager = coupons.findViewById(R.id.myy_coupon_viewpager);
        // The pager must already be on the requested page; for page 1 the tab switch has to be
        // clicked first.
        app.runUntil(() -> pager.getCurrentItem() == page, 1000);
        // The page's RecyclerView is reached through the fragment that the adapter returns for
        // that position.
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView()
                .findViewById(R.id.myy_coupon_recyclerView);
        // Waits up to 3 s for at least one row; the list is returned even if the wait times out.
        app.runUntil(() -> list.getAdapter().getItemCount() > 0, 3000);
        return list;
    }

    private long firstTicketId() {
        return BackendServer.rows("cardTickets").get(0).get("id").getAsLong();
    }

    private static JsonObject ticket(long id) {
        // Searches the stored tickets by id; an unknown id fails the test with an AssertionError.
        for (JsonObject t : BackendServer.rows("cardTickets")) {
            if (t.get("id").getAsLong() == id) {
                return t;
            }
        }
        throw new AssertionError("no ticket " + id);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
