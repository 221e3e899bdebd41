/*
 * A RelativeLayout that swallows a child tap when fast touch is off and the tap's ACTION_UP
 * belongs to a gesture that began within 750 ms of the last accepted tap; otherwise touch events
 * pass on as usual.
 */
package com.talsaren.zhenhaowan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class MyRelativeLayout extends RelativeLayout {

    private long lastClickTime=0;
    private boolean mFastTouchable = true;
    private boolean mCurrentTouchable = true;

    public MyRelativeLayout(Context context) {
        super(context);

    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every ACTION_UP records its down time as the reference, but only while both flags are
        // true or once a tap passes the 750 ms test; a swallowed tap does not move it.
        if (!(mFastTouchable && mCurrentTouchable) && MotionEvent.ACTION_UP == ev.getAction()) {
            long doubleTime = ev.getDownTime() - lastClickTime;
            if (doubleTime < 750) {
                return true;
            }
            // A tap that passes re-syncs mFastTouchable with mCurrentTouchable, which ends
            // debouncing after fast touch is turned back on.
            mFastTouchable = mCurrentTouchable;
            lastClickTime = ev.getDownTime();
            return super.onInterceptTouchEvent(ev);
        }
        lastClickTime = MotionEvent.ACTION_UP == ev.getAction() ? ev.getDownTime() : lastClickTime;
        return super.onInterceptTouchEvent(ev);
    }

    public void setFastTouchable(boolean fastTouchable) {
        this.mCurrentTouchable = fastTouchable;
        // Turning fast touch off clears both flags immediately.
        this.mFastTouchable = fastTouchable && mFastTouchable;
    }
}
