/*
 * Keeps a chosen view above the soft keyboard. The constructor switches the window to resize mode
 * with the keyboard hidden. bind attaches a shared global-layout listener to the layout. On each
 * layout pass the listener waits 50 ms, measures how much of the window the keyboard hides, and
 * pads the layout so the view's bottom clears it.
 */
package com.talsaren.zhenhaowan.util;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.transition.TransitionManager;

public class InputManagerHelper {
    private Activity activity;
    private ViewGroup viewGroup;
    private View view;
    private SparseArray<ViewTreeObserver.OnGlobalLayoutListener> sparseArray;
    private int lastKeyBoardHeight;
    private int offset;

    public InputManagerHelper(Activity activity) {
        this.activity = activity;
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }


    /**
     * Each call replaces viewGroup and view, so the listener always acts on the latest binding.
     * Every map entry, keyed by the view's id, holds the same listener object.
     */
    public InputManagerHelper bind(ViewGroup gripLayout, View gripView) {
        this.viewGroup = gripLayout;
        this.view = gripView;
        if (sparseArray == null) {
            sparseArray = new SparseArray<>();
        }
        sparseArray.put(gripView.getId(), listener);
        if (sparseArray.get(gripView.getId()) != null) {
            gripLayout.getViewTreeObserver().addOnGlobalLayoutListener(sparseArray.get(gripView.getId()));
        }
        return this;
    }

    /**
     * Needs a prior bind, since the map is created there. The entry stays in the map after it is
     * removed from the observer.
     */
    public void removeGlobeListener(int id) {
        if (sparseArray.get(id) != null) {
            viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener(sparseArray.get(id));
        }
    }

    public void removeAllGlobalListener() {
        // Listeners are removed only from the currently bound layout's observer, and then the map
        // is emptied. Like removeGlobeListener, this needs a prior bind.
        int size = sparseArray.size();
        for (int i = 0; i < size; i++) {
            viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener(sparseArray.valueAt(i));
        }
        sparseArray.clear();
    }

    private ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    View v = view;
                    if (v == null) {
                        v = activity.getCurrentFocus();
                    }
                    int rootViewHeight = viewGroup.getRootView().getHeight();
                    Rect r = new Rect();
                    viewGroup.getWindowVisibleDisplayFrame(r);
                    // The height of the root view not covered by the visible frame is taken as the
                    // keyboard height. An unchanged value means there is nothing to do.
                    int heightDif = rootViewHeight - (r.bottom - r.top);
                    if (heightDif == lastKeyBoardHeight) {
                        return;
                    }
                    lastKeyBoardHeight = heightDif;

                    // A value under 200 px is treated as the keyboard being closed, so the padding
                    // is reset.
                    if (heightDif < 200) {
                        TransitionManager.beginDelayedTransition(viewGroup);
                        viewGroup.setPadding(0, 0, 0, 0);
                    } else {
                        int[] location = new int[2];
                        v.getLocationOnScreen(location);

                        // Computes how far the view's bottom overlaps the keyboard. With root
                        // 2000, a visible frame of 1200 (heightDif 800), the view's bottom at 1500
                        // and a status bar of 60, y = 1500 - 1200 - 60 = 240. The layout then gets
                        // top padding -240 and bottom padding 240, shifting up 240 px. offset adds
                        // extra lift.
                        int y = location[1] + v.getHeight() - (rootViewHeight - heightDif)
                                - getStatusBarHeight() + offset;

                        if (y > 0) {
                            TransitionManager.beginDelayedTransition(viewGroup);
                            viewGroup.setPadding(0, -y, 0, y);
                        }
                    }
                }
            }, 50);
        }
    };

    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelOffset(resourceId);
        }
        return result;
    }
}
