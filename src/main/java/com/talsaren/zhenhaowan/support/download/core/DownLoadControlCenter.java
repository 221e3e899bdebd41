/*
 * Binds the shared download logic to a single download button for one game. The constructor tags
 * the button with the game id and the size for its dialog. updateButtonState replays the stored
 * status and attaches the click listener. Each hook sets the button's label, progress and state
 * constant, and stateProgress first checks that the button is still tagged for the game being
 * reported.
 */
package com.talsaren.zhenhaowan.support.download.core;

import android.content.Context;

import com.talsaren.zhenhaowan.bean.BaseGameBean;
import com.talsaren.zhenhaowan.support.download.DownLoadStateController;
import com.talsaren.zhenhaowan.support.download.DownloadTaskManager;
import com.talsaren.zhenhaowan.view.LYProgressButton;

public class DownLoadControlCenter extends BaseDownLoadCenter {
    private Context mContext;
    private int gameId;
    private LYProgressButton downloadButton;
    private DownLoadStateController stateController;
    private BaseGameBean gameBean;

    public DownLoadControlCenter(Context context, LYProgressButton button, BaseGameBean bean) {
        mContext = context;
        gameId = bean.getGameId();
        downloadButton = button;
        downloadButton.setTag(gameId);
        downloadButton.setDialogGameSize(bean.getSize());
        gameBean = bean;
        stateController = new DownLoadStateController();
    }

    public void updateButtonState() {
        updateTaskState(gameId, stateController);
        downloadButton.setStateChangeListener(stateChangeListener);
    }

    @Override
    protected BaseGameBean getGameBean() {
        return gameBean;
    }

    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected void statePending() {
        // An unknown size still shows the downloading look at 0%, whereas the detail page leaves
        // its button unchanged.
        downloadButton.setState(LYProgressButton.STATUS_PROGRESS_BAR_DOWNLOADING);
        downloadButton.setProgress(0);
    }

    @Override
    protected void stateProgress(long currPros, long totalPros, int gameId) {
        // The tag set in the constructor is unboxed and compared with the event's game id. For
        // example, tag 7 with 50 of 200 bytes for game 7 shows 25%. A different id or a
        // non-positive total resets the button to idle without deleting anything.
        Integer gId = (Integer) downloadButton.getTag();
        if (gId == gameId && totalPros > 0) {
            int progress = (int) (currPros * 100 / totalPros);
            downloadButton.setProgress(progress);
            downloadButton.setState(LYProgressButton.STATUS_PROGRESS_BAR_DOWNLOADING);
        } else {
            stateDefault(false);
        }
    }

    @Override
    protected void statePause(long currPros, long totalPros) {
        // The percentage is kept under the label 继续; the 0 of 1 fallback from callers gives 0.
        int pro = (int) (currPros * 100 / totalPros);
        downloadButton.setStartText("继续");
        downloadButton.setProgress(pro);
        downloadButton.setState(LYProgressButton.STATUS_PROGRESS_BAR_PAUSE);
    }

    @Override
    protected void stateError(long currPros, long totalPros) {
        downloadButton.setStartText("出错");
        downloadButton.setState(LYProgressButton.STATUS_PROGRESS_BAR_ERROR);
    }

    @Override
    protected void stateCompleted() {
        downloadButton.setStartText("安装");
        downloadButton.setProgress(100);
        downloadButton.setState(LYProgressButton.STATUS_PROGRESS_BAR_FINISH);
    }

    @Override
    protected void stateInstalled() {
        downloadButton.setStartText("启动");
        downloadButton.setProgress(100);
        downloadButton.setState(LYProgressButton.STATUS_PROGRESS_BAR_INSTALLED);
    }

    @Override
    protected void stateDefault(boolean isNeedDeleteFile) {
        // Deletion happens before the reset, and then the button returns to the label 下载 at 0% in
        // its begin state.
        if (isNeedDeleteFile) {
            DownloadTaskManager.getInstance().deleteTask(DownloadTaskManager.getInstance().getDownLoadId(gameBean.getDownload()), true);
        }
        downloadButton.setStartText("下载");
        downloadButton.setProgress(0);
        downloadButton.setState(LYProgressButton.STATUS_PROGRESS_BAR_BEGIN_DETAIL);
    }
}
