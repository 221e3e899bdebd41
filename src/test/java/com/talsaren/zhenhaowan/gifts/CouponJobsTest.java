/*
 * Drives the app's cash-coupon screens as a user would and checks both what they show and what the
 * test server recorded for the account. Each test starts the app, with or without a logged-in
 * account, and opens a screen through the shared `open` helper. It then taps rows found by their
 * text, waits for the expected fragment on top and reads the pay dialog through the latest shown
 * `RichDialog`. After paying or being refused, `state(mobile)` reads the server-side account JSON
 * to confirm orders, balance and owned coupons.
 */
package com.talsaren.zhenhaowan.gifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.gifts.GiftsFragment;
import com.talsaren.zhenhaowan.ui.gifts.cashcoupon.CashCouponFragment;
import com.talsaren.zhenhaowan.ui.gifts.cashcoupon.CashCouponListFragment;
import com.talsaren.zhenhaowan.ui.gifts.coupondetail.CouponDetailFragment;
import com.talsaren.zhenhaowan.view.dialog.RichDialog;

import org.junit.Test;

/** Cash-coupon jobs: coupon centre, coupon lists, buying a coupon, product detail. */
public class CouponJobsTest extends GiftsTestBase {

    /**
     * Casts the view with this id to TextView; if no such view exists under root, getText fails
     * with a NullPointerException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** From the gift centre's tile, the coupon centre's counts and games, the common list and a game's list. */
    @Test
    public void couponCentreAndLists() {
        // Starts without logging in; `main` is the base-class field that `top()` and the back
        // presses below use.
        main = startApp();
        GiftsFragment gifts = open(GiftsFragment.newInstance());
        // The tiles appear only once the fragment's view has been built, so the tap waits for them
        // to exist.
        waitUntil("gift tiles", () -> root(gifts).findViewById(R.id.ll_welfare_cash_coupon) != null);
        tap(root(gifts).findViewById(R.id.ll_welfare_cash_coupon));
        CashCouponFragment centre = waitTop(CashCouponFragment.class);
        // Waits for a game name as a sign that the centre's data has arrived, before the two count
        // labels are read.
        waitUntil("coupon games", () -> shows(root(centre), "青云剑歌"));
        assertEquals("1张", text(root(centre), R.id.tv_currency_cash_coupon_count));
        assertEquals("3张", text(root(centre), R.id.tv_special_cash_coupon_count));

        tap(root(centre).findViewById(R.id.currency_cash_coupon));
        CashCouponListFragment common = waitTop(CashCouponListFragment.class);
        waitUntil("common coupons", () -> shows(root(common), "通用5元代金券"));
        assertTrue(shows(root(common), "满30元可用"));
        // The common list must not contain a game-specific coupon.
        assertFalse(shows(root(common), "青云10元代金券"));

        // Going back returns to the same `centre` instance, so its view is still used for the game
        // row below.
        main.onBackPressed();
        waitTop(CashCouponFragment.class);
        // `row` walks up from the matching game-name text to the RecyclerView's child, so the tap
        // hits the whole row.
        tap(row(root(centre), R.id.tv_game_name, "青云剑歌"));
        CashCouponListFragment game = waitTop(CashCouponListFragment.class);
        waitUntil("the game's coupons", () -> shows(root(game), "青云30元代金券"));
        assertTrue(shows(root(game), "青云10元代金券"));
        assertTrue(shows(root(game), "青云剑歌代金券"));
        assertFalse(shows(root(game), "烈焰20元代金券"));
    }

    /**
     * Finds the product's row by name, taps its buy button after the one-second pause in `tap`,
     * and returns the pay dialog once it is showing.
     */
    private RichDialog buy(CashCouponListFragment list, String product) {
        View r = row(root(list), R.id.tv_product_name, product);
        tap(r.findViewById(R.id.btn_cash_coupon_buy));
        return waitDialog(RichDialog.class);
    }

    /**
     * The pay dialog offers the methods and the balance; Alipay answers cancelled and the
     * status poll shows the order unpaid; the balance pays for real on the server.
     */
    @Test
    public void buyCashCoupon() {
        // The returned mobile number is the account key for `state(...)`.
        String mobile = startLoggedIn();
        CashCouponFragment centre = open(CashCouponFragment.newInstance());
        waitUntil("coupon games", () -> shows(root(centre), "青云剑歌"));
        tap(row(root(centre), R.id.tv_game_name, "青云剑歌"));
        CashCouponListFragment list = waitTop(CashCouponListFragment.class);
        waitUntil("the game's coupons", () -> shows(root(list), "青云10元代金券"));

        RichDialog pay = buy(list, "青云10元代金券");
        View dv = dialogView(pay);
        // All texts of the dialog form the failure message, so a missing balance line shows what
        // the dialog held instead.
        assertTrue(texts(dv).toString(), shows(dv, "（余额：20.00元)"));
        // `press` is used because the dialog stays open: it only advances one frame so the next
        // tap in the same dialog is accepted. Confirming with no method chosen gives the toast.
        press(dv.findViewById(R.id.btn_confirm));
        waitToast("请选择支付方式");
        press(dv.findViewById(R.id.ll_alipay));
        press(dv.findViewById(R.id.btn_confirm));
        waitToast("待支付8.00元");
        // Order 0 is the one the cancelled pay attempt just created; status 0 is unpaid.
        JSONObject order = state(mobile).getJSONArray("couponOrders").getJSONObject(0);
        assertEquals(0, order.getIntValue("status"));

        // A second buy opens a new dialog, so its decor view is read again.
        pay = buy(list, "青云10元代金券");
        dv = dialogView(pay);
        press(dv.findViewById(R.id.ll_lebean_pay));
        press(dv.findViewById(R.id.btn_confirm));
        waitToast("支付成功：8.00元");
        JSONObject s = state(mobile);
        // The balance of 20.00 less the 8.00 paid leaves "12.00", read as a string.
        assertEquals("12.00", s.getString("beans"));
        assertTrue(s.getJSONArray("coupons").toString().contains("青云10元代金券"));
    }

    /**
     * A coupon product's detail; WeChat pay with no WeChat installed is refused on the device,
     * and the balance refuses a price above it.
     */
    @Test
    public void couponDetailAndPayRefusals() {
        String mobile = startLoggedIn();
        CashCouponListFragment list = open(CashCouponListFragment.newInstance(null, 2));
        waitUntil("special coupons", () -> shows(root(list), "青云30元代金券"));
        tap(row(root(list), R.id.tv_product_name, "青云30元代金券"));
        CouponDetailFragment detail = waitTop(CouponDetailFragment.class);
        waitUntil("coupon detail", () -> shows(root(detail), "面额：30元"));
        View v = root(detail);
        assertTrue(shows(v, "适用游戏：青云剑歌"));
        assertTrue(shows(v, "满减条件：充值金额满100元可用"));
        assertTrue(shows(v, "1、每个用户代金券仅限购买2张"));
        // The buy button carries the price: 25.00 against the 30-unit face value.
        assertEquals("￥25.00 购买", text(v, R.id.bt_buy));

        tap(v.findViewById(R.id.bt_buy));
        View dv = dialogView(waitDialog(RichDialog.class));
        press(dv.findViewById(R.id.ll_wechat_pay));
        press(dv.findViewById(R.id.btn_confirm));
        // The refusal comes as a toast on the device.
        waitToast("您还未安装微信客户端");

        // `v` is still the detail's root, so the same buy button opens a fresh pay dialog.
        tap(v.findViewById(R.id.bt_buy));
        dv = dialogView(waitDialog(RichDialog.class));
        // 20 beans against 25: the beans row is greyed and takes no tap
        assertFalse(dv.findViewById(R.id.ll_lebean_pay).isEnabled());
        // Neither attempt may change the account: the balance stays 20.00 and the first coupon
        // order stays unpaid.
        JSONObject s = state(mobile);
        assertEquals("20.00", s.getString("beans"));
        assertEquals(JSON_UNPAID, s.getJSONArray("couponOrders").getJSONObject(0).getIntValue("status"));
    }

    /**
     * The same 0 that `buyCashCoupon` checks as unpaid.
     */
    private static final int JSON_UNPAID = 0;
}
