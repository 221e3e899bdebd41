/*
 * Shows the message list for one type id, read from the fragment arguments, in a RecyclerView with
 * pull-to-refresh and load-more. Becoming visible loads the first page only while mSparseArray has
 * no list for that type. Pull-to-refresh always reloads from offset zero, and reaching the end of
 * the list asks the presenter for the next page. The presenter replies through showNotice, which
 * replaces and caches the list, or through showMoreNotice, which appends to it. Errors swap in a
 * network-error view or an empty view.
 */
package com.talsaren.zhenhaowan.ui.usercenter.mynews;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.adapter.MyNewsAdapter;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.MyNewsResponseBean;

import java.util.List;

public class MyNewsFragment extends SimpleFragment<MyNewsPresenter> implements MyNewsContract.View {

    @BindView(R.id.rv_mynews)
    RecyclerView mRvMynews;
    private MyNewsAdapter mMyNewsAdapter;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout refreshLayout;

    private int typeID;

    List<MyNewsResponseBean> mDataList;
    /**
     * Holds the last first-page list for each type id. A null result is stored as null, so onRetry
     * still reloads, but an empty non-null list stops it.
     */
    SparseArray<List<MyNewsResponseBean>> mSparseArray = new SparseArray<>();

    /**
     * The type id travels in the argument bundle under "type", and initView reads it back.
     */
    public static MyNewsFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        MyNewsFragment fragment = new MyNewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mynews;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View rootView) {
        initRecycleView();
        typeID = getArguments().getInt("type");
    }


    private void initRecycleView() {
        mRvMynews.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data and shows the loading view as its empty view until the
        // first response arrives.
        mMyNewsAdapter = new MyNewsAdapter(R.layout.item_mynews_message, null);
        mMyNewsAdapter.bindToRecyclerView(mRvMynews);
        /*上拉加载*/
        mMyNewsAdapter.setOnLoadMoreListener(()-> laodMore(),mRvMynews);
        mMyNewsAdapter.setEmptyView(getLoadingView(mRvMynews));
        pullToRefresh(refreshLayout);
    }

    private void laodMore() {
        mPresenter.loadMyNews(true,typeID);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs every time the page becomes visible, but onRetry skips the request once this type
        // has a cached list.
        onRetry();
    }

    @Override
    public void stateError() {
        super.stateError();
        // Restores the main state and stops the refresh spinner, then shows the network-error view
        // inside the list instead of the whole page.
        stateMainView();
        refreshLayout.finishRefresh();
        View netErrorView = getNetErrorView(mRvMynews);
        mMyNewsAdapter.setEmptyView(netErrorView);
    }

    @Override
    protected void onRetry() {
        if (mSparseArray.get(typeID)==null){
            mPresenter.loadMyNews(false,typeID);
        }
    }

    @Override
    public void getRefreshData() {
        // Pull-to-refresh skips the cache check in onRetry and always restarts at offset zero.
        mPresenter.loadMyNews(false,typeID);
    }

    @Override
    public void showErrMsg(String msg) {
        // Type 2 gets the activity empty text, and any other type gets the notice text.
        mMyNewsAdapter.setEmptyView(getEmptyView(mRvMynews, typeID == 2 ? "暂无活动" : "暂无公告", R.color.fragment_background));
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public String getPageName() {
        return "我的消息";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void showNotice(List<MyNewsResponseBean> myNewsResponseBean,int total) {
        stateMainView();
        refreshLayout.finishRefresh();
        // Clears the list first and then sets the new page, so the first page fully replaces
        // whatever was shown.
        mMyNewsAdapter.setNewData(null);
        mMyNewsAdapter.setNewData(myNewsResponseBean);
        mSparseArray.put(typeID,myNewsResponseBean);
        if (ObjectUtils.isNotEmpty(myNewsResponseBean)){
            // The presenter asks for 10 rows, so a shorter page must be the last one. For example,
            // 7 items end load-more, while exactly 10 leave it open even when the total is 10.
            if (myNewsResponseBean.size()<10){
                mMyNewsAdapter.loadMoreEnd();
            }
        }else {
            // A null or empty first page shows the empty view for this type.
            mMyNewsAdapter.setEmptyView(getEmptyView(mRvMynews, typeID == 2 ? "暂无活动" : "暂无公告", R.color.fragment_background));
        }
    }

    @Override
    public void showMoreNotice(List<MyNewsResponseBean> list) {
        stateMainView();
        // A null or empty page, including the null sent for the no-data error code, ends load-more
        // and leaves the list unchanged.
        if (list == null || list.size() <= 0) {
            mMyNewsAdapter.loadMoreEnd();
            return;
        }
        mMyNewsAdapter.addData(list);
        mMyNewsAdapter.loadMoreComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter subscription starts on every resume and is released only in onDestroy, not
        // on pause.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }
}
