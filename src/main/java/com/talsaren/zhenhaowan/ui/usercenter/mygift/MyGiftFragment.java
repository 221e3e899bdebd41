/*
 * Shows the user's gift packs as two tabbed pages, unexpired and expired, in a ViewPager under a
 * swipe-back toolbar. onCreateView inflates and binds the view and registers for EventBus events.
 * The pages are built only once the enter animation ends. onDestroyView undoes the registration
 * and the binding, and offDialog closes the loading dialog when a matching FragmentResultEvent
 * arrives.
 */
package com.talsaren.zhenhaowan.ui.usercenter.mygift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.talsaren.zhenhaowan.ui.usercenter.mygift.mydategift.MyDateGiftFragment;
import com.talsaren.zhenhaowan.ui.usercenter.mygift.mygiftpast.MyGiftPastFragment;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyGiftFragment extends BaseFragment {
    private LoadingDialog.Builder mDialog;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    Unbinder unbinder;

    public static MyGiftFragment newInstance() {
        return new MyGiftFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift_viewpager, container, false);
        unbinder = ButterKnife.bind(this, view);
        mToolbar = initToolBar(view, "我的礼包", R.mipmap.ic_black_left_arrow);
        // Registered here and unregistered in onDestroyView, so there is one registration per
        // view; EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
        return attachToSwipeBack(view);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        initViewPage();
    }

    private void initViewPage() {
        List<Fragment> list = new ArrayList<>();
        list.add(MyDateGiftFragment.newInstance());
        list.add(MyGiftPastFragment.newInstance());
        tabs.addTab(tabs.newTab().setText("未过期"));
        tabs.addTab(tabs.newTab().setText("已过期"));
        tabs.setupWithViewPager(viewPager);

        // The titles are passed in the same order as the fragments in list: unexpired first, then
        // expired.
        GameDetailPagerAdapter pagerAdapter = new GameDetailPagerAdapter(getChildFragmentManager(), list, new String[]{"未过期", "已过期"});
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 with only two pages keeps both fragments alive while swiping.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
    }

    @Subscribe
    public void offDialog(FragmentResultEvent event) {
        // Only the my-gift success code closes the dialog, and the null check covers the case
        // where no dialog was built.
        if (event.requestCode == Constants.RESULT_CODE_MY_GIFT_SUCCESS && mDialog != null) {
            mDialog.dismiss();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public String getPageName() {
        return "我的礼包";
    }


}
