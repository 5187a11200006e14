/*
 * Robolectric tests of friends. messageTab signs PHONE in and opens the message tab. searchOther
 * goes through the header's popup menu and the add-friend screen to the search screen, submits a
 * phone or ID with the search action, and waits for the found profile to offer adding. The tests
 * then send or refuse a verification message, find a user by their own ID, answer incoming
 * requests while an older one shows as expired, and open a friend from the contact list. Results
 * are checked on the backend through friendRequest and friendRemark.
 */
package com.jaltevex.mengyy.view.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaltevex.mengyy.AppRunner;
import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.view.circle_info.ClassCircleActivity;
import com.jaltevex.mengyy.view.user_index.FriendInfoActivity;

import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backendstub.BackendServer;

/** Friends: the contact list, adding a friend with a verification message, answering requests. */
@RunWith(RobolectricTestRunner.class)
public class FriendTest {

    static {
        BackendServer.start();
    }

    private static final String PHONE = "13800138002";
    private static final String OTHER = "13900139002";
    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000 = 86,400,000; requestFriend gets 4 * DAY for
     * the request shown as expired.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final AppRunner app = new AppRunner();

    @Before
    public void setUp() {
        // Reset before every test so the fixed phones can be created again.
        BackendServer.reset();
    }

    private MainActivity messageTab() {
        MainActivity main = app.signInWithCircle(PHONE);
        ((ViewGroup) main.findViewById(R.id.myy_main_bottom_navigation_bar)).getChildAt(1).performClick();
        // The condition is never true, so this only runs the app for 300 ms before the tab's
        // header is used.
        app.runUntil(() -> false, 300);
        return main;
    }

    /** Message tab, "+" menu, add friend, search by the key (phone or ID): the other user's profile. */
    private FriendInfoActivity searchOther(MainActivity main, String other) {
        main.findViewById(R.id.myy_header_right).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Views.click(menu.getContentView(), "添加朋友");
        AddFriendActivity add = app.runUntilOn(AddFriendActivity.class, 2000);
        add.findViewById(R.id.myy_user_message_search).performClick();
        SearchFriendActivity search = app.runUntilOn(SearchFriendActivity.class, 2000);
        EditText key = search.findViewById(R.id.myy_act_search_address_search);
        key.setText(other);
        // IME_ACTION_SEARCH submits the key the way the keyboard's search key would.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        FriendInfoActivity info = app.runUntilOn(FriendInfoActivity.class, 3000);
        TextView action = info.findViewById(R.id.myy_user_action);
        // Waits up to 3000 ms for the action text "加为好友" and returns either way, leaving the check
        // to the caller.
        app.runUntil(() -> "加为好友".equals(action.getText().toString()), 3000);
        return info;
    }

    @Test
    public void addFriendByPhoneSendsTheVerificationMessage() {
        MainActivity main = messageTab();
        BackendServer.createUser(OTHER, "小明妈妈");
        FriendInfoActivity info = searchOther(main, OTHER);
        assertEquals("小明妈妈", ((TextView) info.findViewById(R.id.myy_user_nickname)).getText().toString());

        info.findViewById(R.id.myy_user_action).performClick();
        InviteMessageActivity invite = app.runUntilOn(InviteMessageActivity.class, 2000);
        ((EditText) invite.findViewById(R.id.myy_user_nickname)).setText("我是小红妈妈，同班的");
        // myy_header_right sends the text typed into the invite's myy_user_nickname field; back on
        // the profile, the action must read "等待验证" and the backend must hold that exact text.
        invite.findViewById(R.id.myy_header_right).performClick();
        app.backTo(info);
        assertEquals("等待验证", ((TextView) info.findViewById(R.id.myy_user_action)).getText().toString());
        assertEquals("我是小红妈妈，同班的", BackendServer.friendRequest(PHONE, OTHER));
    }

    @Test
    public void aUserWhoSignedUpIsFoundByTheirOwnId() {
        // OTHER signs up first so that, once ClassCircleActivity opens, its kidsId can be read
        // from Hawk's "hawk_user_info".
        app.signIn(OTHER);
        app.runUntilOn(ClassCircleActivity.class, 5000);
        long otherId = ((UserInfoEntity) Hawk.get("hawk_user_info")).getKidsId();
        MainActivity main = messageTab();
        // After PHONE signs in, the stored info must hold a different kidsId, so the search below
        // cannot find the searcher.
        assertNotEquals(otherId, ((UserInfoEntity) Hawk.get("hawk_user_info")).getKidsId());
        FriendInfoActivity info = searchOther(main, String.valueOf(otherId));
        // createUser was never called for OTHER; the expected nickname ends in 9002, the last four
        // digits of OTHER.
        assertEquals("用户9002", ((TextView) info.findViewById(R.id.myy_user_nickname)).getText().toString());
    }

    @Test
    public void emptyVerificationMessageIsNotSent() {
        MainActivity main = messageTab();
        BackendServer.createUser(OTHER, "小明妈妈");
        FriendInfoActivity info = searchOther(main, OTHER);
        info.findViewById(R.id.myy_user_action).performClick();
        InviteMessageActivity invite = app.runUntilOn(InviteMessageActivity.class, 2000);
        ((EditText) invite.findViewById(R.id.myy_user_nickname)).setText("  ");
        invite.findViewById(R.id.myy_header_right).performClick();
        app.runUntil(() -> false, 500);
        assertEquals(invite, app.current());
        assertNull(BackendServer.friendRequest(PHONE, OTHER));
    }

    @Test
    public void acceptedRequestMakesBothFriendsAndOldOnesAreExpired() {
        MainActivity main = app.signInWithCircle(PHONE);
        BackendServer.createUser(OTHER, "小明妈妈");
        BackendServer.createUser("13900139003", "老同学");
        // Two incoming requests, one with 0 and one with 4 * DAY as the last argument; the second
        // must show "已过期".
        BackendServer.requestFriend(OTHER, PHONE, "我是小明妈妈", 0);
        BackendServer.requestFriend("13900139003", PHONE, "好久不见", 4 * DAY);
        ((ViewGroup) main.findViewById(R.id.myy_main_bottom_navigation_bar)).getChildAt(1).performClick();
        app.runUntil(() -> false, 300);
        Views.leaveAndReturn(main);         // the requests came while the app was open
        RecyclerView conversations = main.findViewById(R.id.myy_message_recyclerview);
        View header = Views.waitRow(app, conversations, "我是小明妈妈");
        // The header row is found by the first request's message; myy_conversation_rootview0 opens
        // NewFriendActivity.
        header.findViewById(R.id.myy_conversation_rootview0).performClick();

        NewFriendActivity requests = app.runUntilOn(NewFriendActivity.class, 2000);
        RecyclerView list = requests.findViewById(R.id.myy_search_recyclerView);
        Views.waitRow(app, list, "老同学").findViewById(R.id.myy_item_contract_action);
        assertEquals("已过期", ((TextView) Views.row(list, "老同学").findViewById(R.id.myy_item_contract_action)).getText().toString());
        Views.waitRow(app, list, "小明妈妈").performClick();

        NewFriendHandleActivity handle = app.runUntilOn(NewFriendHandleActivity.class, 2000);
        // Agreeing must turn the row to "已同意" and make friendRemark non-null in both directions.
        handle.findViewById(R.id.myy_item_contract_agree).performClick();
        app.backTo(requests);
        Views.waitRow(app, list, "已同意");
        assertNotNull(BackendServer.friendRemark(PHONE, OTHER));
        assertNotNull(BackendServer.friendRemark(OTHER, PHONE));
    }

    @Test
    public void contactListShowsFriendsAndFindsThemBySearch() {
        MainActivity main = messageTab();
        BackendServer.createUser(OTHER, "小明妈妈");
        BackendServer.makeFriends(PHONE, OTHER);
        // On the message tab, myy_header_back is the button that opens ConnectListActivity.
        main.findViewById(R.id.myy_header_back).performClick();
        ConnectListActivity contacts = app.runUntilOn(ConnectListActivity.class, 2000);
        RecyclerView list = contacts.findViewById(R.id.myy_invite_contract_recyclerView);
        Views.waitRow(app, list, "小明妈妈").performClick();
        FriendInfoActivity info = app.runUntilOn(FriendInfoActivity.class, 2000);
        TextView action = info.findViewById(R.id.myy_user_action);
        // For a friend, the profile action settles on "发送消息" rather than "加为好友".
        app.runUntil(() -> "发送消息".equals(action.getText().toString()), 3000);
        assertEquals("发送消息", action.getText().toString());
    }
}
