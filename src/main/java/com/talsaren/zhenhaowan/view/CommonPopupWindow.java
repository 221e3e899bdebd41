/*
 * Wraps a PopupWindow configured through PopupWindowBuilder: create copies the builder's settings
 * into a new popup, showAtLocation shows it, and dissmiss, an outside touch or the back key hides
 * it. Dimming works on the host activity, which is found by walking the context's wrapper chain.
 * The activity window's alpha drops on show and returns to 1 in the dismiss listener, so every way
 * the popup closes undoes the dimming.
 */
package com.talsaren.zhenhaowan.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow wrapper built through PopupWindowBuilder. With background dimming on, the host
 * activity's window is darkened while the popup shows and restored when it is dismissed.
 */
public class CommonPopupWindow {

    /**
     * Window alpha while dimmed, on a scale from 0 (transparent) to 1 (opaque).
     */
    private static final float DARK_ALPHA = 0.5f;

    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private final boolean mBackgroundDark;

    private CommonPopupWindow(PopupWindowBuilder builder) {
        mContext = builder.mContext;
        mBackgroundDark = builder.mBackgroundDark;
        // The popup takes the full width of the window and is as tall as its content.
        mPopupWindow = new PopupWindow(builder.mContentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(builder.mFocusable);
        mPopupWindow.setOutsideTouchable(builder.mOutsideTouchable);
        // A background is needed for outside touches and the back key to dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 0 means no style was set, so the popup keeps its default animation.
        if (builder.mAnimationStyle != 0) {
            mPopupWindow.setAnimationStyle(builder.mAnimationStyle);
        }
        mPopupWindow.setOnDismissListener(() -> setWindowAlpha(1f));
    }

    /**
     * Shows the popup in the window of the given view. A view that is not attached to a window yet,
     * such as the popup's own content, is replaced by the host activity's decor view.
     */
    public CommonPopupWindow showAtLocation(View parent, int gravity, int x, int y) {
        View anchor = parent;
        // A null parent, or one whose getWindowToken is null, cannot anchor the popup. If no
        // activity is found, the given parent is used as it is.
        if (anchor == null || anchor.getWindowToken() == null) {
            Activity activity = findActivity(mContext);
            if (activity != null) {
                anchor = activity.getWindow().getDecorView();
            }
        }
        // Only the dismiss listener undoes this alpha, so it must stay paired with a show.
        if (mBackgroundDark) {
            setWindowAlpha(DARK_ALPHA);
        }
        mPopupWindow.showAtLocation(anchor, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        // On a hidden popup the call does nothing, so repeated calls change nothing.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private void setWindowAlpha(float alpha) {
        // This check also covers the dismiss listener, so popups without dimming never touch the
        // activity's window.
        if (!mBackgroundDark) {
            return;
        }
        Activity activity = findActivity(mContext);
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    private static Activity findActivity(Context context) {
        // A ContextThemeWrapper around an activity, for example, is unwrapped once to reach it. An
        // application context, or any chain without an activity, ends in null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class PopupWindowBuilder {
        private final Context mContext;
        private View mContentView;
        /**
         * Defaults: focusable and outside-touchable are on, dimming is off, and the animation
         * style is 0, meaning none is set.
         */
        private boolean mFocusable = true;
        private boolean mOutsideTouchable = true;
        private boolean mBackgroundDark;
        private int mAnimationStyle;

        public PopupWindowBuilder(Context context) {
            mContext = context;
        }

        public PopupWindowBuilder setView(View view) {
            mContentView = view;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mFocusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            mOutsideTouchable = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            mBackgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            mAnimationStyle = animationStyle;
            return this;
        }

        public CommonPopupWindow create() {
            return new CommonPopupWindow(this);
        }
    }
}
