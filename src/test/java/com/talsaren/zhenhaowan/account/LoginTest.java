/*
 * Checks the login gate on the mine tab's ll_game_my entry. Tapping it while logged out opens the
 * login page with a toast. A wrong password leaves the user logged out with the button back to 登录.
 * The right password stores the account and token, and the next tap on the entry opens
 * MyGiftFragment instead of the login page.
 */
package com.talsaren.zhenhaowan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.support.UserManager;
import com.talsaren.zhenhaowan.ui.usercenter.UserCenterFragment;
import com.talsaren.zhenhaowan.ui.usercenter.login.LoginFragment2;
import com.talsaren.zhenhaowan.ui.usercenter.mygift.MyGiftFragment;

import org.junit.Test;

/** Log in from a login-gated entry of "mine", after one wrong password. */
public class LoginTest extends AccountTestBase {

    @Test
    public void wrongPasswordOnceThenLoginOpensTheGatedEntry() {
        main = startApp();
        String mobile = registerPhoneAccount();
        UserCenterFragment mine = openMine();

        click(mine, R.id.ll_game_my);
        waitToast("请先登录");
        LoginFragment2 login = waitTop(LoginFragment2.class);

        type(login, R.id.et_login_username, mobile);
        type(login, R.id.et_login_password, "secret9");
        click(login, R.id.btn_login);
        waitToast("密码错误");
        Button btn = root(login).findViewById(R.id.btn_login);
        // The button reads 登录 again, so another attempt can be made.
        assertEquals("登录", btn.getText().toString());
        assertFalse(UserManager.isLogined());

        // The pause lets the second login tap through the click throttle.
        pause();
        type(login, R.id.et_login_password, "secret1");
        click(login, R.id.btn_login);
        waitToast("登录成功");
        waitUntil("back on mine", () -> top() != login);
        assertTrue(UserManager.isLogined());
        // The stored account list holds exactly this number after the one successful login.
        assertEquals(mobile, SPUtils.getInstance().getString(Constants.USER_LOGIN_ACCOUNT_LIST));
        // The token written to storage is the one UserManager holds in memory.
        assertEquals(UserManager.getToken(), SPUtils.getInstance().getString(Constants.USER_TOKEN));
        TextView name = root(mine).findViewById(R.id.tv_mine_login);
        waitUntil("mine shows the user", () -> name.getText().toString().startsWith("玩家"));

        pause();
        // Logged in now, the same entry opens the gift page instead of the login page.
        click(mine, R.id.ll_game_my);
        waitTop(MyGiftFragment.class);
    }
}
