/*
 * Shows a toolbar screen with two tabbed pages: the income detail list and the withdrawal detail
 * list. The arguments hold the index of the starting tab. onCreateView binds the views, reads that
 * index and sets up the toolbar. If the index is negative it builds the pager at once and returns
 * the plain view. Otherwise it wraps the view for swipe-back and builds the pager in
 * onEnterAnimationEnd. The toolbar's filter item only posts a date-filter notice on EventBus, and
 * subscribers such as the withdrawal list decide for themselves whether to react.
 */
package com.talsaren.zhenhaowan.ui.usercenter.shareapp;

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

import com.google.android.material.tabs.TabLayout;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.GameDetailPagerAdapter;
import com.talsaren.zhenhaowan.base.BaseFragment;
import com.talsaren.zhenhaowan.ui.usercenter.shareapp.drawmoney.DrawMoneyDetailsListFragment;
import com.talsaren.zhenhaowan.ui.usercenter.shareapp.income.IncomeDetailsListFragment;
import com.talsaren.zhenhaowan.util.NoticeEvent;
import com.talsaren.zhenhaowan.view.MyLinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShareAppDetailsListFragment extends BaseFragment {
    /**
     * Argument key for the starting page: 0 is income, 1 is withdrawal, and a negative value also
     * changes when the pager gets built.
     */
    private static final String BUNDLE_INIT_TAB = "init_tab";
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.mll_root_layout)
    MyLinearLayout rootLayout;
    Unbinder unbinder;

    private Toolbar mToolbar;
    private int initTab;

    private Calendar monthRangeStart, monthRangeEnd;


    /**
     * Opens on the first page, index 0.
     */
    public static ShareAppDetailsListFragment newInstance() {
        ShareAppDetailsListFragment fragment = new ShareAppDetailsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_INIT_TAB, 0);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * item 1 opens the withdrawal page, while 0 or any value of 2 or more stays on page 0; a
     * negative value makes onCreateView build the pager immediately and skip the swipe-back
     * wrapper.
     */
    public static ShareAppDetailsListFragment newInstance(int item) {
        ShareAppDetailsListFragment fragment = new ShareAppDetailsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_INIT_TAB, item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_toolbar_viewpager, container, false);
        unbinder = ButterKnife.bind(this, view);

        // With no arguments the fragment falls back to page 0.
        Bundle bundle = getArguments();
        if (bundle != null) initTab = bundle.getInt(BUNDLE_INIT_TAB);
        else initTab = 0;

        mToolbar = initToolBar(view, "", R.mipmap.ic_black_left_arrow);
        mToolbar.inflateMenu(R.menu.toolbar_menu_icon_1);
        mToolbar.setContentInsetStartWithNavigation(0);
        // Takes the first item of the inflated menu and turns it into the month filter by giving
        // it its own title and icon.
        MenuItem filterMenu = mToolbar.getMenu().getItem(0);
        if (filterMenu != null) {
            filterMenu.setTitle("月份筛选");
            filterMenu.setIcon(R.mipmap.icon_month_filter);
        }
        // The notice carries only the filter type and no date, so each receiving list opens its
        // own picker; returning false leaves the click unconsumed.
        mToolbar.setOnMenuItemClickListener((MenuItem menuItem) -> {
            if (menuItem.getItemId() == R.id.action_more) {
                EventBus.getDefault().post(new NoticeEvent(Constants.TYPE_NOTICE_DATE_FILTER));
            }
            return false;
        });

        // A negative tab index skips the swipe-back wrapper, so the pager has to be built here;
        // every other index waits for the enter animation to end.
        if (initTab < 0) {
            initViewPage();
            return view;
        }
        return attachToSwipeBack(view);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Mirrors the check in onCreateView, so the pager is built exactly once on each path.
        if (initTab >= 0) initViewPage();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Pages are added in fixed order, income then withdrawal, matching the titles array index for
     * index.
     */
    private void initViewPage() {
        List<Fragment> list = new ArrayList<>();
        list.add(IncomeDetailsListFragment.newInstance());
        list.add(DrawMoneyDetailsListFragment.newInstance());
        String[] titles = {"收入明细", "提现明细"};
        tabs.addTab(tabs.newTab().setText(titles[0]));
        tabs.addTab(tabs.newTab().setText(titles[1]));
        GameDetailPagerAdapter adapter = new GameDetailPagerAdapter(getChildFragmentManager(), list, titles);
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps both pages alive off-screen, so switching tabs does not recreate the
        // lists or reload their data.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        // The pager already starts at 0, so only index 1 needs an explicit jump; for example
        // newInstance(1) opens the withdrawal page.
        if (initTab > 0 && initTab < 2) viewPager.setCurrentItem(initTab);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles and keeps the tab
        // selection in step with the pager.
        tabs.setupWithViewPager(viewPager);
    }

    @Override
    public String getPageName() {
        return "明细";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound view fields once the view hierarchy is gone.
        unbinder.unbind();
    }
}
