package com.talsaren.zhenhaowan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.support.UserManager;
import com.talsaren.zhenhaowan.ui.usercenter.UserCenterFragment;
import com.talsaren.zhenhaowan.ui.usercenter.login.LoginFragment2;

import org.junit.Test;

/** H13: the server no longer knows the session: the app logs out and shows the login page. */
public class SessionExpiryTest extends AccountTestBase {

    @Test
    public void expiredSessionLogsOutAndOpensLogin() {
        String mobile = startLoggedIn();
        assertEquals(1, server.backend().endSessions(mobile));

        // mine refreshes the user from the server as it shows
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.tab_mine);
        UserCenterFragment mine = findFragment(main.getSupportFragmentManager(), UserCenterFragment.class);
        waitToast("请先登录");
        waitTop(LoginFragment2.class);
        assertFalse(UserManager.isLogined());
        assertEquals("", SPUtils.getInstance().getString(Constants.USER_TOKEN));

        main.onBackPressed();
        waitUntil("mine logged out", () -> root(mine).findViewById(R.id.ctl_nologin).getVisibility() == View.VISIBLE);
        assertTrue(root(mine).findViewById(R.id.ctl_logined).getVisibility() != View.VISIBLE);
    }
}
