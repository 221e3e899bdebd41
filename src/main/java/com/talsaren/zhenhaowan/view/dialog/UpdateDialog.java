/*
 * Offers an APK update in a non-cancelable dialog that shows the version and an HTML-decoded
 * changelog. Confirming swaps the prompt for a ring progress layout, deletes any previous file at
 * the save path and starts a FileDownloader task from a background thread. Progress callbacks
 * drive the ring. When the task completes, the install button appears and the system installer is
 * launched for the saved path. On a download error, the dialog shows a toast and, 2000 ms later,
 * either exits the process when the update is forced or just dismisses.
 */
package com.talsaren.zhenhaowan.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.github.ring.CircleProgress;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.exception.FileDownloadHttpException;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.util.LyToast;

import java.io.File;

public class UpdateDialog extends AlertDialog {

    /**
     * Holds every input the dialog needs, and onCreate and the download listener read it.
     */
    final UpdateDialog.Builder builder;
    private TextView mTvSpeed;
    private LinearLayout layoutProgress;
    private ConstraintLayout layoutUpdate;

    CircleProgress mPbDown;
    private TextView mTvDownloading;
    private Button btnInstall;
    /**
     * Assigned on the download thread before the task starts, then read by downLoadAccomplish to
     * hand the file to the installer.
     */
    private String mSavePath;


    private UpdateDialog(@NonNull Builder builder) {
        super(builder.context, R.style.transparentBgDialog);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_update_apk);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        mTvSpeed = findViewById(R.id.tv_dialog_speed);
        mPbDown = findViewById(R.id.pb_dialog_download);
        layoutUpdate = findViewById(R.id.layout_update);
        TextView tv_dialog_update_msg = findViewById(R.id.tv_dialog_update_msg);
        ScrollView scrollView2 = findViewById(R.id.scrollView2);
        TextView tv_dialog_update_ver = findViewById(R.id.tv_dialog_update_ver);
        Button btn_dialog_update_apk_off = findViewById(R.id.btn_dialog_update_apk_off);
        Button btn_dialog_update_apk_ok = findViewById(R.id.btn_dialog_update_apk_ok);
        layoutProgress = findViewById(R.id.layout_progress);
        btnInstall = findViewById(R.id.btn_install);
        mTvDownloading = findViewById(R.id.tv_downloading);

        tv_dialog_update_ver.setText(builder.version);
        tv_dialog_update_msg.setText(EncodeUtils.htmlDecode(builder.content));

        // For a forced update there is no skip button and the dialog is not cancelable, so the
        // user cannot leave it without downloading.
        if (builder.force == 1) {//强制更新 force == 1的状况下 不显示跳过按钮
            btn_dialog_update_apk_off.setVisibility(View.GONE);
        }

        // The optional cancel listener runs before the dialog closes.
        btn_dialog_update_apk_off.setOnClickListener(v -> {
            if (builder.cancelListener != null) {
                builder.cancelListener.onClick(v);
            }
            dismiss();
        });

        // Calls the installer again with the same saved path, for when the user backed out of the
        // first install screen.
        btnInstall.setOnClickListener(v -> {
            downLoadAccomplish();
        });

        btn_dialog_update_apk_ok.setOnClickListener(v -> {

            layoutUpdate.setVisibility(View.GONE);
            layoutProgress.setVisibility(View.VISIBLE);

            // Posting delays the shader setup until after layout, when the ring has a real width
            // and height. Otherwise the gradient would span zero pixels.
            mPbDown.post(new Runnable() {
                @Override
                public void run() {

                    LinearGradient mShader = new LinearGradient(0, 0, mPbDown.getWidth(),
                            mPbDown.getHeight(),
                            mPbDown.getRingProgressColor(),
                            ContextCompat.getColor(getContext(), R.color.progress_gift),
                            Shader.TileMode.CLAMP);

                    mPbDown.setProgressShader(mShader);

                    LogUtils.i("获取宽高 " + mPbDown.getWidth());
                }
            });
            // The download starts right away, so the progress layout becomes visible before the
            // first callback arrives.
            onUpdatePackage(builder.url);
        });

    }

    private void onUpdatePackage(String url) {
        // The file name comes from FileDownloadUtils' default save path for "zhenhaowan" plus
        // ".apk", which matches the path onDownload writes to.
        File file = new File(FileDownloadUtils.getDefaultSaveFilePath("zhenhaowan") + ".apk");
        if (file.exists()) {
            file.delete();
        }
        onDownload(url);
    }

    /**
     * Runs on a new thread and returns immediately. The listener then reports progress, completion
     * or error for the task.
     */
    public void onDownload(String url) {
        new Thread(() -> {
            mSavePath = FileDownloadUtils.getDefaultSaveFilePath("zhenhaowan") + ".apk";
            // The downloader is set up with the application context before getImpl() is used.
            FileDownloader.setup(App.CONTEXT);
            FileDownloader.getImpl().create(url)
                    .setPath(mSavePath)
                    .setListener(new FileDownloadListener() {
                        @Override
                        protected void pending(BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                        }

                        @Override
                        protected void progress(BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                            // Arguments are passed as (total, soFar), which matches setDownPb(all,
                            // current).
                            setDownPb(totalBytes, soFarBytes);
                            int soFarBytes_ = soFarBytes / 1024;
                            int totalBytes_ = totalBytes / 1024;
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            if ((TextUtils.isEmpty(task.getErrorCause().getMessage()))) { //文件下载出现异常
                                LogUtils.e("文件下载出现异常", task.getErrorCause());
                            }
                            // For HTTP failures the toast includes the status code. Any other
                            // cause gets the generic message.
                            if (task.getErrorCause() instanceof FileDownloadHttpException) {
                                LyToast.showLyToast("下载失败，请重新打开再试\n错误码：(" + ((FileDownloadHttpException) task.getErrorCause()).getCode() + ")", LyToast.ToastType.ERROR);
                            } else {
                                LyToast.showLyToast("下载失败，请重新打开再试", LyToast.ToastType.ERROR);
                            }
                            task.pause();
                            // The 2-second delay leaves time for the error toast to be seen before
                            // the dialog closes or the app exits.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // A forced update cannot continue without the new APK, so the
                                    // process ends. An optional update only closes the dialog.
                                    if (builder.force == 1) {
                                        LogUtils.d("更新弹窗->正常退出了APP");
                                        System.exit(0);
                                    } else {
                                        dismiss();
                                    }
                                }
                            }, 2000);
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            int soFarBytes_ = task.getSoFarBytes() / 1024;
                            int totalBytes_ = task.getTotalBytes() / 1024;
                            setDownPb(task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes());
                            // Completion leads straight into installation, and the install button
                            // is then shown for a retry.
                            downLoadAccomplish();
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {
                        }
                    }).start();

        }).start();
    }

    /**
     * Needs all to be nonzero, because the percentage uses integer division. For example, 512 of
     * 2048 bytes gives (512 * 100) / 2048 = 25.
     */
    final void setDownPb(long all, long current) {
        // Multiplying before dividing keeps precision: current / all * 100 would truncate to 0 for
        // any partial download.
        final int progress = (int) ((current * 100) / all);
        mPbDown.setProgress(progress);
    }

    private void setDownloadSpeed(String speed) {
        mTvSpeed.setText(speed);
    }


    /**
     * Swaps the "downloading" text for the install button, then asks the system to install the APK
     * at mSavePath.
     */
    final void downLoadAccomplish() {//下载完成
        mTvDownloading.setVisibility(View.GONE);
        btnInstall.setVisibility(View.VISIBLE);
        AppUtils.installApp(mSavePath);
    }

    /**
     * Setters chain and can be called in any order before build(). The url is used only when the
     * user confirms the update.
     */
    public static class Builder {
        private final Context context;
        private String url;
        private String content;
        private String version;
        /**
         * Only the value 1 is treated as a forced update. Any other value, including the default
         * 0, allows the user to skip.
         */
        int force;
        private View.OnClickListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setForce(int force) {
            this.force = force;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public UpdateDialog build() {
            return new UpdateDialog(this);
        }

        public Builder setCancelListener(View.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;

            return this;
        }
    }
}
