package com.talsaren.zhenhaowan.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.usercenter.login.LoginFragment2;
import com.talsaren.zhenhaowan.ui.gifts.cashcoupon.CashCouponListFragment;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.view.LYProgressButton;
import com.talsaren.zhenhaowan.view.dialog.ShowImageDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A game's detail, screenshots, all open servers, discount explanation, reserve, coupons. */
public class GameDetailTest extends DetailTestBase {

    @Test
    public void detailShowsTheGameAndLeadsOn() {
        GameDetailFragment detail = openDetailFromHome("上线送VIP8，海量元宝", "青云剑歌");
        View v = detail.getView();
        await("servers and recommendations", () -> texts(v).contains("青云1服") && texts(v).contains("修仙之路"));
        List<String> shown = texts(v);
        // Header, tags, description, version and developer, servers, recommendations, download.
        for (String s : new String[]{"青云剑歌", "仙侠", "回合", "社交", "一款画风清新的仙侠回合制游戏。", "版本：1.3.0",
                "开发商：青云工作室", "大小：86.4M", "青云2服", "青云1服", "烈焰战神", "修仙之路", "2张",
                "青云10元代金券、青云30元代金券"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("今日 ")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("首充0.1折（7天）")));
        assertEquals(LYProgressButton.STATUS_PROGRESS_BAR_BEGIN_DETAIL, downloadButton(detail).getState());
        // The game can be downloaded (no reservation needed): no reserve button.
        assertFalse(v.findViewById(R.id.btn_reserve).isShown());

        // The screenshot viewer opens at the tapped image.
        RecyclerView shots = v.findViewById(R.id.rv_screenshot);
        userClick(shots.getChildAt(1));
        ShowImageDialog viewer = (ShowImageDialog) ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        assertEquals("2 / 3", ((TextView) viewer.findViewById(R.id.tv_index)).getText().toString());
        viewer.dismiss();

        // All open servers in a popup.
        userClick(v.findViewById(R.id.tv_more));
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        await("all servers", () -> texts(popup.getContentView()).containsAll(List.of("青云2服", "青云1服")));
        popup.dismiss();

        // A first-pay game explains its discount.
        userClick(v.findViewById(R.id.layout_discount));
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(List.of("折扣说明", "首充1折，续充3折。")));
        clickInDialog("我知道了");

        // The coupon line opens the game's coupons.
        pauseBeforeNextScreen();
        userClick(v.findViewById(R.id.rl_coupon_line));
        await("coupons", () -> top() instanceof CashCouponListFragment);
        assertTrue(texts(top().getView()).contains("青云剑歌代金券"));
        main.onBackPressed();
        await("back on the detail", () -> top() == detail);

        // A recommendation opens that game's detail.
        pauseBeforeNextScreen();
        RecyclerView recommend = v.findViewById(R.id.rv_game_recommend);
        userClick(recommend.getChildAt(0));
        waitDetail("烈焰战神");
    }

    @Test
    public void reserveAsksForLoginThenReserves() {
        GameDetailFragment detail = openDetailFromHome("新服预约中，预约领好礼", "星海远征");
        View v = detail.getView();
        Button reserve = v.findViewById(R.id.btn_reserve);
        assertTrue(reserve.isShown() && reserve.isEnabled());
        assertEquals("预约", reserve.getText().toString());
        // Not yet open: the open-test row instead of type and size.
        assertTrue(v.findViewById(R.id.open_test_layout).isShown());

        // Logged out, the server refuses and the app asks for a login.
        String mobile = registerPhoneAccount();
        pauseBeforeNextScreen();
        userClick(reserve);
        await("login page", () -> top() instanceof LoginFragment2 && top().getView() != null);
        LoginFragment2 login = (LoginFragment2) top();
        ((TextView) login.getView().findViewById(R.id.et_login_username)).setText(mobile);
        ((TextView) login.getView().findViewById(R.id.et_login_password)).setText("secret1");
        userClick(login.getView().findViewById(R.id.btn_login));
        await("back on the detail", () -> top() == detail);

        pauseBeforeNextScreen();
        userClick(reserve);
        await("reserved", () -> "已预约".equals(reserve.getText().toString()));
        assertFalse(reserve.isEnabled());
        // (after a login the app may also show its "coupons received" popup)
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && String.join("", texts(d.getWindow().getDecorView())).contains("游戏开测后将会以短信的方式通知您")));
        assertTrue(server.backend().accountState(mobile).getJSONArray("reserved").contains(106));
    }
}
