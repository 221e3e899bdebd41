// Stands in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry here serves.
// Own code written from the app's calls: only the members the app uses. Its layout ships in
// stubs/res/layout/brvah_quick_view_load_more.xml.
package com.chad.library.adapter.base.loadmore;

import com.talsaren.zhenhaowan.R;

/**
 * The default load-more footer: a spinner with "loading", a "failed, tap to retry" line and a
 * "no more data" line.
 */
public final class SimpleLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.brvah_quick_view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
