/*
 * Builds a tab from two child TextViews in a FrameLayout: a full-size centred title that also
 * carries the icon as its top compound drawable, and a small pill-shaped badge pinned to the top
 * right. setTitle and setIcon store their values and call refreshState, which picks the selected
 * or normal color and icon from the current checked flag. setChecked changes that flag and
 * refreshes both the children and the view's own drawable state.
 */
package com.talsaren.zhenhaowan.view.VerticalTabLayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A tab of VerticalTabLayout: a centred title (with an optional icon above it) and an optional
 * badge. The checked state is mirrored into the selected state so background selectors keyed on
 * either state follow it.
 */
public class TabView extends FrameLayout implements ITabView, Checkable {

    /**
     * Merged into the drawable state while checked, so a background selector keyed on
     * state_checked matches.
     */
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};

    private final TextView mTitleView;
    private final TextView mBadgeView;
    private TabTitle mTitle;
    private TabIcon mIcon;
    private boolean mChecked;

    public TabView(Context context) {
        super(context);
        setClickable(true);
        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        addView(mTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mBadgeView = new TextView(context);
        mBadgeView.setTextColor(Color.WHITE);
        mBadgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        mBadgeView.setGravity(Gravity.CENTER);
        int pad = dp(4);
        mBadgeView.setPadding(pad, 0, pad, 0);
        mBadgeView.setMinWidth(dp(14));
        GradientDrawable dot = new GradientDrawable();
        dot.setColor(Color.RED);
        // A corner radius of half the 14dp height gives round ends; with the 14dp minimum width a
        // one-character badge is a circle.
        dot.setCornerRadius(dp(7));
        mBadgeView.setBackground(dot);
        mBadgeView.setVisibility(GONE);
        LayoutParams badgeLp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(14), Gravity.TOP | Gravity.END);
        badgeLp.topMargin = dp(4);
        badgeLp.rightMargin = dp(4);
        addView(mBadgeView, badgeLp);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public TabView setTitle(TabTitle title) {
        // Kept so refreshState can recolor the title whenever the checked state changes later.
        mTitle = title;
        if (title != null) {
            mTitleView.setText(title.content);
            mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, title.textSize);
        } else {
            mTitleView.setText("");
        }
        refreshState();
        return this;
    }

    @Override
    public TabView setIcon(TabIcon icon) {
        mIcon = icon;
        refreshState();
        return this;
    }

    @Override
    public TabView setBadge(TabBadge badge) {
        // Null or empty text hides the badge; the old text stays in the view but is not shown.
        if (badge == null || TextUtils.isEmpty(badge.text)) {
            mBadgeView.setVisibility(GONE);
        } else {
            mBadgeView.setText(badge.text);
            mBadgeView.setVisibility(VISIBLE);
        }
        return this;
    }

    @Override
    public TabView setBackground(int resId) {
        // 0 leaves the current background untouched instead of clearing it.
        if (resId != 0) {
            setBackgroundResource(resId);
        }
        return this;
    }

    private void refreshState() {
        if (mTitle != null) {
            mTitleView.setTextColor(mChecked ? mTitle.selectedColor : mTitle.normalColor);
        }
        if (mIcon != null) {
            int iconRes = mChecked ? mIcon.selectedIcon : mIcon.normalIcon;
            // The icon is drawn above the title text as the title view's top compound drawable.
            mTitleView.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        } else {
            mTitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same state again changes nothing and skips the refreshes.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        setSelected(checked);
        refreshState();
        // Makes the framework call onCreateDrawableState again so the checked state reaches the
        // background.
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved for state_checked, which mergeDrawableStates writes into the
        // array.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) {
            mergeDrawableStates(state, CHECKED_STATE);
        }
        return state;
    }
}
