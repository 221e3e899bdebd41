/*
 * Stand-in for me.yokeyword.fragmentation.SwipeBackLayout (Fragmentation swipeback, androidx flavour), a
 * library no registry here serves. Own code written from the app's callers: only what they use.
 */
package me.yokeyword.fragmentation;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

/**
 * Wraps a page's view. A drag that starts at the left edge moves the page with the finger; released past
 * a third of the width it pops the page, otherwise the page snaps back. Only the top page of a stack
 * above its root can be swiped away.
 */
public class SwipeBackLayout extends FrameLayout {

    private static final float CLOSE_FRACTION = 0.3f;

    private final int mEdgeSize;
    private final int mTouchSlop;
    private SupportFragment mFragment;
    private View mContentView;
    private boolean mEnableGesture = true;
    private boolean mTracking;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;

    public SwipeBackLayout(Context context) {
        super(context);
        mEdgeSize = (int) (20 * context.getResources().getDisplayMetrics().density + 0.5f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Puts {@code contentView} inside this layout, which then stands for the page's view. */
    public void attachToFragment(SupportFragment fragment, View contentView) {
        mFragment = fragment;
        mContentView = contentView;
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setEnableGesture(boolean enable) {
        mEnableGesture = enable;
        if (!enable) {
            reset();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canSwipe()) {
            return super.onInterceptTouchEvent(ev);
        }
        track(ev);
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canSwipe()) {
            return super.onTouchEvent(ev);
        }
        boolean wasTracking = mTracking || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        track(ev);
        return (wasTracking && (mTracking || mDragging)) || super.onTouchEvent(ev);
    }

    private void track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mTracking = mDownX <= mEdgeSize;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mTracking) {
                    break;
                }
                float dx = ev.getX() - mDownX;
                if (!mDragging && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mDragging) {
                    mContentView.setTranslationX(Math.max(0f, dx));
                }
                break;
            case MotionEvent.ACTION_UP:
                boolean close = mDragging && ev.getX() - mDownX > getWidth() * CLOSE_FRACTION;
                reset();
                if (close) {
                    mFragment.pop();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
            default:
                break;
        }
    }

    private void reset() {
        mTracking = false;
        mDragging = false;
        if (mContentView != null) {
            mContentView.setTranslationX(0f);
        }
    }

    private boolean canSwipe() {
        if (!mEnableGesture || mFragment == null || mContentView == null || !mFragment.isAdded()) {
            return false;
        }
        FragmentManager fm = mFragment.getFragmentManager();
        return fm != null && fm.getBackStackEntryCount() > 1
                && SupportHelper.getTopFragment(fm, 0) == mFragment;
    }
}
