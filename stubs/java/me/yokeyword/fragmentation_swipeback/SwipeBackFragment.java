/*
 * Stand-in for me.yokeyword.fragmentation_swipeback.SwipeBackFragment (Fragmentation swipeback, androidx
 * flavour), a library no registry here serves. Own code written from the app's callers: only what they use.
 */
package me.yokeyword.fragmentation_swipeback;

import android.view.View;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.SwipeBackLayout;

/**
 * A page that can be swiped away from the left edge: onCreateView returns
 * {@code attachToSwipeBack(view)}.
 */
public class SwipeBackFragment extends SupportFragment {

    private SwipeBackLayout mSwipeBackLayout;
    private boolean mSwipeBackEnable = true;
    private float mParallaxOffset;

    /** Wraps the page's view in a {@link SwipeBackLayout}; return the result from onCreateView. */
    public View attachToSwipeBack(View view) {
        mSwipeBackLayout = new SwipeBackLayout(view.getContext());
        mSwipeBackLayout.attachToFragment(this, view);
        mSwipeBackLayout.setEnableGesture(mSwipeBackEnable);
        return mSwipeBackLayout;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
        if (mSwipeBackLayout != null) {
            mSwipeBackLayout.setEnableGesture(enable);
        }
    }

    /**
     * How far the page below follows a swipe, as a fraction of the width. Kept for callers; the page below
     * does not move here (no swipe animation).
     */
    public void setParallaxOffset(float offset) {
        mParallaxOffset = offset;
    }
}
