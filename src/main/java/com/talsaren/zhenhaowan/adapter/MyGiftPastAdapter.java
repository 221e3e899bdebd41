/*
 * Binds the list of expired gift codes, showing the title, code, a "valid before" date and the
 * icon drawn in gray. Taps on the delete button are passed to the adapter's child-click listener.
 */
package com.talsaren.zhenhaowan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.MyGiftListBean;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyGiftPastAdapter extends BaseQuickAdapter<MyGiftListBean, MyViewHolder> {

    public MyGiftPastAdapter(int layoutResId, @Nullable List<MyGiftListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHolder helper, MyGiftListBean item) {
        helper.setText(R.id.tv_gift_past_name,item.getTitle())
                .setText(R.id.tv_gift_past_code,item.getCode())
                .setText(R.id.tv_gift_past_time,getDateToString(item.getEndTime())+"前有效");
        helper.setGrayImageUrl(R.id.iv_my_gift_past_ic,item.getIcon());
        helper.addOnClickListener(R.id.btn_gift_past_delete);
    }

    /**
     * Converts seconds to milliseconds and formats the date as yyyy-MM-dd in the default time
     * zone; for example, 0 gives 1970-01-01 in UTC.
     */
    public String getDateToString(long time) {
        Date d = new Date(time*1000);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(d);
    }
}
