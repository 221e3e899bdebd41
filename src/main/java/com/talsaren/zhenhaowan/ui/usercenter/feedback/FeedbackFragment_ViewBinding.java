/*
 * Connects a FeedbackFragment to the views of its layout and passes button clicks back to it. The
 * constructor finds each required view by id, casts it and stores it in a fragment field. It also
 * attaches debounced click listeners to the save and join-group buttons, which call onFeedback and
 * onJoinGroup. unbind reverses all of this once: it nulls every field the constructor set and
 * removes both listeners.
 */
package com.talsaren.zhenhaowan.ui.usercenter.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private FeedbackFragment target;

  /**
   * The save button, kept only so unbind can clear its click listener.
   */
  private View view7f080084;

  /**
   * The join-group button, kept for the same reason.
   */
  private View view7f080083;

  @UiThread
  public FeedbackFragment_ViewBinding(FeedbackFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is missing from source, so
    // a layout that drops a view fails at binding rather than leaving a null field.
    target.mEtSettingFeedback = Utils.findRequiredViewAsType(source, R.id.et_setting_feedback, "field 'mEtSettingFeedback'", EditText.class);
    target.mRaBtnFeedbackType = Utils.findRequiredViewAsType(source, R.id.rg_setting_feedback_type, "field 'mRaBtnFeedbackType'", RadioGroup.class);
    target.mRaBtnSuggestionsType = Utils.findRequiredViewAsType(source, R.id.rg_setting_suggestions_type, "field 'mRaBtnSuggestionsType'", RadioGroup.class);
    target.mSettingContactInformationNumber = Utils.findRequiredViewAsType(source, R.id.setting_contact_information_number, "field 'mSettingContactInformationNumber'", EditText.class);
    // The button is found as a plain View first, so the same reference can be cast into the field
    // and can also receive the listener.
    view = Utils.findRequiredView(source, R.id.btn_setting_feedback_save, "field 'mBtnSettingFeedbackSave' and method 'onFeedback'");
    target.mBtnSettingFeedbackSave = Utils.castView(view, R.id.btn_setting_feedback_save, "field 'mBtnSettingFeedbackSave'", Button.class);
    view7f080084 = view;
    // The debouncing listener drops a tap that arrives before the previous tap has been handled on
    // the main thread, so a quick double tap does not run onFeedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedback();
      }
    });
    target.mtvSettingFeedbackJoinGroup = Utils.findRequiredViewAsType(source, R.id.tv_setting_feedback_join_group, "field 'mtvSettingFeedbackJoinGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_setting_feedback_join_group, "field 'mBtnSettingFeedbackJoinGroup' and method 'onJoinGroup'");
    target.mBtnSettingFeedbackJoinGroup = Utils.castView(view, R.id.btn_setting_feedback_join_group, "field 'mBtnSettingFeedbackJoinGroup'", TextView.class);
    view7f080083 = view;
    // This uses the same debouncing as the save button and calls onJoinGroup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoinGroup();
      }
    });
    target.mRaBtnFeedbackGameRechargePurchase = Utils.findRequiredViewAsType(source, R.id.feedback_game_recharge_purchase, "field 'mRaBtnFeedbackGameRechargePurchase'", RadioButton.class);
    target.mRaBtnFeedbackGameDownloadInstallation = Utils.findRequiredViewAsType(source, R.id.feedback_game_download_installation, "field 'mRaBtnFeedbackGameDownloadInstallation'", RadioButton.class);
    target.mRaBtnFeedbackAppCorrelation = Utils.findRequiredViewAsType(source, R.id.suggestions_app_correlation, "field 'mRaBtnFeedbackAppCorrelation'", RadioButton.class);
    target.mRaBtnFeedbackoOther = Utils.findRequiredViewAsType(source, R.id.suggestions_other, "field 'mRaBtnFeedbackoOther'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before anything is cleared, so a second call
    // throws instead of touching views that are already cleared.
    FeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSettingFeedback = null;
    target.mRaBtnFeedbackType = null;
    target.mRaBtnSuggestionsType = null;
    target.mSettingContactInformationNumber = null;
    target.mBtnSettingFeedbackSave = null;
    target.mtvSettingFeedbackJoinGroup = null;
    target.mBtnSettingFeedbackJoinGroup = null;
    target.mRaBtnFeedbackGameRechargePurchase = null;
    target.mRaBtnFeedbackGameDownloadInstallation = null;
    target.mRaBtnFeedbackAppCorrelation = null;
    target.mRaBtnFeedbackoOther = null;

    // The anonymous listeners capture target, so removing them cuts the views' path back to the
    // fragment.
    view7f080084.setOnClickListener(null);
    view7f080084 = null;
    view7f080083.setOnClickListener(null);
    view7f080083 = null;
  }
}
