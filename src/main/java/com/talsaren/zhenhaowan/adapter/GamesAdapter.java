/*
 * Binds home-page game columns from HomeGameColumnBean into a multi-type RecyclerView list, with
 * one layout registered per integer item type in the constructor. convert dispatches on the
 * holder's view type. For types 5 and 3 it only gives the nested rv_game_recommend list a
 * horizontal LinearLayoutManager, and type 18 has a layout but falls to the default branch.
 * Private helpers fill a horizontal topic list that keeps a single header, and pick up to three
 * gift entries either at random or from the front of a list.
 */
package com.talsaren.zhenhaowan.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.GameGIftsBean;
import com.talsaren.zhenhaowan.bean.GamesListBean;
import com.talsaren.zhenhaowan.bean.HomeGameColumnBean;
import com.talsaren.zhenhaowan.ui.games.GamesPresenter;
import com.talsaren.zhenhaowan.view.MyViewHolder;
import com.talsaren.zhenhaowan.view.StartSnapHelper;

import java.util.ArrayList;
import java.util.List;

import xander.elasticity.ElasticityHelper;
import xander.elasticity.ORIENTATION;

/**
 * 游戏首页的adapter
 */

public class GamesAdapter extends BaseMultiItemQuickAdapter<HomeGameColumnBean.DataBean.ListBeanX, BaseViewHolder> {

    /**
     * Kept across calls to inflateTopicRecyclerView: it is created on first use and afterwards
     * refilled with setNewData, so its header view is kept.
     */
    private GameTopicAdapter mGameTopicAdapter;
    private GamesPresenter mPresenter;
    private StartSnapHelper startSnapHelper;



    public GamesAdapter(GamesPresenter presenter) {
        super(null);
        this.mPresenter = presenter;
        startSnapHelper = new StartSnapHelper();

        // The layout is chosen by the item's type, so each number here must match the type a
        // ListBeanX reports for that column.
        addItemType(18, R.layout.layout_today_release_listview);
        addItemType(3, R.layout.layout_game_recommend);
        addItemType(5, R.layout.layout_today_new_game_release);
    }


    @Override
    protected void convert(BaseViewHolder holder, HomeGameColumnBean.DataBean.ListBeanX item) {

        // Only the nested list's layout manager is set here; no adapter is attached to it in this
        // method.
        switch (holder.getItemViewType()) {
            //每日新款
            case 5:
                RecyclerView mRecyclerViewNew = holder.getView(R.id.rv_game_recommend);
                mRecyclerViewNew.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                break;
            case 3:
                RecyclerView mRecyclerViewRecommend = holder.getView(R.id.rv_game_recommend);
                mRecyclerViewRecommend.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                break;

            default:
                break;
        }
    }

    private void inflateTopicRecyclerView(MyViewHolder myViewHolder, GamesListBean.DataBean.ListBean item) {
        // ObjectUtils.isEmpty is true for null, so the first call creates the adapter and later
        // calls only swap its data.
        if (ObjectUtils.isEmpty(mGameTopicAdapter)) {
            mGameTopicAdapter = new GameTopicAdapter(item.getmGameTopicList());
        } else {
            mGameTopicAdapter.setNewData(item.getmGameTopicList());
        }

        RecyclerView mRecyclerView = myViewHolder.getView(R.id.rv_game_topic);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The header count check stops a second header from being added each time the same adapter
        // is rebound.
        if (mGameTopicAdapter.getHeaderLayoutCount() == 0){
            // Passing the RecyclerView's parent with attachToRoot false lets the header get layout
            // params from that parent without being added to it.
            mGameTopicAdapter.addHeaderView(LayoutInflater.from(mContext).inflate(R.layout.layout_gamelist_header,(ViewGroup) mRecyclerView.getParent(),false));
        }
        mRecyclerView.setAdapter(mGameTopicAdapter);
        ElasticityHelper.setUpOverScroll(mRecyclerView, ORIENTATION.HORIZONTAL);
    }

    /**
     * 生成不重复的随机列表
     *
     * @param list
     */
    private List<GameGIftsBean.DataBean.GameGiftBean> createRandomList(List<GameGIftsBean.DataBean.GameGiftBean> list) {
        // Positions already drawn are kept as keys so each is taken at most once; the stored empty
        // string is only a marker.
        SparseArray idx = new SparseArray();
        List<GameGIftsBean.DataBean.GameGiftBean> list2 = new ArrayList<>(3);
        // Lists of three or fewer are returned as they are, unshuffled, and the list itself is
        // returned, not a copy.
        if (list.size() <= 3) {
            return list;
        }
        // Draws until three distinct positions are held. For example, with 5 items a random 0.62
        // gives position 3; a later 0.7 also gives 3 and is skipped.
        do {
            double random = Math.random();
            int position = (int) (random * list.size());
            if (idx.get(position) == null) {
                idx.put(position, "");
                list2.add(list.get(position));

            }
        } while (idx.size() < 3);
        return list2;
    }

    /**
     * 取列表的前3项作为初始列表
     */
    private List<GameGIftsBean.DataBean.GameGiftBean> getInitList(List<GameGIftsBean.DataBean.GameGiftBean> list) {
        if (list.size() <= 3) {
            return list;
        }
        // subList returns a view backed by the given list, so later changes to that list show
        // through the result.
        return list.subList(0, 3);
    }

    private void inflateRecommendRecyclerView(final MyViewHolder viewHolder) {
    }

}
