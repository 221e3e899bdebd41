// Stand-in for com.umeng.socialize.shareboard.ShareBoardConfig (Umeng share SDK): how the share
// board looks (title, cancel button, background) and who is told when it closes.
package com.umeng.socialize.shareboard;

import android.widget.PopupWindow;

/**
 * Holds share board settings through chained setters; only the title, the cancel button and the
 * dismiss listener are read back, and a hidden title reads as null.
 */
public class ShareBoardConfig {
    public static final int BG_SHAPE_ROUNDED_SQUARE = 2;

    int menuItemBackgroundShape = BG_SHAPE_ROUNDED_SQUARE;
    boolean titleVisibility = true;
    boolean indicatorVisibility = true;
    boolean cancelButtonVisibility = true;
    String titleText = "选择要分享到的平台";
    int shareboardBackgroundColor = 0xFFEEEEEE;
    PopupWindow.OnDismissListener onDismissListener;

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        this.menuItemBackgroundShape = shape;
        return this;
    }

    public ShareBoardConfig setTitleVisibility(boolean visibility) {
        this.titleVisibility = visibility;
        return this;
    }

    public ShareBoardConfig setIndicatorVisibility(boolean visibility) {
        this.indicatorVisibility = visibility;
        return this;
    }

    public ShareBoardConfig setCancelButtonVisibility(boolean visibility) {
        this.cancelButtonVisibility = visibility;
        return this;
    }

    public ShareBoardConfig setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public ShareBoardConfig setShareboardBackgroundColor(int color) {
        this.shareboardBackgroundColor = color;
        return this;
    }

    public ShareBoardConfig setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    public String getTitleText() {
        return titleVisibility ? titleText : null;
    }

    public boolean isCancelButtonVisible() {
        return cancelButtonVisibility;
    }

    public PopupWindow.OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }
}
