/*
 * Robolectric tests of finding other parents. The first installs PhoneBook as the contacts
 * provider, grants contact permissions and walks from the message tab's "+" menu to the invite
 * screen, where each phone contact is matched against BackendServer users. Registered non-friends
 * are offered for adding and friends are left out; unregistered numbers can be invited, which is
 * recorded on the backend, and the search screen filters by name. The second seeds babies in
 * classes, starts BabyClassActivity directly, and follows a baby's class to its other parents and
 * to one parent's profile.
 */
package com.jaltevex.mengyy.view.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaltevex.mengyy.AppRunner;
import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.view.user_index.FriendInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backendstub.BackendServer;

/** The phone's contacts checked against the backend; my baby's classes and their other parents. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    static {
        BackendServer.start();
    }

    private static final String PHONE = "13800138005";

    private final AppRunner app = new AppRunner();

    /** The phone's address book: number and display name of each phone row. */
    public static class PhoneBook extends ContentProvider {
        /**
         * The first number has spaces while the user created for it has none, so the add-friend
         * row for 小明妈妈 shows that the number is compared without them.
         */
        static final String[][] ROWS = {
                {"139 0013 9006", "Ming Mama"},
                {"13900139007", "Lao Tongxue"},
                {"13700137008", "Wang Ayi"},
        };

        @Override
        public boolean onCreate() {
            // Nothing to prepare; the rows are fixed in ROWS.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : ROWS) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = ContactsContract.CommonDataKinds.Phone.NUMBER.equals(projection[i]) ? row[0] : row[1];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        /**
         * getType and the write methods change nothing and return null or 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // Reset before every test so the fixed phones can be created again.
        BackendServer.reset();
    }

    @Test
    public void phoneContactsShowWhoIsRegisteredInviteTheOthersAndFindThemBySearch() {
        // Registered under ContactsContract.AUTHORITY so the app's contacts queries reach
        // PhoneBook; both permissions are granted before sign-in.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS);
        MainActivity main = app.signInWithCircle(PHONE);
        // Of the three contacts, 13900139006 becomes a registered non-friend, 13900139007 a
        // registered friend, and 13700137008 is never created.
        BackendServer.createUser("13900139006", "小明妈妈");
        BackendServer.createUser("13900139007", "老同学");
        BackendServer.makeFriends(PHONE, "13900139007");
        ((ViewGroup) main.findViewById(R.id.myy_main_bottom_navigation_bar)).getChildAt(1).performClick();
        // Runs the app for 300 ms so the tab is loaded before its header is used.
        app.runUntil(() -> false, 300);
        main.findViewById(R.id.myy_header_right).performClick();
        // The "+" menu is a PopupWindow; getLatestPopupWindow returns the one the header click has
        // just shown.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Views.click(menu.getContentView(), "添加朋友");
        AddFriendActivity add = app.runUntilOn(AddFriendActivity.class, 2000);
        add.findViewById(R.id.myy_user_message_byphone).performClick();

        InviteContractActivity invite = app.runUntilOn(InviteContractActivity.class, 2000);
        RecyclerView list = invite.findViewById(R.id.myy_invite_contract_recyclerView);
        // registered, not yet a friend: her nickname, to be added; the friend is left out
        View header = Views.waitRow(app, list, "小明妈妈");
        View toAdd = Views.row(header.findViewById(R.id.myy_item_contract_wait_add_rv), "小明妈妈");
        assertEquals("+ 好友", ((TextView) toAdd.findViewById(R.id.myy_item_contract_action)).getText().toString());
        assertNull(Views.row(list, "老同学"));
        // not registered: the contact's name and phone, to be invited
        View stranger = Views.waitRow(app, list, "Wang Ayi");
        assertEquals("13700137008", ((TextView) stranger.findViewById(R.id.myy_item_contract_phone)).getText().toString());
        assertEquals("邀请", ((TextView) stranger.findViewById(R.id.myy_item_contract_action)).getText().toString());
        // Inviting must turn the row's action to "已邀请" and store the number as the first
        // friendInvites row on the backend.
        stranger.findViewById(R.id.myy_item_contract_action).performClick();
        Views.waitRow(app, list, "已邀请");
        assertEquals("13700137008", BackendServer.rows("friendInvites").get(0).get("phone").getAsString());

        header.findViewById(R.id.myy_item_contract_search).performClick();
        SearchNativeContractActivity search = app.runUntilOn(SearchNativeContractActivity.class, 2000);
        ((EditText) search.findViewById(R.id.myy_act_search_address_search)).setText("Wang");
        RecyclerView found = search.findViewById(R.id.myy_search_recyclerView);
        Views.waitRow(app, found, "Wang Ayi");
        assertNull(Views.row(found, "小明妈妈"));
    }

    /** Nothing in the app opens the classes screen (BabyClassActivity): it is started directly. */
    @Test
    public void babysClassListsTheOtherParentsOfTheClass() {
        app.signInWithCircle(PHONE);
        BackendServer.createUser("13900139006", "小明妈妈");
        BackendServer.createUser("13900139007", "老同学");
        // PHONE and 13900139006 get babies with the same class arguments (501, 一班), while
        // 13900139007's baby has 502 and 二班, so only 小明妈妈 is listed among the other parents.
        BackendServer.addBaby(PHONE, "小红", "阳光幼儿园", "大班", 501, "一班");
        BackendServer.addBaby("13900139006", "小明", "阳光幼儿园", "大班", 501, "一班");
        BackendServer.addBaby("13900139007", "小刚", "阳光幼儿园", "大班", 502, "二班");
        BabyClassActivity classes = (BabyClassActivity) app.start(
                new Intent(RuntimeEnvironment.getApplication(), BabyClassActivity.class));
        RecyclerView list = classes.findViewById(R.id.myy_invite_contract_recyclerView);
        // The class row shows the kindergarten, grade and class names joined together.
        Views.waitRow(app, list, "阳光幼儿园大班一班");
        Views.waitRow(app, list, "小红").performClick();

        ClassFriendActivity parents = app.runUntilOn(ClassFriendActivity.class, 2000);
        RecyclerView others = parents.findViewById(R.id.myy_invite_contract_recyclerView);
        Views.waitRow(app, others, "小明妈妈").performClick();
        assertNull(Views.row(others, "老同学"));
        FriendInfoActivity info = app.runUntilOn(FriendInfoActivity.class, 2000);
        TextView action = info.findViewById(R.id.myy_user_action);
        // The profile action must settle on "加为好友", since this parent is not a friend.
        app.runUntil(() -> "加为好友".equals(action.getText().toString()), 3000);
        assertEquals("加为好友", action.getText().toString());
    }
}
