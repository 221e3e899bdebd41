/*
 * Checks the cash-coupon screens of the mine tab for a freshly registered, logged-in account. The
 * test sees the welcome coupons, then tries three codes: unknown and expired ones each give the
 * server's refusal toast, and a good one shows the coupons got and adds them to the list. Using
 * that code again gives the already-used toast. After leaving and reopening the page it opens the
 * history from the list footer and the rules from the toolbar.
 */
package com.talsaren.zhenhaowan.mine;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.talsaren.zhenhaowan.MainActivity;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.usercenter.UserCenterFragment;
import com.talsaren.zhenhaowan.ui.usercenter.ticket.TicketFragment;
import com.talsaren.zhenhaowan.ui.usercenter.ticket.explain.TicketExplianFragment;
import com.talsaren.zhenhaowan.ui.usercenter.ticket.history.HistoryTicketFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** My cash coupons, redeeming a code, the history and the rules. */
public class TicketTest extends MineTestBase {

    @Test
    public void couponsRedeemHistoryRules() {
        String name = registerAccount("secret1");
        MainActivity main = startLoggedIn(name, "secret1");
        UserCenterFragment mine = findFragment(main.getSupportFragmentManager(), UserCenterFragment.class);
        tap(mine.getView().findViewById(R.id.ll_account_my));
        TicketFragment tickets = waitTop(main, TicketFragment.class);
        View page = tickets.getView();

        // The welcome coupons of a new account
        waitText("coupon list", page, "新人礼·通用券");
        RecyclerView list = page.findViewById(R.id.rv_ticket_list);
        waitInList("coupon list", list, "新人礼·满减券");

        // The server's refusals show its message; a good code shows the coupons got and lists them
        EditText code = page.findViewById(R.id.et_ticket_exchange_code);
        View exchange = page.findViewById(R.id.tv_ticket_exchange);
        code.setText("NOSUCH99");
        tap(exchange);
        waitToast("兑换码不存在");
        // An expired code is refused with its own message, not the unknown-code one.
        code.setText("EXPIRED1");
        tap(exchange);
        waitToast("兑换码已过期或已被领完");
        code.setText("WELCOME10");
        tap(exchange);
        waitUntil("coupons-got dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("新人通用券"));
        ShadowDialog.getLatestDialog().dismiss();
        waitInList("redeemed coupon listed", list, "新人通用券");
        // The field still holds WELCOME10, so this second tap tries the same code again.
        tap(exchange);
        waitToast("该兑换码已使用");

        // History from the list's footer; rules from the toolbar
        main.onBackPressed();
        waitTop(main, com.talsaren.zhenhaowan.MainFragment.class);
        tap(mine.getView().findViewById(R.id.ll_account_my));
        tickets = waitTop(main, TicketFragment.class);
        View page2 = tickets.getView();
        RecyclerView list2 = page2.findViewById(R.id.rv_ticket_list);
        waitInList("history link", list2, "查看历史代金券");
        tapText(page2, "查看历史代金券");
        HistoryTicketFragment history = waitTop(main, HistoryTicketFragment.class);
        // Any text on the history page is enough here, and the test does not check which coupons
        // are listed.
        waitUntil("history shown", () -> !texts(history.getView()).isEmpty());
        main.onBackPressed();
        waitTop(main, TicketFragment.class);
        // This is the reopened page's toolbar, on top again after backing out of the history.
        Toolbar bar = page2.findViewById(R.id.toolbar);
        tap(bar.findViewById(R.id.action_notice));
        TicketExplianFragment rules = waitTop(main, TicketExplianFragment.class);
        waitUntil("rules text", () -> String.join("", texts(rules.getView())).contains("代金券可在支付时抵扣"));
    }
}
