/*
 * Hosts two tabs of GameBTFragment under one toolbar, one per game type, in a ViewPager linked to
 * a TabLayout. The layout is inflated and bound with ButterKnife, then the pager is filled and the
 * view is wrapped for swipe-back.
 */
package com.talsaren.zhenhaowan.ui.games.bt;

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

import java.util.ArrayList;
import java.util.List;

public class MainBTGameFragment extends BaseFragment {

    /**
     * Type ids passed to the child lists; BT is the first tab and WD the second.
     */
    public static final int BT = 13;
    public static final int WD = 12;

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    Unbinder unbinder;
    private List<Fragment> fragments;

    public static MainBTGameFragment newInstance() {
        Bundle bundle = new Bundle();
        MainBTGameFragment fragment = new MainBTGameFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_today_new_game, container, false);
        initToolBar(view, "BT/微端", R.mipmap.ic_black_left_arrow);
        // Binding must run before initViewPager, which uses the bound tabs and viewPager fields.
        unbinder = ButterKnife.bind(this, view);
        initViewPager();
        return attachToSwipeBack(view);
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(GameBTFragment.newInstance(BT));
        fragments.add(GameBTFragment.newInstance(WD));
        GameDetailPagerAdapter adapter = new GameDetailPagerAdapter(getChildFragmentManager(), fragments,
                new String[]{getString(R.string.tab_bt), getString(R.string.tab_wd)});
        viewPager.setAdapter(adapter);
        // A limit of 2 covers both pages, so neither tab's view is torn down when the other tab is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.setupWithViewPager(viewPager);
    }
}
