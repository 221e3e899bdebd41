/*
 * Connects UserRegisterFragment's fields to the views in its layout and routes three clicks to its
 * handler methods. The constructor finds each id under the source view, casts it to the field's
 * type and assigns it. For the clickable views, it also keeps the view so their listeners can be
 * removed later. unbind nulls the target's fields and detaches those listeners, and it works only
 * once.
 */
package com.talsaren.zhenhaowan.ui.usercenter.userregister;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.view.ClearableEditText;

public class UserRegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private UserRegisterFragment target;

  /**
   * Kept only so unbind can detach the password-toggle listener; the other two view fields below
   * serve the same purpose.
   */
  private View pwdShowClickView;

  private View serviceClickView;

  private View registerClickView;

  @UiThread
  public UserRegisterFragment_ViewBinding(final UserRegisterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in its message.
    target.mEtRegisterPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_register_phone_number, "field 'mEtRegisterPhoneNumber'", EditText.class);
    target.mTvRegisterGetSms = Utils.findRequiredViewAsType(source, R.id.tv_register_get_sms, "field 'mTvRegisterGetSms'", TextView.class);
    target.mTextView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'mTextView9'", TextView.class);
    target.mEtRegisterSmsCode = Utils.findRequiredViewAsType(source, R.id.et_register_sms_code, "field 'mEtRegisterSmsCode'", EditText.class);
    // mView2 is declared as a plain View, so no typed lookup is needed.
    target.mView2 = Utils.findRequiredView(source, R.id.view2, "field 'mView2'");
    target.mEtRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'mEtRegisterPassword'", ClearableEditText.class);
    // This local is reused for each clickable view, which needs both a field cast and a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_register_pwd_show, "field 'mIvRegisterPwdShow' and method 'onPwdShowOrHidden'");
    target.mIvRegisterPwdShow = Utils.castView(view, R.id.iv_register_pwd_show, "field 'mIvRegisterPwdShow'", ImageView.class);
    pwdShowClickView = view;
    // DebouncingOnClickListener ignores a click that follows another one too quickly, which limits
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPwdShowOrHidden();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_app_agreement, "field 'mTvRegisterAppAgreement' and method 'onService'");
    target.mTvRegisterAppAgreement = Utils.castView(view, R.id.tv_register_app_agreement, "field 'mTvRegisterAppAgreement'", TextView.class);
    serviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onService();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'UserNameRegister'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    registerClickView = view;
    // The register button is routed to UserNameRegister, which builds and sends the request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.UserNameRegister();
      }
    });
    target.mTvUsernameRegister = Utils.findRequiredViewAsType(source, R.id.tv_username_register, "field 'mTvUsernameRegister'", TextView.class);
    target.mTextView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'mTextView5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the views are released.
    UserRegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing first makes any later unbind fail fast on the check above.
    this.target = null;

    target.mEtRegisterPhoneNumber = null;
    target.mTvRegisterGetSms = null;
    target.mTextView9 = null;
    target.mEtRegisterSmsCode = null;
    target.mView2 = null;
    target.mEtRegisterPassword = null;
    target.mIvRegisterPwdShow = null;
    target.mTvRegisterAppAgreement = null;
    target.mBtnRegister = null;
    target.mTvUsernameRegister = null;
    target.mTextView5 = null;

    // Removing the listeners stops later clicks from reaching a fragment whose fields are now
    // null.
    pwdShowClickView.setOnClickListener(null);
    pwdShowClickView = null;
    serviceClickView.setOnClickListener(null);
    serviceClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
  }
}
