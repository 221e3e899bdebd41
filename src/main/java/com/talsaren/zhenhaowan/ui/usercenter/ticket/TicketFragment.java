/*
 * Shows the user's voucher list with pull-to-refresh, paging and a code-redemption box, acting as
 * the view half of the voucher contract. After the enter animation it asks the presenter for the
 * first page if the network is up; a refresh resets to the first page, and scrolling to the end
 * asks for the next one. The presenter answers through showTicket, showMoreTicket and
 * setEnableLoadMore, which replace or append adapter data and settle the spinner and footers. The
 * redeem button is enabled only while the code field holds text, and a successful redemption opens
 * a dialog while the presenter reloads the list.
 */
package com.talsaren.zhenhaowan.ui.usercenter.ticket;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.TicketAdapter;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.BaseHomeTicketListBean;
import com.talsaren.zhenhaowan.support.DialogFactory;
import com.talsaren.zhenhaowan.ui.usercenter.ticket.explain.TicketExplianFragment;
import com.talsaren.zhenhaowan.ui.usercenter.ticket.history.HistoryTicketFragment;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TicketFragment extends SimpleFragment<TicketPresenter> implements TicketContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_ticket_list)
    RecyclerView mRvTicketList;
    @BindView(R.id.refresh_ticket)
    SwipeRefreshLayout mRefreshTicket;
    @BindView(R.id.ll_ticket_no_msg)
    LinearLayout mLlTicketNoMsg;
    @BindView(R.id.tv_ticket_no_msg)
    TextView mTvTicketNoMsg;
    @BindView(R.id.et_ticket_exchange_code)
    EditText mEtTicketExchangeCode;
    @BindView(R.id.tv_ticket_exchange)
    TextView mTvTicketExchange;

    private TicketAdapter mTicketAdapter;
    private List<TicketPresenter.TicketResponseBean> mTicketBeanList = new ArrayList<>();

    public static TicketFragment newInstance() {
        return new TicketFragment();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View rootView) {
        // The loading state stays until showTicket, setEnableLoadMore or an error state replaces
        // it.
        stateLoading();
        mToolbar = initToolBar(rootView,"我的代金券",R.mipmap.ic_black_left_arrow);
        mToolbar.inflateMenu(R.menu.toolbar_menu_notice);
        mToolbar.setContentInsetStartWithNavigation(0);
        //改变标题图标
        MenuItem menuItem = mToolbar.getMenu().getItem(0);
        if (menuItem != null){
            menuItem.setTitle("说明");
            menuItem.setIcon(R.mipmap.ic_ticket_explian);
        }
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Opens the explanation screen by posting a StartBrotherEvent on the default
                // EventBus; returning false leaves the click unconsumed.
                if (item.getItemId() == R.id.action_notice) {
                    EventBus.getDefault().post(new StartBrotherEvent(TicketExplianFragment.newInstance()));
                }
                return false;
            }
        });
        // The watcher only reacts to edits, so the button's state before the first keystroke comes
        // from the layout.
        setExchandeEnable(mEtTicketExchangeCode,mTvTicketExchange);
        mTvTicketExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so whitespace-only input, which still enables the button, ends in the
                // error toast instead of a request.
                String code = mEtTicketExchangeCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)){
                    LyToast.showLyToast("请输入兑换码", LyToast.ToastType.ERROR);
                }else {
                    mPresenter.exchangeTicket(code);
                }

            }
        });
        // The adapter is created here, and stateError, showTicket and the other callbacks use it,
        // so initView must run before any of them.
        initRecycleView();
    }

    /**
     * Keeps the button's enabled flag and background in step with the field: at least one
     * character gives the orange, enabled look, and an empty field gives the gray, disabled one.
     */
    public void setExchandeEnable(EditText editText,TextView loginBtn){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editText.getText().length() <= 0){
                    loginBtn.setEnabled(false);
                    loginBtn.setBackground(getResources().getDrawable(R.drawable.shape_dark_gray_radius));
                }else {
                    loginBtn.setEnabled(true);
                    loginBtn.setBackground(getResources().getDrawable(R.drawable.shape_orange_radius));
                }
            }
        });
    }


    /**
     * Loading starts here rather than in initView, so the request runs after the transition ends;
     * with no connection the error state is shown and no request is made.
     */
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        if (NetworkUtils.isConnected()){
            mPresenter.loadUserTicket(false);
        }else {
            stateError();
        }

    }

    @Override
    public void stateError() {
        super.stateError();
        mRefreshTicket.setRefreshing(false);
        View view = getNetErrorView(mRvTicketList);
        mTicketAdapter.setEmptyView(view);
    }

    private void initRecycleView(){
        // The adapter starts with no data; the load-more listener bound to the RecyclerView calls
        // loadMore when the list end is reached, and pull-to-refresh calls refresh.
        mRvTicketList.setLayoutManager(new LinearLayoutManager(getContext()));
        mTicketAdapter = new TicketAdapter(R.layout.item_user_ticket, null);
        mTicketAdapter.bindToRecyclerView(mRvTicketList);
        mTicketAdapter.setOnLoadMoreListener(this::loadMore,mRvTicketList);
        mRefreshTicket.setOnRefreshListener(this::refresh);
        mTicketAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped voucher; for gameType 1 the game is the text between the first
                // “ and the first ” in gameName, so a name like A“Foo”B yields Foo.
                int gameType = mTicketAdapter.getItem(position).getGameType();
                int rechargetype = mTicketAdapter.getItem(position).getRechargeType();
                String allGame = mTicketAdapter.getItem(position).getAllGame();
                String gameName = mTicketAdapter.getItem(position).getGameName();
                String game = "";
                if (gameType == 1){
                    int index1 = gameName.indexOf("“");
                    int index2 = gameName.indexOf("”");
                    game = gameName.substring(index1 + 1,index2);
                }

                // The condition dialog opens only for taps on the interaction area and only for
                // game types 1 and 3.
                if (view.getId() == R.id.ll_ticket_interaction){
                    if (getType(gameType)){
                        DialogFactory.showConditionDialog(getContext(),rechargetype, gameType, allGame, game);
                    }
                }
            }
        });
    }

    // 下拉刷新
    private void refresh() {
        // Load-more is off during a refresh so a scroll cannot ask for the next page while the
        // offset resets; showTicket turns it back on.
        mTicketAdapter.setEnableLoadMore(false);
        mPresenter.loadUserTicket(false);
    }
    // 加载更多
    private void loadMore() {
        // Asks for the page after those already received; the presenter keeps the running offset.
        mPresenter.loadUserTicket(true);
    }

    /**
     * Builds the underlined history link footer; the parent is passed only for layout params and
     * is not attached, so the adapter can add it.
     */
    private View addFootView(){
        View footerView = getLayoutInflater().inflate(R.layout.item_user_ticket_foot,
                (ViewGroup) mRvTicketList.getParent(),false);
        TextView tvHistory = footerView.findViewById(R.id.tv_ticket_item_history);
        setHistoryText(tvHistory);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new StartBrotherEvent(HistoryTicketFragment.newInstance()));
            }
        });
        return footerView;
    }

    @Override
    public void showTicket(List<TicketPresenter.TicketResponseBean> list) {
        stateMainView();
        mRefreshTicket.setRefreshing(false);
        // A null list is what the presenter sends when the server reports no data on a first load:
        // the no-vouchers bar with the history link appears, and the adapter gets an empty list
        // with an empty view.
        if (list == null){
            mLlTicketNoMsg.setVisibility(View.VISIBLE);
            setHistoryText(mTvTicketNoMsg);
            //暂无可用代金券状态图
            View view = getEmptyView(mRvTicketList, "暂无可用代金券!");
            mTicketAdapter.setEmptyView(view);
            mTicketAdapter.setNewData(new ArrayList<>());
            mTvTicketNoMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new StartBrotherEvent(HistoryTicketFragment.newInstance()));
                }
            });
            mTvTicketExchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String code = mEtTicketExchangeCode.getText().toString().trim();
                    if (TextUtils.isEmpty(code)){
                        LyToast.showLyToast("请输入兑换码", LyToast.ToastType.ERROR);
                    }else {
                        mPresenter.exchangeTicket(code);
                    }
                }
            });

        }else {
            // setNewData replaces any earlier rows, so a refresh does not stack onto the previous
            // pages.
            mTicketAdapter.setNewData(list);
            mLlTicketNoMsg.setVisibility(View.GONE);
            mTicketAdapter.setEnableLoadMore(true);

            //去除加载更多底部
            final LinearLayoutManager layoutManager = (LinearLayoutManager) mRvTicketList.getLayoutManager();
            mRvTicketList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (layoutManager.findLastCompletelyVisibleItemPosition() + 1 == mTicketAdapter.getItemCount()) {
                        View loadMoreView = mTicketAdapter.getFooterLayout().findViewById(R.id.no_more);  //找到加载更多的空布局
                        loadMoreView.setVisibility(View.GONE);   //隐藏加载更多的空布局
                    }
                }
            }, 0);
        }
    }

    @Override
    public void showMoreTicket(List<TicketPresenter.TicketResponseBean> list) {
        // Appends the next page and completes the load-more cycle so the adapter can trigger the
        // next one.
        mTicketAdapter.addData(list);
        mTicketAdapter.notifyDataSetChanged();
        mTicketAdapter.loadMoreComplete();
    }

    private void setHistoryText(TextView textView){
        // The underline spans the whole text, from 0 to its length.
        SpannableString spannableString = new SpannableString("查看历史代金券");
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan,0, spannableString.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    @Override
    public void setEnableLoadMore(boolean b,boolean isHistory) {
        stateMainView();
        mRefreshTicket.setRefreshing(false);
        if (!b){
            mTicketAdapter.loadMoreEnd();
            mTicketAdapter.setEnableLoadMore(false);
        }
        if (isHistory&&mTicketAdapter.getFooterLayoutCount()==0){
            mTicketAdapter.addFooterView(addFootView());
        }
    }

    @Override
    public void showError(String msg) {
        LyToast.showLyToast(msg, LyToast.ToastType.ERROR);
    }

    @Override
    public void showExchangeTicket(BaseHomeTicketListBean homeTicketListBean) {
        DialogFactory.showHomeTicketDialog(getContext(), homeTicketListBean.getAmount(), homeTicketListBean.getList());
    }

    @Override
    public void stateNetInvalid() {
        super.stateNetInvalid();
        View view = getNetErrorView(mRvTicketList);
        mTicketAdapter.setEmptyView(view);
    }

    @Override
    protected void onRetry() {
        mPresenter.loadUserTicket(false);
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is subscribed on every resume and unsubscribed only in onDestroy, which
        // disposes its tracked requests.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }

    @Override
    public boolean isActive() {
        return true;
    }

    /**
     * True for game types 1 and 3, the only ones that open the condition dialog.
     */
    private boolean getType(int type){
        return type == 1 || type == 3;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ticket;
    }
}
