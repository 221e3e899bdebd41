// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves.
// Own code written from the app's calls: only the members the app uses.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The view shown above the content while it is pulled down; the layout tells it each state.
 */
public interface RefreshHeader {

    @NonNull
    View getView();

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    /**
     * The refresh ended; returns how long (ms) the header stays shown before it slides away.
     */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);
}
