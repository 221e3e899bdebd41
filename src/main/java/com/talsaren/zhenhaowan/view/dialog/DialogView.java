/*
 * A single method that supplies the View used as a dialog's content layout.
 */
package com.talsaren.zhenhaowan.view.dialog;

import android.view.View;

public interface DialogView {
    View contentLayout();
}
