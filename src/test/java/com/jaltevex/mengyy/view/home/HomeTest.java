/*
 * Robolectric tests of the home tab and the screens it opens. They cover the city feed and its
 * scroll-driven header, choosing a city, and the scanner, whose results go to a profile, a web
 * page or a text page. They also cover the banner's prize draw and share, and image preview saving
 * and removing. The backend stub is reset before each test, and the static
 * ApiConfig.defaultCityName is restored afterwards because it outlives a test. The helpers at the
 * end walk a RecyclerView by its adapter positions, scrolling and forcing layout when a holder is
 * missing. They also gather texts depth-first and find TextViews by exact text; other tests in the
 * package reuse them.
 */
package com.jaltevex.mengyy.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.AppRunner;
import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.MyTextWebActivity;
import com.jaltevex.mengyy.MyURLWebActivity;
import com.jaltevex.mengyy.PreviewImageActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.module.bean.ActDetailEntity;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.view.act_detail.ActDetailActivity;
import com.jaltevex.mengyy.view.user_index.FriendInfoActivity;
import com.king.zxing.util.CodeUtils;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import backendstub.BackendServer;

/** The home tab: the feed of the city, choosing the city, the QR scan, the prize draw; web pages and image preview. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    static {
        BackendServer.start();
    }

    private static final String PHONE = "13800138000";
    /**
     * A second user, created only by tests that scan a friend's card.
     */
    private static final String FRIEND_PHONE = "13900139000";

    private final AppRunner app = new AppRunner();

    @Before
    public void setUp() {
        BackendServer.reset();
    }

    /**
     * Runs even when a test fails, so a city switched to 深圳市 cannot leak into the next test.
     */
    @After
    public void tearDown() {
        // the chosen city is app-wide state; the next test starts from the default one
        ApiConfig.defaultCityName = "广州市";
    }

    @Test
    public void feedShowsTheCityActivitiesAndOpensOne() {
        MainActivity main = app.signInWithCircle(PHONE);
        RecyclerView list = main.findViewById(R.id.myy_home_recyclerview);
        // activities of the city, newest first, then the recommended places
        assertTrue(app.runUntil(() -> titles(list).containsAll(Arrays.asList("长隆动物探秘", "周末亲子野餐会", "长隆野生动物园")), 5000));
        List<String> titles = titles(list);
        // Newest first means 长隆动物探秘 must come before 周末亲子野餐会.
        assertTrue(titles.indexOf("长隆动物探秘") < titles.indexOf("周末亲子野餐会"));
        // 海边沙滩寻宝 belongs to another city, so it must not appear in the default city's feed.
        assertTrue(!titles.contains("海边沙滩寻宝"));

        // the header turns transparent once the first row is scrolled away, and white again at the top
        View searchBg2 = main.findViewById(R.id.myy_home_search_bg2);
        // 3000 px is enough to push the first row out of view; step lets the scroll listener
        // update the alpha.
        list.scrollBy(0, 3000);
        app.step();
        assertEquals(0f, searchBg2.getAlpha(), 0.001f);
        list.scrollToPosition(0);
        // After jumping back to the top, a 1 px upward scroll makes sure a scroll event is
        // delivered with the list at the top, and that event is what restores the alpha.
        list.scrollBy(0, -1);
        app.step();
        assertEquals(1f, searchBg2.getAlpha(), 0.001f);

        View row = rowWithText(list, "长隆动物探秘");
        row.performClick();
        ActDetailActivity detail = app.runUntilOn(ActDetailActivity.class, 3000);
        // The expected id is read from the backend by title, so it doesn't depend on seeding
        // order.
        assertEquals(idOf("acts", "长隆动物探秘"), detail.getIntent().getExtras().getLong("activity_id"));
    }

    @Test
    public void chosenCityIsShownAndTheFeedFollowsIt() {
        MainActivity main = app.signInWithCircle(PHONE);
        RecyclerView list = main.findViewById(R.id.myy_home_recyclerview);
        assertTrue(app.runUntil(() -> titles(list).contains("长隆动物探秘"), 5000));

        main.findViewById(R.id.myy_home_location).performClick();
        SelectOpenCityActivity select = app.runUntilOn(SelectOpenCityActivity.class, 3000);
        ViewGroup cities = select.findViewById(R.id.myy_school_search_hot_city);
        // The five hot cities are inflated as children of this group once loaded.
        assertTrue(app.runUntil(() -> cities.getChildCount() == 5, 3000));
        textView(cities, "深圳市").performClick();
        app.backTo(main);
        // The label drops the trailing 市 of the chosen city's name.
        assertEquals("深圳", ((TextView) main.findViewById(R.id.myy_home_location)).getText().toString());

        // pulled down, the feed reloads for the chosen city
        ((SmartRefreshLayout) main.findViewById(R.id.myy_home_xRefreshView)).autoRefresh();
        // Both conditions are needed: the new city's activity appears, and the old city's activity
        // is gone.
        assertTrue(app.runUntil(() -> titles(list).contains("海边沙滩寻宝") && !titles(list).contains("长隆动物探秘"), 5000));
    }

    @Test
    public void scanningAFriendCardOpensTheFriendsProfile() {
        BackendServer.createUser(FRIEND_PHONE, "小明妈妈");
        MainActivity main = app.signInWithCircle(PHONE);
        QrCodeScannerActivity scanner = openScanner(main);
        // Decoding a 400 px QR made from the friend's code must return the same text; handling
        // that result then leads to the friend's profile.
        assertEquals(BackendServer.qrCode(FRIEND_PHONE),
                scanner.decodeBitmap(CodeUtils.createQRCode(BackendServer.qrCode(FRIEND_PHONE), 400)));
        app.backTo(main);
        FriendInfoActivity friend = app.runUntilOn(FriendInfoActivity.class, 3000);
        // The profile is opened by the friend's token rather than by phone or id.
        assertEquals(BackendServer.userToken(FRIEND_PHONE), friend.getIntent().getExtras().getString("token"));
    }

    @Test
    public void anUnknownFriendCardOpensNothing() {
        MainActivity main = app.signInWithCircle(PHONE);
        QrCodeScannerActivity scanner = openScanner(main);
        // A code for which no user was created, so the lookup finds nobody.
        scanner.decodeBitmap(CodeUtils.createQRCode("FMYY0000", 400));
        app.backTo(main);
        // A predicate that is always false just lets 1000 ms pass, giving any late navigation time
        // to happen before the check.
        app.runUntil(() -> false, 1000);
        assertEquals(main, app.current());
    }

    @Test
    public void cameraRefusedOpensNoScanner() {
        MainActivity main = app.signInWithCircle(PHONE);
        // With the camera refused, the same menu path used by openScanner must leave the main
        // screen current.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.myy_home_add).performClick();
        latestPopup().getContentView().findViewById(R.id.myy_dialog_menu2).performClick();
        app.runUntil(() -> false, 500);
        assertEquals(main, app.current());
    }

    @Test
    public void scannedLinkOpensAsAWebPage() {
        MainActivity main = app.signInWithCircle(PHONE);
        String url = "http://web.demoapp.example/summer-camp.html";
        openScanner(main).decodeBitmap(CodeUtils.createQRCode(url, 400));
        app.backTo(main);
        MyURLWebActivity web = app.runUntilOn(MyURLWebActivity.class, 3000);
        // getLastLoadedUrl comes from the shadow of the system WebView inside the page's web view.
        assertEquals(url, webView(web, R.id.myy_invite_webview).getLastLoadedUrl());
    }

    @Test
    public void scannedTextIsShownWithATitle() {
        MainActivity main = app.signInWithCircle(PHONE);
        openScanner(main).decodeBitmap(CodeUtils.createQRCode("周六九点公园门口集合", 400));
        app.backTo(main);
        MyTextWebActivity text = app.runUntilOn(MyTextWebActivity.class, 3000);
        assertEquals("扫描结果", ((TextView) text.findViewById(R.id.myy_header_title)).getText().toString());
        // Plain text is not loaded as a URL; it is handed over through loadDataWithBaseURL, whose
        // data is checked.
        assertEquals("周六九点公园门口集合", webView(text, R.id.myy_invite_webview).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void bannerOpensThePrizeDrawWhichIsShared() {
        MainActivity main = app.signInWithCircle(PHONE);
        ViewGroup banner = main.findViewById(R.id.myy_item_banner);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        // The test waits for two pages and at least one created child view; before that there is
        // nothing to click.
        assertTrue(app.runUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2
                && pages.getChildCount() > 0, 5000));
        // The first child view need not be the first page, which is why either banner link is
        // accepted below.
        pages.getChildAt(0).performClick();
        LuckDrawActivity draw = app.runUntilOn(LuckDrawActivity.class, 3000);
        // The draw page's URL is the banner link followed by "/" and the token of the user stored
        // under "hawk_user_info".
        String token = Hawk.<UserInfoEntity>get("hawk_user_info").getToken();
        // the banner's page, for the signed-in user
        assertTrue(Arrays.asList("http://web.demoapp.example/summer-camp.html/" + token,
                "http://web.demoapp.example/new-user.html/" + token).contains(webView(draw, R.id.myy_luck_draw_webview).getLastLoadedUrl()));

        draw.findViewById(R.id.myy_header_right_iv).performClick();
        // The popup is accepted only when it holds the share target view, so a different popup
        // cannot satisfy the wait.
        assertTrue(app.runUntil(HomeTest::popupShowing, 3000));
        latestPopup().getContentView().findViewById(R.id.myy_dialog_share_wechat).performClick();
        // Exactly one share row must exist, with bizType "9" and state "2"; the state may be
        // written later than the row, so has is checked before get.
        assertTrue(app.runUntil(() -> {
            List<JsonObject> shares = BackendServer.rows("shares");
            return shares.size() == 1 && "9".equals(shares.get(0).get("bizType").getAsString())
                    && shares.get(0).has("state") && "2".equals(shares.get(0).get("state").getAsString());
        }, 3000));
    }

    @Test
    public void previewSavesTheImageToTheGallery() {
        app.signInWithCircle(PHONE);
        // as an album photo opens it (type 0, saving allowed)
        Bundle extras = new Bundle();
        extras.putStringArrayList("image", new ArrayList<>(Arrays.asList("/cityact/kite.png", "/cityact/market.png")));
        // Index 1 opens on the second of two images, hence the title "2/2".
        extras.putInt("index", 1);
        extras.putInt("type", 0);
        extras.putBoolean("load", true);
        PreviewImageActivity preview = (PreviewImageActivity) app.start(
                new Intent(RuntimeEnvironment.getApplication(), PreviewImageActivity.class).putExtras(extras));
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.myy_header_title)).getText().toString());
        preview.findViewById(R.id.myy_header_right).performClick();
        // String.valueOf turns a missing toast into "null", so the poll keeps waiting instead of
        // throwing.
        assertTrue(app.runUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片成功保存在"), 5000));
        // The saved path is whatever follows the prefix in the toast; a non-empty file proves the
        // image was written.
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("图片成功保存在".length()));
        assertTrue(saved.length() > 0);
        // The last broadcast sent must ask the media scanner to pick up the saved file.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
    }

    @Test
    public void previewRemovesImagesFromTheListBeingEdited() {
        app.signInWithCircle(PHONE);
        Removed removed = new Removed();
        // Unregistered in finally, so a failed assertion doesn't leave this subscriber on the
        // default bus for later tests.
        EventBus.getDefault().register(removed);
        try {
            // as a photo list being edited opens it (type 1)
            Bundle extras = new Bundle();
            extras.putStringArrayList("image", new ArrayList<>(Arrays.asList("/cityact/kite.png", "/cityact/market.png")));
            extras.putInt("type", 1);
            PreviewImageActivity preview = (PreviewImageActivity) app.start(
                    new Intent(RuntimeEnvironment.getApplication(), PreviewImageActivity.class).putExtras(extras));
            // With no index extra the preview starts on the first image, so the first removal
            // posts kite.png.
            preview.findViewById(R.id.myy_header_right).performClick();
            app.step();
            assertEquals(Arrays.asList("/cityact/kite.png"), removed.pics);
            // One image is left, so the title becomes "1/1".
            assertEquals("1/1", ((TextView) preview.findViewById(R.id.myy_header_title)).getText().toString());
            // the last one removed closes the preview
            preview.findViewById(R.id.myy_header_right).performClick();
            app.step();
            // Removals accumulate in posting order: kite.png first, then market.png.
            assertEquals(Arrays.asList("/cityact/kite.png", "/cityact/market.png"), removed.pics);
            assertTrue(preview.isFinishing());
        } finally {
            EventBus.getDefault().unregister(removed);
        }
    }

    public static class Removed {
        final List<String> pics = new ArrayList<>();

        @Subscribe
        public void onRemoved(ActDetailEntity.ImageBeanEntity image) {
            pics.add(image.getPic());
        }
    }

    private QrCodeScannerActivity openScanner(MainActivity main) {
        // Both permissions are granted first, so the permission check lets the scanner open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
        main.findViewById(R.id.myy_home_add).performClick();
        // The add button opens a popup menu whose menu2 entry starts the scanner.
        latestPopup().getContentView().findViewById(R.id.myy_dialog_menu2).performClick();
        return app.runUntilOn(QrCodeScannerActivity.class, 3000);
    }

    private static PopupWindow latestPopup() {
        // The latest popup the shadow application recorded; it may already be dismissed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails with a clear assertion when no popup was ever shown, instead of a
        // NullPointerException in the caller.
        assertNotNull(popup);
        return popup;
    }

    private static boolean popupShowing() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing()
                && popup.getContentView().findViewById(R.id.myy_dialog_share_wechat) != null;
    }

    /** The system WebView inside the X5 stand-in of the given id. */
    static ShadowWebView webView(Activity activity, int id) {
        // The view with the given id holds a system WebView as its first child; its shadow records
        // what was loaded.
        ViewGroup x5 = activity.findViewById(id);
        return shadowOf((android.webkit.WebView) x5.getChildAt(0));
    }

    /**
     * Linear scan of the stub's table, returning the first row whose title matches; when no row
     * matches it throws, failing the test.
     */
    static long idOf(String table, String title) {
        for (JsonObject row : BackendServer.rows(table)) {
            if (title.equals(row.get("title").getAsString())) {
                return row.get("id").getAsLong();
            }
        }
        throw new AssertionError("no " + title + " in " + table);
    }

    /** The texts of the list's rows, top to bottom, scrolling through all of them. */
    public static List<String> titles(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // A list without an adapter yields no texts, so runUntil predicates can poll before
        // loading without throwing.
        if (list.getAdapter() == null) {
            return texts;
        }
        // Goes through every adapter position, not only the visible ones; positions whose holder
        // still can't be obtained are skipped.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = holderAt(list, i);
            if (holder != null) {
                collectTexts(holder.itemView, texts);
            }
        }
        return texts;
    }

    public static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = holderAt(list, i);
            // Returns the first row, top down, that has a descendant with exactly this text.
            if (holder != null && textView((ViewGroup) holder.itemView, text) != null) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static RecyclerView.ViewHolder holderAt(RecyclerView list, int position) {
        // Only laid-out positions have a holder, so an off-screen position returns null here.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // Without a real frame, scrolling alone lays nothing out; measure and layout at the
            // list's current size run the pass synchronously so the holder exists. It can still be
            // null afterwards.
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder;
    }

    /**
     * Depth-first in child order, so texts come out top to bottom within a row; Button and
     * EditText count too, since they are TextViews.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Only descendants of root are checked, depth-first with exact equality; null when none
     * matches.
     */
    static TextView textView(ViewGroup root, String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return (TextView) child;
            }
            if (child instanceof ViewGroup) {
                TextView found = textView((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
