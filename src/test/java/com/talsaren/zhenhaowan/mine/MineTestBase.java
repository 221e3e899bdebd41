package com.talsaren.zhenhaowan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.AppTestBase;
import com.talsaren.zhenhaowan.MainActivity;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.RegisterBean;
import com.talsaren.zhenhaowan.ui.usercenter.UserCenterFragment;
import com.talsaren.zhenhaowan.ui.usercenter.login.LoginFragment2;



import me.yokeyword.fragmentation.SupportActivity;

/** Shared steps of the user-centre tests: an account made the way the app registers one, login, taps. */
abstract class MineTestBase extends AppTestBase {

    private static int accounts;

    /** Registers a fresh username account through the app's own register call; returns its name. */
    static String registerAccount(String password) {
        String name = "mine" + System.nanoTime() % 100000000L + (accounts++);
        RegisterBean bean = new RegisterBean().setUsername(name).setPassword(password);
        bean.sign();
        BaseResponseBean response = App.getAppComponent().getDataManager().register(bean).blockingFirst();
        assertEquals(200, response.getCode());
        return name;
    }

    static Fragment top(MainActivity main) {
        return (Fragment) ((SupportActivity) main).getTopFragment();
    }

    private static long lastTap;

    /** Taps view as a user would, once the app's 1 s guard against double starts has passed. */
    static void tap(View view) {
        long wait = lastTap + 1050 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        lastTap = System.currentTimeMillis();
        assertTrue("not clickable: " + view, userClick(view));
    }

    /** Taps where text is shown: the touch lands on the nearest clickable view holding it. */
    static void tapText(View root, String text) {
        View v = findText(root, text);
        assertTrue("not shown: " + text, v != null);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static <T extends Fragment> T waitTop(MainActivity main, Class<T> type) {
        waitUntil(type.getSimpleName() + " on top", () -> type.isInstance(top(main)) && top(main).getView() != null);
        // the screen may have been started after the tap that asked for it: the guard counts from then
        lastTap = Math.max(lastTap, System.currentTimeMillis());
        advance(java.time.Duration.ofMillis(500));
        return type.cast(top(main));
    }

    static void waitText(String what, View view, String text) {
        waitUntil(what + ": " + text, () -> texts(view).contains(text));
    }

    /** Scrolls list row by row, as a user would, until text shows in it. */
    static void waitInList(String what, androidx.recyclerview.widget.RecyclerView list, String text) {
        waitUntil(what + ": " + text, () -> {
            if (texts(list).contains(text)) {
                return true;
            }
            int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int i = 0; i < n; i++) {
                list.scrollToPosition(i);
                advance(java.time.Duration.ofMillis(16));
                if (texts(list).contains(text)) {
                    return true;
                }
            }
            return false;
        });
    }

    static UserCenterFragment mineTab(MainActivity main) {
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation_view);
        tabs.setSelectedItemId(R.id.tab_mine);
        waitUntil("mine tab", () -> {
            UserCenterFragment f = findFragment(main.getSupportFragmentManager(), UserCenterFragment.class);
            return f != null && f.isVisible();
        });
        return findFragment(main.getSupportFragmentManager(), UserCenterFragment.class);
    }

    /** Logs in on the login screen already on top, as the user types and taps. */
    static void login(MainActivity main, String name, String password) {
        LoginFragment2 login = waitTop(main, LoginFragment2.class);
        ((EditText) login.getView().findViewById(R.id.et_login_username)).setText(name);
        ((EditText) login.getView().findViewById(R.id.et_login_password)).setText(password);
        tap(login.getView().findViewById(R.id.btn_login));
        waitUntil("login screen closed", () -> !(top(main) instanceof LoginFragment2));
        advance(java.time.Duration.ofMillis(500));
    }

    /** Starts the app, registers an account and logs in from the mine tab's login button. */
    static MainActivity startLoggedIn(String name, String password) {
        MainActivity main = startApp();
        UserCenterFragment mine = mineTab(main);
        tap(mine.getView().findViewById(R.id.btn_login));
        login(main, name, password);
        return main;
    }
}
