/*
 * Shows the user's expired gift packs in a RecyclerView and lets each one be deleted. Dagger
 * supplies the presenter in initInject, ButterKnife binds the list in initView, and the adapter is
 * built there with a fixed end-of-list footer and an empty message. On the first lazy init or on
 * retry, the fragment asks the presenter for list type 1 when the network is up, and otherwise
 * shows a network-error view. Results come back through loadPastGift, refreshView and
 * deleteSuccess.
 */
package com.talsaren.zhenhaowan.ui.usercenter.mygift.mygiftpast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.MyGiftPastAdapter;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.MyGiftListBean;
import com.talsaren.zhenhaowan.util.LyToast;

import java.util.List;

/**
 * 我的礼包-已失效
 */

public class MyGiftPastFragment extends SimpleFragment<MyGiftPastPresenter> implements MyGiftPastContract.View{
    /**
     * Bound by ButterKnife in initView and set back to null when onDestroyView unbinds.
     */
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView releases the binding through it.
     */
    Unbinder unbinder;
    /**
     * Created in initRecyclerView, so every callback that touches it relies on initView having run
     * first.
     */
    private MyGiftPastAdapter mMyGiftPastAdapter;

    public static MyGiftPastFragment newInstance() {
        return new MyGiftPastFragment();
    }

    @Override
    public void loadPastGift(List<MyGiftListBean> giftList) {
        if (giftList == null) {
            mMyGiftPastAdapter.setNewData(null);
            mMyGiftPastAdapter.notifyDataSetChanged();
        }
        mMyGiftPastAdapter.setNewData(giftList);

        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRvList.getLayoutManager();
        // Posting with zero delay runs the check after the queued layout pass, so the visible
        // positions reflect the new data. The item count includes the attached footer: with 3
        // gifts it is 4, and if position 3 is fully visible then 3 + 1 == 4 and the footer is
        // removed.
        mRvList.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1 == mMyGiftPastAdapter.getItemCount()) {
                    // 全部显示出来，去掉footer
                    mMyGiftPastAdapter.removeAllFooterView();
                }
            }
        }, 0);
    }

    @Override
    public void stateError() {
        super.stateError();
        // Swaps in the network-error view built around the list, so an empty list shows the error
        // instead of the no-gifts message.
        View netErrorView = getNetErrorView(mRvList);
        mMyGiftPastAdapter.setEmptyView(netErrorView);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Requests type 1 only when connected; when offline, the error view is shown and no
        // request is made.
        if (NetworkUtils.isConnected()) {
            mPresenter.loadMyGift(1);
        } else {
            stateError();
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        if (NetworkUtils.isConnected()) {
            // Puts the no-gifts message back in place of the error view before reloading, so an
            // empty result after a retry shows that message.
            mMyGiftPastAdapter.setEmptyView(getEmptyView(mRvList, "暂无过期的礼包", R.color.fragment_background));
            mPresenter.loadMyGift(1);
        } else {
            stateError();
        }
    }

    @Override
    public boolean isActive() {
        // Reports active only while the fragment is attached to its activity.
        return isAdded();
    }

    @Override
    protected void initInject() {
        // Has the fragment component fill in the presenter; see
        // MyGiftPastFragment_MembersInjector.
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(android.view.View view) {
        unbinder = ButterKnife.bind(this, view);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mMyGiftPastAdapter = new MyGiftPastAdapter(R.layout.item_mygift_past, null);

        // Inflates the load-more layout against the list's parent without attaching it, then hides
        // its loading view and shows its end view, giving a static end-of-list footer.
        android.view.View view = LayoutInflater.from(getActivity()).inflate(new SimpleLoadMoreView().getLayoutId(), (ViewGroup) mRvList.getParent(), false);
        view.findViewById(R.id.load_more_loading_view).setVisibility(android.view.View.GONE);
        view.findViewById(R.id.load_more_load_end_view).setVisibility(android.view.View.VISIBLE);

        mMyGiftPastAdapter.addFooterView(view);
        mMyGiftPastAdapter.bindToRecyclerView(mRvList);
        // Paging is off: the whole list arrives in one response, so the footer never turns into a
        // loading indicator.
        mMyGiftPastAdapter.setEnableLoadMore(false);
        mMyGiftPastAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_gift_past_delete:
                        // The clicked position indexes the adapter's data to find the log id the
                        // presenter sends for deletion.
                        int logId = mMyGiftPastAdapter.getData().get(position).getLogId();
                        mPresenter.deleteGift(logId);
                        break;
                    default:
                        break;
                }
            }
        });
        mMyGiftPastAdapter.setEmptyView(getEmptyView(mRvList, "暂无过期的礼包", R.color.fragment_background));
    }

    @Override
    public void deleteSuccess() {
        LyToast.showLyToast("礼包删除成功", LyToast.ToastType.SUCCESS);
    }

    @Override
    public void refreshView() {
        // Clearing the data lets the empty view show; the presenter calls this when the server
        // answers with its null-data code.
        mMyGiftPastAdapter.setNewData(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscription starts on each resume and is released only in onDestroy.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_past;
    }

    @Override
    public String getPageName() {
        return "我的礼包-已过期";
    }
}
