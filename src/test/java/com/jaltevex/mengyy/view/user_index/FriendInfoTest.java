/*
 * These tests sign a user in, create a second user on the backend stub and make the two friends.
 * They then reach the friend's profile through the message tab's contact list. Each test performs
 * one action on that profile, either remark, chat or delete. It then checks the result both on
 * screen and in the stub's stored data.
 */
package com.jaltevex.mengyy.view.user_index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltevex.mengyy.AppRunner;
import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.view.message.ConnectListActivity;
import com.jaltevex.mengyy.view.message.Views;
import com.jaltevex.mengyy.view.user.NameSignEditActivity;
import com.jaltevex.mengyy.widget.chatui.ui.activity.ChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backendstub.BackendServer;

/** A friend's profile: remark, chat, delete. */
@RunWith(RobolectricTestRunner.class)
public class FriendInfoTest {

    static {
        BackendServer.start();
    }

    private static final String PHONE = "13800138004";
    private static final String OTHER = "13900139005";

    private final AppRunner app = new AppRunner();

    @Before
    public void setUp() {
        BackendServer.reset();
    }

    /** Message tab, contacts, the friend's row: the friend's profile once loaded. */
    private FriendInfoActivity openFriend() {
        MainActivity main = app.signInWithCircle(PHONE);
        // The other user and the friendship are created only after sign-in, and the contact list
        // loads them from the server when it opens.
        BackendServer.createUser(OTHER, "小明妈妈");
        BackendServer.makeFriends(PHONE, OTHER);
        ((ViewGroup) main.findViewById(R.id.myy_main_bottom_navigation_bar)).getChildAt(1).performClick();
        app.runUntil(() -> false, 300);
        // On this tab the header's back button opens the contact list, as the wait for
        // ConnectListActivity shows.
        main.findViewById(R.id.myy_header_back).performClick();
        ConnectListActivity contacts = app.runUntilOn(ConnectListActivity.class, 2000);
        RecyclerView list = contacts.findViewById(R.id.myy_invite_contract_recyclerView);
        Views.waitRow(app, list, "小明妈妈").performClick();
        FriendInfoActivity info = app.runUntilOn(FriendInfoActivity.class, 2000);
        TextView action = info.findViewById(R.id.myy_user_action);
        // The action label reads "发送消息" only once the profile has loaded as a friend's, so it
        // marks the screen as ready.
        app.runUntil(() -> "发送消息".equals(action.getText().toString()), 3000);
        return info;
    }

    @Test
    public void remarkIsKeptAndShown() {
        FriendInfoActivity info = openFriend();
        // Runs the main loop 200 ms more so the loaded profile's click handlers are in place.
        app.runUntil(() -> false, 200);
        info.findViewById(R.id.myy_user_set_remark).performClick();
        NameSignEditActivity edit = app.runUntilOn(NameSignEditActivity.class, 2000);
        ((EditText) edit.findViewById(R.id.myy_user_nickname)).setText("小明的妈妈");
        // Lets the text change settle before the header's right-hand button saves it.
        app.runUntil(() -> false, 100);
        edit.findViewById(R.id.myy_header_right).performClick();
        app.backTo(info);
        TextView remark = info.findViewById(R.id.myy_user_remark_name);
        app.runUntil(() -> "小明的妈妈".equals(remark.getText().toString()), 3000);
        assertEquals("小明的妈妈", remark.getText().toString());
        // The remark is kept on the server under PHONE's side of the friendship.
        assertEquals("小明的妈妈", BackendServer.friendRemark(PHONE, OTHER));
        // With a remark set, the nickname row is visible.
        assertEquals(View.VISIBLE, info.findViewById(R.id.myy_user_nickname_layout).getVisibility());
    }

    @Test
    public void sendMessageOpensTheChat() {
        FriendInfoActivity info = openFriend();
        app.runUntil(() -> false, 200);
        info.findViewById(R.id.myy_user_action).performClick();
        ChatActivity chat = app.runUntilOn(ChatActivity.class, 2000);
        // The chat is keyed by the friend's user token, which is held in a static field of
        // ChatActivity.
        assertEquals(BackendServer.userToken(OTHER), ChatActivity.chatId);
        app.runUntil(() -> Views.shows(chat.getWindow().getDecorView(), "小明妈妈"), 3000);
    }

    @Test
    public void deletedFriendIsNoFriendAnyMore() {
        FriendInfoActivity info = openFriend();
        app.runUntil(() -> false, 200);
        info.findViewById(R.id.myy_chat_delete).performClick();
        Views.confirmDialog();
        // The profile closes itself once the deletion is done.
        app.runUntil(info::isFinishing, 3000);
        // A null remark in both directions means the friendship is gone for both users, not just
        // hidden for one.
        assertNull(BackendServer.friendRemark(PHONE, OTHER));
        assertNull(BackendServer.friendRemark(OTHER, PHONE));
    }
}
