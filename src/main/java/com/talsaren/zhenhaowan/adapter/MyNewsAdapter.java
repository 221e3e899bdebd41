/*
 * Binds the rows of the user's message list: title, HTML-decoded content and the creation time.
 * Tapping a row's detail label posts an event that opens the notice detail page with that
 * message's URL and id.
 */
package com.talsaren.zhenhaowan.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.EncodeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.MyNewsResponseBean;
import com.talsaren.zhenhaowan.ui.usercenter.mynews.NoticeDetialFragment;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyNewsAdapter extends BaseQuickAdapter<MyNewsResponseBean, MyViewHolder> {

    public MyNewsAdapter(int layoutResId, @Nullable List<MyNewsResponseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHolder helper, MyNewsResponseBean item) {
        String time = getDateToString(item.getCreateTime());
        helper.setText(R.id.tv_mynews_title,item.getTitle());
        // Content arrives with HTML entities, so it is decoded before display to show plain
        // characters rather than escape sequences.
        helper.setText(R.id.tv_mynews_message,EncodeUtils.htmlDecode(item.getContent()));
        helper.setText(R.id.tv_mynews_time,time);
        // The listener captures this row's item, so each bind replaces it with a fresh one for the
        // current message.
        helper.setOnClickListener(R.id.tv_mynews_detial, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new StartBrotherEvent(NoticeDetialFragment.newInstance(item.getUrl(),item.getId())));
            }
        });
    }

    /**
     * createTime is in seconds; it is shown as month-day and hour:minute without the year, in the
     * default time zone.
     */
    public String getDateToString(long time) {
        Date d = new Date(time*1000);
        SimpleDateFormat sf = new SimpleDateFormat("MM-dd HH:mm");
        return sf.format(d);
    }
}
