/*
 * Works from the group names the listener gives per adapter position: a position starts a group
 * when it is 0 or its name differs from the one before, and positions with a null name get no
 * header, offset or divider. getItemOffsets reserves mGroupHeight above group starts and
 * mDivideHeight above other items; onDraw fills the divider gaps; onDrawOver draws headers over
 * the items, one for the top visible child's group and one for each later group start on screen.
 * Header views are measured and laid out to the list's inner width and the group height, then
 * cached by position in mHeaderCache.
 */
package com.talsaren.zhenhaowan.view.stickydecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talsaren.zhenhaowan.view.stickydecoration.listener.PowerGroupListener;

/**
 * Group headers for a vertical list. The first item of each group (consecutive positions with the
 * same group name) gets room above it, where the group's header view is drawn; the header of the
 * group at the top of the list sticks to the top and is pushed up by the next group's header.
 * Between items of one group a divider line is drawn when a divider height is set.
 *
 * Header views come from the listener and are kept per position; invidate() drops them so they
 * are asked for again (for example after the data or the totals changed).
 */
public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {

    private final PowerGroupListener mGroupListener;
    /**
     * Space in pixels reserved above a group's first item, and the height headers are drawn at.
     */
    private final int mGroupHeight;
    private final int mDivideHeight;
    private final Paint mDividePaint;
    /**
     * Keyed by adapter position; an entry is reused only while its group name and width still
     * match.
     */
    private final SparseArray<CachedHeader> mHeaderCache = new SparseArray<>();

    private PowerfulStickyDecoration(Builder builder) {
        mGroupListener = builder.mGroupListener;
        mGroupHeight = builder.mGroupHeight;
        mDivideHeight = builder.mDivideHeight;
        mDividePaint = new Paint();
        mDividePaint.setColor(builder.mDivideColor);
    }

    /**
     * Forgets every header view made so far.
     */
    public void invidate() {
        mHeaderCache.clear();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Children with no adapter position and items with no group name get no extra space.
        if (position == RecyclerView.NO_POSITION || getGroupName(position) == null) {
            return;
        }
        if (isFirstInGroup(position)) {
            outRect.top = mGroupHeight;
        } else {
            // This is 0 when no divider height was set, so items of one group then sit flush.
            outRect.top = mDivideHeight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivideHeight <= 0) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || getGroupName(position) == null || isFirstInGroup(position)) {
                continue;
            }
            int bottom = child.getTop();
            // The divider fills the gap getItemOffsets left above the child, from its top upward
            // by mDivideHeight; for example, top 300 with height 2 paints rows 298 to 300.
            c.drawRect(left, bottom - mDivideHeight, right, bottom, mDividePaint);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // Group whose header was drawn last. While it is null, the next child with a group name is
        // the top child: its group's header is drawn even when that child is mid-group, while
        // later children draw only at a group start.
        String drawnGroup = null;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            String group = getGroupName(position);
            if (group == null) {
                continue;
            }
            boolean topChild = drawnGroup == null;
            if (!topChild && !isFirstInGroup(position)) {
                continue;
            }
            // A new run with the same name as the header just drawn, for example after an item
            // with a null name, gets no second header.
            if (!topChild && group.equals(drawnGroup)) {
                continue;
            }
            int bottom;
            // For the top child, bottom is at least mGroupHeight; if the child itself starts
            // lower, for example a group start at 300 with height 120, the header sits in its
            // reserved gap from 180 to 300.
            if (topChild) {
                // The header of the top group sticks to the top of the list, but the next group's
                // header pushes it up once it comes near.
                bottom = Math.max(mGroupHeight, child.getTop());
                int nextPosition = findNextGroupStart(parent, i, group);
                if (nextPosition >= 0) {
                    View next = parent.getChildAt(nextPosition);
                    // With a group height of 120 the top header normally spans 0 to 120; if the
                    // next group's first child is at 200, its header starts at 80, so this header
                    // is drawn from -40 to 80.
                    int nextHeaderTop = next.getTop() - mGroupHeight;
                    if (nextHeaderTop < bottom) {
                        bottom = nextHeaderTop;
                    }
                }
            } else {
                // Other group starts draw their header in the gap reserved above them.
                bottom = child.getTop();
            }
            // The top child may be mid-group, so the header comes from the group's first position,
            // which keeps the cache key the same while the group scrolls.
            drawHeader(c, parent, firstPositionOfGroup(position), left, right, bottom);
            drawnGroup = group;
        }
    }

    /**
     * Index (among the visible children) of the first child after index that starts another group,
     * or -1.
     */
    private int findNextGroupStart(RecyclerView parent, int index, String group) {
        for (int i = index + 1; i < parent.getChildCount(); i++) {
            int position = parent.getChildAdapterPosition(parent.getChildAt(i));
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            String name = getGroupName(position);
            if (name != null && !name.equals(group) && isFirstInGroup(position)) {
                return i;
            }
        }
        return -1;
    }

    private void drawHeader(Canvas c, RecyclerView parent, int position, int left, int right, int bottom) {
        View header = getHeaderView(parent, position, right - left);
        if (header == null) {
            return;
        }
        c.save();
        c.clipRect(left, bottom - mGroupHeight, right, bottom);
        c.translate(left, bottom - mGroupHeight);
        header.draw(c);
        c.restore();
    }

    private View getHeaderView(RecyclerView parent, int position, int width) {
        String group = getGroupName(position);
        CachedHeader cached = mHeaderCache.get(position);
        // A cached view is reused only if the same position still has the same group name and the
        // list width is unchanged; otherwise the listener is asked again.
        if (cached != null && cached.group.equals(group) && cached.view.getWidth() == width) {
            return cached.view;
        }
        View view = mGroupListener.getGroupView(position);
        if (view == null) {
            return null;
        }
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(mGroupHeight, View.MeasureSpec.EXACTLY);
        // The header is never attached to a window, so it is measured and laid out by hand to the
        // exact width and group height before it can draw.
        view.setLayoutParams(new RecyclerView.LayoutParams(width, mGroupHeight));
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, width, mGroupHeight);
        mHeaderCache.put(position, new CachedHeader(group, view));
        return view;
    }

    private String getGroupName(int position) {
        // Negative positions have no group, so the listener is only asked about 0 and up.
        return position < 0 ? null : mGroupListener.getGroupName(position);
    }

    private boolean isFirstInGroup(int position) {
        if (position == 0) {
            return true;
        }
        String current = getGroupName(position);
        String previous = getGroupName(position - 1);
        // An item after a null-named item starts a group; a null-named item never does, except at
        // position 0.
        return current != null && !current.equals(previous);
    }

    private int firstPositionOfGroup(int position) {
        while (position > 0 && !isFirstInGroup(position)) {
            position--;
        }
        return position;
    }

    private static class CachedHeader {
        final String group;
        final View view;

        CachedHeader(String group, View view) {
            this.group = group;
            this.view = view;
        }
    }

    public static class Builder {
        private final PowerGroupListener mGroupListener;
        /**
         * Default header height in pixels when setGroupHeight is not called.
         */
        private int mGroupHeight = 120;
        private int mDivideHeight;
        private int mDivideColor;

        private Builder(PowerGroupListener listener) {
            mGroupListener = listener;
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupHeight(int groupHeight) {
            mGroupHeight = groupHeight;
            return this;
        }

        public Builder setDivideColor(int divideColor) {
            mDivideColor = divideColor;
            return this;
        }

        public Builder setDivideHeight(int divideHeight) {
            mDivideHeight = divideHeight;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return new PowerfulStickyDecoration(this);
        }
    }
}
