// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves.
// Own code written from the app's calls: only the members the app uses.
package com.scwang.smartrefresh.layout.constant;

/**
 * Where a pull to refresh stands.
 */
public enum RefreshState {
    /** At rest. */
    None,
    /** Pulled, not far enough yet to refresh on release. */
    PullDownToRefresh,
    /** Pulled far enough: letting go refreshes. */
    ReleaseToRefresh,
    /** The listener was told; waiting for finishRefresh. */
    Refreshing,
    /** finishRefresh was called; the header is about to slide away. */
    RefreshFinish
}
