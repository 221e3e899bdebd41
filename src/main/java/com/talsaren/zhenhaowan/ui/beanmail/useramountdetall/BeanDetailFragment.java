/*
 * Shows a toolbar over a two-tab pager whose pages are the account and exchange fragments. Views
 * are bound in onCreateView, and the pager and its pages are built only once the enter animation
 * ends. The binding is released in onDestroyView.
 */
package com.talsaren.zhenhaowan.ui.beanmail.useramountdetall;

import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.GameDetailPagerAdapter;
import com.talsaren.zhenhaowan.base.BaseFragment;
import com.talsaren.zhenhaowan.ui.beanmail.useramountdetall.account.BeanAccountFragment;
import com.talsaren.zhenhaowan.ui.beanmail.useramountdetall.exchange.BeanExchangeFragment;
import com.talsaren.zhenhaowan.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class  BeanDetailFragment extends BaseFragment{
    Unbinder unbinder;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private Toolbar mToolbar;
    public static BeanDetailFragment newInstance() {
        return new BeanDetailFragment();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here, since the view returned is the one wrapped by attachToSwipeBack.
        View rootView = inflater.inflate(R.layout.fragment_viewpager2, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mToolbar = initToolBar(rootView, "乐豆明细", R.mipmap.ic_black_left_arrow);
        return attachToSwipeBack(rootView);
    }
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        // Posted so the indicator is set on a later pass of the UI thread, after the current
        // callback returns.
        tabs.post(() -> UIHelper.setIndicator(tabs, 0, 0));
        super.onEnterAnimationEnd(savedInstanceState);
        initViewPage();
        // Fading from 0.3 to full opacity over 1 ms makes the tabs appear almost at once as they
        // become visible.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 1);
        alphaAnimation.setDuration(1);
        tabs.startAnimation(alphaAnimation);
        tabs.setVisibility(View.VISIBLE);
    }
    private void initViewPage() {
        // Page order matches the title array: index 0 is the account page and index 1 the exchange
        // page.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(BeanAccountFragment.newInstance());
        fragmentList.add(BeanExchangeFragment.newInstance());
        tabs.addTab(tabs.newTab().setText("收支明细"));
        tabs.addTab(tabs.newTab().setText("我兑换的"));
        // The child fragment manager nests the pages inside this fragment, so they follow its
        // lifecycle.
        GameDetailPagerAdapter pagerAdapter = new GameDetailPagerAdapter(getChildFragmentManager(),
                fragmentList, new String[]{"收支明细", "我兑换的"});
        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both alive when switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.setupWithViewPager(viewPager);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    @Override
    public String getPageName() {
        return "乐豆明细";
    }
}
