/*
 * Gives each grid item top and bottom offsets according to its row, so neighbouring rows sit
 * verticalSpacing apart, half above and half below. The first row's top and the last row's bottom
 * take marginVertical instead. Rows and columns come from the GridLayoutManager's SpanSizeLookup,
 * so items that span several columns land in the right row. The passed root width and the item's
 * minimum width feed a horizontal figure that is only written to the debug log with the offsets.
 */
package com.talsaren.zhenhaowan.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.talsaren.zhenhaowan.util.UIHelper;

/**
 * recycler view 行间距
 */
public class GameRecommend421GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int verticalSpacing;
    private int marginVertical;
    private int rootViewWidth;

    public GameRecommend421GridSpacingItemDecoration(int rootViewWidth) {
        // 20dp split as 10dp below one row and 10dp above the next gives 20dp between rows, and
        // marginVertical of 0 leaves the outer rows flush with the list edges.
        verticalSpacing = UIHelper.dp2px(20);
        marginVertical = UIHelper.dp2px(0);
        this.rootViewWidth = rootViewWidth;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        ViewGroup.MarginLayoutParams layoutParamsLinearLayout = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
        int itemPosition = parent.getChildAdapterPosition(view);
        // The RecyclerView must use a GridLayoutManager, or this cast throws ClassCastException.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();

        int spanCount = layoutManager.getSpanCount();

        int itemWidth = view.getMinimumWidth();
        int horizontalSpacing = (rootViewWidth - spanCount * itemWidth) / spanCount;

        int column = spanSizeLookup.getSpanIndex(itemPosition, layoutManager.getSpanCount());
        // This is the row (span group) index, not the adapter position, so it can be compared with
        // lastPosition.
        int position = layoutManager.getSpanSizeLookup().getSpanGroupIndex(itemPosition, spanCount);
        // The last row is the span group of the last adapter item. For example, 8 items over 4
        // spans gives row 1.
        int lastPosition= spanSizeLookup.getSpanGroupIndex(state.getItemCount() - 1, spanCount);
        // In a single-row grid the first-row branch wins, so that row's bottom is verticalSpacing
        // / 2 rather than marginVertical.
        if (position == 0) {
            outRect.top = marginVertical;
            outRect.bottom = verticalSpacing / 2;
        } else if (position == lastPosition) {
            outRect.top = verticalSpacing / 2;
            outRect.bottom = marginVertical;
        } else {
            outRect.top = verticalSpacing / 2;
            outRect.bottom = verticalSpacing / 2;
        }

        LogUtils.d("rootViewWidth:",rootViewWidth,"position:",itemPosition,"itemWidth:",itemWidth,"column:",column,"horizontalSpacing:",horizontalSpacing
        ,"outRect.left:",outRect.left,"outRect.right:",outRect.right,"layoutParamsLinearLayout.leftMargin:",layoutParamsLinearLayout.leftMargin,
        "layoutParamsLinearLayout.rightMargin:",layoutParamsLinearLayout.rightMargin);
    }
}
