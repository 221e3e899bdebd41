/*
 * Maps the state code of a GameDownloadStateEvent onto calls of a caller-supplied RefreshCallback,
 * so a page can redraw its list or recount its tasks without knowing the codes itself. Codes 1 and
 * 2 only update the task count, and code 0 only refreshes the adapter. Codes 3 and 4 refresh the
 * adapter only when EmulatorMatchUtil.isMumu is true for the app context.
 */
package com.talsaren.zhenhaowan.support.download;

import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.bean.GameDownloadStateEvent;
import com.talsaren.zhenhaowan.util.EmulatorMatchUtil;

public class RefreshEventManager {
    public static final int REFRESH_WHEN_STATE_CHANGE = 0;
    public static final int REFRESH_DOWNLOAD_COUNT = 1;
    public static final int REFRESH_DOWNLOAD_COMPLETE = 2;
    public static final int REFRESH_PAGE_AFTER_DELETE_FILE = 3;
    public static final int REFRESH_PAGE_AFTER_INSTALLEDORUNINSTALL = 4;

    public interface RefreshCallback {
        void refreshAdapter();
        void updateTaskCount();
    }

    /**
     * A code outside 0–4 matches no branch, so no callback is made. A null event throws on the
     * first getState call.
     */
    public void handleRefreshEvent(GameDownloadStateEvent event, RefreshCallback callback) {
        if (event.getState() == REFRESH_WHEN_STATE_CHANGE) {
            callback.refreshAdapter();
        } else if (event.getState() == REFRESH_DOWNLOAD_COUNT) {
            callback.updateTaskCount();
        } else if (event.getState() == REFRESH_DOWNLOAD_COMPLETE) {
            callback.updateTaskCount();
        } else if (event.getState() == REFRESH_PAGE_AFTER_DELETE_FILE) {
            callback.updateTaskCount();
            if (EmulatorMatchUtil.isMumu(App.CONTEXT)) {
                //仅mumu模拟器需要刷新页面
                callback.refreshAdapter();
            }
        } else if (event.getState() == REFRESH_PAGE_AFTER_INSTALLEDORUNINSTALL) {
            if (EmulatorMatchUtil.isMumu(App.CONTEXT)) {
                //仅mumu模拟器需要刷新页面
                callback.refreshAdapter();
            }
        }
    }


}
