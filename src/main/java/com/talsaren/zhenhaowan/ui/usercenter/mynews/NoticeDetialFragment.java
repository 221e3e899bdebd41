/*
 * Shows one notice page in a WebView, using the URL and id from its arguments, and reports the
 * notice as read to the server. If there is no connection when the view is created, it inflates a
 * retry view from a ViewStub instead. A retry click that finds a connection hides that view,
 * builds the web view and sends the read request. After the enter animation, if online, refresh
 * sends the id and posts a ReduceCountEvent with the returned total. onDestroyView tears down the
 * WebView and disposes the latest request.
 */
package com.talsaren.zhenhaowan.ui.usercenter.mynews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.BaseFragment;
import com.talsaren.zhenhaowan.bean.BaseRequestBean;
import com.talsaren.zhenhaowan.common.TransformUtils;
import com.talsaren.zhenhaowan.view.dialog.LoadingDialog;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 公告详情
 */
public class NoticeDetialFragment extends BaseFragment{

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.ll_munews)
    FrameLayout mLlMunews;

    /**
     * Created in code from the application context rather than bound from the layout, then added
     * into mLlMunews.
     */
    WebView mWvNoticeDetial;
    @BindView(R.id.viewstub_detail)
    ViewStub stub;
    /**
     * Keeps the inflated stub, since a ViewStub can only be inflated once, so later error displays
     * reuse this view.
     */
    private View tempView;
    Unbinder unbinder;
    LoadingDialog.Builder dialog;
    /**
     * Notice id sent with every read request.
     */
    int id;
    /**
     * Latest read request, disposed in onDestroyView.
     */
    Disposable disposable;

    public static NoticeDetialFragment newInstance(String url,int id) {
        Bundle args = new Bundle();
        args.putString("KEY_NOTICE_DETIAL_URL",url);
        args.putInt("ID",id);
        NoticeDetialFragment fragment = new NoticeDetialFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notice_detial, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mToolbar = initToolBar(rootView,"公告详情",R.mipmap.ic_black_left_arrow);
        id=getArguments().getInt("ID");
        return attachToSwipeBack(rootView);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Connectivity is checked only here, and afterwards only the retry button can bring the
        // page back.
        if (!NetworkUtils.isConnected()){
            showLoadingError();
        }else {
            showWebView();
        }

    }


    private void showWebView() {
        // Reuses an existing WebView instead of creating another.
        if (mWvNoticeDetial==null){
            mWvNoticeDetial = new WebView(getContext().getApplicationContext());
        }
        mLlMunews.setVisibility(View.VISIBLE);
        mLlMunews.addView(mWvNoticeDetial);
        final WebSettings webSettings = mWvNoticeDetial.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Network images are blocked at first and unblocked once progress reaches 70, so the page
        // text can render before its images.
        webSettings.setBlockNetworkImage(true);
        mWvNoticeDetial.loadUrl(getArguments().getString("KEY_NOTICE_DETIAL_URL"));
        mWvNoticeDetial.clearCache(true);
        mWvNoticeDetial.clearHistory();
        mWvNoticeDetial.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // For example, progress 65 keeps images blocked, while 70 or higher allows them.
                // Every later update sets the flags again.
                if (newProgress >= 70) {
                    webSettings.setBlockNetworkImage(false);
                    webSettings.setLoadsImagesAutomatically(true);
                }
            }
        });
    }



    private void showLoadingError() {
        if (tempView == null){
            tempView = stub.inflate();
        }
        mLlMunews.setVisibility(View.GONE);
        tempView.setVisibility(View.VISIBLE);
        // Finds the inflated retry view from the fragment root and wires up its retry text.
        if (getView()!=null){
            View inflateView = getView().findViewById(R.id.view_id_after_inflate2);
            TextView tv_reLoad=inflateView.findViewById(R.id.retry);
            tv_reLoad.setOnClickListener(view -> {
                // A click while still offline does nothing. Otherwise the retry view is hidden,
                // the page is loaded and the read request is sent.
                if(!NetworkUtils.isConnected()) return;
                inflateView.setVisibility(View.INVISIBLE);
                showWebView();
                refresh();

            });

        }
       
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
         // The read request waits for the enter animation and is skipped when offline. In that
         // case the retry click sends it instead.
         if (NetworkUtils.isConnected()){
             refresh();
         }

    }

    /**
     * Each call overwrites disposable. The error callback is empty, so a failed request posts no
     * event.
     */
    private void refresh(){
        NoticeDetialFragment.ReduceMsg request=new NoticeDetialFragment.ReduceMsg();
        request.setId(id);
        request.sign();

        disposable=App.appComponent.getDataManager().getDeducMessage(request)
                .compose(TransformUtils.rxSchedulerHelper())
                .subscribe((ReduceCount)->{
                              // Posts the total from the server reply as the new count.
                              EventBus.getDefault().post(new NoticeDetialFragment.ReduceCountEvent(ReduceCount.getTotal()));
                },(err)->{

                });
    }
    @Override
    public void onDestroyView() {
        // The WebView is stopped, blanked and removed from its parent before destroy, because
        // WebView expects to be detached from the view tree before it is destroyed.
        if (mWvNoticeDetial !=  null){
            mWvNoticeDetial.stopLoading();
            mWvNoticeDetial.clearCache(true);
            mWvNoticeDetial.clearFormData();
            mWvNoticeDetial.clearHistory();
            mWvNoticeDetial.clearAnimation();
            mWvNoticeDetial.loadUrl("about:blank");
            mLlMunews.removeView(mWvNoticeDetial);
            mWvNoticeDetial.removeAllViews();
            mWvNoticeDetial.destroy();
        }
        System.gc();
        // Unbinding nulls mLlMunews, so it must come after the WebView has been removed from it.
        unbinder.unbind();
        // Disposing drops a pending read request, so its callback cannot post after the view is
        // gone.
        if (disposable!=null)disposable.dispose();
        super.onDestroyView();
    }

    @Override
    public String getPageName() {
        return "公告详情";
    }

    /**
     * Request for the read call carrying the notice id. refresh sets the id before signing it.
     */
    public static class ReduceMsg extends BaseRequestBean {

        int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Event posted after a successful read request, carrying the total returned by the server.
     */
    public class ReduceCountEvent{
        private int count;

        public ReduceCountEvent(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }

}
