package com.jaltevex.mengyy.view.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jaltevex.mengyy.AppRunner;
import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backendstub.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Photo albums: publish pictures with text and visibility, see them, share and delete them. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    static {
        BackendServer.start();
    }

    static final String PHONE = "13800138031";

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
    public void publishedPicturesShowInMyAlbum() {
        MainActivity main = app.signInWithCircle(PHONE);
        publish(app, main, "周末去公园", false);
        MyAlbumActivity album = openMyAlbum(app, main);
        RecyclerView list = album.findViewById(R.id.myy_album_revyclerview);
        // a leading placeholder row, then the album
        assertTrue(app.runUntil(() -> list.getAdapter().getItemCount() == 2, 3000));
        JsonObject kept = BackendServer.rows("albums").get(0);
        assertEquals("周末去公园", kept.get("desc").getAsString());
        assertEquals("1", kept.get("permit").getAsString());
        String image = kept.getAsJsonArray("items").get(0).getAsJsonObject().get("image").getAsString();
        assertTrue(image.startsWith("/image/"));
        assertTrue(BackendServer.storedObject(image).length > 0);
    }

    @Test
    public void publishingWithoutPicturesIsRefused() {
        MainActivity main = app.signInWithCircle(PHONE);
        PublishAlbumActivity publish = openPublish(app, main);
        ((EditText) publish.findViewById(R.id.myy_album_content)).setText("只有文字");
        publish.findViewById(R.id.myy_header_right).performClick();
        assertEquals("请先添加图片", ShadowToast.getTextOfLatestToast());
        assertEquals(0, BackendServer.rows("albums").size());
    }

    @Test
    public void myAlbumIsSharedThenDeleted() {
        MainActivity main = app.signInWithCircle(PHONE);
        publish(app, main, "海边", false);
        MyAlbumActivity album = openMyAlbum(app, main);
        View sheet = openAlbumMenu(app, album);
        sheet.findViewById(R.id.myy_dialog_share_qq).performClick();
        assertTrue(app.runUntil(() -> shareDone(), 3000));

        sheet = openAlbumMenu(app, album);
        assertEquals("删除", ((TextView) sheet.findViewById(R.id.myy_dialog_share_action)).getText().toString());
        sheet.findViewById(R.id.myy_dialog_share_action).performClick();
        assertTrue(app.runUntil(() -> BackendServer.rows("albums").isEmpty(), 3000));
        RecyclerView list = album.findViewById(R.id.myy_album_revyclerview);
        assertEquals(1, list.getAdapter().getItemCount());   // the placeholder alone
    }

    private static boolean shareDone() {
        List<JsonObject> shares = BackendServer.rows("shares");
        return shares.size() == 1 && shares.get(0).has("state") && "2".equals(shares.get(0).get("state").getAsString())
                && "3".equals(shares.get(0).get("bizType").getAsString());
    }

    public static MyAlbumActivity openMyAlbum(AppRunner app, MainActivity main) {
        ViewGroup tabs = main.findViewById(R.id.myy_main_bottom_navigation_bar);
        tabs.getChildAt(3).performClick();
        app.runUntil(() -> false, 300);
        main.findViewById(R.id.myy_user_photos_layout).performClick();
        return app.runUntilOn(MyAlbumActivity.class, 2000);
    }

    public static PublishAlbumActivity openPublish(AppRunner app, MainActivity main) {
        openMyAlbum(app, main).findViewById(R.id.myy_header_right).performClick();
        return app.runUntilOn(PublishAlbumActivity.class, 2000);
    }

    /** Me tab, my album, publish: one picture picked in the gallery, a text and the visibility. */
    public static void publish(AppRunner app, MainActivity main, String text, boolean onlyMe) {
        PublishAlbumActivity publish = openPublish(app, main);
        app.runUntil(() -> addSlot(publish) != null, 1000);
        addSlot(publish).performClick();
        Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture(publish));
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        ((EditText) publish.findViewById(R.id.myy_album_content)).setText(text);
        ((RadioGroup) publish.findViewById(R.id.myy_album_limit_rg)).check(onlyMe ? R.id.myy_album_limit_sm : R.id.myy_album_limit_gk);
        publish.findViewById(R.id.myy_header_right).performClick();
        assertTrue(app.runUntil(publish::isFinishing, 5000));
    }

    /** The item menu of the first album (the row after the placeholder): share sheet with delete (mine) or report (a friend's). */
    public static View openAlbumMenu(AppRunner app, MyAlbumActivity album) {
        RecyclerView list = album.findViewById(R.id.myy_album_revyclerview);
        assertTrue(app.runUntil(() -> list.getAdapter().getItemCount() > 1, 3000));
        list.scrollToPosition(1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        PopupWindow before = popup();
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.myy_album_menu).performClick();
        assertTrue(app.runUntil(() -> popup() != before && popup() != null && popup().isShowing(), 3000));
        return popup().getContentView();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static View addSlot(View view) {
        if (view instanceof RoundedImageView && "".equals(((RoundedImageView) view).getTagStr())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = addSlot(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View addSlot(PublishAlbumActivity publish) {
        return addSlot(publish.findViewById(R.id.myy_album_select_view));
    }

    /** A photo on the phone. */
    public static String picture(Activity activity) {
        File file = new File(activity.getCacheDir(), "photo-" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 144, 255));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file.getAbsolutePath();
    }
}
