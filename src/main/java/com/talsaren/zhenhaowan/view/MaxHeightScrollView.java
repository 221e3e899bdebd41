/*
 * A ScrollView that never grows past a maximum height. Each measure pass replaces the parent's
 * height spec with AT_MOST maxHeight. That value is read in pixels from index 0 of the
 * MaxHeightScrollView styleable and falls back to 200 px.
 */
package com.talsaren.zhenhaowan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.blankj.utilcode.util.LogUtils;
import com.talsaren.zhenhaowan.R;

public class MaxHeightScrollView extends ScrollView {
    private final int defaultHeight;
    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        super(context);
        defaultHeight = 200;
        maxHeight = defaultHeight;
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultHeight = 200;
        // In the layout editor, and when attrs is null, init does not set maxHeight, so it stays 0
        // and the view measures to zero height.
        if (!isInEditMode())
            init(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultHeight = 200;
        if (!isInEditMode())
            init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
            maxHeight = typedArray.getDimensionPixelSize(0, defaultHeight);
            LogUtils.d("MaxHeightScrollView",maxHeight);
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's spec is discarded, even an exact one, so the view wraps its content up to
        // the cap: 500 px of content with a 200 px cap measures 200 and scrolls.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
