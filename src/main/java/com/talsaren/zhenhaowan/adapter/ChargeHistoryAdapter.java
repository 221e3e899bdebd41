/*
 * Binds recharge (充值) records to list rows, one ChargeItem per row. convert turns the pay time,
 * given in seconds, into a day label and a clock time, then maps the numeric pay status to a text
 * and color and the pay type to a method name. Clicks on three child views are only registered
 * here; BaseQuickAdapter passes them to whatever item-child click listener the host screen sets.
 * The two public formatting helpers are used by convert and can also be called on their own.
 */
package com.talsaren.zhenhaowan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.Record.RechargeRecordPresenter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 充值记录
 */
public class ChargeHistoryAdapter extends BaseQuickAdapter<RechargeRecordPresenter.ChargeItem, BaseViewHolder> {

    /**
     * The layout must contain every view ID that convert writes to.
     */
    public ChargeHistoryAdapter(int layoutResId, @Nullable List<RechargeRecordPresenter.ChargeItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRecordPresenter.ChargeItem item) {
        // Seconds since the epoch, widened to long when passed to the formatting helpers below.
        int createTime = item.getPayTime();
        Calendar tempCal = Calendar.getInstance();
        // pay time is in seconds
        long newTime = tempCal.getTimeInMillis() / 1000L;
        // The day label uses rolling 24-hour windows from now, not calendar days. For example, a
        // payment made 30 hours ago is newTime - 108000. That is below oneDayMil (newTime - 86400)
        // and above twoDayMil (newTime - 172800), so it gets the "yesterday" label.
        long oneDayMil = newTime - 24 * 3600;
        long twoDayMil = newTime - 48 * 3600;
        if (createTime > oneDayMil) {
            helper.setText(R.id.tv_item_pay_day, App.CONTEXT.getString(R.string.today));
        } else if (createTime > twoDayMil && createTime < oneDayMil) {
            helper.setText(R.id.tv_item_pay_day, App.CONTEXT.getString(R.string.yestoday));
        } else {
            // Anything older than 48 hours shows as a yyyy-MM-dd date.
            helper.setText(R.id.tv_item_pay_day, getDateToString(createTime));
        }
        // The time of day is always shown, whatever day label was chosen.
        helper.setText(R.id.tv_item_pay_minute, getDateToMinute(createTime));
        // Concatenating with an empty string turns the amount into text, whatever numeric type
        // getAmount returns.
        helper.setText(R.id.tv_item_pay_money, item.getAmount() + "");
        helper.setText(R.id.tv_item_pay_name, item.getTitle());
        helper.setText(R.id.tv_orderid, App.CONTEXT.getString(R.string.order_num) + "：" + item.getOrderId());
        // These three IDs are reported through BaseQuickAdapter's item-child click callback, so
        // the host can copy the order number, act on the status, or open details.
        helper.addOnClickListener(R.id.tv_copy_order_number);
        helper.addOnClickListener(R.id.tv_order_status);
        helper.addOnClickListener(R.id.cl_charge_record_details);
        //      0待付款 10支付成功 20支付失败 30待处理 40已退款 50已关闭
        switch (item.getPayStatus()) {
            case 0:
                helper.setText(R.id.tv_order_status, App.CONTEXT.getString(R.string.to_be_paid));
                helper.setTextColor(R.id.tv_order_status, App.CONTEXT.getResources().getColor(R.color.order_status_toBePaid));
                break;
            case 10:
                helper.setText(R.id.tv_order_status, App.CONTEXT.getString(R.string.had_paid));
                helper.setTextColor(R.id.tv_order_status, App.CONTEXT.getResources().getColor(R.color.order_status_pass));
                break;
            case 20:
                helper.setText(R.id.tv_order_status, App.CONTEXT.getString(R.string.pay_failed));
                helper.setTextColor(R.id.tv_order_status, App.CONTEXT.getResources().getColor(R.color.orange_money));
                break;
            case 30:
                helper.setText(R.id.tv_order_status, App.CONTEXT.getString(R.string.no_handle));
                helper.setTextColor(R.id.tv_order_status, App.CONTEXT.getResources().getColor(R.color.home_game_text));
                break;
            case 40:
                helper.setText(R.id.tv_order_status, App.CONTEXT.getString(R.string.had_drawback));
                helper.setTextColor(R.id.tv_order_status, App.CONTEXT.getResources().getColor(R.color.home_game_text));
                break;
            case 50:
                helper.setText(R.id.tv_order_status, App.CONTEXT.getString(R.string.had_close));
                helper.setTextColor(R.id.tv_order_status, App.CONTEXT.getResources().getColor(R.color.order_status_closed));
                break;
        }
        // Unlike the status switch, this one has a default, so an unrecognised pay type still
        // shows the generic "other" label.
        switch (item.getPayType()) {
            case 0:
                helper.setText(R.id.tv_pay_method, App.CONTEXT.getString(R.string.pay_wechat));
                break;
            case 1:
                helper.setText(R.id.tv_pay_method, App.CONTEXT.getString(R.string.pay_alipay));
                break;
            case 2:
                helper.setText(R.id.tv_pay_method, App.CONTEXT.getString(R.string.pay_manual));
                break;
            case 3:
                helper.setText(R.id.tv_pay_method, App.CONTEXT.getString(R.string.pay_withdraw));
                break;
            case 4:
                helper.setText(R.id.tv_pay_method, App.CONTEXT.getString(R.string.pay_channel));
                break;
            default:
                helper.setText(R.id.tv_pay_method, App.CONTEXT.getString(R.string.pay_other));
                break;
        }


    }

    /**
     * 将时间戳转为日期字符串
     */
    public String getDateToString(long cc_time) {
        // A new formatter is built on each call. Formatting uses the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The argument is in seconds, so it is scaled to the milliseconds Date expects.
        Date date = new Date(cc_time * 1000L);
        return sdf.format(date);
    }

    /**
     * 将时间戳转为时分秒字符串
     */
    public String getDateToMinute(long cc_time) {
        // Uses the 24-hour clock with seconds. It has the same seconds-to-milliseconds scaling as
        // getDateToString.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date(cc_time * 1000L);
        return sdf.format(date);
    }


}
