/*
 * Checks that a session dropped by the server logs the app out. After the backend ends the user's
 * session, opening the coupon list brings a login prompt and clears the stored token. Going back,
 * the mine tab shows its logged-out view.
 */
package com.talsaren.zhenhaowan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.support.UserManager;
import com.talsaren.zhenhaowan.ui.usercenter.UserCenterFragment;
import com.talsaren.zhenhaowan.ui.usercenter.login.LoginFragment2;
import com.talsaren.zhenhaowan.ui.usercenter.ticket.TicketFragment;

import org.junit.Test;

/** The server no longer knows the session: the app logs out and shows the login page. */
public class SessionExpiryTest extends AccountTestBase {

    @Test
    public void expiredSessionLogsOutAndOpensLogin() {
        String mobile = startLoggedIn();
        UserCenterFragment mine = openMine();
        waitUntil("mine shows the user", () -> shown(mine, R.id.tv_mine_login).startsWith("玩家"));
        // Ends the session on the server side only; the app still holds its token, so only its
        // next request can find out.
        assertEquals(1, server.backend().endSessions(mobile));

        // the coupon list asks the server at once; its answer opens the login page
        click(mine, R.id.ll_account_my);
        waitToast("请先登录");
        waitTop(LoginFragment2.class);
        assertFalse(UserManager.isLogined());
        assertEquals("", SPUtils.getInstance().getString(Constants.USER_TOKEN));

        // The first back leaves the login page for the coupon list beneath it; the second returns
        // to the mine tab.
        main.onBackPressed();
        waitTop(TicketFragment.class);
        main.onBackPressed();
        waitUntil("mine logged out", () -> root(mine).findViewById(R.id.ctl_nologin).getVisibility() == View.VISIBLE);
        assertTrue(root(mine).findViewById(R.id.ctl_logined).getVisibility() != View.VISIBLE);
    }
}
