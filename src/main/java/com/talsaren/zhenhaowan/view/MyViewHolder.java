/*
 * Recycler view holder that binds game list rows. Small setters send image URLs through the shared
 * ImageLoader in different styles, toggle views, set gift progress and attach a
 * DownLoadControlCenter to a download button, each returning the holder for chaining. showGameItem
 * uses these to fill a row from a CommonGameBean. It first resets the tag, content and reserve
 * views because holders are reused, then chooses between tags and publicity text, sets the reserve
 * button state, and shows either a test time label or the default group. gameNameMaxWidth caps the
 * title width by subtracting fixed tag, button and margin widths from the screen value.
 */
package com.talsaren.zhenhaowan.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.BaseGameBean;
import com.talsaren.zhenhaowan.bean.CommonGameBean;
import com.talsaren.zhenhaowan.support.download.core.DownLoadControlCenter;
import com.talsaren.zhenhaowan.util.ImageLoader;
import com.talsaren.zhenhaowan.util.UIHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MyViewHolder extends BaseViewHolder {

    public MyViewHolder(View view) {
        super(view);
    }


    public BaseViewHolder setImageUrl(@IdRes int viewId, String url) {
        ImageView view = getView(viewId);
        ImageLoader.getInstance().displayActImage(url, view);
        return this;
    }


    public BaseViewHolder setCircleImageUrl(@IdRes int viewId, String url) {
        ImageView view = getView(viewId);
        ImageLoader.getInstance().displayCircleImage(url,view);
        return this ;
    }

    public BaseViewHolder setGrayImageUrl(@IdRes int viewId , String url){
        ImageView view = getView(viewId);
        ImageLoader.getInstance().displayGrayImage(url,view);
        return this ;
    }

    public BaseViewHolder setActBlurImage(@IdRes int viewId , String url ,int error){
        ImageView view = getView(viewId);
        ImageLoader.getInstance().displayActBlurImage(url,view,error);
        return this;
    }

    public BaseViewHolder setEnable(@IdRes int viewId ,boolean enable){
        getView(viewId).setEnabled(enable);
        return this;
    }

    public BaseViewHolder setColorFillImage(@IdRes int viewId ,String url ,int error){
        ImageView view = getView(viewId);
        ImageLoader.getInstance().displayColorFillImage(url,view,error);
        return this;
    }

    public BaseViewHolder setImageUrlToNormal(@IdRes int viewId, String url) {
        ImageView view = getView(viewId);
        ImageLoader.getInstance().displayImage(url, view);
        return this;
    }

    /**
     * The view at viewId must be a TextProgressBar; its setProgress also rebuilds the
     * remaining-percentage label.
     */
    public BaseViewHolder setGiftProgress(@IdRes int viewId ,int progress){
        TextProgressBar giftProgress  = getView(viewId);
        giftProgress.setProgress(progress);
        return this;
    }

    /**
     * A new DownLoadControlCenter is created on every bind and asked to refresh the button state
     * for this bean; the view must be a LYProgressButton.
     */
    public BaseViewHolder registerDownload(@IdRes int viewId , BaseGameBean bean){
        LYProgressButton button = getView(viewId);
        new DownLoadControlCenter(button.getContext(),button,bean).updateButtonState();
        return this;
    }


    /**
     *  展示游戏的Item
     */
    public void showGameItem(CommonGameBean item) {
        setImageUrl(R.id.iv_avatar, item.getIcon())
                .setText(R.id.tv_game_name, item.getGameName())
                .setText(R.id.tv_type, item.getType())
                .setText(R.id.tv_subject, item.getSubject())
                .setText(R.id.tv_size, item.getSize())
                .setVisible(R.id.iv_item_home_gift, item.getWeekGift() != 0);
        gameNameMaxWidth();
        // Clear the content text and hide all three tag views first, so a reused holder shows
        // nothing left over from the item it displayed before.
        setText(R.id.tv_content, "");
        for (int i = 0; i < 3; i++) {
            setGone(new int[]{R.id.tv_tag1, R.id.tv_tag2, R.id.tv_tag3}[i], false);
        }
        setVisible(R.id.tv_content, false);
        registerDownload(R.id.btn_download ,item);

        // With no tag string, tv_content shows the publicity text; otherwise the tag is split on
        // commas into the tag views, and an empty piece such as the middle of "a,,b" still takes a
        // view with empty text.
        if (TextUtils.isEmpty(item.getTag())) {
            setVisible(R.id.tv_content, true)
                    .setText(R.id.tv_content,item.getPublicity());
        } else {
                setVisible(R.id.tv_content ,false);
                String[] tag = item.getTag().split(",");
                int[] ids = {R.id.tv_tag1, R.id.tv_tag2, R.id.tv_tag3};
                // Each comma-separated entry fills one view in ids; entries beyond the three views
                // are not shown.
                for (int i = 0; i < tag.length && i < ids.length; i++) {
                    setVisible(ids[i], true)
                            .setText(ids[i], tag[i]);
                }

        }
        setGone(R.id.tv_discount, false);
        // An isReserve of 0 shows an enabled reserve button. A value of 1 disables it and either
        // hides it when getDownload is 1 or shows it as already reserved. Any other value hides
        // it.
        if (item.getIsReserve()==0){
            setEnable(R.id.btn_reserve,true)
            .setText(R.id.btn_reserve,"预约")
            .setVisible(R.id.btn_reserve,true);
        }else if (item.getIsReserve()==1){
            if (item.getGetDownload()==1){
                setEnable(R.id.btn_reserve,false)
                        .setVisible(R.id.btn_reserve,false);
            }else {
                setEnable(R.id.btn_reserve,false)
                        .setVisible(R.id.btn_reserve,true)
                        .setText(R.id.btn_reserve,"已预约");
            }
        }else{
            setVisible(R.id.btn_reserve,false);
        }
        if(!TextUtils.isEmpty(item.getTestTime())){
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd   HH:mm", Locale.getDefault());
            // testTime holds seconds and is multiplied by 1000 to get milliseconds; a non-numeric
            // value makes parseLong throw NumberFormatException.
            String format = TimeUtils.millis2String(Long.parseLong(item.getTestTime()) * 1000, dateFormat);
            // testType is 1-based; a type outside 1 to the length of GAME_TEST_TYPE shows no label.
            int pos = item.getTestType() - 1;
            // A test time replaces the group view with the time and type labels; without one, the
            // group shows and both labels are hidden.
            setVisible(R.id.tv_open_test_time,true)
                    .setVisible(R.id.tv_open_type,true)
                    .setVisible(R.id.group,false)
                    .setText(R.id.tv_open_test_time,format)
                    .setText(R.id.tv_open_type, (String) ArrayUtils.get(Constants.GAME_TEST_TYPE, pos, ""));
        } else{
            setVisible(R.id.tv_open_test_time,false)
                    .setVisible(R.id.group,true)
                    .setVisible(R.id.tv_open_type,false);
        }

    }

    /**
     *  动态控制游戏名的最大宽度
     */
    public BaseViewHolder gameNameMaxWidth(){
        TextView tvAppname = this.getView(R.id.tv_game_name);
        // Returns unchanged when the row layout has no tv_game_name view.
        if (tvAppname == null){
            return this;
        }
        //标签的最大长度  3 + 2.5 * 10 + 3
        int payTagWidth = UIHelper.dp2px(3) + (int)( 2.5 * UIHelper.dp2px(10) )+ UIHelper.dp2px(3);

        //另一个标签的长度
        int downTagWidth = UIHelper.dp2px(10) + UIHelper.dp2px(60) + UIHelper.dp2px(10);

        //两个标签相加的总长度
        int allTagWidth = UIHelper.dp2px(10) + (payTagWidth + payTagWidth) + UIHelper.dp2px(5);

        //右边下载按钮的长度
        int downButtonWidth = UIHelper.dp2px(63) + UIHelper.dp2px(10);
        int horizontalMargin = UIHelper.dp2px(10) + UIHelper.dp2px(10);
        // Worked widths in dp: pay tag 3+25+3=31, down tag 80, both tags 10+31+31+5=77, button 73
        // and margins 20. That subtracts about 250 dp of fixed width from
        // UIHelper.dp2px(getScreenW()).
        int maxLength = UIHelper.dp2px(UIHelper.getScreenW())
                - horizontalMargin
                - (downTagWidth + allTagWidth + downButtonWidth);
        tvAppname.setMaxWidth(maxLength);
        return this;
    }
}
