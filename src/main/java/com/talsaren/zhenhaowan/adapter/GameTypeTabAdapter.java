/*
 * Feeds a vertical tab layout from a list of type names. Each name gets one tab with a text title,
 * no badge, no icon, and the same selector drawable as background.
 */
package com.talsaren.zhenhaowan.adapter;

import android.content.Context;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.view.VerticalTabLayout.ITabView;
import com.talsaren.zhenhaowan.view.VerticalTabLayout.TabAdapter;

import java.util.List;

public class GameTypeTabAdapter implements TabAdapter{
    List<String> mTypeList;
    Context mContext;
    public GameTypeTabAdapter(List<String> typeList,Context context) {
        mTypeList = typeList;
        mContext=context;
    }

    @Override
    public int getCount() {
        // The count follows the list's current size, so the list given at construction must not be
        // null.
        return mTypeList.size();
    }

    @Override
    public ITabView.TabBadge getBadge(int position) {
        return null;
    }

    @Override
    public ITabView.TabIcon getIcon(int position) {
        return null;
    }

    @Override
    public ITabView.TabTitle getTitle(int position) {
        // The title uses the name at that position, text size 14, and two colour resources read
        // through the stored context, passed in the order setTextColor takes them.
        return new ITabView.TabTitle.Builder()
                .setContent(mTypeList.get(position))
                .setTextSize(14)
                .setTextColor(mContext.getResources().getColor(R.color.orange_amount),mContext.getResources().getColor(R.color.gray_type_menu))
                .build();
    }

    @Override
    public int getBackground(int position) {
        return R.drawable.selector_gray_rect;
    }
}
