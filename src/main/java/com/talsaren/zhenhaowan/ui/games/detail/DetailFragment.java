/*
 * Shows a game's detail tab. It reads the game id from the arguments, asks the injected presenter
 * for three things at once, and fills text fields, a two-column server grid and a four-column
 * recommendation grid as each answer arrives. The server list is cached in allList, and the inline
 * grid shows at most its first four entries. A bottom popup lists all of them and puts the inline
 * grid back to four when dismissed. Game details are also posted as a sticky EventBus event so
 * subscribers that register later can still read them.
 */
package com.talsaren.zhenhaowan.ui.games.detail;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.GameRecommend421Adapter;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.GameDetailBean;
import com.talsaren.zhenhaowan.bean.RecommendGameBean;
import com.talsaren.zhenhaowan.bean.ServerBean;
import com.talsaren.zhenhaowan.util.UIHelper;
import com.talsaren.zhenhaowan.view.ExpandableTextView;
import com.talsaren.zhenhaowan.view.GameRecommend421GridSpacingItemDecoration;
import com.talsaren.zhenhaowan.view.MyViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * mPresenter comes from the injector called in initInject, and requestData in initView
 * dereferences it, so injection has to happen before view setup.
 */
public class DetailFragment extends SimpleFragment<DetailPresenter> implements DetailContract.View {
    @BindView(R.id.expandable_text)
    TextView tvDescription;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.detail_expand_text)
    ExpandableTextView expandableTextView;
    @BindView(R.id.rv_open_server)
    RecyclerView rvOpenServer;
    @BindView(R.id.tv_more)
    TextView tvMoreServer;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.rv_game_recommend)
    RecyclerView rvGameRecommend;

    OpenServerAdapter adapter;
    /**
     * Full server list from the latest showNewest call; it stays null until then and is read by
     * the popup and its dismiss listener.
     */
    List<ServerBean> allList;
    /**
     * Holds a copy of the first four servers, used only when allList has more than four.
     */
    List<ServerBean> filterList;
    List<RecommendGameBean> recommendGameBeanList;
    /**
     * Adapter for the popup's full list, created again each time the popup opens.
     */
    OpenServerAdapter adapter1;
    private RecyclerView recyclerView;
    GameRecommend421Adapter mGameRecommend421Adapter;


    /**
     * Stores the id under "gameID", which initView reads back to start all three requests.
     */
    public static DetailFragment newInstance(int id) {
        Bundle data = new Bundle();
        data.putInt("gameID", id);
        DetailFragment fragmemt = new DetailFragment();
        fragmemt.setArguments(data);
        return fragmemt;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_viewpager_detail;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View inflate) {
        adapter = new OpenServerAdapter(R.layout.layout_open_server);
        rvOpenServer.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvOpenServer.setAdapter(adapter);
        rvOpenServer.addItemDecoration(new SpacingItemDecoration(40, 0));
        tvMoreServer.setOnClickListener(v -> showPopup());
        // Relies on the arguments set by newInstance; a fragment created any other way has no
        // "gameID" bundle here.
        requestData(getArguments().getInt("gameID"));
    }

    @Override
    public String getPageName() {
        return "游戏详情-详情Tab";
    }

    private void initRecyclerView() {
    }


    /**
     * The three requests are independent, so their responses can arrive in any order, and each
     * callback updates only its own views.
     */
    public void requestData(int id) {
        mPresenter.getDetailInfo(id);
        mPresenter.getOpenServer(id);
        mPresenter.getRecommendGames(id);
    }

    @Override
    public void showGameDetail(GameDetailBean gameDetailBean) {
        // Decoding twice turns text escaped twice into plain characters, e.g. "&amp;lt;" becomes
        // "&lt;", then "<". toString drops spans from the first pass.
        CharSequence content = EncodeUtils.htmlDecode(EncodeUtils.htmlDecode(gameDetailBean.getDescription()).toString());
        tvDescription.setText(content);
        CharSequence description = EncodeUtils.htmlDecode(EncodeUtils.htmlDecode(gameDetailBean.getDescription()).toString());
        expandableTextView.setText(description);
        // publishTime is treated as seconds and scaled to milliseconds; the L suffix makes the
        // product a long so large values don't overflow int. The pattern shows month, day and time
        // but no year.
        String time = TimeUtils.millis2String(gameDetailBean.getPublishTime() * 1000L, new SimpleDateFormat("MM-dd   HH:mm:ss", Locale.getDefault()));
        tvVersion.setText("版本：" + gameDetailBean.getVersions());
        tvDate.setText("更新时间：" + time);
        tvCompany.setText("开发商：" + gameDetailBean.getDeveloper());
        tvSize.setText("大小：" + gameDetailBean.getSize());
        tvTitle.setText(gameDetailBean.getPublicity());

        // Sticky, so a subscriber that registers after this call still receives the last
        // DetailEvent.
        EventBus.getDefault().postSticky(new DetailEvent(gameDetailBean));

    }

    @Override
    public void showNewest(List<ServerBean> newest) {
        allList = newest;
        // For example, with 6 servers filterList gets entries 0 to 3 and the grid shows four,
        // while 3 servers are shown as they are; allList keeps all of them for the popup.
        if (allList.size() > 4) {
            filterList = new ArrayList<>();
            filterList.addAll(newest.subList(0, 4));
            adapter.setNewData(filterList);
        } else {
            adapter.setNewData(allList);
        }
    }

    public void showRecommendGameList() {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    private PopupWindow mPopupWindow;

    /**
     * Builds a new popup on each open, and a tap while one is showing returns early, so only one
     * is open at a time.
     */
    private void showPopup() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return;
        }

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_open_server, null);
        recyclerView = contentView.findViewById(R.id.rv_all_OpenServer);
        adapter1 = new OpenServerAdapter(R.layout.layout_open_server);
        recyclerView.addItemDecoration(new SpacingItemDecoration(40, 0));
        View close = contentView.findViewById(R.id.iv_dismiss);
        close.setOnClickListener(v -> {
            mPopupWindow.dismiss();
        });

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter1);
        // Shows whatever list showNewest last stored, not just the four inline entries.
        adapter1.setNewData(allList);
        // The final true makes the window focusable; together with the background drawable and
        // outside-touchable flag, a touch outside the window dismisses it.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置mPopupWindow背后的底色
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        //设置动画
        mPopupWindow.setAnimationStyle(R.style.EasyListDialogAnimation);

        // Anchored to the fragment's root view at the bottom of the screen, full width.
        mPopupWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
        //设置背景变暗
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Dims the whole activity window to half opacity while the popup is open; onDismiss sets
        // it back to 1.
        lp.alpha = 0.5f;
        getActivity().getWindow().setAttributes(lp);
//设置window背景变回来
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
                // With no server response yet there is nothing to restore in the inline grid.
                if (allList == null) {
                    return;
                }
                //超过四条时只显示前四条
                if (allList.size() > 4) {
                    // Same four-entry rule as showNewest, applied again because the inline adapter
                    // is reset on every dismiss.
                    adapter.setNewData(allList.subList(0, 4));

                } else {
                    adapter.setNewData(allList);
                }
            }
        });
    }


    @Override
    public void emptyData() {
        // Hides both the grid and its more link, so the popup can't be opened without data.
        rvOpenServer.setVisibility(View.GONE);
        tvMoreServer.setVisibility(View.GONE);
    }

    @Override
    public void showRecommendGame421(List<RecommendGameBean> games) {
        // Removes earlier decorations so that repeated calls don't stack their spacing.
        while (rvGameRecommend.getItemDecorationCount() > 0) {
            rvGameRecommend.removeItemDecorationAt(0);
        }
        GameRecommend421GridSpacingItemDecoration mGameRecommend421GridSpacingItemDecoration = new GameRecommend421GridSpacingItemDecoration(
                ScreenUtils.getScreenWidth() - UIHelper.dp2px(27) * 2);
        rvGameRecommend.addItemDecoration(mGameRecommend421GridSpacingItemDecoration);
        //创建网格布局管理器
        GridLayoutManager mLinearLayoutManager = new GridLayoutManager(getActivity(), 4,
                RecyclerView.VERTICAL, false);
        rvGameRecommend.setLayoutManager(mLinearLayoutManager);
        // The cast requires rvGameRecommend's parent to be a LinearLayout; any other parent would
        // throw ClassCastException here.
        LinearLayout.LayoutParams recyclerViewLayoutParams = (LinearLayout.LayoutParams) rvGameRecommend.getLayoutParams();
        recyclerViewLayoutParams.leftMargin = UIHelper.dp2px(27);
        recyclerViewLayoutParams.rightMargin = UIHelper.dp2px(27);
        rvGameRecommend.setLayoutParams(recyclerViewLayoutParams);
        // Each call builds a new adapter with the games and then hands them over again through
        // setNewData.
        mGameRecommend421Adapter = new GameRecommend421Adapter(games);
        rvGameRecommend.setAdapter(mGameRecommend421Adapter);
        mGameRecommend421Adapter.setNewData(games);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public class OpenServerAdapter extends BaseQuickAdapter<ServerBean, MyViewHolder> {

        public OpenServerAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(MyViewHolder helper, ServerBean item) {
            String serverTime;
            // serverTime is in seconds. Openings today show 今日 plus the hour and minute, and other
            // days show month-day and time.
            if (TimeUtils.isToday(item.getServerTime() * 1000L)) {
                serverTime = "今日 " + TimeUtils.millis2String(item.getServerTime() * 1000L, new SimpleDateFormat("HH:mm", Locale.getDefault()));
            } else {
                serverTime = TimeUtils.millis2String(item.getServerTime() * 1000L, new SimpleDateFormat("MM-dd   HH:mm", Locale.getDefault()));
            }
            helper.setText(R.id.tv_area, item.getServerName()).setText(R.id.tv_open_date, serverTime);
        }
    }

    /**
     * Carries the loaded GameDetailBean over EventBus; showGameDetail posts it as a sticky event.
     */
    class DetailEvent {
        GameDetailBean game;

        public DetailEvent(GameDetailBean game) {
            this.game = game;
        }

        public GameDetailBean getGame() {
            return game;
        }
    }
}
