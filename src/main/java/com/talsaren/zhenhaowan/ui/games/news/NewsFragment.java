/*
 * Shows one news article in a WebView, either by asking NewsPresenter to fetch it by id or by
 * loading a URL passed in the arguments. A short placeholder page is drawn first when the view is
 * created, then replaced by the fetched article or the loaded page. The presenter calls back into
 * showNews with a title, body HTML and a millisecond timestamp, which are wrapped in a small
 * centered header before display.
 */
package com.talsaren.zhenhaowan.ui.games.news;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;

import java.util.Locale;

public class NewsFragment extends SimpleFragment<NewsPresenter> implements NewsContract.View {


    /**
     * Argument keys: the id key selects the presenter path, and the URL key selects the
     * direct-load path.
     */
    private static final String PARAM_KEY_NEWS_ID = "PARAM_KEY_NEWS_ID";
    private static final String PARAM_KEY_NEWS_TITLE = "PARAM_KEY_NEWS_TITLE";
    private static final String PARAM_KEY_NEWS_URL = "PARAM_KEY_NEWS_URL";
    private static final String PARAM_KEY_NEWS_TIMESTAMP = "PARAM_KEY_NEWS_TIMESTAMP";

    @BindView(R.id.webView)
    WebView webView;
    /**
     * Not view-bound; it is set from initToolBar in initView.
     */
    Toolbar toolbar;

    public NewsFragment() {
    }

    /**
     * Builds a fragment that fetches its article; only an id above 0 triggers the fetch in
     * onViewCreated.
     */
    public static NewsFragment newInstance(int id) {
        NewsFragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_KEY_NEWS_ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static NewsFragment newInstance(String title, String url, long timestamp) {
        NewsFragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_KEY_NEWS_TITLE, title);
        bundle.putString(PARAM_KEY_NEWS_URL, url);
        bundle.putLong(PARAM_KEY_NEWS_TIMESTAMP, timestamp);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    protected void initView(View view) {
        toolbar = initToolBar(view, "新闻", R.mipmap.ic_black_left_arrow);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView.loadData("<p>加载中…</p>", "text/html; charset=UTF-8", null);
        // An absent id reads as 0, so fragments made with the title/URL factory fall through to
        // loading the URL.
        if (getArguments().getInt(PARAM_KEY_NEWS_ID, 0) > 0) {
            mPresenter.loadNewsById(getArguments().getInt(PARAM_KEY_NEWS_ID, 0));
        } else {
            showNews(getArguments().getString(PARAM_KEY_NEWS_URL));
        }
    }

    @Override
    public void showNews(String title, String content, long timestamp) {
        String data;
        // Example: the presenter's failure page passes 0, so only the title header and the body
        // are shown, with no date line.
        if (timestamp > 0) {
            data = String.format(Locale.getDefault(), "<h1 style=\"text-align:center\">%s</h1><p style=\"text-align:center;color:#999\">%s</p>%s",
                    title, TimeUtils.millis2String(timestamp), content);
        } else {
            data = String.format(Locale.getDefault(), "<h1 style=\"text-align:center\">%s</h1>%s", title, content);
        }
        // The charset is given as the encoding so that non-ASCII text renders.
        webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }

    /**
     * Loads a full page by URL instead of building HTML locally.
     */
    public void showNews(String url) {
        webView.loadUrl(url);
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }
}
