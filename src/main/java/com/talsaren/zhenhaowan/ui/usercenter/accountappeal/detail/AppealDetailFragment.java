/*
 * Shows the appeal form as a web page inside this screen. initView reads the URL from the
 * arguments, builds a WebView inside the bound layout, configures it and loads the page. The page
 * reports its outcome by calling back() or fail() on this fragment, which is exposed to its
 * scripts as "appeal". back shows a success toast and pops to the help center screen. onDestroy
 * tears the WebView down.
 */
package com.talsaren.zhenhaowan.ui.usercenter.accountappeal.detail;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.ui.usercenter.accountappeal.HelpCenterFragment;
import com.talsaren.zhenhaowan.util.LyToast;

public class AppealDetailFragment extends SimpleFragment<AppealDetailPresenter> implements AppealDetailContract.AppealDetailView {

    public static final String KEY_URL = "KEY_URL";

    /**
     * Created in code by initWebView rather than bound, so it exists only after initView has run
     * and is nulled again in onDestroy.
     */
    WebView mWebView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.detail_layout)
    LinearLayout mLayout;

    /**
     * Page to load; it stays null if the fragment was created without arguments, so newInstance is
     * the way to supply it.
     */
    private String APPEAL_DETAIL_URL;

    public static AppealDetailFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        AppealDetailFragment fragment = new AppealDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appeal_detail;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            APPEAL_DETAIL_URL = getArguments().getString(KEY_URL);
        }
        initToolBar(view, "账号申诉", R.mipmap.ic_black_left_arrow);
        // Must run before the client and settings below, because all of them dereference mWebView.
        initWebView();
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is stepped through 80 to 100 before it is hidden; the null checks
                // guard against the bound bar having already been cleared.
                if (newProgress == 100) {
                    if (null != progressBar) {
                        progressBar.setProgress(80);
                        progressBar.setProgress(100);
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    if (null != progressBar) {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            }
        });
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);  //支持js
        settings.setAllowContentAccess(true);// 是否可访问Content Provider的资源，默认值 true
        settings.setDatabaseEnabled(true);  //开启数据库
        settings.setDomStorageEnabled(true);//开启 DOM storage 功能
        settings.setAppCacheEnabled(true);  //开启缓存
        settings.setSaveFormData(false);    // 不保存表单数据
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // Makes back and fail callable from page scripts under the name appeal; only methods
        // annotated with JavascriptInterface are reachable this way.
        mWebView.addJavascriptInterface(this, "appeal");
        mWebView.loadUrl(APPEAL_DETAIL_URL);
    }

    private void initWebView() {
        android.widget.LinearLayout.LayoutParams params =
                new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                        android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
        // The view is added to mLayout, so mLayout must already be bound; onDestroy later removes
        // it from this parent.
        mWebView = new WebView(App.CONTEXT);
        mWebView.setLayoutParams(params);
        mLayout.addView(mWebView);
    }

    /**
     * Called by the page's script after a successful submission; it shows a toast and then pops
     * back to HelpCenterFragment.
     */
    @JavascriptInterface
    public void back() {
        LyToast.showLyToast("提交成功, 申请结果将以短信或邮件的形式通知您, 请耐心等待",
                LyToast.ToastType.SUCCESS);
        popTo(HelpCenterFragment.class, false);
    }

    /**
     * Called by the page's script when a submission fails; it only shows an error toast and leaves
     * the page open so the user can retry.
     */
    @JavascriptInterface
    public void fail() {
        LyToast.showLyToast("提交失败, 请重试", LyToast.ToastType.ERROR);
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // Replaces the page with an empty document and clears history before detaching and
            // destroying the view; nulling the field afterwards makes a second call skip this
            // block.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
