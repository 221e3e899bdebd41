/*
 * Walks from the home feed (`GamesFragment`) to the lists and pages it leads to, and checks what
 * each one shows. The lists covered are the banner pages, column and subject lists, today's games
 * and servers, reservations, the ad grid, topics, the BT tabs and the download badge. Each test
 * starts the app, waits for the feed, taps as a user would, waits for the expected screen on top,
 * then finds rows by scrolling to their text or compares the server's call counts for an API path.
 * Two tests change shared server data, a game's tag or held apk downloads, and restore it in
 * `finally` so later tests see the original.
 */
package com.talsaren.zhenhaowan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.GamesAdapter1;
import com.talsaren.zhenhaowan.ui.games.GamesFragment;
import com.talsaren.zhenhaowan.ui.games.column.ColumnListFragment;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.ui.games.news.NewsFragment;
import com.talsaren.zhenhaowan.ui.games.reserve.GameReserveFragment;
import com.talsaren.zhenhaowan.ui.games.specialdetials.SpecialDetialsFragment;
import com.talsaren.zhenhaowan.ui.games.todaygame.MainTodayGameFragment;
import com.talsaren.zhenhaowan.ui.games.todaygame.TodayGameFragment;
import com.talsaren.zhenhaowan.ui.usercenter.login.LoginFragment2;
import com.talsaren.zhenhaowan.view.banner.LYBannerView;

import org.junit.Test;

import java.time.Duration;

/** The home feed and the game lists it leads to. */
public class HomeListsJobsTest extends HomeTestBase {

    /**
     * The feed's outer list, whose rows are the home columns.
     */
    private RecyclerView homeList(GamesFragment home) {
        return home.getView().findViewById(R.id.rv_list);
    }

    /**
     * `scrollTo` gives null when no row shows the text; this turns that into a failure naming the
     * text.
     */
    private View scrollToRow(RecyclerView list, String text) {
        View r = scrollTo(list, text);
        assertNotNull("no row shows " + text, r);
        return r;
    }

    /** The home feed loads, a pull reloads it, offline shows the no-network page, its retry reloads, and a pull works again. */
    @Test
    public void homeFeedPullToRefreshAndOfflineRetry() {
        start();
        GamesFragment home = homeLoaded();
        View refresh = home.getView().findViewById(R.id.view_main);
        RecyclerView list = home.getView().findViewById(R.id.rv_list);
        // Counted before going offline, so the retry can be checked to rebuild the same number of
        // column rows.
        int columns = ((GamesAdapter1) list.getAdapter()).getData().size();
        // Snapshot of the column-request count; the wait below needs a new request after the pull.
        int loads = callsTo("v201.column/getGameColumn");
        pullDown(refresh);
        waitUntil("feed reloaded", () -> callsTo("v201.column/getGameColumn") > loads
                && callsTo("v1.General/homeAd") > loads);

        setOnline(false);
        // The user pulls again once the last refresh has settled.
        waitUntil("no-network page", () -> {
            if (home.getView().findViewById(R.id.view_id_after_inflate2) == null) {
                pullDown(refresh);
                return false;
            }
            return true;
        });
        View offline = home.getView().findViewById(R.id.view_id_after_inflate2);
        assertEquals(View.VISIBLE, offline.getVisibility());
        // Offline, the refresh container is hidden rather than left showing old rows.
        assertEquals(View.GONE, refresh.getVisibility());

        setOnline(true);
        // Snapshot taken after going back online, so only a request made by the retry satisfies
        // the wait.
        int before = callsTo("v201.column/getGameColumn");
        tap(offline.findViewById(R.id.retry));
        waitUntil("feed back", () -> refresh.getVisibility() == View.VISIBLE
                && callsTo("v201.column/getGameColumn") > before);
        assertTrue(offline.getVisibility() != View.VISIBLE);
        // The same count as before going offline shows the retry replaced the rows and did not
        // append them.
        assertEquals("column rows after the retry", columns, ((GamesAdapter1) list.getAdapter()).getData().size());

        // Once the retry has brought the feed back, a pull reloads it again (after the last refresh settled).
        int afterRetry = callsTo("v201.column/getGameColumn");
        // Pulls on each poll that has not yet seen a new column request.
        waitUntil("feed reloaded by a pull", () -> {
            if (callsTo("v201.column/getGameColumn") > afterRetry) {
                return true;
            }
            pullDown(refresh);
            return false;
        });
    }

    /** The banner page at this position, after the user swipes to it. */
    private View bannerPage(GamesFragment home, int position) {
        LYBannerView<?> banner = home.getView().findViewById(R.id.banner);
        // The banner view's first child is its ViewPager.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Jumps without smooth scrolling; the 50 ms advance lets layout place the pages.
        pager.setCurrentItem(position, false);
        advance(Duration.ofMillis(50));
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager keeps neighbouring pages as children too; the one whose left edge equals
            // the scroll offset is the page on screen.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("banner page " + position + " not shown");
    }

    /** A news banner opens its web page, a game banner opens the game. */
    @Test
    public void bannerTapOpensPageOrGame() {
        start();
        GamesFragment home = homeLoaded();
        // Needs both the banner request and the pager's adapter, since pages exist only once the
        // adapter is set.
        waitUntil("banners", () -> callsTo("v2.general/banner") > 0
                && ((ViewPager) ((ViewGroup) home.getView().findViewById(R.id.banner)).getChildAt(0)).getAdapter() != null);
        // In the test data, page 1 is a news banner and page 0 is a game banner.
        tap(bannerPage(home, 1));
        NewsFragment news = waitTop(NewsFragment.class);
        android.webkit.WebView page = (android.webkit.WebView) find(root(news), v -> v instanceof android.webkit.WebView);
        // Robolectric's shadow records the last URL loaded; `String.valueOf` turns a null, before
        // any load, into "null" so the check simply fails and polls again.
        waitUntil("notice page", () -> String.valueOf(org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl())
                .endsWith("/page/notice-1"));
        back();
        // Back must leave the news page before the next banner tap.
        waitUntil("home again", () -> top() != news);
        tap(bannerPage(home, 0));
        waitTop(GameDetailFragment.class, "青云剑歌");
    }

    /** A column's "more" opens the column's games; a row opens its game. */
    @Test
    public void columnMoreListsItsGames() {
        start();
        GamesFragment home = homeLoaded();
        // The column row must be scrolled into view before its "more" view can be tapped.
        View column = scrollToRow(homeList(home), "休闲时光");
        tap(column.findViewById(R.id.tv_more_game));
        ColumnListFragment list = waitTop(ColumnListFragment.class, "泡泡消消乐");
        RecyclerView rows = root(list).findViewById(R.id.recyclerView);
        // Only a row found by scrolling proves the game is listed, since off-screen rows are not
        // laid out.
        assertNotNull(scrollTo(rows, "萌宠大作战"));
        tap(scrollToRow(rows, "群英卡牌传"));
        waitTop(GameDetailFragment.class, "群英卡牌传");
    }

    /** A game with four tags is listed in its column with the first three (a row has three places). */
    @Test
    public void columnRowWithFourTagsShowsThree() {
        // Reads the backend's private `cat` JSON through Robolectric's reflection helper; changes
        // to it are what the server then serves.
        com.alibaba.fastjson.JSONObject cat = org.robolectric.util.ReflectionHelpers.getField(server.backend(), "cat");
        com.alibaba.fastjson.JSONObject game = cat.getJSONArray("games").stream()
                .map(g -> (com.alibaba.fastjson.JSONObject) g).filter(g -> g.getIntValue("id") == 107).findFirst().get();
        // The original tag is kept and put back in `finally`, because `server` is shared by later
        // tests.
        String tag = game.getString("tag");
        try {
            // Four comma-separated tags: the row keeps the first three, so the third tag is shown
            // and the fourth is not.
            game.put("tag", "萌宠,休闲,养成,社交");
            start();
            GamesFragment home = homeLoaded();
            tap(scrollToRow(homeList(home), "休闲时光").findViewById(R.id.tv_more_game));
            ColumnListFragment list = waitTop(ColumnListFragment.class, "泡泡消消乐");
            View row = scrollToRow(root(list).findViewById(R.id.recyclerView), "萌宠大作战");
            assertTrue(shows(row, "养成"));
            assertFalse(shows(row, "社交"));
        } finally {
            game.put("tag", tag);
        }
    }

    /** A subject column's banner opens the subject: its description and its games. */
    @Test
    public void subjectDetailFromHomeColumn() {
        start();
        GamesFragment home = homeLoaded();
        View column = scrollToRow(homeList(home), "仙侠专题");
        // A subject column opens through `tv_more`, not through the `tv_more_game` view that
        // ordinary columns use.
        tap(column.findViewById(R.id.tv_more));
        SpecialDetialsFragment subject = waitTop(SpecialDetialsFragment.class, "御剑飞行");
        RecyclerView rows = root(subject).findViewById(R.id.rv_special_detials);
        waitUntil("subject games", () -> scrollTo(rows, "青云剑歌") != null);
        assertNotNull(scrollTo(rows, "修仙之路"));
        // Opening the subject must make exactly one subject-info request.
        assertEquals(1, callsTo("v4.game/getGameProjectInfo"));
    }

    /** Today's new games list, and a row opens its game. */
    @Test
    public void todaysNewGames() {
        start();
        GamesFragment home = homeLoaded();
        tap(find(home.getView(), v -> v.getId() == R.id.tv_today_new_game));
        waitTop(MainTodayGameFragment.class);
        // `TodayGameFragment` sits inside `MainTodayGameFragment` rather than on top, so it is
        // looked up through the activity's fragment manager.
        TodayGameFragment today = findFragment(main.getSupportFragmentManager(), TodayGameFragment.class);
        // The child's view is null until it is created, which is why that is checked first.
        waitUntil("today's games", () -> today.getView() != null && shows(today.getView(), "烈焰战神"));
        RecyclerView rows = today.getView().findViewById(R.id.recyclerView);
        assertNotNull(scrollTo(rows, "泡泡消消乐"));
        tap(scrollToRow(rows, "烈焰战神"));
        waitTop(GameDetailFragment.class, "烈焰战神");
    }

    /** The reservation list; reserving asks for a login first, then succeeds and shows 已预约. */
    @Test
    public void reserveFromListAfterLogin() {
        start();
        GamesFragment home = homeLoaded();
        tap(find(home.getView(), v -> v.getId() == R.id.tv_game_reserve));
        GameReserveFragment reserve = waitTop(GameReserveFragment.class);
        RecyclerView rows = root(reserve).findViewById(R.id.recyclerView);
        waitUntil("reservable games", () -> scrollTo(rows, "星海远征") != null);
        // Logged out, the reserve button leads to the login page instead of reserving.
        tap(row(rows, "星海远征").findViewById(R.id.btn_reserve));
        LoginFragment2 login = waitTop(LoginFragment2.class);
        logIn(login, registerPhoneAccount());
        // After login, the app must return to this same list instance.
        waitUntil("back on the list", () -> top() == reserve);

        // The row is found again because RecyclerView may rebind its views after the screen
        // returns.
        tap(scrollToRow(rows, "星海远征").findViewById(R.id.btn_reserve));
        waitUntil("success dialog", () -> dialogWith("短信的方式通知您") != null);
        // Scrolls on each poll so the check reads the row's current binding.
        waitUntil("row shows reserved", () -> shows(scrollTo(rows, "星海远征"), "已预约"));
    }

    /** An ad of the grid opens its notice page and tells the server it was read. */
    @Test
    public void adGridTapOpensNotice() {
        start();
        GamesFragment home = homeLoaded();
        // The ad grid is the RecyclerView whose adapter is `GameAdsAdapter`; it has no id to
        // search by.
        RecyclerView ads = (RecyclerView) find(home.getView(), v -> v instanceof RecyclerView
                && ((RecyclerView) v).getAdapter() instanceof com.talsaren.zhenhaowan.adapter.GameAdsAdapter);
        // Exactly three ads are expected, and the tap goes to the middle one.
        waitUntil("ads", () -> ads.getChildCount() == 3);
        tap(ads.getChildAt(1));
        waitTop(com.talsaren.zhenhaowan.ui.usercenter.mynews.NoticeDetialFragment.class);
        // Exactly one read-mark request, not one per render.
        waitUntil("read mark sent", () -> callsTo("v1.Message/getDeducMessage") == 1);
    }

    /** The topics list; a topic opens its games. */
    @Test
    public void gameTopics() {
        start();
        GamesFragment home = homeLoaded();
        tap(find(home.getView(), v -> v.getId() == R.id.tv_game_topic));
        com.talsaren.zhenhaowan.ui.games.gamespecial.GameSpecialFragment topics =
                waitTop(com.talsaren.zhenhaowan.ui.games.gamespecial.GameSpecialFragment.class);
        RecyclerView rows = root(topics).findViewById(R.id.rv_gamespecial);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter =
                (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter();
        // Three topics must have loaded before positions are computed.
        waitUntil("topics", () -> adapter.getData().size() == 3);
        // The topics are pictures; the second one is 三国风云.
        int pos = adapter.getHeaderLayoutCount() + 1;
        // Until the holder at that position is laid out, each poll scrolls to it and requests a
        // layout.
        waitUntil("topic shown", () -> {
            if (rows.findViewHolderForAdapterPosition(pos) == null) {
                rows.scrollToPosition(pos);
                rows.requestLayout();
                return false;
            }
            return true;
        });
        tap(rows.findViewHolderForAdapterPosition(pos).itemView);
        SpecialDetialsFragment subject = waitTop(SpecialDetialsFragment.class, "群雄逐鹿");
        RecyclerView games = root(subject).findViewById(R.id.rv_special_detials);
        waitUntil("topic games", () -> scrollTo(games, "群英卡牌传") != null);
        assertNotNull(scrollTo(games, "三国志·霸业"));
        // A null result means a game outside the topic is not listed.
        assertTrue(scrollTo(games, "青云剑歌") == null);
    }

    /** The BT page opened from home's BT entry, once its list shows; returns that list. */
    private RecyclerView openBtList(GamesFragment home) {
        // The BT page can hold more than one list with this id, so the list is picked by the game
        // it shows.
        tap(find(home.getView(), v -> v.getId() == R.id.tv_bt));
        waitTop(com.talsaren.zhenhaowan.ui.games.bt.MainBTGameFragment.class);
        waitUntil("BT games", () -> find(root(top()), x -> x.getId() == R.id.recyclerView && shows(x, "青云剑歌")) != null);
        return (RecyclerView) find(root(top()), v -> v.getId() == R.id.recyclerView && shows(v, "青云剑歌"));
    }

    /** The BT page lists BT games, the micro-client tab its own; a row opens its game. */
    @Test
    public void btAndMicroClientLists() {
        start();
        GamesFragment home = homeLoaded();
        RecyclerView bt = openBtList(home);
        assertNotNull(scrollTo(bt, "修仙之路"));
        // A micro-client game must not appear on the BT tab.
        assertTrue(scrollTo(bt, "三国志·霸业") == null);
        com.google.android.material.tabs.TabLayout tabs = root(top()).findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        // The micro-client list is identified by showing its own game and not the BT one.
        waitUntil("micro-client games", () -> find(root(top()),
                x -> x.getId() == R.id.recyclerView && shows(x, "三国志·霸业") && !shows(x, "青云剑歌")) != null);
        tabs.getTabAt(0).select();
        // Gives the switch back to the first tab time to settle before the BT list's row is
        // tapped.
        advance(Duration.ofMillis(300));
        tap(scrollToRow(bt, "青云剑歌"));
        waitTop(GameDetailFragment.class, "青云剑歌");
    }

    /** A BT game not out yet is reserved from its row's button. */
    @Test
    public void reserveFromBtList() {
        // Logged in from the start, so the reserve button reserves directly with no login detour.
        startLoggedIn();
        GamesFragment home = homeLoaded();
        RecyclerView bt = openBtList(home);
        tap(scrollToRow(bt, "星海远征").findViewById(R.id.btn_reserve));
        waitUntil("success dialog", () -> dialogWith("短信的方式通知您") != null);
        // Exactly one reserve request was sent.
        assertEquals(1, callsTo("v1.service/reserve"));
    }

    /** Today's first-open servers tab; a row opens its game. */
    @Test
    public void todaysOpeningServers() {
        start();
        GamesFragment home = homeLoaded();
        tap(find(home.getView(), v -> v.getId() == R.id.tv_today_new_game));
        MainTodayGameFragment today = waitTop(MainTodayGameFragment.class);
        com.google.android.material.tabs.TabLayout tabs = root(today).findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        // The servers tab's fragment is a child of the today page, so it is found through the
        // fragment manager after the tab is selected.
        com.talsaren.zhenhaowan.ui.games.todaygame.todayopen.TodayGameOpenFragment open =
                findFragment(main.getSupportFragmentManager(),
                        com.talsaren.zhenhaowan.ui.games.todaygame.todayopen.TodayGameOpenFragment.class);
        waitUntil("today's servers", () -> open.getView() != null
                && scrollTo(open.getView().findViewById(R.id.recyclerView), "问道一区") != null);
        RecyclerView rows = open.getView().findViewById(R.id.recyclerView);
        tap(scrollToRow(rows, "问道一区"));
        // A server row opens the game it belongs to, named differently from the row.
        waitTop(GameDetailFragment.class, "修仙之路");
    }

    /** A download started from the home row shows on the home download badge; the download manager opens from it. */
    @Test
    public void downloadTaskBadge() {
        // Apk downloads are held for this test and released in `finally` even if an assertion
        // fails, since `server` is shared.
        server.holdApkDownloads();
        try {
            start();
            GamesFragment home = homeLoaded();
            androidx.appcompat.widget.Toolbar bar = home.getView().findViewById(R.id.toolbar);
            // The download entry is the action view of the toolbar menu's first item, and
            // `tv_count` inside it is the badge.
            View downloads = bar.getMenu().getItem(0).getActionView();
            android.widget.TextView badge = downloads.findViewById(R.id.tv_count);
            RecyclerView row = home.getView().findViewById(R.id.rv_game_recommend);
            waitUntil("recommend row", () -> row(row, "上线送VIP8，海量元宝") != null);
            tap(row(row, "上线送VIP8，海量元宝").findViewById(R.id.btn_game_recommend));
            // A size warning must be confirmed before the download starts; its button is found by
            // its text.
            waitUntil("size warning", () -> dialogWith("继续下载") != null);
            tap(textView(dialogWith("继续下载").getWindow().getDecorView(), "继续下载"));
            // The badge must be both visible and read "1" for the single started download.
            waitUntil("badge", () -> badge.isShown() && "1".equals(badge.getText().toString()));
            tap(downloads);
            waitTop(com.talsaren.zhenhaowan.ui.download.DownloadMgrFragment.class);
        } finally {
            server.releaseApkDownloads();
        }
    }
}
