/*
 * Displays HTML fetched by the presenter in a WebView, with loading, empty and error states around
 * it. After the enter animation the fragment checks connectivity and then either asks the
 * presenter to load or shows the error panel. The presenter's result comes back through
 * showExploan, and the retry button repeats the load. The presenter is subscribed in onResume and
 * unsubscribed in onDestroyView.
 */
package com.talsaren.zhenhaowan.ui.beanmail.explain;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;

/**
 * Shows the bean explanation page as HTML in a web view.
 */
public class BeanExplianFragment extends SimpleFragment<BeanExplianPresenter> implements BeanExplianContract.View {

    @BindView(R.id.wv_bean_explain)
    WebView mWvBeanExplain;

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

    public static BeanExplianFragment newInstance() {
        return new BeanExplianFragment();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        // The loading state stays until showExploan or stateError switches to the main view.
        stateLoading();
        mToolbar = initToolBar(view, "乐豆说明", R.mipmap.ic_black_left_arrow);
    }

    @Override
    public boolean isActive() {
        // True only while the fragment is added to an activity.
        return isAdded();
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Connectivity is checked only here; when offline, no request is made and the error panel
        // appears at once.
        if (NetworkUtils.isConnected()) {
            mPresenter.loadExplian();
        } else {
            stateError();
        }
    }


    @Override
    public void stateError() {
        super.stateError();
        stateMainView();
        // Hides the empty panel so a message left from an earlier empty result does not show
        // beside the error.
        mLlEmpty.setVisibility(View.GONE);
        mViewError.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.retry})
    public void onLoad() {
        // Unlike the first load, retry requests without checking connectivity.
        stateLoading();
        mPresenter.loadExplian();
    }


    /**
     * The presenter is subscribed on resume and unsubscribed only in onDestroyView, so a load in
     * flight survives a pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    public void showExploan(String content) {

        stateMainView();
        // Null or empty content shows the empty panel with its message, and the WebView is still
        // given the content.
        if (TextUtils.isEmpty(content)) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mTvMsg.setText("暂无数据!");

        }
        mViewError.setVisibility(View.GONE);
        // A null base URL makes the page load as about:blank, so relative links in the HTML have
        // nothing to resolve against.
        mWvBeanExplain.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);

    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lebeans_explian;
    }


    @Override
    public void onDestroyView() {
        mPresenter.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public String getPageName() {
        return "乐豆说明";
    }
}
