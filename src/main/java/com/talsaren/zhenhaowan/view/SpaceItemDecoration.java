/*
 * Grid decoration that adds left spacing to the first cell of each row. It tracks a cell's column
 * by writing a tag into its ServerBean in mDataList: 1 marks a cell given left space, and 2 marks
 * a cell placed beside one. Each decision reads the tag already set on the previous position's
 * bean.
 */
package com.talsaren.zhenhaowan.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsaren.zhenhaowan.adapter.BaseTimelineAdapter;
import com.talsaren.zhenhaowan.bean.ServerBean;

import java.util.List;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private GridLayoutManager mLayoutManager;
    private BaseTimelineAdapter mAdapter;
    private List<ServerBean> mDataList;
    public SpaceItemDecoration(int space, BaseTimelineAdapter mAdapter, GridLayoutManager mLayoutManager ,List<ServerBean> mDataList) {
        this.space = space;
        this.mLayoutManager = mLayoutManager;
        this.mAdapter = mAdapter;
        this.mDataList = mDataList;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The adapter's last position gets no offsets, and its bean gets no tag.
        int position = parent.getChildLayoutPosition(view);
        if (position == mAdapter.getItemCount() - 1) {
            return;
        }
        outRect.bottom = 0;
        outRect.right = 0;
        outRect.top = 0;
        ServerBean bean = mDataList.get(position);
        bean.setTag(2);
        if (position == 0) {
            outRect.left = space;
            bean.setTag(1);
        } else {
            GridLayoutManager.SpanSizeLookup spanSizeLookup = mLayoutManager.getSpanSizeLookup();
            // 上一项占满一行
            if (spanSizeLookup.getSpanSize(position-1) == 2) {
                outRect.left = space;
                bean.setTag(1);
            } else {
                // 两列的第一个需要 padding left
                ServerBean lastBean = mDataList.get(position - 1);
                if (lastBean.getTag()==2){
                    outRect.left = space;
                    bean.setTag(1);
                }else{
                    outRect.left = 0;
                    bean.setTag(2);
                }
            }
        }
    }
}
