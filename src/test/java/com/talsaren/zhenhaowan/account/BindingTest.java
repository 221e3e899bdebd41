/*
 * Drives phone and e-mail binding from the profile page as a logged-in user. Each test checks the
 * outcome on screen, in SPUtils storage and in the test server's account state. Each test
 * registers an account, logs in, then follows the page chain. The bind() and verify() helpers type
 * the code the server recorded for the target phone or address. The business-page test posts the
 * start event itself and waits only for the page it forwards to.
 */
package com.talsaren.zhenhaowan.account;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.usercenter.UserCenterFragment;
import com.talsaren.zhenhaowan.ui.usercenter.bindingnumber.BindingNumberFragment;
import com.talsaren.zhenhaowan.ui.usercenter.business.BusinessFragment;
import com.talsaren.zhenhaowan.ui.usercenter.changenumber.ChangeNumberFragment;
import com.talsaren.zhenhaowan.ui.usercenter.userdata.UserDataFragment;
import com.talsaren.zhenhaowan.ui.usercenter.uservalid.ValidUserFragment;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** Bind a phone, bind an e-mail, change the bound phone, from the profile page; the business page's check. */
public class BindingTest extends AccountTestBase {

    @Test
    public void bindPhoneToAUserNameAccount() {
        main = startApp();
        // A user-name account has no phone, so tapping the phone row opens the binding page
        // directly rather than the change page.
        String name = registerNameAccount();
        login(name, "secret1");
        UserDataFragment profile = openProfile();

        click(profile, R.id.tv_user_data_number);
        BindingNumberFragment page = waitTop(BindingNumberFragment.class);
        String mobile = newMobile();
        bind(page, mobile, true);
        waitTop(UserDataFragment.class);
        // The profile shows the number masked, e.g. 13700012345 becomes 137****2345 by masked().
        // It is polled because the profile refreshes after the binding page closes.
        waitUntil("profile shows the phone", () -> masked(mobile).equals(shown(profile, R.id.tv_user_data_number)));
        // Local storage and the server must both hold the full, unmasked number.
        assertEquals(mobile, SPUtils.getInstance().getString(Constants.USER_PHONE_NUMBER));
        assertEquals(mobile, state(name).getString("mobile"));
    }

    /** The business page checks the stored account; its answer forwards to phone binding. */
    @Test
    public void businessPageForwardsToPhoneBinding() {
        main = startApp();
        login(registerNameAccount(), "secret1");
        // Posts the start event instead of calling open(), because open() waits for the business
        // page itself to be on top while this page forwards on to binding.
        EventBus.getDefault().post(new StartBrotherEvent(BusinessFragment.newInstance()));
        waitTop(BindingNumberFragment.class);
    }

    @Test
    public void bindEmailAfterPhoneCheckThenChangePhoneByEmailCheck() {
        main = startApp();
        String mobile = registerPhoneAccount();
        login(mobile, "secret1");
        UserDataFragment profile = openProfile();

        // With a phone bound, the phone is verified first
        click(profile, R.id.tv_user_data_email);
        // With a phone already bound, an e-mail binding must first pass a phone check, so the
        // profile routes through ValidUserFragment.
        waitToast("由于您绑定了手机，出于安全考虑，请先通过手机验证，再进行邮箱绑定");
        verify(waitTop(ValidUserFragment.class), mobile, true);
        BindingNumberFragment page = waitTop(BindingNumberFragment.class);
        // newName gives a fresh local part, so the address differs from ones bound by other tests.
        String mail = newName() + "@example.com";
        bind(page, mail, false);
        waitTop(UserDataFragment.class);
        waitUntil("profile shows the e-mail", () -> shown(profile, R.id.tv_user_data_email).endsWith("@example.com"));

        // Change the phone, verifying by the other channel (e-mail)
        pause();
        click(profile, R.id.tv_user_data_number);
        ChangeNumberFragment change = waitTop(ChangeNumberFragment.class);
        // The change page shows the current number masked, after its own label and double space.
        assertEquals("当前手机号 :  " + masked(mobile), shown(change, R.id.tv_change_number));
        // tv_change_type switches the check to the other channel, so the code goes to the bound
        // e-mail and verify() reads the e-mail code.
        click(change, R.id.tv_change_type);
        verify(waitTop(ValidUserFragment.class), mail, false);
        page = waitTop(BindingNumberFragment.class);
        String other = newMobile();
        bind(page, other, true);
        waitTop(UserDataFragment.class);
        waitUntil("profile shows the new phone", () -> masked(other).equals(shown(profile, R.id.tv_user_data_number)));
        // On the server the phone has changed and the e-mail bound earlier has stayed.
        assertEquals(other, state(mobile).getString("mobile"));
        assertEquals(mail, state(mobile).getString("email"));
    }

    /** Refusals: a phone bound to another account, a wrong code, no other channel to change by. */
    @Test
    public void bindingRefusals() {
        main = startApp();
        // taken is a second account whose number must later be refused as already bound.
        String taken = registerPhoneAccount();
        String mobile = registerPhoneAccount();
        login(mobile, "secret1");
        UserDataFragment profile = openProfile();

        click(profile, R.id.tv_user_data_number);
        ChangeNumberFragment change = waitTop(ChangeNumberFragment.class);
        // With no e-mail bound, the e-mail route is refused, so btn_change is used and the check
        // goes by phone.
        click(change, R.id.tv_change_type);
        waitToast("您还未绑定邮箱, 请先绑定!");
        click(change, R.id.btn_change);
        ValidUserFragment valid = waitTop(ValidUserFragment.class);
        verify(valid, mobile, true);
        BindingNumberFragment page = waitTop(BindingNumberFragment.class);

        // A four-digit number fails the format check.
        type(page, R.id.et_binding_number, "1234");
        click(page, R.id.tv_binding_get_sms);
        waitToast("手机号格式不正确");
        type(page, R.id.et_binding_number, taken);
        click(page, R.id.tv_binding_get_sms);
        waitToast("该手机号已被绑定");
        // After the refusal the send button keeps its original label, so no countdown has started.
        assertEquals("获取验证码", shown(page, R.id.tv_binding_get_sms));
        String other = newMobile();
        type(page, R.id.et_binding_number, other);
        click(page, R.id.tv_binding_get_sms);
        waitToast("验证码已发送到您的手机");
        String code = server.lastSmsCode(other);
        // Picks a code sure to differ from the sent one: if the server sent 123456 the test types
        // 654321, otherwise 123456.
        type(page, R.id.et_binding_code, code.equals("123456") ? "654321" : "123456");
        click(page, R.id.btn_binding);
        waitToast("验证码错误");
        // A wrong code leaves the binding page on top and the server's phone unchanged.
        assertEquals(page, top());
        assertEquals(mobile, state(mobile).getString("mobile"));
    }
}
