/*
 * Drives the newest screens through HomeTestBase's helpers. Each test starts the app, logging in
 * first where a reservation needs an account, and opens the screen through open. It then looks up
 * the child fragment by type in the activity's fragment manager and waits on scrolled rows,
 * toasts, counted server calls or stored user state. A check passes only once the asynchronous
 * answer has reached the view or the store.
 */
package com.talsaren.zhenhaowan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.tabs.TabLayout;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.support.UserManager;
import com.talsaren.zhenhaowan.ui.games.serverlist.ServerListFragment;
import com.talsaren.zhenhaowan.ui.newest.NewestFragment;
import com.talsaren.zhenhaowan.ui.newest.open.NewestOpenFragment;
import com.talsaren.zhenhaowan.ui.newest.testing2.NewestTestingFragment2;

import org.junit.Test;

/**
 * The newest screens. Nothing in the app opens them; they are started the way the app
 * starts any screen.
 */
public class NewestJobsTest extends HomeTestBase {

    /** The newest screen's tabs; the open-server timeline; the share info is fetched. */
    @Test
    public void newestTabsOpenServersAndShareInfo() {
        start();
        homeLoaded();
        NewestFragment newest = open(NewestFragment.newInstance(0));
        TabLayout tabs = root(newest).findViewById(R.id.tabs);
        // getTabAt(1) returns null until a second tab exists, so the wait on the count must come
        // before the select.
        waitUntil("tabs", () -> tabs.getTabCount() == 2);
        tabs.getTabAt(1).select();
        NewestOpenFragment servers = findFragment(main.getSupportFragmentManager(), NewestOpenFragment.class);
        waitUntil("server timeline", () -> servers.getView() != null
                && scrollTo(servers.getView().findViewById(R.id.rv_list), "问道一区") != null);
        // Off-screen rows are not children of the RecyclerView, so the second server is reached by
        // scrollTo, which scrolls one position at a time.
        assertNotNull(scrollTo(servers.getView().findViewById(R.id.rv_list), "青云2服"));
        // Both conditions are needed: the call can be counted before its answer is stored in
        // UserManager.
        waitUntil("share info stored", () -> callsTo("v1.general/appShare") > 0 && UserManager.getShareBean() != null);
        assertNotNull(UserManager.getShareBean().getShareUrl());
    }

    /** A logged-in user reserves a test from the schedule; a second tap cancels it. */
    @Test
    public void testScheduleReserveAndCancel() {
        startLoggedIn();
        NewestFragment newest = open(NewestFragment.newInstance(0));
        NewestTestingFragment2 tests = findFragment(main.getSupportFragmentManager(), NewestTestingFragment2.class);
        waitUntil("test schedule", () -> tests != null && tests.getView() != null
                && scrollTo(tests.getView().findViewById(R.id.rv_list), "星海远征") != null);
        RecyclerView rows = tests.getView().findViewById(R.id.rv_list);
        // The row is found again before each tap instead of being kept, since the list may rebind
        // its row views after an answer.
        tap(scrollTo(rows, "星海远征").findViewById(R.id.btn_reserve));
        waitToast("预约成功");
        // tap pauses first, which closes the app's one-second guard, so this second tap on the
        // same button reaches it and cancels.
        tap(scrollTo(rows, "星海远征").findViewById(R.id.btn_reserve));
        waitToast("已取消预约");
    }

    /** The user leaves the app while a reservation is on its way; back in it, the answer shows. */
    @Test
    public void reserveAnsweredAfterThePageWasPaused() {
        startLoggedIn();
        open(NewestFragment.newInstance(0));
        NewestTestingFragment2 tests = findFragment(main.getSupportFragmentManager(), NewestTestingFragment2.class);
        waitUntil("test schedule", () -> tests != null && tests.getView() != null
                && scrollTo(tests.getView().findViewById(R.id.rv_list), "星海远征") != null);
        RecyclerView rows = tests.getView().findViewById(R.id.rv_list);
        tap(scrollTo(rows, "星海远征").findViewById(R.id.btn_reserve));
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        // Pause and resume run right after the tap, before waitToast lets the reply be handled, so
        // the answer arrives around a paused page.
        in.callActivityOnPause(main);
        in.callActivityOnResume(main);
        waitToast("预约成功");
    }

    /** A game's server tab lists only that game's servers. */
    @Test
    public void perGameServerList() {
        start();
        homeLoaded();
        ServerListFragment list = open(ServerListFragment.newInstance(101));
        // find walks depth-first and returns the first visible RecyclerView under the screen's
        // root.
        RecyclerView rows = (RecyclerView) find(root(list), v -> v instanceof RecyclerView);
        waitUntil("servers", () -> scrollTo(rows, "青云1服") != null);
        assertNotNull(scrollTo(rows, "青云2服"));
        // scrollTo returns null only after trying every adapter position, so this covers the whole
        // list, not just the rows on screen.
        assertTrue(scrollTo(rows, "烈焰98区") == null);
    }
}
