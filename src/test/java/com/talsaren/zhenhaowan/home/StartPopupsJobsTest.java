/*
 * Tests what the app fetches and pops up around its start, with each check starting the app
 * against a test server and reading the outcome from the requests counted by callsTo, the
 * preferences in SPUtils and the dialogs shown. Preferences survive between start() calls within a
 * test, which is how the once-only and once-a-day rules are checked. Catalogue entries from
 * server.backend() are edited in place to change what the server answers, and are put back in a
 * finally block so an edit does not outlive its test even when an assertion fails.
 */
package com.talsaren.zhenhaowan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.games.GamesFragment;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.ui.usercenter.mynews.NoticeAndNewsFragment;
import com.talsaren.zhenhaowan.ui.usercenter.ticket.TicketFragment;
import com.talsaren.zhenhaowan.view.dialog.AdDialog;
import com.talsaren.zhenhaowan.view.dialog.HomeTicketDialog;
import com.talsaren.zhenhaowan.view.dialog.UpdateDialog;

import org.junit.Test;

/** What the app fetches and pops up around its start. */
public class StartPopupsJobsTest extends HomeTestBase {

    /** The payment app ids are fetched and stored while missing, and not fetched again. */
    @Test
    public void paymentAppIdsFetchedOnceAndStored() {
        // A fresh install has none stored.
        SPUtils.getInstance().remove("alipay_id");
        // Both ids are cleared so the first start() sees none stored.
        SPUtils.getInstance().remove("wxapp_id");
        start();
        // The test waits on the second id only, then reads the first one directly.
        waitUntil("ids stored", () -> "wx0000000000000001".equals(SPUtils.getInstance().getString("wxapp_id")));
        assertEquals("2021000000000001", SPUtils.getInstance().getString("alipay_id"));
        assertEquals(1, callsTo("v1.business/config"));
        // A second start with both ids now stored; homeLoaded() lets the start run far enough that
        // a fetch would have been counted.
        start();
        homeLoaded();
        assertEquals(1, callsTo("v1.business/config"));
    }

    /** The daily popup shows once a day; its image opens the game. */
    @Test
    public void dailyPopupOnceADayOpensItsGame() {
        // Without the stored timestamp, today counts as not yet shown.
        SPUtils.getInstance().remove(Constants.AD_POPUP_EACH_DAY_TIMESTAMP);
        start();
        waitUntil("popup", () -> shownDialog(AdDialog.class) != null);
        Dialog popup = shownDialog(AdDialog.class);
        tap(popup.findViewById(R.id.iv_main_icon));
        waitTop(GameDetailFragment.class, "星海远征");
        // The timestamp is written once the popup has been shown, so it must now be above zero.
        assertTrue(SPUtils.getInstance().getLong(Constants.AD_POPUP_EACH_DAY_TIMESTAMP) > 0);

        // The count is taken here so the check below only looks at requests made by the second
        // start.
        int asked = callsTo("v1.general/popup");
        start();
        homeLoaded();
        assertEquals(asked, callsTo("v1.general/popup"));
        assertNull(shownDialog(AdDialog.class));
    }

    /** An expired popup is not shown, and not counted as today's. */
    @Test
    public void expiredPopupNotShown() {
        // The live entry the server answers from; changing it changes the answer.
        JSONObject popup = server.backend().catalogueEntry("popup");
        int endDays = popup.getIntValue("endDays");
        SPUtils.getInstance().remove(Constants.AD_POPUP_EACH_DAY_TIMESTAMP);
        try {
            // A negative endDays makes the server's popup already over.
            popup.put("endDays", -1);
            start();
            homeLoaded();
            waitUntil("popup asked", () -> callsTo("v1.general/popup") > 0);
            // Gives the answer time to open a dialog before checking that none appeared.
            advance(java.time.Duration.ofMillis(500));
            assertNull(shownDialog(AdDialog.class));
            // Reading with a default of 0 shows that no timestamp was stored at all.
            assertEquals(0L, SPUtils.getInstance().getLong(Constants.AD_POPUP_EACH_DAY_TIMESTAMP, 0L));
        } finally {
            popup.put("endDays", endDays);
        }
    }

    /** After logging in, the coupons a new user got pop up; an item opens the coupon list. */
    @Test
    public void couponsReceivedPopupAfterLogin() {
        startLoggedIn();
        waitUntil("coupon popup", () -> dialogWith("新人礼·通用券") instanceof HomeTicketDialog);
        RecyclerView coupons = dialogWith("新人礼·通用券").findViewById(R.id.rv_dialog_home);
        // The last child row is checked because the rows are laid out in order.
        View lastRow = coupons.getChildAt(coupons.getChildCount() - 1);
        // The bottom of the last row must lie inside the list's height, so no coupon is cut off;
        // more than one row is required so that a single row cannot pass.
        assertTrue("every coupon shows whole", coupons.getChildCount() > 1 && lastRow.getBottom() <= coupons.getHeight());
        View item = textView(dialogWith("新人礼·通用券").getWindow().getDecorView(), "新人礼·通用券");
        // Climbs from the text to the nearest ancestor with a click listener, since the text
        // itself need not have one; the loop stops at the root, whose parent is not a View.
        while (item.getParent() instanceof View && !item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        tap(item);
        waitTop(TicketFragment.class);
    }

    /** A newer version offers the update; skipping it is remembered; a forced one cannot be skipped. */
    @Test
    public void updateDialogSkipRememberedForcedHasNoSkip() {
        JSONObject update = server.backend().catalogueEntry("update");
        // A copy taken before any edit, used in the finally block to restore the entry.
        JSONObject saved = update.clone();
        // One above the installed code makes the offer newer; for example an installed code of 5
        // is offered 6.
        int num = AppUtils.getAppVersionCode() + 1;
        try {
            update.put("num", num);
            // The skip is remembered under the version number as a string key (for example "6"),
            // so removing it makes the version count as never skipped.
            SPUtils.getInstance().remove(String.valueOf(num));
            start();
            waitUntil("update dialog", () -> shownDialog(UpdateDialog.class) != null);
            Dialog d = shownDialog(UpdateDialog.class);
            assertTrue(shows(d.getWindow().getDecorView(), "修复已知问题"));
            assertFalse(d.findViewById(R.id.btn_install).isShown());
            tap(d.findViewById(R.id.btn_dialog_update_apk_off));
            // Waits for the value that the skip button writes under the version key.
            waitUntil("skipped", () -> SPUtils.getInstance().getInt(String.valueOf(num)) == 10);

            start();
            homeLoaded();
            // At least 2, because the first start already asked once.
            waitUntil("asked again", () -> callsTo("v1.general/update") >= 2);
            advance(java.time.Duration.ofMillis(500));
            assertNull(shownDialog(UpdateDialog.class));

            // The same version is now forced; the earlier skip does not stop the dialog.
            update.put("force", 1);
            start();
            waitUntil("forced update dialog", () -> shownDialog(UpdateDialog.class) != null);
            assertEquals(View.GONE, shownDialog(UpdateDialog.class).findViewById(R.id.btn_dialog_update_apk_off).getVisibility());
        } finally {
            // Clearing before putAll also removes keys added during the test, such as force.
            update.clear();
            update.putAll(saved);
        }
    }

    /** The bell shows the unread count; it opens the notices. */
    @Test
    public void unreadBadgeOnTheBell() {
        start();
        GamesFragment home = homeLoaded();
        androidx.appcompat.widget.Toolbar bar = home.getView().findViewById(R.id.toolbar);
        // The bell is the action view of the toolbar's second menu item.
        View bell = bar.getMenu().getItem(1).getActionView();
        TextView badge = bell.findViewById(R.id.tv_count);
        waitUntil("badge", () -> callsTo("v1.Message/getBadgeNumber") > 0 && badge.getVisibility() == View.VISIBLE);
        int unread = Integer.parseInt(badge.getText().toString());
        // The badge holds a count from 1 to 5.
        assertTrue(unread > 0 && unread <= 5);
        tap(bell);
        waitTop(NoticeAndNewsFragment.class);
    }

    /** Once the share info is known, mine's share entry opens the share sheet; a missing app is reported. */
    @Test
    public void shareSheetReportsMissingApp() {
        start();
        homeLoaded();
        // The share info is fetched by the newest screen, the only writer.
        com.talsaren.zhenhaowan.ui.newest.NewestFragment newest = open(com.talsaren.zhenhaowan.ui.newest.NewestFragment.newInstance(1));
        waitUntil("share info", () -> com.talsaren.zhenhaowan.support.UserManager.getShareBean() != null);
        back();
        // Waits until the newest screen is no longer on top.
        waitUntil("back at the tabs", () -> top() != newest);
        tap(main.findViewById(R.id.tab_mine));
        com.talsaren.zhenhaowan.ui.usercenter.UserCenterFragment mine =
                findFragment(main.getSupportFragmentManager(), com.talsaren.zhenhaowan.ui.usercenter.UserCenterFragment.class);
        waitUntil("mine shown", mine::isSupportVisible);
        tap(mine.getView().findViewById(R.id.tv_share_application));
        waitUntil("share board", () -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
        android.app.AlertDialog board = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(5, board.getListView().getAdapter().getCount());
        // The first entry of the five leads to the toast reporting that its app is not installed.
        org.robolectric.Shadows.shadowOf(board).clickOnItem(0);
        waitToast("您没有安装微信!!");
    }
}
