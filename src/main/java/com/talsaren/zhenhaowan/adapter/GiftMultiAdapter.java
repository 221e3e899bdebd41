/*
 * Builds the gifts page from four section types: a horizontal hot-gift strip, a "guess you need"
 * list, a recommended list and a row of entrance buttons. When a list section's data is empty,
 * convert hides that section, its card and, where present, the spacer, then returns. Otherwise it
 * shows them, binds a fresh inner adapter to the nested RecyclerView and wires its clicks. Item
 * taps post a StartBrotherEvent with a gift list or gift detail fragment. Claim-button taps go to
 * the GiftsPresenter with the section's type constant, and the entrance row only registers child
 * views for the host's listener.
 */
package com.talsaren.zhenhaowan.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.GiftRecommendBean;
import com.talsaren.zhenhaowan.bean.HotGiftBean;
import com.talsaren.zhenhaowan.bean.HotSaleGiftBean;
import com.talsaren.zhenhaowan.ui.games.giftdetail.GiftDetailFragment;
import com.talsaren.zhenhaowan.ui.games.giftlist.GiftListFragment;
import com.talsaren.zhenhaowan.ui.gifts.GiftsFragment;
import com.talsaren.zhenhaowan.ui.gifts.GiftsPresenter;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;
import com.talsaren.zhenhaowan.view.MyViewHolder;
import com.talsaren.zhenhaowan.view.ShortDividerDecoration;

import org.greenrobot.eventbus.EventBus;

/**
 * 礼包的多样性
 */

public class GiftMultiAdapter extends BaseMultiItemQuickAdapter<GiftRecommendBean.DataBean.ListBean, MyViewHolder> {
    /**
     * Receives gift claims from the hot-sale and recommended lists, tagged with which section they
     * came from.
     */
    private GiftsPresenter mPresenter;

    public GiftMultiAdapter(GiftsPresenter mGamesPresenter) {
        super(null);
        mPresenter = mGamesPresenter;
        addItemType(GiftRecommendBean.DataBean.ListBean.TYPE_HOT, R.layout.layout_gift_recommend);

        // Hot-sale and recommended sections share one layout and differ only in title, data,
        // full-list type and claim tag.
        addItemType(GiftRecommendBean.DataBean.ListBean.TYPE_HOT_SALE, R.layout.layout_gift_simple);

        addItemType(GiftRecommendBean.DataBean.ListBean.TYPE_RECOMMEND, R.layout.layout_gift_simple);

        addItemType(GiftRecommendBean.DataBean.ListBean.TYPE_ENTER, R.layout.layout_gift_entrance);
    }

    @Override
    protected void convert(MyViewHolder helper, GiftRecommendBean.DataBean.ListBean item) {
        switch (helper.getItemViewType()) {
            case GiftRecommendBean.DataBean.ListBean.TYPE_HOT:
                // The views are set to GONE here but stay that way on a recycled holder, so the
                // non-empty branch has to make them visible again.
                if(item.getHotGiftList().isEmpty()){
                    // 隐藏热门礼包
                    helper.setGone(R.id.rv_hot_gift, false);
                    // 隐藏卡片容器
                    helper.setGone(R.id.card_recmd, false);
                    // 隐藏间隔
                    helper.setGone(R.id.space,false);
                    return;
                }else {
                    //  显示热门礼包
                    helper.setVisible(R.id.rv_hot_gift, true);
                    // 显示卡片容器
                    helper.setVisible(R.id.card_recmd, true);
                    // 显示间隔
                    helper.setVisible(R.id.space,true);
                    helper.setText(R.id.tv_title, "热门礼包");
                    RecyclerView mRecyclerView = helper.getView(R.id.rv_game_recommend);
                    RecyclerView.LayoutManager
                            layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                    mRecyclerView.setLayoutManager(layoutManager);
                    HotGIftAdapter adapter = new HotGIftAdapter(R.layout.item_gift_hot, item.getHotGiftList());
                    // Old decorations are removed first so a rebind does not add another left
                    // inset.
                    while (mRecyclerView.getItemDecorationCount() > 0) {
                        mRecyclerView.removeItemDecorationAt(0);
                    }
                    final int left = SizeUtils.dp2px(4);
                    mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                            // Only the first item gets the 4dp left inset; every later item sits
                            // flush against its neighbour.
                            outRect.set(itemPosition == 0 ? left : 0, 0, 0, 0);
                        }
                    });
                    // bindToRecyclerView sets this adapter on the nested list and ties the adapter
                    // to that list.
                    adapter.bindToRecyclerView(mRecyclerView);
                    adapter.setOnItemClickListener((adapter1, view, position) -> {
                        HotGiftBean.DataBean.ListBean listBean = (HotGiftBean.DataBean.ListBean) adapter1.getItem(position);
                        if (listBean == null) return;
                        // 点击热门礼包条目
                        EventBus.getDefault().post(new StartBrotherEvent(GiftListFragment.newInstance(listBean.getGameId(),listBean.getIcon(), item.getTitle())));
                    });
                }
                break;
            case GiftRecommendBean.DataBean.ListBean.TYPE_HOT_SALE:
                if(item.getHotSaleGiftList().isEmpty()){
                    // 隐藏猜你需要列表
                    helper.setGone(R.id.layout_simple, false);
                    // 隐藏卡片容器
                    helper.setGone(R.id.card_recmd, false);
                    // 隐藏间隔
                    helper.setGone(R.id.space,false);
                    return;
                }else {
                    //  显示猜你需要列表
                    helper.setVisible(R.id.layout_simple, true);
                    // 显示卡片容器
                    helper.setVisible(R.id.card_recmd, true);
                    // 显示间隔
                    helper.setVisible(R.id.space,true);
                    helper.setText(R.id.tv_title_simple,"猜你需要");
                    helper.getView(R.id.tv_more_game).setOnClickListener(v -> {
                        // Opens the full gift list with type 1 and the same title as the section.
                        EventBus.getDefault().post(new StartBrotherEvent(GiftListFragment.newInstance2(1,"猜你需要")));
                    });
                    RecyclerView mRecyclerViewClassic = helper.getView(R.id.rv_game_simple);
                    RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(mContext);
                    mRecyclerViewClassic.setLayoutManager(layoutManager1);
                    GiftsAdapter1 adapter = new GiftsAdapter1(R.layout.item_gift_with_shape,item.getHotSaleGiftList());
                    while (mRecyclerViewClassic.getItemDecorationCount()>0){
                        mRecyclerViewClassic.removeItemDecorationAt(0);
                    }
                    mRecyclerViewClassic.addItemDecoration(new ShortDividerDecoration(mContext));
                    adapter.bindToRecyclerView(mRecyclerViewClassic);
                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // The row is read straight from getData, so the position must be in
                            // range; the item-click path below uses getItem, which returns null
                            // instead.
                            HotSaleGiftBean.DataBean.ListBean listBean = (HotSaleGiftBean.DataBean.ListBean)adapter.getData().get(position);
                            // The claim is tagged TYPE_GIFT_HOTSALE so the presenter knows which
                            // section to update.
                            mPresenter.receiveGift(listBean.getGiftId(),GiftsFragment.TYPE_GIFT_HOTSALE);

                        }
                    });
                    adapter.setOnItemClickListener((adapter1, view, position) -> {
                        HotSaleGiftBean.DataBean.ListBean listBean = (HotSaleGiftBean.DataBean.ListBean) adapter1.getItem(position);
                        if (listBean == null) return;
                        // 点击礼包条目
                        EventBus.getDefault().post(new StartBrotherEvent(GiftDetailFragment.newInstance(listBean.getGiftId(),0,false)));
                    });
                }
                break;
            case GiftRecommendBean.DataBean.ListBean.TYPE_RECOMMEND:
                // Unlike the other two list sections, this one has no spacer to hide or show.
                if(item.getRecommendList().isEmpty()){
                    // 隐藏推荐礼包列表
                    helper.setGone(R.id.layout_simple, false);
                    // 隐藏卡片容器
                    helper.setGone(R.id.card_recmd, false);
                    return;
                }else {
                    //  显示推荐礼包列表
                    helper.setVisible(R.id.layout_simple, true);
                    // 显示卡片容器
                    helper.setVisible(R.id.card_recmd, true);
               helper.setText(R.id.tv_title_simple,mContext.getResources().getString(R.string.string_gift_recommend));

                    helper.getView(R.id.tv_more_game).setOnClickListener(v -> {
                        // Opens the full gift list with type 2, titled with the same
                        // recommended-gifts string as the section.
                        EventBus.getDefault().post(new StartBrotherEvent(GiftListFragment.newInstance2(2,mContext.getResources().getString(R.string.string_gift_recommend))));
                    });
                    RecyclerView mRecyclerViewClassic = helper.getView(R.id.rv_game_simple);
                    RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(mContext);
                    mRecyclerViewClassic.setLayoutManager(layoutManager1);
                    while (mRecyclerViewClassic.getItemDecorationCount()>0){
                        mRecyclerViewClassic.removeItemDecorationAt(0);
                    }
                    mRecyclerViewClassic.addItemDecoration(new ShortDividerDecoration(mContext));
                    GiftsAdapter2 adapter = new GiftsAdapter2(R.layout.item_gift_with_shape,item.getRecommendList());
                    adapter.bindToRecyclerView(mRecyclerViewClassic);
                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // Recommended rows are GiftRecommendBean ListBean items, the same type
                            // as the section beans in this adapter.
                            GiftRecommendBean.DataBean.ListBean listBean = (GiftRecommendBean.DataBean.ListBean)adapter.getData().get(position);
                            // The claim is tagged TYPE_GIFT_RECOMMEND so the presenter can tell it
                            // apart from hot-sale claims.
                            mPresenter.receiveGift(listBean.getGiftId(),GiftsFragment.TYPE_GIFT_RECOMMEND);

                        }
                    });
                    adapter.setOnItemClickListener((adapter1, view, position) -> {
                        GiftRecommendBean.DataBean.ListBean listBean = (GiftRecommendBean.DataBean.ListBean) adapter1.getItem(position);
                        if (listBean == null) return;
                        // 点击礼包条目
                        EventBus.getDefault().post(new StartBrotherEvent(GiftDetailFragment.newInstance(listBean.getGiftId(),0,false)));
                    });
                }

                break;
            case GiftRecommendBean.DataBean.ListBean.TYPE_ENTER:
                // Registering these three ids lets the outer adapter's child click listener handle
                // the entrances; nothing else is bound for this type.
                helper.addOnClickListener(R.id.ll_welfare_activity_package);
                helper.addOnClickListener(R.id.ll_welfare_cash_coupon);
                helper.addOnClickListener(R.id.ll_welfare_ledou_mall);
                break;
            default:
                break;
        }
    }

}
