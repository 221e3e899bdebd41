/*
 * Binds the fragment's list and swipe-refresh fields to views in the inflated layout, and clears
 * them again. The constructor looks up each id and fails if the view is missing or of the wrong
 * type. unbind nulls both fields and may run only once.
 */
package com.talsaren.zhenhaowan.ui.usercenter.shareapp.income;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class IncomeDetailsListFragment_ViewBinding implements Unbinder{

    private IncomeDetailsListFragment target;

    @UiThread
    public IncomeDetailsListFragment_ViewBinding(IncomeDetailsListFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IncomeDetailsListFragment target = this.target;
        // The target is cleared before the fields, so a second unbind finds no target and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.swipeLayout = null;
    }
}
