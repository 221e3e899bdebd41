/*
 * Hosts a two-page tab screen, with a testing list and an open-server list, and when it sets the
 * pages up depends on the initial tab argument. The no-argument factory stores -1, which makes
 * onCreateView build the pager at once and return the plain view. A tab of 0 or more wraps the
 * view for swipe-back and waits for onEnterAnimationEnd to build the pager. EventBus registration
 * and the ButterKnife binding are both made in onCreateView and released in onDestroyView.
 */
package com.talsaren.zhenhaowan.ui.newest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.talsaren.zhenhaowan.bean.GameDownloadStateEvent;
import com.talsaren.zhenhaowan.ui.newest.open.NewestOpenFragment;
import com.talsaren.zhenhaowan.ui.newest.testing2.NewestTestingFragment2;
import com.talsaren.zhenhaowan.view.MyLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewestFragment extends BaseFragment {

    /**
     * 标识符
     */
    private static final String BUNDLE_INIT_TAB = "init_tab";

    /**
     * Read from the arguments in onCreateView. A negative value means the pager is built
     * immediately; 0 or more means a swipe-back page with a requested tab.
     */
    private int initTab;

    Unbinder unbinder;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.mll_root_layout)
    MyLinearLayout rootLayout;
    @BindView(R.id.tv_count)
    TextView tvCount;


    public static NewestFragment newInstance() {
        NewestFragment fragment = new NewestFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_INIT_TAB, -1);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static NewestFragment newInstance(int initTab) {
        NewestFragment fragment = new NewestFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_INIT_TAB, initTab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_toolbar_viewpager_newtest, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 when the key is absent, so a bundle without it behaves like a
            // request for tab 0.
            initTab = bundle.getInt(BUNDLE_INIT_TAB);
        } else {
            initTab = -1;
        }
        // This is paired with unregister in onDestroyView. EventBus rejects registering the same
        // subscriber twice, so each view must be destroyed before the next registration.
        EventBus.getDefault().register(this);
        if (initTab < 0) {
            initViewPage();
            return view;
        } else {
            return attachToSwipeBack(view);
        }
    }


    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        if (initTab >= 0) {
            initViewPage();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshState(GameDownloadStateEvent event) {
        switch (event.getState()) {
            case 1: {
                break;
            }
            default: {
                break;
            }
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


    //actual add the fragment
    private void initViewPage() {
        List<Fragment> fragments = new ArrayList<>();
        // The testing page gets the shared root layout and a flag that is true only on the initTab
        // < 0 path.
        fragments.add(NewestTestingFragment2.newInstance(rootLayout, initTab < 0));
        fragments.add(NewestOpenFragment.newInstance());
        tabs.addTab(tabs.newTab().setText(getString(R.string.newest_testing)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.newest_opening)));
        GameDetailPagerAdapter adapter = new GameDetailPagerAdapter(getChildFragmentManager(), fragments, new String[]{
                getString(R.string.newest_testing),
                getString(R.string.newest_opening)
        });
        viewPager.setAdapter(adapter);
        // A limit of 2 covers both pages, so neither page fragment is torn down while the other
        // one is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        // Only 1 is acted on here. Tab 0 is already the default page, and out-of-range values such
        // as 5 are ignored, which leaves page 0 showing.
        if (initTab > 0 && initTab < 2) {
            viewPager.setCurrentItem(initTab);
        }
        // Linking after setCurrentItem lets the tab row match the page chosen above.
        tabs.setupWithViewPager(viewPager);
    }

    @Override
    public void onDestroyView() {
        // unbind clears the bound views and throws if it is called again, so it must run exactly
        // once for each onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    @Override
    public String getPageName() {
        return "开测";
    }
}
