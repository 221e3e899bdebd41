/*
 * Shows a two-page tabbed screen whose pages are PlayingGameFragment instances, one created with
 * true and one with false. onCreateView inflates and binds the layout but hides the tab strip.
 * Only after onEnterAnimationEnd does initViewPage build the pages, link the tabs to the ViewPager
 * and reveal the tabs. The factory methods store a starting page index in the arguments, and a
 * negative index leaves the pager on its first page. The Unbinder saved at bind time is released
 * in onDestroyView.
 */
package com.talsaren.zhenhaowan.ui.usercenter.mygame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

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
import com.talsaren.zhenhaowan.ui.usercenter.mygame.playinggame.PlayingGameFragment;

import java.util.ArrayList;
import java.util.List;

public class MyGameFragment extends BaseFragment {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Set from ButterKnife.bind in onCreateView and released in onDestroyView, so the bound views
     * are only valid between those two calls.
     */
    Unbinder unbinder;
    private static final String BUNDLE_INIT_TAB = "init_tab";

    /**
     * Stores -1, which the >= 0 test in initViewPage rejects, so no page is preselected.
     */
    public static MyGameFragment newInstance() {
        MyGameFragment myGameFragment = new MyGameFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_INIT_TAB, -1);
        myGameFragment.setArguments(bundle);
        return myGameFragment;
    }

    /**
     * initTab is a pager index: 0 is the first page, 1 the second, and a negative value behaves
     * like the no-argument factory.
     */
    public static MyGameFragment newInstance(int initTab) {
        MyGameFragment myGameFragment = new MyGameFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_INIT_TAB, initTab);
        myGameFragment.setArguments(bundle);
        return myGameFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mygame, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initToolBar(rootView, "我的游戏", R.mipmap.ic_black_left_arrow);
        // INVISIBLE rather than GONE keeps the strip's layout space reserved until
        // onEnterAnimationEnd shows it.
        tabs.setVisibility(View.INVISIBLE);
        return attachToSwipeBack(rootView);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Building the pager here defers creating the child fragments until the enter transition
        // has finished.
        initViewPage();
        AlphaAnimation alphaAnimation =
                new AlphaAnimation(0.3f, 1.0f);
        // With a 1 ms duration the fade from 0.3 to full opacity is effectively instant.
        alphaAnimation.setDuration(1);
        tabs.startAnimation(alphaAnimation);
        tabs.setVisibility(View.VISIBLE);
    }

    private void initViewPage() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(PlayingGameFragment.newInstance(true));
        fragments.add(PlayingGameFragment.newInstance(false));
        tabs.addTab(tabs.newTab().setText("在玩游戏"));
        tabs.addTab(tabs.newTab().setText("我预约的"));
        GameDetailPagerAdapter myGamePageAdapter = new GameDetailPagerAdapter(getChildFragmentManager(), fragments,
                new String[]{"在玩游戏", "我预约的"});
        viewPager.setAdapter(myGamePageAdapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not tear down and reload the
        // other list.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.setupWithViewPager(viewPager);
        Bundle args = getArguments();
        // Example: newInstance(1) stores 1, which passes the >= 0 test, so the pager jumps to the
        // second page without a scroll animation; newInstance() stores -1 and the pager stays on
        // page 0.
        if (args != null && args.getInt(BUNDLE_INIT_TAB, -1) >= 0) {
            viewPager.setCurrentItem(args.getInt(BUNDLE_INIT_TAB), false);
        }
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public String getPageName() {
        return "我的游戏";
    }
}
