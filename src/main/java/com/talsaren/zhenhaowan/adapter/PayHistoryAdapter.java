/*
 * Binds payment-record rows: a day label, the time, the amount paid, the item name, the original
 * price struck through and the order number. It also shows a status label coloured by payment
 * state. Taps on the copy-order, status and detail views go to the adapter's child-click listener.
 * Dates are built from createTime in seconds.
 */
package com.talsaren.zhenhaowan.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.Log;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.Pay.PayRecordPresenter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PayHistoryAdapter extends BaseQuickAdapter<PayRecordPresenter.PayItem, BaseViewHolder> {

    public PayHistoryAdapter(int layoutResId, @Nullable List<PayRecordPresenter.PayItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PayRecordPresenter.PayItem item) {
        int createAt = item.getCreateTime();
        // createTime is in seconds
        long currentAt = Calendar.getInstance().getTimeInMillis() / 1000;
        // These are rolling 24-hour windows, not calendar days. For example, with currentAt =
        // 200000, yestoday = 113600 and dayBeforeYesterday = 27200, so 150000 shows "today", 50000
        // shows "yesterday" and 20000 shows its date.
        long yestoday = currentAt - 24 * 60 * 60;
        long dayBeforeYesterday = yestoday - 24 * 60 * 60;
        if (createAt > yestoday) {
            holder.setText(R.id.tv_item_pay_day, App.CONTEXT.getString(R.string.today));
        } else if (createAt > dayBeforeYesterday && createAt < yestoday) {
            holder.setText(R.id.tv_item_pay_day, App.CONTEXT.getString(R.string.yestoday));
        } else {
            holder.setText(R.id.tv_item_pay_day, getDateToString(createAt));
        }
        holder.setText(R.id.tv_item_pay_minute, getDateToMinute(createAt));
        holder.setText(R.id.tv_item_pay_money, "" + item.getRealAmount());
        holder.setText(R.id.tv_item_pay_name, item.getName());
        // The strikethrough span covers the whole string, including the label, so the full
        // "original price ￥amount" text appears crossed out.
        SpannableString spannableString = new SpannableString(App.CONTEXT.getString(R.string.cost_price) + "￥" + item.getAmount());
        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_pay_method, spannableString);
        Log.d("PayHistoryAdapter", spannableString.toString());
        holder.setText(R.id.tv_orderid, App.CONTEXT.getString(R.string.order_num) + "：" + item.getOrderId());
        holder.addOnClickListener(R.id.tv_copy_order_number);
        holder.addOnClickListener(R.id.tv_order_statusa);
        holder.addOnClickListener(R.id.cl_pay_record_details);
        // Only statuses 0 (to be paid), 1 (paid) and 2 (closed) set the text and colour; any other
        // value leaves the status view untouched.
        switch (item.getStatus()) {
            case 0:
                holder.setText(R.id.tv_order_statusa, App.CONTEXT.getString(R.string.to_be_paid));
                holder.setTextColor(R.id.tv_order_statusa, App.CONTEXT.getResources().getColor(R.color.order_status_toBePaid));
                break;
            case 1:
                holder.setText(R.id.tv_order_statusa, App.CONTEXT.getString(R.string.had_paid));
                holder.setTextColor(R.id.tv_order_statusa, App.CONTEXT.getResources().getColor(R.color.order_status_pass));
                break;
            case 2:
                holder.setText(R.id.tv_order_statusa, App.CONTEXT.getString(R.string.had_close));
                holder.setTextColor(R.id.tv_order_statusa, App.CONTEXT.getResources().getColor(R.color.order_status_closed));
                break;
        }
        // The status view is hidden for records whose type is "2".
        holder.setGone(R.id.tv_order_statusa, !item.getType().equals("2"));

    }


    /**
     * Formats seconds as a yyyy-MM-dd date in the default time zone, used when the record is older
     * than the two day windows.
     */
    public String getDateToString(long time) {
        Date d = new Date(time * 1000);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(d);
    }

    /**
     * Formats seconds as HH:mm:ss, shown beside the day label for every record.
     */
    public String getDateToMinute(long time) {
        Date d = new Date(time * 1000);
        SimpleDateFormat sf = new SimpleDateFormat("HH:mm:ss");
        return sf.format(d);
    }


}
