// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves.
// Own code written from the app's calls: only the members the app uses.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A pull-to-refresh layout, as handed to its OnRefreshListener.
 */
public interface RefreshLayout {

    RefreshLayout setRefreshHeader(@NonNull RefreshHeader header);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /**
     * Ends the refresh in progress: the header says it is done and slides away.
     */
    RefreshLayout finishRefresh();
}
