/*
 * Provides the shared steps of the ticket tests: lookups in the stub server's rows, opening the
 * ticket form, adding a ticket, and going from form to cashier and through WeChat payment. The
 * steps build on each other. buyAdultTicket uses openTicketForm and addTicket, and payWithWeChat
 * expects the cashier that buyAdultTicket returns. A lookup that finds nothing throws
 * AssertionError, so the test fails naming the missing title or id.
 */
package com.jaltevex.mengyy.view.ticket;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltevex.mengyy.AppRunner;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.util.WechatPayHelper;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import backendstub.BackendServer;

/** Steps of the ticket purchase that the order tests share. */
public final class TicketSteps {
    /**
     * The seed place that every ticket test orders from; placeId finds it by this title.
     */
    public static final String PLACE = "长隆野生动物园";

    private TicketSteps() {
    }

    /** The id of the seed place of that title. */
    public static long placeId(String title) {
        // A linear search over the seeded places; the first row with an equal title is returned.
        for (JsonObject spot : BackendServer.rows("spots")) {
            if (title.equals(spot.get("title").getAsString())) {
                return spot.get("id").getAsLong();
            }
        }
        throw new AssertionError("no place " + title);
    }

    /** The order row (with its server-only fields). */
    public static JsonObject order(long id) {
        // Scans the stub's rows on every call, so repeated calls see changes such as a new
        // "_prepayId" or a new state.
        for (JsonObject order : BackendServer.rows("orders")) {
            if (order.get("id").getAsLong() == id) {
                return order;
            }
        }
        throw new AssertionError("no order " + id);
    }

    /** The ticket form, opened as the place page's buy button opens it (id of the place, state "2"). */
    public static CreateOrderActivity openTicketForm(AppRunner app, long placeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateOrderActivity.class);
        intent.putExtra("id", placeId);
        intent.putExtra("state", "2");
        app.start(intent);
        CreateOrderActivity form = app.runUntilOn(CreateOrderActivity.class, 1000);
        RecyclerView types = form.findViewById(R.id.myy_order_ticket_type_rv);
        // A place's form lists two ticket types. The test fails here if they have not loaded
        // within 3000 ms.
        assertTrue("ticket types shown", app.runUntil(() -> types.getAdapter().getItemCount() == 2, 3000));
        return form;
    }

    /** The row at the adapter position of a list (laid out first). */
    public static View row(AppRunner app, RecyclerView list, int position) {
        // Waits up to 2000 ms for the row to be laid out. If it never is, the second lookup gives
        // null and the call fails.
        app.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the ticket type at the position and adds one of its ticket; returns the ticket's row. */
    public static View addTicket(AppRunner app, CreateOrderActivity form, int typePosition) {
        RecyclerView types = form.findViewById(R.id.myy_order_ticket_type_rv);
        // Clicking the type row opens it, and its ticket row then comes right after it: type 1
        // gives the ticket at position 2.
        row(app, types, typePosition).performClick();
        View ticket = row(app, types, typePosition + 1);
        ticket.findViewById(R.id.myy_item_ticket_number_add).performClick();
        app.step();
        return ticket;
    }

    /** Buys one adult ticket of the place for the contact, and returns the cashier it leads to. */
    public static PayForTicketActivity buyAdultTicket(AppRunner app, String contact) {
        CreateOrderActivity form = openTicketForm(app, placeId(PLACE));
        addTicket(app, form, 0);
        ((EditText) form.findViewById(R.id.myy_create_order_name)).setText(contact);
        form.findViewById(R.id.myy_create_order_commit).performClick();
        PayForTicketActivity pay = app.runUntilOn(PayForTicketActivity.class, 3000);
        TextView title = pay.findViewById(R.id.myy_buy_good_pay_order_title);
        // The cashier's title becomes the place name once it has loaded the order, so this waits
        // for that before returning.
        assertTrue("cashier shows the order", app.runUntil(() -> PLACE.contentEquals(title.getText()), 3000));
        return pay;
    }

    /** Pays at the cashier with WeChat Pay, and WeChat's payment notice arrives; returns the order id. */
    public static long payWithWeChat(AppRunner app, PayForTicketActivity pay) {
        long orderId = orderId(pay);
        // The current callback is kept so the wait below can tell when the app has set a new one
        // for this payment.
        Object earlier = WechatPayHelper.payCallback;
        pay.findViewById(R.id.myy_buy_good_pay_topay).performClick();
        // the app hands the pay parameters to WeChat once they have come back
        assertTrue("pay requested", app.runUntil(() -> order(orderId).has("_prepayId")
                && WechatPayHelper.payCallback != earlier, 3000));
        // markPaid plays WeChat's payment notice to the server, moving the order to paid.
        BackendServer.markPaid(orderId);
        return orderId;
    }

    /** The order id the cashier is for. */
    public static long orderId(PayForTicketActivity pay) {
        // Gives 0 when the cashier's intent has no "id" extra.
        return pay.getIntent().getLongExtra("id", 0);
    }
}
