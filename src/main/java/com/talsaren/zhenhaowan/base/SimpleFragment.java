/*
 * Base fragment that turns the BaseView state callbacks into a shared loading dialog and error
 * toasts, and builds placeholder views (empty, network error, loading) for a RecyclerView. The
 * loading dialog builder is created on the first stateLoading call and reused after that.
 * stateMainView, stateError and stateNetInvalid all just dismiss it. Taps on the empty or error
 * views call onRetry, and pull-to-refresh calls getRefreshData; subclasses override these hooks,
 * which do nothing here.
 */
package com.talsaren.zhenhaowan.base;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.util.AvoidDoubleClickListener;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.view.dialog.LoadingDialog;

public abstract class SimpleFragment<T extends BasePresenter> extends RootFragment<T> implements BaseView {
    /**
     * Null until the first stateLoading call, then reused for every later call; stateMainView
     * checks for null before dismissing.
     */
    private LoadingDialog.Builder dialog;

    @Override
    public void stateLoading() {
        // The no-argument form always shows a dialog the user can cancel.
        stateLoading(true);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void stateLoading(boolean cancelable) {
        // The builder is made only once; later calls reset the title and cancelable flag on the
        // same builder before showing it again.
        if (ObjectUtils.isEmpty(dialog)) dialog = new LoadingDialog.Builder(getActivity());
        dialog.setTitle(getString(R.string.dialog_loading_text))
                .setCancelable(cancelable)
                .showProgress(false);
        dialog.show();
    }

    @Override
    public void stateMainView() {
        // The null check covers a fragment that never called stateLoading.
        if (dialog != null) dialog.dismiss();
    }

    @SuppressWarnings("AccessStaticViaInstance")
    @Override
    public void showErrMsg(String msg) {
        // Null or empty messages show no toast at all.
        if (!TextUtils.isEmpty(msg)) {
            LyToast.showLyToast(msg, LyToast.ToastType.ERROR);
        }
    }

    protected View getEmptyView(RecyclerView mRecyclerView){
        // The default text is a fixed built-in message, used when the caller gives none.
        return getEmptyView(mRecyclerView, "\u6682\u65e0\u6570\u636e,\u656c\u8bf7\u671f\u5f85");
    }

    /**
     * A null layout is ignored. Each pull calls getRefreshData, and this listener never calls
     * finishRefresh, so ending the refresh is left to the subclass.
     */
    public void pullToRefresh(SmartRefreshLayout mSlRefresh) {
        if(mSlRefresh == null){
            return;
        }
        mSlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRefreshData();
            }
        });
    }

    /**
     * Hook for subclasses; empty by default, so a pull does nothing until this is overridden.
     */
    public void getRefreshData() {

    }

    protected View getEmptyView(RecyclerView mRecyclerView, String text) {
        // Inflated with the RecyclerView's parent as root but not attached, so the parent's layout
        // params apply and the caller decides where the view goes.
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty_list, (ViewGroup) mRecyclerView.getParent(), false);
        TextView textView = emptyView.findViewById(R.id.tv_msg);
        textView.setText(text);
        invokeRetryClick(emptyView);
        return emptyView;
    }

    protected View getEmptyView(RecyclerView mRecyclerView, String text, @ColorRes int colorId) {
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty_list, (ViewGroup) mRecyclerView.getParent(), false);
        TextView textView = emptyView.findViewById(R.id.tv_msg);
        LinearLayout linearLayout = emptyView.findViewById(R.id.ll_empty);
        // The background color goes on the whole empty container, not only on the text.
        linearLayout.setBackgroundColor(getResources().getColor(colorId));
        textView.setText(text);
        invokeRetryClick(emptyView);
        return emptyView;
    }

    /**
     * The whole empty view becomes clickable, but only when allowToClickRetry is true;
     * AvoidDoubleClickListener drops repeated taps.
     */
    private void invokeRetryClick(View emptyView) {
        if (allowToClickRetry()) {
            emptyView.setOnClickListener(new AvoidDoubleClickListener() {
                @Override
                protected void handleClick(View v) {
                    onRetry();
                }
            });
        }
    }

    /**
     * Subclasses return false to make the empty view ignore taps. The network error view's retry
     * button does not check this flag.
     */
    protected boolean allowToClickRetry() {
        return true;
    }

    /**
     * Shared retry hook for both the empty view and the error view; empty by default.
     */
    protected void onRetry() {

    }

    protected View getNetErrorView(RecyclerView mRecyclerView) {
        View netErrorView = getLayoutInflater().inflate(R.layout.loading_error_page, (ViewGroup) mRecyclerView.getParent(), false);
        TextView retry = netErrorView.findViewById(R.id.retry);
        // Only the retry text is clickable here, and it is wired every time, whatever
        // allowToClickRetry returns.
        retry.setOnClickListener(new AvoidDoubleClickListener() {
            @Override
            protected void handleClick(View v) {
                onRetry();
            }
        });
        return netErrorView;
    }

    protected View getLoadingView(RecyclerView mRecyclerView) {
        View loadingView = getLayoutInflater().inflate(R.layout.layout_dialog_loading, (ViewGroup) mRecyclerView.getParent(), false);
        ImageView loadingImg = loadingView.findViewById(R.id.icon_loading);

        // A new drawable is made on each call and started before it is set, so the icon animates
        // as soon as it is shown.
        ProgressDrawable progressDrawable = new ProgressDrawable();
        if (!progressDrawable.isRunning()) {
            progressDrawable.start();
        }
        loadingImg.setImageDrawable(progressDrawable);
        return loadingView;
    }

    @Override
    public boolean isActive() {
        // Active only while the fragment is added to an activity, so callers can skip view updates
        // after detach.
        return isAdded();
    }

    /**
     * Error and lost-network states only dismiss the loading dialog, the same as stateMainView;
     * any error view is left to subclasses.
     */
    @Override
    public void stateError() {
        stateMainView();
    }

    @Override
    public void stateNetInvalid() {
        stateMainView();
    }
}
