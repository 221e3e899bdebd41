package com.talsaren.zhenhaowan.detail;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.talsaren.zhenhaowan.AppTestBase;
import com.talsaren.zhenhaowan.MainActivity;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.games.GamesFragment;
import com.talsaren.zhenhaowan.ui.games.detail.DetailFragment;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;

import com.talsaren.zhenhaowan.support.download.DownloadTaskManager;
import com.talsaren.zhenhaowan.ui.usercenter.setting.SettingFragment;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.LYProgressButton;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** Shared steps of the game-detail and download tests: open a game's page as a user does. */
public abstract class DetailTestBase extends AppTestBase {

    protected MainActivity main;

    /**
     * Starts the app and taps the game in the home tab's recommend row (which shows each game's
     * slogan); waits for its detail.
     */
    protected GameDetailFragment openDetailFromHome(String slogan, String gameName) {
        startDevice();
        return openDetailFromHomeAgain(slogan, gameName);
    }

    /** As openDetailFromHome, in the app already started; scrolls the row to the game. */
    protected GameDetailFragment openDetailFromHomeAgain(String slogan, String gameName) {
        GamesFragment home = findFragment(main.getSupportFragmentManager(), GamesFragment.class);
        View[] item = new View[1];
        await("home recommendation " + slogan, () -> {
            RecyclerView row = home.getView().findViewById(R.id.rv_game_recommend);
            if (row == null || row.getChildCount() == 0) {
                return false;
            }
            for (int i = 0; i < row.getChildCount(); i++) {
                if (texts(row.getChildAt(i)).contains(slogan)) {
                    item[0] = row.getChildAt(i);
                    return true;
                }
            }
            row.scrollBy(120, 0);
            return false;
        });
        pauseBeforeNextScreen();
        userClick(item[0]);
        return waitDetail(gameName);
    }

    /**
     * The device's part, then the app's start: external storage is mounted (downloads go to
     * it), as on a phone.
     */
    protected MainActivity startDevice() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        main = startApp();
        hostStartedServices();
        return main;
    }

    private final Map<String, ServiceController<? extends Service>> hostedServices = new HashMap<>();
    private int startId;
    /** Every service start the host ran, in order. */
    protected final List<Intent> startedServices = new java.util.ArrayList<>();

    /**
     * The host's part of startService: runs each service the app started (FileDownloader's
     * in-process service connects this way, App starts InitializeService), one instance per class.
     */
    protected void hostStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            ComponentName cn = intent.getComponent();
            if (cn == null) {
                continue;
            }
            ServiceController<? extends Service> c = hostedServices.get(cn.getClassName());
            if (c == null) {
                try {
                    c = Robolectric.buildService(Class.forName(cn.getClassName()).asSubclass(Service.class), intent).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                hostedServices.put(cn.getClassName(), c);
            }
            startedServices.add(intent);
            c.withIntent(intent).startCommand(0, ++startId);
        }
    }

    /** The instance of this service the host runs, or null if the app never started it. */
    protected <T extends Service> T hostedService(Class<T> type) {
        ServiceController<? extends Service> c = hostedServices.get(type.getName());
        return c == null ? null : type.cast(c.get());
    }

    /** waitUntil, with the host running the services the app starts meanwhile. */
    protected void await(String what, BooleanSupplier cond) {
        try {
            waitUntil(what, () -> {
                hostStartedServices();
                return cond.getAsBoolean();
            });
        } catch (AssertionError e) {
            Fragment top = main == null ? null : top();
            throw new AssertionError(e.getMessage() + "; on screen: " + top
                    + (top != null && top.getView() != null ? " " + texts(top.getView()) : ""), e);
        }
    }

    protected GameDetailFragment waitDetail(String gameName) {
        await("detail of " + gameName, () -> top() instanceof GameDetailFragment
                && top().getView() != null
                && texts(top().getView()).contains(gameName));
        return (GameDetailFragment) top();
    }

    protected Fragment top() {
        return (Fragment) ((SupportActivity) main).getTopFragment();
    }

    protected LYProgressButton downloadButton(GameDetailFragment detail) {
        return detail.getView().findViewById(R.id.btn_download_control);
    }

    /** The stand-in's package URL of a game (what v5.game/getGameInfo gives as "download"). */
    protected static String apkUrl(int gameId) {
        return server.baseUrl() + "apk/game-" + gameId + ".apk";
    }

    /** Where the app saves a game's package (FileUtil.getApkSavePath()/md5(url).apk). */
    protected static String apkPath(int gameId) {
        return DownloadTaskManager.getInstance().createPath(apkUrl(gameId));
    }

    /**
     * The host's part of reading a downloaded package: the stand-in serves a small zip, not a
     * built APK, so the package manager is told which package and version that file holds.
     */
    protected static void hostReadsArchive(int gameId, String pkg, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(apkPath(gameId), info);
    }

    /** Taps the button with this text in the latest dialog. */
    protected static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            fail("no dialog showing");
        }
        View button = findText(dialog.getWindow().getDecorView(), text);
        if (button == null) {
            fail("no \"" + text + "\" in the dialog: " + texts(dialog.getWindow().getDecorView()));
        }
        userClick(button);
    }

    protected static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? new java.util.ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }

    protected static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText())) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The next activity the app asked the system to start (an installer, a game, settings). */
    protected Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The app drops a second screen start within a second of the last one (ClickUtils). */
    protected static void pauseBeforeNextScreen() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        advance(java.time.Duration.ofMillis(100));
    }

    /** The user turns automatic install off on the settings page. */
    protected void turnAutoInstallOff() {
        EventBus.getDefault().post(new StartBrotherEvent(SettingFragment.newInstance()));
        await("settings", () -> top() instanceof SettingFragment && top().getView() != null);
        userClick(top().getView().findViewById(R.id.rb_setting_install_apk));
        main.onBackPressed();
        await("settings closed", () -> !(top() instanceof SettingFragment));
    }

    /** The user comes back from another app (the installer, a game): the activity pauses and resumes. */
    protected void backFromAnotherApp() {
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        in.runOnMainSync(() -> {
            in.callActivityOnPause(main);
            in.callActivityOnResume(main);
        });
    }

    /** No "download on mobile data?" question is showing. */
    protected static void assertNoWifiQuestion() {
        if (String.join("", dialogTexts()).contains("继续下载")) {
            fail("asked: " + dialogTexts());
        }
    }
}
