/*
 * Binds the rows of a sectioned game list, where each row holds a played game, a booked game or
 * both, and header rows carry a title and an optional "more" link. convert fills the icon, name
 * and download button from whichever bean is present. A played game also gets a last-played label.
 * A booked game also gets tags or publicity text, a reserve-button state and an open-test time.
 * Taps on the reserve, play and more views go to the adapter's child-click listener, while tapping
 * the row itself posts an event that opens the game's detail page.
 */
package com.talsaren.zhenhaowan.adapter;

import android.text.TextUtils;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.support.BookedGameSection;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.ui.usercenter.mygame.playinggame.PlayingGamePresenter;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class MyGamesAdapter2 extends BaseSectionQuickAdapter<BookedGameSection, MyViewHolder> {

    /**
     * Labels for the open-test stage, indexed by getTestType() - 1, so a test type of 1 picks the
     * first label; values outside 1 to 5 show no label.
     */
    private String[] testType = new String[]{"预告", "开服", "删档内测", "不删档内测", "公测"};

    public MyGamesAdapter2(int layoutResId, int sectionHeadResId, List<BookedGameSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(MyViewHolder helper, BookedGameSection item) {
        // Either bean may be null. When both are set, the booked-game block runs second and
        // overwrites shared views such as the icon and name, while the row click still prefers the
        // played game.
        final PlayingGamePresenter.PlayGamesBean playbean = item.t.getPlaybean();
        final PlayingGamePresenter.BookedGamesBean bookbean = item.t.getBookbean();
        if (playbean != null) {
            helper.setImageUrl(R.id.iv_avatar, playbean.getIcon())
                    .setVisible(R.id.group, false)
                    .setText(R.id.tv_game_name, playbean.getGameName());
            // A played game never shows the reserve button; it only gets the download button.
            helper.setVisible(R.id.btn_reserve, false);
            helper.registerDownload(R.id.btn_download, playbean);
            helper.gameNameMaxWidth();

            // lastTime is in seconds since the epoch; zero or less means the player has never
            // logged in, so the row shows "not logged in yet" instead of a date.
            if (playbean.getLastTime() > 0) {
                // Anchoring at the last millisecond of today makes the day span count calendar
                // days. For example, a game last played yesterday at 20:00 is about 28 hours
                // before 23:59:59.999 today, which gives 1 day and the "played yesterday" label.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.SECOND, 59);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.MILLISECOND, 999);
                long startTime = calendar.getTimeInMillis();
                long endTime = playbean.getLastTime() * 1000L;
                long day = TimeUtils.getTimeSpan(startTime, endTime, TimeConstants.DAY);
                String userLastTime;
                // The today check comes first because any time earlier today is less than a day
                // from the anchor, so its span would also be 0.
                if (TimeUtils.isToday(endTime)) {
                    userLastTime = "今天玩过";
                } else if (day == 1) {
                    userLastTime = "昨天玩过";
                } else {
                    // %tF prints the millisecond value as a yyyy-MM-dd date followed by "played".
                    userLastTime = String.format("%tF玩过", endTime);
                }
                helper.setVisible(R.id.tv_content, true);
                helper.setText(R.id.tv_content, userLastTime);
            } else {
                helper.setVisible(R.id.tv_content, true);
                helper.setText(R.id.tv_content, "暂未登录");
            }
        }
        if (bookbean != null) {
            helper.setImageUrl(R.id.iv_avatar, bookbean.getIcon())
                    .setText(R.id.tv_game_name, bookbean.getGameName())
                    .setText(R.id.tv_type, bookbean.getType())
                    .setText(R.id.tv_subject, bookbean.getSubject())
                    .setText(R.id.tv_size, bookbean.getSize())
                    .setVisible(R.id.iv_item_home_gift, bookbean.getWeekGift() != 0);
            helper.gameNameMaxWidth();
            helper.registerDownload(R.id.btn_download, bookbean);
            // Recycled views may still show tags from another row, so all three tag views are
            // hidden before any are filled.
            int mIds[] = new int[]{R.id.tv_tag1, R.id.tv_tag2, R.id.tv_tag3};
            for (int i = 0; i < mIds.length; i++) {
                helper.setGone(mIds[i], false);
            }
            helper.setVisible(R.id.tv_content, false);
            if (TextUtils.isEmpty(bookbean.getTag())) {
                helper.setVisible(R.id.tv_content, true);
                helper.setText(R.id.tv_content, bookbean.getPublicity());
            } else {
                helper.setVisible(R.id.tv_content, false);
                // Tags are comma-separated and only the first three get a view. For example,
                // "A,B,C,D" shows A, B and C and drops D.
                String tags[] = bookbean.getTag().split(",");
                int[] tagIds = new int[]{R.id.tv_tag1, R.id.tv_tag2, R.id.tv_tag3};
                for (int i = 0; i < mIds.length; i++) {
                    helper.setGone(tagIds[i], false);
                }
                for (int i = 0; i < tags.length && i < tagIds.length; i++) {
                    helper.setVisible(tagIds[i], true);
                    helper.setText(tagIds[i], tags[i]);
                }
            }
            helper.setGone(R.id.tv_discount, false);
            // isReserve 0 gives an enabled "reserve" button. A value of 1 gives a disabled
            // "reserved" button, or hides the button when getDownload is 1. Any other value hides
            // it.
            if (bookbean.getIsReserve() == 0) {
                helper.setEnable(R.id.btn_reserve, true).setText(R.id.btn_reserve, "预约").setVisible(R.id.btn_reserve, true);
            } else if (bookbean.getIsReserve() == 1) {
                if (bookbean.getGetDownload() == 1) {
                    helper.setEnable(R.id.btn_reserve, false).setVisible(R.id.btn_reserve, false);
                } else {
                    helper.setEnable(R.id.btn_reserve, false).setVisible(R.id.btn_reserve, true).setText(R.id.btn_reserve, "已预约");
                }
            } else {
                helper.setVisible(R.id.btn_reserve, false);
            }
            helper.addOnClickListener(R.id.btn_reserve);
            if (!TextUtils.isEmpty(bookbean.getTestTime())) {
                // testTime is a decimal string of seconds, so parseLong throws on any other text.
                // When present, the time and stage label replace the group view; when absent, the
                // group is shown instead.
                String time = TimeUtils.millis2String(Long.parseLong(bookbean.getTestTime()) * 1000, new SimpleDateFormat("MM-dd   HH:mm", Locale.getDefault()));
                String typeLabel = (String) ArrayUtils.get(testType, bookbean.getTestType() - 1, "");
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
        }
        helper.addOnClickListener(R.id.btn_mygames_play);
        // The listener is set again on every bind so that it captures this row's beans rather than
        // those of a recycled row.
        helper.itemView.setOnClickListener(view -> {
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
     * Header rows show the section title and show the "more" view only when the section says so;
     * its taps go to the child-click listener.
     */
    @Override
    protected void convertHead(MyViewHolder helper, BookedGameSection item) {
        helper.setText(R.id.header, item.header);
        helper.setVisible(R.id.more, item.isMore());
        helper.addOnClickListener(R.id.more);
    }
}
