/*
 * A ProgressBar drawn as a download button: it holds one of nine state codes, turns each click
 * into a state change plus a StateChangeListener callback, and hands painting to an
 * LYProgressHelper, which draws from the current state and a 0–100 progress. When the helper's
 * observer flag is set, the view registers with the DownloadTaskManager singleton on attach; it
 * applies a task update only when the task's tag matches its own, and it unregisters on detach.
 * Each click first passes network checks that can show a dialog instead of changing the state.
 */
package com.talsaren.zhenhaowan.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.support.download.DownloadTaskManager;

public class LYProgressButton extends ProgressBar implements View.OnClickListener, DownloadTaskManager.DownloadObserver {

    /**
     * 未下载
     */
    public static final int STATUS_PROGRESS_BAR_BEGIN = 0;

    /**
     * 点击开始下载
     */
    public static final int STATUS_PROGRESS_BAR_BEGIN_DETAIL = 1;

    /**
     * 下载中
     */
    public static final int STATUS_PROGRESS_BAR_DOWNLOADING = 2;

    /**
     * 暂停中
     */
    public static final int STATUS_PROGRESS_BAR_PAUSE = 3;

    /**
     * 下载出错
     */
    public static final int STATUS_PROGRESS_BAR_ERROR = 4;

    /**
     * 下载完成
     */
    public static final int STATUS_PROGRESS_BAR_FINISH = 5;

    /**
     * 已安装
     */
    public static final int STATUS_PROGRESS_BAR_INSTALLED = 6;

    /**
     * 等待取消
     */
    public static final int STATUS_RESERVE_CANCEL = 7;

    /**
     * 等待
     */
    public static final int STATUS_RESERVE = 8;

    /**
     * Owns all drawing state. It receives the view size in onSizeChanged and the progress on each
     * onDraw, and its observer flag decides whether this view registers for download updates.
     */
    private LYProgressHelper mHelper;
    private Context context;

    /**
     * Drives both click handling and drawing. The numeric order of the codes matters: the offline
     * dialog applies to codes below STATUS_PROGRESS_BAR_ERROR, and the mobile-data dialog to codes
     * below STATUS_PROGRESS_BAR_FINISH other than DOWNLOADING.
     */
    private int mCurrentState = STATUS_PROGRESS_BAR_BEGIN; //默认状态
    /**
     * Set once the user confirms the mobile-data dialog, so later clicks on this instance skip the
     * Wi-Fi check; nothing in this class clears it.
     */
    private boolean allowDownload;
    /**
     * Size text placed in the mobile-data dialog by string concatenation, so an unset value prints
     * as "null".
     */
    private String size;

    private LYProgressButton.StateChangeListener mStateChangeListener;

    public void setStateChangeListener(LYProgressButton.StateChangeListener stateChangeListener) {
        mStateChangeListener = stateChangeListener;
    }

    public LYProgressButton(Context context) {
        this(context, null);
    }

    public LYProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LYProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Forces software rendering for this view, so the helper's shadow layer and its saveLayer
        // xfermode compositing are drawn in software.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        this.context = context;
        setOnClickListener(this);
        mHelper = new LYProgressHelper();
        mHelper.initAttrs(context, attrs);
        // Progress is kept as a percentage: the download callbacks convert bytes to 0–100, and
        // onDraw passes 100 to the helper as the max.
        setMax(100);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (mHelper.isOpenObserver()) {
            // Registration happens only when the layout attribute turned the observer on;
            // otherwise progress and state must be set from outside.
            DownloadTaskManager.getInstance().registerObserver(this);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The helper's rectangles and progress path are created here, so they exist only after the
        // first layout pass.
        mHelper.onSizeChanged(w, h);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the ProgressBar's own drawable is never painted and the
        // helper draws everything from the state and a fixed max of 100.
        mHelper.setProgress(getProgress(), 100);
        mHelper.drawButton(canvas, getState());
    }

    public void setDialogGameSize(String mSize){
        this.size = mSize;
    }

    public void setStartText(String text) {
        mHelper.setStartText(text);
        // postInvalidate lets the label be changed from a non-UI thread.
        postInvalidate();
    }

    @Override
    public void onClick(View v) {
        // A click that opens a network dialog stops here. The mobile-data dialog's confirm button
        // calls onLoadingTask itself without changing the state.
        if (NetworkInvalid(v)) {
            return;
        }
        changeDownLoadState();
    }


    /**
     * Tests the cases in order and acts on the first match: BEGIN or BEGIN_DETAIL goes to
     * DOWNLOADING, DOWNLOADING below max pauses, PAUSE below max resumes, FINISH at max reports
     * onFinishTask, INSTALLED reports onOpenGame, and ERROR reports onError. The state is set
     * before the listener runs, so a listener can override it. Other combinations change nothing,
     * such as DOWNLOADING at 100 or either reserve state.
     */
    public void changeDownLoadState() {

        int progress = getProgress();
        int max = getMax();
        LogUtils.i("点击下载按钮 mCurrentState= " + mCurrentState + " progress= " + progress);
        if (progress >= 0 && mCurrentState == STATUS_PROGRESS_BAR_BEGIN) {
            setState(STATUS_PROGRESS_BAR_DOWNLOADING);
            if (mStateChangeListener != null) {
                mStateChangeListener.onLoadingTask();
            }
            return;
        }

        if (mCurrentState == STATUS_PROGRESS_BAR_BEGIN_DETAIL) {
            setState(STATUS_PROGRESS_BAR_DOWNLOADING);
            if (mStateChangeListener != null) {
                mStateChangeListener.onLoadingTask();
            }
            return;
        }

        if (progress >= 0 && progress < max && mCurrentState == STATUS_PROGRESS_BAR_DOWNLOADING) {
            setState(STATUS_PROGRESS_BAR_PAUSE);
            if (mStateChangeListener != null) {
                mStateChangeListener.onPauseTask();
            }
            return;
        }

        if (progress >= 0 && progress < max && mCurrentState == STATUS_PROGRESS_BAR_PAUSE) {
            setState(STATUS_PROGRESS_BAR_DOWNLOADING);
            if (mStateChangeListener != null) {
                mStateChangeListener.onLoadingTask();
            }
            return;
        }

        // For example, FINISH with progress 100 re-sets FINISH (only a redraw) and calls
        // onFinishTask, while FINISH at 99 matches no case and does nothing.
        if (progress == max && mCurrentState == STATUS_PROGRESS_BAR_FINISH) {
            setState(STATUS_PROGRESS_BAR_FINISH);
            if (mStateChangeListener != null) {
                mStateChangeListener.onFinishTask();
            }
            return;
        }

        if (mCurrentState == STATUS_PROGRESS_BAR_INSTALLED) {
            if (mStateChangeListener != null) {
                mStateChangeListener.onOpenGame();
            }
            return;
        }

        if (mCurrentState == STATUS_PROGRESS_BAR_ERROR) {
            if (mStateChangeListener != null) {
                mStateChangeListener.onError();
            }
        }
    }

    public final void setState(int state) {
        mCurrentState = state;
        // Posting the redraw lets state changes come from download callbacks on any thread.
        postInvalidateDelayed(10);
    }

    public final int getState() {
        return mCurrentState;
    }

    @Override
    public void onDownloadStateChanged(BaseDownloadTask task, long soFarBytes, long totalBytes) {
        // 这里来实时刷新任务的进度和状态
        int tag = (int) task.getTag();
        // The task tag is unboxed before this test, so every task delivered here must carry an
        // Integer tag. A view with no tag ignores all updates.
        if (ObjectUtils.isNotEmpty(getTag()) && tag == ((int) getTag())) {
            if (totalBytes > 0) {
                // Bytes become a percentage, computed in long before the int cast: 30 of 120 bytes
                // gives 30 * 100 / 120 = 25. Only paused and completed change the state here.
                setProgress((int) (soFarBytes * 100 / totalBytes));
                if (task.getStatus() == FileDownloadStatus.paused) {
                    setState(STATUS_PROGRESS_BAR_PAUSE);
                } else if (task.getStatus() == FileDownloadStatus.completed) {
                    setState(STATUS_PROGRESS_BAR_FINISH);
                }
            }
        }
    }

    @Override
    public void onDownloadProgressed(BaseDownloadTask task, long soFarBytes, long totalBytes) {
        // 这里来实时刷新任务的进度
        int tag = (int) task.getTag();
        if (ObjectUtils.isNotEmpty(getTag()) && tag == ((int) getTag())) {
            setProgress((int) (soFarBytes * 100 / totalBytes));
            // Each progress callback forces DOWNLOADING, which also takes the button out of PAUSE.
            setState(STATUS_PROGRESS_BAR_DOWNLOADING);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Registered again by onAttachedToWindow when the view comes back.
        DownloadTaskManager.getInstance().unRegisterObserver(this);
    }

    /**
     * Returns true when a dialog was shown and the click must not change the state. When there is
     * no connection and the state is BEGIN, BEGIN_DETAIL, DOWNLOADING or PAUSE, a dialog offers
     * the system Wi-Fi settings screen. Otherwise checkWifi may open the mobile-data confirmation.
     */
    private boolean NetworkInvalid(View view) {
        if (!NetworkUtils.isConnected() && mCurrentState < STATUS_PROGRESS_BAR_ERROR) {
            DialogFactory.showAlertDialog(context, context.getString(R.string.tip_net_disconnect), "去设置", () -> {
                context.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
            });
            return true;
        }

        if(checkWifi(view)){
            String text = "<font color='#737373'>"+this.context.getResources().getString(R.string.check_wifi_one)
                    +"<br>"+this.context.getString(R.string.check_wifi_two)
                    +"</font><font color='#ff9c5f'>"+size+"</font>"+"<font color='#737373'>"+this.context.getString(R.string.check_wifi_three)+"<br>"
                    +this.context.getString(R.string.check_wifi_four)+"</font>";
            DialogFactory.showHtmlAlertDialog(this.context,text, "继续下载", () -> {
                if (mStateChangeListener != null) {
                    mStateChangeListener.onLoadingTask();
                    // The confirmation is stored on this instance and in SharedPreferences under
                    // the view tag as a string, so other buttons with the same tag skip the check.
                    // Neither is stored when no listener is set.
                    allowDownload = true;
                    SPUtils.getInstance(Constants.SP_VALID_DOWNLOAD_WIFI_NAME).put("" + view.getTag(), true);
                }
            });
            return true;
        }
        return false;
    }

    private boolean checkWifi(View view){
        // The mobile-data dialog appears only without Wi-Fi, with no confirmation stored on the
        // instance or for the tag, and with a state below FINISH that is not DOWNLOADING. So
        // pausing a running download never asks, but resuming one can.
        if(!NetworkUtils.isWifiConnected() && !allowDownload && mCurrentState < STATUS_PROGRESS_BAR_FINISH
                && mCurrentState != STATUS_PROGRESS_BAR_DOWNLOADING && !SPUtils.getInstance(Constants.SP_VALID_DOWNLOAD_WIFI_NAME).getBoolean("" + view.getTag())){
            return true;
        }
        return false;
    }


    @Override
    public String toString() {
        return "LYProgressButton{" +
                "mCurrentState=" + mCurrentState +
                '}';
    }

    /**
     * The change-driven callbacks run after changeDownLoadState sets the new state. onLoadingTask
     * also runs from the mobile-data dialog's confirm button.
     */
    public interface StateChangeListener {
        void onPauseTask();

        void onLoadingTask();

        void onFinishTask();

        void onOpenGame();

        void onError();
    }
}
