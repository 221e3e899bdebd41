/*
 * ButterKnife binding for DrawMoneyStateFragment: the constructor looks up each view by id in the
 * inflated layout, stores it in the matching fragment field, and attaches a click listener to the
 * button that calls onDrawMoneyState. It keeps the fragment and the button so that unbind can null
 * every field and remove the listener, after which the binding refuses a second unbind.
 */
package com.talsaren.zhenhaowan.ui.usercenter.withdrawal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class DrawMoneyStateFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here marks the binding as already
     * released.
     */
    private DrawMoneyStateFragment target;

    /**
     * Kept only so unbind can detach the click listener from the same view.
     */
    private View mBtnDrawmoneyStateView;

    @UiThread
    public DrawMoneyStateFragment_ViewBinding(final DrawMoneyStateFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout or the view is not of
        // the requested type; the string names the field in that message.
        target.mIvDrawmoneyStateIcon = Utils.findRequiredViewAsType(source, R.id.iv_drawmoney_state_icon, "field 'mIvDrawmoneyStateIcon'", ImageView.class);
        target.mTvDrawmoneyStateTitle = Utils.findRequiredViewAsType(source, R.id.tv_drawmoney_state_title, "field 'mTvDrawmoneyStateTitle'", TextView.class);
        target.mTvDrawmoneyStateError = Utils.findRequiredViewAsType(source, R.id.tv_drawmoney_state_error, "field 'mTvDrawmoneyStateError'", TextView.class);
        target.mTextView44 = Utils.findRequiredViewAsType(source, R.id.textView44, "field 'mTextView44'", TextView.class);
        target.mTvDrawmoneyStateType = Utils.findRequiredViewAsType(source, R.id.tv_drawmoney_state_type, "field 'mTvDrawmoneyStateType'", TextView.class);
        target.mView11 = Utils.findRequiredView(source, R.id.view11, "field 'mView11'");
        target.mTextView46 = Utils.findRequiredViewAsType(source, R.id.textView46, "field 'mTextView46'", TextView.class);
        target.mTvDrawmoneyStateMoney = Utils.findRequiredViewAsType(source, R.id.tv_drawmoney_state_money, "field 'mTvDrawmoneyStateMoney'", TextView.class);
        target.mView46 = Utils.findRequiredView(source, R.id.view46, "field 'mView46'");
        target.mTextView48 = Utils.findRequiredViewAsType(source, R.id.textView48, "field 'mTextView48'", TextView.class);
        target.mTvDrawmoneyStateService = Utils.findRequiredViewAsType(source, R.id.tv_drawmoney_state_service, "field 'mTvDrawmoneyStateService'", TextView.class);
        target.mView47 = Utils.findRequiredView(source, R.id.view47, "field 'mView47'");
        View view;
        // The button is found as a plain View first so the same reference can be cast into the
        // field and also carry the listener.
        view = Utils.findRequiredView(source, R.id.btn_drawmoney_state, "field 'mBtnDrawmoneyState' and method 'onDrawMoneyState'");
        target.mBtnDrawmoneyState = Utils.castView(view, R.id.btn_drawmoney_state, "field 'mBtnDrawmoneyState'", Button.class);
        mBtnDrawmoneyStateView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap calls onDrawMoneyState once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDrawMoneyState();
            }
        });
        target.mTvDrawmoneyStateContent = Utils.findRequiredViewAsType(source, R.id.tv_drawmoney_state_content, "field 'mTvDrawmoneyStateContent'", TextView.class);
        // The toolbar is bound last; onCreateView then replaces this field with the value returned
        // by initToolBar.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DrawMoneyStateFragment target = this.target;
        // Guards against a double release, since after the first unbind target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvDrawmoneyStateIcon = null;
        target.mTvDrawmoneyStateTitle = null;
        target.mTvDrawmoneyStateError = null;
        target.mTextView44 = null;
        target.mTvDrawmoneyStateType = null;
        target.mView11 = null;
        target.mTextView46 = null;
        target.mTvDrawmoneyStateMoney = null;
        target.mView46 = null;
        target.mTextView48 = null;
        target.mTvDrawmoneyStateService = null;
        target.mView47 = null;
        target.mBtnDrawmoneyState = null;
        target.mTvDrawmoneyStateContent = null;
        target.mToolbar = null;

        mBtnDrawmoneyStateView.setOnClickListener(null);
        mBtnDrawmoneyStateView = null;
    }
}
