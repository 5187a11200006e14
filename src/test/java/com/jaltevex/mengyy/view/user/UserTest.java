/*
 * Tests the "me" tab against the stub backend. Tests sign in with their own phone number, seed
 * data through BackendServer, and restart into the tab with meTab. They then read texts off the
 * screens or check the stored rows. settle lets late requests finish before the next test's reset.
 * The helpers pick, photo and text supply the image picker's result, a small JPEG in the cache
 * directory, and a TextView's text.
 */
package com.jaltevex.mengyy.view.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltevex.mengyy.AppRunner;
import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.google.gson.JsonObject;
import com.jaltevex.mengyy.util.SharedPrefUtil;
import com.jaltevex.mengyy.view.circle_info.EditBabyNameActivity;
import com.jaltevex.mengyy.view.message.BabyClassActivity;
import com.jaltevex.mengyy.view.message.Views;
import com.jaltevex.mengyy.view.shcool.SelectGradesActivity;
import com.jaltevex.mengyy.view.shcool.SelectSchoolActivity;
import com.jaltevex.mengyy.widget.imageselector.ImageSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import backendstub.BackendServer;

/** The "me" tab: profile summary, editing the profile, the QR card and my activities. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class UserTest {

    static {
        BackendServer.start();
    }

    /**
     * A phone number of its own, different from the one the other suites use.
     */
    private static final String PHONE = "13800138002";

    private final AppRunner app = new AppRunner();

    @Before
    public void setUp() {
        BackendServer.reset();
    }

    /** Lets the requests still under way finish before the next test resets the server. */
    @After
    public void settle() {
        // The condition never holds, so the loop simply runs for 300 ms.
        app.runUntil(() -> false, 300);
    }

    @Test
    public void meTabShowsProfileBalanceCountersAndOrderBadges() {
        app.signInWithCircle(PHONE);
        // The user publishes one activity and holds one paid shop order. These feed the activity
        // counter and the unused-order badge.
        BackendServer.addActivity(PHONE, "周六去野餐", null);
        BackendServer.paidShopOrder(PHONE, "亲子陶艺体验课", "暑期场");
        MainActivity main = meTab();
        // The counter fills in only after the tab's load returns, so it is waited for before being
        // checked.
        app.runUntil(() -> "1".equals(text(main, R.id.myy_user_activity)), 3000);
        assertEquals("1", text(main, R.id.myy_user_activity));
        assertEquals("0", text(main, R.id.myy_user_photos));
        app.runUntil(() -> main.findViewById(R.id.myy_user_order_use_point).getVisibility() == View.VISIBLE, 3000);
        assertEquals("1", text(main, R.id.myy_user_order_use_point));
        // With no unpaid order, the pay badge stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.myy_user_order_pay_point).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.myy_user_business_layout).getVisibility());   // no shop
    }

    @Test
    public void editedProfileIsKeptAndShowsAgainAfterARestart() throws IOException {
        MainActivity main = signInToMeTab();
        main.findViewById(R.id.myy_user_edit).performClick();
        UserInfoActivity info = app.runUntilOn(UserInfoActivity.class, 2000);
        // Waits until the profile has loaded, which shows as a non-empty kids id.
        app.runUntil(() -> !text(info, R.id.myy_user_kidsid).isEmpty(), 3000);

        // nickname and signature
        info.findViewById(R.id.myy_user_nickname_layout).performClick();
        NameSignEditActivity name = app.runUntilOn(NameSignEditActivity.class, 2000);
        ((EditText) name.findViewById(R.id.myy_user_nickname)).setText("阳光爸爸");
        // The header's right button saves the value. backTo returns to the info screen, which
        // shows the new value once the server has answered.
        name.findViewById(R.id.myy_header_right).performClick();
        app.backTo(info);
        app.runUntil(() -> "阳光爸爸".equals(text(info, R.id.myy_user_nickname)), 3000);
        info.findViewById(R.id.myy_user_sign_layout).performClick();
        NameSignEditActivity sign = app.runUntilOn(NameSignEditActivity.class, 2000);
        ((EditText) sign.findViewById(R.id.myy_user_sign)).setText("周末带娃去爬山");
        sign.findViewById(R.id.myy_header_right).performClick();
        app.backTo(info);
        app.runUntil(() -> "周末带娃去爬山".equals(text(info, R.id.myy_user_sign)), 3000);

        // sex: the second menu entry
        info.findViewById(R.id.myy_user_sex_layout).performClick();
        app.runUntil(() -> false, 100);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.myy_dialog_menu2).performClick();
        // Gives the sex change time to reach the server; after the restart, the text of the second
        // menu entry is what the sex field shows.
        app.runUntil(() -> false, 500);

        // avatar: a picture picked, compressed and uploaded to OSS
        info.findViewById(R.id.myy_user_avatar_layout).performClick();
        ImageSelectorActivity picker = app.runUntilOn(ImageSelectorActivity.class, 2000);
        pick(picker, photo());
        app.backTo(info);
        // The avatar is done once the cached user info names a head picture that the stub has
        // stored. That needs the picker result, the compression and the upload.
        app.runUntil(UserTest::headPicStored, 5000);
        assertTrue(headPicStored());

        // after a restart the profile comes from the server again
        app.launch();
        MainActivity again = app.runUntilOn(MainActivity.class, 5000);
        ((ViewGroup) again.findViewById(R.id.myy_main_bottom_navigation_bar)).getChildAt(3).performClick();
        app.runUntil(() -> false, 200);
        assertEquals("阳光爸爸", text(again, R.id.myy_user_nickname));
        again.findViewById(R.id.myy_user_edit).performClick();
        UserInfoActivity reopened = app.runUntilOn(UserInfoActivity.class, 2000);
        app.runUntil(() -> "周末带娃去爬山".equals(text(reopened, R.id.myy_user_sign)), 3000);
        assertEquals("阳光爸爸", text(reopened, R.id.myy_user_nickname));
        assertEquals("周末带娃去爬山", text(reopened, R.id.myy_user_sign));
        assertEquals("女", text(reopened, R.id.myy_user_sex));

        // the QR card
        reopened.findViewById(R.id.myy_user_qrcode_layout).performClick();
        MyQrCodeActivity card = app.runUntilOn(MyQrCodeActivity.class, 2000);
        assertEquals("阳光爸爸", text(card, R.id.myy_qrcode_nickname));
        // The card shows the kids id after a fixed prefix.
        assertTrue(text(card, R.id.myy_qrcode_kidsid).startsWith("萌友号："));
    }

    @Test
    public void anEmptyNicknameIsNotTaken() {
        MainActivity main = signInToMeTab();
        main.findViewById(R.id.myy_user_edit).performClick();
        UserInfoActivity info = app.runUntilOn(UserInfoActivity.class, 2000);
        info.findViewById(R.id.myy_user_nickname_layout).performClick();
        NameSignEditActivity name = app.runUntilOn(NameSignEditActivity.class, 2000);
        ((EditText) name.findViewById(R.id.myy_user_nickname)).setText("   ");
        name.findViewById(R.id.myy_header_right).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // The edit screen stays open, so nothing is sent.
        assertEquals(name, app.current());
    }

    @Test
    public void myActivitiesListThePublishedAndTheJoinedOnes() {
        app.signInWithCircle(PHONE);
        BackendServer.addActivity(PHONE, "周六去野餐", null);
        // The first activity was published by the user. The second has no publisher and was joined
        // by the user.
        BackendServer.addActivity(null, "海边捡贝壳", PHONE);
        MainActivity main = meTab();
        main.findViewById(R.id.myy_user_activity_layout).performClick();
        UserActivityActivity mine = app.runUntilOn(UserActivityActivity.class, 2000);
        app.runUntil(() -> false, 500);
        // dump puts the window's texts into one string, which also serves as the failure message.
        String shown = AppRunner.dump(mine.getWindow().getDecorView(), "");
        assertTrue(shown, shown.contains("周六去野餐"));
        // Switches to the joined list; the joined activity appears once that list has loaded.
        mine.findViewById(R.id.myy_message_contract).performClick();
        app.runUntil(() -> AppRunner.dump(mine.getWindow().getDecorView(), "").contains("海边捡贝壳"), 3000);
        assertTrue(AppRunner.dump(mine.getWindow().getDecorView(), "").contains("海边捡贝壳"));
    }

    /**
     * No screen opens "baby classes" (BabyClassActivity), the only opener of the baby list: it is started as
     * its intent would, with no extras. With no baby yet its empty view leads to the list, whose blank row
     * opens the baby form.
     */
    @Test
    public void aBabyIsFilledInWithPhotoBirthdayAndClassAndListed() throws IOException {
        app.signInWithCircle(PHONE);
        BabyClassActivity classes = (BabyClassActivity) app.start(new Intent(RuntimeEnvironment.getApplication(), BabyClassActivity.class));
        app.runUntil(() -> Views.shows(classes.getWindow().getDecorView(), "立即添加宝贝班级"), 3000);
        Views.click(classes.getWindow().getDecorView(), "立即添加宝贝班级");
        BabyListActivity babies = app.runUntilOn(BabyListActivity.class, 2000);
        RecyclerView list = babies.findViewById(R.id.myy_baby_list_recyclerView);
        // Before any baby exists, the list holds one row, the blank entry.
        app.runUntil(() -> list.getAdapter().getItemCount() == 1, 3000);
        app.runUntil(() -> list.findViewHolderForAdapterPosition(0) != null, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        EditBabyInfoActivity form = app.runUntilOn(EditBabyInfoActivity.class, 2000);

        form.findViewById(R.id.myy_user_avatar_layout).performClick();
        pick(app.runUntilOn(ImageSelectorActivity.class, 2000), photo());
        app.backTo(form);
        form.findViewById(R.id.myy_user_nickname_layout).performClick();
        EditBabyNameActivity name = app.runUntilOn(EditBabyNameActivity.class, 2000);
        ((EditText) name.findViewById(R.id.myy_user_nickname)).setText("小明");
        name.findViewById(R.id.myy_header_right).performClick();
        app.backTo(form);
        app.runUntil(() -> false, 100);
        form.findViewById(R.id.myy_user_sex_layout).performClick();
        app.runUntil(() -> false, 100);
        // The first menu entry is stored as sex "1", as the check at the end shows.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.myy_dialog_menu1).performClick();
        app.runUntil(() -> false, 100);
        form.findViewById(R.id.myy_user_birthday_layout).performClick();    // the picker opens three years back
        // Confirms the date the picker opened with, three years before this year, which the
        // birthday check below reads back.
        Views.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        app.runUntil(() -> false, 100);
        form.findViewById(R.id.myy_user_school_layout).performClick();
        SelectGradesActivity grades = app.runUntilOn(SelectGradesActivity.class, 2000);
        // The grades screen goes straight on to school selection, so both screens are waited for
        // in turn.
        SelectSchoolActivity schools = app.runUntilOn(SelectSchoolActivity.class, 2000);
        Views.waitRow(app, schools.findViewById(R.id.myy_school_search_recyclerView), "广州七彩幼儿园").performClick();
        app.backTo(grades);
        app.runUntil(() -> grades.findViewById(R.id.myy_baby_school_grade_rv) != null
                && ((RecyclerView) grades.findViewById(R.id.myy_baby_school_grade_rv)).findViewHolderForAdapterPosition(2) != null, 3000);
        ((RecyclerView) grades.findViewById(R.id.myy_baby_school_grade_rv)).findViewHolderForAdapterPosition(2).itemView.performClick();
        ((EditText) grades.findViewById(R.id.myy_baby_school_class_diy)).setText("2班");
        grades.findViewById(R.id.myy_header_right).performClick();
        app.backTo(form);
        // The shown school line joins the school, grade and class names.
        assertEquals("广州七彩幼儿园中班2班", text(form, R.id.myy_user_school));
        app.runUntil(() -> false, 1000);                                     // the photo's upload ends
        form.findViewById(R.id.myy_header_right).performClick();
        app.backTo(babies);
        // Leaving and coming back reloads the list, which then shows the new baby's name.
        Views.leaveAndReturn(babies);

        Views.waitRow(app, list, "小明");
        // After the reset, the only baby row is the one just saved.
        JsonObject baby = BackendServer.rows("babies").get(0);
        assertEquals("2班", baby.get("className").getAsString());
        assertEquals("中班", baby.get("gradeName").getAsString());
        assertEquals("广州七彩幼儿园", baby.getAsJsonObject("school").get("name").getAsString());
        assertEquals("1", baby.get("sex").getAsString());
        assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 3,
                Integer.parseInt(com.jaltevex.mengyy.util.DateUtil.formatYear(baby.get("birthday").getAsLong())));
        assertNotNull(BackendServer.storedObject(baby.get("headPic").getAsString()));
    }

    private MainActivity signInToMeTab() {
        app.signInWithCircle(PHONE);
        return meTab();
    }

    /** Restarts the app (signed in) and opens the "me" tab, which loads on opening. */
    private MainActivity meTab() {
        app.launch();
        MainActivity main = app.runUntilOn(MainActivity.class, 5000);
        ((ViewGroup) main.findViewById(R.id.myy_main_bottom_navigation_bar)).getChildAt(3).performClick();
        app.runUntil(() -> false, 300);
        return main;
    }

    /** The avatar the server now gives for the user (the profile the screen reloaded) is the uploaded picture. */
    private static boolean headPicStored() {
        // Reads the head picture from the cached user info, which the screen refreshed from the
        // server.
        String headPic = SharedPrefUtil.loadUserInfo().getHeadPic();
        // A picture that is not set counts as not stored.
        return headPic != null && BackendServer.storedObject(headPic) != null;
    }

    /** The image picker hands back the chosen file, as it does when the user picks one. */
    private static void pick(Activity picker, File file) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        // Hands back the one path under "select_result" with RESULT_OK, which is the result the
        // avatar screens read.
        picker.setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        picker.finish();
    }

    private static File photo() throws IOException {
        // Each call writes the same cache file, replacing the previous one.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 40 by 40 bitmap, compressed as JPEG at quality 90, gives a small real image
            // file to upload.
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the view with this id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
