package com.talsaren.zhenhaowan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talsaren.zhenhaowan.R;

/**
 * Leaves a 20-pixel gap under each item and paints it with the fragment_background color. The bar
 * runs the width of the list inside its padding. The height is in raw pixels, not dp.
 */
public class GrayDividerDecoration extends RecyclerView.ItemDecoration {
    private int dividerHeight;
    private Paint dividerPaint;

    public GrayDividerDecoration(Context context) {
        dividerPaint = new Paint();
        int gray = context.getResources().getColor(R.color.fragment_background);
        dividerPaint.setColor(gray);
        dividerHeight = 20;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // Stopping at childCount - 1 leaves the bottom gap of the last attached child unpainted,
        // and with zero or one child nothing is drawn.
        for (int i = 0; i < childCount -1 ; i++) {
            View child = parent.getChildAt(i);

            // The bar starts at the child's bottom edge and fills exactly the gap reserved in
            // getItemOffsets.
            c.drawRect(left, child.getBottom(), right, child.getBottom() + dividerHeight, dividerPaint);
        }
    }
}
