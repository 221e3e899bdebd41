/*
 * Builds the sectioned my-games list. convertHead draws each header, and convert draws a game row
 * from the played-game bean or the booked-game bean in the section item. Played rows show how
 * recently the game was opened; booked rows show publicity or tags, reservation state and test
 * schedule. Each bind hands the download button to a new DownLoadControlCenter. Button presses go
 * to the child-click listener, while a row tap posts an event that opens the game detail.
 */
package com.talsaren.zhenhaowan.adapter;

import android.text.TextUtils;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.support.BookedGameSection;
import com.talsaren.zhenhaowan.support.download.core.DownLoadControlCenter;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.ui.usercenter.mygame.playinggame.PlayingGamePresenter;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.LYProgressButton;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的界面游戏列表item.
 */
public class MyGamesAdapter extends BaseSectionQuickAdapter<BookedGameSection, MyViewHolder> {
    /**
     * Labels are indexed by test type minus one, so type 1 maps to 预告 and type 5 to 公测.
     */
    private String[] testType = {"预告", "开服", "删档内测", "不删档内测", "公测"};

    public MyGamesAdapter(int layoutResId, int sectionHeadResId, List<BookedGameSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(final MyViewHolder holder, final BookedGameSection item) {
        PlayingGamePresenter.PlayGamesBean playbean = item.t.getPlaybean();
        PlayingGamePresenter.BookedGamesBean bookbean = item.t.getBookbean();

        // If a section item holds both beans, the booked branch below runs second and overwrites
        // the shared name, icon and time views.
        if (playbean != null) {
            holder.setGone(R.id.btn_mygames_play, false);
            holder.setText(R.id.tv_item_mygames_play_name, playbean.getGameName());
            holder.setImageUrl(R.id.iv_item_mygames_play, playbean.getIcon());
            long play_time_stamp = playbean.getLastTime();
            if (play_time_stamp > 0) {
                // The calendar is moved to 23:59:59.999 of the current day, which is the reference
                // point for counting whole days back.
                Calendar todayStart = Calendar.getInstance();
                todayStart.set(Calendar.HOUR_OF_DAY, 23);
                todayStart.set(Calendar.SECOND, 59);
                todayStart.set(Calendar.MINUTE, 59);
                todayStart.set(Calendar.MILLISECOND, 999);
                long l = todayStart.getTimeInMillis();

                play_time_stamp *= 1000;
                // The gap is cut into whole days. A play at 20:00 yesterday is about 28 hours back
                // and gives 1, while 23:00 two days ago is about 49 hours back and gives 2.
                long timeSpan = TimeUtils.getTimeSpan(l, play_time_stamp, TimeConstants.DAY);
                String play_time;
                int play_time_color = App.CONTEXT.getResources().getColor(R.color.text);
                // Today is tested first and coloured red, and a span of one day reads yesterday.
                // Older plays show a date from %tF, which formats the milliseconds as
                // year-month-day.
                if (TimeUtils.isToday(play_time_stamp)) {
                    play_time = "今天玩过";
                    play_time_color = App.CONTEXT.getResources().getColor(R.color.red);
                } else if (timeSpan == 1) {
                    play_time = "昨天玩过";
                } else {
                    play_time = String.format("%tF玩过", play_time_stamp);
                }
                holder.setText(R.id.tv_item_mygames_play_time, play_time);
                LYProgressButton lyProgressButton = holder.getView(R.id.btn_download);
                // Only played rows with a positive lastTime get a download control; a zero or
                // negative lastTime shows 暂未登录 instead.
                DownLoadControlCenter downloadControl = new DownLoadControlCenter(mContext, lyProgressButton, playbean);
                downloadControl.updateButtonState();
                holder.setText(R.id.tv_item_mygames_content, "");
            } else {
                holder.setText(R.id.tv_item_mygames_play_time, "暂未登录");
            }
        }

        if (bookbean != null) {
            holder.setVisible(R.id.btn_mygames_play, true);
            holder.setText(R.id.tv_item_mygames_play_name, bookbean.getGameName());
            holder.setImageUrl(R.id.iv_item_mygames_play, bookbean.getIcon());
            // The button starts as a disabled 已预约. The reservation check below then adjusts its
            // text, enabled state or visibility.
            holder.setText(R.id.btn_mygames_play, "已预约");
            holder.setEnable(R.id.btn_mygames_play, false);

            holder.setText(R.id.tv_item_mygames_play_time, bookbean.getPublicity());
            // With no tags, the publicity text is shown and all three tag views are collapsed.
            if (TextUtils.isEmpty(bookbean.getTag())) {
                holder.setText(R.id.tv_content, bookbean.getPublicity())
                        .setVisible(R.id.tv_content, true)
                        .setGone(R.id.tv_tag1, false)
                        .setGone(R.id.tv_tag2, false)
                        .setGone(R.id.tv_tag3, false);
            } else {
                holder.setVisible(R.id.tv_content, false);
                String[] tags = bookbean.getTag().split(",");
                int[] ids = new int[]{R.id.tv_tag1, R.id.tv_tag2, R.id.tv_tag3};
                // All three tag views are collapsed first, so a recycled row keeps no tags from an
                // earlier game. Then one view is shown per tag: a,b,c,d shows three tags and drops
                // d, and a alone shows only the first.
                for (int i = 0; i < 3; i++) {
                    holder.setGone(ids[i],false);
                }
                for (int i = 0; i < tags.length && i < ids.length; i++) {
                    holder.setVisible(ids[i], true);
                    holder.setText(ids[i], tags[i]);
                }
            }//游戏标签

            // isReserve 0 offers an enabled 预约. A value of 1 with download permission hides the
            // button, 1 without it keeps a disabled 已预约, and any other value hides it.
            if (bookbean.getIsReserve() == 0) {
                //未下架,未预约
                holder
                        .setEnable(R.id.btn_mygames_play, true)
                        .setText(R.id.btn_mygames_play, "预约")
                        .setVisible(R.id.btn_mygames_play, true);
            } else if (bookbean.getIsReserve() == 1) {
                //已预约
                if (bookbean.getGetDownload() == 1) {
                    //有预约权限，可以下载,设置下载按钮
                    holder
                            .setEnable(R.id.btn_mygames_play, false)
                            .setVisible(R.id.btn_mygames_play, false);
                } else {
                    holder
                            .setEnable(R.id.btn_mygames_play, false)
                            .setText(R.id.btn_mygames_play, "已预约");

                }
            } else {
                //已下架
                holder.setVisible(R.id.btn_mygames_play, false);
            }


            if (!TextUtils.isEmpty(bookbean.getTestTime())) {
                // testTime is a string of seconds. A non-numeric value makes Long.parseLong throw
                // NumberFormatException.
                String time = TimeUtils.millis2String(Long.parseLong(bookbean.getTestTime()) * 1000,//将时间戳转换为日期格式
                        new SimpleDateFormat("MM.dd   HH:mm", Locale.getDefault()));
                // A test type outside 1 to 5 falls back to an empty label through ArrayUtils.get.
                String type = (String) ArrayUtils.get(testType, bookbean.getTestType() - 1, "");
                holder
                        .setVisible(R.id.tv_open_test_time, true)
                        .setVisible(R.id.tv_open_area, true)
                        .setText(R.id.tv_open_test_time, time)
                        .setText(R.id.tv_open_area, type);
            }else {
                holder
                        .setVisible(R.id.tv_open_test_time, false)
                        .setVisible(R.id.tv_open_area, false);
            }

            // Booked rows get a download control whatever their reservation state.
            LYProgressButton lyProgressButton = holder.getView(R.id.btn_download);
            DownLoadControlCenter downloadControl = new DownLoadControlCenter(mContext, lyProgressButton, bookbean);
            downloadControl.updateButtonState();

        }
        holder.addOnClickListener(R.id.btn_mygames_play);
        // The tap uses the played-game id first, then the booked one, and shows an error toast
        // when the item has neither.
        holder.itemView.setOnClickListener(v -> {
            if (playbean != null) {
                EventBus.getDefault().post(new StartBrotherEvent(GameDetailFragment.newInstance(playbean.getGameId())));
            } else if (bookbean != null) {
                EventBus.getDefault().post(new StartBrotherEvent(GameDetailFragment.newInstance(bookbean.getGameId())));
            } else {
                LyToast.showLyToast("未知错误!", LyToast.ToastType.ERROR);
            }
        });
    }

    /**
     * The more link is shown only when isMore is true, and it is registered for child clicks.
     */
    @Override
    protected void convertHead(final MyViewHolder helper, final BookedGameSection item) {
        helper.setText(R.id.header, item.header);
        helper.setVisible(R.id.more, item.isMore());
        helper.addOnClickListener(R.id.more);
    }
}
