/*
 * Binds each ServerBean row of a timeline list: game name, slogan, server name, avatar, a row
 * click that posts an EventBus event carrying a game detail fragment for the item's id, and one
 * action button. The mIsHistory flag is fixed at construction. It chooses between a download
 * button driven by a new DownLoadControlCenter and a reserve button whose text and selected state
 * follow the item's reserve flag. The item's type then picks the row background, either one of
 * three images or plain white.
 */
package com.talsaren.zhenhaowan.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.BaseGameBean;
import com.talsaren.zhenhaowan.bean.ServerBean;
import com.talsaren.zhenhaowan.support.download.core.DownLoadControlCenter;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.LYProgressButton;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class GameNewTestingAdapter extends QuickTimelineAdapter<ServerBean> {
    /**
     * Only the three-argument constructor sets this. The other two leave it false, so their rows
     * always show the reserve button.
     */
    boolean  mIsHistory;

    public GameNewTestingAdapter(int layoutResId, @Nullable List<ServerBean> data,boolean isHistory) {
        super(layoutResId, data);
        mIsHistory=isHistory;
    }

    public GameNewTestingAdapter(@Nullable List<ServerBean> data) {
        super(data);
    }

    public GameNewTestingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final MyViewHolder helper, final ServerBean item) {
        helper.itemView.setOnClickListener(v ->
                EventBus.getDefault().post(new StartBrotherEvent(GameDetailFragment.newInstance(item.getGameId()))));
        helper.setText(R.id.tv_game_name,item.getGameName())
                .setText(R.id.tv_slogon,item.getSlogan())
                .setText(R.id.tv_server_status,item.getServerName())
        ;
        helper.setImageUrl(R.id.iv_avatar,item.getImage());

        TextView mBtnReserve = helper.getView(R.id.btn_reserve);
        // Registers the reserve button with the base adapter's child-click mechanism. Taps on it
        // reach the adapter's item-child click listener rather than a listener set here.
        helper.addOnClickListener(R.id.btn_reserve);
        LYProgressButton btn= helper.getView(R.id.btn_download);
        if (mIsHistory){
            mBtnReserve.setVisibility(View.GONE);
            btn.setVisibility(View.VISIBLE);

            // The download controller is built from a BaseGameBean, so the icon, id, name and
            // download fields are copied across. A controller is created on every bind and is
            // asked at once to refresh the button.
            BaseGameBean bean=new BaseGameBean();
            bean.setIcon(item.getImage());
            bean.setGameId(item.getGameId());
            bean.setGameName(item.getGameName());
            bean.setDownload(item.getDownload());
            DownLoadControlCenter center = new DownLoadControlCenter(helper.itemView.getContext(), btn, bean);
            center.updateButtonState();
        }else {
            mBtnReserve.setVisibility(View.VISIBLE);
            btn.setVisibility(View.GONE);
            // Only the value 1 counts as reserved and leaves the button unselected. Any other
            // value shows the reserve label with the button selected.
            if (item.getIsReserve()==1){
                mBtnReserve.setText(R.string.opentest_game_reserved);
                mBtnReserve.setSelected(false);
            }else {
                mBtnReserve.setText(R.string.opentest_game_reserve);
                mBtnReserve.setSelected(true);
            }
        }
        // ITEM_TYPE_START, ITEM_TYPE_INDEPENDENT and ITEM_TYPE_END each get their own mipmap
        // background, and ITEM_TYPE_MID gets a white fill.
        switch (item.getType()) {
            case ITEM_TYPE_START:
                helper.setBackgroundRes(R.id.bg_item, R.mipmap.open_item_top);
                break;
            case ITEM_TYPE_INDEPENDENT:
                helper.setBackgroundRes(R.id.bg_item, R.mipmap.open_item_all);
                break;
            case ITEM_TYPE_END:
                helper.setBackgroundRes(R.id.bg_item, R.mipmap.open_item_foot);
                break;
            case ITEM_TYPE_MID:
                helper.setBackgroundColor(R.id.bg_item, Color.WHITE);
                break;
        }

        // Keeps the bound item on the row view, so code holding only the view can recover it.
        helper.itemView.setTag(item);
    }
}
