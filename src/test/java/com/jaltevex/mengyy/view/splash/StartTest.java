package com.jaltevex.mengyy.view.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jaltevex.mengyy.ApiHeaders;
import com.jaltevex.mengyy.AppRunner;
import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.util.DeviceUtil;
import com.jaltevex.mengyy.view.circle_info.ClassCircleActivity;
import com.jaltevex.mengyy.view.login.LoginActivity;
import com.orhanobut.hawk.Hawk;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backendstub.BackendServer;

/** The start: splash, guide, sign-in by SMS code and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static {
        BackendServer.start();
    }

    private static final String PHONE = "13800138000";

    private final AppRunner app = new AppRunner();

    @Before
    public void setUp() {
        BackendServer.reset();
    }

    @Test
    public void firstRunShowsTheGuideOnce() {
        app.launch();
        app.runUntilOn(GuideActivity.class, 3000);
        assertEquals("1", Hawk.get("hawk_user_guide"));
    }

    @Test
    public void withoutTokenTheLoginEntryOpens() {
        Hawk.put("hawk_user_guide", "1");
        app.launch();
        app.runUntilOn(LoginEntryActivity.class, 3000);
    }

    @Test
    public void newUserSignsInBySmsCodeAndGoesToCircleSetUp() {
        signIn();
        app.runUntilOn(ClassCircleActivity.class, 5000);
        assertNotNull(Hawk.get("hawk_user_token"));
    }

    @Test
    public void wrongSmsCodeKeepsTheUserOnTheLoginScreen() {
        Hawk.put("hawk_user_guide", "1");
        LoginActivity login = openLogin();
        requestCode(login);
        ((EditText) login.findViewById(R.id.myy_login_smscode_et)).setText("000000".equals(BackendServer.smsCode(PHONE)) ? "111111" : "000000");
        login.findViewById(R.id.myy_login_commit_btn).performClick();
        app.runUntil(() -> false, 1500);
        assertEquals(login, app.current());
        assertEquals(null, Hawk.get("hawk_user_token"));
    }

    @Test
    public void userWithCircleReachesTheMainScreenAndSwitchesTabs() {
        MainActivity main = signInWithCircle();
        ViewPager pages = main.findViewById(R.id.myy_main_container);
        ViewGroup tabs = main.findViewById(R.id.myy_main_bottom_navigation_bar);
        for (int tab = 3; tab >= 0; tab--) {
            tabs.getChildAt(tab).performClick();
            app.runUntil(() -> false, 200);
            assertEquals(tab, pages.getCurrentItem());
        }
    }

    @Test
    public void expiredSessionReturnsToSignIn() {
        signInWithCircle();
        BackendServer.reset();          // the server no longer knows the session
        app.launch();
        app.runUntilOn(MainActivity.class, 3000);
        app.runUntilOn(LoginEntryActivity.class, 5000);
    }

    @Test
    public void deviceHeadersSavedOnThePhoneStateGrantComeBackAtTheNextStart() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        signInWithCircle();
        app.runUntil(() -> false, 500);
        Hawk.delete("hawk_api_header");
        // a main screen resumed but not yet laid out, so no home tab asks for a location fix, which saves them too
        Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume();
        for (int i = 0; i < 100 && !Hawk.contains("hawk_api_header"); i++) {
            AppRunner.sleep(20);
        }
        app.launch();
        assertEquals(DeviceUtil.getVersionName() + "," + DeviceUtil.getVersionNameCode(), ApiHeaders.getLanguage());
        assertEquals("", ApiHeaders.getAppToken());
        // and requests go out with them: the city feed loads
        RecyclerView feed = app.runUntilOn(MainActivity.class, 3000).findViewById(R.id.myy_home_recyclerview);
        assertTrue(app.runUntil(() -> AppRunner.dump(feed, "").contains("长隆动物探秘"), 5000));
    }

    private MainActivity signInWithCircle() {
        return app.signInWithCircle(PHONE);
    }

    private LoginActivity openLogin() {
        return app.openLogin();
    }

    private void requestCode(LoginActivity login) {
        app.requestCode(login, PHONE);
    }

    private void signIn() {
        app.signIn(PHONE);
    }
}
