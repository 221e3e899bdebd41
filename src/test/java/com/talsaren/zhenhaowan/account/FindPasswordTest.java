/*
 * Walks the forgotten-password flow from the mine tab's login button. It goes through account
 * lookup on FindPwdFragment, channel choice on VerificationWayFragment, the SMS check on
 * ValidUserFragment and the new password on ResetPwdFragment. One test goes through the reset and
 * then logs in with the new password. The other checks refusals of an empty account, an unknown
 * account, an empty code and a wrong code.
 */
package com.talsaren.zhenhaowan.account;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.talsaren.zhenhaowan.MainFragment;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.usercenter.UserCenterFragment;
import com.talsaren.zhenhaowan.ui.usercenter.findpwd.FindPwdFragment;
import com.talsaren.zhenhaowan.ui.usercenter.login.LoginFragment2;
import com.talsaren.zhenhaowan.ui.usercenter.resetpwd.ResetPwdFragment;
import com.talsaren.zhenhaowan.ui.usercenter.uservalid.ValidUserFragment;
import com.talsaren.zhenhaowan.ui.usercenter.verificationway.VerificationWayFragment;

import org.junit.Test;

/** Forgotten password: look up the account, choose the channel, verify by SMS, reset. */
public class FindPasswordTest extends AccountTestBase {

    /** From mine's login button to the "forgot password" page. */
    private FindPwdFragment openFindPwd() {
        // The mine tab shows its login button because the tests open this page while logged out.
        UserCenterFragment mine = openMine();
        click(mine, R.id.btn_login);
        LoginFragment2 login = waitTop(LoginFragment2.class);
        click(login, R.id.tv_login_find_pwd);
        return waitTop(FindPwdFragment.class);
    }

    @Test
    public void verifyBySmsCodeAndResetThePassword() {
        main = startApp();
        String mobile = registerPhoneAccount();
        FindPwdFragment find = openFindPwd();

        type(find, R.id.et_find_pwd_userid, mobile);
        click(find, R.id.btn_findpwd_next);
        VerificationWayFragment way = waitTop(VerificationWayFragment.class);
        // The phone choice shows the number masked the same way as masked(): first three digits,
        // four stars, last four digits.
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7),
                ((TextView) root(way).findViewById(R.id.tv_ver_phone)).getText().toString());
        // A phone-registered account has no e-mail, so that row reads 未绑定 and tapping it is
        // refused with a toast.
        assertEquals("未绑定", ((TextView) root(way).findViewById(R.id.tv_ver_email)).getText().toString());
        click(way, R.id.tv_ver_email);
        waitToast("暂未绑定邮箱, 请选择其他方式!");

        // Waits past the click throttle, which would otherwise drop the second tap on the same
        // page.
        pause();
        click(way, R.id.tv_ver_phone);
        ValidUserFragment valid = waitTop(ValidUserFragment.class);
        click(valid, R.id.tv_findpwd_sendsms);
        waitToast("验证码已发送到您的手机");
        type(valid, R.id.et_find_pwd_number, server.lastSmsCode(mobile));
        click(valid, R.id.btn_next);
        ResetPwdFragment reset = waitTop(ResetPwdFragment.class);

        type(reset, R.id.et_reset_new_pwd, "newpass1");
        // A different confirmation first triggers the mismatch check; the page stays open so the
        // field can be corrected.
        type(reset, R.id.et_reset_pwd, "newpass2");
        click(reset, R.id.btn_reset_modification);
        waitToast("两次密码不一致");
        type(reset, R.id.et_reset_pwd, "newpass1");
        click(reset, R.id.btn_reset_modification);
        waitToast("密码修改成功");
        // A successful reset returns to MainFragment rather than to the lookup pages.
        waitTop(MainFragment.class);

        pause();
        // Logging in with the new password shows the server stored it; login() fails unless 登录成功
        // appears.
        login(mobile, "newpass1");
    }

    @Test
    public void unknownAccountAndWrongCodeAreRefused() {
        main = startApp();
        String mobile = registerPhoneAccount();
        FindPwdFragment find = openFindPwd();
        click(find, R.id.btn_findpwd_next);
        waitToast("请输入用户名/手机号/邮箱");
        // The nobody prefix on a fresh name gives an account that was never registered.
        type(find, R.id.et_find_pwd_userid, "nobody" + newName());
        click(find, R.id.btn_findpwd_next);
        waitToast("不存在该账号");

        type(find, R.id.et_find_pwd_userid, mobile);
        click(find, R.id.btn_findpwd_next);
        VerificationWayFragment way = waitTop(VerificationWayFragment.class);
        pause();
        click(way, R.id.tv_ver_phone);
        ValidUserFragment valid = waitTop(ValidUserFragment.class);
        // Tapping next with an empty code field is refused.
        click(valid, R.id.btn_next);
        waitToast("验证码不能为空");
        click(valid, R.id.tv_findpwd_sendsms);
        waitToast("验证码已发送到您的手机");
        String code = server.lastSmsCode(mobile);
        // Same trick as for a wrong binding code: a code sure to differ from the one the server
        // sent.
        type(valid, R.id.et_find_pwd_number, code.equals("123456") ? "654321" : "123456");
        click(valid, R.id.btn_next);
        waitToast("验证码错误");
        // After the wrong code the check page stays on top and no reset page opens.
        assertEquals(valid, top());
    }
}
