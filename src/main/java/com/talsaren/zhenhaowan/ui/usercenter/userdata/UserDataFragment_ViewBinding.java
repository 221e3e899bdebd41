/*
 * Wires the views of UserDataFragment's layout into the fragment with Butter Knife. The
 * constructor looks up each view by id, stores the typed ones in the fragment's fields, and
 * attaches debounced click listeners that call the fragment's handlers. Views that have a listener
 * are also kept in this object's own fields, so unbind can detach them later. Several label views
 * forward to the same handler as the value view beside them, so a whole row reacts to a tap.
 * unbind must run exactly once, and afterwards the fragment's bound view fields are null.
 */
package com.talsaren.zhenhaowan.ui.usercenter.userdata;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserDataFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the bindings as already
   * released.
   */
  private UserDataFragment target;

  /**
   * Each of these fields holds a view that got a click listener, kept only so unbind can remove
   * it; views bound purely as fragment fields are not stored here.
   */
  private View tvUserDataNameView;

  private View tvUserDataSexView;

  private View tvUserDataBirthdayView;

  private View tvUserDataAddressView;

  private View tvUserDataNumberView;

  private View tvUserDataEmailView;

  private View btnSettingLogoutView;

  private View llImgView;

  private View textView11View;

  private View textView12View;

  private View textView14View;

  private View textView13View;

  private View textView8View;

  private View textView39View;

  private View tvSettingResetPwdView;

  private View textView40View;

  @UiThread
  public UserDataFragment_ViewBinding(final UserDataFragment target, View source) {
    this.target = target;

    View view;
    target.mIvUserDataIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_data_icon, "field 'mIvUserDataIcon'", CircleImageView.class);
    // The name view is both a field and a click target, so it is found once as a plain View and
    // then cast. The same reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_user_data_name, "field 'mTvUserDataName' and method 'getUserName'");
    target.mTvUserDataName = Utils.castView(view, R.id.tv_user_data_name, "field 'mTvUserDataName'", TextView.class);
    tvUserDataNameView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a double tap reaches the
    // handler once; doClick is the hook it calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getUserName();
      }
    });
    target.mTvUserDataAccount = Utils.findRequiredViewAsType(source, R.id.tv_user_data_account, "field 'mTvUserDataAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_data_sex, "field 'mTvUserDataSex' and method 'getUserSex'");
    target.mTvUserDataSex = Utils.castView(view, R.id.tv_user_data_sex, "field 'mTvUserDataSex'", TextView.class);
    tvUserDataSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // getUserSex and getUserIcon receive the tapped view, while the other handlers take no
        // argument.
        target.getUserSex(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_data_birthday, "field 'mTvUserDataBirthday' and method 'getUserBirthday'");
    target.mTvUserDataBirthday = Utils.castView(view, R.id.tv_user_data_birthday, "field 'mTvUserDataBirthday'", TextView.class);
    tvUserDataBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getUserBirthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_data_address, "field 'mTvUserDataAddress' and method 'getUserAddress'");
    target.mTvUserDataAddress = Utils.castView(view, R.id.tv_user_data_address, "field 'mTvUserDataAddress'", TextView.class);
    tvUserDataAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getUserAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_data_number, "field 'mTvUserDataNumber' and method 'getUserNumber'");
    target.mTvUserDataNumber = Utils.castView(view, R.id.tv_user_data_number, "field 'mTvUserDataNumber'", TextView.class);
    tvUserDataNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getUserNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_data_email, "field 'mTvUserDataEmail' and method 'EmailClick'");
    target.mTvUserDataEmail = Utils.castView(view, R.id.tv_user_data_email, "field 'mTvUserDataEmail'", TextView.class);
    tvUserDataEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.EmailClick();
      }
    });
    // The container and the ViewStub are plain fields with no listener, so this object keeps no
    // reference to them for unbind.
    target.mClUserData = Utils.findRequiredViewAsType(source, R.id.cl_user_data, "field 'mClUserData'", ConstraintLayout.class);
    target.stub = Utils.findRequiredViewAsType(source, R.id.viewstub, "field 'stub'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.btn_setting_logout, "field 'mBtnSettingLogout' and method 'logout'");
    target.mBtnSettingLogout = Utils.castView(view, R.id.btn_setting_logout, "field 'mBtnSettingLogout'", TextView.class);
    btnSettingLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    // ll_img has no field in the fragment; it is bound only as the tap area that calls getUserIcon
    // with the tapped view.
    view = Utils.findRequiredView(source, R.id.ll_img, "method 'getUserIcon'");
    llImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getUserIcon(p0);
      }
    });
    // textView11, textView12, textView14, textView13, textView8 and textView39 route to the same
    // handlers as the name, sex, birthday, address, number and email views. Tapping either the
    // label or the value of a row therefore does the same thing.
    view = Utils.findRequiredView(source, R.id.textView11, "method 'getUserName'");
    textView11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getUserName();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView12, "method 'getUserSex'");
    textView12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getUserSex(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView14, "method 'getUserBirthday'");
    textView14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getUserBirthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView13, "method 'getUserAddress'");
    textView13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getUserAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView8, "method 'getUserNumber'");
    textView8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getUserNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView39, "method 'EmailClick'");
    textView39View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.EmailClick();
      }
    });
    // Both tv_setting_reset_pwd and textView40 call modifyUserPwd, giving that row two tap targets
    // as well.
    view = Utils.findRequiredView(source, R.id.tv_setting_reset_pwd, "method 'modifyUserPwd'");
    tvSettingResetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyUserPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView40, "method 'modifyUserPwd'");
    textView40View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyUserPwd();
      }
    });
  }

  /**
   * Calling unbind a second time throws IllegalStateException, because the first call nulls target
   * before doing anything else.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the destroyed view tree be released while the fragment
    // object itself lives on.
    target.mIvUserDataIcon = null;
    target.mTvUserDataName = null;
    target.mTvUserDataAccount = null;
    target.mTvUserDataSex = null;
    target.mTvUserDataBirthday = null;
    target.mTvUserDataAddress = null;
    target.mTvUserDataNumber = null;
    target.mTvUserDataEmail = null;
    target.mClUserData = null;
    target.stub = null;
    target.mBtnSettingLogout = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the fragment as target and would otherwise keep it reachable from the views.
    tvUserDataNameView.setOnClickListener(null);
    tvUserDataNameView = null;
    tvUserDataSexView.setOnClickListener(null);
    tvUserDataSexView = null;
    tvUserDataBirthdayView.setOnClickListener(null);
    tvUserDataBirthdayView = null;
    tvUserDataAddressView.setOnClickListener(null);
    tvUserDataAddressView = null;
    tvUserDataNumberView.setOnClickListener(null);
    tvUserDataNumberView = null;
    tvUserDataEmailView.setOnClickListener(null);
    tvUserDataEmailView = null;
    btnSettingLogoutView.setOnClickListener(null);
    btnSettingLogoutView = null;
    llImgView.setOnClickListener(null);
    llImgView = null;
    textView11View.setOnClickListener(null);
    textView11View = null;
    textView12View.setOnClickListener(null);
    textView12View = null;
    textView14View.setOnClickListener(null);
    textView14View = null;
    textView13View.setOnClickListener(null);
    textView13View = null;
    textView8View.setOnClickListener(null);
    textView8View = null;
    textView39View.setOnClickListener(null);
    textView39View = null;
    tvSettingResetPwdView.setOnClickListener(null);
    tvSettingResetPwdView = null;
    textView40View.setOnClickListener(null);
    textView40View = null;
  }
}
