package com.talsaren.zhenhaowan.gifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.games.giftdetail.GiftDetailFragment;
import com.talsaren.zhenhaowan.ui.games.giftlist.GiftListFragment;
import com.talsaren.zhenhaowan.ui.games.giftlist.GroupedGiftListFragment;
import com.talsaren.zhenhaowan.ui.gifts.GiftsFragment;
import com.talsaren.zhenhaowan.ui.gifts.activegifts.ActiveGiftsListFragment;
import com.talsaren.zhenhaowan.ui.gifts.activegifts.ActiveGiftsListedGameFragment;
import com.talsaren.zhenhaowan.ui.usercenter.login.LoginFragment2;
import com.talsaren.zhenhaowan.view.dialog.RichDialog;

import java.util.List;

import org.junit.Test;

/** Gift jobs: gift centre, receiving gifts, gift lists and details. */
public class GiftsJobsTest extends GiftsTestBase {

    private RecyclerView giftRows(GiftsFragment gifts) {
        return root(gifts).findViewById(R.id.rv_gift);
    }

    /** The gift centre shows its tiles and the three sections; the mall tile asks a guest to log in. */
    @Test
    public void giftCentreShowsSectionsAndGatesMall() {
        main = startApp();
        GiftsFragment gifts = open(GiftsFragment.newInstance());
        waitUntil("gift sections", () -> shows(root(gifts), "猜你需要"));
        View v = root(gifts);
        assertTrue(texts(v).toString(), shows(v, "热门礼包"));
        press(v.findViewById(R.id.ll_welfare_ledou_mall));
        waitToast("请先登录");
        waitTop(LoginFragment2.class);
    }

    /** A logged-in user receives a gift code in the gift centre; the dialog copies it and starts the game's download. */
    @Test
    public void receiveNormalGiftCode() {
        String mobile = startLoggedIn();
        GiftsFragment gifts = open(GiftsFragment.newInstance());
        waitUntil("gift rows", () -> !all(root(gifts), R.id.button).isEmpty());
        TextView receive = (TextView) all(root(gifts), R.id.button).get(0);
        assertEquals("领取", receive.getText().toString());
        userClick(receive);
        RichDialog dialog = waitDialog(RichDialog.class);
        View dv = dialogView(dialog);
        assertTrue(shows(dv, "礼包领取成功"));
        String code = state(mobile).getJSONArray("giftCodes").getString(0);
        press(dv.findViewById(R.id.tv_copy));
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, cm.getPrimaryClip().getItemAt(0).getText().toString());
        TextView button = dv.findViewById(R.id.btn_confirm);
        assertEquals("下载游戏", button.getText().toString());
        userClick(button);
        waitToast("游戏已开始下载，可在下载管理中查看");
        waitUntil("row marked received", () -> "已领取".equals(((TextView) all(root(gifts), R.id.button).get(0)).getText().toString()));
    }

    /** A hot game's gift list, a gift's detail, and the hot-sale list from "more". */
    @Test
    public void giftListsAndDetail() {
        main = startApp();
        GiftsFragment gifts = open(GiftsFragment.newInstance());
        waitUntil("hot games", () -> shows(root(gifts), "烈焰战神"));
        tap(row(root(gifts), R.id.tv_gift_name, "青云剑歌"));
        GiftListFragment list = waitTop(GiftListFragment.class);
        waitUntil("gifts of the game", () -> shows(root(list), "青云VIP礼包"));
        assertTrue(shows(root(list), "青云新手礼包"));
        assertFalse("another game's gift", shows(root(list), "烈焰首充礼包"));
        tap(row(root(list), R.id.tv_title, "青云VIP礼包"));
        GiftDetailFragment detail = waitTop(GiftDetailFragment.class);
        waitUntil("gift detail", () -> shows(root(detail), "元宝×1000，坐骑×1"));
        assertTrue(texts(root(detail)).toString(), shows(root(detail), "剩余：5%"));
        assertTrue(shows(root(detail), "打开\"青云剑歌\"游戏后，在游戏内输入礼包码兑换"));

        main.onBackPressed();
        main.onBackPressed();
        waitTop(GiftsFragment.class);
        tap(all(root(gifts), R.id.tv_more_game).get(0));
        GiftListFragment hotSale = waitTop(GiftListFragment.class);
        // most received first
        waitUntil("hot-sale gifts", () -> shows(root(hotSale), "青云VIP礼包"));
        assertEquals("猜你需要", ((TextView) root(hotSale).findViewById(R.id.toolbar_title)).getText().toString());
    }

    /** A gift received from the hot-sale list ("more" in the gift centre) shows its code and is marked received. */
    @Test
    public void receiveFromHotSaleList() {
        startLoggedIn();
        GiftsFragment gifts = open(GiftsFragment.newInstance());
        waitUntil("gift sections", () -> !all(root(gifts), R.id.tv_more_game).isEmpty());
        tap(all(root(gifts), R.id.tv_more_game).get(0));
        GiftListFragment hotSale = waitTop(GiftListFragment.class);
        waitUntil("hot-sale gifts", () -> shows(root(hotSale), "青云新手礼包"));
        press(row(root(hotSale), R.id.tv_title, "青云新手礼包").findViewById(R.id.button));
        RichDialog dialog = waitDialog(RichDialog.class);
        assertTrue(shows(dialogView(dialog), "礼包领取成功"));
        press(dialogView(dialog).findViewById(R.id.iv_dialog_close));
        waitUntil("row marked received", () -> "已领取".equals(((TextView) row(root(hotSale), R.id.tv_title, "青云新手礼包")
                .findViewById(R.id.button)).getText().toString()));
    }

    /**
     * From the gift centre's tile, the games with activity gifts, one game's activity
     * gifts, and receiving one whose condition is met (received when the list opens again); a gift
     * whose recharge condition is not met takes no tap, and its detail shows the condition.
     */
    @Test
    public void activityGifts() {
        String mobile = startLoggedIn();
        GiftsFragment gifts = open(GiftsFragment.newInstance());
        waitUntil("gift tiles", () -> root(gifts).findViewById(R.id.ll_welfare_activity_package) != null);
        tap(root(gifts).findViewById(R.id.ll_welfare_activity_package));
        ActiveGiftsListedGameFragment games = waitTop(ActiveGiftsListedGameFragment.class);
        waitUntil("activity-gift games", () -> shows(root(games), "烈焰战神"));
        assertTrue(shows(root(games), "青云剑歌"));

        tap(row(root(games), R.id.tv_game_name, "烈焰战神"));
        ActiveGiftsListFragment list = waitTop(ActiveGiftsListFragment.class);
        waitUntil("the game's activity gifts", () -> shows(root(list), "烈焰活动礼包"));
        assertFalse("normal gifts are not listed", shows(root(list), "烈焰首充礼包"));
        View gift = row(root(list), R.id.tv_game_name, "烈焰活动礼包");
        assertEquals("不可重复领", ((TextView) gift.findViewById(R.id.tv_tag2)).getText().toString());
        press(gift.findViewById(R.id.button));
        RichDialog dialog = waitDialog(RichDialog.class);
        assertTrue(shows(dialogView(dialog), "礼包领取成功"));
        assertEquals(1, state(mobile).getJSONArray("giftCodes").size());
        press(dialogView(dialog).findViewById(R.id.iv_dialog_close));

        main.onBackPressed();
        waitTop(ActiveGiftsListedGameFragment.class);
        // opened again, the list shows the gift as received
        tap(row(root(games), R.id.tv_game_name, "烈焰战神"));
        ActiveGiftsListFragment again = waitTop(ActiveGiftsListFragment.class);
        waitUntil("the gift shown as received", () -> shows(root(again), "已领取"));
        main.onBackPressed();
        waitTop(ActiveGiftsListedGameFragment.class);
        tap(row(root(games), R.id.tv_game_name, "青云剑歌"));
        ActiveGiftsListFragment qy = waitTop(ActiveGiftsListFragment.class);
        waitUntil("the game's activity gifts", () -> shows(root(qy), "青云充值活动礼包"));
        // not recharged enough: 领取 is shown and takes no tap
        assertFalse(row(root(qy), R.id.tv_game_name, "青云充值活动礼包").findViewById(R.id.button).isEnabled());
        tap(row(root(qy), R.id.tv_game_name, "青云充值活动礼包"));
        GiftDetailFragment detail = waitTop(GiftDetailFragment.class);
        waitUntil("activity gift detail", () -> shows(root(detail), "累计充值30元送神兵"));
        assertTrue(texts(root(detail)).toString(), root(detail).findViewById(R.id.view_receive_condition).getVisibility() == View.VISIBLE);
        assertEquals(1, state(mobile).getJSONArray("giftCodes").size());
    }

    /** A game's gifts grouped under normal and activity headers (a screen nothing opens, started as any screen). */
    @Test
    public void groupedGiftList() {
        main = startApp();
        GroupedGiftListFragment grouped = open(GroupedGiftListFragment.newInstance(101, "", "青云剑歌"));
        RecyclerView rv = root(grouped).findViewById(R.id.view_main);
        waitUntil("grouped gifts", () -> rv.getAdapter().getItemCount() >= 5);
        List<String> seen = scrollTexts(rv);
        // each group under its header
        assertTrue(seen.toString(), seen.indexOf("普通礼包") >= 0 && seen.indexOf("普通礼包") < seen.indexOf("青云VIP礼包"));
        assertTrue(seen.toString(), seen.indexOf("活动礼包") >= 0 && seen.indexOf("活动礼包") < seen.indexOf("青云充值活动礼包"));
        assertFalse(seen.contains("烈焰首充礼包"));
    }
}
