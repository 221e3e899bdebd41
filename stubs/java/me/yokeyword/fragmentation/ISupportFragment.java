/*
 * Stand-in for me.yokeyword.fragmentation.ISupportFragment (Fragmentation, androidx flavour), a library
 * no registry here serves. Own code written from the app's callers: only what they use.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * A page of the single-activity stack. Implemented by {@link SupportFragment}; the app passes pages
 * around as this type (StartBrotherEvent, BaseFragment.startFragment).
 */
public interface ISupportFragment {

    /** Result code, the same value as Activity's. */
    int RESULT_OK = -1;

    /** Called once the page's enter transition is over (after each view creation). */
    void onEnterAnimationEnd(@Nullable Bundle savedInstanceState);

    /** Called the first time the page's view becomes visible to the user, before onSupportVisible. */
    void onLazyInitView(@Nullable Bundle savedInstanceState);

    /** The page became visible to the user (shown, resumed, uncovered, selected in a pager). */
    void onSupportVisible();

    /** The page stopped being visible to the user (hidden, paused, covered, deselected). */
    void onSupportInvisible();

    boolean isSupportVisible();

    /** Back press offered to the page first; return true to consume it. */
    boolean onBackPressedSupport();
}
