/*
 * Binds game search results with an icon, name, type, subject, size and weekly-gift badge. Each
 * row shows up to three tags or publicity text, a reserve button and either an open-test time with
 * its stage label or the group view. A DownLoadControlCenter sets the download button's state for
 * each row. Tapping the row posts an event that opens the game detail page, and reserve taps go to
 * the adapter's child-click listener.
 */
package com.talsaren.zhenhaowan.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.GameBean;
import com.talsaren.zhenhaowan.support.download.core.DownLoadControlCenter;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.LYProgressButton;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class SearchGameListAdapter extends BaseQuickAdapter<GameBean, MyViewHolder> {
    /**
     * Indexed by getTestType() - 1, so test types 1 to 5 have a label; any other shows none.
     */
    private String[] testType = new String[]{"预告", "开服", "删档内测", "不删档内测", "公测"};

    public SearchGameListAdapter(int layoutResId, @Nullable List<GameBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHolder helper, final GameBean item) {

        helper.setImageUrl(R.id.iv_avatar, item.getIcon())
                .setText(R.id.tv_game_name, item.getGameName())
                .setText(R.id.tv_type, item.getType())
                .setText(R.id.tv_subject, item.getSubject())
                .setText(R.id.tv_size, item.getSize())
                .setVisible(R.id.iv_item_home_gift, item.getWeekGift() != 0);
        helper.gameNameMaxWidth();
        // Tag views are hidden first because recycled rows may still carry another game's tags;
        // the tag loop then shows only as many as needed.
        int mIds[] = new int[]{R.id.tv_tag1, R.id.tv_tag2, R.id.tv_tag3};
        for (int i = 0; i < mIds.length; i++) {
            helper.setGone(mIds[i], false);
        }
        helper.setVisible(R.id.tv_content, false);
        if (TextUtils.isEmpty(item.getTag())) {
            helper.setVisible(R.id.tv_content, true);
            helper.setText(R.id.tv_content, item.getPublicity());
        } else {
            helper.setVisible(R.id.tv_content, false);
            // The tag string is split on commas and only the first three are shown; for example, a
            // single tag "RPG" fills tv_tag1 and leaves the other two hidden.
            String tags[] = item.getTag().split(",");
            int[] tagIds = new int[]{R.id.tv_tag1, R.id.tv_tag2, R.id.tv_tag3};
            for (int i = 0; i < tags.length && i < tagIds.length; i++) {
                helper.setVisible(tagIds[i], true);
                helper.setText(tagIds[i], tags[i]);
            }
        }
        helper.setGone(R.id.tv_discount, false);
        // isReserve 0 means the game can be reserved. A value of 1 disables the button and hides
        // it when getDownload is 1, otherwise labelling it "reserved". Other values hide it.
        if (item.getIsReserve() == 0) {
            helper.setEnable(R.id.btn_reserve, true)
                    .setText(R.id.btn_reserve, "预约")
                    .setVisible(R.id.btn_reserve, true);
        } else if (item.getIsReserve() == 1) {
            if (item.getGetDownload() == 1) {
                helper.setEnable(R.id.btn_reserve, false).setVisible(R.id.btn_reserve, false);
            } else {
                helper.setEnable(R.id.btn_reserve, false).setVisible(R.id.btn_reserve, true).setText(R.id.btn_reserve, "已预约");
            }
        } else {
            helper.setVisible(R.id.btn_reserve, false);
        }
        if (!TextUtils.isEmpty(item.getTestTime())) {
            // testTime holds seconds as text and is shown as "MM.dd   HH:mm"; a test type outside
            // 1 to 5 gives an empty stage label.
            String time = TimeUtils.millis2String(Long.parseLong(item.getTestTime()) * 1000, new SimpleDateFormat("MM.dd   HH:mm", Locale.getDefault()));
            String typeLabel = (String) ArrayUtils.get(testType, item.getTestType() - 1, "");
            helper.setVisible(R.id.tv_open_test_time, true)
                    .setVisible(R.id.tv_open_type, true)
                    .setVisible(R.id.group, false)
                    .setText(R.id.tv_open_test_time, time)
                    .setText(R.id.tv_open_type, typeLabel);
        } else {
            helper.setVisible(R.id.tv_open_test_time, false)
                    .setVisible(R.id.group, true)
                    .setVisible(R.id.tv_open_type, false);
        }
        helper.addOnClickListener(R.id.btn_reserve);
        // A new DownLoadControlCenter is made on every bind and ties this row's progress button to
        // this row's game before updateButtonState sets its look.
        LYProgressButton pbDownload = helper.getView(R.id.btn_download);
        DownLoadControlCenter centert = new DownLoadControlCenter(mContext, pbDownload, item);
        centert.updateButtonState();

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new StartBrotherEvent(GameDetailFragment.newInstance(item.getGameId())));
            }
        });
        // The coupon view is always hidden in search results.
        helper.setVisible(R.id.tv_coupon, false);
    }
}
