package com.talsaren.zhenhaowan.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talsaren.zhenhaowan.AppTestBase;
import com.talsaren.zhenhaowan.MainActivity;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.GamesAdapter1;
import com.talsaren.zhenhaowan.ui.games.GamesFragment;
import com.talsaren.zhenhaowan.ui.usercenter.login.LoginFragment2;
import com.talsaren.zhenhaowan.util.ClickUtils;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivity;

/** Shared steps of the start, home, list, search, classify and newest job tests. */
public abstract class HomeTestBase extends AppTestBase {

    protected MainActivity main;

    /** Failures of event subscribers (EventBus only logs them), e.g. a screen that cannot start. */
    public static class SubscriberFailures {
        final List<Throwable> seen = java.util.Collections.synchronizedList(new ArrayList<>());

        @org.greenrobot.eventbus.Subscribe
        public void onFailure(org.greenrobot.eventbus.SubscriberExceptionEvent e) {
            seen.add(e.throwable);
        }
    }

    private final SubscriberFailures failures = new SubscriberFailures();

    @After
    public void noSubscriberFailed() {
        if (!failures.seen.isEmpty()) {
            throw new AssertionError("an event subscriber failed", failures.seen.get(0));
        }
    }

    @Before
    public void watchSubscribers() {
        EventBus.getDefault().register(failures);
        // A user takes more than a second between two screens; the app drops a second start
        // within 1000 ms (ClickUtils), so each test starts with that window closed.
        pause();
    }

    protected MainActivity start() {
        main = startApp();
        return main;
    }

    protected GamesFragment homeLoaded() {
        GamesFragment home = findFragment(main.getSupportFragmentManager(), GamesFragment.class);
        waitUntil("home columns", () -> home.getView() != null
                && ((GamesAdapter1) ((RecyclerView) home.getView().findViewById(R.id.rv_list)).getAdapter()).getData().size() > 0);
        return home;
    }

    protected ISupportFragment top() {
        return ((SupportActivity) main).getTopFragment();
    }

    protected <T> T waitTop(Class<T> type) {
        try {
            waitUntil("top screen " + type.getSimpleName(), () -> type.isInstance(top()) && root(top()) != null);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; on top: " + top().getClass().getSimpleName()
                    + " " + main.getSupportFragmentManager().getFragments());
        }
        return type.cast(top());
    }

    /** Waits until the top screen is of this type and shows this text. */
    protected <T> T waitTop(Class<T> type, String text) {
        try {
            waitUntil(type.getSimpleName() + " showing " + text, () -> type.isInstance(top())
                    && root(top()) != null && shows(root(top()), text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; on top: " + top().getClass().getSimpleName()
                    + " " + (root(top()) == null ? "" : texts(root(top()))));
        }
        return type.cast(top());
    }

    /** Opens a screen the way the app opens any screen, and waits until it is on top. */
    protected <T extends ISupportFragment> T open(T fragment) {
        pause();
        EventBus.getDefault().post(new StartBrotherEvent(fragment));
        waitUntil("screen " + fragment.getClass().getSimpleName(), () -> top() == fragment && root(fragment) != null);
        return fragment;
    }

    /** A user's pause between two taps that open screens (longer than the app's 1 s guard). */
    protected static void pause() {
        for (ClickUtils.DITHER_TYPE t : ClickUtils.DITHER_TYPE.values()) {
            ClickUtils.clickReUse(t);
        }
    }

    protected void back() {
        pause();
        main.onBackPressed();
        advance(java.time.Duration.ofMillis(500));
    }

    protected static View root(Object fragment) {
        return ((Fragment) fragment).getView();
    }

    protected static boolean shows(View v, String text) {
        for (String s : texts(v)) {
            if (s.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The first visible view under v that shows text and matches the predicate (or is clickable). */
    protected static View find(View v, Predicate<View> p) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (p.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), p);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The TextView showing exactly this text. */
    protected static TextView textView(View root, String text) {
        return (TextView) find(root, x -> x instanceof TextView && text.contentEquals(((TextView) x).getText()));
    }

    /** The row of a RecyclerView that shows this text. */
    protected static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Scrolls a list until a row shows this text and returns that row (null if none does). */
    protected static View scrollTo(RecyclerView list, String text) {
        View r = row(list, text);
        for (int pos = 0; r == null && pos < list.getAdapter().getItemCount(); pos++) {
            list.scrollToPosition(pos);
            advance(java.time.Duration.ofMillis(32));
            r = row(list, text);
        }
        return r;
    }

    /** Taps a view as a user does (after a pause, so the app's double-tap guard lets it through). */
    protected static void tap(View v) {
        pause();
        userClick(v);
    }

    /** The latest dialog if it is showing. */
    protected static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The latest showing dialog of this type (null if none). */
    protected static <T extends Dialog> T shownDialog(Class<T> type) {
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                found = type.cast(d);
            }
        }
        return found;
    }

    /** A showing dialog with this text (null if none). */
    protected static Dialog dialogWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null && shows(d.getWindow().getDecorView(), text)) {
                return d;
            }
        }
        return null;
    }

    protected static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED) : null);
    }

    /** A downward drag over a view, as a user pulls a list to refresh it. */
    protected static void pullDown(View v) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 20; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, 10 + i * 60, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, 10 + 20 * 60, 0));
    }

    /** Logs in on the given login page as a user does. */
    protected void logIn(LoginFragment2 login, String mobile) {
        View v = login.getView();
        ((TextView) v.findViewById(R.id.et_login_username)).setText(mobile);
        ((TextView) v.findViewById(R.id.et_login_password)).setText("secret1");
        userClick(v.findViewById(R.id.btn_login));
        waitToast("登录成功");
        waitUntil("login page closed", () -> top() != login);
    }

    /** Starts the app, registers an account and logs in on the login page as a user does. */
    protected String startLoggedIn() {
        start();
        String mobile = registerPhoneAccount();
        logIn(open(LoginFragment2.newInstance("test")), mobile);
        return mobile;
    }
}
