package com.talsaren.zhenhaowan.gifts;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talsaren.zhenhaowan.AppTestBase;
import com.talsaren.zhenhaowan.MainActivity;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.usercenter.login.LoginFragment2;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivity;

/** Shared steps of the gift, coupon and account-money job tests. */
abstract class GiftsTestBase extends AppTestBase {

    protected MainActivity main;

    /** Opens a screen the way the app opens any screen, and waits until it is on top. */
    protected <T extends ISupportFragment> T open(T fragment) {
        pause();
        EventBus.getDefault().post(new StartBrotherEvent(fragment));
        waitUntil("screen " + fragment.getClass().getSimpleName(), () -> top() == fragment);
        return fragment;
    }

    /** Taps a view as a user does, not within a second of the previous tap. */
    protected static void tap(View v) {
        pause();
        userClick(v);
    }

    /**
     * A user's pause: MainFragment drops a screen start within a second (wall clock) of the
     * previous one, and some buttons a tap within two.
     */
    protected static void pause() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        advance(java.time.Duration.ofMillis(100));
    }

    /** A tap, then a frame: ButterKnife's listeners ignore a second tap within the same frame. */
    protected static void press(View v) {
        userClick(v);
        advance(java.time.Duration.ofMillis(16));
    }

    /** Every text a user sees scrolling a list from top to bottom. */
    protected static List<String> scrollTexts(androidx.recyclerview.widget.RecyclerView rv) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            advance(java.time.Duration.ofMillis(32));
            out.addAll(texts(rv));
        }
        return out;
    }

    /** The list row (child of a RecyclerView) that shows this text, found under root. */
    protected static View row(View root, int textId, String text) {
        for (View t : all(root, textId)) {
            if (((TextView) t).getText().toString().equals(text)) {
                View v = t;
                while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
                    v = (View) v.getParent();
                }
                return v;
            }
        }
        throw new AssertionError("no row shows " + text);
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

    /** The dialog now showing, once one of this class shows. */
    protected static <T extends android.app.Dialog> T waitDialog(Class<T> type) {
        waitUntil("dialog " + type.getSimpleName(), () -> type.isInstance(org.robolectric.shadows.ShadowDialog.getLatestDialog())
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        return type.cast(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    protected static View dialogView(android.app.Dialog d) {
        return d.getWindow().getDecorView();
    }

    /** Server-side state of an account (see Backend.accountState). */
    protected static com.alibaba.fastjson.JSONObject state(String account) {
        return server.backend().accountState(account);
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

    /** Starts the app, registers an account and logs in on the login page as a user does. */
    protected String startLoggedIn() {
        main = startApp();
        String mobile = registerPhoneAccount();
        LoginFragment2 login = open(LoginFragment2.newInstance("test"));
        View v = login.getView();
        ((TextView) v.findViewById(R.id.et_login_username)).setText(mobile);
        ((TextView) v.findViewById(R.id.et_login_password)).setText("secret1");
        userClick(v.findViewById(R.id.btn_login));
        waitToast("登录成功");
        waitUntil("login page closed", () -> top() != login);
        // the home page then pops up the new user's coupons; the user closes it
        com.talsaren.zhenhaowan.view.dialog.HomeTicketDialog coupons =
                waitDialog(com.talsaren.zhenhaowan.view.dialog.HomeTicketDialog.class);
        press(coupons.findViewById(R.id.iv_home_ticket_close));
        return mobile;
    }
}
