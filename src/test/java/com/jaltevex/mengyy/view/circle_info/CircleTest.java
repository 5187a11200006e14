/*
 * Drives the class-circle screens end to end under Robolectric against an in-process stub backend.
 * Each test signs in through AppRunner, moves from screen to screen by clicking views, and waits
 * with runUntilOn or runUntil. It then checks on-screen text or the rows the backend stored. The
 * stub server is started once for the class and reset before every test, and settle lets requests
 * still in progress finish after each one. The helpers pickClass, clickRow, fillBaby and resume
 * hold the navigation the tests repeat.
 */
package com.jaltevex.mengyy.view.circle_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltevex.mengyy.AppRunner;
import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.util.WechatAuthHelper;
import com.jaltevex.mengyy.view.login.LoginActivity;
import com.jaltevex.mengyy.view.splash.LoginEntryActivity;
import com.jaltevex.mengyy.view.home.SelectOpenCityActivity;
import com.jaltevex.mengyy.view.shcool.SearchSchoolActivity;
import com.jaltevex.mengyy.view.shcool.SelectGradesActivity;
import com.jaltevex.mengyy.view.shcool.SelectSchoolActivity;

import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backendstub.BackendServer;

import java.util.List;

/** Class circles: the set-up after the first sign-in, then browsing, joining and leaving circles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CircleTest {

    static {
        // A static initializer starts the server once, before any test or AppRunner code runs;
        // per-test state is cleared in setUp instead.
        BackendServer.start();
    }

    /**
     * Every test uses the same number; because the server is reset before each test, this number
     * signs in as a user with no circle, which the set-up tests rely on.
     */
    private static final String PHONE = "13800138001";

    /**
     * JUnit builds a new instance for every test method, so each test gets its own AppRunner.
     */
    private final AppRunner app = new AppRunner();

    @Before
    public void setUp() {
        // Clears what earlier tests stored, so the asserts that read rows by index or count see
        // only this test's data.
        BackendServer.reset();
    }

    /** Lets the requests still under way finish before the next test resets the server (an expired session would send that test's screens back to sign-in). */
    @After
    public void settle() {
        // The condition never holds, so this just keeps the app running for the full 300 ms before
        // returning.
        app.runUntil(() -> false, 300);
    }

    @Test
    public void newUserSetsUpTheClassCircleAndReachesTheMainScreen() {
        app.signIn(PHONE);
        // A user signing in with no circle is sent to the class-circle set-up screen.
        ClassCircleActivity circle = app.runUntilOn(ClassCircleActivity.class, 5000);
        pickClass(circle, circle.findViewById(R.id.myy_class_circle_layout), "广州七彩幼儿园", 2, "2班");
        // The summary joins the school, the grade at position 2 and the typed class.
        assertEquals("广州七彩幼儿园中班2班", text(circle, R.id.myy_class_circle_select_school));

        // Next step only proceeds once a class is chosen; the fourth test shows the dialog that
        // appears without one.
        circle.findViewById(R.id.myy_class_circle_next_step).performClick();
        CircleNameActivity name = app.runUntilOn(CircleNameActivity.class, 2000);
        name.findViewById(R.id.myy_circle_name_layout).performClick();
        EditBabyNameActivity edit = app.runUntilOn(EditBabyNameActivity.class, 2000);
        ((EditText) edit.findViewById(R.id.myy_user_nickname)).setText("小明妈妈");
        edit.findViewById(R.id.myy_header_right).performClick();
        // The edit screen finishes after saving, and backTo waits until the circle-name screen is
        // on top again with the nickname filled in.
        app.backTo(name);
        assertEquals("小明妈妈", text(name, R.id.myy_circle_name));

        name.findViewById(R.id.myy_circle_name_join).performClick();
        app.runUntilOn(MainActivity.class, 5000);
        // the circle is kept: the next sign-in goes straight to the main screen
        app.signIn(PHONE);
        app.runUntilOn(MainActivity.class, 5000);
    }

    @Test
    public void browsesJoinsAndLeavesACircleAndEditsItsNickname() {
        // signInWithCircle lands a user who already has a circle directly on the main screen.
        MainActivity main = app.signInWithCircle(PHONE);
        ((ViewGroup) main.findViewById(R.id.myy_main_bottom_navigation_bar)).getChildAt(3).performClick();
        // Gives the fourth tab time to show its content before its child layout is clicked.
        app.runUntil(() -> false, 200);
        main.findViewById(R.id.myy_user_child_layout).performClick();
        CircleListActivity circles = app.runUntilOn(CircleListActivity.class, 2000);
        RecyclerView list = circles.findViewById(R.id.myy_circle_list_recyclerView);
        // The list loads asynchronously, so it is given 300 ms before the assertion that it is
        // still empty.
        app.runUntil(() -> false, 300);
        assertEquals(0, list.getAdapter().getItemCount());

        // join: class and nickname, then save
        circles.findViewById(R.id.myy_header_right).performClick();
        JoinCircleActivity join = app.runUntilOn(JoinCircleActivity.class, 2000);
        // The grade at position 0 appears in the row title below, so the joined circle's row reads
        // as school, that grade and the class.
        pickClass(join, join.findViewById(R.id.myy_item_circle_name), "广州阳光幼儿园", 0, "3班");
        join.findViewById(R.id.myy_item_circle_nick_name).performClick();
        EditBabyNameActivity edit = app.runUntilOn(EditBabyNameActivity.class, 2000);
        ((EditText) edit.findViewById(R.id.myy_user_nickname)).setText("小红爸爸");
        edit.findViewById(R.id.myy_header_right).performClick();
        app.backTo(join);
        join.findViewById(R.id.myy_header_right).performClick();
        // The join screen closes only after the server answers the save, so the test waits on
        // isFinishing rather than for a fixed time.
        app.runUntil(join::isFinishing, 3000);
        app.backTo(circles);
        // Pausing and resuming makes the circle list reload, so the circle just joined appears as
        // a row.
        resume(circles);
        clickRow(list, "广州阳光幼儿园小小班3班");

        // its info, members and my nickname in it
        CircleInfoActivity info = app.runUntilOn(CircleInfoActivity.class, 2000);
        // The member count reading 1 shows that the info request has completed, so the name and
        // nickname checked next are loaded values.
        app.runUntil(() -> "1".equals(text(info, R.id.myy_circle_info_members)), 3000);
        assertEquals("广州阳光幼儿园小小班3班", text(info, R.id.myy_circle_info_name));
        assertEquals("小红爸爸", text(info, R.id.myy_circle_info_nickname));
        info.findViewById(R.id.myy_circle_info_exit).performClick();     // share it: the share is made for the circle (type 6)
        // The popup is waited for before the shares row is read.
        assertTrue(app.runUntil(() -> shadowOf(info.getApplication()).getLatestPopupWindow() != null, 3000));
        assertEquals("6", BackendServer.rows("shares").get(0).get("bizType").getAsString());
        info.findViewById(R.id.myy_circle_info_members).performClick();
        CircleMemberActivity members = app.runUntilOn(CircleMemberActivity.class, 2000);
        RecyclerView memberList = members.findViewById(R.id.myy_circle_recyclerView);
        // The member list loads asynchronously, so the test waits for its single member.
        app.runUntil(() -> memberList.getAdapter().getItemCount() == 1, 3000);
        assertEquals(1, memberList.getAdapter().getItemCount());
        // onBackPressed closes the member screen; backTo waits until the info screen is current
        // again.
        members.onBackPressed();
        app.backTo(info);

        info.findViewById(R.id.myy_circle_info_nickname).performClick();
        edit = app.runUntilOn(EditBabyNameActivity.class, 2000);
        ((EditText) edit.findViewById(R.id.myy_user_nickname)).setText("红红爸爸");
        edit.findViewById(R.id.myy_header_right).performClick();
        app.backTo(info);
        // This toast shows the server accepted the new nickname before the info screen is left.
        app.runUntil(() -> "昵称更新成功".equals(ShadowToast.getTextOfLatestToast()), 3000);
        info.findViewById(R.id.myy_header_back).performClick();
        app.backTo(circles);
        // Opening the row again creates a new info screen, which must load the updated nickname
        // from the server.
        clickRow(list, "广州阳光幼儿园小小班3班");
        CircleInfoActivity again = app.runUntilOn(CircleInfoActivity.class, 2000);
        app.runUntil(() -> "红红爸爸".equals(text(again, R.id.myy_circle_info_nickname)), 3000);
        assertEquals("红红爸爸", text(again, R.id.myy_circle_info_nickname));

        // leave it: the list is empty again
        again.findViewById(R.id.myy_header_right).performClick();
        app.runUntil(() -> false, 100);    // ButterKnife takes one click per looper turn
        // The leave request starts only from the confirm button of the dialog that the header
        // click opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        app.runUntil(again::isFinishing, 3000);
        app.backTo(circles);
        // After the leave, the resumed list reloads and should drop back to zero rows.
        resume(circles);
        app.runUntil(() -> list.getAdapter().getItemCount() == 0, 3000);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void findsASchoolOfAnotherCityOrByItsName() {
        app.signIn(PHONE);
        ClassCircleActivity circle = app.runUntilOn(ClassCircleActivity.class, 5000);
        circle.findViewById(R.id.myy_class_circle_layout).performClick();
        // With no school chosen yet, the grade picker opens the school list at once, so both
        // screens are waited for in turn.
        SelectGradesActivity grades = app.runUntilOn(SelectGradesActivity.class, 2000);
        SelectSchoolActivity schools = app.runUntilOn(SelectSchoolActivity.class, 2000);
        RecyclerView list = schools.findViewById(R.id.myy_school_search_recyclerView);
        app.runUntil(() -> list.getAdapter().getItemCount() == 2, 3000);     // Guangzhou's kindergartens

        // another city: Shenzhen's kindergarten
        schools.findViewById(R.id.myy_header_right).performClick();
        SelectOpenCityActivity cities = app.runUntilOn(SelectOpenCityActivity.class, 2000);
        ViewGroup hot = cities.findViewById(R.id.myy_school_search_hot_city);
        app.runUntil(() -> hot.getChildCount() > 0, 3000);
        // Clicks the hot-city button whose label is 深圳市; the school list then shows that city's
        // schools.
        for (int i = 0; i < hot.getChildCount(); i++) {
            if ("深圳市".equals(((TextView) hot.getChildAt(i)).getText().toString())) {
                hot.getChildAt(i).performClick();
            }
        }
        app.backTo(schools);
        clickRow(list, "深圳海湾幼儿园");
        // The new city lists exactly one school.
        assertEquals(1, list.getAdapter().getItemCount());

        // or search it by name (in the city shown, the kindergartens)
        schools.findViewById(R.id.myy_school_search).performClick();
        SearchSchoolActivity search = app.runUntilOn(SearchSchoolActivity.class, 2000);
        EditText keyword = search.findViewById(R.id.myy_act_search_address_search);
        keyword.setText("海湾");
        // The search runs from the keyboard's search action, not from a button.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        clickRow(search.findViewById(R.id.myy_search_school_recyclerView), "深圳海湾幼儿园");
        // Picking a search result returns through the school list to the grade picker, which shows
        // the chosen school.
        app.backTo(schools);
        app.backTo(grades);
        assertEquals("深圳海湾幼儿园", text(grades, R.id.myy_baby_school_selected));
    }

    @Test
    public void theCircleSetUpNeedsAClassAndTheJoinANickname() {
        app.signIn(PHONE);
        ClassCircleActivity circle = app.runUntilOn(ClassCircleActivity.class, 5000);
        // Without a class, next step only shows a dialog and the set-up screen stays current.
        circle.findViewById(R.id.myy_class_circle_next_step).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(circle, app.current());

        // A second sign-in in the same test, now as a user with a circle, to reach the join
        // screen.
        MainActivity main = app.signInWithCircle(PHONE);
        ((ViewGroup) main.findViewById(R.id.myy_main_bottom_navigation_bar)).getChildAt(3).performClick();
        main.findViewById(R.id.myy_user_child_layout).performClick();
        CircleListActivity circles = app.runUntilOn(CircleListActivity.class, 2000);
        circles.findViewById(R.id.myy_header_right).performClick();
        JoinCircleActivity join = app.runUntilOn(JoinCircleActivity.class, 2000);
        pickClass(join, join.findViewById(R.id.myy_item_circle_name), "广州阳光幼儿园", 0, "3班");
        // A class is chosen but no nickname is given, so saving shows a toast and the join screen
        // stays open.
        join.findViewById(R.id.myy_header_right).performClick();
        assertEquals("请先填写圈子昵称哦", ShadowToast.getTextOfLatestToast());
        assertEquals(join, app.current());
    }

    @Test
    public void aCircleCannotBeJoinedTwice() {
        app.signIn(PHONE);
        ClassCircleActivity circle = app.runUntilOn(ClassCircleActivity.class, 5000);
        pickClass(circle, circle.findViewById(R.id.myy_class_circle_layout), "广州七彩幼儿园", 2, "2班");
        circle.findViewById(R.id.myy_class_circle_next_step).performClick();
        CircleNameActivity name = app.runUntilOn(CircleNameActivity.class, 2000);
        ((TextView) name.findViewById(R.id.myy_circle_name)).setText("小明妈妈");
        name.findViewById(R.id.myy_circle_name_join).performClick();
        MainActivity main = app.runUntilOn(MainActivity.class, 5000);

        ((ViewGroup) main.findViewById(R.id.myy_main_bottom_navigation_bar)).getChildAt(3).performClick();
        main.findViewById(R.id.myy_user_child_layout).performClick();
        CircleListActivity circles = app.runUntilOn(CircleListActivity.class, 2000);
        circles.findViewById(R.id.myy_header_right).performClick();
        JoinCircleActivity join = app.runUntilOn(JoinCircleActivity.class, 2000);
        // The same school, grade and class as the circle just created, so this join targets that
        // circle a second time.
        pickClass(join, join.findViewById(R.id.myy_item_circle_name), "广州七彩幼儿园", 2, "2班");
        ((TextView) join.findViewById(R.id.myy_item_circle_nick_name)).setText("小明妈妈");
        join.findViewById(R.id.myy_header_right).performClick();
        // the server refuses ("您已经在该圈子里了"), and the screen, whose onFailure shows nothing, stays
        app.runUntil(() -> false, 1000);
        // Only the membership from the set-up is stored; the second join adds none.
        assertEquals(1, BackendServer.rows("circleMembers").size());
        assertEquals(join, app.current());
        assertTrue(!join.isFinishing());
    }

    @Test
    public void newWechatUserBindsThePhoneAndThenAddsTwoBabies() {
        signInWithWechat("wx-code-new-parent");
        // A first WeChat sign-in has no bound phone, so it opens the login screen, where the phone
        // is bound with the SMS code the stub issued.
        LoginActivity bind = app.runUntilOn(LoginActivity.class, 3000);
        app.requestCode(bind, PHONE);
        ((EditText) bind.findViewById(R.id.myy_login_smscode_et)).setText(BackendServer.smsCode(PHONE));
        bind.findViewById(R.id.myy_login_commit_btn).performClick();
        app.runUntilOn(ClassCircleActivity.class, 5000);

        // the next WeChat sign-in (phone bound, no circle yet) asks for the babies
        signInWithWechat("wx-code-new-parent");
        // This time the phone is bound but there is still no circle, so the baby screen opens.
        AddBabyActivity add = app.runUntilOn(AddBabyActivity.class, 5000);
        RecyclerView list = add.findViewById(R.id.myy_add_baby_recyclerView);
        fillBaby(add, list, 0, "小明", "广州七彩幼儿园", 2, "2班");
        clickRow(list, 1);                                                      // the footer adds a row
        fillBaby(add, list, 1, "小红", "广州阳光幼儿园", 0, "3班");
        add.findViewById(R.id.myy_login_commit_btn).performClick();
        app.runUntilOn(MainActivity.class, 5000);

        // The babies are read in submission order, row 0 then row 1, as the index-based asserts
        // expect.
        List<JsonObject> babies = BackendServer.rows("babies");
        assertEquals(2, babies.size());
        assertEquals("小明", babies.get(0).get("name").getAsString());
        assertEquals("广州七彩幼儿园", babies.get(0).getAsJsonObject("school").get("name").getAsString());
        assertEquals("2班", babies.get(0).get("className").getAsString());
        assertEquals("小红", babies.get(1).get("name").getAsString());
        assertEquals("3班", babies.get(1).get("className").getAsString());
    }

    /** From the login entry, signed out, WeChat answers the sign-in request with the code (WeChat is not on this machine). */
    private void signInWithWechat(String code) {
        // Deletes the saved token and sets the guide key before launching, so the app starts
        // signed out at the login entry screen.
        Hawk.delete("hawk_user_token");
        Hawk.put("hawk_user_guide", "1");
        app.launch();
        LoginEntryActivity entry = app.runUntilOn(LoginEntryActivity.class, 3000);
        entry.findViewById(R.id.myy_login_by_wechat_tv).performClick();
        // Builds the reply WeChat would send: errCode 0 for success, the test's code and a fixed
        // state; handleWechatResponse then continues the sign-in as if WeChat had answered.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = "myy_wechat";
        WechatAuthHelper.handleWechatResponse(resp);
    }

    /** A baby row: its class first (then the name goes straight to the name screen), then its name. */
    private void fillBaby(AddBabyActivity add, RecyclerView list, int row, String name, String school, int grade, String clazz) {
        // A newly added row may not have a view holder yet, so the helper waits for it before
        // touching its views.
        app.runUntil(() -> list.findViewHolderForAdapterPosition(row) != null, 2000);
        pickClass(add, list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.myy_item_baby_class), school, grade, clazz);
        // A short run lets the picked class be bound into the row before its name view is clicked.
        app.runUntil(() -> false, 100);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.myy_item_baby_name).performClick();
        EditBabyNameActivity edit = app.runUntilOn(EditBabyNameActivity.class, 2000);
        ((EditText) edit.findViewById(R.id.myy_user_nickname)).setText(name);
        edit.findViewById(R.id.myy_header_right).performClick();
        app.backTo(add);
        app.runUntil(() -> false, 100);
    }

    /** What Android does when the user comes back to a screen: it is paused and resumed (lists reload). */
    private static void resume(android.app.Activity activity) {
        // Pause followed by resume, in that order, as when the user comes back to a screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    /**
     * From a screen that opens the class picker (SelectGradesActivity, which opens the school list when no
     * school is chosen yet): picks the school of the city list by name, the grade by position and types the class.
     */
    private void pickClass(android.app.Activity from, android.view.View opener, String school, int grade, String clazz) {
        opener.performClick();
        SelectGradesActivity grades = app.runUntilOn(SelectGradesActivity.class, 2000);
        SelectSchoolActivity schools = app.runUntilOn(SelectSchoolActivity.class, 2000);
        RecyclerView list = schools.findViewById(R.id.myy_school_search_recyclerView);
        // Rows come from the currently selected city's list, so the school must belong to that
        // city.
        clickRow(list, school);
        app.backTo(grades);
        assertEquals(school, text(grades, R.id.myy_baby_school_selected));
        // The grade is chosen by adapter position, not by its label.
        clickRow(grades.findViewById(R.id.myy_baby_school_grade_rv), grade);
        // the class typed into the box of its own (Robolectric's window is not in touch mode, so a class row's
        // clearFocus hands the focus back to that box, which then takes over with its empty text)
        ((EditText) grades.findViewById(R.id.myy_baby_school_class_diy)).setText(clazz);
        // The header's right button confirms the choice and closes the picker; backTo then waits
        // for the calling screen.
        grades.findViewById(R.id.myy_header_right).performClick();
        app.backTo(from);
    }

    private void clickRow(RecyclerView list, String text) {
        // Waits up to 3 s for a row holding the text; on a timeout the message gives the item
        // count, the latest toast and a dump of the whole view tree.
        assertTrue("no row " + text + " count=" + list.getAdapter().getItemCount() + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + "\n" + AppRunner.dump(list.getRootView(), ""), app.runUntil(() -> rowWith(list, text) != null, 3000));
        // Looks the row up again, because the result found during the wait is not kept.
        rowWith(list, text).performClick();
    }

    private void clickRow(RecyclerView list, int position) {
        // Only rows that are laid out have a view holder, so the wait also covers lists that are
        // still loading.
        assertTrue("no row " + position, app.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 3000));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static android.view.View rowWith(RecyclerView list, String text) {
        // Searches only the attached children, so a row scrolled off screen yields null; the text
        // is wrapped in quotes to match a quoted value in the dump.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRunner.dump(list.getChildAt(i), "").contains("\"" + text + "\"")) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(android.app.Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // activity has no view with that id.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
