/*
 * Download manager screen: a toolbar with an edit/cancel menu item above two tabbed
 * DownloadSubFragment pages, one for tasks still downloading and one for completed tasks. Tapping
 * the menu item flips its title and posts a DeleteEvent on the default EventBus; the pages receive
 * it and switch their rows into or out of delete mode. Pages call checkDownloadDBExist back after
 * their lists change, so the menu item is hidden whenever the page's task list is empty. Tearing
 * down the view posts RefreshDownloadStateEvent.
 */
package com.talsaren.zhenhaowan.ui.download;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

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
import com.talsaren.zhenhaowan.support.TaskHandler;
import com.talsaren.zhenhaowan.support.download.DownloadTaskManager;
import com.talsaren.zhenhaowan.util.RefreshDownloadStateEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DownloadMgrFragment extends BaseFragment {
    /**
     * Used as tab titles, as each page's argument and as the keys compared in
     * shouldToolbarMenuHide and DownloadSubFragment, so all uses must stay identical.
     */
    public static final String STATE_DOWNLOADING_FRAGMENT = "下载中";
    public static final String STATE_DOWNLOADED_FRAGMENT = "已完成";
    Unbinder unbinder;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    MenuItem mMenuItem;

    public static DownloadMgrFragment newInstance() {
        return new DownloadMgrFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download_mgr, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The toolbar returned by initToolBar replaces the bound field and is the one the menu is
        // inflated into.
        mToolbar = initToolBar(view, "下载管理", R.mipmap.ic_black_left_arrow);
        mToolbar.inflateMenu(R.menu.toolbar_menu_text_manager);
        // Only the first item of the inflated menu serves as the edit toggle.
        mMenuItem = mToolbar.getMenu().getItem(0);
        mToolbar.setOnMenuItemClickListener(item -> {
            // The title before the flip decides the event. If it read the edit label, delete mode
            // is switched on and the title becomes the cancel label; otherwise delete mode is
            // switched off. Returning false leaves the click unconsumed.
            boolean isEditText = TextUtils.equals(mMenuItem.getTitle(), "编辑");
            mMenuItem.setTitle(isEditText ? "取消" : "编辑");
            EventBus.getDefault().post(new DeleteEvent(isEditText));
            return false;
        });

        initViewPager();
        return attachToSwipeBack(view);
    }


    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The count kept by TaskHandler is reset once this screen has finished entering.
        TaskHandler.getDefault().clearTaskCount();
    }

    private void initViewPager() {
        List<Fragment> fragmentList = new ArrayList<>(2);
        fragmentList.add(DownloadSubFragment.newInstance(STATE_DOWNLOADING_FRAGMENT));
        fragmentList.add(DownloadSubFragment.newInstance(STATE_DOWNLOADED_FRAGMENT));

        // Tab text is one of the two state constants, which onTabSelected passes straight to
        // checkDownloadDBExist as the state key.
        tabs.addTab(tabs.newTab().setText(STATE_DOWNLOADING_FRAGMENT));
        tabs.addTab(tabs.newTab().setText(STATE_DOWNLOADED_FRAGMENT));
        tabs.setupWithViewPager(viewPager);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                checkDownloadDBExist(tab.getText());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Page titles use the same constants as the tabs, so the tab text stays a valid state key.
        GameDetailPagerAdapter adapter = new GameDetailPagerAdapter(getChildFragmentManager(), fragmentList, new String[]{STATE_DOWNLOADING_FRAGMENT, STATE_DOWNLOADED_FRAGMENT});
        viewPager.setAdapter(adapter);
        // A limit of 2 with only two pages keeps both pages alive, so both stay registered on
        // EventBus and both receive every DeleteEvent.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
    }

    /**
     * Called on tab selection and by the pages after their lists change, so menu visibility
     * follows whichever page last reported.
     */
    public void checkDownloadDBExist(CharSequence state) {
        if (shouldToolbarMenuHide(state)){
            mMenuItem.setVisible(false);
        }else {
            mMenuItem.setVisible(true);
        }
    }

    /**
     * True only when the named page's list from DownloadTaskManager is empty; any other text gives
     * false, leaving the menu shown. && binds tighter than ||, so each state is paired with its
     * own list check.
     */
    private boolean shouldToolbarMenuHide(CharSequence state){
        return TextUtils.equals(state, STATE_DOWNLOADING_FRAGMENT) && DownloadTaskManager.getInstance().getAllDownloadingTask().isEmpty()
                || TextUtils.equals(state, STATE_DOWNLOADED_FRAGMENT) && DownloadTaskManager.getInstance().getAllDownloadedTask().isEmpty();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound views are released only after the superclass teardown has run.
        unbinder.unbind();
        EventBus.getDefault().post(new RefreshDownloadStateEvent());
    }

    /**
     * true asks pages to enter delete mode, false to leave it; the field is package-private and is
     * read directly by DownloadSubFragment.
     */
    public static class DeleteEvent {
        boolean isDeleteMode;

        public DeleteEvent(boolean isDeleteMode) {
            this.isDeleteMode = isDeleteMode;
        }
    }
}
