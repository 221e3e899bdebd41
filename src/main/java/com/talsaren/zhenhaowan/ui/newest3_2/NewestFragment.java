/*
 * Hosts a two-tab pager under a toolbar, holding a testing list and a server-opening list, and
 * uses the init_tab argument to decide when to build the pages. A negative value, which the
 * no-argument newInstance sets, builds the pager during onCreateView and returns the plain view.
 * Any other value wraps the view with attachToSwipeBack and builds the pager in
 * onEnterAnimationEnd instead. ButterKnife binds the views in onCreateView and unbinds them in
 * onDestroyView, so initViewPage has to run between those two calls.
 */
package com.talsaren.zhenhaowan.ui.newest3_2;

import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.GameDetailPagerAdapter;
import com.talsaren.zhenhaowan.base.BaseFragment;
import com.talsaren.zhenhaowan.ui.newest3_2.open.NewestOpenFragment;
import com.talsaren.zhenhaowan.ui.newest3_2.testing2.NewestTestingFragment2;
import com.talsaren.zhenhaowan.view.MyLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 新测新服
 *
 */
@Deprecated
public class NewestFragment extends BaseFragment {
    /**
     * Argument key read once in onCreateView; its value decides both when the pager is built and
     * which tab starts selected.
     */
    private static final String BUNDLE_INIT_TAB = "init_tab";

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.mll_root_layout )
    MyLinearLayout rootLayout;

    Unbinder unbinder;

    private Toolbar mToolbar;
    private int initTab;

    /**
     * Passes -1, which selects the immediate-build path without swipe-back.
     */
    public static NewestFragment newInstance() {
        NewestFragment fragment = new NewestFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_INIT_TAB,-1);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Any tab of 0 or more takes the swipe-back path; only a value of 1 also changes the starting
     * page, as initViewPage checks.
     */
    public static NewestFragment newInstance(int tab) {
        NewestFragment fragment = new NewestFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_INIT_TAB,tab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_toolbar_viewpager, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Without arguments the fragment falls back to -1, the same as the no-argument factory.
        Bundle intent = getArguments();
        if (intent != null) {
            initTab = intent.getInt(BUNDLE_INIT_TAB);
        } else {
            initTab = -1;
        }
        // The navigation click listener is empty, so tapping the icon does nothing here.
        mToolbar = (Toolbar) initToolBar(view, "", R.mipmap.ic_download, v -> {
        });
        mToolbar.inflateMenu(R.menu.toolbar_menu_icon_1);
        mToolbar.setContentInsetStartWithNavigation(0);
        // The inflated menu stays on the toolbar, but its first item is hidden.
        mToolbar.getMenu().getItem(0).setVisible(false);

        if (initTab < 0) {
            initViewPage();
            return view;
        }

        // Deferred path: the swipe-back wrapper is returned now, and the pages are added once the
        // enter animation ends.
        return attachToSwipeBack(view);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Only the deferred path builds here, because the negative path already built in
        // onCreateView; building twice would add duplicate pages and tabs.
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
        // The second argument is true only on the immediate-build path.
        fragments.add(NewestTestingFragment2.newInstance(rootLayout, initTab < 0));
        fragments.add(NewestOpenFragment.newInstance());


        tabs.addTab(tabs.newTab().setText(getString(R.string.newest_testing)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.newest_opening)));

        GameDetailPagerAdapter mFragmentAdapter = new GameDetailPagerAdapter(getChildFragmentManager(), fragments, new String[]{
                getString(R.string.newest_testing),
                getString(R.string.newest_opening)
        });
        viewPager.setAdapter(mFragmentAdapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate the lists.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        // Index 0 is the pager's default, so only 1 needs selecting; values of 2 or more are
        // ignored because there are just two pages.
        if (initTab > 0 && initTab < 2) {
            viewPager.setCurrentItem(initTab);
        }
        // setupWithViewPager repopulates the tabs from the adapter's titles, so the tabs added by
        // hand above are replaced by the same two labels.
        tabs.setupWithViewPager(viewPager);
    }

    @Override
    public void onDestroyView() {
        // Clears the ButterKnife-bound fields; initViewPage must not run after this.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public String getPageName() {
        return "开测";
    }
}
