/*
 * Registers accounts on the tab pages of MainLoginRegisterFragment, opened from the mine tab's
 * register button. A successful registration logs the user in automatically. page() picks the
 * RegisterFragment child for a tab by its TYPE argument. assertLoggedInAs() checks the login
 * toast, the return to MainFragment, the stored register id and account list, and the player name
 * on mine. Further tests open the bundled service agreement and check the phone page's own
 * refusals and the server's refusal of a taken number.
 */
package com.talsaren.zhenhaowan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.support.UserManager;
import com.talsaren.zhenhaowan.ui.usercenter.APPServiceAgreementFragment;
import com.talsaren.zhenhaowan.ui.usercenter.UserCenterFragment;
import com.talsaren.zhenhaowan.ui.usercenter.login.LoginFragment2;
import com.talsaren.zhenhaowan.ui.usercenter.login.MainLoginRegisterFragment;
import com.talsaren.zhenhaowan.ui.usercenter.register.RegisterFragment;

import org.junit.Test;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Register by phone with an SMS code, or by user name; then the automatic login. */
public class RegisterTest extends AccountTestBase {

    /**
     * Scans the tab container's child fragments for the RegisterFragment whose TYPE argument
     * equals type (PHONE or USER), and fails the test naming the type if none is attached.
     */
    private RegisterFragment page(MainLoginRegisterFragment tabs, int type) {
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f instanceof RegisterFragment && f.getArguments().getInt("TYPE") == type) {
                return (RegisterFragment) f;
            }
        }
        throw new AssertionError("no register page " + type);
    }

    private void assertLoggedInAs(UserCenterFragment mine, String account) {
        waitToast("登录成功");
        // The register tabs close back to MainFragment, which must be on top before the stored
        // values are checked.
        waitUntil("back on mine", () -> top() == findFragment(main.getSupportFragmentManager(),
                com.talsaren.zhenhaowan.MainFragment.class));
        assertTrue(UserManager.isLogined());
        // Both the register id and the login account list hold the new account.
        assertEquals(account, SPUtils.getInstance().getString(Constants.REGISTER_ID));
        assertEquals(account, SPUtils.getInstance().getString(Constants.USER_LOGIN_ACCOUNT_LIST));
        TextView name = root(mine).findViewById(R.id.tv_mine_login);
        waitUntil("mine shows the user", () -> name.getText().toString().startsWith("玩家"));
    }

    @Test
    public void registerByPhoneWithSmsCodeThenLoggedIn() {
        main = startApp();
        UserCenterFragment mine = openMine();
        click(mine, R.id.btn_register);
        MainLoginRegisterFragment tabs = waitTop(MainLoginRegisterFragment.class);
        RegisterFragment reg = page(tabs, MainLoginRegisterFragment.PHONE);
        // The tab page is waited for before typing, since its views must be shown to take input.
        waitUntil("phone page shown", reg::isSupportVisible);

        String mobile = newMobile();
        type(reg, R.id.et_login_username, mobile);
        click(reg, R.id.tv_code_send);
        waitToast("短信已发送");
        TextView send = root(reg).findViewById(R.id.tv_code_send);
        // Once the SMS is sent, the send label turns into a countdown whose text ends in " s".
        assertTrue(send.getText().toString().endsWith(" s"));
        type(reg, R.id.et_login_code, server.lastSmsCode(mobile));
        type(reg, R.id.et_login_password, "secret1");
        click(reg, R.id.btn_register);
        // "注册成功" is shown, and at once replaced by the automatic login's "登录成功"
        assertLoggedInAs(mine, mobile);
    }

    @Test
    public void registerByUserNameRefusesAPhoneShapedName() {
        main = startApp();
        UserCenterFragment mine = openMine();
        click(mine, R.id.btn_register);
        MainLoginRegisterFragment tabs = waitTop(MainLoginRegisterFragment.class);
        TabLayout tabBar = root(tabs).findViewById(R.id.tab_login_register);
        // The second tab is user-name registration; selecting it brings the USER page forward.
        assertEquals("用户名注册", tabBar.getTabAt(1).getText().toString());
        tabBar.getTabAt(1).select();
        RegisterFragment reg = page(tabs, MainLoginRegisterFragment.USER);
        waitUntil("user-name page shown", reg::isSupportVisible);

        // A phone-shaped eleven-digit name is refused on the user-name page with a pointer to the
        // phone page.
        type(reg, R.id.et_login_username, "13912345678");
        type(reg, R.id.et_login_password, "secret1");
        click(reg, R.id.btn_register);
        waitToast("请至手机号注册页注册");

        String name = newName();
        // The password typed before is still in its field, so only the name changes.
        type(reg, R.id.et_login_username, name);
        click(reg, R.id.btn_register);
        // "注册成功" is shown, and at once replaced by the automatic login's "登录成功"
        assertLoggedInAs(mine, name);
    }

    /** The service agreement, linked from the register page, shows the bundled page. */
    @Test
    public void agreementLinkShowsTheBundledAgreement() throws Exception {
        main = startApp();
        UserCenterFragment mine = openMine();
        click(mine, R.id.btn_register);
        MainLoginRegisterFragment tabs = waitTop(MainLoginRegisterFragment.class);
        click(page(tabs, MainLoginRegisterFragment.PHONE), R.id.tv_register_app_agreement);
        APPServiceAgreementFragment agreement = waitTop(APPServiceAgreementFragment.class);
        assertTrue(texts(root(agreement)).contains("真好玩服务使用协议"));
        WebView web = root(agreement).findViewById(R.id.wv_agreement);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("file:///android_asset/serviceAgreement.html", url);
        try (InputStream in = main.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("服务使用协议"));
        }
        // Back from the agreement returns to the register tabs.
        main.onBackPressed();
        waitTop(MainLoginRegisterFragment.class);
    }

    /** The register page's own checks and the server's refusal of a registered number. */
    @Test
    public void registerRefusals() {
        main = startApp();
        String taken = registerPhoneAccount();
        UserCenterFragment mine = openMine();
        click(mine, R.id.btn_register);
        MainLoginRegisterFragment tabs = waitTop(MainLoginRegisterFragment.class);
        RegisterFragment reg = page(tabs, MainLoginRegisterFragment.PHONE);
        waitUntil("phone page shown", reg::isSupportVisible);

        // Asking for a code with an empty number is refused first.
        click(reg, R.id.tv_code_send);
        waitToast("请输入手机号");
        // A seven-digit number fails the number check.
        type(reg, R.id.et_login_username, "1234567");
        click(reg, R.id.tv_code_send);
        waitToast("请检查手机号是否输入正确");
        // a registered number still gets its code (the page asks without the "must be new" flag);
        // the server refuses the registration
        type(reg, R.id.et_login_username, taken);
        click(reg, R.id.tv_code_send);
        waitToast("短信已发送");
        type(reg, R.id.et_login_code, server.lastSmsCode(taken));
        type(reg, R.id.et_login_password, "secret1");
        click(reg, R.id.btn_register);
        waitToast("该手机号已注册");
        assertEquals(tabs, top());

        String mobile = newMobile();
        type(reg, R.id.et_login_username, mobile);
        // Clearing the code field triggers the empty-code check.
        type(reg, R.id.et_login_code, "");
        click(reg, R.id.btn_register);
        waitToast("请输入验证码");
        // No code was ever requested for this fresh number, so 123456 is refused.
        type(reg, R.id.et_login_code, "123456");
        click(reg, R.id.btn_register);
        waitToast("验证码错误");
        // The refused registration left no account on the server, so state() gives null.
        assertEquals(null, state(mobile));
        assertEquals(tabs, top());
    }
}
