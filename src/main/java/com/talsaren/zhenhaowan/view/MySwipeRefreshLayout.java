/*
 * Pull-to-refresh container that stops intercepting a touch gesture once the finger has moved far
 * enough sideways, so children that scroll horizontally receive it. The down event records the
 * starting x and clears the declined flag. Each move compares the horizontal distance with the
 * scaled touch slop plus 60 pixels. Once that is exceeded, the flag keeps interception off for the
 * rest of the gesture.
 */
package com.talsaren.zhenhaowan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    private int mTouchSlop;
    private float mPrevX;
    private boolean mDeclined;

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPrevX = MotionEvent.obtain(ev).getX();
                mDeclined = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float eventX = ev.getX();
                float xDiff = Math.abs(eventX - mPrevX);
                // 横向滑动超过阈值后不再拦截，交给子 View 处理
                if (mDeclined || (xDiff > mTouchSlop+60)) {
                    mDeclined = true;
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
