/*
 * Hosts the message centre screen: a toolbar plus a tabbed ViewPager with two MyNewsFragment
 * pages, type 2 first and type 1 second, titled from the string array in the same order. Views are
 * bound with ButterKnife in onCreateView before the pager is built, and the root is wrapped for
 * swipe-back.
 */
package com.talsaren.zhenhaowan.ui.usercenter.mynews;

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

/**
 * 消息中心
 */
public class NoticeAndNewsFragment extends BaseFragment {

    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager_news)
    ViewPager mViewPager;

    private List<Fragment> fragments;
    Unbinder unbinder;


    public static NoticeAndNewsFragment newInstance() {

        Bundle args = new Bundle();

        NoticeAndNewsFragment fragment = new NoticeAndNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notice_news_tab, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initToolBar(rootView,"消息中心",R.mipmap.ic_black_left_arrow);
        initViewPager();
        return attachToSwipeBack(rootView);
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        // A limit of 2 keeps both pages alive, so switching tabs never rebuilds a page or drops
        // its loaded list.
        mViewPager.setOffscreenPageLimit(2);
        fragments.add(MyNewsFragment.newInstance(2));
        fragments.add(MyNewsFragment.newInstance(1));
        // Using the child fragment manager ties both pages to this fragment's lifecycle.
        GameDetailPagerAdapter adapter = new GameDetailPagerAdapter(mActivity, getChildFragmentManager(), fragments,
                new String[]{"活动", "公告"});
        // setupWithViewPager is called before setAdapter. TabLayout listens for the adapter change
        // and builds its tabs from the page titles then.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setAdapter(adapter);
    }
}
