/*
 * Robolectric tests that drive the city-activity and play-way screens against the stub backend.
 * Each test signs in through AppRunner, opens a list, waits for its rows with runUntil, then
 * clicks through to a detail screen and, in two tests, on to the publish form. The tests check
 * intent extras and the rows the backend stored. Filters are exercised through pick, which keeps
 * reopening a filter box until its option row appears, and through assertShows, which compares the
 * known titles in the list in order. Titles and rows are read with helpers from HomeTest and
 * PublishTest.
 */
package com.jaltevex.mengyy.view.playway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaltevex.mengyy.AppRunner;
import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.module.bean.CityActDetailEntity;
import com.jaltevex.mengyy.module.bean.PlayWayDetailEntity;
import com.jaltevex.mengyy.view.act_publish.PublishActActivity;
import com.jaltevex.mengyy.view.act_publish.PublishTest;
import com.jaltevex.mengyy.view.home.HomeTest;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backendstub.BackendServer;

/** City activities with their filters and detail; play-ways and publishing from one. */
@RunWith(RobolectricTestRunner.class)
public class PlaywayTest {

    static {
        // Runs once when the class loads, before any test instance exists; setUp only clears the
        // server's data.
        BackendServer.start();
    }

    private static final String PHONE = "13800138000";

    /**
     * JUnit creates a new instance for each test method, so every test gets its own AppRunner.
     */
    private final AppRunner app = new AppRunner();

    @Before
    public void setUp() {
        // Clears the stub backend's rows, so data published in one test does not show up in the
        // next.
        BackendServer.reset();
    }

    @Test
    public void cityActivitiesAreFilteredByTypeAreaAndTimeAndOneOpens() {
        CityActActivity acts = openCityActs();
        RecyclerView list = acts.findViewById(R.id.myy_spot_filter_recyclerView);
        // the city's activities, soonest first
        assertTrue(app.runUntil(() -> HomeTest.titles(list).containsAll(Arrays.asList("元宵花灯会", "海心沙风筝节", "周末亲子市集")), 3000));
        // The fourth known title must be absent from the list before any filter is chosen.
        assertTrue(!HomeTest.titles(list).contains("莲花山亲子徒步"));

        // Each pick is checked against the exact ordered list; picking 全部 or 全城 undoes the
        // previous filter, so each check starts again from the full three.
        pick(acts, R.id.myy_spot_filter_type, "户外运动");
        assertShows(list, "海心沙风筝节");
        pick(acts, R.id.myy_spot_filter_type, "全部");
        assertShows(list, "元宵花灯会", "海心沙风筝节", "周末亲子市集");
        pick(acts, R.id.myy_spot_filter_area, "海珠区");
        assertShows(list, "周末亲子市集");
        pick(acts, R.id.myy_spot_filter_area, "全城");
        assertShows(list, "元宵花灯会", "海心沙风筝节", "周末亲子市集");
        // Type and area are both back at their "all" options here, so only the time filter narrows
        // the list, down to a single row.
        pick(acts, R.id.myy_spot_filter_order, "最近一周");
        assertShows(list, "元宵花灯会");

        HomeTest.rowWithText(list, "元宵花灯会").performClick();
        CityActDetailActivity detail = app.runUntilOn(CityActDetailActivity.class, 3000);
        // The detail screen fills its fields after loading, so the title is waited on before
        // location and money are read.
        assertTrue(app.runUntil(() -> "元宵花灯会".equals(text(detail, R.id.myy_act_detail_title)), 3000));
        assertEquals("越秀公园", text(detail, R.id.myy_act_detail_location));
        // The money text is compared with the app's R.string.free resource rather than a literal.
        assertEquals(getString(R.string.free), text(detail, R.id.myy_act_detail_money));
    }

    @Test
    public void cityActivityDetailPublishesAnActivityFromIt() {
        CityActActivity acts = openCityActs();
        RecyclerView list = acts.findViewById(R.id.myy_spot_filter_recyclerView);
        assertTrue(app.runUntil(() -> HomeTest.titles(list).contains("元宵花灯会"), 3000));
        HomeTest.rowWithText(list, "元宵花灯会").performClick();
        CityActDetailActivity detail = app.runUntilOn(CityActDetailActivity.class, 3000);
        assertTrue(app.runUntil(() -> "元宵花灯会".equals(text(detail, R.id.myy_act_detail_title)), 3000));

        detail.findViewById(R.id.myy_act_detail_join).performClick();
        // Waits up to 5000 ms, longer than the list steps, for the publish screen to start after
        // the join click.
        Intent publish = app.runUntilOn(PublishActActivity.class, 5000).getIntent();
        CityActDetailEntity data = (CityActDetailEntity) publish.getSerializableExtra("data");
        assertEquals("元宵花灯会", data.getTitle());
        // getIntExtra falls back to 0 when the extra is missing, so a missing push_type fails this
        // check instead of passing by chance.
        assertEquals(2, publish.getIntExtra("push_type", 0));
        // the cover was fetched from the platform and handed on as a local picture
        assertTrue(new File(data.getHeadPic()).length() > 0);
    }

    @Test
    public void unknownCityActivityIsRefused() {
        app.signInWithCircle(PHONE);
        Bundle extras = new Bundle();
        // The id goes in as a long extra; for id 1 the test expects the load to fail and the app
        // to show the backend's message in a toast.
        extras.putLong("id", 1L);
        CityActDetailActivity detail = (CityActDetailActivity) app.start(
                new Intent(RuntimeEnvironment.getApplication(), CityActDetailActivity.class).putExtras(extras));
        assertTrue(app.runUntil(() -> "详情获取失败:同城活动不存在".equals(ShadowToast.getTextOfLatestToast()), 3000));
    }

    @Test
    public void playWayIsBrowsedAndAnActivityPublishedFromIt() {
        app.signInWithCircle(PHONE);
        // no screen of the app opens the play-way list: it is started as the manifest allows
        PlayWayListActivity ways = (PlayWayListActivity) app.start(
                new Intent(RuntimeEnvironment.getApplication(), PlayWayListActivity.class));
        RecyclerView list = ways.findViewById(R.id.myy_playway_recyclerview);
        // Both play-way titles must be listed before one is opened.
        assertTrue(app.runUntil(() -> HomeTest.titles(list).containsAll(Arrays.asList("森林寻宝", "博物馆奇妙夜")), 3000));

        HomeTest.rowWithText(list, "森林寻宝").performClick();
        PlayWayDetailActivity detail = app.runUntilOn(PlayWayDetailActivity.class, 3000);
        assertTrue(app.runUntil(() -> "森林寻宝".equals(text(detail, R.id.myy_act_detail_title)), 3000));
        assertEquals("户外探索", text(detail, R.id.myy_playway_detail_class));
        assertEquals("4-10岁", text(detail, R.id.myy_playway_detail_age));

        detail.findViewById(R.id.myy_act_detail_join).performClick();
        PublishActActivity form = app.runUntilOn(PublishActActivity.class, 5000);
        PlayWayDetailEntity data = (PlayWayDetailEntity) form.getIntent().getSerializableExtra("data");
        assertTrue(new File(data.getHeadPic()).length() > 0);
        // Both the cover and the first item's picture must be non-empty files on disk when the
        // form opens.
        assertTrue(new File(data.getItems().get(0).getPic()).length() > 0);
        // the form starts from the play-way: its title, and a start inside the play-way's time
        assertEquals("森林寻宝", text(form, R.id.myy_act_publish_title));
        // Tapping 确定 without moving the picker accepts its first value, and the start time must
        // begin with today's date in yyyy-MM-dd form.
        form.findViewById(R.id.myy_act_publish_start_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        PublishTest.withText(picker.getWindow().getDecorView(), "确定").performClick();
        assertTrue(text(form, R.id.myy_act_publish_start_time).startsWith(
                new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        // Gives the main loop one turn before the next tap, since the click listeners take only
        // one click per turn.
        app.step();
        form.findViewById(R.id.myy_act_publish_end_time).performClick();
        PublishTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // The condition never holds, so this simply runs the app for 500 ms to let the end-time
        // choice settle in the form.
        app.runUntil(() -> false, 500);
        app.step();
        form.findViewById(R.id.myy_act_publish_publish).performClick();
        // Publishing uploads the pictures and posts the activity before the success screen opens,
        // hence the 8000 ms wait.
        app.runUntilOn(com.jaltevex.mengyy.view.act_publish.PublishSuccessActivity.class, 8000);
        java.util.List<com.google.gson.JsonObject> acts = BackendServer.rows("acts");
        // Takes the newest entry, the last one in the list that rows returns.
        com.google.gson.JsonObject act = acts.get(acts.size() - 1);
        assertEquals("森林寻宝", act.get("title").getAsString());
        // headPic must name an object stored on the stub server, so the local cover file was
        // uploaded rather than sent as a path.
        assertNotNull(BackendServer.storedObject(act.get("headPic").getAsString()));
    }

    private CityActActivity openCityActs() {
        MainActivity main = app.signInWithCircle(PHONE);
        main.findViewById(R.id.myy_home_add).performClick();
        // The add button shows a popup menu; Robolectric records the latest popup on the
        // application's shadow, and the menu's first entry opens the city activities.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(menu);
        menu.getContentView().findViewById(R.id.myy_dialog_menu1).performClick();
        return app.runUntilOn(CityActActivity.class, 3000);
    }

    /** Opens the filter box (again, while it refuses before its options have come) and taps the option. */
    private void pick(CityActActivity acts, int box, String option) {
        CheckBox opener = acts.findViewById(box);
        RecyclerView options = acts.findViewById(R.id.myy_spot_filter_main);
        // Inside the condition, the box is clicked only while it is unchecked. A box that closed
        // itself before its options came is reopened on the next check, and an open box is never
        // toggled shut.
        assertTrue(app.runUntil(() -> {
            if (!opener.isChecked()) {
                opener.performClick();
            }
            return HomeTest.titles(options).contains(option);
        }, 3000));
        HomeTest.rowWithText(options, option).performClick();
    }

    private void assertShows(RecyclerView list, String... titles) {
        // List equality: the shown titles must match the expected ones in count and in order, not
        // just include them.
        assertTrue(app.runUntil(() -> rowTitles(list).equals(Arrays.asList(titles)), 3000));
    }

    /** The titles of the city activities the list shows, top to bottom. */
    private static java.util.List<String> rowTitles(RecyclerView list) {
        // Only these four titles count, and every other text in the rows is dropped; for example,
        // [元宵花灯会, 越秀公园, 海心沙风筝节] gives [元宵花灯会, 海心沙风筝节].
        java.util.List<String> all = Arrays.asList("元宵花灯会", "海心沙风筝节", "周末亲子市集", "莲花山亲子徒步");
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (String text : HomeTest.titles(list)) {
            if (all.contains(text)) {
                titles.add(text);
            }
        }
        return titles;
    }

    private static String text(Activity activity, int id) {
        // Throws if id is not present or is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
