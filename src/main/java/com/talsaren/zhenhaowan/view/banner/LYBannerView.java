/*
 * Stacks a ViewPager and an indicator row in a FrameLayout. setPages copies the items, installs a
 * fresh adapter whose pages each come from a new holder, rebuilds one dot per item and resets to
 * the first page. Paging is driven by mPageRunnable posted on this view: start and pause set
 * mRunning and post or remove it, touch events delay it, and detach and attach remove and repost
 * it while mRunning stays set. The pager's page change listener keeps the dots in step with the
 * page shown.
 */
package com.talsaren.zhenhaowan.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: a ViewPager of pages made by LYViewHolders, a row of indicator dots at the bottom
 * and automatic paging. start() pages every few seconds (wrapping from the last page to the first)
 * and pause() stops it; a finger on the banner also holds it. A tap on a page reports the page's
 * position in the list given to setPages.
 */
public class LYBannerView<T> extends FrameLayout {

    /**
     * Delay before each automatic page change, and after a finger lifts.
     */
    private static final long PAGE_DELAY_MS = 3000;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorLayout;
    private final List<T> mData = new ArrayList<>();
    private final List<ImageView> mIndicators = new ArrayList<>();
    private LYHolderCreator<? extends LYViewHolder<T>> mHolderCreator;
    private BannerPageClickListener mPageClickListener;
    private int mIndicatorNormalRes;
    private int mIndicatorSelectedRes;
    /**
     * Whether automatic paging is wanted; it stays true across detach, touches and setPages so
     * they can resume it.
     */
    private boolean mRunning;

    private final Runnable mPageRunnable = new Runnable() {
        @Override
        public void run() {
            int count = mData.size();
            if (!mRunning || count <= 1) {
                return;
            }
            // Advances one page and wraps: with 3 pages, page 2 goes to (2+1)%3 = 0. The jump back
            // to 0 is made without animation, so the pager does not scroll back across every page.
            int next = (mViewPager.getCurrentItem() + 1) % count;
            mViewPager.setCurrentItem(next, next != 0);
            // Reschedules itself, so one post keeps paging going until pause, detach or a touch
            // removes it.
            postDelayed(this, PAGE_DELAY_MS);
        }
    };

    public LYBannerView(Context context) {
        this(context, null);
    }

    public LYBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LYBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorLayout = new LinearLayout(context);
        mIndicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorLayout.setGravity(Gravity.CENTER);
        LayoutParams indicatorLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorLp.bottomMargin = dp(8);
        addView(mIndicatorLayout, indicatorLp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the dots in step with user swipes as well as automatic paging.
                updateIndicators(position);
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Drawables for the dots of the other pages and of the current page.
     */
    public void setIndicatorRes(int normalRes, int selectedRes) {
        mIndicatorNormalRes = normalRes;
        mIndicatorSelectedRes = selectedRes;
        // Applies the new drawables to the existing dots right away; dots built later get them
        // through updateIndicators.
        updateIndicators(mViewPager.getCurrentItem());
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        mPageClickListener = listener;
    }

    /**
     * Shows the given items, one page each, starting at the first. The list is copied.
     */
    public void setPages(List<T> data, LYHolderCreator<? extends LYViewHolder<T>> creator) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mHolderCreator = creator;
        // A fresh adapter on each call makes the pager drop the pages built for the previous
        // items.
        mViewPager.setAdapter(new BannerPagerAdapter());
        buildIndicators();
        mViewPager.setCurrentItem(0, false);
        updateIndicators(0);
        if (mRunning) {
            // Restarts the timer so the first automatic page change comes a full delay after the
            // new items appear.
            start();
        }
    }

    public void start() {
        // Removing first leaves at most one pending callback however often start is called.
        removeCallbacks(mPageRunnable);
        mRunning = true;
        // With one page or none nothing is posted, but mRunning is still set, so a later setPages
        // with more items starts paging.
        if (mData.size() > 1) {
            postDelayed(mPageRunnable, PAGE_DELAY_MS);
        }
    }

    public void pause() {
        mRunning = false;
        removeCallbacks(mPageRunnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Automatic paging waits while a finger is down and picks up again when it lifts.
        if (mRunning) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(mPageRunnable);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(mPageRunnable);
                // After the finger lifts, the next page change comes a full delay later.
                postDelayed(mPageRunnable, PAGE_DELAY_MS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the callback while detached; mRunning is kept so onAttachedToWindow restarts
        // paging.
        removeCallbacks(mPageRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRunning) {
            start();
        }
    }

    private void buildIndicators() {
        mIndicatorLayout.removeAllViews();
        mIndicators.clear();
        // A single page needs no dots.
        if (mData.size() <= 1) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            // Dots get their images from updateIndicators, which setPages calls right after.
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            mIndicatorLayout.addView(dot, lp);
            mIndicators.add(dot);
        }
    }

    private void updateIndicators(int current) {
        for (int i = 0; i < mIndicators.size(); i++) {
            int res = i == current ? mIndicatorSelectedRes : mIndicatorNormalRes;
            // With no drawable set (0), the dots are left as they are.
            if (res != 0) {
                mIndicators.get(i).setImageResource(res);
            }
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page gets a new holder, so holders never share views between pages.
            LYViewHolder<T> holder = mHolderCreator.createViewHolder();
            View page = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, mData.get(position));
            page.setOnClickListener(v -> {
                if (mPageClickListener != null) {
                    mPageClickListener.onPageClick(v, position);
                }
            });
            container.addView(page);
            // The page view itself is the key object, which is why isViewFromObject compares by
            // identity.
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Makes a new holder for each page.
     */
    public interface LYHolderCreator<VH> {
        VH createViewHolder();
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }
}
