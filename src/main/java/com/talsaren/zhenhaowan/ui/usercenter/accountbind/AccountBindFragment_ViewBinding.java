/*
 * Butter Knife binding for AccountBindFragment: the constructor looks up rv_account_bind in the
 * source view and assigns it to rvList, failing if it is missing or not a RecyclerView. unbind
 * clears the field once; a second call throws IllegalStateException.
 */
package com.talsaren.zhenhaowan.ui.usercenter.accountbind;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class AccountBindFragment_ViewBinding implements Unbinder {
  private AccountBindFragment target;

  @UiThread
  public AccountBindFragment_ViewBinding(AccountBindFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_account_bind, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
