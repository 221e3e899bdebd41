/*
 * Starts a download of 泡泡消消乐, reached through 星海远征's recommendations, while Wi-Fi is the active
 * network, and expects no consent question. It then switches the active network to mobile data and
 * expects the button to show paused. network sets Robolectric's active network info first and only
 * then sends CONNECTIVITY_ACTION, so a receiver reading the active network sees the new type.
 */
package com.talsaren.zhenhaowan.detail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.view.LYProgressButton;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Downloads pause when the phone leaves Wi-Fi for mobile data. */
public class NetworkChangeTest extends DetailTestBase {

    /**
     * Releases the hold even when the test fails.
     */
    @After
    public void letDownloadsGo() {
        server.releaseApkDownloads();
    }

    /** The host's part of a network change: the new active network, then the system's broadcast. */
    private static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Arguments: detailed state, network type, subtype 0, available true, state CONNECTED.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void onWifiNoPromptThenMobileDataPauses() {
        server.holdApkDownloads();
        startDevice();
        // Wi-Fi is made active before any download starts, so the first tap is on Wi-Fi.
        network(ConnectivityManager.TYPE_WIFI);
        GameDetailFragment first = openDetailFromHomeAgain("新服预约中，预约领好礼", "星海远征");
        await("recommendations", () -> texts(first.getView()).contains("泡泡消消乐"));
        pauseBeforeNextScreen();
        RecyclerView recommend = first.getView().findViewById(R.id.rv_game_recommend);
        for (int i = 0; i < recommend.getChildCount(); i++) {
            if (texts(recommend.getChildAt(i)).contains("泡泡消消乐")) {
                userClick(recommend.getChildAt(i));
            }
        }
        GameDetailFragment detail = waitDetail("泡泡消消乐");
        LYProgressButton button = downloadButton(detail);
        // On Wi-Fi the download starts at once.
        userClick(button);
        assertNoWifiQuestion();
        // Reaching 40 percent shows the task is running before the network switch.
        await("downloading", () -> button.getProgress() >= 40);

        network(ConnectivityManager.TYPE_MOBILE);
        await("paused", () -> button.getState() == LYProgressButton.STATUS_PROGRESS_BAR_PAUSE);
    }
}
