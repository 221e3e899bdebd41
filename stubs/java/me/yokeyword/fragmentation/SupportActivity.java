/*
 * Stand-in for me.yokeyword.fragmentation.SupportActivity (Fragmentation, androidx flavour), a library no
 * registry here serves. Own code written from the app's callers: only what they use.
 */
package me.yokeyword.fragmentation;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Host of a single-activity page stack. Pages live in the container the root page was loaded into; each
 * started page is one back stack entry on top of the root's. Back presses go to
 * {@link #onBackPressedSupport()}.
 */
public class SupportActivity extends AppCompatActivity {

    private FragmentAnimator mFragmentAnimator = new FragmentAnimator();
    @IdRes
    private int mContainerId;

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mFragmentAnimator = fragmentAnimator;
    }

    public FragmentAnimator getFragmentAnimator() {
        return mFragmentAnimator;
    }

    /** Loads the bottom page of the stack into {@code containerId} (as the first back stack entry). */
    public void loadRootFragment(@IdRes int containerId, ISupportFragment toFragment) {
        mContainerId = containerId;
        FragmentManager fm = getSupportFragmentManager();
        String tag = SupportHelper.tagOf(toFragment);
        SupportHelper.commit(fm, fm.beginTransaction()
                .add(containerId, (Fragment) toFragment, tag)
                .addToBackStack(tag));
    }

    /** Replaces the page(s) in the stack's container with {@code toFragment}. */
    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        SupportHelper.replace(getSupportFragmentManager(), containerId(), toFragment, addToBackStack);
    }

    /** Pops the top page. */
    public void pop() {
        SupportHelper.pop(getSupportFragmentManager());
    }

    /** The last added page of the activity's stack. */
    @Nullable
    public ISupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(getSupportFragmentManager(), 0);
    }

    @Nullable
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getSupportFragmentManager(), fragmentClass);
    }

    /**
     * The shown top page (and its shown child pages, deepest first) may consume the press; otherwise the
     * top page is popped, and at the root page the activity finishes.
     */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (SupportHelper.dispatchBackPressed(SupportHelper.getActiveFragment(fm))) {
            return;
        }
        if (fm.getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    /** Routed to {@link #onBackPressedSupport()}; override that instead. */
    @Override
    public final void onBackPressed() {
        onBackPressedSupport();
    }

    private int containerId() {
        ISupportFragment top = getTopFragment();
        if (top != null && ((Fragment) top).getId() != 0) {
            return ((Fragment) top).getId();
        }
        return mContainerId;
    }
}
