/*
 * A LinearLayoutManager whose smoothScrollToPosition uses a fixed-speed scroller that aligns the
 * target to the start edge vertically, and whose layout pass logs and swallows
 * IndexOutOfBoundsException.
 */
package com.talsaren.zhenhaowan.util;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    public ScrollSpeedLinearLayoutManger(Context context) {
        // Defaults to a vertical, non-reversed list.
        super (context, VERTICAL, false);
    }

    public ScrollSpeedLinearLayoutManger(Context context, int orientation, boolean reverseLayout) {
        super (context, orientation, reverseLayout);

    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller (recyclerView.getContext ());
        smoothScroller.setTargetPosition (position);
        startSmoothScroll (smoothScroller);
    }


    private class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super (context);
        }

        //这里可以控制速度
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel, independent of screen density: a 1000-pixel linear scroll is
            // budgeted about 80 ms.
            return 0.08f;
        }

        @Override
        protected int getVerticalSnapPreference() {
            // Places the target's top at the list's top; horizontal snapping keeps the default.
            return SNAP_TO_START;
        }

    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // If the superclass throws IndexOutOfBoundsException, it is logged and this layout
            // pass ends without rethrowing.
            super.onLayoutChildren (recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtils.e ("probe", "meet a IOOBE in RecyclerView");
        }
    }


}
