package com.jaltevex.mengyy.view.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jaltevex.mengyy.AppRunner;
import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.util.ProgressDialogUtil;
import com.jaltevex.mengyy.view.album.AlbumTest;
import com.jaltevex.mengyy.view.album.MyAlbumActivity;
import com.jaltevex.mengyy.view.user_index.FriendInfoActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backendstub.BackendServer;

import java.util.List;

/** Reporting: a friend's album, from the friend's profile, with a type and a reason; a friend sees only public albums. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    static {
        BackendServer.start();
    }

    private static final String PHONE = "13800138041";
    private static final String FRIEND = "13800138042";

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
    public void aFriendsAlbumIsReportedWithTypeAndReason() {
        ReportContentActivity content = reportFriendsAlbum();
        assertEquals("广告骚扰", ((TextView) content.findViewById(R.id.myy_report_type)).getText().toString());
        ((EditText) content.findViewById(R.id.myy_report_content)).setText("相册里全是广告");
        content.findViewById(R.id.myy_header_right).performClick();
        assertTrue(ProgressDialogUtil.isShowing());     // while the report is sent
        assertTrue(app.runUntil(content::isFinishing, 3000));
        assertFalse(ProgressDialogUtil.isShowing());
        List<JsonObject> complaints = BackendServer.rows("complaints");
        assertEquals(1, complaints.size());
        JsonObject complaint = complaints.get(0);
        assertEquals("3", complaint.get("bizType").getAsString());
        assertEquals(BackendServer.rows("albums").get(0).get("id").getAsLong(), complaint.get("bizId").getAsLong());
        assertEquals("广告骚扰", complaint.get("typeName").getAsString());
        assertEquals("相册里全是广告", complaint.get("content").getAsString());
    }

    @Test
    public void aReportWithoutReasonIsNotSent() {
        ReportContentActivity content = reportFriendsAlbum();
        content.findViewById(R.id.myy_header_right).performClick();
        app.runUntil(() -> false, 200);
        assertEquals("请输入具体投诉原因", ShadowToast.getTextOfLatestToast());
        assertEquals(0, BackendServer.rows("complaints").size());
    }

    @Test
    public void aFriendsOnlyMeAlbumStaysHidden() {
        FriendInfoActivity info = openFriendsProfile(friendPublishes(true));
        TextView name = info.findViewById(R.id.myy_user_nickname);
        assertTrue(app.runUntil(() -> name.getText().length() > 0, 3000));
        assertEquals(View.GONE, info.findViewById(R.id.myy_user_photos_layout).getVisibility());
    }

    /** The friend publishes an album; the user opens it from the friend's profile and reports it as "广告骚扰". */
    private ReportContentActivity reportFriendsAlbum() {
        MyAlbumActivity album = openFriendsAlbums(friendPublishes(false));
        View sheet = AlbumTest.openAlbumMenu(app, album);
        assertEquals("举报", ((TextView) sheet.findViewById(R.id.myy_dialog_share_action)).getText().toString());
        sheet.findViewById(R.id.myy_dialog_share_action).performClick();
        ReportTypeActivity type = app.runUntilOn(ReportTypeActivity.class, 3000);
        RecyclerView types = type.findViewById(R.id.myy_report_recyclerView);
        assertTrue(app.runUntil(() -> types.getAdapter().getItemCount() > 2, 3000));
        types.scrollToPosition(1);
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 1080, 1920);
        types.getLayoutManager().findViewByPosition(1).performClick();
        return app.runUntilOn(ReportContentActivity.class, 2000);
    }

    /** The friend signs in and publishes an album (public or only-me); returns the friend's user token. */
    private String friendPublishes(boolean onlyMe) {
        MainActivity main = app.signInWithCircle(FRIEND);
        String token = ((UserInfoEntity) Hawk.get("hawk_user_info")).getUserToken();
        AlbumTest.publish(app, main, "新家的照片", onlyMe);
        return token;
    }

    /**
     * The user signs in and opens the profile of the friend (they are friends already: the profile shows
     * photos to friends only), reached from search, circle members or the home list, which hand it the
     * friend's token.
     */
    private FriendInfoActivity openFriendsProfile(String friendToken) {
        app.signInWithCircle(PHONE);
        BackendServer.makeFriends(PHONE, FRIEND);
        Intent profile = new Intent(RuntimeEnvironment.getApplication(), FriendInfoActivity.class);
        profile.putExtra("token", friendToken);
        profile.putExtra("type", "2");
        return (FriendInfoActivity) app.start(profile);
    }

    /** The friend's profile, then its photos. */
    private MyAlbumActivity openFriendsAlbums(String friendToken) {
        View photos = openFriendsProfile(friendToken).findViewById(R.id.myy_user_photos_layout);
        assertTrue(app.runUntil(() -> photos.getVisibility() == View.VISIBLE, 3000));
        photos.performClick();
        return app.runUntilOn(MyAlbumActivity.class, 2000);
    }
}
