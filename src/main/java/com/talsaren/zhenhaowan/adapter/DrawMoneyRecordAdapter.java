/*
 * Renders single withdrawal records inside a month group. Each row shows the platform name,
 * formatted time, a status text and color, the order number and a negated amount. Tapping a row
 * posts a StartBrotherEvent on the default EventBus carrying a DrawMoneyDetailFragment for that
 * record; the screen that receives the event decides how to open it.
 */
package com.talsaren.zhenhaowan.adapter;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.DrawMoneyRecordBean;
import com.talsaren.zhenhaowan.ui.usercenter.shareapp.drawmoney.detail.DrawMoneyDetailFragment;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DrawMoneyRecordAdapter extends BaseQuickAdapter<DrawMoneyRecordBean, MyViewHolder> {

    public DrawMoneyRecordAdapter(int layoutResId, @Nullable List<DrawMoneyRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHolder helper, DrawMoneyRecordBean bean) {
        // A null entry leaves the recycled row's previous contents in place rather than throwing.
        if (bean == null) {
            return;
        }
        helper.setText(R.id.tv_game, bean.getPlatformName());
        // The time is in seconds, so it is scaled to milliseconds and shown with the date and the
        // time separated by spaces.
        helper.setText(R.id.tv_time, TimeUtils.millis2String(bean.getTime() * 1000L, new SimpleDateFormat("yyyy.MM.dd   HH:mm:ss")));
        // The status text goes into the view with ID tv_username. The order number and amount
        // likewise go into tv_price and tv_returns.
        StatusSwitchBean statusSwitchBean = status2ColorInt(bean);
        helper.setText(R.id.tv_username, statusSwitchBean.name);
        helper.setTextColor(R.id.tv_username, statusSwitchBean.colorInt);
        helper.setText(R.id.tv_price, bean.getOrderNo());
        // The amount is prefixed with a minus sign because this is money taken out, e.g. 50
        // becomes "-50".
        helper.setText(R.id.tv_returns, String.format("-%s", bean.getAmount()));


        // The listener captures this row's bean, so each rebind replaces it with one for the newly
        // bound record.
        helper.itemView.setOnClickListener(view -> EventBus.getDefault().post(new StartBrotherEvent(DrawMoneyDetailFragment.newInstance(bean))));

    }

    /**
     * Maps status codes 0, 1 and 2 to their own fixed opaque ARGB colors and keeps the
     * server-supplied status name. Any other code gets a gray color and the fixed label "未知情况"
     * (unknown situation) instead of the server name.
     */
    private StatusSwitchBean status2ColorInt(DrawMoneyRecordBean bean) {
        StatusSwitchBean argb = new StatusSwitchBean();
        if (bean.getStatus() == 0) {
            argb.colorInt = 0xffed56ff;
            argb.name = bean.getStatusName();
        } else if (bean.getStatus() == 2) {
            argb.colorInt = 0xffff4e00;
            argb.name = bean.getStatusName();
        } else if (bean.getStatus() == 1) {
            argb.colorInt = 0xff2fb102;
            argb.name = bean.getStatusName();
        } else {
            argb.colorInt = 0xff5c5c5c;
            argb.name = "未知情况";
        }
        return argb;
    }

    /**
     * A plain holder returned by status2ColorInt that pairs a color with its label. As an inner
     * class, each instance is tied to the adapter.
     */
    class StatusSwitchBean {
        public int colorInt;
        public String name;

    }

}
