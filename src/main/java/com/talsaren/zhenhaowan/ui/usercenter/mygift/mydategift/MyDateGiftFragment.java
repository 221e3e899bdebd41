/*
 * Shows the user's gifts in a RecyclerView, loads them through the injected presenter on the first
 * lazy display, and lets each row's copy button put that gift's code on the clipboard. The
 * presenter answers through loadPastGift or refreshView; both post a my-gift result event on the
 * EventBus before they change the adapter. Depending on connectivity, the adapter's empty view
 * switches between a network-error view and the no-gifts placeholder. A fixed end-of-list footer
 * is removed when the whole list fits on screen. Every callback uses the adapter built in
 * initRecyclerView, so that adapter must exist before any of them runs.
 */
package com.talsaren.zhenhaowan.ui.usercenter.mygift.mydategift;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.talsaren.zhenhaowan.Constants;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.MyGiftDataAdapter;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.MyGiftListBean;
import com.talsaren.zhenhaowan.util.FragmentResultEvent;
import com.talsaren.zhenhaowan.util.LyToast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyDateGiftFragment extends SimpleFragment<MyDateGiftPresenter> implements MyDateGiftContract.View {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    /**
     * Handle returned by ButterKnife.bind in initView; it is released in onDestroyView, and
     * mRvList is null after that.
     */
    Unbinder unbinder;
    private MyGiftDataAdapter mMyGiftPastAdapter;

    @Override
    public boolean isActive() {
        // The view counts as active only while the fragment is attached to its activity.
        return isAdded();
    }

    public static MyDateGiftFragment newInstance() {
        return new MyDateGiftFragment();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_past;
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        initRecyclerView();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // With no connection, no request is made and the error view replaces the empty view.
        // Passes expire 0, the same value onRetry uses.
        if (NetworkUtils.isConnected()) {
            mPresenter.loadMyGift(0);
        } else {
            stateError();
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        // The network-error view is set as the adapter's empty view, so it appears only while the
        // list holds no data.
        View errorView = getNetErrorView(mRvList);
        mMyGiftPastAdapter.setEmptyView(errorView);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        if (NetworkUtils.isConnected()) {
            // The no-gifts placeholder is restored before reloading, so a successful but empty
            // result no longer shows the network-error view.
            View emptyView = getEmptyView(mRvList, "暂未领取礼包", R.color.fragment_background);
            mMyGiftPastAdapter.setEmptyView(emptyView);
            mPresenter.loadMyGift(0);
        } else {

            stateError();
        }
    }

    private void initRecyclerView() {
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mMyGiftPastAdapter = new MyGiftDataAdapter(R.layout.item_mygift_date, null);
        SimpleLoadMoreView simpleLoadMoreView = new SimpleLoadMoreView();
        // Paging is off. The footer below is a static end-of-list marker built from the load-more
        // layout, with the spinner hidden and the end view shown.
        mMyGiftPastAdapter.setEnableLoadMore(false);
        View view = LayoutInflater.from(getActivity()).inflate(simpleLoadMoreView.getLayoutId(), (ViewGroup) mRvList.getParent(), false);
        view.findViewById(R.id.load_more_loading_view).setVisibility(View.GONE);
        view.findViewById(R.id.load_more_load_end_view).setVisibility(View.VISIBLE);
        mMyGiftPastAdapter.addFooterView(view);
        mMyGiftPastAdapter.bindToRecyclerView(mRvList);
        mMyGiftPastAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_gift_date_copy) {
                    // position indexes the adapter's data list, so the copied code belongs to the
                    // tapped row; the clipboard stores it as plain text.
                    String copyContent = mMyGiftPastAdapter.getData().get(position).getCode();
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("Label", copyContent);
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    LyToast.showLyToast("复制成功", LyToast.ToastType.SUCCESS);
                }

            }

        });
        mMyGiftPastAdapter.setEmptyView(getEmptyView(mRvList, "暂未领取礼包", R.color.fragment_background));
    }

    @Override
    public void showErrMsg(String msg) {
        super.showErrMsg(msg);
    }

    @Override
    public void loadPastGift(List<MyGiftListBean> list) {
        // The result event is posted before the data is set, and it is posted even when the list
        // is empty.
        EventBus.getDefault().post(new FragmentResultEvent(Constants.RESULT_CODE_MY_GIFT_SUCCESS, RESULT_OK));
        mMyGiftPastAdapter.setNewData(list);
        final LinearLayoutManager layoutManager = (LinearLayoutManager) mRvList.getLayoutManager();
        // A zero-delay post defers the check until after the RecyclerView lays out the new data.
        // getItemCount includes the footer, so with 3 gifts it returns 4. If position 3 is fully
        // visible, then 3 + 1 == 4, the list fits, and the footer is removed; a list that scrolls
        // keeps it.
        mRvList.postDelayed(new Runnable() {
            @Override
            public void run() {
                int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                if (lastVisibleItemPosition + 1 == mMyGiftPastAdapter.getItemCount()) {
                    mMyGiftPastAdapter.removeAllFooterView();
                }
            }
        }, 0);
    }

    @Override
    public void refreshView() {
        EventBus.getDefault().post(new FragmentResultEvent(Constants.RESULT_CODE_MY_GIFT_SUCCESS, RESULT_OK));
        // Clearing the data makes the adapter show whichever empty view is set at that moment.
        mMyGiftPastAdapter.setNewData(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This call sets mRvList to null, so nothing may use it afterwards.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscription is paired with unsubscribe in onDestroy, not with onPause.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }

    @Override
    public String getPageName() {
        return "我的礼包-未过期";
    }
}
