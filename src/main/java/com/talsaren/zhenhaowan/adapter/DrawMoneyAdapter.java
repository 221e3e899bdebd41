/*
 * Shows withdrawal history grouped by month. Each outer row is one DrawMoneyResponseBean holding a
 * month timestamp in seconds, a total amount and a list of records. convert labels the month and
 * total, then fills a nested vertical RecyclerView with a fresh DrawMoneyRecordAdapter built from
 * that month's records.
 */
package com.talsaren.zhenhaowan.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.DrawMoneyRecordBean;
import com.talsaren.zhenhaowan.bean.DrawMoneyResponseBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DrawMoneyAdapter extends BaseQuickAdapter<DrawMoneyResponseBean<DrawMoneyRecordBean>, BaseViewHolder> {

    public DrawMoneyAdapter(int layoutResId, @Nullable List<DrawMoneyResponseBean<DrawMoneyRecordBean>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrawMoneyResponseBean<DrawMoneyRecordBean> dataBean) {
        // The month is given in seconds, so it is multiplied by 1000 before being formatted as
        // yyyy-MM.
        helper.setText(R.id.tv_month, TimeUtils.millis2String(dataBean.getMonth() * 1000L, new SimpleDateFormat("yyyy-MM")));
        helper.setText(R.id.tv_total_money, String.format("已提现总额:￥%s", dataBean.getTotalAmount()));
        // The layout's nested list has ID rv_game but holds withdrawal records, not games.
        RecyclerView recyclerView = helper.getView(R.id.rv_game);
        // A null record list is replaced with an empty ArrayList, so the inner adapter always gets
        // a non-null list. A recycled row then shows no stale records.
        if (dataBean.getRecords() == null) {
            DrawMoneyRecordAdapter itemAdapter = new DrawMoneyRecordAdapter(R.layout.item_draw_money_record, new ArrayList<>());
            recyclerView.setAdapter(itemAdapter);
        } else {
            DrawMoneyRecordAdapter itemAdapter = new DrawMoneyRecordAdapter(R.layout.item_draw_money_record, dataBean.getRecords());
            recyclerView.setAdapter(itemAdapter);
        }
        // A new adapter and layout manager are set on every bind, because a recycled outer row may
        // have held a different month's list.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
    }
}
