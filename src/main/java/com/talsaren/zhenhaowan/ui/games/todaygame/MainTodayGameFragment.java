/*
 * Hosts a toolbar above a two-page tabbed pager. The first page is TodayGameFragment and the
 * second is TodayGameOpenFragment. onCreateView inflates the layout, sets up the toolbar and binds
 * the tab and pager views. The pager is built only when the entry animation ends, so it relies on
 * the binding already being done, and onDestroyView releases the binding.
 */
package com.talsaren.zhenhaowan.ui.games.todaygame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.GameDetailPagerAdapter;
import com.talsaren.zhenhaowan.base.BaseFragment;
import com.talsaren.zhenhaowan.ui.games.todaygame.todayopen.TodayGameOpenFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日新游
 */
public class MainTodayGameFragment extends BaseFragment {
    /**
     * Set in onCreateView and used in onDestroyView, so it stays null if onCreateView never ran.
     */
    Unbinder unbinder;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<Fragment> fragments;


    public static MainTodayGameFragment newInstance() {
        Bundle bundle = new Bundle();
        MainTodayGameFragment fg = new MainTodayGameFragment();
        fg.setArguments(bundle);
        return fg;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_today_new_game, container, false);

        initToolBar(view, "\u4eca\u65e5\u65b0\u6e38", R.mipmap.ic_black_left_arrow);
        unbinder = ButterKnife.bind(this, view);
        return attachToSwipeBack(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the tabs and viewPager bindings made in onCreateView; the fragments list is not
        // cleared here.
        unbinder.unbind();
    }


    //=======生命周期===================


    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Building the pager here instead of in onCreateView means the child fragments are created
        // only after the enter transition has finished.
        initViewPager();
    }

    //=====控件初始化=====
    private void initViewPager() {
        // A new list and adapter are made each time this runs, so a later call replaces whatever
        // the pager showed before.
        fragments = new ArrayList<>();
        fragments.add(TodayGameFragment.newInstance());
        fragments.add(TodayGameOpenFragment.newInstance());

        // Titles must follow the order of fragments: title 0 belongs to TodayGameFragment and
        // title 1 to TodayGameOpenFragment.
        GameDetailPagerAdapter pagerAdapter = new GameDetailPagerAdapter(getChildFragmentManager(), fragments,
                new String[]{getString(R.string.today_first_release), getString(R.string.today_first_open)});
        viewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps both child fragments alive while the other page is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        // setupWithViewPager builds the tabs from the pager adapter's page titles, so the adapter
        // must be set first.
        tabs.setupWithViewPager(viewPager);
    }

}
