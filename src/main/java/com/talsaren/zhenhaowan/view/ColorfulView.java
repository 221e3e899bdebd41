/*
 * A view group that measures every child not marked GONE against the group's own measure specs.
 * Its onLayout is empty, so this class measures its children but never positions them.
 */
package com.talsaren.zhenhaowan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ColorfulView extends ViewGroup {
    public ColorfulView (Context context) {
        super(context);
    }

    public ColorfulView (Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorfulView (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass call sets this group's own measured size from the specs before the
        // children are measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //获取View中子view的个数
        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                //view测量
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }

    }



}
