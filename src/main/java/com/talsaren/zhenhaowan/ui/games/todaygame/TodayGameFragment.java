/*
 * Shows a paged, pull-to-refresh list of the day's released games. Each row shows tags or a
 * publicity text, a download button and a three-column screenshot grid. The first page is
 * requested when the entry animation ends and again on pull-down, and the adapter's load-more
 * callback asks for the next page. The presenter answers through showTodayGame or
 * showTodayMoreGame plus setEnableLoadMore, or through showErrMsg on failure, and these drive the
 * refresh spinner, the empty view and the load-more footer. Tapping a row or any of its
 * screenshots opens that game's detail page.
 */
package com.talsaren.zhenhaowan.ui.games.todaygame;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.TodayGameBean;
import com.talsaren.zhenhaowan.support.download.core.DownLoadControlCenter;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;
import com.talsaren.zhenhaowan.util.ImageLoader;
import com.talsaren.zhenhaowan.util.UIHelper;
import com.talsaren.zhenhaowan.view.LYProgressButton;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.util.List;

/**
 * === 首发
 */
public class TodayGameFragment extends SimpleFragment<TodayGamePresenter> implements TodayGameContract.View {

    /**
     * Created in initRecyclerView, which initView runs before any other use of the adapter.
     */
    private TodayReleaseAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout swipeLayout;

    public static TodayGameFragment newInstance() {
        Bundle bundle = new Bundle();
        TodayGameFragment fg = new TodayGameFragment();
        fg.setArguments(bundle);
        return fg;
    }

    @Override
    protected void initInject() {
        // Asks the fragment component to inject this fragment, which is how mPresenter gets set
        // before the first request.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_today_release_listview;
    }


    @Override
    protected void initView(View view) {
        initRecyclerView();
        // Load-more is switched off before the listener is attached; the presenter controls it
        // afterwards through setEnableLoadMore.
        adapter.setEnableLoadMore(false);
        pullToRefresh(swipeLayout);
        // The fragment passes no position because the presenter keeps the offset itself.
        adapter.setOnLoadMoreListener(() -> mPresenter.getTodayGame(true), rvList);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // The loading view acts as the empty view until the first page replaces the data or
        // showErrMsg swaps in the empty view.
        adapter.setEmptyView(getLoadingView(rvList));
        mPresenter.getTodayGame(false);
    }

    @Override
    public void showErrMsg(String msg) {
        // On error the refresh spinner stops, the empty view replaces the loading view, and
        // load-more is marked as failed, so the footer offers a retry.
        super.showErrMsg(msg);
        swipeLayout.finishRefresh();
        adapter.setEmptyView(getEmptyView(rvList));
        adapter.loadMoreFail();
    }
    //=======生命周期======

    /**
     * 下拉刷新
     */
    @Override
    public void getRefreshData() {
        // Restarts from the first page; the presenter resets its offset to 0 for a non-load-more
        // call.
        mPresenter.getTodayGame(false);
    }


    //=========控件初始化=======

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TodayReleaseAdapter(R.layout.layout_today_new_game_release);
        adapter.bindToRecyclerView(rvList);
        // The lambda's adapter parameter shadows the field. The null check covers a position for
        // which getItem returns no item.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            TodayGameBean item = (TodayGameBean) adapter.getItem(i);
            if (item == null) {
                return;
            }
            startFragment(GameDetailFragment.newInstance(item.getGameId()));
        });
    }

    //=======view交互======

    @Override
    public void showTodayGame(List<TodayGameBean> data) {
        // Replaces every row with the first page and stops the pull-down spinner.
        swipeLayout.finishRefresh();
        adapter.setNewData(data);
        // If the first page does not fill the list, load-more is turned off so the footer does not
        // fire at once.
        adapter.disableLoadMoreIfNotFullPage(rvList);
    }

    @Override
    public void showTodayMoreGame(List<TodayGameBean> moreData) {
        // Appends below the current rows and resets the footer so that another page can be loaded.
        adapter.addData(moreData);
        adapter.loadMoreComplete();
    }

    @Override
    public void setEnableLoadMore(boolean isEnable) {
        // loadMoreEnd shows the end footer and stops further page requests; loadMoreComplete
        // leaves the footer ready for the next scroll.
        if (!isEnable) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }

    }

//=========adapter=========

    class TodayReleaseAdapter extends BaseQuickAdapter<TodayGameBean, MyViewHolder> {

        public TodayReleaseAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(MyViewHolder helper, TodayGameBean item) {
            // Rows are reused for different positions, so every bind resets the tag views, content
            // text and discount before filling them from this item.
            helper.setBackgroundRes(R.id.header,
                    R.drawable.shape_round_top_10);
            // The gift icon shows for any non-zero weekGift and is invisible for 0.
            helper.setImageUrl(R.id.iv_avatar, item.getIcon())
                    .setText(R.id.tv_game_name, item.getGameName())
                    .setText(R.id.tv_type, item.getType())
                    .setText(R.id.tv_subject, item.getSubject())
                    .setText(R.id.tv_size, item.getSize())
                    .setVisible(R.id.iv_item_home_gift, item.getWeekGift() == 0 ? false : true);
            helper.gameNameMaxWidth();
            // All three tag views are hidden first so a reused row keeps no tags from its previous
            // item.
            for (int i = 0; i < 3; i++) {
                int id = new int[]{R.id.tv_tag1, R.id.tv_tag2, R.id.tv_tag3}[i];
                helper.setGone(id, false);
            }
            helper.setVisible(R.id.tv_content, false);
            // With no tag, the publicity text is shown instead. With tags, the comma-split parts
            // fill the tag views in order: "a,b,c,d" shows a, b and c and drops d, while "a" fills
            // only tv_tag1.
            if (TextUtils.isEmpty(item.getTag())) {
                helper.setVisible(R.id.tv_content, true);
                helper.setText(R.id.tv_content, item.getPublicity());
            } else {
                String[] tagArrays = item.getTag().split(",");
                helper.setVisible(R.id.tv_content, false);
                int[] tagIds = {R.id.tv_tag1, R.id.tv_tag2, R.id.tv_tag3};
                // only as many tags as there are tag views
                for (int i = 0; i < tagArrays.length && i < tagIds.length; i++) {
                    helper.setVisible(tagIds[i], true);
                    helper.setText(tagIds[i], tagArrays[i]);
                }
            }
            // The discount view is always hidden in this list.
            helper.setGone(R.id.tv_discount, false);
            LYProgressButton downLoadBtn = helper.getView(R.id.btn_download);

            // A new DownLoadControlCenter is built on every bind to link the reused button to this
            // item's download state.
            DownLoadControlCenter downLoadControlCenter = new DownLoadControlCenter(mContext, downLoadBtn, item);
            downLoadControlCenter.updateButtonState();
            RecyclerView rvScreenShot = helper.getView(R.id.rv_today_game_screenShot);
            // Screenshots are laid out three per row.
            rvScreenShot.setLayoutManager(new GridLayoutManager(mContext, 3));

            // Every bind makes a new screenshot adapter over this item's screenshot list.
            BaseQuickAdapter<String, MyViewHolder> gameScreenShotAdapter = new BaseQuickAdapter<String, MyViewHolder>(R.layout.item_screenshot_today_game, item.getScreenshots()) {
                @Override
                protected void convert(MyViewHolder helper, String item) {
                    // Width per screenshot is (screen width - 6 x 10dp) / 3. For example, a
                    // 1080px-wide screen at 3px per dp gives (1080 - 180) / 3 = 300px.
                    ImageLoader.getInstance().displayImageFullShow(item, (ImageView) helper.getView(R.id.iv_screenshot), (ScreenUtils.getScreenWidth() - UIHelper.dp2px(10) * 6) / 3);

                }
            };
            gameScreenShotAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The item used here is the outer row's game, not the screenshot string, so
                    // any screenshot opens the same detail page as the row.
                    startFragment(GameDetailFragment.newInstance(item.getGameId()));
                }
            });
            rvScreenShot.setAdapter(gameScreenShotAdapter);
        }

    }


}
