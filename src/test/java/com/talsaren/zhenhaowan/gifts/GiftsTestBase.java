package com.talsaren.zhenhaowan.gifts;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.talsaren.zhenhaowan.AppTestBase;
import com.talsaren.zhenhaowan.MainActivity;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.RegisterBean;
import com.talsaren.zhenhaowan.bean.SendSmsBean;
import com.talsaren.zhenhaowan.retrofit.ApiClient;
import com.talsaren.zhenhaowan.retrofit.ApiStores;
import com.talsaren.zhenhaowan.ui.usercenter.login.LoginFragment2;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivity;

/** Shared steps of the gift, coupon and account-money job tests. */
abstract class GiftsTestBase extends AppTestBase {

    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.currentTimeMillis() % 100000));

    protected MainActivity main;

    /** Opens a screen the way the app opens any screen, and waits until it is on top. */
    protected <T extends ISupportFragment> T open(T fragment) {
        EventBus.getDefault().post(new StartBrotherEvent(fragment));
        waitUntil("screen " + fragment.getClass().getSimpleName(), () -> top() == fragment);
        return fragment;
    }

    protected ISupportFragment top() {
        return ((SupportActivity) main).getTopFragment();
    }

    protected <T> T waitTop(Class<T> type) {
        waitUntil("top screen " + type.getSimpleName(), () -> type.isInstance(top()));
        return type.cast(top());
    }

    protected static View root(Object fragment) {
        return ((Fragment) fragment).getView();
    }

    /** Text of the latest toast (LyToast shows its text in a custom view). */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        if (t.getView() != null) {
            TextView tv = t.getView().findViewById(R.id.toast_text);
            if (tv != null) {
                return tv.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitToast(String text) {
        waitUntil("toast " + text, () -> text.equals(toast()));
    }

    protected static boolean shows(View v, String text) {
        List<String> all = texts(v);
        for (String s : all) {
            if (s.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Registers a phone account through the server's API as the app's register page does
     * (SMS code, then the register call) and returns its number; the password is "secret1".
     */
    protected static String registerPhoneAccount() {
        String mobile = "139" + String.format("%08d", SEQ.incrementAndGet());
        ApiStores api = ApiClient.retrofit().create(ApiStores.class);
        SendSmsBean sms = new SendSmsBean().setMobile(mobile).setValidMobile(1);
        sms.sign();
        api.sendSms(sms).blockingFirst();
        RegisterBean reg = new RegisterBean();
        reg.setUsername(mobile);
        reg.setPassword("secret1");
        reg.setVerifyCode(Integer.parseInt(server.lastSmsCode(mobile)));
        reg.sign();
        api.register(reg).blockingFirst();
        return mobile;
    }

    /** Starts the app, registers an account and logs in on the login page as a user does. */
    protected String startLoggedIn() {
        main = startApp();
        String mobile = registerPhoneAccount();
        LoginFragment2 login = open(LoginFragment2.newInstance("test"));
        View v = login.getView();
        ((TextView) v.findViewById(R.id.et_login_username)).setText(mobile);
        ((TextView) v.findViewById(R.id.et_login_password)).setText("secret1");
        v.findViewById(R.id.btn_login).performClick();
        waitToast("登录成功");
        waitUntil("login page closed", () -> top() != login);
        return mobile;
    }
}
