/*
 * Draws a vertical timeline beside RecyclerView items. onDraw walks the visible children and reads
 * each child's ServerBean from its view tag. START and INDEPENDENT items get a date/time tip view,
 * rendered to a cached bitmap, plus a line; MID and END items get only a line segment. The full
 * item list must be set as the RecyclerView's tag, so each item's date can be compared with the
 * previous item's; when they match, only the time is shown. Tip views are kept in a TreeMap keyed
 * by adapter position and trimmed according to scroll direction. getItemOffsets reserves the side
 * margins and the gap after each group, and instances come from Builder.
 */
package com.talsaren.zhenhaowan.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.ServerBean;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TimeLineDecoration extends RecyclerView.ItemDecoration {
    /**
     * Eviction threshold for headViewMap. Eviction runs before each insert once the size exceeds
     * this value, so the map holds at most 11 views.
     */
    static final int MAX_SLOT = 10;
    /**
     * Marker bitmap loaded from item_tri and drawn just left of each tip row's child.
     */
    Bitmap b;
    Paint mDividePaint;
    int mDivideColor = Color.parseColor("#CCCCCC");
    private int bottom;
    private int left;
    /**
     * True when the first visible child's adapter position grew since the last draw, meaning the
     * list is moving toward its end; it decides which cached tip is evicted.
     */
    boolean isScrollBottom;
    private int lastPos;
    private int mMarginLeft;
    private int mMarginRight;
    private StyleTop mType;
    /**
     * Horizontal offset of the timeline from the parent's left padding: 36dp unless the Builder
     * sets another dp value.
     */
    private int mDivideShift = ConvertUtils.dp2px(36);
    private int itemMargin;
    /**
     * drawX, drawY, drawYStop and bottom are recomputed for each child in onDraw and read by
     * drawViewFinal, so they hold meaningful values only during that loop.
     */
    private float drawX;
    private float drawY;
    private float drawYStop;

    /**
     * Rendered tip views keyed by adapter position; TreeMap ordering lets eviction pick the
     * smallest or the largest cached position.
     */
    private Map<Integer, View> headViewMap = new TreeMap<>();

    {
        // Runs for every instance before the constructor body, so the paint already exists when
        // Builder setters change its color or stroke width.
        b = ImageUtils.getBitmap(R.mipmap.item_tri);
        mDividePaint = new Paint();
        mDividePaint.setColor(mDivideColor);

    }

    public TimeLineDecoration() {

    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int itemCount = parent.getChildCount();
        left = parent.getPaddingLeft();
        // The adapter's whole data list is expected as the RecyclerView tag; without it preTime
        // stays empty and every tip shows its date.
        List<ServerBean> list = (List<ServerBean>) parent.getTag();

        for (int i = 0; i < itemCount; i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            bottom = child.getTop() + parent.getPaddingTop();
            drawY = child.getY();
            drawX = left + mDivideShift;
            // Adding itemMargin lets the segment run through the bottom gap made by
            // getItemOffsets, so the lines of consecutive items join.
            drawYStop = child.getBottom() + itemMargin;
            // A child without a ServerBean tag ends the whole pass, so the children after it get
            // no timeline in this frame.
            if (child.getTag() == null) {
                return;
            }

            // Only the first visible child tracks scroll direction: e.g. lastPos 4 and a first
            // position of 6 gives isScrollBottom true, and lastPos becomes 6.
            if (i == 0) {
                if (lastPos != pos) {
                    isScrollBottom = lastPos < pos;
                    lastPos = pos;
                }
            }

            ServerBean dataBean = (ServerBean) child.getTag();
            String preTime = "";
            // preTime is the previous item's date, or empty for position 0 or when no list tag is
            // set.
            if (pos != 0 && list != null && pos > 0) {
                preTime = list.get(pos - 1).getItemdate();
            }
            // START and INDEPENDENT items open a group and get a tip. MID and END items continue
            // the line from the child's y to below it.
            switch (dataBean.getType()) {
                case ITEM_TYPE_START:
                case ITEM_TYPE_INDEPENDENT:
                    drawTimeLineView(canvas, preTime, child, dataBean, pos);
                    break;
                case ITEM_TYPE_MID:
                case ITEM_TYPE_END:
                    canvas.drawLine(drawX, drawY, drawX, drawYStop, mDividePaint);
                    break;
            }
        }
    }


    /**
     * Finds or builds the tip bitmap for pos and hands it to drawViewFinal. A cached view whose
     * tag differs from the current tipKey was built for other data at this position, so it is
     * dropped and rebuilt.
     */
    private void drawTimeLineView(Canvas canvas, String preTime, View child, ServerBean dataBean, int pos) {
        String tipKey = tipKey(preTime, dataBean);
        View cachedView = headViewMap.get(pos);
        if (cachedView != null && !tipKey.equals(cachedView.getTag())) {
            cachedView.destroyDrawingCache();
            headViewMap.remove(pos);
        }
        if (headViewMap.get(pos) == null) {
            // Evicts before inserting once more than MAX_SLOT views are cached. When scrolling
            // toward the end, the smallest position goes (index 0). Otherwise the entry at index
            // MAX_SLOT goes, which with 11 entries is the largest.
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
            // Inflated without a parent, so it is measured with UNSPECIFIED specs and laid out at
            // its own size before its drawing cache is built.
            View timeLineView = LayoutInflater.from(child.getContext()).inflate(R.layout.item_timeline_tips, null, false);
            timeLineView.setTag(tipKey);
            ((TextView) timeLineView.findViewById(R.id.tv_item_date)).setText(dataBean.getItemdate());
            ((TextView) timeLineView.findViewById(R.id.tv_item_time)).setText(dataBean.getItemtime());
            // A date equal to the previous item's hides the date line, leaving only the time; this
            // flag is also part of tipKey.
            if (preTime.equals(dataBean.getItemdate())) {
                timeLineView.findViewById(R.id.tv_item_date).setVisibility(View.GONE);
            }
            timeLineView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            timeLineView.layout(0, 0, timeLineView.getMeasuredWidth(), timeLineView.getMeasuredHeight());
            timeLineView.setDrawingCacheEnabled(true);
            timeLineView.buildDrawingCache();
            Bitmap bitmap = timeLineView.getDrawingCache();
            drawViewFinal(canvas, preTime, child, dataBean, pos, timeLineView, bitmap);
            headViewMap.put(pos, timeLineView);
        } else {
            View timeLineView = headViewMap.get(pos);
            Bitmap bitmap = timeLineView.getDrawingCache();
            drawViewFinal(canvas, preTime, child, dataBean, pos, timeLineView, bitmap);
        }
    }

    /**
     * Cache key made of the date, the time and whether the date repeats the previous item's. E.g.
     * date D, time T, same day gives "D|T|true"; any change forces a rebuilt tip.
     */
    private String tipKey(String preTime, ServerBean dataBean) {
        return dataBean.getItemdate() + "|" + dataBean.getItemtime() + "|" + preTime.equals(dataBean.getItemdate());
    }

    /**
     * Draws the marker, any top decoration, the tip bitmap and the line below it. A repeated date
     * puts the marker 10dp below the child's top. Position 0 with a new date draws the top style
     * and puts the marker 30dp down. Other new dates put it 20dp down.
     */
    private void drawViewFinal(Canvas canvas, String preTime, View child, ServerBean dataBean, int pos, View timeLineView, Bitmap bitmap) {
        if (preTime.equals(dataBean.getItemdate())) {
              canvas.drawBitmap(b, child.getLeft() - b.getWidth(), child.getTop() + ConvertUtils.dp2px(10),null);
        } else if (pos == 0) {
            // PADDING draws a short 10px stub and a filled quadratic curve across the screen
            // width. The curve's control point is at half the width and 35dp, and it uses a fresh
            // paint with the default color. Other styles run the line from the canvas top.
            if (mType.equals(StyleTop.PADDING)) {
                canvas.drawLine(drawX, bottom + 20, drawX, bottom + 30, mDividePaint);
                Paint dividePaint = new Paint();
                dividePaint.setAntiAlias(true);//抗锯齿
                dividePaint.setStrokeWidth(10);
                dividePaint.setStyle(Paint.Style.FILL);
                //实例化路径
                Path path = new Path();
                //起点，控制点，终点
                path.moveTo(0, bottom);
                path.quadTo(ScreenUtils.getScreenWidth() / 2, ConvertUtils.dp2px(35), ScreenUtils.getScreenWidth(), bottom);
                //绘制路径
                canvas.drawPath(path, dividePaint);
            } else {
                canvas.drawLine(drawX, 0, drawX, bottom + 30, mDividePaint);
            }
              canvas.drawBitmap(b, child.getLeft() - b.getWidth(), child.getTop() + ConvertUtils.dp2px(30),null);
            bottom = bottom + 30;
        } else {
              canvas.drawBitmap(b,child.getLeft() - b.getWidth(), child.getTop() + ConvertUtils.dp2px(20),null);
        }
        // Centres the tip horizontally in the gap between the parent's left padding and the left
        // item margin: e.g. margin 216px, padding 0 and bitmap 100px give x = 58.
        canvas.drawBitmap(bitmap, (ConvertUtils.dp2px(mMarginLeft) - left - bitmap.getWidth()) / 2, bottom, null);
        canvas.drawLine(drawX, bottom + timeLineView.getHeight(), drawX, drawYStop, mDividePaint);
    }

    


    /**
     * Left and right offsets are the Builder margins converted with dp2px. The bottom gap follows
     * only INDEPENDENT and END items, so START and MID items sit flush against the next item of
     * their group.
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
        } else {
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

        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Only the first adapter item, while laid out, gets 50dp of extra top space, and only with
        // PADDING_LARGE. mType must be non-null here; the Builder defaults it to NORMAL.
        if (lm.findViewByPosition(0)!=null&&lm.findViewByPosition(0) == view) {
            if (mType.equals(StyleTop.PADDING_LARGE))
                outRect.top = ConvertUtils.dp2px(50);
        }
    }

    /**
     * Top treatment for the first item: NORMAL runs the line from the top, PADDING adds a curve,
     * and PADDING_LARGE adds a 50dp top offset.
     */
    public enum StyleTop {
        NORMAL,
        PADDING,
        PADDING_LARGE,
    }

    /**
     * Configures a single decoration instance. Each setter changes it directly and build returns
     * that same instance, so one Builder yields one decoration.
     */
    public static class Builder {
        TimeLineDecoration mDecoration;

        private Builder() {
            mDecoration = new TimeLineDecoration();
            if (mDecoration.mDividePaint == null) {
                mDecoration.mDividePaint = new Paint();
            }
            mDecoration.mMarginLeft = 0;
            mDecoration.mMarginRight = 0;
            mDecoration.mType = StyleTop.NORMAL;
        }

        public static Builder init() {
            return new Builder();
        }

        public Builder setDivideShift(int divideShift) {
            mDecoration.mDivideShift = ConvertUtils.dp2px(divideShift);
            return this;
        }

        public Builder setDivideWidth(int width) {
            mDecoration.mDividePaint.setStrokeWidth(ConvertUtils.dp2px(width));
            return this;
        }

        public Builder setTopStyle(StyleTop type) {
            mDecoration.mType = type;
            return this;
        }

        public Builder setItemMarginLeft(int px) {
            mDecoration.mMarginLeft = px;
            return this;
        }

        /**
         * Stored in pixels after dp conversion. It is used both as the bottom offset after group
         * ends and as the extra length of each line segment.
         */
        public Builder setItemMargin(int px) {
            mDecoration.itemMargin = ConvertUtils.dp2px(px);
            return this;
        }

        public Builder setItemMarginRight(int px) {
            mDecoration.mMarginRight = px;
            return this;
        }

        public Builder setDivideColor(@ColorInt int color) {
            mDecoration.mDivideColor = color;
            mDecoration.mDividePaint.setColor(color);
            return this;
        }

        public TimeLineDecoration build() {
            return mDecoration;
        }
    }

}
