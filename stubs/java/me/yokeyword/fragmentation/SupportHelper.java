/*
 * Part of the stand-in for Fragmentation (me.yokeyword.fragmentation, androidx flavour), a library no
 * registry here serves. Own code: the page-stack operations behind SupportActivity and SupportFragment,
 * on the androidx FragmentManager.
 */
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Every page is added with its class name as tag, and every stacked page's back stack entry is named
 * the same, so pages can be found and popped to by class.
 */
final class SupportHelper {

    private SupportHelper() {
    }

    static String tagOf(Object fragment) {
        return fragment.getClass().getName();
    }

    /**
     * Commits and runs the transaction at once when the manager allows it (main thread, not in the middle
     * of its own transactions); otherwise it runs with the manager's next pending-actions pass.
     */
    static boolean commit(FragmentManager fm, FragmentTransaction ft) {
        ft.commitAllowingStateLoss();
        return execute(fm);
    }

    static boolean execute(FragmentManager fm) {
        if (fm.isDestroyed() || Looper.myLooper() != Looper.getMainLooper()) {
            return false;
        }
        try {
            fm.executePendingTransactions();
            return true;
        } catch (IllegalStateException e) {
            String msg = e.getMessage();
            if (msg != null && msg.contains("already executing")) {
                return false;
            }
            throw e;
        }
    }

    /** The last added page of the manager, in any container (or in {@code containerId} when not 0). */
    @Nullable
    static ISupportFragment getTopFragment(@Nullable FragmentManager fm, int containerId) {
        if (fm == null) {
            return null;
        }
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isRemoving()
                    && (containerId == 0 || f.getId() == containerId)) {
                return (ISupportFragment) f;
            }
        }
        return null;
    }

    /** The last added page of the manager that is shown (not hidden, not a deselected pager page). */
    @Nullable
    static ISupportFragment getActiveFragment(@Nullable FragmentManager fm) {
        if (fm == null) {
            return null;
        }
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isRemoving() && !f.isHidden()
                    && f.getUserVisibleHint()) {
                return (ISupportFragment) f;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    static <T extends ISupportFragment> T findFragment(@Nullable FragmentManager fm, Class<T> fragmentClass) {
        if (fm == null) {
            return null;
        }
        Fragment byTag = fm.findFragmentByTag(fragmentClass.getName());
        if (byTag != null && fragmentClass.isInstance(byTag)) {
            return (T) byTag;
        }
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f.getClass() == fragmentClass) {
                return (T) f;
            }
        }
        return null;
    }

    /**
     * Adds {@code to} on top in {@code containerId}, hides the page that was on top there and records
     * both in one back stack entry, so popping it brings the covered page back.
     */
    static void start(@Nullable FragmentActivity activity, FragmentManager fm, int containerId, ISupportFragment to) {
        Fragment toFragment = (Fragment) to;
        String tag = tagOf(to);
        // Earlier commits first, so the page on top is known.
        execute(fm);
        FragmentTransaction ft = fm.beginTransaction();
        applyAnimator(activity, ft);
        ft.add(containerId, toFragment, tag);
        Fragment top = (Fragment) getTopFragment(fm, containerId);
        if (top != null && top != toFragment) {
            ft.hide(top);
        }
        ft.addToBackStack(tag);
        commit(fm, ft);
    }

    private static void applyAnimator(@Nullable FragmentActivity activity, FragmentTransaction ft) {
        if (activity instanceof SupportActivity) {
            FragmentAnimator animator = ((SupportActivity) activity).getFragmentAnimator();
            if (animator != null) {
                ft.setCustomAnimations(animator.getEnter(), animator.getExit(),
                        animator.getPopEnter(), animator.getPopExit());
            }
        }
    }

    /** Puts {@code to} in place of whatever is in {@code containerId}. */
    static void replace(FragmentManager fm, int containerId, ISupportFragment to, boolean addToBackStack) {
        String tag = tagOf(to);
        FragmentTransaction ft = fm.beginTransaction().replace(containerId, (Fragment) to, tag);
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }
        commit(fm, ft);
    }

    /** Adds all pages to {@code containerId}; only the one at {@code showPosition} stays shown. */
    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... tos) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tos.length; i++) {
            Fragment f = (Fragment) tos[i];
            ft.add(containerId, f, tagOf(f));
            if (i != showPosition) {
                ft.hide(f);
            }
        }
        commit(fm, ft);
    }

    /** Shows one page and hides the other; with no page to hide, hides every other page of the manager. */
    static void showHide(FragmentManager fm, ISupportFragment show, @Nullable ISupportFragment hide) {
        Fragment showFragment = (Fragment) show;
        FragmentTransaction ft = fm.beginTransaction().show(showFragment);
        if (hide == null) {
            for (Fragment f : fm.getFragments()) {
                if (f != showFragment && f instanceof ISupportFragment) {
                    ft.hide(f);
                }
            }
        } else if (hide != show) {
            ft.hide((Fragment) hide);
        }
        commit(fm, ft);
    }

    /** Pops the top back stack entry. */
    static boolean pop(@Nullable FragmentManager fm) {
        if (fm == null || fm.getBackStackEntryCount() == 0) {
            return false;
        }
        fm.popBackStack();
        return execute(fm);
    }

    /** Pops every page above the last one of class {@code target} (and that one too when asked). */
    static boolean popTo(@Nullable FragmentManager fm, Class<?> target, boolean includeTarget) {
        if (fm == null || !hasEntry(fm, target.getName())) {
            return false;
        }
        fm.popBackStack(target.getName(), includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        return execute(fm);
    }

    /**
     * Pops {@code self} (and anything above it) and starts {@code to} in its container on top of the page
     * that was below {@code self}, which is hidden again (it may report visible/invisible in between).
     */
    static void startWithPop(@Nullable FragmentActivity activity, FragmentManager fm, Fragment self, ISupportFragment to) {
        execute(fm);
        int containerId = self.getId();
        String tag = tagOf(self);
        if (hasEntry(fm, tag)) {
            fm.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            fm.beginTransaction().remove(self).commitAllowingStateLoss();
        }
        Fragment below = null;
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.indexOf(self) - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && !f.isRemoving() && f.getId() == containerId) {
                below = f;
                break;
            }
        }
        String toTag = tagOf(to);
        FragmentTransaction ft = fm.beginTransaction();
        applyAnimator(activity, ft);
        ft.add(containerId, (Fragment) to, toTag);
        if (below != null) {
            ft.hide(below);
        }
        ft.addToBackStack(toTag);
        commit(fm, ft);
    }

    static boolean hasEntry(FragmentManager fm, String name) {
        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (name.equals(fm.getBackStackEntryAt(i).getName())) {
                return true;
            }
        }
        return false;
    }

    /** Offers the back press to the deepest shown child page first, then to its parents. */
    static boolean dispatchBackPressed(@Nullable ISupportFragment page) {
        if (page == null) {
            return false;
        }
        Fragment f = (Fragment) page;
        if (f.isAdded() && dispatchBackPressed(getActiveFragment(f.getChildFragmentManager()))) {
            return true;
        }
        return page.onBackPressedSupport();
    }

    static void hideSoftInput(@Nullable View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    static void showSoftInput(@Nullable final View view) {
        if (view == null) {
            return;
        }
        final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        view.requestFocus();
        // Once the view is laid out and focused.
        view.post(() -> imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT));
    }
}
