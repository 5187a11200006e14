/*
 * These Robolectric tests drive the app against an in-process backend stub. Each test has a second
 * account sign up with the main user's invite code, which earns the main user a 5.00 reward. The
 * test then walks from the Me tab to the wallet and withdraw screens. The helpers chain as
 * signInAfterOneInvite, then openWallet, then openWithdraw. Dialogs are found by checking the
 * latest dialog's tv_content text. The stub is started once per class and reset before every test,
 * so rows such as bills never carry over from one test to the next.
 */
package com.jaltevex.mengyy.view.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltevex.mengyy.AppRunner;
import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.util.WechatAuthHelper;
import com.jaltevex.mengyy.view.circle_info.ClassCircleActivity;
import com.jaltevex.mengyy.view.login.LoginActivity;
import com.jaltevex.mengyy.view.setting.AccountNSafeActivity;
import com.jaltevex.mengyy.view.setting.SettingActivity;
import com.orhanobut.hawk.Hawk;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backendstub.BackendServer;

import java.util.List;

/** The wallet: invite rewards and balance, withdrawal to the bound WeChat, withdrawal history and progress. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    static {
        // Runs once when the class loads, ahead of every test; setUp then only resets the server
        // that is already running.
        BackendServer.start();
    }

    /**
     * PHONE is the inviting user whose wallet is checked; FRIEND is the account that signs up with
     * PHONE's invite code and so earns PHONE the reward.
     */
    private static final String PHONE = "13800138001";
    private static final String FRIEND = "13800138002";

    /**
     * JUnit builds a new test instance for every test method, so each test gets its own AppRunner.
     */
    private final AppRunner app = new AppRunner();

    @Before
    public void setUp() {
        // Clearing the server's rows lets the later check expect exactly one bill.
        BackendServer.reset();
    }

    /** One more turn of the main loop: ButterKnife takes clicks again only after the turn that follows one. */
    @After
    public void tearDown() {
        app.step();
    }

    @Test
    public void walletShowsTheRewardOfAnInvitedFriend() {
        // One invited friend is worth 5.00, formatted with two decimals.
        WalletActivity wallet = walletAfterOneInvite();
        assertEquals("5.00", ((TextView) wallet.findViewById(R.id.myy_user_wallet_money)).getText().toString());
        RecyclerView details = wallet.findViewById(R.id.myy_setting_wallet_recyclerView);
        // runUntil keeps running the main loop for up to 3000 ms until the condition holds, and
        // returns whether it did; the detail rows arrive only after the server answers.
        assertTrue(app.runUntil(() -> details.getAdapter().getItemCount() == 1, 3000));
    }

    @Test
    public void withdrawalNeedsWechatBoundThenGoesThrough() {
        WithdrawActivity withdraw = openWithdraw(walletAfterOneInvite());
        ((EditText) withdraw.findViewById(R.id.myy_item_home_input_money)).setText("5");
        // WeChat is not bound yet, so this first commit shows the binding dialog instead of the
        // confirmation.
        withdraw.findViewById(R.id.myy_item_home_withdraw_commit).performClick();
        // not bound yet: "去绑定" opens account & security, where WeChat answers the sign-in
        click(awaitDialog("您暂未绑定微信"), R.id.tv_confirm);
        // Waits until the account & security screen is the current activity.
        AccountNSafeActivity account = app.runUntilOn(AccountNSafeActivity.class, 2000);
        bindWechat(account, "wx-code-wallet");
        account.findViewById(R.id.myy_header_back).performClick();
        // Backing out of account & security must bring the same WithdrawActivity back to the top
        // before the second commit.
        app.backTo(withdraw);

        // The same amount committed again now passes the binding check and asks for confirmation.
        withdraw.findViewById(R.id.myy_item_home_withdraw_commit).performClick();
        // In this dialog tv_cancel is the button that proceeds, as the wait for
        // WithdrawProcessActivity right after shows.
        click(awaitDialog("即将提现"), R.id.tv_cancel);
        WithdrawProcessActivity process = app.runUntilOn(WithdrawProcessActivity.class, 3000);
        // The entered "5" comes back as a decimal, shown as "¥5.0".
        assertEquals("¥5.0", ((TextView) process.findViewById(R.id.myy_withdraw_process_money)).getText().toString());
        assertEquals("微信", ((TextView) process.findViewById(R.id.myy_withdraw_process_way)).getText().toString());

        // kept on the server, signed as SignUtils signs
        List<JsonObject> bills = BackendServer.rows("bills");
        // Exactly one bill on the server shows the withdrawal went through once; 0.001 is the
        // tolerance for the double comparison.
        assertEquals(1, bills.size());
        assertEquals(5.0, bills.get(0).get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void historyListsTheWithdrawalAndOpensItsProgress() {
        MainActivity main = signInAfterOneInvite();
        // Binding first, from settings, means the commit below skips the binding dialog and goes
        // straight to confirmation.
        bindWechatInSettings(main, "wx-code-history");
        WalletActivity wallet = openWallet(main);
        WithdrawActivity withdraw = openWithdraw(wallet);
        ((EditText) withdraw.findViewById(R.id.myy_item_home_input_money)).setText("3");
        withdraw.findViewById(R.id.myy_item_home_withdraw_commit).performClick();
        click(awaitDialog("即将提现"), R.id.tv_cancel);
        app.runUntilOn(WithdrawProcessActivity.class, 3000);

        // Opens the wallet again so the balance is read after the withdrawal.
        wallet = openWallet(main);
        assertEquals("2.00", ((TextView) wallet.findViewById(R.id.myy_user_wallet_money)).getText().toString());
        // The header's right-hand button opens the withdrawal history.
        wallet.findViewById(R.id.myy_header_right).performClick();
        WithdrawHistoryActivity history = app.runUntilOn(WithdrawHistoryActivity.class, 2000);
        RecyclerView list = history.findViewById(R.id.myy_withdraw_recyclerView);
        assertTrue(app.runUntil(() -> list.getAdapter().getItemCount() == 1, 5000));
        // The list has no row views to click until it is measured and laid out, here at a
        // 1080×1920 size.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        WithdrawProcessActivity process = app.runUntilOn(WithdrawProcessActivity.class, 2000);
        TextView money = process.findViewById(R.id.myy_withdraw_process_money);
        // The progress screen loads the amount itself, so the test waits for "¥3.0" rather than
        // reading it at once.
        assertTrue(app.runUntil(() -> "¥3.0".equals(money.getText().toString()), 3000));
    }

    @Test
    public void lessThanTwoIsRefusedInADialogNamingTheMinimum() {
        WithdrawActivity withdraw = openWithdraw(walletAfterOneInvite());
        ((EditText) withdraw.findViewById(R.id.myy_item_home_input_money)).setText("1.99");
        withdraw.findViewById(R.id.myy_item_home_withdraw_commit).performClick();
        // WeChat is not bound in this test, yet the minimum dialog appears, so the amount check
        // comes before the binding check.
        awaitDialog("提现金额不能少于2元");
    }

    @Test
    public void moreThanTheBalanceIsRefusedByTheServer() {
        MainActivity main = signInAfterOneInvite();
        bindWechatInSettings(main, "wx-code-rich");
        WithdrawActivity withdraw = openWithdraw(openWallet(main));
        ((EditText) withdraw.findViewById(R.id.myy_item_home_input_money)).setText("50");
        withdraw.findViewById(R.id.myy_item_home_withdraw_commit).performClick();
        click(awaitDialog("即将提现"), R.id.tv_cancel);
        assertTrue(app.runUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()), 3000));
        // After the refusal toast the user stays on the withdraw screen.
        assertEquals(withdraw, app.current());
    }

    /** The user signs in, a friend signs up with the user's invite code, the user opens the wallet from the Me tab. */
    private WalletActivity walletAfterOneInvite() {
        return openWallet(signInAfterOneInvite());
    }

    private MainActivity signInAfterOneInvite() {
        app.signInWithCircle(PHONE);
        // PHONE's own invite code comes from the user info cached in Hawk after sign-in.
        String code = ((UserInfoEntity) Hawk.get("hawk_user_info")).getOwnInviteCode();
        // Removing the stored token signs PHONE out locally, so the login screen can register
        // FRIEND.
        Hawk.delete("hawk_user_token");
        LoginActivity login = app.openLogin();
        app.requestCode(login, FRIEND);
        ((EditText) login.findViewById(R.id.myy_login_invatecode_et)).setText(code);
        ((EditText) login.findViewById(R.id.myy_login_smscode_et)).setText(BackendServer.smsCode(FRIEND));
        login.findViewById(R.id.myy_login_commit_btn).performClick();
        // A new account lands on the class-circle screen; waiting for it makes sure the sign-up,
        // and with it PHONE's reward, is done before PHONE signs back in.
        app.runUntilOn(ClassCircleActivity.class, 5000);
        app.signIn(PHONE);
        return app.runUntilOn(MainActivity.class, 5000);
    }

    /** Me tab, settings, account & security: binds WeChat. */
    private void bindWechatInSettings(MainActivity main, String code) {
        openMeTab(main);
        main.findViewById(R.id.myy_user_setting).performClick();
        SettingActivity setting = app.runUntilOn(SettingActivity.class, 2000);
        setting.findViewById(R.id.myy_setting_account_layout).performClick();
        bindWechat(app.runUntilOn(AccountNSafeActivity.class, 2000), code);
    }

    private void openMeTab(MainActivity main) {
        ViewGroup tabs = main.findViewById(R.id.myy_main_bottom_navigation_bar);
        // The fourth child of the bottom bar is the tab this helper opens.
        tabs.getChildAt(3).performClick();
        // A condition that is never true just runs the main loop for the full 300 ms, giving the
        // tab switch time to settle.
        app.runUntil(() -> false, 300);
    }

    private WalletActivity openWallet(MainActivity main) {
        openMeTab(main);
        main.findViewById(R.id.myy_user_money_layout).performClick();
        WalletActivity wallet = app.runUntilOn(WalletActivity.class, 2000);
        TextView money = wallet.findViewById(R.id.myy_user_wallet_money);
        // Waits up to 3000 ms for the server to fill in the balance; callers read it afterwards.
        app.runUntil(() -> money.getText().length() > 0, 3000);
        return wallet;
    }

    private WithdrawActivity openWithdraw(WalletActivity wallet) {
        wallet.findViewById(R.id.myy_setting_wallet_withdraw).performClick();
        return app.runUntilOn(WithdrawActivity.class, 2000);
    }

    /** Taps "bind WeChat"; WeChat (not on this machine) answers the sign-in request with an auth code. */
    private void bindWechat(AccountNSafeActivity account, String code) {
        TextView state = account.findViewById(R.id.myy_setting_bind_wechat);
        // Waits until the screen shows the unbound state before tapping, so the tap starts a bind.
        app.runUntil(() -> "点击绑定".equals(state.getText().toString()), 3000);
        account.findViewById(R.id.myy_setting_bind_wechat_layout).performClick();
        SendAuth.Resp resp = new SendAuth.Resp();
        // An errCode of 0 is the WeChat SDK's success code, so the app goes on to bind with the
        // given auth code.
        resp.errCode = 0;
        resp.code = code;
        resp.state = "myy_wechat";
        WechatAuthHelper.handleWechatResponse(resp);
        // The label turns to the bound state once the app has sent the code to the server and had
        // it accepted.
        assertTrue(app.runUntil(() -> "已绑定".equals(state.getText().toString()), 3000));
    }

    private Dialog awaitDialog(String text) {
        // The wait's own result is ignored; the assert below fails with a message naming the
        // missing text.
        app.runUntil(() -> dialogShowing(text), 3000);
        assertTrue("no dialog \"" + text + "\"", dialogShowing(text));
        return ShadowDialog.getLatestDialog();
    }

    private static boolean dialogShowing(String text) {
        // Only the most recent dialog is looked at; an older dialog still showing underneath is
        // never matched.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return false;
        }
        // A dialog without a tv_content view never matches.
        TextView content = dialog.findViewById(R.id.tv_content);
        return content != null && content.getText().toString().contains(text);
    }

    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Runs the main loop for 100 ms so the click's effects take place before the next step.
        app.runUntil(() -> false, 100);
    }
}
