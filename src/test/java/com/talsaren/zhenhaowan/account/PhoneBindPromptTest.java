package com.talsaren.zhenhaowan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.gifts.GiftsFragment;
import com.talsaren.zhenhaowan.ui.usercenter.bindingnumber.BindingNumberFragment;
import com.talsaren.zhenhaowan.ui.usercenter.userdata.UserDataFragment;
import com.talsaren.zhenhaowan.ui.usercenter.uservalid.ValidUserFragment;
import com.talsaren.zhenhaowan.view.dialog.RichDialog;

import org.junit.Test;

/**
 * The server refuses a gift to an account without a phone; the app's binding prompt leads to
 * phone binding, through the e-mail check when an e-mail is bound.
 */
public class PhoneBindPromptTest extends AccountTestBase {

    /** Taps the first gift's 领取 that takes a tap and confirms the binding prompt that the server's refusal brings. */
    private void receiveAndConfirmPrompt(GiftsFragment gifts) {
        waitUntil("gift rows", () -> !all(root(gifts), R.id.button).isEmpty());
        userClick(all(root(gifts), R.id.button).stream().filter(View::isEnabled).findFirst().get());
        RichDialog prompt = waitDialog(RichDialog.class);
        View v = dialogView(prompt);
        assertTrue(texts(v).contains("领取礼包需要先绑定手机"));
        TextView confirm = v.findViewById(R.id.btn_confirm);
        assertEquals("绑定手机", confirm.getText().toString());
        userClick(confirm);
    }

    @Test
    public void refusedGiftLeadsToPhoneBinding() {
        main = startApp();
        String name = registerNameAccount();
        login(name, "secret1");

        // no e-mail: straight to phone binding
        GiftsFragment gifts = open(GiftsFragment.newInstance());
        receiveAndConfirmPrompt(gifts);
        waitTop(BindingNumberFragment.class);
        main.onBackPressed();
        waitTop(GiftsFragment.class);
        main.onBackPressed();

        // Without a phone: the e-mail is bound directly
        UserDataFragment profile = openProfile();
        click(profile, R.id.tv_user_data_email);
        String mail = newName() + "@example.com";
        bind(waitTop(BindingNumberFragment.class), mail, false);
        waitTop(UserDataFragment.class);
        assertEquals(mail, state(name).getString("email"));
        main.onBackPressed();
        pause();

        // e-mail bound: verified first, then the phone is bound, and the gift is given
        gifts = open(GiftsFragment.newInstance());
        receiveAndConfirmPrompt(gifts);
        verify(waitTop(ValidUserFragment.class), mail, false);
        String mobile = newMobile();
        bind(waitTop(BindingNumberFragment.class), mobile, true);
        waitTop(GiftsFragment.class);
        assertEquals(mobile, state(name).getString("mobile"));
        // a gift with codes left (the nearly spent VIP gift may have gone to another test's user)
        userClick(all(root(gifts), R.id.button).stream()
                .filter(b -> !texts((View) b.getParent()).contains("青云VIP礼包"))
                .findFirst().get());
        RichDialog done = waitDialog(RichDialog.class);
        waitUntil("gift received", () -> texts(dialogView(done)).contains("礼包领取成功"));
    }
}
