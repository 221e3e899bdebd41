/*
 * Draws a vertical timeline with a dot-style header beside RecyclerView items, without dates.
 * onDraw reads each visible child's ServerBean tag. START and INDEPENDENT items get a cached
 * item_timeline_dot bitmap, a marker and a line; MID and END items get only a line segment. Header
 * views are cached by adapter position in a TreeMap and trimmed according to scroll direction.
 * getItemOffsets reserves the side margins and the gap after each group, and Builder creates and
 * configures instances.
 */
package com.talsaren.zhenhaowan.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.ServerBean;

import java.util.Map;
import java.util.TreeMap;

public class TimeLineDotDecoration extends RecyclerView.ItemDecoration {
   
    /**
     * Eviction threshold. Eviction runs on every header draw, before the cache lookup, and keeps
     * the map at no more than 21 views.
     */
    private static final int MAX_SLOT = 20;
    Bitmap b;
    Paint mDividePaint;
    int mDivideColor = Color.parseColor("#CCCCCC");
    boolean isScrollBottom;
    private int lastPos;
    private int mMarginLeft;
    private int mMarginRight;
    /**
     * X offset of the line from the parent's left padding, 36dp by default.
     */
    private int mDivideShift = ConvertUtils.dp2px(36);
    private int itemMargin;

    private Map<Integer, View> headViewMap = new TreeMap<>();

    {
        b = ImageUtils.getBitmap(R.mipmap.item_tri);
        mDividePaint = new Paint();
        mDividePaint.setColor(mDivideColor);

    }

    public TimeLineDotDecoration() {

    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int itemCount = parent.getChildCount();
        int startX = parent.getPaddingLeft();
        for (int i = 0; i < itemCount; i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            // Top of the header and start of the line: the child's top plus the parent's top
            // padding.
            int startYTag = child.getTop() + parent.getPaddingTop();
            float startY = child.getY();
            float drawX = startX + mDivideShift;
            // Extends past the child by itemMargin, so the segment spans the gap made by
            // getItemOffsets.
            float drawYStop = child.getBottom() + itemMargin;
            // A child without a ServerBean tag ends the pass, so later children are not decorated
            // in this frame.
            if (child.getTag() == null) {
                return;
            }

            // Scroll direction comes from the first visible child only: a position larger than
            // lastPos means the list is moving toward its end.
            if (i == 0) {
                if (lastPos != pos) {
                    isScrollBottom = lastPos < pos;
                    lastPos = pos;
                }
            }

            ServerBean dataBean = (ServerBean) child.getTag();
            switch (dataBean.getType()) {
                case ITEM_TYPE_START:
                case ITEM_TYPE_INDEPENDENT:
                    drawTimeLineView(canvas, startX, startYTag, drawX, drawYStop, child, pos);
                    break;
                case ITEM_TYPE_MID:
                case ITEM_TYPE_END:
                    canvas.drawLine(drawX, startY, drawX, drawYStop, mDividePaint);
                    break;
            }
        }
    }

    /**
     * Header views carry no item data, so the cache is keyed only by position and a cached bitmap
     * is reused for whatever item sits there.
     */
    private void drawTimeLineView(Canvas canvas, int startX, int startYTag, float drawX, float drawYStop, View child, int pos) {
        // Trims before the lookup. Toward the end, the smallest cached position (index 0) is
        // removed; otherwise the entry at index MAX_SLOT goes, which is the largest when 21 are
        // cached. If that entry was pos, it is rebuilt below.
        if (headViewMap.size() > MAX_SLOT) {
            int index;
            if (!isScrollBottom) {
                index = (int) headViewMap.keySet().toArray()[MAX_SLOT];
            } else {
                index = (int) headViewMap.keySet().toArray()[0];
            }
            View timeLineView = headViewMap.get(index);
            timeLineView.destroyDrawingCache();
            timeLineView.getDrawingCache().recycle();
            headViewMap.remove(index);
        }
        if (headViewMap.get(pos) == null) {
            // Inflated without a parent, then measured UNSPECIFIED and laid out at its natural
            // size so its drawing cache can be built.
            View timeLineView = LayoutInflater.from(child.getContext()).inflate(R.layout.item_timeline_dot, null, false);
            timeLineView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            timeLineView.layout(0, 0, timeLineView.getMeasuredWidth(), timeLineView.getMeasuredHeight());
            timeLineView.setDrawingCacheEnabled(true);
            timeLineView.buildDrawingCache();
            Bitmap bitmap = timeLineView.getDrawingCache();
            // Centres the header between the left padding and the left margin: e.g. margin 150px,
            // padding 10px and bitmap 40px give x = 50.
            canvas.drawBitmap(bitmap, (ConvertUtils.dp2px(mMarginLeft) - startX - bitmap.getWidth()) / 2, startYTag, null);
            // The line starts below the header and ends below the item; the marker sits 10dp under
            // the child's top.
            canvas.drawLine(drawX, startYTag + timeLineView.getHeight(), drawX, drawYStop, mDividePaint);
            canvas.drawBitmap(b,child.getLeft() - b.getWidth(), child.getTop() + ConvertUtils.dp2px(10),null);
            headViewMap.put(pos, timeLineView);
        } else {
            View timeLineView = headViewMap.get(pos);
            Bitmap bitmap = timeLineView.getDrawingCache();
            canvas.drawBitmap(bitmap, (ConvertUtils.dp2px(mMarginLeft) - startX - bitmap.getWidth()) / 2, startYTag, null);
            canvas.drawLine(drawX, startYTag + timeLineView.getHeight(), drawX, drawYStop, mDividePaint);
            canvas.drawBitmap(b,child.getLeft() - b.getWidth(), child.getTop() + ConvertUtils.dp2px(10),null);
        }
    }


    /**
     * Side offsets come from the Builder margins through dp2px. Only INDEPENDENT and END items add
     * itemMargin below, so START and MID items join the next item; untagged views get no bottom
     * gap.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = ConvertUtils.dp2px(mMarginLeft);
        outRect.top = 0;
        outRect.right = ConvertUtils.dp2px(mMarginRight);

        ServerBean dataBean = (ServerBean) view.getTag();
        if (dataBean == null) {
            outRect.bottom = 0;
            return;
        }
        switch (dataBean.getType()) {
            case ITEM_TYPE_START:
            case ITEM_TYPE_MID:
                outRect.bottom = 0;
                break;
            case ITEM_TYPE_INDEPENDENT:
            case ITEM_TYPE_END:
                outRect.bottom = itemMargin;
                break;
        }
    }

    

    /**
     * Setters mutate one shared instance and build returns it, so each Builder yields a single
     * decoration.
     */
    public static class Builder {
        TimeLineDotDecoration mDecoration;

        private Builder() {
            mDecoration = new TimeLineDotDecoration();
            if (mDecoration.mDividePaint == null) {
                mDecoration.mDividePaint = new Paint();
            }
            mDecoration.mMarginLeft = 0;
            mDecoration.mMarginRight = 0;
        }

        public static Builder init() {
            return new Builder();
        }

        public Builder setDivideWidth(int width) {
            mDecoration.mDividePaint.setStrokeWidth(ConvertUtils.dp2px(width));
            return this;
        }

        public Builder setDivideShift(int divideShift) {
            mDecoration.mDivideShift = ConvertUtils.dp2px(divideShift);
            return this;
        }

        public Builder setItemMarginLeft(int px) {
            mDecoration.mMarginLeft = px;
            return this;
        }

        public Builder setItemMarginRight(int px) {
            mDecoration.mMarginRight = px;
            return this;
        }

        public Builder setItemMargin(int px) {
            mDecoration.itemMargin = ConvertUtils.dp2px(px);
            return this;
        }

        public Builder setDivideColor(@ColorInt int color) {
            mDecoration.mDivideColor = color;
            mDecoration.mDividePaint.setColor(color);
            return this;
        }

        public TimeLineDotDecoration build() {
            return mDecoration;
        }
    }

}
