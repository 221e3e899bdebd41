/*
 * Checks the mine page's games and gifts screens against data made through the app's own
 * DataManager calls: one reserved game, one installed game and two taken gifts. The backend clock
 * is then moved 16 days ahead, which puts one gift in the valid tab and the other in the past tab.
 * clockBack resets the shift after each test.
 */
package com.talsaren.zhenhaowan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.MainActivity;
import com.talsaren.zhenhaowan.MainFragment;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.GiftNormalReceiveRequestBean;
import com.talsaren.zhenhaowan.bean.InstallGameRequestBean;
import com.talsaren.zhenhaowan.bean.ReserveRequestBean;
import com.talsaren.zhenhaowan.model.DataManager;
import com.talsaren.zhenhaowan.ui.usercenter.UserCenterFragment;
import com.talsaren.zhenhaowan.ui.usercenter.mygame.MyGameFragment;
import com.talsaren.zhenhaowan.ui.usercenter.mygame.playinggame.PlayingGameFragment;
import com.talsaren.zhenhaowan.ui.usercenter.mygift.MyGiftFragment;

import org.junit.After;
import org.junit.Test;

import backend.Backend;

/** My games (playing, reserved) and my gifts (valid: copy the code; past: delete). */
public class MyThingsTest extends MineTestBase {

    /**
     * Runs after each test, pass or fail, so the 16-day shift does not carry into other tests; 0
     * means no shift.
     */
    @After
    public void clockBack() {
        Backend.shiftClock(0);
    }

    /** What the app itself sends when the user reserves a game, installs one, takes a gift. */
    private static void playReserveAndTakeGifts() {
        // Each request bean is signed before it is sent, as the app does. blockingFirst waits for
        // the first response, so the data exists before any screen is opened.
        DataManager data = App.getAppComponent().getDataManager();
        ReserveRequestBean reserve = new ReserveRequestBean();
        // Game 106 is the one later expected as 星海远征 in both reserved lists.
        reserve.setGameId(106);
        reserve.sign();
        assertEquals(200, data.reserveServer(reserve).blockingFirst().getCode());
        // Unlike the reserve call, the game id is passed as a string; game 101 is the one later
        // expected as 青云剑歌 on the playing tab.
        InstallGameRequestBean installed = new InstallGameRequestBean().setGame_id("101");
        installed.sign();
        assertEquals(200, data.sendInstallGameLog(installed).blockingFirst().getCode());
        // Gifts 1 and 3 become 青云新手礼包 (still valid) and 烈焰首充礼包 (past) once the clock moves.
        for (int gift : new int[]{1, 3}) {
            GiftNormalReceiveRequestBean take = new GiftNormalReceiveRequestBean().setGiftId(gift);
            take.sign();
            assertEquals(200, data.receiveGift(take).blockingFirst().getCode());
        }
    }

    @Test
    public void myGamesAndMyGifts() {
        String name = registerPhoneAccount("secret1");
        MainActivity main = startLoggedIn(name, "secret1");
        playReserveAndTakeGifts();
        // 16 days on: the 15-day gift has ended, the 30-day one has not
        Backend.shiftClock(16 * 86400L);
        UserCenterFragment mine = findFragment(main.getSupportFragmentManager(), UserCenterFragment.class);
        View minePage = mine.getView();

        // The reserved list from the games row
        tap(minePage.findViewById(R.id.rl_my_game));
        // The rl_my_game row opens the reserved list, not the games screen with tabs.
        PlayingGameFragment reserved = waitTop(main, PlayingGameFragment.class);
        waitText("reserved game", reserved.getView(), "星海远征");
        main.onBackPressed();
        waitTop(main, MainFragment.class);

        // The icon strip (games played) opens both tabs
        RecyclerView strip = minePage.findViewById(R.id.rv_my_game);
        // Exactly one icon, because only game 101 was installed; the count label must agree.
        waitUntil("played games strip", () -> strip.getChildCount() == 1);
        assertEquals("1", ((TextView) minePage.findViewById(R.id.count_game)).getText().toString());
        // Tapping the icon opens MyGameFragment on page 0, the playing tab; page 1 is the reserved
        // tab.
        tap(strip.getChildAt(0));
        MyGameFragment games = waitTop(main, MyGameFragment.class);
        waitUntil("playing tab", () -> texts(games.getView()).contains("青云剑歌"));
        ViewPager gamePager = games.getView().findViewById(R.id.view_pager);
        gamePager.setCurrentItem(1);
        waitUntil("reserved tab", () -> texts(games.getView()).contains("星海远征"));
        main.onBackPressed();
        waitTop(main, MainFragment.class);

        // Valid gifts, copy a code
        tap(minePage.findViewById(R.id.ll_game_my));
        MyGiftFragment gifts = waitTop(main, MyGiftFragment.class);
        View giftPage = gifts.getView();
        waitUntil("valid gift", () -> texts(giftPage).contains("青云新手礼包"));
        // The expired gift must not appear among the valid ones.
        assertFalse(texts(giftPage).contains("烈焰首充礼包"));
        // findViewById returns the first copy button in the tree; with one valid gift, that is its
        // button.
        tap(giftPage.findViewById(R.id.btn_gift_date_copy));
        waitToast("复制成功");
        ClipboardManager clip = (ClipboardManager) App.CONTEXT.getSystemService(Context.CLIPBOARD_SERVICE);
        String code = clip.getPrimaryClip().getItemAt(0).getText().toString();
        // The clipboard holds a 12-character code that also appears on the page, so the code
        // itself was copied and not a label.
        assertEquals(12, code.length());
        assertTrue(String.join("|", texts(giftPage)).contains(code));

        // Past gifts, delete one
        ViewPager giftPager = giftPage.findViewById(R.id.view_pager);
        giftPager.setCurrentItem(1);
        waitUntil("past gift", () -> texts(giftPage).contains("烈焰首充礼包"));
        // The past tab holds one gift, so its delete button is found by id; success is judged by
        // the name vanishing from the page.
        tap(giftPage.findViewById(R.id.btn_gift_past_delete));
        waitToast("礼包删除成功");
        waitUntil("past gift gone", () -> !texts(giftPage).contains("烈焰首充礼包"));
    }
}
