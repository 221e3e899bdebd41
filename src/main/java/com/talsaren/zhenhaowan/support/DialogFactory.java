/*
 * Static helpers that build and immediately show the app's dialogs and popups, each configuring a
 * builder from a dialog class and then calling show. Callers pass a Context plus content and hear
 * back only through the callback interfaces declared here or through RichDialog's listener types.
 * Many methods are thin wrappers: the four order-detail variants funnel into
 * showOrderDetailDialog, and the reservation, description, phone-bind and warning variants into
 * showSimpleDialog, so changing those two changes every wrapper. Every show method builds a new
 * dialog and caches none.
 */
package com.talsaren.zhenhaowan.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.BaseGameBean;
import com.talsaren.zhenhaowan.bean.BaseGiftReceiveResponseBean;
import com.talsaren.zhenhaowan.bean.HomeTicketBean;
import com.talsaren.zhenhaowan.bean.UpdateResponseBean;
import com.talsaren.zhenhaowan.ui.beanmail.useramountdetall.exchange.BeanExchangePresenter;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.Pay.PayRecordPresenter;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.Record.RechargeRecordPresenter;
import com.talsaren.zhenhaowan.util.PermissionNameUtils;
import com.talsaren.zhenhaowan.view.CommonPopupWindow;
import com.talsaren.zhenhaowan.view.dialog.CommonDialog;
import com.talsaren.zhenhaowan.view.dialog.DialogView;
import com.talsaren.zhenhaowan.view.dialog.HomeTicketDialog;
import com.talsaren.zhenhaowan.view.dialog.LoadingDialog;
import com.talsaren.zhenhaowan.view.dialog.LogoutDialog;
import com.talsaren.zhenhaowan.view.dialog.OpenQQDialog;
import com.talsaren.zhenhaowan.view.dialog.RichDialog;
import com.talsaren.zhenhaowan.view.dialog.TicketExplainDialog;
import com.talsaren.zhenhaowan.view.dialog.UpdateDialog;
import com.talsaren.zhenhaowan.view.dialog.dialogview.ConsumptionDetailView;
import com.talsaren.zhenhaowan.view.dialog.dialogview.CouponConditionView;
import com.talsaren.zhenhaowan.view.dialog.dialogview.DescriptionView;
import com.talsaren.zhenhaowan.view.dialog.dialogview.GiftReceivedView;
import com.talsaren.zhenhaowan.view.dialog.dialogview.LebeansAccountView;
import com.talsaren.zhenhaowan.view.dialog.dialogview.LebeansOrderView;
import com.talsaren.zhenhaowan.view.dialog.dialogview.OrderDetailView;
import com.talsaren.zhenhaowan.view.dialog.dialogview.PaymentView;
import com.talsaren.zhenhaowan.view.dialog.dialogview.WarmingView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DialogFactory {
    /**
     * Two-button dialog via LogoutDialog. The cancel button gets a null listener, so only the
     * confirm click reaches the callback, which must be non-null or that click throws.
     */
    public static void showMessageDialogSington(Context ctx, String title, String msg, String confrim, DialogClickEvent callback) {
        LogoutDialog.Builder builder = new LogoutDialog.Builder(ctx);
        builder.setMessage(msg).setNegativeButton("取消", null).setPositiveButton(confrim, v ->
                callback.onPositiveEvent()).setTitle(title).show();
    }

    /**
     * Titled variant: the confirm click runs callback.onPositiveEvent, and cancel has no listener
     * of its own.
     */
    public static void showOpenQQDialog(Context ctx, String title, String content, DialogClickEvent callback) {
        OpenQQDialog.Builder builder = new OpenQQDialog.Builder(ctx);
        builder.setTitle(title).setMessage(content).setCancelBtn("取消", null).setConfrimBtn("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onPositiveEvent();
            }
        }).show();
    }

    /**
     * Untitled variant that colours part of content with orange_amount: the text after the first
     * ':' up to, but not including, the first ')'.
     */
    public static void showOpenQQDialog(Context ctx, String content, DialogClickEvent callback) {
        //用Spannable包装一下要赋值的文字
        SpannableString spannableString = new SpannableString(content);

        // For "abc:xyz)" start is 3 and end is 7, so indices 4 to 6, "xyz", are coloured. If ':'
        // is missing, colouring starts at index 0. If ')' is missing or comes before the ':', the
        // range is invalid and setSpan throws.
        int start = content.indexOf(":");
        int end = content.indexOf(")");
        spannableString.setSpan(new ForegroundColorSpan(ctx.getResources().getColor(R.color.orange_amount)), start + 1, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        OpenQQDialog.Builder builder = new OpenQQDialog.Builder(ctx);
        builder.setMessage(spannableString).setCancelBtn("取消", null).setConfrimBtn("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onPositiveEvent();
            }
        }).show();
    }

    /**
     * Both buttons are wired here: cancel calls onNegativeEvent and confirm calls onPositiveEvent,
     * so the caller learns of either choice.
     */
    public static void showAlertDialog(Context ctx, String msg, String confrim, DialogBothClickEvent callback) {
        CommonDialog.Builder builder = new CommonDialog.Builder(ctx);
        builder.setMessage(msg).setNegativeButton("取消", v -> callback.onNegativeEvent())
                .setPositiveButton(confrim, v -> callback.onPositiveEvent())
                .show();
    }

    /**
     * The overload is chosen by callback type. With a DialogClickEvent only confirm reports back,
     * because cancel gets a null listener.
     */
    public static void showAlertDialog(Context ctx, String msg, String confrim, DialogClickEvent callback) {
        CommonDialog.Builder builder = new CommonDialog.Builder(ctx);
        builder.setMessage(msg).setNegativeButton("取消", null)
                .setPositiveButton(confrim, v -> callback.onPositiveEvent())
                .show();
    }


    //    显示html文本弹窗
    public static void showHtmlAlertDialog(Context ctx, String html_msg, String confrim, DialogClickEvent callback) {
        // Differs from the one-callback showAlertDialog only in passing the text to setHtmlMessage
        // instead of setMessage.
        CommonDialog.Builder builder = new CommonDialog.Builder(ctx);
        builder.setHtmlMessage(html_msg).setNegativeButton("取消", null)
                .setPositiveButton(confrim, v -> callback.onPositiveEvent())
                .show();
    }

    /**
     * Single callback used for confirm clicks and, in the permission dialog, also for the close
     * icon.
     */
    public interface DialogClickEvent {
        void onPositiveEvent();
    }

    /**
     * Two-callback variant, used here only by the showAlertDialog overload that wires the cancel
     * button.
     */
    public interface DialogBothClickEvent {
        void onPositiveEvent();

        void onNegativeEvent();
    }

    /**
     * 显示更新弹窗
     *
     * @param context        activity上下文
     * @param updateBean     更新弹窗必要参数
     * @param updateConsumer 弹窗回调
     */
    public static void showUpdateDialog(Context context, UpdateResponseBean updateBean, UpdateClickEvent updateConsumer) {
        // All four update fields come straight from updateBean, so it must be non-null. Only the
        // cancel click is reported back, through onCancelEvent.
        UpdateDialog.Builder builder = new UpdateDialog.Builder(context);
        builder.setContent(updateBean.getContent())
                .setVersion(updateBean.getVersion())
                .setUrl(updateBean.getUrl())
                .setForce(updateBean.getForce())
                .setCancelListener(view -> updateConsumer.onCancelEvent())
                .build().show();
    }

    /**
     * Callback fired from the update dialog's cancel listener.
     */
    public interface UpdateClickEvent {
        void onCancelEvent();
    }

    public static void showLoading(Activity ctx, String msg) {
        // The loading dialog cannot be cancelled by the user, and no reference to it is returned,
        // so callers cannot dismiss it through this method.
        LoadingDialog.Builder builder = new LoadingDialog.Builder(ctx);
        builder.setTitle(msg)
                .setCancelable(false)
                .showProgress(false);
        builder.show();
    }

    /**
     * 显示乐豆券弹窗
     *
     * @param context    activity上下文
     * @param valueCount 总价值
     * @param list       游戏列表
     */
    public static void showHomeTicketDialog(Context context, int valueCount, List<HomeTicketBean> list) {
        new HomeTicketDialog.Builder(context)
                .setTotalValue(valueCount)
                .setList(list)
                .build()
                .show();
    }

    /**
     * gameGoodsId goes to setPayType and type goes to setgameType; the argument names differ from
     * the setter names.
     */
    public static void showTicketListDialog(Context context, int gameGoodsId, int type, String gameNames, String title) {
        new TicketExplainDialog.Builder(context)
                .setPayType(gameGoodsId)
                .setgameType(type)
                .setTitle(title)
                .setgameNames(gameNames)
                .build()
                .show();
    }

    public static CommonPopupWindow showPopWindow(Context context, View view) {
        // Looks up the system navigation_bar_height dimension by name. getIdentifier returns 0
        // when the platform lacks it, and getDimensionPixelSize(0) then throws
        // Resources.NotFoundException.
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int height = context.getResources().getDimensionPixelSize(id);  //获取虚拟键高度
        // The popup is anchored at the bottom of the window holding view, offset vertically by the
        // navigation bar height minus 100 pixels. The result of showAtLocation is returned so the
        // caller can dismiss the popup.
        CommonPopupWindow popu = new CommonPopupWindow.PopupWindowBuilder(context)
                .setView(view)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true) //弹出popu时，背景是否变灰
                .setAnimationStyle(R.style.EasyListDialogAnimation)
                .create()
                .showAtLocation(view, Gravity.BOTTOM, 0, height - 100);
        return popu;
    }

    /**
     * Non-cancelable dialog listing the permissions in data. closeListener decides the mode: the
     * close icon and tips are made visible only when closeListener is non-empty, and tapping close
     * calls it and then dismisses. listener, if given, is attached to btn_positive and also
     * dismisses after calling back.
     */
    public static void showRequestPermisstionsDialog(Context context, List<String> data, DialogClickEvent listener, DialogClickEvent closeListener) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_request_permission, null);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.permissionDialog)
                .setView(rootView)
                .setCancelable(false)
                .create();
        // ObjectUtils.isEmpty counts a null closeListener as empty, which selects the mode without
        // a close icon.
        if (ObjectUtils.isEmpty(closeListener)) {
            //        不可关闭弹窗，开启首页提示权限
            tvTitle.setText("需要下列权限才可正常使用");
        } else {
            tvTitle.setText("请允许开启以下权限");
            View ivClose = rootView.findViewById(R.id.iv_close);
            ivClose.setVisibility(View.VISIBLE);
            ivClose.setOnClickListener((v) -> {
                closeListener.onPositiveEvent();
                dialog.dismiss();
            });
            rootView.findViewById(R.id.tv_tips).setVisibility(View.VISIBLE);
        }
        RecyclerView recyclerView = rootView.findViewById(R.id.lv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Each row binds one permission string to item_request_permission, with its name and
        // description looked up through PermissionNameUtils.
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_request_permission, data) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_title, PermissionNameUtils.getPermissionName(item))
                        .setText(R.id.tv_content, PermissionNameUtils.getPermissionDesc(item));
                int iconRes = PermissionNameUtils.getPermissionIcon(item);
                // Icon codes 2 and 3 pick their own icon, and any other code falls back to
                // ic_permission_1.
                switch (iconRes) {
                    case 2:
                        helper.setImageResource(R.id.iv_avatar, R.mipmap.ic_permission_2);
                        break;
                    case 3:
                        helper.setImageResource(R.id.iv_avatar, R.mipmap.ic_permission_3);
                        break;
                    default:
                        helper.setImageResource(R.id.iv_avatar, R.mipmap.ic_permission_1);
                        break;
                }
            }
        };
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setNestedScrollingEnabled(false);

        // The dialog is shown before the positive click handler is attached. The handler still
        // takes effect because it is set on the inflated rootView that the dialog displays.
        dialog.show();
        if (ObjectUtils.isNotEmpty(listener)) {
            rootView.findViewById(R.id.btn_positive).setOnClickListener((v) -> {
                listener.onPositiveEvent();
                dialog.dismiss();
            });
        }

    }

    /**
     * The received-gift data is rendered by GiftReceivedView, and the game bean and listener are
     * handed to RichDialog alongside it.
     */
    public static void showGiftReceiveDialog(Context context, BaseGiftReceiveResponseBean giftReceiveResponseBean, BaseGameBean baseGameBean, RichDialog.GiftReceiveListener listener) {
        new RichDialog.Builder(context)
                .addGiftReceiveListener(listener)
                .setDrawable(R.mipmap.ic_dialog_gift)
                .setDialogView(new GiftReceivedView(context, giftReceiveResponseBean))
                .setBaseGameBean(baseGameBean)
                .build()
                .show();
    }

    /**
     * This and the next three helpers differ only in which DialogView renders the record. All of
     * them share the icon, title and button text of showOrderDetailDialog.
     */
    public static void showLeBeanExchangeDialog(Context context, BeanExchangePresenter.BeanExchange result) {
        showOrderDetailDialog(context, new LebeansOrderView(context, result));
    }

    public static void showLebeanDeductDialog(Context context, String date, PayRecordPresenter.PayItemDetails dateBean) {
        showOrderDetailDialog(context, new LebeansAccountView(context, date, dateBean));
    }

    public static void showConsumptionDialog(Context context, String date, PayRecordPresenter.PayItemDetails dateBean) {
        showOrderDetailDialog(context, new ConsumptionDetailView(context, date, dateBean));
    }

    public static void showOrderDetailsDialog2(Context context, String date, RechargeRecordPresenter.ChargeItemInfo chargeItemInfo) {
        showOrderDetailDialog(context, new OrderDetailView(context, date, chargeItemInfo));
    }

    /**
     * Payment picker: the selection is reported through paymentSelectListener, not through a
     * confirm listener.
     */
    public static void showPaymentDialog(Context context, PaymentView.PayBean payBean, RichDialog.PaymentSelectListener paymentSelectListener) {
        new RichDialog.Builder(context)
                .setButtonText("确定")
                .addPaymentSelectListener(paymentSelectListener)
                .setDrawable(R.mipmap.ic_dialog_pay)
                .setDialogView(new PaymentView(context, payBean))
                .build()
                .show();
    }

    /**
     * Common order-detail frame with a fixed icon, title and acknowledge button; the body comes
     * from dialogView. No listener is added, so nothing is reported back to the caller.
     */
    public static void showOrderDetailDialog(Context context, DialogView dialogView) {
        new RichDialog.Builder(context)
                .setButtonText("我知道了")
                .setDrawable(R.mipmap.ic_dialog_info)
                .setIconTitle("订单详情")
                .setDialogView(dialogView)
                .build()
                .show();
    }

    /**
     * Reservation confirmation built on showSimpleDialog with a fixed message and button, an empty
     * icon title, no listener and centred gravity.
     */
    public static void showReserveSuccessDialog(Context context, String contentTitle) {
        showSimpleDialog(context, R.mipmap.ic_dialog_reserve, "", contentTitle, "马上下载游戏，开测快人一步！\n游戏开测后将会以短信的方式通知您。", "好的", null, new DescriptionView(), true);
    }

    /**
     * Same frame as the reservation dialog, but every text comes from the caller and gravityCenter
     * is false.
     */
    public static void showDescriptionDialog(Context context, int drawableId, String iconTitle, String contentTitle, String content, String buttonText) {
        showSimpleDialog(context, drawableId, iconTitle, contentTitle, content, buttonText, null, new DescriptionView(), false);
    }

    /**
     * Bind prompt with empty content and fixed button text; the caller's listener receives the
     * confirm click.
     */
    public static void showPhoneBindDialog(Context context, String contentTitle, RichDialog.ConfirmButtonListener listener) {
        showSimpleDialog(context, R.mipmap.ic_dialog_bind, "", contentTitle, "", "绑定手机", listener, new DescriptionView(), false);
    }

    /**
     * Coupon conditions dialog. Unlike the other RichDialog helpers, it sets neither button text
     * nor a listener.
     */
    public static void showConditionDialog(Context context, int validTime, int descriptionValue, String couponCondition, String couponDesc) {
        new RichDialog.Builder(context)
                .setIconTitle("使用条件")
                .setDrawable(R.mipmap.ic_dialog_info)
                .setDialogView(new CouponConditionView(context, validTime, descriptionValue, couponCondition, couponDesc))
                .build()
                .show();
    }

    /**
     * Like showDescriptionDialog, but the body is a WarmingView, the text is centred and the
     * caller's listener gets the confirm click.
     */
    public static void showWarmingDialog(Context context, int drawable, String iconTittle, String contentTitle
            , String content, String buttonText, RichDialog.ConfirmButtonListener listener) {
        showSimpleDialog(context, drawable, iconTittle, contentTitle, content, buttonText, listener, new WarmingView(), true);
    }

    /**
     * Shared builder for the simple dialogs. The wrappers above pass values by position, including
     * a possibly null listener and the gravityCenter flag, so reordering these parameters must be
     * mirrored in every caller.
     */
    public static void showSimpleDialog(Context context, int drawable, String iconTittle, String contentTitle
            , String content, String buttonText, RichDialog.ConfirmButtonListener listener, DialogView dialogView, boolean gravityCenter) {
        new RichDialog.Builder(context)
                .setIconTitle(iconTittle)
                .setDrawable(drawable)
                .setContentTitle(contentTitle)
                .setContent(content)
                .setButtonText(buttonText)
                .addConfirmButtonListener(listener)
                .setGravityCenter(gravityCenter)
                .setDialogView(dialogView)
                .build()
                .show();
    }

    /**
     * 秒级时间戳转为 yyyy-MM-dd 日期字符串
     */
    public static String getDateToString(long time) {
        // Converts seconds to milliseconds for Date, so a time of 1 becomes 1000. A new
        // SimpleDateFormat per call keeps callers from sharing that non-thread-safe class. The
        // date is formatted in the device's default time zone.
        long s = time * 1000;
        Date d = new Date(s);
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(d);
    }


}
