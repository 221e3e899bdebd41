/*
 * Stand-in for me.yokeyword.fragmentation.SupportFragment (Fragmentation, androidx flavour), a library no
 * registry here serves. Own code written from the app's callers: only what they use.
 */
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * A page on the androidx FragmentManager. Pages are started on top of each other in their manager
 * (the covered page is hidden) and popped off again; child pages (tabs) are loaded and switched with
 * show/hide.
 * <p>
 * Visibility: a page is "support visible" while it is resumed, not hidden, has the user-visible hint
 * (pager pages) and its parent page is support visible. Each change calls onSupportVisible /
 * onSupportInvisible, and the first visible moment after each view creation calls onLazyInitView first.
 * Children follow their parent. onEnterAnimationEnd is posted right after the view is created (there is
 * no enter animation here).
 */
public class SupportFragment extends Fragment implements ISupportFragment {

    protected FragmentActivity _mActivity;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mResumedForSupport;
    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    @Nullable
    private Bundle mSavedInstanceState;
    @Nullable
    private Runnable mEnterAnimationEnd;
    /** The manager this page was last added to (pop() still works on it once the page is gone). */
    @Nullable
    private FragmentManager mManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mManager = getFragmentManager();
        if (context instanceof FragmentActivity) {
            _mActivity = (FragmentActivity) context;
        } else {
            _mActivity = getActivity();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        mLazyInitDone = false;
        if (mEnterAnimationEnd != null) {
            mHandler.removeCallbacks(mEnterAnimationEnd);
        }
        mEnterAnimationEnd = () -> {
            mEnterAnimationEnd = null;
            if (isAdded()) {
                onEnterAnimationEnd(savedInstanceState);
            }
        };
        mHandler.post(mEnterAnimationEnd);
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumedForSupport = true;
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumedForSupport = false;
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mEnterAnimationEnd != null) {
            mHandler.removeCallbacks(mEnterAnimationEnd);
            mEnterAnimationEnd = null;
        }
        mResumedForSupport = false;
        updateSupportVisible();
        // A new view gets its own lazy init.
        mLazyInitDone = false;
    }

    // ------------------------------------------------------------------ callbacks

    @Override
    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public final boolean isSupportVisible() {
        return mSupportVisible;
    }

    /** Return true to consume the back press; by default the activity pops the top page. */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    // ------------------------------------------------------------------ page stack

    /** Starts {@code toFragment} on top of this page, in this page's container. */
    public void start(ISupportFragment toFragment) {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            SupportHelper.start(_mActivity, fm, getId(), toFragment);
        }
    }

    /** Pops this page and starts {@code toFragment} in its place. */
    public void startWithPop(ISupportFragment toFragment) {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            SupportHelper.startWithPop(_mActivity, fm, this, toFragment);
        }
    }

    /**
     * Pops the top page of this page's manager. As with the library's queued pops, a page popped
     * already (e.g. by a result event it posted) still pops the next one when it calls this.
     */
    public void pop() {
        FragmentManager fm = getFragmentManager();
        SupportHelper.pop(fm != null ? fm : mManager);
    }

    /** Pops the pages above the last page of class {@code targetFragmentClass} (and it too if asked). */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        SupportHelper.popTo(getFragmentManager(), targetFragmentClass, includeTargetFragment);
    }

    /** Adds the child pages to {@code containerId}; only the one at {@code showPosition} is shown. */
    public void loadMultipleRootFragment(@IdRes int containerId, int showPosition, ISupportFragment... toFragments) {
        SupportHelper.loadMultipleRoot(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    /** Shows one child page and hides another (all others when {@code hideFragment} is null). */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        SupportHelper.showHide(getChildFragmentManager(), showFragment, hideFragment);
    }

    /** The last added page of the manager this page is in. */
    @Nullable
    public ISupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(getFragmentManager(), 0);
    }

    @Nullable
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getFragmentManager(), fragmentClass);
    }

    @Nullable
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return isAdded() ? SupportHelper.findFragment(getChildFragmentManager(), fragmentClass) : null;
    }

    // ------------------------------------------------------------------ soft input

    protected void hideSoftInput() {
        FragmentActivity activity = _mActivity;
        View view = activity != null ? activity.getCurrentFocus() : null;
        if (view == null) {
            view = getView();
        }
        if (view == null && activity != null && activity.getWindow() != null) {
            view = activity.getWindow().getDecorView();
        }
        SupportHelper.hideSoftInput(view);
    }

    protected void showSoftInput(View view) {
        SupportHelper.showSoftInput(view);
    }

    // ------------------------------------------------------------------ internals

    private boolean computeSupportVisible() {
        if (!isAdded() || !mResumedForSupport || isHidden() || !getUserVisibleHint()) {
            return false;
        }
        Fragment parent = getParentFragment();
        if (parent == null) {
            return true;
        }
        if (parent instanceof SupportFragment) {
            return ((SupportFragment) parent).isSupportVisible();
        }
        return parent.isResumed() && !parent.isHidden() && parent.getUserVisibleHint();
    }

    private void updateSupportVisible() {
        boolean visible = computeSupportVisible();
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedInstanceState);
                if (!mSupportVisible) {
                    // The lazy init itself covered or hid this page.
                    return;
                }
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateSupportVisible();
                }
            }
        }
    }
}
