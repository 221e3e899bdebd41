// Stand-in for com.umeng.socialize.ShareAction (Umeng share SDK). open() shows the share board (an
// android.app.AlertDialog listing the display list); tapping a platform goes to the board listener,
// or shares straight away when there is none. No share app (WeChat, QQ, Weibo) is present here,
// so share() reports to the callback, on the main thread, what the SDK reports when the
// platform's app is not installed: onStart, then onError with error code 2008.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {

    /** The SDK's message for "the platform's app is not installed". */
    static final String NOT_INSTALLED = "错误码：2008 错误信息：没有安装应用";

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UMWeb web;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private ShareBoardlistener boardListener;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        final UMShareListener listener = callback;
        if (target == null || listener == null) {
            return;
        }
        mainHandler.post(() -> {
            listener.onStart(target);
            listener.onError(target, new Throwable(NOT_INSTALLED));
        });
    }

    public void open(ShareBoardConfig config) {
        final ShareBoardConfig board = config == null ? new ShareBoardConfig() : config;
        String[] names = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            names[i] = displayList[i].getShowWord();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(board.getTitleText())
                .setItems(names, (dialog, which) -> {
                    SHARE_MEDIA chosen = displayList[which];
                    if (boardListener != null) {
                        boardListener.onclick(new SnsPlatform(chosen), chosen);
                    } else {
                        setPlatform(chosen).share();
                    }
                });
        if (board.isCancelButtonVisible()) {
            builder.setNegativeButton("取消", null);
        }
        AlertDialog dialog = builder.create();
        dialog.setOnDismissListener(d -> {
            if (board.getOnDismissListener() != null) {
                board.getOnDismissListener().onDismiss();
            }
        });
        dialog.show();
    }
}
