package com.talsaren.zhenhaowan.view.dialog.dialogview;

import android.view.View;

import com.talsaren.zhenhaowan.view.dialog.DialogView;

/**
 * For The Dialog
 *<p>温馨提示的对话框的布局
 */

public class WarmingView implements DialogView {


    /**
     * No content layout is provided.
     *
     * @return null
     */
    @Override
    public View contentLayout() {
        // Supplies no content view, so callers must handle null.
        return null;
    }

}
