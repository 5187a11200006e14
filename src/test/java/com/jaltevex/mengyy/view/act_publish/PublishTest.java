package com.jaltevex.mengyy.view.act_publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaltevex.mengyy.AppRunner;
import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.view.act_detail.ActDetailActivity;
import com.jaltevex.mengyy.view.find.FindTest;
import com.jaltevex.mengyy.view.find.SpotDetailActivity;
import com.jaltevex.mengyy.view.templet.ActTempletActivity;
import com.jaltevex.mengyy.widget.TipDialog;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import backendstub.BackendServer;

/** Publishing an activity: the form, its cover, place, times and limit, the clash check and the result. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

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
    public void publishWithTemplateCoverAndRecommendedPlace() {
        app.signInWithCircle(PHONE);
        PublishActActivity form = openForm();
        ((EditText) form.findViewById(R.id.myy_act_publish_title)).setText("周末去看动物");
        pickTemplateCover(form);
        pickRecommendedPlace(form, "长隆野生动物园");
        pickTimes(form);
        setFamilyLimit(form, 5);

        form.findViewById(R.id.myy_act_publish_publish).performClick();
        PublishSuccessActivity success = app.runUntilOn(PublishSuccessActivity.class, 8000);
        JsonObject act = myAct("周末去看动物");
        assertEquals(5, act.get("limits").getAsInt());
        assertEquals("1", act.get("limitsStyle").getAsString());
        assertEquals("长隆野生动物园", act.get("spotName").getAsString());
        assertTrue(act.get("headPic").getAsString().startsWith("/image/"));
        assertNotNull(BackendServer.storedObject(act.get("headPic").getAsString()));

        // "完成" returns to the main screen, whose feed lists the new activity; its row opens the detail
        success.findViewById(R.id.myy_header_right).performClick();
        MainActivity main = app.runUntilOn(MainActivity.class, 3000);
        RecyclerView feed = main.findViewById(R.id.myy_home_recyclerview);
        assertTrue(app.runUntil(() -> {
            feed.scrollBy(0, 100);
            return shows(feed, "周末去看动物");
        }, 5000));
        withText(feed, "周末去看动物").performClick();
        ActDetailActivity detail = app.runUntilOn(ActDetailActivity.class, 3000);
        assertTrue(app.runUntil(() -> shows(detail.getWindow().getDecorView(), "周末去看动物"), 5000));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // as the app's start runs: photos are decoded by the real BitmapFactory
    public void ownPhotoCoverIsCompressedAndUploaded() throws Exception {
        app.signInWithCircle(PHONE);
        PublishActActivity form = openForm();
        ((EditText) form.findViewById(R.id.myy_act_publish_title)).setText("自己拍的封面");
        form.findViewById(R.id.myy_act_publish_add_cover).performClick();
        popupItem(R.id.myy_dialog_menu2).performClick();        // 相册
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        Intent picked = new Intent().putStringArrayListExtra("select_result", photo());
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, picked);
        app.runUntil(() -> form.findViewById(R.id.myy_act_publish_cover).getVisibility() == View.VISIBLE, 3000);
        pickRecommendedPlace(form, "长隆野生动物园");
        pickTimes(form);

        form.findViewById(R.id.myy_act_publish_publish).performClick();
        app.runUntilOn(PublishSuccessActivity.class, 8000);
        byte[] cover = BackendServer.storedObject(myAct("自己拍的封面").get("headPic").getAsString());
        assertNotNull(cover);
        assertEquals((byte) 0xFF, cover[0]);                    // the compressed JPEG went up, not the PNG
    }

    @Test
    public void aPlaceIsPublishedWithItsPictureAsTheCover() {
        MainActivity main = app.signInWithCircle(PHONE);
        ((ViewGroup) main.findViewById(R.id.myy_main_bottom_navigation_bar)).getChildAt(2).performClick();
        RecyclerView places = main.findViewById(R.id.myy_hot_spot_content_list);
        app.runUntil(() -> places.getAdapter().getItemCount() > 1, 3000);
        FindTest.clickRow(places, 1);
        SpotDetailActivity place = app.runUntilOn(SpotDetailActivity.class, 2000);
        TextView name = place.findViewById(R.id.myy_act_detail_title);
        app.runUntil(() -> name.getText().length() > 0, 3000);
        place.findViewById(R.id.myy_act_detail_yueban).performClick();
        popupItem(R.id.myy_dialog_menu2).performClick();        // a place that costs: publish rather than buy
        PublishActActivity form = app.runUntilOn(PublishActActivity.class, 5000);
        ((EditText) form.findViewById(R.id.myy_act_publish_title)).setText("一起去看动物");
        pickTimes(form);

        form.findViewById(R.id.myy_act_publish_publish).performClick();
        app.runUntilOn(PublishSuccessActivity.class, 8000);
        JsonObject act = myAct("一起去看动物");
        assertEquals("长隆野生动物园", act.get("spotName").getAsString());
        assertNotNull(BackendServer.storedObject(act.get("headPic").getAsString()));
    }

    @Test
    public void overlappingTimeIsRefusedByTheClashCheck() {
        app.signInWithCircle(PHONE);
        long now = System.currentTimeMillis();
        post("act/pub", "{\"title\":\"已经发布的活动\",\"planType\":\"0\",\"beginTime\":" + now
                + ",\"endTime\":" + (now + 8 * 3600_000L) + "}");
        PublishActActivity form = openForm();
        TextView start = form.findViewById(R.id.myy_act_publish_start_time);
        pickTimes(form);
        TipDialog tip = (TipDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) tip.findViewById(R.id.tv_content)).getText().toString().contains("冲突"));
        assertEquals("", start.getText().toString());
    }

    @Test
    public void previewShowsWhatWasEntered() {
        app.signInWithCircle(PHONE);
        PublishActActivity form = openForm();
        ((EditText) form.findViewById(R.id.myy_act_publish_title)).setText("周末去看动物");
        pickTemplateCover(form);
        pickRecommendedPlace(form, "长隆野生动物园");
        setFamilyLimit(form, 5);

        form.findViewById(R.id.myy_act_publish_preview).performClick();
        PreviewActActivity preview = app.runUntilOn(PreviewActActivity.class, 3000);
        assertEquals("长隆野生动物园  |  周末去看动物",
                ((TextView) preview.findViewById(R.id.myy_act_detail_title)).getText().toString());
        assertEquals("5组家庭", ((TextView) preview.findViewById(R.id.myy_act_detail_family_limit)).getText().toString());
        assertEquals("[未填写活动时间]", ((TextView) preview.findViewById(R.id.myy_act_detail_time)).getText().toString());
    }

    @Test
    public void emptyTitleIsRefused() {
        app.signInWithCircle(PHONE);
        PublishActActivity form = openForm();
        pickTemplateCover(form);
        form.findViewById(R.id.myy_act_publish_publish).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("请输入活动标题", ((TextView) tip.findViewById(R.id.tv_content)).getText().toString());
        app.runUntil(() -> false, 300);
        assertEquals(form, app.current());
    }

    /** The way chooser's "自主发布" opens the form (nothing in the app starts the chooser itself). */
    private PublishActActivity openForm() {
        app.start(new Intent(RuntimeEnvironment.getApplication(), SelectPublishWayActivity.class));
        app.current().findViewById(R.id.myy_header_right).performClick();
        return app.runUntilOn(PublishActActivity.class, 3000);
    }

    /** 模板: the first template of the first category, confirmed; its picture becomes the cover. */
    private void pickTemplateCover(PublishActActivity form) {
        form.findViewById(R.id.myy_act_publish_add_cover).performClick();
        popupItem(R.id.myy_dialog_menu1).performClick();
        ActTempletActivity templets = app.runUntilOn(ActTempletActivity.class, 3000);
        assertTrue(app.runUntil(() -> grid(templets) != null && grid(templets).getChildCount() > 0, 5000));
        grid(templets).getChildAt(0).performClick();
        templets.findViewById(R.id.myy_header_right).performClick();
        app.backTo(form);
        assertEquals(View.VISIBLE, form.findViewById(R.id.myy_act_publish_cover).getVisibility());
    }

    /** The place chosen from the recommended list of the address screen. */
    private void pickRecommendedPlace(PublishActActivity form, String name) {
        form.findViewById(R.id.myy_act_publish_address).performClick();
        SelectAddressActivity address = app.runUntilOn(SelectAddressActivity.class, 3000);
        RecyclerView list = address.findViewById(R.id.myy_act_select_address_recycle);
        assertTrue(app.runUntil(() -> withText(list, name) != null, 5000));
        withText(list, name).performClick();
        address.findViewById(R.id.myy_header_right).performClick();
        app.backTo(form);
        assertTrue(((TextView) form.findViewById(R.id.myy_act_publish_address)).getText().toString().contains(name));
    }

    /** Start and end as the pickers offer them (now, and six hours later), each confirmed. */
    private void pickTimes(PublishActActivity form) {
        form.findViewById(R.id.myy_act_publish_start_time).performClick();
        confirmPicker();
        form.findViewById(R.id.myy_act_publish_end_time).performClick();
        confirmPicker();
        app.runUntil(() -> false, 500);                          // the clash check answers
    }

    private void confirmPicker() {
        Dialog picker = ShadowDialog.getLatestDialog();
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        app.step();                                              // ButterKnife takes the next click after a turn
    }

    private void setFamilyLimit(PublishActActivity form, int families) {
        form.findViewById(R.id.myy_act_publish_person_limit).performClick();
        PersonLimitActivity limit = app.runUntilOn(PersonLimitActivity.class, 3000);
        ((RadioGroup) limit.findViewById(R.id.myy_act_publish_limit_layout)).check(R.id.myy_act_publish_limit_family);
        ((EditText) limit.findViewById(R.id.myy_act_publish_family_num)).setText(String.valueOf(families));
        limit.findViewById(R.id.myy_header_right).performClick();
        app.backTo(form);
        assertEquals(families + "个家庭", ((TextView) form.findViewById(R.id.myy_act_publish_person_limit)).getText().toString());
    }

    private static View popupItem(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    /** A photo as the picker hands it over: a PNG file on the device. */
    private static ArrayList<String> photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        return paths;
    }

    /** The signed-in user's activity of that title, as the feed (home/index) lists it. */
    private static JsonObject myAct(String title) {
        JsonArray rows = post("home/index", "{\"title\":\"" + title + "\",\"pageNo\":1}").getAsJsonArray("data");
        assertEquals(1, rows.size());
        return rows.get(0).getAsJsonObject();
    }

    /** A call to the backend stand-in as the signed-in user; the reply envelope. */
    private static JsonObject post(String path, String json) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("api.base.url") + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            http.setRequestProperty("x-token", Hawk.get("hawk_user_token"));
            try (OutputStream out = http.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = http.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean shows(View root, String text) {
        return withText(root, text) != null;
    }

    /** The first view under root showing the text (or the row holding it). */
    public static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return root instanceof RecyclerView ? group.getChildAt(i) : found;
                }
            }
        }
        return null;
    }

    private static RecyclerView grid(Activity templets) {
        return firstOf(templets.getWindow().getDecorView(), RecyclerView.class);
    }

    private static <T extends View> T firstOf(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = firstOf(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
