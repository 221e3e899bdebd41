package com.talsaren.zhenhaowan.account;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talsaren.zhenhaowan.AppTestBase;
import com.talsaren.zhenhaowan.MainActivity;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.RegisterBean;
import com.talsaren.zhenhaowan.retrofit.ApiClient;
import com.talsaren.zhenhaowan.retrofit.ApiStores;
import com.talsaren.zhenhaowan.ui.usercenter.UserCenterFragment;
import com.talsaren.zhenhaowan.ui.usercenter.bindingnumber.BindingNumberFragment;
import com.talsaren.zhenhaowan.ui.usercenter.login.LoginFragment2;
import com.talsaren.zhenhaowan.ui.usercenter.userdata.UserDataFragment;
import com.talsaren.zhenhaowan.ui.usercenter.uservalid.ValidUserFragment;
import com.talsaren.zhenhaowan.util.ClickUtils;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivity;

/** Shared steps of the account job tests (login, register, password, binding, appeal). */
abstract class AccountTestBase extends AppTestBase {

    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.currentTimeMillis() % 100000));

    protected MainActivity main;

    /**
     * The app's click throttles (ClickUtils) keep the wall-clock time of the last accepted click in
     * static fields; a user's pause of more than a second lets the next click through.
     */
    protected void forgetEarlierClicks() {
        for (ClickUtils.DITHER_TYPE t : ClickUtils.DITHER_TYPE.values()) {
            ClickUtils.clickReUse(t);
        }
    }

    /** A fresh 11-digit mobile number. */
    protected static String newMobile() {
        return "137" + String.format("%08d", SEQ.incrementAndGet());
    }

    protected static String newName() {
        return "user" + SEQ.incrementAndGet();
    }

    protected ISupportFragment top() {
        return ((SupportActivity) main).getTopFragment();
    }

    protected <T> T waitTop(Class<T> type) {
        try {
            waitUntil("top screen " + type.getSimpleName(), () -> type.isInstance(top()));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; top: " + top() + ", toast: " + toast());
        }
        T screen = type.cast(top());
        pause(); // the user reads the new screen before tapping on
        return screen;
    }

    /** Opens a screen the way the app opens any screen, and waits until it is on top. */
    protected <T extends ISupportFragment> T open(T fragment) {
        EventBus.getDefault().post(new StartBrotherEvent(fragment));
        waitUntil("screen " + fragment.getClass().getSimpleName(), () -> top() == fragment);
        return fragment;
    }

    /** A user's pause between taps (the app drops a second screen start within a second). */
    protected void pause() {
        advance(Duration.ofMillis(1100));
        forgetEarlierClicks();
    }

    protected static View root(Object fragment) {
        return ((Fragment) fragment).getView();
    }

    protected static void type(Object fragment, int id, String text) {
        ((TextView) root(fragment).findViewById(id)).setText(text);
    }

    protected static void click(Object fragment, int id) {
        userClick(root(fragment).findViewById(id));
        // lets posted work run, as between a user's taps (ButterKnife drops a click until then)
        advance(Duration.ofMillis(16));
    }

    /** Server-side state of an account (see Backend.accountState). */
    protected static JSONObject state(String account) {
        return server.backend().accountState(account);
    }

    protected static String shown(Object screen, int id) {
        return ((TextView) root(screen).findViewById(id)).getText().toString();
    }

    protected static <T extends Dialog> T waitDialog(Class<T> type) {
        waitUntil("dialog " + type.getSimpleName(), () -> type.isInstance(ShadowDialog.getLatestDialog())
                && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    protected static View dialogView(Dialog d) {
        return d.getWindow().getDecorView();
    }

    /** The "mine" tab, as a user opens it from the bottom bar. */
    protected UserCenterFragment openMine() {
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation_view);
        nav.setSelectedItemId(R.id.tab_mine);
        UserCenterFragment mine = findFragment(main.getSupportFragmentManager(), UserCenterFragment.class);
        waitUntil("mine tab shown", mine::isSupportVisible);
        return mine;
    }

    /** Registers a user-name account (no phone, no e-mail) through the API; password "secret1". */
    protected static String registerNameAccount() {
        String name = newName();
        ApiStores api = ApiClient.retrofit().create(ApiStores.class);
        RegisterBean reg = new RegisterBean();
        reg.setUsername(name);
        reg.setPassword("secret1");
        reg.sign();
        api.register(reg).blockingFirst();
        return name;
    }

    /** Logs in on the login page as a user does and waits until it closes. */
    protected void login(String account, String password) {
        LoginFragment2 login = open(LoginFragment2.newInstance("test"));
        type(login, R.id.et_login_username, account);
        type(login, R.id.et_login_password, password);
        click(login, R.id.btn_login);
        waitToast("登录成功");
        waitUntil("login page closed", () -> top() != login);
        pause();
    }

    /** Starts the app and logs in to a new phone account; returns its number. */
    protected String startLoggedIn() {
        main = startApp();
        String mobile = registerPhoneAccount();
        login(mobile, "secret1");
        return mobile;
    }

    /** The profile page, from mine's user name (logged in). */
    protected UserDataFragment openProfile() {
        UserCenterFragment mine = openMine();
        TextView name = root(mine).findViewById(R.id.tv_mine_login);
        waitUntil("mine shows the user", () -> name.getText().toString().startsWith("玩家"));
        click(mine, R.id.tv_mine_login);
        UserDataFragment profile = waitTop(UserDataFragment.class);
        waitUntil("profile loaded", () -> shown(profile, R.id.tv_user_data_account).length() > 0);
        return profile;
    }

    protected static String masked(String mobile) {
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /** Fills a binding page (number, code from the server's message) and confirms. */
    protected void bind(BindingNumberFragment page, String target, boolean sms) {
        type(page, R.id.et_binding_number, target);
        click(page, R.id.tv_binding_get_sms);
        waitToast(sms ? "验证码已发送到您的手机" : "验证码已发送到您的邮箱");
        type(page, R.id.et_binding_code, sms ? server.lastSmsCode(target) : server.lastEmailCode(target));
        click(page, R.id.btn_binding);
        waitToast("绑定成功");
    }

    /** Verifies the account's current phone or e-mail with the code sent to it. */
    protected void verify(ValidUserFragment page, String target, boolean sms) {
        assertEquals(target, shown(page, R.id.et_find_pwd_userid));
        click(page, R.id.tv_findpwd_sendsms);
        waitToast(sms ? "验证码已发送到您的手机" : "验证码已发送到您的邮箱");
        type(page, R.id.et_find_pwd_number, sms ? server.lastSmsCode(target) : server.lastEmailCode(target));
        click(page, R.id.btn_next);
    }
}
