/*
 * Connects GameDetailFragment's view fields to views found by id under the source root, wires
 * three click handlers and reads two colors, all during construction. Every lookup is required, so
 * a missing id or a view of the wrong class throws at bind time rather than leaving a null field.
 * unbind undoes all of this: it nulls every view field and detaches the three click listeners, and
 * it can run only once, because it clears its target first and throws IllegalStateException on a
 * second call.
 */
package com.talsaren.zhenhaowan.ui.games.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.view.LYProgressButton;
import com.talsaren.zhenhaowan.view.MyRelativeLayout;

public class GameDetailFragment_ViewBinding implements Unbinder {
  private GameDetailFragment target;

  /**
   * Kept so unbind can remove the discount click listener; the fragment's own field for this view
   * is nulled separately.
   */
  private View layoutDiscountView;

  /**
   * Kept so unbind can remove the coupon-line click listener after the fragment's field is
   * cleared.
   */
  private View rlCouponLineView;

  /**
   * Kept so unbind can remove the reserve click listener after the fragment's field is cleared.
   */
  private View btnReserveView;

  @UiThread
  public GameDetailFragment_ViewBinding(final GameDetailFragment target, View source) {
    this.target = target;

    // Reused for each of the three clickable views, which need both a typed field and a listener,
    // so each is found once and then cast.
    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'mainLayout'", CoordinatorLayout.class);
    target.btnDownLoadBottom = Utils.findRequiredViewAsType(source, R.id.btn_download_control, "field 'btnDownLoadBottom'", LYProgressButton.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rvScreenshot = Utils.findRequiredViewAsType(source, R.id.rv_screenshot, "field 'rvScreenshot'", RecyclerView.class);
    target.tvGameTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvGameTag1'", TextView.class);
    target.tvGameTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvGameTag2'", TextView.class);
    target.tvGameTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tvGameTag3'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.detail_empty, "field 'layoutEmpty'", ConstraintLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    // After the stub is inflated it is no longer in the hierarchy, so this field still points at
    // the detached ViewStub rather than the inflated layout.
    target.stub = Utils.findRequiredViewAsType(source, R.id.viewstub_detail, "field 'stub'", ViewStub.class);
    target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    target.llDiscountSimple = Utils.findRequiredViewAsType(source, R.id.ll_discount_simple, "field 'llDiscountSimple'", LinearLayout.class);
    target.tvDiscountSimple = Utils.findRequiredViewAsType(source, R.id.tv_discount_simple, "field 'tvDiscountSimple'", TextView.class);
    target.testLayout = Utils.findRequiredViewAsType(source, R.id.open_test_layout, "field 'testLayout'", LinearLayout.class);
    target.llDownload = Utils.findRequiredViewAsType(source, R.id.linear_download, "field 'llDownload'", RelativeLayout.class);
    target.tvGameType = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'tvGameType'", TextView.class);
    target.tvGameSubject = Utils.findRequiredViewAsType(source, R.id.tv_game_subject, "field 'tvGameSubject'", TextView.class);
    target.llTypeSubjectSize = Utils.findRequiredViewAsType(source, R.id.ll_type_subject_size, "field 'llTypeSubjectSize'", LinearLayout.class);
    // Bound as plain View with no cast, so any view class under this id is accepted.
    target.dottedLine1 = Utils.findRequiredView(source, R.id.dotted_line1, "field 'dottedLine1'");
    target.vpGameDetail = Utils.findRequiredViewAsType(source, R.id.vp_game_detail, "field 'vpGameDetail'", ViewPager.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.mrl_root_layout, "field 'rootLayout'", MyRelativeLayout.class);
    target.tvDiscountFirst = Utils.findRequiredViewAsType(source, R.id.tv_discount_first_recharge, "field 'tvDiscountFirst'", TextView.class);
    target.tvDiscountLasted = Utils.findRequiredViewAsType(source, R.id.tv_discount_lasted_recharge, "field 'tvDiscountLasted'", TextView.class);
    target.llDiscount2 = Utils.findRequiredViewAsType(source, R.id.ll_discount2, "field 'llDiscount2'", LinearLayout.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    // The message names both the field and the method because this one lookup serves both; it
    // appears in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.layout_discount, "field 'discountLayout' and method 'discountViewClick'");
    // castView checks the class separately and throws with the field name when the view under this
    // id is not a LinearLayout.
    target.discountLayout = Utils.castView(view, R.id.layout_discount, "field 'discountLayout'", LinearLayout.class);
    // The untyped reference is saved here; without it unbind could not reach this view once the
    // fragment field is nulled.
    layoutDiscountView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // main thread runs its posted re-enable, so a double tap calls discountViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.discountViewClick();
      }
    });
    target.constrainDiscount = Utils.findRequiredViewAsType(source, R.id.constrain_discount, "field 'constrainDiscount'", LinearLayout.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_test_time, "field 'tvOpenTime'", TextView.class);
    target.tvOpenType = Utils.findRequiredViewAsType(source, R.id.tv_open_type, "field 'tvOpenType'", TextView.class);
    target.clDiscount = Utils.findRequiredViewAsType(source, R.id.cl_discount, "field 'clDiscount'", ConstraintLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.ivIconGameSpecialDiscount = Utils.findRequiredViewAsType(source, R.id.iv_icon_game_special_discount, "field 'ivIconGameSpecialDiscount'", ImageView.class);
    // Same pattern as the discount layout: one lookup serves the rlCouponLine field and the
    // couponLineEnter click handler.
    view = Utils.findRequiredView(source, R.id.rl_coupon_line, "field 'rlCouponLine' and method 'couponLineEnter'");
    target.rlCouponLine = Utils.castView(view, R.id.rl_coupon_line, "field 'rlCouponLine'", RelativeLayout.class);
    rlCouponLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.couponLineEnter();
      }
    });
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    target.tvCouponTips = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tips, "field 'tvCouponTips'", TextView.class);
    target.tvCouponList = Utils.findRequiredViewAsType(source, R.id.tv_coupon_list, "field 'tvCouponList'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    // A ConstraintLayout Group sets the visibility of the views it references, so hiding group
    // hides all of them at once.
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    // Same pattern again for btnReserve; its reserveGame handler shares the debounce with the
    // other two listeners.
    view = Utils.findRequiredView(source, R.id.btn_reserve, "field 'btnReserve' and method 'reserveGame'");
    target.btnReserve = Utils.castView(view, R.id.btn_reserve, "field 'btnReserve'", Button.class);
    btnReserveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reserveGame();
      }
    });

    // Colors are resolved once from the root view's context at bind time; a later theme or
    // configuration change needs a new binding to pick up new values.
    Context context = source.getContext();
    target.orange = ContextCompat.getColor(context, R.color.orange);
    // orange and gray are plain ints, so unbind has nothing to clear for them.
    target.gray = ContextCompat.getColor(context, R.color.gray_light);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind fail at the check above instead
    // of touching the fragment again.
    this.target = null;

    // Nulling every view field lets the old view tree be collected while the fragment object
    // survives, for example on the back stack.
    target.mLinearLayout = null;
    target.mainLayout = null;
    target.btnDownLoadBottom = null;
    target.tvGameName = null;
    target.ivAvatar = null;
    target.tvType = null;
    target.rvScreenshot = null;
    target.tvGameTag1 = null;
    target.tvGameTag2 = null;
    target.tvGameTag3 = null;
    target.tvContent = null;
    target.layoutEmpty = null;
    target.tvSize = null;
    target.tvSubject = null;
    target.stub = null;
    target.ivArrowRight = null;
    target.llDiscountSimple = null;
    target.tvDiscountSimple = null;
    target.testLayout = null;
    target.llDownload = null;
    target.tvGameType = null;
    target.tvGameSubject = null;
    target.llTypeSubjectSize = null;
    target.dottedLine1 = null;
    target.vpGameDetail = null;
    target.view3 = null;
    target.rootLayout = null;
    target.tvDiscountFirst = null;
    target.tvDiscountLasted = null;
    target.llDiscount2 = null;
    target.llDiscount = null;
    target.discountLayout = null;
    target.constrainDiscount = null;
    target.tvOpenTime = null;
    target.tvOpenType = null;
    target.clDiscount = null;
    target.view2 = null;
    target.ivIconGameSpecialDiscount = null;
    target.rlCouponLine = null;
    target.tvCouponCount = null;
    target.tvCouponTips = null;
    target.tvCouponList = null;
    target.mAppBarLayout = null;
    target.group = null;
    target.btnReserve = null;

    // Each anonymous listener holds the fragment, so removing it breaks the view-to-fragment link;
    // this must use the saved views because the fragment fields were already nulled above.
    layoutDiscountView.setOnClickListener(null);
    layoutDiscountView = null;
    rlCouponLineView.setOnClickListener(null);
    rlCouponLineView = null;
    btnReserveView.setOnClickListener(null);
    btnReserveView = null;
  }
}
