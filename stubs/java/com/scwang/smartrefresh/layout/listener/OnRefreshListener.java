// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves.
// Own code written from the app's calls: only the members the app uses.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Told when the user pulled the layout far enough down and let go.
 */
public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
