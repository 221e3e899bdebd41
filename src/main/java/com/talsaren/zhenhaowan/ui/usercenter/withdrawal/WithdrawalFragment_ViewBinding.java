/*
 * Wires the withdrawal screen's widgets into WithdrawalFragment's fields and sends their clicks to
 * its methods. The constructor looks up each required view in the source layout by id and casts it
 * to the field's type. For clickable views it also keeps a reference here, so unbind can detach
 * the listener later. Three views call getWithdrawalType: the type icon, the right arrow and
 * textView31. unbind may be called only once; afterwards the fragment's fields are null and every
 * listener set here is removed.
 */
package com.talsaren.zhenhaowan.ui.usercenter.withdrawal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class WithdrawalFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled in. unbind sets this to null, and that null is what marks the binding as
   * cleared.
   */
  private WithdrawalFragment target;

  /**
   * Each clickable view is kept in a field like this one so unbind can remove the listener
   * attached to it.
   */
  private View typeIconView;

  private View rightIconView;

  private View goBindingView;

  private View bigMoneyView;

  private View okView;

  private View textView31View;

  @UiThread
  public WithdrawalFragment_ViewBinding(final WithdrawalFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an exception naming the quoted field or method when the id is
    // missing or has another type. A layout mismatch therefore fails at bind time instead of
    // turning up as a null later.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // the same reference is reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_withdrawal_type_icon, "field 'mIvWithdrawalTypeIcon' and method 'getWithdrawalType'");
    target.mIvWithdrawalTypeIcon = Utils.castView(view, R.id.iv_withdrawal_type_icon, "field 'mIvWithdrawalTypeIcon'", ImageView.class);
    typeIconView = view;
    // The debouncing listener drops further clicks, on this or any other debounced view, until the
    // main thread has run its next queued task. A quick double tap therefore calls
    // getWithdrawalType only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getWithdrawalType();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_withdrawal_right, "field 'mIvWithdrawalRight' and method 'getWithdrawalType'");
    target.mIvWithdrawalRight = Utils.castView(view, R.id.iv_withdrawal_right, "field 'mIvWithdrawalRight'", ImageView.class);
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getWithdrawalType();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_go_binding, "field 'mTvWithdrawalGoBinding' and method 'goBinding'");
    target.mTvWithdrawalGoBinding = Utils.castView(view, R.id.tv_withdrawal_go_binding, "field 'mTvWithdrawalGoBinding'", TextView.class);
    goBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBinding();
      }
    });
    target.mTvWithdrawalLimitationMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_limitation_money, "field 'mTvWithdrawalLimitationMoney'", TextView.class);
    target.mEtWithdrawalMoney = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_money, "field 'mEtWithdrawalMoney'", EditText.class);
    target.mTvWithdrawalUpperMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_upper_money, "field 'mTvWithdrawalUpperMoney'", TextView.class);
    target.mTvWithdrawalServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_service_money, "field 'mTvWithdrawalServiceMoney'", TextView.class);
    target.mTvWithdrawalRateMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_rate_money, "field 'mTvWithdrawalRateMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_big_money, "field 'mTvWithdrawalBigMoney' and method 'onInputMoney'");
    target.mTvWithdrawalBigMoney = Utils.castView(view, R.id.tv_withdrawal_big_money, "field 'mTvWithdrawalBigMoney'", TextView.class);
    bigMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdrawal_ok, "field 'mBtnWithdrawalOk' and method 'onWithdrawal'");
    target.mBtnWithdrawalOk = Utils.castView(view, R.id.btn_withdrawal_ok, "field 'mBtnWithdrawalOk'", Button.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWithdrawal();
      }
    });
    target.mTvWithdrawalTime = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_time, "field 'mTvWithdrawalTime'", TextView.class);
    // mTextView32 is bound as a plain View with no cast, unlike its neighbours.
    target.mTextView32 = Utils.findRequiredView(source, R.id.textView32, "field 'mTextView32'");
    target.mTextView34 = Utils.findRequiredViewAsType(source, R.id.textView34, "field 'mTextView34'", TextView.class);
    target.mTextView43 = Utils.findRequiredViewAsType(source, R.id.textView43, "field 'mTextView43'", TextView.class);
    // textView31 gets no fragment field; only its click is bound, again to getWithdrawalType.
    view = Utils.findRequiredView(source, R.id.textView31, "method 'getWithdrawalType'");
    textView31View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getWithdrawalType();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view hierarchy be collected while the fragment
    // object itself lives on.
    target.mToolbar = null;
    target.mIvWithdrawalTypeIcon = null;
    target.mIvWithdrawalRight = null;
    target.mTvWithdrawalGoBinding = null;
    target.mTvWithdrawalLimitationMoney = null;
    target.mEtWithdrawalMoney = null;
    target.mTvWithdrawalUpperMoney = null;
    target.mTvWithdrawalServiceMoney = null;
    target.mTvWithdrawalRateMoney = null;
    target.mTvWithdrawalBigMoney = null;
    target.mBtnWithdrawalOk = null;
    target.mTvWithdrawalTime = null;
    target.mTextView32 = null;
    target.mTextView34 = null;
    target.mTextView43 = null;

    // Clearing each listener removes the path from the view back to the fragment held by the
    // anonymous listener classes.
    typeIconView.setOnClickListener(null);
    typeIconView = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    goBindingView.setOnClickListener(null);
    goBindingView = null;
    bigMoneyView.setOnClickListener(null);
    bigMoneyView = null;
    okView.setOnClickListener(null);
    okView = null;
    textView31View.setOnClickListener(null);
    textView31View = null;
  }
}
