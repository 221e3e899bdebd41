package com.talsaren.zhenhaowan.gifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.ThirdAuthRequestBean;
import com.talsaren.zhenhaowan.ui.gifts.cashcoupon.CashCouponListFragment;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.UserPayFragment;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.Pay.PayRecordFragment;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.Record.RechargeRecordFragment;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.UserAmountDetailFragment;
import com.talsaren.zhenhaowan.ui.usercenter.withdrawal.DrawMoneyStateFragment;
import com.talsaren.zhenhaowan.ui.usercenter.withdrawal.WithdrawalFragment;
import com.talsaren.zhenhaowan.view.CommonDialogFragment;
import com.talsaren.zhenhaowan.view.dialog.RichDialog;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Account-money jobs: recharge, recharge and consumption records, withdrawal. */
public class AccountMoneyJobsTest extends GiftsTestBase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Types an amount as a user does: focus the field, type, and the pay button takes the focus. */
    private static void typeAmount(View pay, String amount) {
        EditText money = pay.findViewById(R.id.edit_money);
        // The user types, then taps elsewhere: the field loses focus, which is when the page reads
        // it. A popup that closes gives the field its focus back, which clears it: type again.
        waitUntil("amount entered", () -> {
            if (money.getText().toString().endsWith(" 元")) {
                return true;
            }
            money.requestFocus();
            money.setText(amount);
            pay.findViewById(R.id.tv_name).requestFocus();
            return false;
        });
    }

    private static String resultStatus() {
        waitUntil("pay result dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_recharge_status) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        String s = ((TextView) d.findViewById(R.id.tv_recharge_status)).getText().toString();
        userClick(d.findViewById(R.id.bt_ok));
        return s;
    }

    /**
     * The account page shows the user and balance; Alipay answers cancelled and the status
     * poll's dialog says the payment failed; WeChat pay finds no WeChat installed. Nothing gets paid.
     */
    @Test
    public void rechargeStaysUnpaid() {
        String mobile = startLoggedIn();
        UserPayFragment pay = open(UserPayFragment.newInstance());
        View v = root(pay);
        waitUntil("account", () -> text(v, R.id.tv_item_pay_money).equals("20.00"));
        assertEquals(mobile, text(v, R.id.tv_name));

        press(v.findViewById(R.id.bt_recharge));
        waitToast("请选择支付方式");
        typeAmount(v, "6");
        press(v.findViewById(R.id.ll_alipay));
        press(v.findViewById(R.id.bt_recharge));
        assertEquals("充值失败，请重新支付", resultStatus());
        JSONArray orders = state(mobile).getJSONArray("orders");
        assertEquals(1, orders.size());
        // the amount the page read from the field when it lost focus is what the order asks for
        assertEquals("6.00", orders.getJSONObject(0).getString("amount"));
        assertEquals("alipay", orders.getJSONObject(0).getString("platform"));
        assertEquals(0, orders.getJSONObject(0).getIntValue("status"));

        pause();
        pause();
        typeAmount(v, "7");
        press(v.findViewById(R.id.ll_wechat_pay));
        press(v.findViewById(R.id.bt_recharge));
        waitToast("您还未安装微信客户端");
        assertEquals("wxpay", state(mobile).getJSONArray("orders").getJSONObject(1).getString("platform"));
        assertEquals("20.00", state(mobile).getString("beans"));
    }

    /** Opens the account details from the account page's toolbar item, as a user does. */
    private UserAmountDetailFragment openDetails(UserPayFragment pay) {
        pause();
        Toolbar bar = root(pay).findViewById(R.id.toolbar);
        bar.getMenu().performIdentifierAction(R.id.action_details, 0);
        UserAmountDetailFragment details = waitTop(UserAmountDetailFragment.class);
        waitUntil("record tabs", () -> findFragment(details.getChildFragmentManager(), RechargeRecordFragment.class) != null);
        return details;
    }

    /** Picks an entry of the month filter (toolbar item, then the picker's wheel and 确定). */
    private static List<String> pickMonth(UserAmountDetailFragment details, int index) {
        Toolbar bar = root(details).findViewById(R.id.toolbar);
        bar.getMenu().performIdentifierAction(R.id.action_download, 0);
        AlertDialog picker = waitDialog(AlertDialog.class);
        NumberPicker wheel = findWheel(dialogView(picker));
        List<String> months = java.util.Arrays.asList(wheel.getDisplayedValues());
        wheel.setValue(index);
        press(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        return months;
    }

    private static NumberPicker findWheel(View v) {
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker w = findWheel(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** An unpaid recharge is listed as waiting for payment; month filter, order detail, copy the number. */
    @Test
    public void rechargeRecords() {
        String mobile = startLoggedIn();
        UserPayFragment pay = open(UserPayFragment.newInstance());
        View v = root(pay);
        waitUntil("account", () -> text(v, R.id.tv_item_pay_money).equals("20.00"));
        typeAmount(v, "6");
        press(v.findViewById(R.id.ll_alipay));
        pause();
        pause();
        press(v.findViewById(R.id.bt_recharge));
        resultStatus();
        String sn = state(mobile).getJSONArray("orders").getJSONObject(0).getString("orderSn");

        UserAmountDetailFragment details = openDetails(pay);
        RechargeRecordFragment records = findFragment(details.getChildFragmentManager(), RechargeRecordFragment.class);
        waitUntil("recharge row", () -> shows(root(records), "订单号：" + sn));
        View row = row(root(records), R.id.tv_orderid, "订单号：" + sn);
        assertEquals("待支付", text(row, R.id.tv_order_status));
        assertEquals("支付宝支付", text(row, R.id.tv_pay_method));

        String month = new java.text.SimpleDateFormat("yyyy-MM", java.util.Locale.US).format(new java.util.Date());
        assertEquals(java.util.Arrays.asList("全部", month), pickMonth(details, 1));
        waitUntil("filtered list", () -> shows(root(records), "订单号：" + sn));

        press(row(root(records), R.id.tv_orderid, "订单号：" + sn).findViewById(R.id.tv_order_status));
        RichDialog detail = waitDialog(RichDialog.class);
        assertTrue(texts(dialogView(detail)).toString(), shows(dialogView(detail), sn));
        press(dialogView(detail).findViewById(R.id.btn_confirm));
        press(row(root(records), R.id.tv_orderid, "订单号：" + sn).findViewById(R.id.tv_copy_order_number));
        waitToast("订单号已复制至剪切板");
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(sn, cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** A coupon paid from the balance is listed under consumption, with its detail; the type filter narrows the list. */
    @Test
    public void consumptionRecords() {
        String mobile = startLoggedIn();
        CashCouponListFragment list = open(CashCouponListFragment.newInstance(null, 1));
        waitUntil("common coupons", () -> shows(root(list), "通用5元代金券"));
        tap(row(root(list), R.id.tv_product_name, "通用5元代金券").findViewById(R.id.btn_cash_coupon_buy));
        View dv = dialogView(waitDialog(RichDialog.class));
        press(dv.findViewById(R.id.ll_lebean_pay));
        press(dv.findViewById(R.id.btn_confirm));
        waitToast("支付成功：4.50元");
        String sn = state(mobile).getJSONArray("couponOrders").getJSONObject(0).getString("orderSn");

        main.onBackPressed();
        UserPayFragment pay = open(UserPayFragment.newInstance());
        waitUntil("account", () -> text(root(pay), R.id.tv_item_pay_money).equals("15.50"));
        UserAmountDetailFragment details = openDetails(pay);
        ((TabLayout) root(details).findViewById(R.id.tabs)).getTabAt(1).select();
        PayRecordFragment records = findFragment(details.getChildFragmentManager(), PayRecordFragment.class);
        waitUntil("consumption row", () -> shows(root(records), "订单号：" + sn));
        View row = row(root(records), R.id.tv_orderid, "订单号：" + sn);
        assertEquals("通用5元代金券", text(row, R.id.tv_item_pay_name));
        press(row.findViewById(R.id.tv_order_statusa));
        RichDialog detail = waitDialog(RichDialog.class);
        assertTrue(texts(dialogView(detail)).toString(), shows(dialogView(detail), "通用5元代金券"));
        // paid from the beans balance: its amount is on the balance row, none on an Alipay/WeChat row
        assertEquals("乐豆: ￥4.50", text(dialogView(detail), R.id.tv_currency_payment));
        assertFalse(shows(dialogView(detail), "微信支付"));
        press(dialogView(detail).findViewById(R.id.btn_confirm));

        press(root(records).findViewById(R.id.rb_pay_record_game_consumption));
        waitUntil("no game consumption", () -> shows(root(records), "暂无消费记录"));
        assertFalse(shows(root(records), "订单号：" + sn));
    }

    /** Logs in and shows the mine tab, whose user info stores the bound phone, then opens withdrawal. */
    private WithdrawalFragment openWithdrawal(String mobile) {
        press(main.findViewById(R.id.tab_mine));
        waitUntil("bound phone known", () -> mobile.equals(SPUtils.getInstance().getString(Constants.USER_PHONE_NUMBER)));
        WithdrawalFragment w = open(WithdrawalFragment.newInstance());
        waitUntil("earnings", () -> text(root(w), R.id.tv_withdrawal_upper_money).equals("50.00 元"));
        return w;
    }

    /** The withdraw button ignores a tap within 1.5 s of the last one. */
    private static void withdraw(View v, String amount) {
        ((TextView) v.findViewById(R.id.et_withdrawal_money)).setText(amount);
        pause();
        pause();
        press(v.findViewById(R.id.btn_withdrawal_ok));
    }

    /** The SMS check after a withdrawal: the code the server sent to this phone, then the result screen. */
    private DrawMoneyStateFragment confirmBySms(String mobile) {
        CommonDialogFragment sms = CommonDialogFragment.newInstance();
        waitUntil("SMS dialog", () -> sms.isAdded() && sms.getView() != null);
        press(sms.getView().findViewById(R.id.btn_send));
        waitToast("验证码已发送至您的手机, 10分钟有效");
        ((TextView) sms.getView().findViewById(R.id.et_code)).setText(server.lastSmsCode(mobile));
        press(sms.getView().findViewById(R.id.btn_confirm));
        return waitTop(DrawMoneyStateFragment.class);
    }

    /** Earnings, times left and minimum shown; SMS check, then the result screen; the server moves the money. */
    @Test
    public void withdrawEarnings() {
        String mobile = startLoggedIn();
        WithdrawalFragment w = openWithdrawal(mobile);
        View v = root(w);
        assertEquals("本周还剩 3 次提现机会", text(v, R.id.tv_withdrawal_time));
        assertEquals("10.00", text(v, R.id.tv_withdrawal_limitation_money));

        withdraw(v, "12");
        DrawMoneyStateFragment result = confirmBySms(mobile);
        waitUntil("result", () -> shows(root(result), "¥ 12"));
        assertTrue(texts(root(result)).toString(), shows(root(result), "我的账户"));
        JSONObject s = state(mobile);
        assertEquals("38.00", s.getString("returns"));
        assertEquals("32.00", s.getString("beans"));
    }

    /** A withdrawal to WeChat, whose fee is 1% of the amount, shows that fee on the result screen. */
    @Test
    public void withdrawToWechatShowsItsFee() {
        String mobile = startLoggedIn();
        // what the app sends once WeChat has authorised the account
        ThirdAuthRequestBean bind = new ThirdAuthRequestBean().setPlatform(2).setAuthCode("wx-code");
        bind.sign();
        assertEquals(200, App.getAppComponent().getDataManager().bindThirdPlatformAccount(bind).blockingFirst().getCode());
        WithdrawalFragment w = openWithdrawal(mobile);
        View v = root(w);
        press(v.findViewById(R.id.iv_withdrawal_right));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        press(popup.getContentView().findViewById(R.id.tv_withdrawal_type_wx));

        withdraw(v, "12");
        DrawMoneyStateFragment result = confirmBySms(mobile);
        waitUntil("result", () -> shows(root(result), "¥ 12"));
        assertTrue(texts(root(result)).toString(), shows(root(result), "微信"));
        assertEquals("¥ 0.12", text(root(result), R.id.tv_drawmoney_state_service));
    }

    /** Withdrawal checks: empty, above the earnings, below the minimum, and a platform not yet authorised. */
    @Test
    public void withdrawalChecks() {
        String mobile = startLoggedIn();
        WithdrawalFragment w = openWithdrawal(mobile);
        View v = root(w);
        withdraw(v, "");
        waitToast("提现金额不能为空");
        withdraw(v, "60");
        waitToast("提现金额错误");
        withdraw(v, "5");
        waitToast("提现金额不得低于最低限额");

        press(v.findViewById(R.id.iv_withdrawal_right));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        press(popup.getContentView().findViewById(R.id.tv_withdrawal_type_ali));
        assertEquals("(费率1.00%)", text(v, R.id.tv_withdrawal_rate_money));
        withdraw(v, "12");
        android.app.Dialog alert = waitDialog(android.app.Dialog.class);
        assertTrue(texts(dialogView(alert)).toString(), shows(dialogView(alert), "您还未绑定提现账号"));
        assertEquals("50.00", state(mobile).getString("returns"));
    }
}
