/*
 * Sends broadcasts as the XG push and Huawei SDKs would, limited to the app's package, and checks
 * what they cause: the push token kept in Hawk, red-point events counted through EventBus, the
 * activity a clicked notification starts, and the read state BackendServer keeps for system
 * messages. Each test resets BackendServer and registers this instance's RedPoints, and tearDown
 * unregisters it so one test's subscriber does not also count the next test's events.
 */
package com.jaltevex.mengyy.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.huawei.hms.support.api.push.PushReceiver;
import com.jaltevex.mengyy.AppRunner;
import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.module.bean.RedPointEntity;
import com.jaltevex.mengyy.view.act_detail.ActDetailActivity;
import com.jaltevex.mengyy.view.act_order.OrderDetailActivity;
import com.jaltevex.mengyy.view.message.NewFriendActivity;
import com.jaltevex.mengyy.view.message.SystemMessageActivity;
import com.orhanobut.hawk.Hawk;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backendstub.BackendServer;

import java.util.Arrays;
import java.util.Collections;

/** Push notifications delivered as the XG push and Huawei channels broadcast them to the app's receivers. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    static {
        BackendServer.start();
    }

    /**
     * Created as a user in signIn. The system messages each test adds belong to this phone.
     */
    private static final String PHONE = "13800138000";

    private final AppRunner app = new AppRunner();
    private final RedPoints redPoints = new RedPoints();

    /** Counts the red-point events posted. */
    public static class RedPoints {
        /**
         * Incremented by EventBus on the posting thread. Tests read it after send has idled the
         * looper.
         */
        int count;

        @Subscribe
        public void onRedPoint(RedPointEntity event) {
            count++;
        }
    }

    @Before
    public void setUp() {
        BackendServer.reset();
        EventBus.getDefault().register(redPoints);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(redPoints);
    }

    @Test
    public void pushTokenOfEitherChannelIsKept() {
        send(new Intent(XGPushBaseReceiver.ACTION_REGISTER_RESULT)
                .putExtra(XGPushBaseReceiver.EXTRA_OTHER_PUSH_TOKEN, "xg-other-token"));
        // Both channels write the same Hawk key, so the later broadcast replaces the earlier
        // token.
        assertEquals("xg-other-token", Hawk.get("hawk_push_token"));
        send(new Intent(PushReceiver.ACTION_TOKEN).putExtra(PushReceiver.EXTRA_TOKEN, "hw-token"));
        assertEquals("hw-token", Hawk.get("hawk_push_token"));
    }

    @Test
    public void shownNotificationRaisesTheRedPoint() {
        send(new Intent(XGPushBaseReceiver.ACTION_NOTIFICATION_SHOWED));
        // redPoints is registered fresh for each test, so exactly one event for one shown
        // notification reads as 1.
        assertEquals(1, redPoints.count);
    }

    @Test
    public void clickedNotificationOpensItsTargetAndIsMarkedRead() {
        signIn();
        // Each message's last two arguments match a bizType and bizId pair clicked below, so each
        // click targets an existing message.
        BackendServer.addSystemMessage(PHONE, "活动提醒", "您报名的活动明天开始", "2", 501);
        BackendServer.addSystemMessage(PHONE, "订单通知", "您的订单已确认", "6", 601);
        BackendServer.addSystemMessage(PHONE, "好友申请", "有人想加您为好友", "3", 301);
        BackendServer.addSystemMessage(PHONE, "系统通知", "欢迎使用", "1", 101);
        // a notification without custom content opens nothing
        send(new Intent(XGPushBaseReceiver.ACTION_NOTIFICATION_CLICKED));
        // Nothing was started, so the application's queue of started intents is empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // click reads only the next intent the application started. Each click must start exactly
        // one activity for the pairs below to line up.
        Intent opened = click("2", "501");
        assertEquals(ActDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(501L, opened.getLongExtra("activity_id", 0));
        // bizType "4" with the same id opens the same detail screen as "2".
        assertEquals(ActDetailActivity.class.getName(), click("4", "501").getComponent().getClassName());
        opened = click("6", "601");
        assertEquals(OrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(601L, opened.getLongExtra("id", 0));
        assertEquals(NewFriendActivity.class.getName(), click("3", "301").getComponent().getClassName());
        assertEquals(SystemMessageActivity.class.getName(), click("1", "101").getComponent().getClassName());

        // The read marks travel over the network after the clicks, so the test waits until no
        // message is left in state "1". All four messages then read "2".
        app.runUntil(() -> !BackendServer.systemMessageStates(PHONE).contains("1"), 3000);
        assertEquals(Collections.nCopies(4, "2"), BackendServer.systemMessageStates(PHONE));
    }

    @Test
    public void readMarkOfAnUnknownNoticeIsRefusedAndRaisesNothing() {
        signIn();
        BackendServer.addSystemMessage(PHONE, "系统通知", "欢迎使用", "1", 101);
        // Red-point events from signing in are counted before the click, so only an event caused
        // by the click changes the comparison.
        int before = redPoints.count;
        // 999 matches none of the stored message ids.
        click("1", "999");
        // Runs for 500 ms (1.5 s with the default scale) so that any reply or event the click
        // caused has time to arrive.
        app.runUntil(() -> false, 500);
        assertEquals(before, redPoints.count);
        assertEquals(Arrays.asList("1"), BackendServer.systemMessageStates(PHONE));
    }

    // ---- steps

    private void signIn() {
        BackendServer.createUser(PHONE, "小明");
        app.signIn(PHONE);
        app.runUntilOn(MainActivity.class, 5000);
        // A short extra run lets the requests started as the main screen opens finish before the
        // test sends broadcasts.
        app.runUntil(() -> false, 300);
    }

    /** Delivers the broadcast to the app's receivers, as the push SDK does. */
    private static void send(Intent intent) {
        Application context = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to the app's own receivers. idle then runs their onReceive on
        // the main looper before send returns.
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a notification carrying the custom content; returns the activity it opened. */
    private static Intent click(String bizType, String bizId) {
        // The custom content is a JSON object with bizType and bizId as strings, built by
        // concatenation, so the arguments must contain no quotes.
        send(new Intent(XGPushBaseReceiver.ACTION_NOTIFICATION_CLICKED).putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT,
                "{\"bizType\":\"" + bizType + "\",\"bizId\":\"" + bizId + "\"}"));
        // Returns null when the click started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
