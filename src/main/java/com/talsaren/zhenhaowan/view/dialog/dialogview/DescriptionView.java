/*
 * Implements DialogView with a content view that is always null.
 */
package com.talsaren.zhenhaowan.view.dialog.dialogview;

import android.view.View;

import com.talsaren.zhenhaowan.view.dialog.DialogView;

public class DescriptionView implements DialogView {

    @Override
    public View contentLayout() {
        return null;
    }

}
