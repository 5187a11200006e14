/*
 * Robolectric tests of groups. openGroupDetail signs PHONE in and creates a two-member group on
 * BackendServer with PHONE as master or as member. It then walks from the message tab through the
 * contact list and group list into the group's chat and its details, waiting until they show 2
 * members. Tests change mute, the group nickname and the notice there and check each on the
 * backend through groupField; they also check that a member can only read the notice and that
 * leaving ends PHONE's membership. One test instead delivers a group message with no chat open and
 * checks the notification raised.
 */
package com.jaltevex.mengyy.view.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import backendstub.BackendServer;

/** Groups: my groups, a group's chat and details (mute, my nickname, members, notice), leaving. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {

    static {
        BackendServer.start();
    }

    private static final String PHONE = "13800138003";
    private static final String OTHER = "13900139004";

    private final AppRunner app = new AppRunner();
    /**
     * Set from createGroup by openGroupDetail or the test itself; groupField and the group
     * deliverIncoming use it.
     */
    private long groupId;

    @Before
    public void setUp() {
        // Reset before every test so the fixed phones and group can be created again.
        BackendServer.reset();
    }

    /** Signs in (as the group's master or a member), then contacts, my groups, the group's chat, its details. */
    private GroupDetailActivity openGroupDetail(boolean master) {
        MainActivity main = app.signInWithCircle(PHONE);
        BackendServer.createUser(OTHER, "小明妈妈");
        // The first phone after the name is treated as master: master true puts PHONE first,
        // otherwise OTHER, with the other phone as member.
        groupId = master ? BackendServer.createGroup("大一班家长群", PHONE, OTHER)
                : BackendServer.createGroup("大一班家长群", OTHER, PHONE);
        ((ViewGroup) main.findViewById(R.id.myy_main_bottom_navigation_bar)).getChildAt(1).performClick();
        app.runUntil(() -> false, 300);
        main.findViewById(R.id.myy_header_back).performClick();
        ConnectListActivity contacts = app.runUntilOn(ConnectListActivity.class, 2000);
        RecyclerView list = contacts.findViewById(R.id.myy_invite_contract_recyclerView);
        // Waits for the contact list to have rows before the groups entry is clicked.
        app.runUntil(() -> list.getAdapter().getItemCount() > 0, 2000);
        contacts.findViewById(R.id.myy_contract_child_group).performClick();
        GroupListActivity groups = app.runUntilOn(GroupListActivity.class, 2000);
        Views.waitRow(app, groups.findViewById(R.id.myy_search_recyclerView), "大一班家长群").performClick();
        ChatActivity chat = app.runUntilOn(ChatActivity.class, 2000);
        app.runUntil(() -> Views.shows(chat.getWindow().getDecorView(), "大一班家长群"), 3000);
        app.runUntil(() -> false, 300);     // the members load with the notice
        ViewGroup right = chat.findViewById(R.id.myy_header_right);
        // The last child of myy_header_right is the button that opens GroupDetailActivity.
        right.getChildAt(right.getChildCount() - 1).performClick();
        GroupDetailActivity detail = app.runUntilOn(GroupDetailActivity.class, 2000);
        // "2人" counts PHONE and OTHER; waiting for it means the members have loaded.
        app.runUntil(() -> ((TextView) detail.findViewById(R.id.myy_group_detail_member_num)).getText().toString().equals("2人"), 3000);
        return detail;
    }

    @Test
    public void myNicknameAndMuteAreKeptAndMembersListed() {
        GroupDetailActivity detail = openGroupDetail(false);
        ((Switch) detail.findViewById(R.id.myy_chat_notify)).setChecked(true);
        app.runUntil(() -> "1".equals(BackendServer.groupField(groupId, PHONE, "disturb")), 2000);
        assertEquals("1", BackendServer.groupField(groupId, PHONE, "disturb"));

        detail.findViewById(R.id.myy_group_detail_nickname_layout).performClick();
        // The same EditNotifyActivity and its myy_user_nickname field serve for the group nickname
        // here and for the notice later.
        EditNotifyActivity edit = app.runUntilOn(EditNotifyActivity.class, 2000);
        ((EditText) edit.findViewById(R.id.myy_user_nickname)).setText("小红妈妈");
        edit.findViewById(R.id.myy_header_right).performClick();
        app.backTo(detail);
        // The nickname is saved under "userGname" for PHONE.
        app.runUntil(() -> "小红妈妈".equals(BackendServer.groupField(groupId, PHONE, "userGname")), 2000);
        assertEquals("小红妈妈", BackendServer.groupField(groupId, PHONE, "userGname"));

        detail.findViewById(R.id.myy_group_detail_member_layout).performClick();
        GroupMemberActivity members = app.runUntilOn(GroupMemberActivity.class, 2000);
        // The member list must include OTHER's nickname.
        Views.waitRow(app, members.findViewById(R.id.myy_act_detail_members_recyclerview), "小明妈妈");
    }

    @Test
    public void aMembersMessageIsNotifiedUnderTheGroupAndOpensIt() {
        MainActivity main = app.signInWithCircle(PHONE);
        String other = BackendServer.createUser(OTHER, "小明妈妈");
        groupId = BackendServer.createGroup("大一班家长群", OTHER, PHONE);
        ((ViewGroup) main.findViewById(R.id.myy_main_bottom_navigation_bar)).getChildAt(1).performClick();
        String me = BackendServer.userToken(PHONE);
        app.runUntil(() -> me.equals(TIMManager.getInstance().getLoginUser()), 5000);
        TIMMessage message = new TIMMessage();
        TIMTextElem text = new TIMTextElem();
        text.setText("明天带水壶");
        message.addElement(text);
        ChatActivity.chatId = null;     // no chat is open here (an earlier test's screen may have left its id)
        // The group form of deliverIncoming takes the group id as the conversation and other as
        // the sender.
        TIMManager.getInstance().deliverIncoming(TIMConversationType.Group, String.valueOf(groupId), other, message);

        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        // Waits up to 3000 ms for any notification; the first must be titled with the group name,
        // and its content intent must carry the group id under "chat".
        app.runUntil(() -> notifications.size() > 0, 3000);
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("大一班家长群", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(String.valueOf(groupId), shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("chat"));
    }

    @Test
    public void masterPublishesANotice() {
        GroupDetailActivity detail = openGroupDetail(true);
        detail.findViewById(R.id.myy_group_detail_notice_layout).performClick();
        EditNotifyActivity edit = app.runUntilOn(EditNotifyActivity.class, 2000);
        ((EditText) edit.findViewById(R.id.myy_user_nickname)).setText("周五下午开家长会");
        edit.findViewById(R.id.myy_header_right).performClick();
        app.backTo(detail);
        app.runUntil(() -> "周五下午开家长会".equals(BackendServer.groupField(groupId, PHONE, "notification")), 2000);
        assertEquals("周五下午开家长会", BackendServer.groupField(groupId, PHONE, "notification"));
    }

    @Test
    public void aMemberOnlyReadsTheNotices() {
        GroupDetailActivity detail = openGroupDetail(false);
        detail.findViewById(R.id.myy_group_detail_notice_layout).performClick();
        EditNotifyActivity view = app.runUntilOn(EditNotifyActivity.class, 2000);
        // For a member who is not master, the screen shows this tip text instead of letting the
        // notice be edited.
        assertEquals("只有群主才能编辑群公告",
                ((TextView) view.findViewById(R.id.myy_act_detail_tip_content)).getText().toString());
    }

    @Test
    public void leavingTheGroupEndsTheMembership() {
        GroupDetailActivity detail = openGroupDetail(false);
        // After myy_chat_delete and the confirm dialog, detail must finish and groupField for
        // "userGname" must return null for PHONE.
        detail.findViewById(R.id.myy_chat_delete).performClick();
        Views.confirmDialog();
        app.runUntil(detail::isFinishing, 3000);
        assertNull(BackendServer.groupField(groupId, PHONE, "userGname"));
    }
}
