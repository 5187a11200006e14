/*
 * Tests the activity detail screens end to end through AppRunner. Each test signs in with a
 * circle, reaches a seeded activity through the home search or the feed, and drives the UI. It
 * then checks both the views and the rows BackendServer recorded, such as actSignUps, comments and
 * shares. Screens fill in after network replies, so reads are preceded by runUntil with a
 * condition on a view's text. click advances the looper one step after each tap, so a following
 * tap is not dropped by ButterKnife.
 */
package com.jaltevex.mengyy.view.act_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jaltevex.mengyy.AppRunner;
import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.chatui.ui.activity.ChatActivity;
import com.jaltevex.mengyy.view.act_publish.PublishSuccessActivity;
import com.jaltevex.mengyy.view.find.FindTest;
import com.jaltevex.mengyy.view.search.HomeSearchIndexActivity;
import com.jaltevex.mengyy.view.search.SearchAllFragment;
import com.jaltevex.mengyy.view.search.SearchTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backendstub.BackendServer;

/** An activity's detail, signing up and the members; a business activity's reviews. */
@RunWith(RobolectricTestRunner.class)
public class ActDetailTest {

    static {
        BackendServer.start();
    }

    private static final String PHONE = "13800138000";

    private final AppRunner app = new AppRunner();

    @Before
    public void setUp() {
        // Clears stored rows, so counts such as actSignUps and shares start at zero in each test.
        BackendServer.reset();
    }

    /** Finds the seed activity through the home search and opens it. */
    private ActDetailActivity openPicnic() {
        MainActivity main = app.signInWithCircle(PHONE);
        HomeSearchIndexActivity search = SearchTest.search(app, main, "野餐");
        // The All tab is found by type among the search screen's fragments. get() throws if no
        // such fragment is attached.
        RecyclerView all = search.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchAllFragment).findFirst().get()
                .getView().findViewById(R.id.myy_search_dynamic_recyclerView);
        FindTest.clickRow(all, 0);
        ActDetailActivity detail = app.runUntilOn(ActDetailActivity.class, 2000);
        // Waits until the title view has text, so callers read a screen that the detail reply has
        // filled.
        app.runUntil(() -> text(detail, R.id.myy_act_detail_title).length() > 0, 3000);
        return detail;
    }

    /** A tap; ButterKnife's listeners take one tap per turn of the looper, as a person's taps are. */
    private void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The step runs the posted runnable that lets ButterKnife accept clicks again, so two
        // calls in a row both register.
        app.step();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheActivityFromTheBackend() {
        ActDetailActivity detail = openPicnic();
        assertEquals("天河公园  |  周末亲子野餐会", text(detail, R.id.myy_act_detail_title));
        assertEquals("免费", text(detail, R.id.myy_act_detail_money));
        assertEquals("报名参与", text(detail, R.id.myy_act_detail_join));
        assertEquals("已参加0组家庭", text(detail, R.id.myy_act_detail_family));
        assertEquals("20组家庭", text(detail, R.id.myy_act_detail_family_limit));
    }

    @Test
    public void signUpIsKeptShownOnTheDetailAndMemberListAndJoinsTheGroupChat() {
        ActDetailActivity detail = openPicnic();
        detail.findViewById(R.id.myy_act_detail_join).performClick();
        SignUpActivity signUp = app.runUntilOn(SignUpActivity.class, 3000);
        // The stored adultNum checked below is the count after this single tap.
        click(signUp, R.id.myy_act_detail_adult_add);     // 2 adults, 1 child
        click(signUp, R.id.myy_act_publish_confirm);
        app.runUntilOn(PublishSuccessActivity.class, 3000);
        assertEquals(1, BackendServer.rows("actSignUps").size());
        assertEquals(2, BackendServer.rows("actSignUps").get(0).get("adultNum").getAsInt());

        // Starting the same intent again builds a fresh ActDetailActivity that loads again and now
        // shows the sign-up.
        app.start(detail.getIntent());
        ActDetailActivity again = app.runUntilOn(ActDetailActivity.class, 1000);
        app.runUntil(() -> text(again, R.id.myy_act_detail_join).equals("活动已参与"), 3000);
        assertEquals("已参加1组家庭", text(again, R.id.myy_act_detail_family));
        again.findViewById(R.id.myy_act_detail_more_join).performClick();
        JoinMembersActivity members = app.runUntilOn(JoinMembersActivity.class, 2000);
        RecyclerView list = members.findViewById(R.id.myy_act_detail_members_recyclerview);
        app.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 3000);
        assertEquals(1, list.getAdapter().getItemCount());

        // the member is in the activity's group chat
        members.onBackPressed();
        app.backTo(again);
        again.findViewById(R.id.myy_act_detail_push).performClick();
        ChatActivity chat = app.runUntilOn(ChatActivity.class, 2000);
        // runUntil's return value is asserted, so a header that never shows the title fails the
        // test.
        assertTrue(app.runUntil(() -> "周末亲子野餐会".equals(text(chat, R.id.myy_header_title)), 3000));
    }

    @Test
    public void signUpWithNoOneIsNotSent() {
        ActDetailActivity detail = openPicnic();
        detail.findViewById(R.id.myy_act_detail_join).performClick();
        SignUpActivity signUp = app.runUntilOn(SignUpActivity.class, 3000);
        // Both counts go down by one. Confirm then has no one to send, so the screen stays and no
        // row is stored.
        click(signUp, R.id.myy_act_detail_adult_delete);
        click(signUp, R.id.myy_act_detail_child_delete);
        click(signUp, R.id.myy_act_publish_confirm);
        app.runUntil(() -> false, 500);
        assertEquals(signUp, app.current());
        assertTrue(BackendServer.rows("actSignUps").isEmpty());
    }

    @Test
    public void reviewOfAUsedOrderShowsOnTheBusinessActivity() {
        app.signInWithCircle(PHONE);
        long orderId = BackendServer.paidShopOrder(PHONE, "亲子陶艺体验课", "暑期场");
        // The order is marked used before its page opens, so the page offers a review instead of a
        // refund.
        BackendServer.useOrder(orderId);
        android.content.Intent order = new android.content.Intent(app.current(), com.jaltevex.mengyy.view.act_order.OrderDetailActivity.class);
        order.putExtra("id", orderId);
        android.app.Activity detail = app.start(order);
        app.runUntil(() -> text(detail, R.id.myy_order_refund).equals("去评论"), 3000);
        click(detail, R.id.myy_order_refund);
        CommitActCommentActivity comment = app.runUntilOn(CommitActCommentActivity.class, 2000);
        android.view.View stars = comment.findViewById(R.id.myy_comment_ratingbar);
        // The rating bar is laid out by hand at 500 px wide, so a touch-up at x=499 lands at its
        // right end and picks the top rating. That rating is stored as grade 5 and checked below.
        stars.layout(0, 0, 500, 100);
        stars.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 499, 50, 0));
        ((android.widget.EditText) comment.findViewById(R.id.myy_item_comment_content)).setText("孩子做了一个小碗，老师很耐心，下次还来玩");
        click(comment, R.id.myy_header_right);
        app.runUntil(() -> !BackendServer.rows("comments").isEmpty(), 3000);
        assertEquals(5, BackendServer.rows("comments").get(0).get("grade").getAsInt());

        android.content.Intent goods = new android.content.Intent(comment, BusinessActDetailActivity.class);
        // The goods id is looked up in BackendServer by name, so this page is the one the reviewed
        // order was for.
        goods.putExtra("activity_id", BackendServer.goodsId("亲子陶艺体验课"));
        BusinessActDetailActivity business = (BusinessActDetailActivity) app.start(goods);
        app.runUntil(() -> text(business, R.id.myy_act_detail_e_num).equals("(1)"), 3000);
        assertEquals("(1)", text(business, R.id.myy_act_detail_e_num));
        click(business, R.id.myy_act_detail_e_all);
        ActCommentListActivity list = app.runUntilOn(ActCommentListActivity.class, 2000);
        RecyclerView comments = list.findViewById(R.id.myy_comment_list);
        app.runUntil(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1, 3000);
        assertEquals(1, comments.getAdapter().getItemCount());
    }

    @Test
    public void navigationShowsOwnPositionAndHandsTheRouteToTheWeb() {
        ActDetailActivity detail = openPicnic();
        click(detail, R.id.myy_act_detail_location_layout);
        NavigationActivity navigation = app.runUntilOn(NavigationActivity.class, 2000);
        assertEquals("天河公园", text(navigation, R.id.myy_navi_title));
        // The extra 300 ms (900 ms scaled) passes before the map menu is opened.
        app.runUntil(() -> false, 300);    // the position fix arrives
        click(navigation, R.id.myy_navi_open_map);
        android.view.View menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        // no map app installed: Baidu Maps alone is offered, and its route opens as a web page from here
        assertEquals(android.view.View.GONE, menu.findViewById(R.id.myy_dialog_menu2).getVisibility());
        assertEquals("百度地图", ((TextView) menu.findViewById(R.id.myy_dialog_menu1)).getText().toString());
        menu.findViewById(R.id.myy_dialog_menu1).performClick();
        android.content.Intent route = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, route.getAction());
        String uri = route.getDataString();
        assertTrue(uri, uri.startsWith("http://api.map.baidu.com/direction?origin=latlng:23.129163,113.264435|"));
        // The origin is the position the navigation screen received, and the destination is the
        // activity's location.
        assertTrue(uri, uri.contains("destination=latlng:23.1291,113.3693|"));
    }

    @Test
    public void shareFromTheDetailIsRecorded() {
        ActDetailActivity detail = openPicnic();
        click(detail, R.id.myy_header_right);
        app.runUntil(() -> !BackendServer.rows("shares").isEmpty(), 3000);
        assertEquals(1, BackendServer.rows("shares").size());
        // The share is stored with bizType "1" and with the activity id that the detail screen was
        // opened with as bizId.
        assertEquals("1", BackendServer.rows("shares").get(0).get("bizType").getAsString());
        assertEquals(detail.getIntent().getExtras().getLong("activity_id"),
                BackendServer.rows("shares").get(0).get("bizId").getAsLong());
    }

    @Test
    public void signingUpAtTheTimeOfAJoinedActivityShowsTheClash() {
        // The picnic's id is read from the seeded acts rows so that addActivityLike can add the
        // concert modelled on it. Both are added before sign-in, so the feed lists both.
        long picnicId = BackendServer.rows("acts").stream()
                .filter(a -> a.get("title").getAsString().equals("周末亲子野餐会")).findFirst().get().get("id").getAsLong();
        BackendServer.addActivityLike(picnicId, "草地亲子音乐会");
        MainActivity main = app.signInWithCircle(PHONE);
        RecyclerView feed = main.findViewById(R.id.myy_home_recyclerview);
        com.jaltevex.mengyy.view.message.Views.waitRow(app, feed, "周末亲子野餐会").performClick();
        ActDetailActivity picnic = app.runUntilOn(ActDetailActivity.class, 3000);
        app.runUntil(() -> text(picnic, R.id.myy_act_detail_join).equals("报名参与"), 3000);
        picnic.findViewById(R.id.myy_act_detail_join).performClick();
        SignUpActivity signUp = app.runUntilOn(SignUpActivity.class, 3000);
        click(signUp, R.id.myy_act_publish_confirm);
        app.runUntilOn(PublishSuccessActivity.class, 3000);

        // back on the feed, the concert at the picnic's time
        com.jaltevex.mengyy.view.message.Views.row(feed, "草地亲子音乐会").performClick();
        ActDetailActivity concert = app.runUntilOn(ActDetailActivity.class, 3000);
        app.runUntil(() -> text(concert, R.id.myy_act_detail_join).equals("报名参与"), 3000);
        // The latest dialog is kept so that the wait below accepts only a dialog opened by this
        // tap.
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        click(concert, R.id.myy_act_detail_join);
        app.runUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != before, 3000);
        android.app.Dialog tip = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertTrue(((TextView) tip.findViewById(R.id.tv_content)).getText().toString().contains("冲突"));
        // The clash leaves the user on the concert's page. No sign-up screen was started.
        assertEquals(concert, app.current());
    }
}
