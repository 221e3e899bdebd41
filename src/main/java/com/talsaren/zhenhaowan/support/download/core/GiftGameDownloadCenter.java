/*
 * Shows a game's download state on a single TextView used as the gift page's game button, and
 * stores the game id in the view's tag. updateButtonState hands the game id and a new state
 * controller to the inherited updateTaskState. Only the error, completed, installed and default
 * hooks act: pending, progress and pause leave the text as it was. An error shows a toast instead
 * of changing the text.
 */
package com.talsaren.zhenhaowan.support.download.core;

import android.content.Context;
import android.widget.TextView;

import com.talsaren.zhenhaowan.bean.BaseGameBean;
import com.talsaren.zhenhaowan.support.download.DownLoadStateController;
import com.talsaren.zhenhaowan.util.LyToast;

public class GiftGameDownloadCenter extends BaseDownLoadCenter {

    private Context mContext;
    private BaseGameBean gameBean;
    private DownLoadStateController stateController;
    private int gameId;
    private TextView mTextView;

    public GiftGameDownloadCenter(Context mContext, TextView mTextView, BaseGameBean baseGameBean) {
        this.mContext = mContext;
        this.gameId = baseGameBean.getGameId();
        this.mTextView = mTextView;
        this.mTextView.setTag(gameId);
        this.gameBean = baseGameBean;

        stateController = new DownLoadStateController();
    }

    public void updateButtonState() {
        updateTaskState(gameId, stateController);
    }

    /**
     * Pending, progress and pause are no-ops here, so the text keeps whatever the last acting
     * state set.
     */
    @Override
    protected void statePending() {


    }

    @Override
    protected void stateProgress(long sofar, long total, int id) {

    }

    @Override
    protected void statePause(long sofar, long total) {

    }

    @Override
    protected void stateError(long sofar, long total) {
        // An error leaves the button text unchanged and only shows an error toast.
        LyToast.showLyToast("下载失败", LyToast.ToastType.ERROR);
    }

    @Override
    protected void stateCompleted() {
        mTextView.setText("安装游戏");
    }

    @Override
    protected void stateInstalled() {

        mTextView.setText("启动游戏");
    }

    @Override
    protected void stateDefault(boolean isRetry) {

        mTextView.setText("下载游戏");

    }

    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected BaseGameBean getGameBean() {
        // Returns the bean passed to the constructor, not a new one.
        return gameBean;
    }
}
