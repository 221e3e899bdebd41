/*
 * ButterKnife binding for GiftDetailFragment. The constructor looks up each annotated view in the
 * inflated layout, assigns it to the fragment's field, and wires the more-gifts text to moreGift
 * through a debouncing listener. unbind reverses this by nulling every field and removing the
 * click listener, and it may run only once per binding.
 */
package com.talsaren.zhenhaowan.ui.games.giftdetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.view.LYProgressButton;

public class GiftDetailFragment_ViewBinding implements Unbinder {
  private GiftDetailFragment target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View viewTvMoreGift;

  @UiThread
  public GiftDetailFragment_ViewBinding(final GiftDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the layout lacks the
    // id or the view has the wrong type. Binding fails at once, not at first use.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tvSurplus'", TextView.class);
    target.btnReceive = Utils.findRequiredViewAsType(source, R.id.btn_receive, "field 'btnReceive'", Button.class);
    target.mLYProgressButton = Utils.findRequiredViewAsType(source, R.id.btn_download_control, "field 'mLYProgressButton'", LYProgressButton.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    // Bound as a plain View, since the fragment only changes its visibility.
    target.viewReceiveCondition = Utils.findRequiredView(source, R.id.view_receive_condition, "field 'viewReceiveCondition'");
    target.tvReceiveConditionLabel = Utils.findRequiredViewAsType(source, R.id.tv_receive_condition_label, "field 'tvReceiveConditionLabel'", TextView.class);
    target.tvReceiveCondition = Utils.findRequiredViewAsType(source, R.id.tv_receive_condition, "field 'tvReceiveCondition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_gift, "method 'moreGift'");
    viewTvMoreGift = view;
    // A debouncing listener drops taps that come in quick succession, so a double tap opens only
    // one list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreGift();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftDetailFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.progressBar = null;
    target.tvDate = null;
    target.tvContent = null;
    target.tvSurplus = null;
    target.btnReceive = null;
    target.mLYProgressButton = null;
    target.tvDescribe = null;
    target.viewReceiveCondition = null;
    target.tvReceiveConditionLabel = null;
    target.tvReceiveCondition = null;

    // Removes the listener so the detached view no longer holds the fragment through the lambda.
    viewTvMoreGift.setOnClickListener(null);
    viewTvMoreGift = null;
  }
}
