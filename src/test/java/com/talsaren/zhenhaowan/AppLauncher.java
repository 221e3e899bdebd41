/*
 * One test drives the tour with AppTestBase's helpers: advance moves the main looper's clock by
 * fixed steps, waitUntil polls until the wanted fragment is visible, and show renders a view into
 * a bitmap. MainActivity is built from the intent the splash activity started, so the splash must
 * run long enough to start it. Each tab step selects the tab, waits for its fragment, then idles
 * two more seconds before the capture.
 */
package com.talsaren.zhenhaowan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talsaren.zhenhaowan.ui.classify.ClassifyFragment;
import com.talsaren.zhenhaowan.ui.games.GamesFragment;
import com.talsaren.zhenhaowan.ui.usercenter.UserCenterFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The start command's launcher (README): Robolectric does the host's part. It launches the
 * manifest's launcher activity with the backend stand-in running, lets the countdown run out, lets
 * the home tab load, selects each bottom tab, and for each screen writes a PNG of what it shows and
 * prints its texts, into target/screens. Not part of the normal test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppTestBase {

    /**
     * A relative path, so it lands under the test's working directory.
     */
    private final File out = new File("target/screens");

    @Test
    public void launch() throws IOException {
        out.mkdirs();
        grantStartPermissions();
        hostDownloadService();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // At 1.5 seconds the splash is still counting down; the next 4 seconds take it to 5.5,
        // past the 5 that startAppController waits.
        advance(Duration.ofMillis(1500));
        show("1-splash", splash.get().getWindow().getDecorView());
        advance(Duration.ofSeconds(4));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                org.robolectric.Shadows.shadowOf(splash.get()).getNextStartedActivity()).setup().get();
        View screen = main.getWindow().getDecorView();
        BottomNavigationView tabs = screen.findViewById(R.id.bottom_navigation_view);

        // The fragment alone isn't enough: the recommend list must also be in the view tree before
        // capture.
        waitUntil("home tab", () -> shown(main, GamesFragment.class)
                && screen.findViewById(R.id.rv_game_recommend) != null);
        advance(Duration.ofSeconds(2));
        show("2-home", screen);

        tabs.setSelectedItemId(R.id.tab_classify);
        waitUntil("classify tab", () -> shown(main, ClassifyFragment.class));
        advance(Duration.ofSeconds(2));
        show("3-classify", screen);

        tabs.setSelectedItemId(R.id.tab_mine);
        waitUntil("mine tab", () -> shown(main, UserCenterFragment.class));
        advance(Duration.ofSeconds(2));
        show("4-mine", screen);
    }

    private static boolean shown(MainActivity main, Class<? extends androidx.fragment.app.Fragment> type) {
        androidx.fragment.app.Fragment f = findFragment(main.getSupportFragmentManager(), type);
        // isVisible is false for a fragment that is added but hidden, so only the selected tab's
        // fragment passes.
        return f != null && f.isVisible();
    }

    private void show(String name, View view) throws IOException {
        // The view must already be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Transparent areas come out white in the PNG instead of see-through.
        bitmap.eraseColor(Color.WHITE);
        view.draw(new Canvas(bitmap));
        File png = new File(out, name + ".png");
        try (FileOutputStream stream = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== " + name + " (" + png.getPath() + ")");
        // Only visible, non-empty TextViews are listed, in tree order.
        System.out.println(String.join(" | ", texts(view)));
    }
}
