/*
 * Hosts a toolbar and a two-page ViewPager, with the type page first and the subject page second,
 * plus a toolbar action that posts a StartBrotherEvent for SearchFragment. The initTab argument
 * picks one of two set-ups. Below zero, the toolbar has no back arrow, gets a 40dp spacer, and the
 * pages are built at once in onCreateView. Zero or above adds a back arrow and swipe-back, and the
 * pages are built only in onEnterAnimationEnd. initTab is read in onCreateView, so it is known
 * before either path runs.
 */
package com.talsaren.zhenhaowan.ui.classify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.tabs.TabLayout;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.GameDetailPagerAdapter;
import com.talsaren.zhenhaowan.base.BaseFragment;
import com.talsaren.zhenhaowan.ui.classify.subject.SubjectFragment;
import com.talsaren.zhenhaowan.ui.classify.type.TypeFragment;
import com.talsaren.zhenhaowan.ui.search.SearchFragment;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClassifyFragment extends BaseFragment {
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    Unbinder unbinder;
    /**
     * Bundle key for the starting tab; -1 selects the mode without a back arrow.
     */
    private final static String BUNDLE_INIT_TAB = "init_tab";
    int initTab;
    private Toolbar mToolbar;

    /**
     * Stores -1, so onCreateView takes the no-animation path and the first page shows.
     */
    public static ClassifyFragment newInstance() {

        ClassifyFragment fragment = new ClassifyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_INIT_TAB, -1);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Any initTab of 0 or more selects the back-arrow, swipe-back path; only 1 also changes the
     * starting page (see initViewPage).
     */
    public static ClassifyFragment newInstance(int initTab) {

        ClassifyFragment fragment = new ClassifyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_INIT_TAB, initTab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_toolbar_viewpager, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Missing arguments fall back to -1, the same as the no-argument newInstance.
        Bundle arguments = getArguments();
        if (arguments != null) {
            initTab = arguments.getInt(BUNDLE_INIT_TAB);
        } else {
            initTab = -1;
        }

        if (initTab < 0) {
            //不需要动画
            mToolbar = initToolBar(view, "");
        } else {
            //带动画的需要返回键
            mToolbar = initToolBar(view, "", R.mipmap.ic_black_left_arrow);
        }

        mToolbar.inflateMenu(R.menu.toolbar_menu_notice);
        //取消导航图标和标题间距
        mToolbar.setContentInsetStartWithNavigation(0);
        // The first item of toolbar_menu_notice is retitled and given the search icon; the click
        // listener below matches it by R.id.action_notice.
        MenuItem item = mToolbar.getMenu().getItem(0);
        if (item != null) {
            item.setTitle("搜索");
            item.setIcon(R.mipmap.ic_search_white);
        }
        mToolbar.setOnMenuItemClickListener(menuItem ->
        {
            if (menuItem.getItemId() == R.id.action_notice) {
                EventBus.getDefault().post(new StartBrotherEvent(SearchFragment.newInstance()));
            }
            return false;
        });
        //在最前面加个40dp宽的空view占位
        if (initTab < 0) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ConvertUtils.dp2px(40), ViewGroup
                    .LayoutParams.MATCH_PARENT);
            mToolbar.addView(new View(getContext()), 0, params);
            initViewPage();
            // Returns the plain view; only the back-arrow path is wrapped by attachToSwipeBack.
            return view;
        }
        return attachToSwipeBack(view);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Builds the pages only on the back-arrow path, because the other path already built them
        // in onCreateView; building twice would add the tabs again.
        if (initTab >= 0) {
            initViewPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }


    private void initViewPage() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TypeFragment.newInstance());
        fragments.add(SubjectFragment.newInstance());

        // These tabs are replaced when setupWithViewPager, at the end, rebuilds the tabs from the
        // adapter's page titles.
        tabs.addTab(tabs.newTab().setText(getString(R.string.type)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.subject)));

        GameDetailPagerAdapter adapter = new GameDetailPagerAdapter(getChildFragmentManager(),
                fragments, new String[]{getString(R.string.type), getString(R.string.subject)});
        viewPager.setAdapter(adapter);
        // A limit of 2 covers both pages, so neither child fragment's view is torn down when
        // switching.
        viewPager.setOffscreenPageLimit(2);
        // Only 1 passes this range; 0 is already the pager's default, and 2 or more would be past
        // the two pages.
        if (initTab > 0 && initTab < 2) {
            // 设置初始页面
            viewPager.setCurrentItem(initTab);
        }
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.setupWithViewPager(viewPager);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView, which runs before this.
        unbinder.unbind();
    }

    @Override
    public String getPageName() {
        return "分类";
    }
}
