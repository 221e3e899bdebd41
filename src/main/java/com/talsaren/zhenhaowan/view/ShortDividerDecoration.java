/*
 * Recycler view decoration that leaves space below rows and paints a thin colored bar in that
 * space, indented from the left. getItemOffsets reserves the divider height below every item
 * except the last, and below the first only when header dividers are on. onDraw draws a bar under
 * each attached child except the last, skipping adapter position 0 when header dividers are off,
 * and draws nothing for grid layouts. The paint color and height come from resources in the
 * context constructors.
 */
package com.talsaren.zhenhaowan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.talsaren.zhenhaowan.R;

public class ShortDividerDecoration extends RecyclerView.ItemDecoration {

    private Paint dividerPaint;
    private int dividerHeight;
    private boolean showHeaderDivider = true;
    private int spanCount ;
    private int spacing ;
    private boolean includeEdge ;

    public ShortDividerDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    public ShortDividerDecoration(Context context) {
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(R.color.gray_line));
        dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.short_divider_height);
    }

    public ShortDividerDecoration(Context context, boolean showHeaderDivider) {
        this(context);
        this.showHeaderDivider = showHeaderDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int itemCount = state.getItemCount();
        // Example with five items: positions 1 to 3 get dividerHeight below them, position 4 gets
        // none, and position 0 gets it only if showHeaderDivider is set.
        int position = parent.getChildAdapterPosition(view);
        if (position > 0 && position < itemCount - 1) {
            outRect.set(0, 0, 0, dividerHeight);
        }else{
            if (position==0&& showHeaderDivider){
                outRect.set(0, 0, 0, dividerHeight);
            }else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // 不处理表格布局的分割线绘制
        if (parent.getLayoutManager() instanceof GridLayoutManager) return;
        final int childCount = parent.getChildCount();
        // Bars start 84 dp in from the left padding and end at the right padding.
        final int paddingLeft = parent.getPaddingLeft() + SizeUtils.dp2px(84);
        final int paddingRight = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < childCount-1; i++) {
            final View child = parent.getChildAt(i);
            if (!showHeaderDivider && parent.getChildAdapterPosition(child) == 0) continue;
            int paddingTop = child.getBottom();
            c.drawRect(paddingLeft, paddingTop, paddingRight, paddingTop + dividerHeight, dividerPaint);
        }
    }
}
