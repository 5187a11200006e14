/*
 * Tests the mall purchase against the in-process stub backend. Each test walks from the find tab
 * to a product's buy form through openBuyForm, then checks what the screens show and what the stub
 * stores. The static block starts the server once per class, and setUp clears it and signs in
 * before every test, so each test sees a single order row. Payment never reaches WeChat: the test
 * waits for the prepay id the server records, then marks the order paid itself.
 */
package com.jaltevex.mengyy.view.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jaltevex.mengyy.AppRunner;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.view.find.FindTest;
import com.jaltevex.mengyy.view.ticket.TicketSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backendstub.BackendServer;

/** Buying a product of the mall: product page, quantity, cashier with WeChat Pay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ShopTest {

    static {
        // Runs once when the class loads, before any setUp, so every test in the class shares one
        // running stub server.
        BackendServer.start();
    }

    private static final String PHONE = "13800138000";

    private final AppRunner app = new AppRunner();

    @Before
    public void setUp() {
        // Reset comes first so the sign-in below creates a fresh user and no order rows are left
        // from an earlier test.
        BackendServer.reset();
        app.signInWithCircle(PHONE);
    }

    @Test
    public void buyAProductAndPayWithWeChat() {
        BuyGoodActivity buy = openBuyForm();
        // The quantity starts at 1, as the lower-bound test shows, so one click makes it 2.
        buy.findViewById(R.id.myy_act_detail_adult_add).performClick();
        assertEquals("2", ((TextView) buy.findViewById(R.id.myy_act_detail_adult_num)).getText().toString());
        app.step();
        buy.findViewById(R.id.myy_buy_good_pay_topay).performClick();

        PayForActivity pay = app.runUntilOn(PayForActivity.class, 3000);
        // A quantity of 2 gives an amount of 2, matching the stored amount checked below, so the
        // unit price here is 1.
        assertEquals("2", ((TextView) pay.findViewById(R.id.myy_act_detail_pay_money)).getText().toString());
        RecyclerView methods = pay.findViewById(R.id.myy_buy_good_pay_method_rv);
        assertEquals("微信支付", ((TextView) TicketSteps.row(app, methods, 0).findViewById(R.id.myy_item_pay_title)).getText().toString());
        app.step();
        pay.findViewById(R.id.myy_buy_good_pay_topay).performClick();

        // After the reset the only order is the one just created, hence index 0. num and amount
        // are read from this row, while state is looked up again each time.
        JsonObject order = BackendServer.rows("orders").get(0);
        long orderId = order.get("id").getAsLong();
        // The server adds "_prepayId" when the app asks for payment. State stays "2" until
        // markPaid, which moves it to "21".
        assertTrue(app.runUntil(() -> TicketSteps.order(orderId).has("_prepayId"), 3000));
        assertEquals(2, order.getAsJsonArray("_lines").get(0).getAsJsonObject().get("num").getAsInt());
        assertEquals(2f, order.get("amount").getAsFloat(), 0.001);
        assertEquals("2", TicketSteps.order(orderId).get("state").getAsString());

        BackendServer.markPaid(orderId);
        assertEquals("21", TicketSteps.order(orderId).get("state").getAsString());
    }

    @Test
    public void theQuantityDoesNotGoBelowOne() {
        BuyGoodActivity buy = openBuyForm();
        buy.findViewById(R.id.myy_act_detail_adult_delete).performClick();
        assertEquals("不能在减啦~", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((TextView) buy.findViewById(R.id.myy_act_detail_adult_num)).getText().toString());
    }

    /** The product page, opened from the find tab's mall item among the hot items, then its buy button. */
    private BuyGoodActivity openBuyForm() {
        ViewGroup tabs = app.current().findViewById(R.id.myy_main_bottom_navigation_bar);
        tabs.getChildAt(2).performClick();
        RecyclerView list = app.current().findViewById(R.id.myy_hot_spot_content_list);
        app.runUntil(() -> list.getAdapter().getItemCount() > 1, 3000);
        RecyclerView hot = TicketSteps.row(app, list, 0).findViewById(R.id.myy_item_find_hot_act_list);
        // the hot items come with the header's own reply, which may follow the list's
        app.runUntil(() -> hot.getAdapter().getItemCount() > 0, 3000);
        // The mall item is the last of the hot items; with four items it is position 3.
        int mall = hot.getAdapter().getItemCount() - 1;
        // the header's lists have no height in the plain layout: the row is bound as the find tests bind it
        FindTest.row(hot, mall).performClick();
        GoodDetailActivity detail = app.runUntilOn(GoodDetailActivity.class, 2000);
        detail.findViewById(R.id.myy_act_detail_join).performClick();
        return app.runUntilOn(BuyGoodActivity.class, 2000);
    }
}
