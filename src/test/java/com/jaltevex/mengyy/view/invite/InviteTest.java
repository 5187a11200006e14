/*
 * Robolectric tests of inviting friends: the invite page's share sheet, copying the invite code
 * for a new user's sign-up, the poster share and the campaign page. The pages are web views that
 * load nothing here. Instead, pageOpens hands the app's WebViewClient the links a page would open,
 * such as #openDialog, share and tocash, and the tests check the popups and screens that follow.
 * Share outcomes are read from the stub's "inviteShares" and "shares" tables through shareState,
 * which returns null until the first row has a state. Each test ends with one extra main-loop
 * turn.
 */
package com.jaltevex.mengyy.view.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jaltevex.mengyy.AppRunner;
import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.view.circle_info.ClassCircleActivity;
import com.jaltevex.mengyy.view.login.LoginActivity;
import com.jaltevex.mengyy.view.user.WithdrawActivity;
import com.king.zxing.util.CodeUtils;
import com.orhanobut.hawk.Hawk;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import backendstub.BackendServer;

import java.io.File;
import java.io.IOException;
import java.util.List;

/** Inviting friends: the invite page and its share sheet, my invites, the new-user campaign page. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    static {
        BackendServer.start();
    }

    private static final String PHONE = "13800138021";
    /**
     * The friend who signs up with the inviter's code.
     */
    private static final String FRIEND = "13800138022";

    private final AppRunner app = new AppRunner();

    @Before
    public void setUp() {
        BackendServer.reset();
    }

    /** One more turn of the main loop: ButterKnife takes clicks again only after the turn that follows one. */
    @After
    public void tearDown() {
        app.step();
    }

    @Test
    public void inviteLinkIsSharedToWechat() {
        InviteHomeActivity invite = openInvite(app.signInWithCircle(PHONE));
        View sheet = openShareSheet(invite);
        sheet.findViewById(R.id.myy_dialog_share_wechat).performClick();
        // The row may exist before its state is written, so the wait is on the state itself.
        assertTrue(app.runUntil(() -> shareState("inviteShares") != null, 3000));
        JsonObject share = BackendServer.rows("inviteShares").get(0);
        assertEquals("2", share.get("state").getAsString());   // done
        assertEquals("1", share.get("type").getAsString());    // WeChat
    }

    @Test
    public void aFriendWhoSignsUpWithMyCopiedCodeShowsInMyInvites() {
        InviteHomeActivity invite = openInvite(app.signInWithCircle(PHONE));
        View sheet = openShareSheet(invite);
        String shown = ((TextView) sheet.findViewById(R.id.myy_dialog_share_code)).getText().toString();
        sheet.findViewById(R.id.myy_dialog_share_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        String code = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied code may differ from the shown code in case, so the two are compared in upper
        // case.
        assertEquals(shown, code.toUpperCase());

        // Removing the stored token makes the next login screen sign up a different user.
        Hawk.delete("hawk_user_token");
        LoginActivity login = app.openLogin();
        app.requestCode(login, FRIEND);
        ((EditText) login.findViewById(R.id.myy_login_invatecode_et)).setText(code);
        ((EditText) login.findViewById(R.id.myy_login_smscode_et)).setText(BackendServer.smsCode(FRIEND));
        login.findViewById(R.id.myy_login_commit_btn).performClick();
        // A new user signing up lands on the class circle screen.
        app.runUntilOn(ClassCircleActivity.class, 5000);

        // Signs the inviter back in to see the result from their side.
        app.signIn(PHONE);
        invite = openInvite(app.runUntilOn(MainActivity.class, 5000));
        invite.findViewById(R.id.myy_header_right).performClick();
        MyInviteActivity mine = app.runUntilOn(MyInviteActivity.class, 2000);
        TextView total = mine.findViewById(R.id.myy_invite_total_num);
        // Total and rank are both 1, since exactly one friend signed up with the code.
        assertTrue(app.runUntil(() -> "1".equals(total.getText().toString()), 3000));
        assertEquals("1", ((TextView) mine.findViewById(R.id.myy_invite_rank_num)).getText().toString());
        // The friend list belongs to the InviteListFragment; get throws when no such fragment is
        // attached.
        RecyclerView friends = mine.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof InviteListFragment).findFirst().get()
                .getView().findViewById(R.id.myy_invite_recyclerView);
        assertTrue(app.runUntil(() -> friends.getAdapter().getItemCount() == 1, 3000));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the poster is drawn from the page's views
    public void aPosterWithTheInviteLinksQrIsSharedToQq() {
        app.signInWithCircle(PHONE);
        BackendServer.giveAvatar(PHONE);   // the poster's QR carries the user's avatar, signed in with
        // Signing in a second time stores user info that includes the avatar just given.
        app.signIn(PHONE);
        MainActivity main = app.runUntilOn(MainActivity.class, 5000);
        InviteHomeActivity invite = openInvite(main);
        openShareSheet(invite).findViewById(R.id.myy_dialog_share_image).performClick();
        // The poster popup replaces the share sheet, so the wait is for a view only the poster
        // popup has.
        assertTrue(app.runUntil(() -> popup().getContentView().findViewById(R.id.myy_invite_share_image) != null, 5000));
        popup().getContentView().findViewById(R.id.myy_dialog_share_qq).performClick();
        assertTrue(app.runUntil(() -> shareState("inviteShares") != null, 3000));
        JsonObject share = BackendServer.rows("inviteShares").get(0);
        assertEquals("2", share.get("state").getAsString());   // done
        assertEquals("3", share.get("type").getAsString());    // QQ
        // Exactly one file ending in "_myyshare.png" must be in the public pictures folder, and
        // its QR must decode to the share's actionUrl.
        File[] posters = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles((dir, name) -> name.endsWith("_myyshare.png"));
        assertEquals(1, posters.length);
        assertEquals(share.get("actionUrl").getAsString(), decode(posters[0]));
    }

    @Test
    public void campaignPageSharesAndLinksToWithdraw() {
        app.signInWithCircle(PHONE);
        // no screen of the app opens the campaign page; a push or banner hands it its page
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewUserActActivity.class);
        // The page's URL and id come only from these extras.
        open.putExtra("url", "http://web.demoapp.example/new-user.html");
        open.putExtra("id", 7L);
        NewUserActActivity page = (NewUserActActivity) app.start(open);
        // The share link makes the app open its share sheet.
        pageOpens(page, "http://site.example/share");
        View sheet = awaitPopup();
        sheet.findViewById(R.id.myy_dialog_share_pengyouquan).performClick();
        assertTrue(app.runUntil(() -> shareState("shares") != null, 3000));
        JsonObject share = BackendServer.rows("shares").get(0);
        assertEquals("10", share.get("bizType").getAsString());
        assertEquals("2", share.get("type").getAsString());    // Moments

        // The tocash link from the same page leads to the withdraw screen.
        pageOpens(page, "http://site.example/tocash");
        app.runUntilOn(WithdrawActivity.class, 2000);
    }

    private InviteHomeActivity openInvite(MainActivity main) {
        ViewGroup tabs = main.findViewById(R.id.myy_main_bottom_navigation_bar);
        // Index 3 of the bottom bar is the user tab.
        tabs.getChildAt(3).performClick();
        // Lets 300 ms pass so the tab's views are in place before the invite entry is clicked.
        app.runUntil(() -> false, 300);
        main.findViewById(R.id.myy_user_invite_layout).performClick();
        return app.runUntilOn(InviteHomeActivity.class, 2000);
    }

    /** The invite page's share button asks the app for the share sheet. */
    private View openShareSheet(InviteHomeActivity invite) {
        // The link's #openDialog fragment is what makes the app show its share sheet.
        pageOpens(invite, "http://web.example/invite.html#openDialog");
        return awaitPopup();
    }

    /** The web page opens a link: the app's WebViewClient gets it first. */
    private static void pageOpens(android.app.Activity activity, String url) {
        WebView x5 = activity.findViewById(R.id.myy_invite_webview);
        // The page's web view holds a system WebView as its first child; that child has the client
        // the app installed.
        android.webkit.WebView web = (android.webkit.WebView) x5.getChildAt(0);
        // Calls the client directly, as if the page had followed the link; the return value is not
        // used.
        web.getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    private View awaitPopup() {
        app.runUntil(() -> popup() != null && popup().isShowing(), 3000);
        // runUntil's result is ignored above, so this assertion reports a missing sheet with a
        // message.
        assertTrue("no share sheet", popup() != null && popup().isShowing());
        return popup().getContentView();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String decode(File png) {
        try {
            byte[] bytes = java.nio.file.Files.readAllBytes(png.toPath());
            // Reads the PNG from disk and decodes its QR; an unreadable file becomes an
            // AssertionError.
            return CodeUtils.decodeQRCode(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String shareState(String table) {
        List<JsonObject> rows = BackendServer.rows(table);
        // Only the first row is looked at; null means that no row exists yet or that it has no
        // state yet.
        return rows.isEmpty() || !rows.get(0).has("state") ? null : rows.get(0).get("state").getAsString();
    }
}
