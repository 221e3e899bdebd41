/*
 * Downloads game 103 from a detail page reached through another game's recommendations, pauses it
 * from the download manager's row, then deletes it in edit mode. The test checks that the task
 * record, its ".temp" partial file and the Wi-Fi consent stored under key "103" are all gone. It
 * also checks that the detail page's badge is hidden again and that the button is back at its
 * begin state. Package downloads are held before the device starts, and the @After hook releases
 * them. The download task singleton and the SPUtils store are shared with the other tests.
 */
package com.talsaren.zhenhaowan.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.support.download.DownloadTaskManager;
import com.talsaren.zhenhaowan.ui.download.DownloadMgrFragment;
import com.talsaren.zhenhaowan.ui.download.DownloadSubFragment;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.view.LYProgressButton;

import org.junit.After;
import org.junit.Test;

import java.io.File;

/** The download manager (row button, edit and delete), the badge cleared on opening it. */
public class DownloadManagerTest extends DetailTestBase {

    @After
    public void letDownloadsGo() {
        server.releaseApkDownloads();
    }

    @Test
    public void pauseAndDeleteARunningDownload() {
        // The hold is set before the device starts so the download can be caught running at 40
        // percent or more, instead of finishing before it is paused.
        server.holdApkDownloads();
        startDevice();
        GameDetailFragment first = openDetailFromHomeAgain("收集名将，组建最强阵容", "群英卡牌传");
        await("recommendations", () -> texts(first.getView()).contains("三国志·霸业"));
        // Called before each tap in this test that opens a new screen.
        pauseBeforeNextScreen();
        RecyclerView recommend = first.getView().findViewById(R.id.rv_game_recommend);
        // Every child whose texts contain the title is tapped; if no child matches, nothing is
        // tapped and waitDetail below waits.
        for (int i = 0; i < recommend.getChildCount(); i++) {
            if (texts(recommend.getChildAt(i)).contains("三国志·霸业")) {
                userClick(recommend.getChildAt(i));
            }
        }
        // This game is id 103 in the later task, file and consent lookups.
        GameDetailFragment detail = waitDetail("三国志·霸业");
        LYProgressButton button = downloadButton(detail);
        userClick(button);
        // Agreeing here records the consent that the manager row relies on and that the delete is
        // expected to clear.
        clickInDialog("继续下载");
        await("downloading", () -> button.getProgress() >= 40);
        TextView badge = detail.getView().findViewById(R.id.tv_count);
        assertEquals("1", badge.getText().toString());

        // The toolbar's download icon opens the manager; the running task is under 下载中.
        pauseBeforeNextScreen();
        userClick(detail.getView().findViewById(R.id.action_more));
        await("download manager", () -> top() instanceof DownloadMgrFragment);
        DownloadMgrFragment mgr = (DownloadMgrFragment) top();
        DownloadSubFragment downloading = findFragment(mgr.getChildFragmentManager(), DownloadSubFragment.class);
        await("the task's row", () -> texts(downloading.getView()).contains("三国志·霸业"));
        // The first RecyclerView under the 下载中 page holds only this task, so its child 0 is the
        // task's row.
        View row = ((RecyclerView) findRecycler(downloading.getView())).getChildAt(0);

        // The row's button pauses it (the Wi-Fi consent given on the detail page holds here).
        userClick(row.findViewById(R.id.btn_download_control));
        assertNoWifiQuestion();
        await("paused", () -> DownloadTaskManager.getInstance().getTaskModelByGameId(103).getState()
                == Constants.DownloadState.PAUSED.ordinal());

        // 编辑, then the row's delete, confirmed: the task, its partial file and the consent go.
        Toolbar toolbar = mgr.getView().findViewById(R.id.toolbar);
        // Switches the list into edit mode, and the menu's first item then reads 取消.
        toolbar.getMenu().performIdentifierAction(R.id.action_edit, 0);
        assertEquals("取消", toolbar.getMenu().getItem(0).getTitle().toString());
        // Lets the list rebind for edit mode; the row is fetched again rather than reusing the
        // earlier view.
        advance(java.time.Duration.ofMillis(100));
        View delete = ((RecyclerView) findRecycler(downloading.getView())).getChildAt(0).findViewById(R.id.btn_download_control_delete);
        assertTrue(delete.isShown());
        userClick(delete);
        assertTrue(dialogTexts().contains("确认删除吗?"));
        clickInDialog("删除");
        advance(java.time.Duration.ofMillis(100));
        assertFalse(texts(downloading.getView()).contains("三国志·霸业"));
        assertNull(DownloadTaskManager.getInstance().getTaskModelByGameId(103));
        assertFalse(new File(apkPath(103) + ".temp").exists());
        assertFalse(SPUtils.getInstance(Constants.SP_VALID_DOWNLOAD_WIFI_NAME).getBoolean("103"));

        // Back on the detail page: the badge was cleared and the button offers the download again.
        main.onBackPressed();
        // Both conditions must hold at once: the detail fragment is on top and its button has been
        // reset.
        await("detail again", () -> top() == detail && button.getState() == LYProgressButton.STATUS_PROGRESS_BAR_BEGIN_DETAIL);
        assertFalse(badge.isShown());
    }

    /**
     * Searches depth first, checks v itself before its children, and returns null when no
     * RecyclerView is found.
     */
    private static View findRecycler(View v) {
        if (v instanceof RecyclerView) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View r = findRecycler(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
