/*
 * Robolectric tests of the Me tab's settings screens against the stub backend, each starting from
 * a fresh sign-in. Helpers open the Me tab and then the settings, feedback, account and
 * check-update screens by clicking and waiting with runUntilOn. The tests check what the screens
 * show, the rows the backend stored, what Hawk holds after sign-out and the download request
 * recorded by Robolectric's DownloadManager shadow. The WeChat binding is completed by passing a
 * SendAuth.Resp built in the test straight to WechatAuthHelper.
 */
package com.jaltevex.mengyy.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jaltevex.mengyy.AppRunner;
import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.util.WechatAuthHelper;
import com.jaltevex.mengyy.view.splash.LoginEntryActivity;
import com.jaltevex.mengyy.view.user.FeedBackActivity;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import backendstub.BackendServer;

import java.util.List;

/** Settings from the Me tab: sign out, feedback, account & security (bind WeChat), check update, contact us. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    static {
        BackendServer.start();
    }

    private static final String PHONE = "13800138011";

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
    public void signOutReturnsToTheLoginEntry() {
        SettingActivity setting = openSettings();
        setting.findViewById(R.id.myy_setting_logout).performClick();
        // Waits until the dialog's window is attached, not merely created; the result is not
        // checked, so a missing dialog fails on the next line.
        app.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().getWindow().getDecorView().isAttachedToWindow(), 2000);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        app.runUntilOn(LoginEntryActivity.class, 2000);
        // Sign-out must remove the stored token, and Hawk.get returns null for a missing key.
        assertEquals(null, Hawk.get("hawk_user_token"));
    }

    @Test
    public void feedbackIsSentWithItsTypesContentAndContact() {
        FeedBackActivity feedback = openFeedback();
        ((CheckBox) feedback.findViewById(R.id.myy_setting_feedback_bug)).setChecked(true);
        ((EditText) feedback.findViewById(R.id.myy_setting_feedback_content)).setText("相册打不开");
        ((EditText) feedback.findViewById(R.id.myy_setting_feedback_connect)).setText("wx_parent");
        feedback.findViewById(R.id.myy_header_right).performClick();
        View success = feedback.findViewById(R.id.myy_setting_feedback_success);
        assertTrue(app.runUntil(() -> success.getVisibility() == View.VISIBLE, 3000));
        List<JsonObject> rows = BackendServer.rows("feedback");
        assertEquals(1, rows.size());
        assertEquals("相册打不开", rows.get(0).get("content").getAsString());
        assertEquals("wx_parent", rows.get(0).get("contactWay").getAsString());
        // The checked box is sent as bug "1"; wf, whose box was not touched, is expected as "2".
        assertEquals("1", rows.get(0).get("bug").getAsString());
        assertEquals("2", rows.get(0).get("wf").getAsString());
    }

    @Test
    public void feedbackWithoutATypeIsNotSent() {
        FeedBackActivity feedback = openFeedback();
        ((EditText) feedback.findViewById(R.id.myy_setting_feedback_content)).setText("相册打不开");
        ((EditText) feedback.findViewById(R.id.myy_setting_feedback_connect)).setText("wx_parent");
        feedback.findViewById(R.id.myy_header_right).performClick();
        // Runs the app for 300 ms with a condition that never holds, so the validation toast can
        // appear.
        app.runUntil(() -> false, 300);
        assertEquals("请至少选择一个反馈类型", ShadowToast.getTextOfLatestToast());
        // Nothing reached the backend: the missing type stopped the request inside the app.
        assertEquals(0, BackendServer.rows("feedback").size());
    }

    @Test
    public void wechatBindingIsKept() {
        SettingActivity setting = openSettings();
        AccountNSafeActivity account = openAccount(setting);
        TextView state = account.findViewById(R.id.myy_setting_bind_wechat);
        // Before binding the state reads 点击绑定; the layout click starts the request that
        // wechatAnswers then answers.
        assertTrue(app.runUntil(() -> "点击绑定".equals(state.getText().toString()), 3000));
        account.findViewById(R.id.myy_setting_bind_wechat_layout).performClick();
        wechatAnswers("wx-code-setting");
        assertTrue(app.runUntil(() -> "已绑定".equals(state.getText().toString()), 3000));

        // Reopening the account screen from settings reads the state again, so 已绑定 here shows the
        // binding was kept and not only set on screen.
        TextView reopened = openAccount(setting).findViewById(R.id.myy_setting_bind_wechat);
        assertTrue(app.runUntil(() -> "已绑定".equals(reopened.getText().toString()), 3000));
    }

    @Test
    public void upToDateWhenTheServerHasNoNewerRelease() {
        CheckUpdateActivity update = openCheckUpdate();
        TextView found = update.findViewById(R.id.myy_setting_find_update);
        // Compared with the app's own string resource rather than a literal.
        String newest = update.getString(R.string.myy_string_setting_already_newest);
        assertTrue(app.runUntil(() -> newest.equals(found.getText().toString()), 3000));
    }

    @Test
    public void aNewerReleaseIsShownAndDownloaded() {
        // Registers a newer release on the stub server before the check-update screen opens and
        // asks for it.
        BackendServer.publishRelease(17, "1.7.0", "新增相册分享");
        CheckUpdateActivity update = openCheckUpdate();
        TextView version = update.findViewById(R.id.myy_setting_new_version);
        assertTrue(app.runUntil(() -> "1.7.0".equals(version.getText().toString()), 3000));
        assertEquals("新增相册分享", ((TextView) update.findViewById(R.id.myy_setting_version_describe)).getText().toString());

        // Allowing package installs lets the click go on to the download; Robolectric's
        // DownloadManager only records the request.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        update.findViewById(R.id.myy_setting_check_update).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        // The requested URI must end with the apk file named after the release's version.
        assertTrue(shadowOf(request).getUri().toString().endsWith("apk/mengyy-1.7.0.apk"));
        // The same button must now read 正在下载更新.
        assertEquals("正在下载更新", ((TextView) update.findViewById(R.id.myy_setting_check_update)).getText().toString());
    }

    @Test
    public void contactUsShowsThePlatformsContacts() {
        SettingActivity setting = openSettings();
        setting.findViewById(R.id.myy_setting_connectus_layout).performClick();
        ConnectUsActivity contact = app.runUntilOn(ConnectUsActivity.class, 2000);
        TextView mail = contact.findViewById(R.id.myy_setting_email);
        // The contact fields come from the backend, so the wait covers the request before both are
        // read.
        assertTrue(app.runUntil(() -> "service@demoapp.example".equals(mail.getText().toString()), 3000));
        assertEquals("demoapp_service", ((TextView) contact.findViewById(R.id.myy_setting_wechat)).getText().toString());
    }

    private MainActivity openMeTab() {
        MainActivity main = app.signInWithCircle(PHONE);
        ViewGroup tabs = main.findViewById(R.id.myy_main_bottom_navigation_bar);
        // The fourth child of the bottom bar opens the Me tab; the 300 ms run lets the tab show
        // before its views are clicked.
        tabs.getChildAt(3).performClick();
        app.runUntil(() -> false, 300);
        return main;
    }

    private SettingActivity openSettings() {
        openMeTab().findViewById(R.id.myy_user_setting).performClick();
        return app.runUntilOn(SettingActivity.class, 2000);
    }

    private FeedBackActivity openFeedback() {
        openMeTab().findViewById(R.id.myy_user_feedback_layout).performClick();
        return app.runUntilOn(FeedBackActivity.class, 2000);
    }

    private AccountNSafeActivity openAccount(SettingActivity setting) {
        setting.findViewById(R.id.myy_setting_account_layout).performClick();
        return app.runUntilOn(AccountNSafeActivity.class, 2000);
    }

    private CheckUpdateActivity openCheckUpdate() {
        openSettings().findViewById(R.id.myy_setting_checkupdate_layout).performClick();
        return app.runUntilOn(CheckUpdateActivity.class, 2000);
    }

    /** WeChat (not on this machine) answers the sign-in request the app sent with an auth code. */
    private static void wechatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 is the SDK's ERR_OK, so the helper treats the answer as a successful sign-in
        // carrying the given code.
        resp.errCode = 0;
        resp.code = code;
        resp.state = "myy_wechat";
        // Called directly on the test thread; its effect is checked afterwards by waiting on the
        // account screen's state text.
        WechatAuthHelper.handleWechatResponse(resp);
    }
}
