/*
 * Binds the list of gift codes that are still valid, showing each gift's title, code, icon and a
 * "valid before" date. Taps on the copy button are passed to the adapter's child-click listener.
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

public class MyGiftDataAdapter extends BaseQuickAdapter<MyGiftListBean, MyViewHolder> {

    public MyGiftDataAdapter(int layoutResId, @Nullable List<MyGiftListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHolder helper, MyGiftListBean item) {
        helper.setText(R.id.tv_gift_date_name,item.getTitle())
                .setText(R.id.tv_gift_date_code,item.getCode())
                .setText(R.id.tv_gift_date_time,getDateToString(item.getEndTime())+" 前有效");
        helper.setImageUrl(R.id.iv_my_gift_date_ic,item.getIcon());
        helper.addOnClickListener(R.id.btn_gift_date_copy);
    }

    /**
     * endTime is in seconds, so it is scaled to milliseconds first; the date is formatted in the
     * device's default time zone, so 86400 shows 1970-01-02 in UTC.
     */
    public String getDateToString(long time) {
        Date d = new Date(time*1000);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(d);
    }
}
