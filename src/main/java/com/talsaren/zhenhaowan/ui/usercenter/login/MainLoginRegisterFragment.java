/*
 * Hosts the registration screen: a toolbar with a back button and a ViewPager of two
 * RegisterFragment pages, built with PHONE and USER and linked to a TabLayout. newInstance records
 * an analytics event with the entry source. Selecting a tab posts a RefreshEvent on the default
 * EventBus and records which page was chosen. backLogin leaves for LoginFragment2, either by
 * replacing this fragment or by popping back. Views are bound in onCreateView and unbound in
 * onDestroyView.
 */
package com.talsaren.zhenhaowan.ui.usercenter.login;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.GameDetailPagerAdapter;
import com.talsaren.zhenhaowan.base.BaseFragment;
import com.talsaren.zhenhaowan.ui.usercenter.register.RegisterFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MainLoginRegisterFragment extends BaseFragment {

    /**
     * Mode values handed to RegisterFragment.newInstance: PHONE builds the first page and USER the
     * second.
     */
    public static final int PHONE = 12;
    public static final int USER = 13;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.tab_login_register)
    TabLayout tabs;
    Unbinder unbinder;
    private List<Fragment> fragments;
    private static final String TAG = "MainLoginRegisterFragme";

    public MainLoginRegisterFragment() {
    }

    public static MainLoginRegisterFragment newInstance(String enterFrom) {
        Bundle args = new Bundle();
        MainLoginRegisterFragment fragment = new MainLoginRegisterFragment();
        // The argument bundle stays empty. enterFrom is only sent with the analytics event and is
        // not kept by the fragment.
        fragment.setArguments(args);
        Map<String,String> map= new HashMap<>();
        map.put("LYAPP_PARAM_REGISTER_ENTER_FROM",enterFrom);
        // The event fires on every newInstance call, even if the fragment is never shown.
        MobclickAgent.onEvent(App.CONTEXT, "LYAPP_REGISTER_ENTER",map);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_login_register_tab, container, false);
        Toolbar toolbar = initToolBar(inflate, "登录已有账号");
        inflate.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput();
                // The soft keyboard is hidden first so it does not stay open over the previous
                // screen.
                _mActivity.onBackPressed();
            }
        });
        toolbar.setTitle("登录已有账号");
        // The insets are logged before and after each of the two changes below to show their
        // effect.
        Log.i(TAG, "left:" + toolbar.getContentInsetStart() + "\n" + "right:" + toolbar.getContentInsetEnd());
        // A zero start inset with navigation lets the title follow the navigation area directly;
        // the next call then zeroes both the start and end insets.
        toolbar.setContentInsetStartWithNavigation(0);

        Log.i(TAG, "left:" + toolbar.getContentInsetStart() + "\n" + "right:" + toolbar.getContentInsetEnd());
        toolbar.setContentInsetsRelative(0, 0);

        Log.i(TAG, "left:" + toolbar.getContentInsetStart() + "\n" + "right:" + toolbar.getContentInsetEnd());
        toolbar.setTitleTextAppearance(toolbar.getContext(), R.style.LoginWithAnExistingAccount);


        // Binding must come before initViewPager, which uses the bound viewPager and tabs fields.
        unbinder = ButterKnife.bind(this, inflate);
        initViewPager();

        return inflate;
    }


    private void initViewPager() {
        fragments = new ArrayList<>();
        // Page order matters: index 0 is the phone page and index 1 the username page, matching
        // the titles array and the position check in onTabSelected.
        fragments.add(RegisterFragment.newInstance(PHONE));
        fragments.add(RegisterFragment.newInstance(USER));

        GameDetailPagerAdapter adapter = new GameDetailPagerAdapter(getChildFragmentManager(),
                fragments, new String[]{getString(R.string.phone_register), getString(R.string.user_register)});
        // With only two pages, an offscreen limit of 2 keeps both pages alive while swiping.
        viewPager.setAdapter(adapter);
        //缓存两侧页面
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        // setupWithViewPager at the end rebuilds the tabs from the adapter titles. This listener
        // is added separately and stays attached.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every selection posts the tab title before the analytics event, so subscribers
                // learn which form is now in front.
                EventBus.getDefault().post(new RefreshEvent(tab.getText()));
                //通知当前选中的注册方式，并进行事件埋点
                if (tab.getPosition() == 0) {
                    MobclickAgent.onEvent(getActivity(), "LYAPP_REGISTER_SWITCH_MOBILE");
                } else {
                    MobclickAgent.onEvent(getActivity(), "LYAPP_REGISTER_SWITCH_USERNAME");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //设置分割线
        LinearLayout llTab = (LinearLayout) tabs.getChildAt(0);
        // getChildAt(0) is the tab strip inside TabLayout. Dividers appear only between tabs and
        // are padded 20 pixels at each end.
        llTab.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        llTab.setDividerPadding(20);
        llTab.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_divider_tab));
        //绑定TabLayout与ViewPager
        tabs.setupWithViewPager(viewPager);
    }

    /**
     * 返回到登录页
     */
    public void backLogin() {
        // If LoginFragment2 is not in the stack, it replaces this fragment and receives the top
        // fragment's page name; the top fragment must be a BaseFragment or the cast fails.
        // Otherwise pop() is used to go back.
        if (findFragment(LoginFragment2.class) == null) {
            startWithPop(LoginFragment2.newInstance(((BaseFragment) getTopFragment()).getPageName()));
        } else {
            pop();
        }
    }

    /**
     * As an inner class, each event holds a reference to this fragment; it carries only the
     * selected tab's text.
     */
    public class RefreshEvent {
        public RefreshEvent(CharSequence text) {
            this.text = text;
        }

        CharSequence text;

        public CharSequence getText() {
            return text;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if the view was never bound. Clearing it afterwards makes a second call
        // do nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public String getPageName() {
        // Name reported for this page. backLogin passes this name on when this fragment is the top
        // fragment.
        return "注册页面";
    }
}
