package com.talsaren.zhenhaowan.view.VerticalTabLayout;

/**
 * Supplies the tabs of a VerticalTabLayout. Badge and icon may be null; a background of 0 means
 * none.
 */
public interface TabAdapter {
    int getCount();

    ITabView.TabBadge getBadge(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    int getBackground(int position);
}
