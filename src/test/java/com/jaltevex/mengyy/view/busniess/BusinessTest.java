/*
 * Covers the merchant and buyer sides of shop goods under Robolectric. BackendServer is seeded
 * directly with users, a shop given to the merchant, and paid orders with their pickup codes. The
 * app is then driven through the Me tab to shop management, the scanner and the ticket lists, or
 * started straight on an order or goods page. Pickup codes are checked both as QR bitmaps passed
 * to the scanner's decodeBitmap and as typed text, and the results are read from toasts and tip
 * dialogs.
 */
package com.jaltevex.mengyy.view.busniess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jaltevex.mengyy.AppRunner;
import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.view.act_detail.BusinessActDetailActivity;
import com.jaltevex.mengyy.view.act_order.OrderDetailActivity;
import com.king.zxing.util.CodeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backendstub.BackendServer;

import java.util.List;

/** Merchant screens: managing my shop, checking pickup codes, an order's pickup QR code, a shop's page. */
@RunWith(RobolectricTestRunner.class)
public class BusinessTest {

    static {
        // Started once for the class; setUp resets it before every test.
        BackendServer.start();
    }

    private static final String MERCHANT = "13800138000";
    private static final String BUYER = "13900000001";
    private static final String SHOP = "泥巴工坊";
    private static final String GOODS = "亲子陶艺体验课";

    private final AppRunner app = new AppRunner();
    /**
     * Set by openScanner, so a test can return to the manager screen after scanning.
     */
    private BusinessManagerActivity manager;

    @Before
    public void setUp() {
        BackendServer.reset();
    }

    @Test
    public void merchantSeesShopGoodsAndTicketsSoldPerSession() {
        buyer();
        // One paid order of GOODS in the 暑期场 session, which the manager should count as sold.
        BackendServer.paidShopOrder(BUYER, GOODS, "暑期场");
        BusinessManagerActivity manager = openManager();
        // Total is awaited first because the figures arrive with the load; the other fields are
        // then read straight away.
        app.runUntil(() -> "1".equals(text(manager, R.id.myy_business_manager_total)), 3000);
        assertEquals(SHOP, text(manager, R.id.myy_business_manager_name));
        assertEquals("1", text(manager, R.id.myy_business_manager_today));
        assertEquals("1", text(manager, R.id.myy_business_manager_acts));
        RecyclerView goods = manager.findViewById(R.id.myy_business_manager_act_list);
        app.runUntil(() -> goods.getChildCount() == 1, 3000);
        assertEquals(GOODS, text(goods.getChildAt(0), R.id.myy_item_bs_sale_title));
        assertEquals("已售1", text(goods.getChildAt(0), R.id.myy_item_bs_sale_total));

        goods.getChildAt(0).performClick();
        BusinessUserTicketActivity tickets = app.runUntilOn(BusinessUserTicketActivity.class, 2000);
        RecyclerView rows = tickets.findViewById(R.id.myy_business_recyclerView);
        // The one order gives three adapter items. Their joined text must hold the session, the
        // buyer's number 13900000001 masked as 139****0001 with the name 小明 from createUser, and
        // the unchecked state.
        app.runUntil(() -> rows.getAdapter().getItemCount() == 3, 3000);
        String all = AppRunner.dump(rows, "");
        assertTrue(all, all.contains("暑期场") && all.contains("139****0001(小明)") && all.contains("未验票"));
    }

    @Test
    public void scannedPickupCodeIsAcceptedOnceThenRefused() {
        buyer();
        String code = BackendServer.pickupCode(BackendServer.paidShopOrder(BUYER, GOODS, "暑期场"));
        BusinessCheckQRCodeActivity scanner = openScanner();

        // decodeBitmap receives a 400 px QR of the code in place of a camera frame and returns the
        // text it read.
        assertEquals(code, scanner.decodeBitmap(CodeUtils.createQRCode(code, 400)));
        app.runUntil(() -> "取票码验票成功".equals(ShadowToast.getTextOfLatestToast()), 3000);
        assertEquals("取票码验票成功", ShadowToast.getTextOfLatestToast());

        app.runUntil(() -> false, 2100);           // scanning resumes 2 s after a success
        assertEquals(code, scanner.decodeBitmap(CodeUtils.createQRCode(code, 400)));
        // The second scan of the same code is refused with a tip dialog.
        assertEquals("该取票码已被使用", tipText(3000));
    }

    @Test
    public void typedPickupCodeIsChecked() {
        buyer();
        String code = BackendServer.pickupCode(BackendServer.paidShopOrder(BUYER, GOODS, "暑期场"));
        BusinessCheckQRCodeActivity scanner = openScanner();
        typeCode(scanner, code);
        app.runUntil(() -> "取票码验票成功".equals(ShadowToast.getTextOfLatestToast()), 3000);
        assertEquals("取票码验票成功", ShadowToast.getTextOfLatestToast());

        // the buyer's row now shows the ticket checked
        scanner.findViewById(R.id.myy_header_back).performClick();
        // Returns the manager screen openScanner stored, since the scanner was opened from it.
        BusinessManagerActivity manager = app.backTo(this.manager);
        RecyclerView goods = manager.findViewById(R.id.myy_business_manager_act_list);
        app.runUntil(() -> goods.getChildCount() == 1, 3000);
        goods.getChildAt(0).performClick();
        BusinessUserTicketActivity tickets = app.runUntilOn(BusinessUserTicketActivity.class, 2000);
        RecyclerView rows = tickets.findViewById(R.id.myy_business_recyclerView);
        app.runUntil(() -> AppRunner.dump(rows, "").contains("已验票"), 3000);
        assertTrue(AppRunner.dump(rows, "").contains("已验票"));
    }

    @Test
    public void expiredPickupCodeIsRefused() {
        buyer();
        // The 春季场 session gives a code that is refused as expired, unlike the 暑期场 codes in the
        // other tests.
        String code = BackendServer.pickupCode(BackendServer.paidShopOrder(BUYER, GOODS, "春季场"));
        BusinessCheckQRCodeActivity scanner = openScanner();
        scanner.decodeBitmap(CodeUtils.createQRCode(code, 400));
        assertEquals("该取票码已过期", tipText(3000));
    }

    @Test
    public void unknownOrEmptyTypedCodeIsRefused() {
        BusinessCheckQRCodeActivity scanner = openScanner();
        // An empty code is refused by a toast; an unknown code is refused by a tip.
        typeCode(scanner, "");
        assertEquals("取票码不能为空", ShadowToast.getTextOfLatestToast());
        typeCode(scanner, "0000000000");
        assertEquals("该取票码不合法，若多次失败可尝试手动输入取票码", tipText(3000));
    }

    @Test
    public void customerSeesTheOrdersPickupQrCode() {
        buyer();
        // The buyer is the one signed in, so the order page is seen from the customer's side.
        app.signIn(BUYER);
        app.runUntilOn(MainActivity.class, 5000);
        long orderId = BackendServer.paidShopOrder(BUYER, GOODS, "暑期场");
        String code = BackendServer.pickupCode(orderId);
        // the order's page, as the order list (or its notification) opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("id", orderId);
        OrderDetailActivity order = (OrderDetailActivity) app.start(intent);
        // the button opens the code of the order's goods, known once the order has loaded
        app.runUntil(() -> AppRunner.dump(order.getWindow().getDecorView(), "").contains(GOODS)
                && order.findViewById(R.id.myy_order_qr_code).getVisibility() == View.VISIBLE, 3000);
        order.findViewById(R.id.myy_order_qr_code).performClick();
        BusinessOrderQRCodeActivity screen = app.runUntilOn(BusinessOrderQRCodeActivity.class, 2000);
        // The code text fills in after the load and is shown after the label "取票码：".
        app.runUntil(() -> ("取票码：" + code).equals(text(screen, R.id.myy_business_code_code)), 3000);
        assertEquals("取票码：" + code, text(screen, R.id.myy_business_code_code));
        assertEquals(GOODS, text(screen, R.id.myy_business_code_title));
        Bitmap qr = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.myy_business_code_image)).getDrawable()).getBitmap();
        // The shown bitmap is decoded back, so the QR must encode the same code as the text.
        assertEquals(code, CodeUtils.decodeQRCode(qr));
    }

    @Test
    public void shopPageShowsItsGoodsAndShares() {
        BackendServer.createUser(BUYER, "小明");
        app.signIn(BUYER);
        app.runUntilOn(MainActivity.class, 5000);
        // the goods page, as the home list opens it; its shop row opens the shop's page
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessActDetailActivity.class)
                .putExtra("activity_id", BackendServer.goodsId(GOODS));
        // The goods page is started directly with the id of the seeded goods under "activity_id".
        BusinessActDetailActivity detail = (BusinessActDetailActivity) app.start(intent);
        app.runUntil(() -> SHOP.equals(text(detail, R.id.myy_act_detail_shop_info_name)), 3000);
        detail.findViewById(R.id.myy_act_detail_shop_info_layout).performClick();
        BusinessInfoActivity page = app.runUntilOn(BusinessInfoActivity.class, 2000);
        // the shop and its goods are two calls whose replies come in either order
        app.runUntil(() -> "(1)".equals(text(page, R.id.myy_business_detail_act_num))
                && SHOP.equals(text(page, R.id.myy_business_detail_name)), 3000);
        assertEquals(SHOP, text(page, R.id.myy_business_detail_name));
        assertEquals("和孩子一起玩泥巴", text(page, R.id.myy_business_detail_sign));
        RecyclerView goods = page.findViewById(R.id.myy_business_detail_act_list);
        app.runUntil(() -> goods.getChildCount() == 1, 2000);
        assertTrue(AppRunner.dump(goods, "").contains("陶艺"));

        page.findViewById(R.id.myy_header_right).performClick();
        app.runUntil(() -> latestPopup() != null && latestPopup().isShowing(), 3000);
        latestPopup().getContentView().findViewById(R.id.myy_dialog_share_wechat).performClick();
        // the share of the shop (bizType "7") is made on the backend and reported done ("2") for WeChat ("1")
        app.runUntil(() -> shares().size() == 1 && "2".equals(text(shares().get(0), "state")), 3000);
        JsonObject share = shares().get(0);
        assertEquals("7", text(share, "bizType"));
        // shopId scans the shops table by name; -1 means no such shop and fails this check.
        assertEquals(shopId(), share.get("bizId").getAsLong());
        assertEquals("1", text(share, "type"));
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static long shopId() {
        for (JsonObject shop : BackendServer.rows("shops")) {
            if (SHOP.equals(text(shop, "name"))) {
                return shop.get("id").getAsLong();
            }
        }
        return -1;
    }

    private static List<JsonObject> shares() {
        return BackendServer.rows("shares");
    }

    private static String text(JsonObject row, String field) {
        // Returns null when the field is missing or JSON null, so callers can compare by calling
        // equals on a literal.
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : null;
    }

    // ---- steps

    /** The buyer, another user with an account. */
    private void buyer() {
        BackendServer.createUser(BUYER, "小明");
    }

    /** The merchant (granted the shop by the platform) signs in and opens shop management from the Me tab. */
    private BusinessManagerActivity openManager() {
        BackendServer.createUser(MERCHANT, "陶艺老师");
        BackendServer.giveShop(MERCHANT, SHOP);
        app.signIn(MERCHANT);
        MainActivity main = app.runUntilOn(MainActivity.class, 5000);
        ((ViewGroup) main.findViewById(R.id.myy_main_bottom_navigation_bar)).getChildAt(3).performClick();
        // Waits until the business row exists and is visible before clicking it.
        app.runUntil(() -> main.findViewById(R.id.myy_user_business_layout) != null
                && main.findViewById(R.id.myy_user_business_layout).getVisibility() == View.VISIBLE, 3000);
        main.findViewById(R.id.myy_user_business_layout).performClick();
        return app.runUntilOn(BusinessManagerActivity.class, 2000);
    }

    private BusinessCheckQRCodeActivity openScanner() {
        manager = openManager();
        // Camera and vibrate permissions are granted before the scanner opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
        manager.findViewById(R.id.myy_business_manager_scan_code).performClick();
        return app.runUntilOn(BusinessCheckQRCodeActivity.class, 2000);
    }

    private void typeCode(BusinessCheckQRCodeActivity scanner, String code) {
        scanner.findViewById(R.id.input_qr_code).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        // The input dialog is used only after its confirm button is attached to a window, i.e. on
        // screen.
        app.runUntil(() -> input.findViewById(R.id.tv_confirm).isAttachedToWindow(), 1000);   // on screen
        // The code field is the dialog's first EditText, found depth-first.
        firstEditText(input.getWindow().getDecorView()).setText(code);
        input.findViewById(R.id.tv_confirm).performClick();
        // 300 ms for the check to answer before the caller reads the toast or tip.
        app.runUntil(() -> false, 300);
    }

    /** The message of the tip dialog that opens. */
    private String tipText(long millis) {
        // The dialog already present is remembered, so only a newer one counts; the wait ends on
        // it or after millis.
        Dialog before = ShadowDialog.getLatestDialog();
        app.runUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() != null, millis);
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static EditText firstEditText(View v) {
        // Pre-order depth-first search: the root is tested before its children.
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
