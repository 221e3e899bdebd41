package com.talsaren.zhenhaowan.support.download;

import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * Base listener with an empty body for each FileDownloader event, so a subclass overrides only the
 * events it cares about. DownLoadStateController registers one per task through
 * DownloadTaskManager.addTaskListener.
 */
public class DownloadTaskListener {

    public void pending(BaseDownloadTask task,long soFarBytes, long totalBytes) {

    }

    public void started(BaseDownloadTask task) {

    }

    public void completed(BaseDownloadTask task) {

    }

    /**
     * Byte counts here are int, while the other callbacks pass long values.
     */
    public void connected(BaseDownloadTask task,String etag, boolean isContinue, int soFarBytes,
                          int totalBytes) {

    }

    public void progress(BaseDownloadTask task,long soFarBytes, long totalBytes) {

    }

    public void warn(BaseDownloadTask task) {

    }

    public void retry(BaseDownloadTask task,long retryingTimes) {

    }

    public void error(BaseDownloadTask task,Throwable e) {

    }

    public void paused(BaseDownloadTask task,long soFarBytes, long totalBytes) {

    }
}
