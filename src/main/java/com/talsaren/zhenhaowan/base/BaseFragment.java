/*
 * Base for swipe-back fragments. It tracks one combined visibility flag: resumed, visible hint set
 * and not hidden. onResume/onPause, setUserVisibleHint and onHiddenChanged feed that flag, and the
 * last two are passed on to child BaseFragments. Each change of the flag calls onFragmentResume or
 * onFragmentPause, which report session and page events to MobclickAgent under getPageName. It
 * also offers toolbar helpers, sets the status bar style when the fragment becomes visible,
 * navigates by posting StartBrotherEvent, and handles login and phone-binding errors.
 */
package com.talsaren.zhenhaowan.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.support.TaskHandler;
import com.talsaren.zhenhaowan.support.UserManager;
import com.talsaren.zhenhaowan.ui.usercenter.login.LoginFragment2;
import com.talsaren.zhenhaowan.util.ClickUtils;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.util.StatusbarColorUtils;
import com.talsaren.zhenhaowan.util.UIHelper;
import com.talsaren.zhenhaowan.view.dialog.RequestDialog;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends SwipeBackFragment {
    /**
     * Assigned in onViewCreated and used by the analytics calls in onFragmentResume and
     * onFragmentPause.
     */
    public Activity mActivity;
    @SuppressLint("CutPasteId")
    TextView tvCountBadge;
    /**
     * Badge updated by refreshNoticeCount; that method does nothing while this is null.
     */
    TextView tvTaskBadge;
    private boolean isLastVisible = false;//上一次判断时fragment是否可见
    private boolean hidden = false;//当前fragment是否被hidden
    /**
     * Stays true until the first transition to visible and is passed to onFragmentResume as
     * isOneShot.
     */
    private boolean isFirst = true;
    private boolean isResuming = false;//当前fragment onResume了
    /**
     * Set in onDestroyView and never cleared in this class, so every resume after the view was
     * first destroyed reports isReCreated as true.
     */
    private boolean isViewDestroyed = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setParallaxOffset(0.5f);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 进入动画结束的时候
     */
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // 延迟清除禁止点击状态值
        final Timer timer = new Timer();
        // After 120 ms the fragment click guard is cleared. The task runs on the Timer's own
        // thread and cancels the Timer so that thread ends.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ClickUtils.clickReUse(ClickUtils.DITHER_TYPE.FRAGMENT);
                timer.cancel();
            }
        }, 120);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = getActivity();
    }

    protected Toolbar initToolBar(View view, String title) {
        // The layout must contain R.id.toolbar; otherwise toolbar is null and the next line throws
        // NullPointerException.
        Toolbar toolbar = view.findViewById(R.id.toolbar);

        // A layout with its own toolbar_title TextView gets the title there; otherwise the
        // Toolbar's built-in title is used.
        if (toolbar.findViewById(R.id.toolbar_title) != null) {
            ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(title);

        } else {
            toolbar.setTitle(title);
        }
        return toolbar;
    }

    protected Toolbar initToolBar(View view, String title, int resId) {
        // The default navigation click hides the soft keyboard before going back.
        final View.OnClickListener listener = view1 -> {
            hideSoftInput();
            _mActivity.onBackPressed();
        };
        return initToolBar(view, title, resId, listener);
    }

    protected Toolbar initToolBar(View view, String title, int resId, View.OnClickListener listener) {
        Toolbar toolbar = initToolBar(view, title);
        toolbar.setNavigationIcon(resId);
        toolbar.setNavigationOnClickListener(listener);
        return toolbar;
    }

    public void refreshNoticeCount(int count) {
        if (tvTaskBadge == null) return;
        // Any non-zero count, negative ones included, is shown as text; only 0 hides the badge.
        if (count != 0) {
            tvTaskBadge.setVisibility(View.VISIBLE);
            tvTaskBadge.setText(count + "");
        } else {
            tvTaskBadge.setVisibility(View.GONE);
        }
    }

    public void refreshTaskCount(TextView tvTaskCount) {
        if (tvTaskCount == null) return;
        int count = TaskHandler.getDefault().getAllTaskCount();

        // A count below 1 hides the view. Otherwise a hidden view is made visible; inside this
        // branch isShown is false, so the ternary always yields VISIBLE. For example, 3 tasks show
        // the view with "3".
        if (count < 1) {
            if (tvTaskCount.isShown()) {
                tvTaskCount.setVisibility(View.GONE);
            }

            return;
        } else if (!tvTaskCount.isShown()){
            tvTaskCount.setVisibility(tvTaskCount.isShown() ? View.GONE : View.VISIBLE);
        }
        tvTaskCount.setText(count + "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // isResuming must be set before the check, because isFragmentVisible reads it.
        isResuming = true;
        tryToChangeVisibility(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        isResuming = false;
        tryToChangeVisibility(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewDestroyed = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        setUserVisibleHintClient(isVisibleToUser);
    }

    /**
     * The new hint is passed on to child BaseFragments so nested pages start and stop tracking
     * with their parent. The isAdded check guards getChildFragmentManager, which throws
     * IllegalStateException on a fragment that is not attached.
     */
    private void setUserVisibleHintClient(boolean isVisibleToUser) {
        tryToChangeVisibility(isVisibleToUser);
        if (isAdded()) {
            List<Fragment> childFragments = getChildFragmentManager().getFragments();
            if (childFragments != null) {
                for (Fragment childFragment : childFragments) {
                    if (childFragment instanceof BaseFragment) {
                        BaseFragment childBaseFragment = (BaseFragment) childFragment;
                        childBaseFragment.setUserVisibleHintClient(isVisibleToUser);
                    }
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onHiddenChangedClient(hidden);
    }

    public void onHiddenChangedClient(boolean hidden) {
        // The flag is stored first because isFragmentVisible reads it. Children receive the same
        // hidden value, recursively.
        this.hidden = hidden;
        tryToChangeVisibility(!hidden);
        if (isAdded()) {
            List<Fragment> childFragments = getChildFragmentManager().getFragments();
            if (childFragments != null) {
                for (Fragment childFragment : childFragments) {
                    if (childFragment instanceof BaseFragment) {
                        BaseFragment childBaseFragment = (BaseFragment) childFragment;
                        childBaseFragment.onHiddenChangedClient(hidden);
                    }
                }
            }
        }
    }

    /**
     * Fires callbacks only on real transitions. For example, a hidden fragment that is resumed
     * gets readyToVisible true, but isFragmentVisible is false, so nothing fires; a later
     * onHiddenChanged(false) then calls onFragmentResume once. A repeated request for the current
     * state returns at once.
     */
    private void tryToChangeVisibility(boolean readyToVisible) {
        if (isLastVisible) {
            if (readyToVisible) {
                return;
            }

            if (!isFragmentVisible()) {
                onFragmentPause();
                isLastVisible = false;
            }
        } else {
            if (!readyToVisible) {
                return;
            }
            if (isFragmentVisible()) {
                onFragmentResume(isFirst, isViewDestroyed);
                isLastVisible = true;
                isFirst = false;
            }
        }
    }

    public boolean isFragmentVisible() {
        // Visible only when all three conditions hold: resumed, user-visible hint set and not
        // hidden.
        return isResuming() && getUserVisibleHint() && !hidden;
    }

    private boolean isResuming() {
        return isResuming;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The status bar is restyled each time the fragment becomes visible, using
        // setStatusBarDarkIcon, which defaults to true.
        changeStatusBarColor(setStatusBarDarkIcon());
    }

    protected void changeStatusBarColor(boolean use) {
        // Meizu and Xiaomi devices use their own helpers with the dark-icon flag. Other devices on
        // Lollipop or later get a black status bar, and the flag is not used there. Older devices
        // get the fullscreen-layout and light-status-bar flags.
        if ("Meizu".equals(DeviceUtils.getManufacturer())) {
            StatusbarColorUtils.setStatusBarDarkIcon(getActivity(), use);
        } else if ("Xiaomi".equals(DeviceUtils.getManufacturer())) {
            // 小米
            UIHelper.MIUISetStatusBarLightMode(getActivity(), use);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.black));
        } else {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    protected void onFragmentResume(boolean isOneShot, boolean isReCreated) {
        MobclickAgent.onResume(mActivity);
        String pageName = getPageName();
        // A null or empty page name skips page tracking, but the session resume is still reported.
        if (pageName != null && pageName.length() > 0) {
            MobclickAgent.onPageStart(pageName);
        }
    }

    protected void onFragmentPause() {
        MobclickAgent.onPause(mActivity);
        String pageName = getPageName();
        if (pageName != null && pageName.length() > 0) {
            MobclickAgent.onPageEnd(pageName);
        }
    }

    protected void startFragment(ISupportFragment targetFragment) {
        EventBus.getDefault().post(new StartBrotherEvent(targetFragment));
    }

    /**
     * Only ERROR_CODE_NO_LOGIN clears the user session; any other code keeps it and leads to the
     * phone-binding dialog.
     */
    public void loginout(int code, String msg) {
        if (code == Constants.ERROR_CODE_NO_LOGIN) {
            UserManager.logout();
        }
        showLoginError(code);
    }

    private void showLoginError(int code) {
        if (code == Constants.ERROR_CODE_NO_LOGIN) {
            // The top fragment must be a BaseFragment; otherwise the cast throws
            // ClassCastException. Its page name is handed to the login page. A server's answer, not
            // a tap, opens it, so the start skips MainFragment's double-start guard (noDither).
            EventBus.getDefault().post(new StartBrotherEvent(LoginFragment2.newInstance(((BaseFragment) getTopFragment()).getPageName()), true));

            LyToast.showLyToast("请先登录", LyToast.ToastType.ERROR);
        } else {
            // ERROR_CODE_NO_BINDING picks the plain binding tip and every other code picks the
            // gift variant. Confirming the dialog opens the mail dialog of RequestDialog.
            String notBindTips = code == Constants.ERROR_CODE_NO_BINDING ? getString(R.string.tips_no_bind_phone) : getString(R.string.tips_no_bind_phone_gift);
            DialogFactory.showPhoneBindDialog(getActivity(), notBindTips, () -> {
                RequestDialog.instance(getContext()).requestMailDialog();
            });
        }
    }

    public String getPageName() {
        // The default is the runtime subclass's simple name, e.g. an instance of LoginFragment2
        // reports "LoginFragment2". The name is used for analytics and is handed to the login
        // page.
        return getClass().getSimpleName();
    }

    protected boolean setStatusBarDarkIcon() {
        // Subclasses return false for light status-bar icons on the devices whose branch uses the
        // flag.
        return true;
    }

    @Override
    public void onDestroy() {
        // The soft keyboard is hidden before the framework tears the fragment down.
        hideSoftInput();
        super.onDestroy();
    }

    /**
     * 显示提示信息
     *
     * @param msg 提示内容
     */
    public final void showErrorMsg(String msg) {
        // A null message still shows a generic error toast and is logged, so the user always sees
        // something.
        if (msg != null) {
            LyToast.showLyToast(msg, LyToast.ToastType.ERROR);
        } else {
            LyToast.showLyToast("Null msg", LyToast.ToastType.ERROR);
            LogUtils.e("showErrMsg msg为NULL");
        }

    }
}
