/*
 * Binds the shared download logic to the bottom progress button of a game detail page. The
 * constructor tags the button with the game id and gives it the size string for its dialog.
 * updateButtonState then replays the stored download status and attaches the click listener. Each
 * state hook sets the button's state constant, progress and label, except statePending, which
 * leaves the button unchanged.
 */
package com.talsaren.zhenhaowan.support.download.core;

import android.content.Context;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.BaseGameBean;
import com.talsaren.zhenhaowan.support.download.DownLoadStateController;
import com.talsaren.zhenhaowan.support.download.DownloadTaskManager;
import com.talsaren.zhenhaowan.view.LYProgressButton;

public class DetailDownloadCenter extends BaseDownLoadCenter {
    private Context mContext;
    private int gameId;
    private LYProgressButton buttonBottom;
    private DownLoadStateController stateController;
    private BaseGameBean mGameBean;

    public DetailDownloadCenter(Context context, BaseGameBean gameBean, LYProgressButton bottom) {
        mContext = context;
        buttonBottom = bottom;
        mGameBean = gameBean;
        gameId = gameBean.getGameId();
        init(gameBean.getSize());
    }

    private void init(String size) {
        buttonBottom.setTag(gameId);
        buttonBottom.setDialogGameSize(size);
        stateController = new DownLoadStateController();
    }

    /**
     * Call after construction and before the user can click, since updateTaskState is what
     * initialises the download manager used by the click handlers.
     */
    public void updateButtonState() {
        updateTaskState(gameId, stateController);
        buttonBottom.setStateChangeListener(stateChangeListener);
    }

    @Override
    protected BaseGameBean getGameBean() {
        return mGameBean;
    }

    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected void stateProgress(long currPros, long totalPros, int gameId) {
        // Integer percentage from byte counts: for example, 30 of 120 bytes gives 30 * 100 / 120 =
        // 25. Multiplying first keeps the result from truncating to 0.
        int progress = (int) (currPros * 100 / totalPros);
        buttonBottom.setState(LYProgressButton.STATUS_PROGRESS_BAR_DOWNLOADING);
        buttonBottom.setProgress(progress);
    }

    @Override
    protected void statePending() {
    }

    @Override
    protected void statePause(long currPros, long totalPros) {
        int progress = (int) (currPros * 100 / totalPros);
        buttonBottom.setProgress(progress);
        buttonBottom.setState(LYProgressButton.STATUS_PROGRESS_BAR_PAUSE);
    }

    @Override
    protected void stateError(long currPros, long totalPros) {
        // Only the error look is set, and the bar keeps its last progress.
        buttonBottom.setState(LYProgressButton.STATUS_PROGRESS_BAR_ERROR);
    }

    @Override
    protected void stateCompleted() {
        buttonBottom.setStartText("安装");
        buttonBottom.setState(LYProgressButton.STATUS_PROGRESS_BAR_FINISH);
        buttonBottom.setProgress(100);
    }

    @Override
    protected void stateInstalled() {
        buttonBottom.setStartText("启动");
        buttonBottom.setState(LYProgressButton.STATUS_PROGRESS_BAR_INSTALLED);
    }

    @Override
    protected void stateDefault(boolean needDeleteFile) {
        buttonBottom.setProgress(0);
        // The idle label is the detail download text followed by a space and the game's size
        // string.
        buttonBottom.setStartText(mContext.getResources().getString(R.string.detail_download_immediately) + " " + mGameBean.getSize());
        buttonBottom.setState(LYProgressButton.STATUS_PROGRESS_BAR_BEGIN_DETAIL);
        // The task is deleted only after the button has already been reset to its idle look.
        if (needDeleteFile) {
            DownloadTaskManager.getInstance().deleteTask(DownloadTaskManager.getInstance().getDownLoadId(mGameBean.getDownload()), true);
        }
    }
}
