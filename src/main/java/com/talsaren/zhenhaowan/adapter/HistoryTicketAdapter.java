/*
 * Renders a past coupon: name, expiry time, amount, applicable game and spending threshold, plus a
 * status stamp image chosen from the status code.
 */
package com.talsaren.zhenhaowan.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.usercenter.ticket.history.HistoryTicketPresenter;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class HistoryTicketAdapter extends BaseQuickAdapter<HistoryTicketPresenter.ResponseBean, MyViewHolder> {

    public HistoryTicketAdapter(int layoutResId, @Nullable List<HistoryTicketPresenter.ResponseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHolder holder, HistoryTicketPresenter.ResponseBean item) {
        // Expiry is stored in seconds. The 1000L factor makes the product a long before it becomes
        // milliseconds.
        holder.setText(R.id.tv_ticket_name, item.getCouponName())
                .setText(R.id.tv_ticket_endtime,TimeUtils.millis2String(item.getExpireTime()*1000L,new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss"))+"到期")
                .setText(R.id.tv_ticket_money,item.getAmount()+"")
                .setText(R.id.tv_ticket_game_name,String.format("适用条件: %1$s",item.getGameName()))
                .setText(R.id.tv_ticket_demand,
                        item.getCondition()==0?"满任意金额":String.format("满%1$s可用", item.getCondition()));
        ImageView iv_ticket_status = holder.getView(R.id.iv_ticket_status);
        // Status 0 shows the expired stamp and 1 the used stamp. Any other code leaves the image
        // view visible with whatever drawable it already holds.
        iv_ticket_status.setVisibility(View.VISIBLE);
        if (item.getStatus()==0) {
            iv_ticket_status.setImageDrawable(App.CONTEXT.getResources().getDrawable(R.mipmap.ic_ticket_past));
        }else if (item.getStatus()==1){
            iv_ticket_status.setImageDrawable(App.CONTEXT.getResources().getDrawable(R.mipmap.ic_ticket_employ));
        }
    }
}
