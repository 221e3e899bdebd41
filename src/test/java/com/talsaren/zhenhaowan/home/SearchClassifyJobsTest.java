package com.talsaren.zhenhaowan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.classify.ClassifyFragment;
import com.talsaren.zhenhaowan.ui.classify.subject.SubjectFragment;
import com.talsaren.zhenhaowan.ui.classify.type.TypeFragment;
import com.talsaren.zhenhaowan.ui.games.GamesFragment;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.ui.games.typelist.TypeListFragment;
import com.talsaren.zhenhaowan.ui.search.SearchFragment;

import org.junit.Test;

/** Search and classify jobs. */
public class SearchClassifyJobsTest extends HomeTestBase {

    /** Opens search from the home search field, as a user taps it. */
    private SearchFragment openSearchFromHome() {
        GamesFragment home = homeLoaded();
        waitUntil("search hint", () -> callsTo("v1.general/searchBar") > 0
                && ((EditText) home.getView().findViewById(R.id.et_search)).getHint().toString().contains("青云剑歌"));
        tap(home.getView().findViewById(R.id.et_search));
        return waitTop(SearchFragment.class);
    }

    private static EditText field(SearchFragment search) {
        return root(search).findViewById(R.id.et_search);
    }

    /** Types into the search field (focused, as the keyboard is up) and presses the IME search key. */
    private void searchFor(SearchFragment search, String word) {
        EditText et = field(search);
        et.requestFocus();
        int matches = callsTo("v3.game/search");
        et.setText(word);
        // Typing shows quick matches first; the user presses search once they are up.
        waitUntil("quick match", () -> callsTo("v3.game/search") > matches);
        long until = System.currentTimeMillis() + 400;
        waitUntil("quick match shown", () -> System.currentTimeMillis() > until);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Search opens with the home's hint, the hot games and the history; a hot game opens its page. */
    @Test
    public void openSearchShowsHintHotGamesAndHistory() {
        start();
        SearchFragment search = openSearchFromHome();
        assertEquals("搜索游戏、礼包“青云剑歌”", field(search).getHint().toString());
        RecyclerView hot = root(search).findViewById(R.id.rv_hotgame);
        waitUntil("hot games", () -> shows(hot, "泡泡消消乐"));
        assertFalse(texts(root(search)).contains("啥都没找到，换个词试试呗~"));
        tap(row(hot, "泡泡消消乐"));
        waitTop(GameDetailFragment.class, "泡泡消消乐");
    }

    /** Typing shows quick matches; a match opens its game. */
    @Test
    public void quickMatchWhileTyping() {
        start();
        SearchFragment search = openSearchFromHome();
        EditText et = field(search);
        et.requestFocus();
        et.setText("三国");
        RecyclerView list = root(search).findViewById(R.id.rv_search);
        waitUntil("quick match", () -> callsTo("v3.game/search") > 0 && shows(list, "三国志·霸业"));
        assertFalse(shows(list, "青云剑歌"));
        tap(find(row(list, "三国志·霸业"), v -> v.getId() == R.id.tv_name));
        waitTop(GameDetailFragment.class, "三国志·霸业");
    }

    /** A search shows the count and the games, is kept in the history; no result shows recommendations. */
    @Test
    public void runSearchCountHistoryAndEmptyRecommendations() {
        start();
        SearchFragment search = openSearchFromHome();
        searchFor(search, "青云");
        TextView count = root(search).findViewById(R.id.tv_search);
        RecyclerView list = root(search).findViewById(R.id.rv_search);
        waitUntil("results", () -> callsTo("v201.game/getGameSearchList") > 0 && scrollTo(list, "青云剑歌") != null);
        assertEquals("1", count.getText().toString());
        assertFalse(root(search).findViewById(R.id.rv_hotgame).isShown());

        searchFor(search, "没有这个游戏");
        // Nothing found: the recommended games are offered instead.
        waitUntil("recommendations", () -> callsTo("v1.Recommend/getSearchRecommendGames") > 1
                && scrollTo(list, "泡泡消消乐") != null && scrollTo(list, "三国志·霸业") != null);

        back();
        SearchFragment again = openSearchFromHome();
        RecyclerView history = root(again).findViewById(R.id.rv_history);
        // Only a search that found something is kept.
        waitUntil("history", () -> shows(history, "青云"));
        assertFalse(shows(history, "没有这个游戏"));
        // A history entry runs its search again.
        tap(row(history, "青云"));
        waitUntil("results again", () -> shows(root(again).findViewById(R.id.rv_search), "青云剑歌"));
    }

    /** The delete button clears the search history. */
    @Test
    public void clearSearchHistory() {
        start();
        SearchFragment search = openSearchFromHome();
        searchFor(search, "烈焰");
        waitUntil("results", () -> shows(root(search).findViewById(R.id.rv_search), "烈焰战神"));
        back();
        SearchFragment again = openSearchFromHome();
        RecyclerView history = root(again).findViewById(R.id.rv_history);
        waitUntil("history", () -> shows(history, "烈焰"));
        tap(root(again).findViewById(R.id.iv_delete));
        waitUntil("history cleared", () -> history.getAdapter().getItemCount() == 0 || !shows(history, "烈焰"));
    }

    /**
     * The gift search page finds gifts by keyword; receiving one gives its code. The results
     * overflow the screen, so scrolling asks for a next page: the server's empty answer ends paging
     * and the results stay.
     */
    @Test
    public void giftSearchAndReceive() {
        String mobile = startLoggedIn();
        // On a device, Spinner.setSelection(int) only asks for a layout (the hidden type spinner never
        // gets one); Robolectric's shadow calls the selection listener at once, before initView has
        // built the lists. This switch gives the device's behaviour.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        SearchFragment search;
        try {
            search = open(SearchFragment.newInstance(1));
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
        EditText et = field(search);
        RecyclerView list = root(search).findViewById(R.id.rv_search);
        et.requestFocus();
        et.setText("青云");
        // Typing shows the games that have gifts; the user presses search once they are up.
        waitUntil("quick match", () -> shows(list, "青云剑歌"));
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("gift results", () -> callsTo("v1.gift/getGiftSearchList") > 0 && shows(list, "青云新手礼包"));
        assertTrue(scrollTo(list, "青云充值活动礼包") != null);
        assertTrue(scrollTo(list, "烈焰首充礼包") == null);
        waitUntil("next page asked", () -> callsTo("v1.gift/getGiftSearchList") > 1);
        tap(scrollTo(list, "青云新手礼包").findViewById(R.id.button));
        waitUntil("code dialog", () -> dialogWith("礼包领取成功") != null);
        tap(dialogWith("礼包领取成功").findViewById(R.id.tv_copy));
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(server.backend().accountState(mobile).getJSONArray("giftCodes").getString(0),
                cm.getPrimaryClip().getItemAt(0).getText().toString());
        waitUntil("row marked received", () -> "已领取".contentEquals(
                ((TextView) scrollTo(list, "青云新手礼包").findViewById(R.id.button)).getText()));
    }

    private ClassifyFragment classifyTab() {
        start();
        homeLoaded();
        tap(main.findViewById(R.id.tab_classify));
        ClassifyFragment classify = findFragment(main.getSupportFragmentManager(), ClassifyFragment.class);
        waitUntil("classify shown", () -> classify.isSupportVisible());
        return classify;
    }

    /** The classify tab shows 类型 and 题材; its toolbar search opens search. */
    @Test
    public void classifyTabAndItsSearch() {
        ClassifyFragment classify = classifyTab();
        TabLayout tabs = classify.getView().findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("类型", tabs.getTabAt(0).getText().toString());
        assertEquals("题材", tabs.getTabAt(1).getText().toString());
        View searchItem = find(classify.getView(), v -> v.getId() == R.id.action_notice);
        tap(searchItem);
        waitTop(SearchFragment.class);
    }

    /** Games grouped by type; a game opens its page; "more" lists all games of the type. */
    @Test
    public void browseByTypeAndItsGames() {
        ClassifyFragment classify = classifyTab();
        TypeFragment types = findFragment(classify.getChildFragmentManager(), TypeFragment.class);
        RecyclerView groups = types.getView().findViewById(R.id.rv_list);
        waitUntil("type groups", () -> callsTo("v1.game/types") > 0 && shows(groups, "角色扮演"));
        View rpg = row(groups, "角色扮演");
        assertTrue(shows(rpg, "青云剑歌"));
        assertTrue(shows(rpg, "修仙之路"));
        assertFalse(shows(rpg, "烈焰战神"));
        tap(rpg.findViewById(R.id.tv_more));
        TypeListFragment list = waitTop(TypeListFragment.class, "青云剑歌");
        RecyclerView games = root(list).findViewById(R.id.rv_special_detials);
        assertTrue(scrollTo(games, "烈焰战神") == null);
        tap(scrollTo(games, "修仙之路"));
        waitTop(GameDetailFragment.class, "修仙之路");
    }

    /** Games grouped by subject; "more" lists the subject's games. */
    @Test
    public void browseBySubject() {
        ClassifyFragment classify = classifyTab();
        TabLayout tabs = classify.getView().findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        SubjectFragment subjects = findFragment(classify.getChildFragmentManager(), SubjectFragment.class);
        waitUntil("subject groups", () -> subjects.getView() != null && callsTo("v1.game/subjects") > 0
                && shows(subjects.getView(), "三国群英"));
        RecyclerView groups = subjects.getView().findViewById(R.id.rv_list);
        View sanguo = row(groups, "三国群英");
        tap(sanguo.findViewById(R.id.tv_more));
        TypeListFragment list = waitTop(TypeListFragment.class, "三国志·霸业");
        RecyclerView games = root(list).findViewById(R.id.rv_special_detials);
        assertTrue(scrollTo(games, "群英卡牌传") != null);
        assertTrue(scrollTo(games, "青云剑歌") == null);
    }
}
