/*
 * Binds one download task row in the download manager list to the download state hooks inherited
 * from BaseDownLoadCenter. updateButtonState passes the task's game id and a fresh state
 * controller to the inherited updateTaskState, then attaches the inherited button listener. Each
 * state override redraws the row's progress bar, status text, size text and action button. The
 * action button's tag holds the game id, so progress callbacks for any other id are ignored.
 * getGameBean adapts the task bean into a BaseGameBean that carries only the URL and game id.
 */
package com.talsaren.zhenhaowan.support.download.core;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.BaseGameBean;
import com.talsaren.zhenhaowan.bean.DownloadTaskBean;
import com.talsaren.zhenhaowan.support.download.DownLoadStateController;
import com.talsaren.zhenhaowan.support.download.DownloadTaskManager;
import com.talsaren.zhenhaowan.ui.download.DownloadMgrAdapter;
import com.talsaren.zhenhaowan.util.FormatUtils;
import com.talsaren.zhenhaowan.view.DownLoadButton;

public class DownLoadManagerCenter extends BaseDownLoadCenter {
    private DownloadTaskBean gameBean;
    private int gameId;
    private Context mContext;
    private DownLoadStateController stateController;
    private DownloadMgrAdapter.TaskItemViewHolder viewHolder;

    public DownLoadManagerCenter(Context context, DownloadTaskBean gameBean,
                                 DownloadMgrAdapter.TaskItemViewHolder mViewHolder) {
        this.mContext = context;
        this.gameBean = gameBean;
        this.gameId = gameBean.getGameId();
        this.viewHolder = mViewHolder;
        // The tag is the id that stateProgress compares against each callback's id, so it must be
        // set before any progress arrives.
        this.viewHolder.taskActionBtn.setTag(gameId);
        stateController = new DownLoadStateController();
    }

    public void updateButtonState() {

        // The row state is resolved first, and the listener is attached only afterwards.
        updateTaskState(gameId, stateController);

        viewHolder.taskActionBtn.setStateChangeListener(stateChangeListener);
    }


    @Override
    protected void statePending() {
        viewHolder.taskStatusTv.setText(R.string.str_conneting);
    }

    @Override
    protected void stateProgress(long sofar, long total, int id) {
        // Compares the unboxed tag with the id in the callback. When this button is tagged with
        // another game's id, the update is dropped rather than drawn on the wrong row.
        if (((Integer) viewHolder.taskActionBtn.getTag()).intValue() != id) {
            return;
        }

        // When the total is unknown (zero or less), nothing is updated, which also avoids dividing
        // by zero.
        if (total > 0) {
            // The 100L literal makes the product a long. For example, sofar 3,000,000,000 and
            // total 6,000,000,000 give 50, where int arithmetic would overflow.
            int progress = (int) (100L * sofar / total);
            viewHolder.taskActionBtn.setText(R.string.pause);
            viewHolder.taskActionBtn.setState(DownLoadButton.STATUS_BUTTON_DOWNLOADING);
            viewHolder.taskPb.setMax(100);
            viewHolder.taskPb.setProgress(progress);
            viewHolder.taskStatusTv.setText(R.string.tasks_manager_demo_status_progress);
            viewHolder.taskSizeTv.setText(FormatUtils.showFileSize(sofar, total));
        }

    }

    @Override
    protected void statePause(long sofar, long total) {
        // Uses the same percentage as stateProgress: for example, 512 of 2048 bytes gives 25.
        int progress = (int) (100L * sofar / total);
        viewHolder.taskPb.setMax(100);
        viewHolder.taskPb.setProgress(progress);
        viewHolder.taskActionBtn.setText(R.string.downloading);
        viewHolder.taskActionBtn.setState(DownLoadButton.STATUS_BUTTON_PAUSE);
        viewHolder.taskStatusTv.setText(R.string.tasks_manager_demo_status_paused);
        viewHolder.taskSizeTv.setText(FormatUtils.showFileSize(sofar, total));
    }

    @Override
    protected void stateError(long sofar, long total) {
        LogUtils.d("stateError,gamebean:" + gameBean.toString());
        viewHolder.taskActionBtn.setText(R.string.downloading);
        viewHolder.taskPb.setMax(100);
        viewHolder.taskPb.setProgress(0);
        viewHolder.taskStatusTv.setText(R.string.tasks_manager_demo_status_error);
        viewHolder.taskActionBtn.setState(DownLoadButton.STATUS_BUTTON_ERROR);
        // Without a byte count, the size text shows zero bytes over the bean's own size value.
        viewHolder.taskSizeTv.setText(0 + "B" + "/" + gameBean.getSize());
    }

    @Override
    protected void stateCompleted() {
        viewHolder.taskPb.setMax(100);
        viewHolder.taskPb.setProgress(100);
        viewHolder.taskStatusTv.setText(R.string.tasks_manager_demo_status_completed);
        viewHolder.taskActionBtn.setText(R.string.install);
        viewHolder.taskActionBtn.setState(DownLoadButton.STATUS_BUTTON_COMPLETED);

    }

    @Override
    protected void stateInstalled() {
        viewHolder.taskPb.setMax(100);
        viewHolder.taskPb.setProgress(100);
        viewHolder.taskStatusTv.setText(R.string.tasks_manager_demo_status_installed);
        viewHolder.taskActionBtn.setText(R.string.open);
        viewHolder.taskActionBtn.setState(DownLoadButton.STATUS_BUTTON_INSTALLED);

    }

    @Override
    protected void stateDefault(boolean isRetry) {
        viewHolder.taskActionBtn.setText(R.string.downloading);
        viewHolder.taskPb.setMax(100);
        viewHolder.taskPb.setProgress(0);
        viewHolder.taskStatusTv.setText(R.string.tasks_manager_demo_status_retry);
        viewHolder.taskActionBtn.setState(DownLoadButton.STATUS_BUTTON_ERROR);
        // A task that the bean recorded as COMPLETED but that now resolves to the default state is
        // marked INVALID. It is then removed from DownloadTaskManager by its task id (getId, not
        // the game id).
        if (gameBean.getState() == Constants.DownloadState.COMPLETED.ordinal()) {
            gameBean.setState(Constants.DownloadState.INVALID.ordinal());
            DownloadTaskManager.getInstance().removeDownloadingTask(gameBean.getId());
        }
        viewHolder.taskSizeTv.setText(0 + "B" + "/" + gameBean.getSize());

    }

    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected BaseGameBean getGameBean() {
        // Builds a new bean on each call, with the task URL stored as its download field and the
        // game id; no other fields are set.
        BaseGameBean baseGameBean = new BaseGameBean();
        baseGameBean.setDownload(gameBean.getUrl());
        baseGameBean.setGameId(gameBean.getGameId());
        return baseGameBean;
    }
}
