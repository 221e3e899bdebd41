/*
 * Binds the three views of SubjectFragment by id and clears them on unbind, using ButterKnife. The
 * constructor throws with the field's name if any id is missing or has the wrong type. unbind may
 * run only once: it nulls target first, so a second call throws IllegalStateException, and
 * afterwards the fragment's rvList, tabsV and swipeLayout are null.
 */
package com.talsaren.zhenhaowan.ui.classify.subject;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.view.VerticalTabLayout.VerticalTabLayout;

public class SubjectFragment_ViewBinding implements Unbinder {
    private SubjectFragment target;

    @UiThread
    public SubjectFragment_ViewBinding(SubjectFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tabsV = Utils.findRequiredViewAsType(source, R.id.tabs_v, "field 'tabsV'", VerticalTabLayout.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.tabsV = null;
        target.swipeLayout = null;
    }
}
