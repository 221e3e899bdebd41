/*
 * Shows one block per month of income: the month, its total, and a nested vertical list of that
 * month's records drawn by IncomeRecordAdapter.
 */
package com.talsaren.zhenhaowan.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.IncomeRecordBean;
import com.talsaren.zhenhaowan.bean.IncomeResponseBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class IncomeAdapter extends BaseQuickAdapter<IncomeResponseBean<IncomeRecordBean>,BaseViewHolder> {
    public IncomeAdapter(int layoutResId, @Nullable List<IncomeResponseBean<IncomeRecordBean>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeResponseBean<IncomeRecordBean> item) {
        // The month value is in seconds. Multiplying by 1000L gives milliseconds, which are
        // formatted as year and month only.
        helper.setText(R.id.tv_month, TimeUtils.millis2String(item.getMonth()*1000L,new SimpleDateFormat("yyyy-MM")));//将时间戳转换为日期格式
        helper.setText(R.id.tv_total_money,String.format("收入总额:￥%s",item.getTotalAmount()));
        RecyclerView rv = helper.getView(R.id.rv_game);
        // A null record list is replaced by an empty one so the nested adapter always gets a list.
        // A fresh adapter and layout manager are created on every bind.
        if (item.getRecords()==null)
            rv.setAdapter(new IncomeRecordAdapter(R.layout.item_income_record,new ArrayList<>()));
        else
            rv.setAdapter(new IncomeRecordAdapter(R.layout.item_income_record,item.getRecords()));
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext(),RecyclerView.VERTICAL,false));
    }
}
