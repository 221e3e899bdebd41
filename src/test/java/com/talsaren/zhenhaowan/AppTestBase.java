package com.talsaren.zhenhaowan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.talsaren.zhenhaowan.bean.DownloadTaskBean;
import com.talsaren.zhenhaowan.bean.RegisterBean;
import com.talsaren.zhenhaowan.bean.SendSmsBean;
import com.talsaren.zhenhaowan.model.DataManager;
import com.talsaren.zhenhaowan.model.RealmManager;
import com.talsaren.zhenhaowan.support.TaskHandler;
import com.talsaren.zhenhaowan.support.UserManager;
import com.talsaren.zhenhaowan.support.download.DownloadTaskManager;
import com.talsaren.zhenhaowan.util.ClickUtils;
import com.talsaren.zhenhaowan.view.dialog.RequestDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import backend.Backend;
import backend.BackendServer;

/**
 * Runs the app as Android would, with Robolectric as the host and the backend stand-in on this
 * machine: the manifest's App, then the launcher activity, then MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = BackendServer.current();
        if (server == null) {
            server = BackendServer.start(BackendServer.configuredPort());
        }
    }

    /** The calls the server received during this test, in order, as "path body" (its log lines). */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final Handler recorder = new Handler() {
        @Override
        public void publish(LogRecord r) {
            String m = r.getMessage();
            if (m != null && m.startsWith("POST ")) {
                calls.add(m.substring(5).replaceAll("^/+", ""));
            }
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };

    @Before
    public void recordCalls() {
        Logger.getLogger("backend").addHandler(recorder);
    }

    @After
    public void stopRecording() {
        Logger.getLogger("backend").removeHandler(recorder);
    }

    private static boolean isCallTo(String call, String path) {
        return call.split(" ")[0].equalsIgnoreCase(path.replaceAll("^/+", ""));
    }

    /** How many calls to this path (e.g. "v1.game/types") the server received during this test. */
    protected int callsTo(String path) {
        synchronized (calls) {
            return (int) calls.stream().filter(c -> isCallTo(c, path)).count();
        }
    }

    /** The body of the last call to this path the server received during this test, or null. */
    protected JSONObject lastRequest(String path) {
        synchronized (calls) {
            for (int i = calls.size() - 1; i >= 0; i--) {
                String c = calls.get(i);
                if (isCallTo(c, path)) {
                    return JSON.parseObject(c.substring(c.indexOf(' ') + 1));
                }
            }
        }
        return null;
    }

    /**
     * All tests share one JVM, and some app state is process-wide: an earlier test's screens stay
     * subscribed to the default EventBus (they would take this test's screen starts) and held by
     * RequestDialog; the click throttles remember the last click; ButterKnife's click guard waits for
     * a re-enable message that went with the earlier looper; the preferences, the signed-in user and
     * the app's share info stay cached; the server's clock may have been moved. Each test starts as a
     * fresh process would.
     */
    @Before
    public void startAsAFreshProcess() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(RequestDialog.class, "requestDialog", null);
        ReflectionHelpers.setStaticField(RealmManager.class, "configurationHashMap", new HashMap<>());
        for (ClickUtils.DITHER_TYPE type : ClickUtils.DITHER_TYPE.values()) {
            ClickUtils.clickReUse(type);
        }
        SPUtils.getInstance().clear();
        SPUtils.getInstance(Constants.SP_VALID_DOWNLOAD_WIFI_NAME).clear();
        UserManager.logout(true);
        UserManager.setShareBean(null);
        Backend.shiftClock(0);
    }

    /**
     * Download tasks are kept process-wide too: a task an earlier test started (a gift's game,
     * say) would be there when the next test downloads the same game. A fresh install has none.
     */
    @After
    public void forgetDownloadTasks() {
        if (App.CONTEXT == null) {
            return;
        }
        for (DownloadTaskBean task : DownloadTaskManager.getInstance().getAllTask()) {
            DownloadTaskManager.getInstance().deleteTask(task.getId(), true);
        }
        DownloadTaskManager.getInstance().releaseTask();
        TaskHandler.getDefault().clearTaskCount();
        // FileDownloader hands its callbacks over in batches on the main looper: let them land.
        for (int i = 0; i < 10; i++) {
            advance(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Grants what the app asks for at its start, as a user who accepts the prompt would. */
    protected static void grantStartPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA);
    }

    /**
     * The host's part of binding FileDownloader's in-process service: Robolectric hands a bound
     * service's binder to the caller only when told which one it is.
     */
    protected static void hostDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FileDownloadService.SharedMainProcessService.class);
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, intent)
                .create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SharedMainProcessService.class), service.onBind(intent));
    }

    /** Idles the main looper, letting background work (network, Rx io threads) land, until cond holds. */
    protected static void waitUntil(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Moves the clock a frame at a time, so layout passes and posted work run as on a device.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for: " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void advance(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    /** Starts the launcher activity, lets its countdown run out and starts the activity it opens. */
    protected static MainActivity startApp() {
        return startAppController().get();
    }

    /** Starts the app as startApp does, keeping the main activity's controller (to rebuild or close it). */
    protected static ActivityController<MainActivity> startAppController() {
        grantStartPermissions();
        hostDownloadService();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        advance(Duration.ofSeconds(5));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        if (next == null) {
            fail("the splash screen opened nothing");
        }
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class, next).setup();
        waitUntil("main fragment", () -> findFragment(app.get().getSupportFragmentManager(), MainFragment.class) != null);
        return app;
    }

    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000000));

    /**
     * Registers a fresh phone account through the server's API as the app's register page does
     * (SMS code, then the register call) and returns its number.
     */
    protected static String registerPhoneAccount(String password) {
        String mobile = "138" + String.format("%08d", PHONES.incrementAndGet());
        DataManager api = App.getAppComponent().getDataManager();
        SendSmsBean sms = new SendSmsBean().setMobile(mobile).setValidMobile(1);
        sms.sign();
        assertEquals(200, api.sendSms(sms).blockingFirst().getCode());
        RegisterBean reg = new RegisterBean().setUsername(mobile).setPassword(password)
                .setVerifyCode(Integer.parseInt(server.lastSmsCode(mobile)));
        reg.sign();
        assertEquals(200, api.register(reg).blockingFirst().getCode());
        return mobile;
    }

    /** The same, with the password "secret1". */
    protected static String registerPhoneAccount() {
        return registerPhoneAccount("secret1");
    }

    /**
     * Clicks v as a user's tap does: only a view that is on screen (it and every parent shown) and
     * enabled can be tapped. Returns whether a click listener took it.
     */
    protected static boolean userClick(View v) {
        if (!v.isShown() || !v.isEnabled()) {
            fail("a user can't tap " + v + (v.isShown() ? ": disabled" : ": not shown"));
        }
        return v.performClick();
    }

    /** Every visible view with this id under root, in layout order. */
    protected static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), id, out);
            }
        }
    }

    /**
     * Text of the latest toast this test's app showed. LyToast shows its text in a custom view, and
     * shows each toast again from a timer, which may fire after the test that made it has ended.
     */
    protected static String toast() {
        Application app = RuntimeEnvironment.getApplication();
        List<Toast> shown = shadowOf(app).getShownToasts();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Toast t = shown.get(i);
            if (ReflectionHelpers.getField(t, "mContext") != app) {
                continue;
            }
            TextView tv = t.getView() == null ? null : t.getView().findViewById(R.id.toast_text);
            return tv != null ? tv.getText().toString() : ReflectionHelpers.getField(Shadow.extract(t), "text");
        }
        return null;
    }

    protected static void waitToast(String text) {
        waitUntil("toast " + text, () -> text.equals(toast()));
    }

    /** The first fragment of this class anywhere under fm. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T findFragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
            if (f.isAdded()) {
                T child = findFragment(f.getChildFragmentManager(), type);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /** Every text shown on screen under view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collectTexts(view, out);
        return out;
    }

    private static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectTexts(g.getChildAt(i), out);
            }
        }
    }
}
