/*
 * Binds invitation records into the timeline layout supplied by QuickTimelineAdapter, showing when
 * each invitation happened and the invited username.
 */
package com.talsaren.zhenhaowan.adapter;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.ui.usercenter.invitedrecords.InviteRecordsPresenter;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 邀请记录adapter
 */
public class InviteRecordsAdapter extends QuickTimelineAdapter<InviteRecordsPresenter.InviteBean> {

    /**
     * The three constructors only forward their arguments to QuickTimelineAdapter.
     */
    public InviteRecordsAdapter(int layoutResId, @Nullable List<InviteRecordsPresenter.InviteBean> data) {
        super(layoutResId, data);
    }

    public InviteRecordsAdapter(@Nullable List<InviteRecordsPresenter.InviteBean> data) {
        super(data);
    }

    public InviteRecordsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(MyViewHolder helper, InviteRecordsPresenter.InviteBean item) {
        // Time is in seconds and is multiplied by 1000L, then formatted to the minute using the
        // device's default locale.
        helper
                .setText(R.id.tv_date_time, TimeUtils.millis2String(item.getTime()*1000L,new SimpleDateFormat("yyyy.MM.dd   HH:mm", Locale.getDefault())))
                .setText(R.id.tv_name,item.getUsername());
    }
}
