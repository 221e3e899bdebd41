/*
 * Shows a game download as a text button and turns each click into a callback on the attached
 * listener, picked by the current state code. The owner sets the status through setState and the
 * game size through setSize. A click changes the state only when switching between downloading and
 * paused. A click on an unfinished download is stopped when the device is offline, or when it is
 * off Wi-Fi until the user confirms the mobile-data prompt.
 */
package com.talsaren.zhenhaowan.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.support.DialogFactory;

public class DownLoadButton extends AppCompatTextView implements View.OnClickListener {

    /**
     * The order of these codes matters: the offline and Wi-Fi checks treat any state below
     * STATUS_BUTTON_COMPLETED, including the initial -1, as an unfinished download.
     */
    public static final int STATUS_BUTTON_DOWNLOADING = 0;
    public static final int STATUS_BUTTON_PAUSE = 1;
    public static final int STATUS_BUTTON_COMPLETED = 2;
    public static final int STATUS_BUTTON_INSTALLED = 3;
    public static final int STATUS_BUTTON_ERROR = 4;


    private Context mContext;

    private LYProgressButton.StateChangeListener mStateChangeListener;

    /**
     * Stays -1 until the owner calls setState; a click in this state goes to the final branch and
     * starts loading.
     */
    private int state = -1;

    /**
     * Set once the user confirms the mobile-data prompt, so later clicks on this instance skip
     * that prompt.
     */
    private boolean allowDownload;//允许下载

    /**
     * Shown in the mobile-data prompt; if it was never set, string concatenation puts null in the
     * text.
     */
    private String size;//游戏大小


    public void setStateChangeListener(LYProgressButton.StateChangeListener stateChangeListener) {
        this.mStateChangeListener = stateChangeListener;
    }


    public DownLoadButton(Context context) {
        this(context, null);
    }


    public DownLoadButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownLoadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        setOnClickListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onClick(View v) {
        // With no listener, a click does nothing at all, not even the network prompts.
        if (mStateChangeListener == null) return;
        if (!NetworkUtils.isConnected() && state < STATUS_BUTTON_COMPLETED) {
            //提示去设置
            DialogFactory.showAlertDialog(mContext, mContext.getString(R.string.tip_net_disconnect), "去设置", () -> {
                mContext.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            });
            return;
        }
        if (checkWifi(v)) {
//            提示
            String body = "<font color='#737373'>" + mContext.getResources().getString(R.string.check_wifi_one) + "<br>" +
                    mContext.getString(R.string.check_wifi_two) + "</font><font color='#ff9c5f'>" + size
                    + "</font><font color='#737373'>" + mContext.getString(R.string.check_wifi_three) + "<br>"
                    + mContext.getString(R.string.check_wifi_four) + "</font>";
            // Confirming starts loading and stores a flag under the view tag, but it does not
            // change the state.
            DialogFactory.showHtmlAlertDialog(mContext, body, "继续下载", () -> {
                if (mStateChangeListener != null) {
                    mStateChangeListener.onLoadingTask();
                    allowDownload = true;
                    SPUtils.getInstance(Constants.SP_VALID_DOWNLOAD_WIFI_NAME).put(v.getTag() + "", true);
                }
            });
            return;
        }
        Log.i("下载管理 click", "" + state);

        if (state == STATUS_BUTTON_DOWNLOADING) {
            this.setText(getResources().getString(R.string.pause));
            setState(STATUS_BUTTON_PAUSE);
            mStateChangeListener.onPauseTask();

        } else if (state == STATUS_BUTTON_PAUSE) {
            this.setText(getResources().getString(R.string.downloading));
            setState(STATUS_BUTTON_DOWNLOADING);
            mStateChangeListener.onLoadingTask();
        } else if (state == STATUS_BUTTON_COMPLETED) {
            // The completed and installed branches only relabel the button and call back; the
            // owner has to update the state.
            this.setText(getResources().getString(R.string.install));
            mStateChangeListener.onFinishTask();
        } else if (state == STATUS_BUTTON_INSTALLED) {
            this.setText(getResources().getString(R.string.open));
            mStateChangeListener.onOpenGame();
        } else {
            this.setText("重新下载");
            mStateChangeListener.onLoadingTask();
        }
    }

    /**
     * Returns true only when all four hold: no Wi-Fi, no confirmation on this instance, an
     * unfinished state, and no true flag for the view tag in the preferences file named download.
     * For example, on mobile data in state 1 with no flag, a click shows the prompt instead of
     * resuming.
     */
    private boolean checkWifi(View v) {
        return !NetworkUtils.isWifiConnected()
                && !allowDownload
                && state < STATUS_BUTTON_COMPLETED
                && !com.blankj.utilcode.util.SPUtils.getInstance("download").getBoolean(v.getTag() + "");
    }


    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
