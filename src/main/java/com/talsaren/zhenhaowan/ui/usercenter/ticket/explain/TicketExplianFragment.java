/*
 * Shows one block of HTML-decoded explanation text under a toolbar, with an empty panel and an
 * error panel that has a retry button. The page enters the loading state in initView. After the
 * enter animation ends, it asks the presenter to load if the network is connected; otherwise it
 * shows the error panel. The presenter answers through showExploan, which reveals the main view,
 * and the retry button repeats the load. The presenter's requests are dropped in onDestroy.
 */
package com.talsaren.zhenhaowan.ui.usercenter.ticket.explain;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;

public class TicketExplianFragment extends SimpleFragment<TicketExplianPresenter> implements TicketExplianContract.View {

    @BindView(R.id.tv_ticket_explian)
    TextView mTvTicketExplian;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.retry)
    TextView mRetry;
    @BindView(R.id.view_error)
    LinearLayout mViewError;

    public static TicketExplianFragment newInstance() {
        return new TicketExplianFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ticket_explian;
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        // The loading state is set here, before the request that only starts once
        // onEnterAnimationEnd runs.
        stateLoading();
        mToolbar = initToolBar(view, "代金券说明", R.mipmap.ic_black_left_arrow);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public String getPageName() {
        return "代金券说明";
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Loading waits until the enter animation ends; with no connection, no request is sent and
        // the error panel is shown instead.
        if (NetworkUtils.isConnected()){
            mPresenter.loadExplian();
        }else {
            stateError();
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        // After the base error handling, the main view state is set and the empty panel hidden, so
        // of the two panels only the error panel is visible.
        stateMainView();
        mLlEmpty.setVisibility(View.GONE);
        mViewError.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.retry)
    public void onLoad() {
        // Retry returns to the loading state and asks again without checking the network first,
        // unlike onEnterAnimationEnd.
        stateLoading();
        mPresenter.loadExplian();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls the presenter's unsubscribe, which calls unSubscribe on its RxPresenter base for
        // the requests it added with addSubscribe.
        mPresenter.unsubscribe();
    }

    @Override
    public void showExploan(String content) {
        stateMainView();
        // A null or empty string shows the empty panel with its message; the text view is still
        // set below from the same value.
        if (TextUtils.isEmpty(content)){
            mLlEmpty.setVisibility(View.VISIBLE);
            mTvMsg.setText("暂无数据!");
        }
        mViewError.setVisibility(View.GONE);
        // EncodeUtils.htmlDecode turns the HTML content into styled text before it is shown.
        mTvTicketExplian.setText(EncodeUtils.htmlDecode(content));
    }
}
