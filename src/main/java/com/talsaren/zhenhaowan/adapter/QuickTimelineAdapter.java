/*
 * Gives list adapters a common base whose view holder is always MyViewHolder; subclasses supply
 * the row layout or data through the three constructors and implement the binding themselves.
 */
package com.talsaren.zhenhaowan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.util.List;

public abstract class QuickTimelineAdapter<T> extends BaseQuickAdapter<T, MyViewHolder> {

    public QuickTimelineAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public QuickTimelineAdapter(@Nullable List<T> data) {
        super(data);
    }

    public QuickTimelineAdapter(int layoutResId) {
        super(layoutResId);
    }

}
