/*
 * Robolectric tests of the find tab, run against the in-process backend stub. The stub is started
 * once when the class loads and reset before each test, so every test begins from the same seeded
 * places, areas and counts. Each test signs in through AppRunner and reaches its screen by
 * clicking views. It then polls with runUntil or runUntilOn until the asynchronous loads arrive,
 * and only then asserts. The row and clickRow helpers build a row straight from a list's adapter
 * instead of from its laid-out children, so any position can be read or clicked without scrolling.
 */
package com.jaltevex.mengyy.view.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltevex.mengyy.AppRunner;
import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backendstub.BackendServer;

/** The find tab: places of the city, filtered by type and area, and a place's details. */
@RunWith(RobolectricTestRunner.class)
public class FindTest {

    static {
        // Runs when the class loads, before any test instance exists, so every test in the class
        // talks to the same running server.
        BackendServer.start();
    }

    private static final String PHONE = "13800138000";

    /**
     * JUnit makes a new instance for every test method, so each test gets its own AppRunner.
     */
    private final AppRunner app = new AppRunner();

    @Before
    public void setUp() {
        // Clears rows written by earlier tests, so a count such as the read count of one below
        // reflects this test's single visit.
        BackendServer.reset();
    }

    /** The row at the position as the list shows it (built and bound by the list's adapter). */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int position) {
        // The holder is freshly created with the item's own view type and bound here, detached
        // from the list; its clicks reach whatever listeners the adapter sets in create or bind.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    public static void clickRow(RecyclerView list, int position) {
        // Works only for adapters that attach their click handling while creating or binding the
        // holder, because the clicked view is never on screen.
        row(list, position).performClick();
    }

    private RecyclerView openFindTab() {
        // Signs in and lands on the main screen, whose bottom bar's third child (index 2) is the
        // find tab.
        MainActivity main = app.signInWithCircle(PHONE);
        ViewGroup tabs = main.findViewById(R.id.myy_main_bottom_navigation_bar);
        tabs.getChildAt(2).performClick();
        RecyclerView list = main.findViewById(R.id.myy_hot_spot_content_list);
        // Position 0 is the header, so a count above 1 means places have arrived; on a timeout
        // nothing is asserted here, and the caller's checks fail instead.
        app.runUntil(() -> list.getAdapter().getItemCount() > 1, 3000);
        return list;
    }

    @Test
    public void findTabListsThePlacesOfTheCity() {
        RecyclerView list = openFindTab();
        // the header and the two places of Guangzhou (the default city)
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void typeAndAreaFilterNarrowTheList() {
        RecyclerView list = openFindTab();
        // The type filter is a nested list inside the header row at position 0, read from a
        // freshly bound copy of that header.
        RecyclerView types = row(list, 0).findViewById(R.id.myy_item_find_type_list);
        app.runUntil(() -> types.getAdapter().getItemCount() == 3, 3000);
        clickRow(types, 0);          // 主题乐园
        // Waits up to 2000 ms for the filter screen to be the current activity and returns it.
        SpotFilterActivity filter = app.runUntilOn(SpotFilterActivity.class, 2000);
        RecyclerView spots = filter.findViewById(R.id.myy_spot_filter_recyclerView);
        app.runUntil(() -> spots.getAdapter().getItemCount() > 0, 3000);
        assertEquals(1, spots.getAdapter().getItemCount());   // 长隆野生动物园 (动物园 under 主题乐园)

        android.widget.CheckBox areaBox = filter.findViewById(R.id.myy_spot_filter_area);
        RecyclerView options = filter.findViewById(R.id.myy_spot_filter_main);
        // the box refuses to open until the areas have come
        app.runUntil(() -> {
            // The check is set again on every poll, because the box stays unchecked until the
            // areas are loaded; a single early setChecked would be lost.
            areaBox.setChecked(true);
            return options.getAdapter().getItemCount() == 6;
        }, 3000);
        assertEquals(6, options.getAdapter().getItemCount());  // 全城 and Guangzhou's five areas
        // Position 0 is the whole-city entry, so 1 is the first district.
        clickRow(options, 1);        // 越秀区
        // No place of the chosen type lies in that district, so the list is expected to empty out.
        app.runUntil(() -> spots.getAdapter().getItemCount() == 0, 3000);
        // The area box is a CheckBox and therefore a TextView; after a choice it shows the chosen
        // district as its text.
        assertEquals("越秀区", ((TextView) filter.findViewById(R.id.myy_spot_filter_area)).getText().toString());
        assertEquals(0, spots.getAdapter().getItemCount());
    }

    @Test
    public void placeDetailShowsThePlaceAndLeadsToTickets() {
        RecyclerView list = openFindTab();
        // Position 1 is the first place, since 0 is the header.
        clickRow(list, 1);
        SpotDetailActivity detail = app.runUntilOn(SpotDetailActivity.class, 2000);
        TextView title = detail.findViewById(R.id.myy_act_detail_title);
        app.runUntil(() -> title.getText().length() > 0, 3000);
        assertEquals("长隆野生动物园", title.getText().toString());
        assertEquals("1人次浏览", ((TextView) detail.findViewById(R.id.myy_act_detail_read_num)).getText().toString());
        detail.findViewById(R.id.myy_act_detail_goumai).performClick();
        com.jaltevex.mengyy.view.ticket.CreateOrderActivity order =
                app.runUntilOn(com.jaltevex.mengyy.view.ticket.CreateOrderActivity.class, 2000);
        // The order screen only needs a positive id extra from the detail screen; the value itself
        // comes from the backend.
        assertTrue(order.getIntent().getExtras().getLong("id") > 0);
    }

    @Test
    public void officialPartnerListsTheOfficialActivities() {
        MainActivity main = app.signInWithCircle(PHONE);
        ((ViewGroup) main.findViewById(R.id.myy_main_bottom_navigation_bar)).getChildAt(1).performClick();
        RecyclerView conversations = main.findViewById(R.id.myy_message_recyclerview);
        // The adapter may still be null right after the tab switch, so it is checked before
        // counting.
        app.runUntil(() -> conversations.getAdapter() != null && conversations.getAdapter().getItemCount() > 0, 3000);
        // The click goes to a view inside the row rather than to the row itself, because that
        // inner view carries the listener.
        row(conversations, 0).findViewById(R.id.myy_conversation_rootview2).performClick();
        OfficialPartnerActivity official = app.runUntilOn(OfficialPartnerActivity.class, 2000);
        RecyclerView list = official.findViewById(R.id.myy_home_recyclerview);
        app.runUntil(() -> list.getAdapter().getItemCount() > 0, 3000);
        // the platform's three activities, of every city, newest first
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("长隆野生动物园 | 长隆动物探秘",
                ((TextView) row(list, 0).findViewById(R.id.myy_item_home_title)).getText().toString());
    }

    @Test
    public void recommendedPlaceOpensThePlatformSpotDetail() {
        MainActivity main = app.signInWithCircle(PHONE);
        RecyclerView feed = main.findViewById(R.id.myy_home_recyclerview);
        // The home feed row carrying the place's title leads to the platform detail screen instead
        // of the find tab's detail screen.
        com.jaltevex.mengyy.view.message.Views.waitRow(app, feed, "长隆野生动物园").performClick();
        PlatformSpotDetailActivity detail = app.runUntilOn(PlatformSpotDetailActivity.class, 2000);
        TextView title = detail.findViewById(R.id.myy_act_detail_title);
        app.runUntil(() -> title.getText().length() > 0, 3000);
        assertEquals("长隆野生动物园", title.getText().toString());
        assertEquals("1人次浏览", ((TextView) detail.findViewById(R.id.myy_act_detail_read_num)).getText().toString());
    }
}
