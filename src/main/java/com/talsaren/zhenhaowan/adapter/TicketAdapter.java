/*
 * Renders coupon rows: name, amount, expiry time, applicable game and minimum-spend condition are
 * written into text views. An arrow image is shown only for some game types, and taps on the
 * interaction area are reported through the adapter's child-click callback.
 */
package com.talsaren.zhenhaowan.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.usercenter.ticket.TicketPresenter;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class TicketAdapter extends BaseQuickAdapter<TicketPresenter.TicketResponseBean, MyViewHolder> {


    public TicketAdapter(int layoutResId, @Nullable List<TicketPresenter.TicketResponseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHolder helper, TicketPresenter.TicketResponseBean item) {
        // getExpireTime is taken as seconds and multiplied by 1000 before formatting, e.g. 86400
        // becomes 86400000 ms. A condition of 0 reads as any amount; otherwise the value fills the
        // template, so 100 gives 满100可用.
        helper.setText(R.id.tv_ticket_name, item.getCouponName())
                .setText(R.id.tv_ticket_endtime, TimeUtils.millis2String(item.getExpireTime() * 1000L, new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss")) + "到期")
                .setText(R.id.tv_ticket_money, item.getAmount())
                .setText(R.id.tv_ticket_game_name, String.format("适用条件: %1$s", item.getGameName()))
                .setText(R.id.tv_ticket_demand, item.getCondition() == 0 ? "满任意金额" : String.format("满%1$s可用", item.getCondition()));

        ImageView right = helper.getView(R.id.iv_ticket_right);

        // Game types 0 and 2 hide the arrow; every other type shows it.
        if (item.getGameType() == 0 || item.getGameType() == 2) {
            right.setVisibility(View.GONE);
        } else {
            right.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.ll_ticket_interaction);
    }
}
