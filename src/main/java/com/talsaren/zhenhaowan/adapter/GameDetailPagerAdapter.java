/*
 * Provides the game detail tabs as a FragmentPagerAdapter over a caller-supplied fragment list and
 * title array. Positions index both the list and the array. getTabView builds a custom tab label
 * in which the first tab starts orange and the rest gray, and it needs the constructor that takes
 * a Context.
 */
package com.talsaren.zhenhaowan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talsaren.zhenhaowan.R;

import java.util.List;

/**
 * 游戏详情  fragment适配器
 */
public class GameDetailPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> viewList;
    private String[] mTitle;
    private Context context;

    public GameDetailPagerAdapter(Context context, FragmentManager fm, List<Fragment> viewList, String[] title) {
        super(fm);
        this.viewList = viewList;
        this.mTitle = title;
        this.context = context;
    }

    /**
     * This constructor leaves context null, so getTabView cannot be used with an adapter built
     * this way.
     */
    public GameDetailPagerAdapter(FragmentManager fm, List<Fragment> viewList, String[] title) {
        super(fm);
        this.viewList = viewList;
        this.mTitle = title;
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list, not the title array, so the two can differ
        // in length.
        return viewList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return viewList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions beyond the title array get an empty title instead of an index error.
        if (position >= mTitle.length) {
            return "";
        }
        return mTitle[position];
    }

    /**
     * Unlike getPageTitle, this does no bounds check, so position must be less than mTitle.length.
     * Inflating with a null parent means layout params from the tab layout's root are not applied.
     */
    public View getTabView(int position) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.layout_tab_text, null);
        TextView tabText = tabView.findViewById(R.id.tv_tab_title);
        tabText.setText(mTitle[position]);
        // Only the initial colors are set here, with position 0 treated as selected. Any later
        // change of selection has to recolor the tabs elsewhere.
        if (position == 0) {
            tabText.setTextColor(context.getResources().getColor(R.color.orange));
        } else {
            tabText.setTextColor(context.getResources().getColor(R.color.gray_white));
        }

        return tabView;
    }

}
