/*
 * Spaces items vertically with the full spacing at the list's outer edges and half spacing between
 * items, so the halves of neighbours add up to spacing.
 */
package com.talsaren.zhenhaowan.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public VerticalItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            outRect.top = spacing;
            // E.g. with spacing 20: the first item gets 20 top and 10 bottom; middle items get 10
            // and 10; the last gets 10 top and 20 bottom; a lone item gets 20 and 20.
            outRect.bottom = position == parent.getAdapter().getItemCount() - 1 ? spacing : outRect.top / 2;
        } else {
            if (position == parent.getAdapter().getItemCount() - 1) {
                outRect.top = spacing / 2;
                outRect.bottom = spacing;
            } else {
                outRect.top = spacing / 2;
                outRect.bottom = spacing / 2;
            }
        }
    }

}
