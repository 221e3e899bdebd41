package com.talsaren.zhenhaowan.view.banner;

import android.content.Context;
import android.view.View;

/**
 * Makes and fills one page of an LYBannerView. createView runs once per page, before onBind.
 */
public interface LYViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
