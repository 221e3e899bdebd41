package com.talsaren.zhenhaowan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.talsaren.zhenhaowan.MainFragment;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.usercenter.UserCenterFragment;
import com.talsaren.zhenhaowan.ui.usercenter.accountappeal.CodeVerifyFragment;
import com.talsaren.zhenhaowan.ui.usercenter.accountappeal.HelpCenterFragment;
import com.talsaren.zhenhaowan.ui.usercenter.accountappeal.appeal.AccountAppealFragment;
import com.talsaren.zhenhaowan.ui.usercenter.accountappeal.detail.AppealDetailFragment;
import com.talsaren.zhenhaowan.ui.usercenter.accountappeal.result.AppealResultFragment;
import com.talsaren.zhenhaowan.ui.usercenter.complaintresult.ComplaintResultFragment;
import com.talsaren.zhenhaowan.ui.usercenter.resetpwd.ResetPwdFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Account appeal from the help centre up to the appeal web page and its back()/fail() bridge;
 * the appeal's secret leads to a password reset.
 */
public class AppealTest extends AccountTestBase {

    /** Taps a choice in the popup the page just opened. */
    private static void choose(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        userClick(popup.getContentView().findViewById(id));
    }

    private static WebView webView(AppealDetailFragment page) {
        return (WebView) ((android.view.ViewGroup) root(page).findViewById(R.id.detail_layout)).getChildAt(
                ((android.view.ViewGroup) root(page).findViewById(R.id.detail_layout)).getChildCount() - 1);
    }

    /** From mine's help centre to the appeal form, with the account typed. */
    private AccountAppealFragment appealForm(String account) {
        UserCenterFragment mine = openMine();
        click(mine, R.id.tv_help_center);
        click(waitTop(HelpCenterFragment.class), R.id.ll_help_appeal);
        AccountAppealFragment form = waitTop(AccountAppealFragment.class);
        type(form, R.id.et_account, account);
        return form;
    }

    /** Sends the form with this phone as contact and verifies it with the code sent to it; the appeal page opens. */
    private AppealDetailFragment verifyContact(AccountAppealFragment form, String contact) {
        String sent = server.lastAppealSecret();
        type(form, R.id.tv_using_number, contact);
        click(form, R.id.btn_next);
        CodeVerifyFragment verify = waitTop(CodeVerifyFragment.class);
        assertEquals("no secret before the contact is verified", sent, server.lastAppealSecret());
        click(verify, R.id.tv_account_sendsms);
        waitUntil("SMS to the contact", () -> server.lastSmsCode(contact) != null);
        type(verify, R.id.et_code_number, server.lastSmsCode(contact));
        click(verify, R.id.btn_next);
        return waitTop(AppealDetailFragment.class);
    }

    /** On the reset page the secret opened: the new password twice, saved on the server. */
    private void resetPassword(String account, String password) {
        ResetPwdFragment reset = waitTop(ResetPwdFragment.class);
        type(reset, R.id.et_reset_new_pwd, password);
        type(reset, R.id.et_reset_pwd, password);
        click(reset, R.id.btn_reset_modification);
        waitToast("密码修改成功");
        assertEquals(password, state(account).getString("password"));
    }

    @Test
    public void appealThenResetPasswordWithTheSecret() {
        main = startApp();
        String mobile = registerPhoneAccount();
        AccountAppealFragment form = appealForm(mobile);
        click(form, R.id.btn_next);
        waitToast("申诉缘由不能为空");
        click(form, R.id.tv_reason_appeal);
        choose(R.id.tv_forget_password);
        assertEquals("忘记密码", shown(form, R.id.tv_reason_appeal));
        type(form, R.id.tv_using_number, "12345");
        click(form, R.id.btn_next);
        waitToast("请输入正确的手机号码");
        AppealDetailFragment page = verifyContact(form, newMobile()); // the user no longer has the account's phone
        WebView web = webView(page);
        assertEquals(server.baseUrl() + "page/appeal", shadowOf(web).getLastLoadedUrl());
        AppealDetailFragment bridge = (AppealDetailFragment) shadowOf(web).getJavascriptInterface("appeal");
        assertSame(page, bridge);
        bridge.fail();
        waitToast("提交失败, 请重试");
        assertSame(page, top());
        bridge.back();
        waitToast("提交成功, 申请结果将以短信或邮件的形式通知您, 请耐心等待");
        HelpCenterFragment help = waitTop(HelpCenterFragment.class);

        // The secret from the appeal's message
        click(help, R.id.ll_help_result);
        AppealResultFragment result = waitTop(AppealResultFragment.class);
        click(result, R.id.btn_reset);
        waitToast("请输入秘钥");
        type(result, R.id.et_secret_key, "WRONG123");
        click(result, R.id.btn_reset);
        waitToast("申诉密码错误");
        type(result, R.id.et_secret_key, server.lastAppealSecret());
        click(result, R.id.btn_reset);
        resetPassword(mobile, "appeal99");
        waitTop(MainFragment.class);
    }

    /** The complaint-result page (which nothing in the app opens) checks the secret; the reset follows. */
    @Test
    public void complaintResultSecretThenResetPassword() {
        main = startApp();
        String mobile = registerPhoneAccount();
        AccountAppealFragment form = appealForm(mobile);
        click(form, R.id.tv_reason_appeal);
        choose(R.id.tv_account_stolen);
        ((AppealDetailFragment) shadowOf(webView(verifyContact(form, newMobile()))).getJavascriptInterface("appeal")).back();
        waitTop(HelpCenterFragment.class);

        ComplaintResultFragment check = open(ComplaintResultFragment.newInstance(mobile));
        pause();
        type(check, R.id.et_reset_pwd, server.lastAppealSecret());
        click(check, R.id.btn_reset_modification);
        waitToast("验证密钥成功");
        resetPassword(mobile, "appeal77");
    }
}
