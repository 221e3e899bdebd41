/*
 * Binds one income record row: the purchased game, the time, the buyer's username, the purchase
 * amount, and the return credited with a leading plus sign.
 */
package com.talsaren.zhenhaowan.adapter;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.IncomeRecordBean;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 月收入记录adapter
 */
public class IncomeRecordAdapter extends BaseQuickAdapter<IncomeRecordBean, MyViewHolder> {
    public IncomeRecordAdapter(int layoutResId, @Nullable List<IncomeRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHolder helper, IncomeRecordBean item) {
        // A null entry leaves the row's views as they are.
        if (item != null){
            helper.setText(R.id.tv_game, item.getPurchaseGameName());
            // Time arrives in seconds and is scaled by 1000L to milliseconds, then formatted as
            // date and time down to seconds.
            helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getTime()*1000L,new SimpleDateFormat("yyyy.MM.dd   HH:mm:ss")));
            helper.setText(R.id.tv_username,item.getUsername());
            helper.setText(R.id.tv_price,String.format("%s",item.getPurchaseAmount()));
            helper.setText(R.id.tv_returns,String.format("+%s",item.getReturns()));
        }
    }
}
