/*
 * Hosts the account-detail screen: a toolbar with a month-filter action, and two tabs, recharge
 * records and pay records, paged by a ViewPager. The filter action posts a NoticeEvent of type
 * TYPE_NOTICE_DATE_FILTER on the EventBus, which PayRecordFragment's filterResponse handles. The
 * tabs and pages are set up only after the enter animation ends.
 */
package com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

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
import com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.Pay.PayRecordFragment;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.Record.RechargeRecordFragment;
import com.talsaren.zhenhaowan.util.NoticeEvent;
import com.talsaren.zhenhaowan.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserAmountDetailFragment extends BaseFragment {
    private Toolbar mToolbar;


    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    Unbinder unbinder;

    public static UserAmountDetailFragment newInstance() {
        return new UserAmountDetailFragment();
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_viewpager2, container, false);
        // The binder is kept so that onDestroyView can release the bound tabs and view pager.
        unbinder = ButterKnife.bind(this, view);
        mToolbar = initToolBar(view, getString(R.string.account_detail), R.mipmap.ic_black_left_arrow);
        mToolbar.inflateMenu(R.menu.toolbar_menu_download);
        mToolbar.setContentInsetStartWithNavigation(0);
        // The first item of the inflated menu gets a new title and a month-filter icon, which
        // turns it into the month-filter action.
        MenuItem downloadMenu = mToolbar.getMenu().getItem(0);
        if(downloadMenu != null){
            downloadMenu.setTitle("按月份筛选");
            downloadMenu.setIcon(R.mipmap.icon_month_filter);
        }
        mToolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_download:     //按月份筛选
                    EventBus.getDefault().post(new NoticeEvent(Constants.TYPE_NOTICE_DATE_FILTER));
                    break;
            }

            // Returning false reports the click to the toolbar as not handled.
            return false;
        });
        return attachToSwipeBack(view);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {

        // Posting puts the indicator setup on the tab layout's message queue, so it runs after the
        // current call instead of at once.
        tabs.post(() -> {
            UIHelper.setIndicator(tabs, 0, 0);
        });

        super.onEnterAnimationEnd(savedInstanceState);
        // The pages are created here, after the enter animation, not in onCreateView.
        initViewPage();
        // 实例化渐变动画的对象，并设置透明度
        AlphaAnimation animation = new AlphaAnimation(0.3f, 1f);
        // A duration of 1 ms makes the fade from 0.3 to full opacity almost instant.
        animation.setDuration(1);
        // 给标签栏加上渐变动画
        tabs.startAnimation(animation);
        tabs.setVisibility(View.VISIBLE);
    }

    private void initViewPage() {

        //设置Fragment
        List<Fragment> list = new ArrayList<>();
        list.add(RechargeRecordFragment.newInstance());
        list.add(PayRecordFragment.newInstance());
        tabs.addTab(tabs.newTab().setText(getString(R.string.recharge_record)));
        tabs.addTab(tabs.newTab().setText(getString(R.string.consumer_record)));

        GameDetailPagerAdapter adapter = new GameDetailPagerAdapter(getChildFragmentManager(), list, new String[]{getString(R.string.recharge_record), getString(R.string.consumer_record)});
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps both pages alive when switching tabs, so each one keeps its loaded
        // list and its filters.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        // setupWithViewPager also fills the tabs from the adapter's title array, which holds the
        // same two strings.
        tabs.setupWithViewPager(viewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bindings are released after the superclass has handled view destruction.
        unbinder.unbind();
    }

    @Override
    public String getPageName() {
        return getString(R.string.account_detail);
    }
}
