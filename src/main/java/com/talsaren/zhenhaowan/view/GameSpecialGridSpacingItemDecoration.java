/*
 * Adds grid spacing around every item after the header items. Each item's column is its position
 * counted from the first non-header item, modulo spanCount. Left and right offsets are split so
 * that every gap between columns, and each outer edge, equals spacing. Only the first row gets a
 * top offset, and every item gets a bottom offset.
 */
package com.talsaren.zhenhaowan.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * recycler view 网格间距
 */
public class GameSpecialGridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;//间距
    private int spanCount;//列数
    private int headerCount;//头布局数目
    /**
     * spanCount must be positive, since a zero value makes the modulo below throw
     * ArithmeticException.
     */
    public GameSpecialGridSpacingItemDecoration(int spanCount, int spacing, int headerCount) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.headerCount = headerCount;
    }

    /**
     * Offsets use the new count the next time item offsets are worked out.
     */
    public void setHeaderCount(int count) {
        this.headerCount = count;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        // Header items get no offset. This also matches
        // NO_POSITION (-1).
        if (position < headerCount) {
            return;
        }

        // For example, with 3 spans and spacing 30, columns 0, 1 and 2 get left/right offsets of
        // 30/20, 10/10 and 20/30. Adjoining offsets add up to 30 because column c's right and
        // column c+1's left use the same term (c+1) * spacing / spanCount.
        int column = (position - headerCount) % spanCount;
        if (column == 0) {
            // 第0列
            outRect.left = spacing;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        } else if (column == spanCount - 1) {
            // 最后一列
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing;
        } else {
            // 中间列
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }

        if((position - headerCount) < spanCount) {// 如果是第一行
            outRect.top = spacing;
        }
        // The bottom offset on every row, plus the top offset on the first row only, gives spacing
        // between rows and at both ends.
        outRect.bottom = spacing;// 项底部间距
    }
}
