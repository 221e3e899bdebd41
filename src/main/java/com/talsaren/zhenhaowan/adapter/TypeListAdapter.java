/*
 * Binds a GameBeanExt into a game row: icon, name, type, size, subject and a weekly-gift marker.
 * Then it shows either up to three tags or the publicity text, and either an open-test time with
 * its label or the alternative group view. It sets the reserve button from the reservation and
 * download flags. A new DownLoadControlCenter links the progress button to the item, and a row tap
 * posts a StartBrotherEvent carrying the game's detail page.
 */
package com.talsaren.zhenhaowan.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.GameBeanExt;
import com.talsaren.zhenhaowan.support.download.core.DownLoadControlCenter;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.LYProgressButton;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class TypeListAdapter extends BaseQuickAdapter<GameBeanExt, MyViewHolder> {

    public TypeListAdapter(int layoutResId, @Nullable List<GameBeanExt> data) {
        super(layoutResId, data);
    }

    /**
     * Indexed by getTestType() - 1, so test types 1 to 5 map to these labels. A type of 0 or above
     * 5 shows no label.
     */
    private String[] testType = {"预告", "开服", "删档内测", "不删档内测", "公测"};

    @Override
    protected void convert(MyViewHolder helper, GameBeanExt item) {
        helper.setImageUrl(R.id.iv_avatar, item.getIcon())
                .setText(R.id.tv_game_name, item.getGameName())
                .setText(R.id.tv_type, item.getType())
                .setText(R.id.tv_size, item.getSize())
                .setText(R.id.tv_subject, item.getSubject())
                .setVisible(R.id.iv_item_home_gift, item.getWeekGift() != 0);

        helper.gameNameMaxWidth();

        // All three tag views are hidden first because row views are recycled; without this, tags
        // from an earlier item would stay visible when the current item has fewer tags.
        for (int i = 0; i < 3; i++) {
            helper.setGone(new int[]{R.id.tv_tag1, R.id.tv_tag2, R.id.tv_tag3}[i], false);
        }
        int tagIds[] = {R.id.tv_tag1, R.id.tv_tag2, R.id.tv_tag3};
        helper.setVisible(R.id.tv_content, false);
        // An empty or null tag string shows the publicity text in place of tags.
        if (TextUtils.isEmpty(item.getTag())) {
            helper.setVisible(R.id.tv_content, true);

            helper.setText(R.id.tv_content, item.getPublicity());
        } else {
            helper.setVisible(R.id.tv_content, false);
            String tag = item.getTag();
            // Only the first three comma-separated entries are shown, since only three tag
            // views exist. Further entries are ignored.
            String tags[] = tag.split(",");

            // The loop stops at whichever runs out first, e.g. "a,b,c,d" fills tv_tag1 to tv_tag3
            // with a, b, c, while "a" fills only tv_tag1.
            for (int i = 0; i < tags.length && i < tagIds.length; i++) {
                helper.setVisible(tagIds[i], true);
                helper.setText(tagIds[i], tags[i]);
            }
        }

        helper.setGone(R.id.tv_discount, false);


        // The test time is a string of seconds parsed with Long.parseLong, so non-numeric text
        // throws NumberFormatException. The label index is type minus one, e.g. type 3 gives index
        // 2, 删档内测, and ArrayUtils.get returns "" for an out-of-range index.
        if (!TextUtils.isEmpty(item.getTestTime())) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd   HH:mm", Locale.getDefault());
            String dateTime = TimeUtils.millis2String(Long.parseLong(item.getTestTime()) * 1000L, dateFormat);
            String typeLabel = (String) ArrayUtils.get(testType, item.getTestType() - 1, "");
            helper.setVisible(R.id.tv_open_test_time, true)
                    .setVisible(R.id.tv_open_type, true)
                    .setVisible(R.id.group, false)
                    .setText(R.id.tv_open_test_time, dateTime)
                    .setText(R.id.tv_open_type, typeLabel);
        } else {
            helper.setVisible(R.id.tv_open_test_time, false)
                    .setVisible(R.id.group, true)
                    .setVisible(R.id.tv_open_type, false);
        }


        // Reservation flag 0 shows an enabled 预约 button. Flag 1 disables it and hides it when the
        // download flag is 1, otherwise shows 已预约. Any other flag hides the button.
        if (item.getIsReserve() == 0) {
            helper.setEnable(R.id.btn_reserve, true).setText(R.id.btn_reserve, "预约").setVisible(R.id.btn_reserve, true);
        } else if (item.getIsReserve() == 1) {
            if (item.getGetDownload() == 1) {
                helper.setEnable(R.id.btn_reserve, false).setVisible(R.id.btn_reserve, false);
            } else {
                helper.setEnable(R.id.btn_reserve, false).setVisible(R.id.btn_reserve, true).setText(R.id.btn_reserve, "已预约");
            }
        } else {
            helper.setVisible(R.id.btn_reserve, false);
        }

        helper.addOnClickListener(R.id.btn_reserve);
        LYProgressButton pb = helper.getView(R.id.btn_download);
        // A controller is created on every bind for the current item and button, and
        // updateButtonState sets the button to match that item.
        DownLoadControlCenter downLoadControlCenterEx = new DownLoadControlCenter(mContext, pb, item);
        downLoadControlCenterEx.updateButtonState();
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new StartBrotherEvent(GameDetailFragment.newInstance(item.getGameId())));
            }
        });

        helper.setVisible(R.id.tv_coupon, false);

    }
}
