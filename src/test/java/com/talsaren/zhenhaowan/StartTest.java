/*
 * Starts the app and checks that the home tab is visible, fills its recommendation list, and shows
 * the expected banner text and search hint.
 */
package com.talsaren.zhenhaowan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talsaren.zhenhaowan.ui.games.GamesFragment;

import org.junit.Test;

/** The start: App, the splash ad and its countdown, MainActivity, and the home tab filled from the server. */
public class StartTest extends AppTestBase {

    @Test
    public void splashThenHomeFilledFromTheServer() {
        MainActivity main = startApp();
        GamesFragment home = findFragment(main.getSupportFragmentManager(), GamesFragment.class);
        // The list gets rows only after the home data arrives, so the check is polled; a missing
        // list or zero children keeps it waiting.
        waitUntil("home recommendations", () -> {
            RecyclerView list = home.getView().findViewById(R.id.rv_game_recommend);
            return list != null && list.getChildCount() > 0;
        });
        assertTrue(home.isSupportVisible());
        assertTrue(texts(home.getView()).contains("上线送VIP8，海量元宝"));
        EditText search = home.getView().findViewById(R.id.et_search);
        // The hint is a CharSequence, hence toString before comparing.
        assertEquals("搜索游戏、礼包“青云剑歌”", search.getHint().toString());
    }
}
