package com.talsaren.zhenhaowan.view.stickydecoration.listener;

import android.view.View;

/**
 * Tells PowerfulStickyDecoration which group an adapter position belongs to and what its header
 * looks like. A null group name means the position has no group (no header is drawn for it).
 */
public interface PowerGroupListener {
    String getGroupName(int position);

    View getGroupView(int position);
}
