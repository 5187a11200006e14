/*
 * Robolectric tests of the message tab and its chats: each signs PHONE in with a circle, seeds
 * BackendServer with users, friendships or system messages, and opens the tab through the bottom
 * navigation bar. One test follows an incoming friend text from its unread badge into the chat,
 * sends a reply, and checks both TIMManager's conversation and the cleared badge. Another marks
 * system messages read, first one and then all. The third deletes the friend from the chat
 * settings and checks both directions of the friendship on the backend. openMessageTab waits until
 * the IM login matches the backend token for PHONE before any message is delivered.
 */
package com.jaltevex.mengyy.view.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltevex.mengyy.AppRunner;
import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.chatui.ui.activity.ChatActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backendstub.BackendServer;

/** The message tab and the chat: IM sign-in, conversations with unread counts, sending and receiving. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    static {
        BackendServer.start();
    }

    private static final String PHONE = "13800138001";
    private static final String FRIEND_PHONE = "13900139001";

    private final AppRunner app = new AppRunner();

    @Before
    public void setUp() {
        // Reset before every test so the fixed phones can be created again.
        BackendServer.reset();
    }

    /** Signs in, opens the message tab and waits for the IM sign-in with the backend's sig. */
    private MainActivity openMessageTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.myy_main_bottom_navigation_bar)).getChildAt(1).performClick();
        String me = BackendServer.userToken(PHONE);
        // Fails right here with "IM signed in" if the login user does not match within 5000 ms,
        // instead of letting later waits time out.
        assertTrue("IM signed in", app.runUntil(() -> me.equals(TIMManager.getInstance().getLoginUser()), 5000));
        return main;
    }

    /**
     * Builds a message holding a single text element, the shape deliverIncoming is given in these
     * tests.
     */
    private static TIMMessage text(String text) {
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        return message;
    }

    @Test
    public void receivedMessageShowsUnreadAndOpensTheChatWhereAReplyIsSent() {
        MainActivity main = app.signInWithCircle(PHONE);
        String friend = BackendServer.createUser(FRIEND_PHONE, "小明妈妈");
        BackendServer.makeFriends(PHONE, FRIEND_PHONE);
        openMessageTab(main);
        RecyclerView list = main.findViewById(R.id.myy_message_recyclerview);

        // Delivered as C2C from the identifier createUser returned, which ties the conversation
        // row to the friend's nickname.
        TIMManager.getInstance().deliverIncoming(TIMConversationType.C2C, friend, text("周末一起去公园吗"));
        Views.waitRow(app, list, "小明妈妈");
        // The row is found by the message text; its unread badge must be visible and read "1" for
        // the one delivered message.
        View row = Views.row(list, "周末一起去公园吗");
        assertNotNull(row);
        TextView unread = row.findViewById(R.id.myy_conversation_unread);
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals("1", unread.getText().toString());

        row.findViewById(R.id.myy_conversation_rootview).performClick();
        ChatActivity chat = app.runUntilOn(ChatActivity.class, 3000);
        RecyclerView messages = chat.findViewById(R.id.chat_list);
        Views.waitRow(app, messages, "周末一起去公园吗");
        assertTrue(app.runUntil(() -> Views.shows(chat.getWindow().getDecorView(), "小明妈妈"), 3000));

        ((EditText) chat.findViewById(R.id.edit_text)).setText("好呀，十点见");
        chat.findViewById(R.id.emotion_send).performClick();
        boolean sent = app.runUntil(() -> Views.row(messages, "好呀，十点见") != null, 3000);
        assertTrue(AppRunner.dump(messages, ""), sent);
        // The reply must also be the last message of the C2C conversation, with isSelf true.
        TIMMessage last = TIMManager.getInstance().getConversation(TIMConversationType.C2C, friend).getLastMsg();
        assertEquals("好呀，十点见", ((TIMTextElem) last.getElement(0)).getText());
        assertTrue(last.isSelf());

        // Back on the tab, the conversation row shows the reply, and its unread badge must be GONE
        // once the chat has been opened.
        chat.findViewById(R.id.myy_header_back).performClick();
        app.backTo(main);
        Views.waitRow(app, list, "好呀，十点见");
        assertEquals(View.GONE, Views.row(list, "好呀，十点见").findViewById(R.id.myy_conversation_unread).getVisibility());
    }

    @Test
    public void systemMessagesShowUnreadAndAreMarkedRead() {
        MainActivity main = app.signInWithCircle(PHONE);
        // Two system messages for PHONE, both with state "1"; systemMessageStates later lists
        // their states.
        BackendServer.addSystemMessage(PHONE, "家长会通知", "周五下午三点开家长会", "1", 0);
        BackendServer.addSystemMessage(PHONE, "活动提醒", "明天的野餐会记得带水", "1", 0);
        openMessageTab(main);
        // the user leaves the app and comes back: the main screen refreshes its red points on resume
        Views.leaveAndReturn(main);
        RecyclerView list = main.findViewById(R.id.myy_message_recyclerview);
        Views.waitRow(app, list, "活动提醒");
        app.runUntil(() -> {                // the list is bound again as the red points come
            View row = Views.row(list, "活动提醒");
            return row != null && row.findViewById(R.id.myy_conversation_unread1).getVisibility() == View.VISIBLE;
        }, 3000);
        View header = Views.row(list, "活动提醒");
        // The header's myy_conversation_unread1 badge must count both unread messages as "2".
        assertEquals("2", ((TextView) header.findViewById(R.id.myy_conversation_unread1)).getText().toString());

        header.findViewById(R.id.myy_conversation_rootview1).performClick();
        SystemMessageActivity messages = app.runUntilOn(SystemMessageActivity.class, 2000);
        RecyclerView rows = messages.findViewById(R.id.myy_sys_msg_recyclerView);
        // Clicking the first row must set only that message's state to "2", leaving the other at
        // "1".
        Views.waitRow(app, rows, "家长会通知").performClick();
        app.runUntil(() -> BackendServer.systemMessageStates(PHONE).get(0).equals("2"), 2000);
        assertEquals(java.util.Arrays.asList("2", "1"), BackendServer.systemMessageStates(PHONE));

        // myy_header_right must then set the remaining state to "2", so both read "2".
        messages.findViewById(R.id.myy_header_right).performClick();
        app.runUntil(() -> BackendServer.systemMessageStates(PHONE).get(1).equals("2"), 2000);
        assertEquals(java.util.Arrays.asList("2", "2"), BackendServer.systemMessageStates(PHONE));
    }

    @Test
    public void friendIsDeletedFromTheChatSettings() {
        MainActivity main = app.signInWithCircle(PHONE);
        String friend = BackendServer.createUser(FRIEND_PHONE, "小明妈妈");
        BackendServer.makeFriends(PHONE, FRIEND_PHONE);
        openMessageTab(main);
        TIMManager.getInstance().deliverIncoming(TIMConversationType.C2C, friend, text("你好"));
        RecyclerView list = main.findViewById(R.id.myy_message_recyclerview);
        Views.waitRow(app, list, "小明妈妈").findViewById(R.id.myy_conversation_rootview).performClick();
        ChatActivity chat = app.runUntilOn(ChatActivity.class, 3000);
        // Runs the chat for 200 ms before its header button is used.
        app.runUntil(() -> false, 200);
        chat.findViewById(R.id.myy_header_right_iv).performClick();
        ChatDetailActivity detail = app.runUntilOn(ChatDetailActivity.class, 2000);
        app.runUntil(() -> Views.shows(detail.getWindow().getDecorView(), "小明妈妈"), 3000);
        assertEquals("小明妈妈", ((TextView) detail.findViewById(R.id.myy_chat_name)).getText().toString());

        // After myy_chat_delete and the confirm dialog, detail must finish, friendRemark must be
        // null both ways, the chat must be finishing too, and the friend's row must be gone from
        // the list.
        detail.findViewById(R.id.myy_chat_delete).performClick();
        Views.confirmDialog();
        app.runUntil(detail::isFinishing, 3000);
        assertEquals(null, BackendServer.friendRemark(PHONE, FRIEND_PHONE));
        assertEquals(null, BackendServer.friendRemark(FRIEND_PHONE, PHONE));
        assertTrue(chat.isFinishing());
        app.backTo(main);
        assertEquals(null, Views.row(list, "小明妈妈"));
    }
}
