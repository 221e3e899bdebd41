/*
 * ButterKnife binding for the complaint-result fragment. The constructor looks up each view in the
 * given root, assigns it to the matching fragment field and wires the button's click to
 * btnCheckKey. unbind reverses this by nulling those fields and detaching the listener. The
 * constructor must run before any bound field is read, and unbind can succeed only once per
 * binding.
 */
package com.talsaren.zhenhaowan.ui.usercenter.complaintresult;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.view.ClearableEditText;

public class ComplaintResultFragment_ViewBinding implements Unbinder {
    private ComplaintResultFragment target;

    /**
     * Kept so that unbind can detach the click listener from the same view it was attached to.
     */
    private View view7f080081;

    @UiThread
    public ComplaintResultFragment_ViewBinding(final ComplaintResultFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type; the
        // quoted string names the field in that error.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivIconKey = Utils.findRequiredViewAsType(source, R.id.iv_icon_key, "field 'ivIconKey'", ImageView.class);
        target.etResetPwd = Utils.findRequiredViewAsType(source, R.id.et_reset_pwd, "field 'etResetPwd'", ClearableEditText.class);
        target.rlInputKey = Utils.findRequiredViewAsType(source, R.id.rl_input_key, "field 'rlInputKey'", RelativeLayout.class);
        // The button is looked up once as a plain View so it serves both as the field value and as
        // the click source.
        view = Utils.findRequiredView(source, R.id.btn_reset_modification, "field 'btnResetModification' and method 'btnCheckKey'");
        target.btnResetModification = Utils.castView(view, R.id.btn_reset_modification, "field 'btnResetModification'", Button.class);
        view7f080081 = view;
        // The debouncing listener filters out rapid repeat clicks, which limits duplicate key
        // checks from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnCheckKey();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplaintResultFragment target = this.target;
        // A second unbind finds target already cleared and throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared before the fields, so any later unbind call hits the check above.
            this.target = null;
            target.toolbarTitle = null;
            target.toolbar = null;
            target.ivIconKey = null;
            target.etResetPwd = null;
            target.rlInputKey = null;
            target.btnResetModification = null;
            this.view7f080081.setOnClickListener(null);
            this.view7f080081 = null;
        }
    }
}
