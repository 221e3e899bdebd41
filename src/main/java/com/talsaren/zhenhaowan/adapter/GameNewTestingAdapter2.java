/*
 * Binds each ServerBeanTesting row with game name, slogan, server status text, avatar, a row click
 * that posts a game detail fragment through EventBus, and one action button. The button mode is
 * decided per item from its server type rather than by an adapter-wide flag, so one list can mix
 * download rows and reserve rows. The bound item is stored as the row view's tag.
 */
package com.talsaren.zhenhaowan.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.BaseGameBean;
import com.talsaren.zhenhaowan.bean.ServerBeanTesting;
import com.talsaren.zhenhaowan.support.download.core.DownLoadControlCenter;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.LYProgressButton;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameNewTestingAdapter2 extends QuickTimelineAdapter<ServerBeanTesting> {
    public GameNewTestingAdapter2(int layoutResId, @Nullable List<ServerBeanTesting> data) {
        super(layoutResId, data);
    }

    public GameNewTestingAdapter2(@Nullable List<ServerBeanTesting> data) {
        super(data);
    }

    public GameNewTestingAdapter2(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final MyViewHolder helper, final ServerBeanTesting item) {
        helper.itemView.setOnClickListener(v ->
                EventBus.getDefault().post(new StartBrotherEvent(GameDetailFragment.newInstance(item.getGameId()))));
        helper.setText(R.id.tv_game_name,item.getGameName())
                .setText(R.id.tv_slogon,item.getSlogan())
                .setText(R.id.tv_server_status,item.getServerStatus())
        ;
        helper.setImageUrl(R.id.iv_avatar,item.getImage());

        TextView mBtnReserve = helper.getView(R.id.btn_reserve);
        // Taps on the reserve button go to the adapter's item-child click listener through the
        // base adapter, not to a listener set here.
        helper.addOnClickListener(R.id.btn_reserve);
        LYProgressButton btn= helper.getView(R.id.btn_download);
        // server type 0 shows the download button, others the reserve button
        if (item.getServerType()==0){
            mBtnReserve.setVisibility(View.GONE);
            btn.setVisibility(View.VISIBLE);

            // The download controller takes a BaseGameBean, so the icon, id, name and download
            // fields are copied across. A new controller is created on every bind and told to
            // refresh the button immediately.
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
            // Only the value 1 shows the reserved label with the button unselected. Every other
            // value shows the reserve label with the button selected.
            if (item.getIsReserve()==1){
                mBtnReserve.setText(R.string.opentest_game_reserved);
                mBtnReserve.setSelected(false);
            }else {
                mBtnReserve.setText(R.string.opentest_game_reserve);
                mBtnReserve.setSelected(true);
            }
        }

        helper.itemView.setTag(item);
    }
}
