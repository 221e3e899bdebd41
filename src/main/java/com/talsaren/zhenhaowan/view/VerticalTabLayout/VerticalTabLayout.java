package com.talsaren.zhenhaowan.view.VerticalTabLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical strip of tabs built from a TabAdapter. Tapping a tab selects it and tells the
 * listeners; setTabSelected selects a tab from code without telling them (the callers use it to
 * follow a list they scroll themselves). Either way the strip scrolls so the selected tab is in
 * view.
 */
public class VerticalTabLayout extends ScrollView {

    private static final int TAB_HEIGHT_DP = 50;

    private final LinearLayout mTabStrip;
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private TabAdapter mTabAdapter;
    private TabView mSelectedTab;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setVerticalScrollBarEnabled(false);
        mTabStrip = new LinearLayout(context);
        mTabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Replaces all tabs with the adapter's. The first tab starts selected, without telling the
     * listeners.
     */
    public void setTabAdapter(TabAdapter adapter) {
        mTabAdapter = adapter;
        mTabStrip.removeAllViews();
        mSelectedTab = null;
        if (adapter == null) {
            return;
        }
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TAB_HEIGHT_DP,
                getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            TabView tab = new TabView(getContext());
            tab.setTitle(adapter.getTitle(i))
                    .setIcon(adapter.getIcon(i))
                    .setBadge(adapter.getBadge(i))
                    .setBackground(adapter.getBackground(i));
            final int position = i;
            tab.setOnClickListener(v -> selectTab(position, true));
            mTabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
        if (adapter.getCount() > 0) {
            selectTab(0, false);
        }
    }

    /**
     * Selects a tab from code. Positions outside the tabs are ignored. The second argument says
     * whether the listeners hear about it.
     */
    public void setTabSelected(int position, boolean notifyListeners) {
        selectTab(position, notifyListeners);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.remove(listener);
    }

    private void selectTab(int position, boolean notifyListeners) {
        if (position < 0 || position >= mTabStrip.getChildCount()) {
            return;
        }
        TabView tab = (TabView) mTabStrip.getChildAt(position);
        boolean changed = tab != mSelectedTab;
        if (changed) {
            if (mSelectedTab != null) {
                mSelectedTab.setChecked(false);
            }
            tab.setChecked(true);
            mSelectedTab = tab;
            scrollToTab(tab);
        }
        if (notifyListeners) {
            for (OnTabSelectedListener listener : new ArrayList<>(mListeners)) {
                if (changed) {
                    listener.onTabSelected(tab, position);
                } else {
                    listener.onTabReselected(tab, position);
                }
            }
        }
    }

    /**
     * Scrolls so the tab sits in the middle of the strip, as far as the content allows.
     */
    private void scrollToTab(TabView tab) {
        post(() -> {
            int target = tab.getTop() + tab.getHeight() / 2 - getHeight() / 2;
            smoothScrollTo(0, Math.max(0, target));
        });
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }
}
