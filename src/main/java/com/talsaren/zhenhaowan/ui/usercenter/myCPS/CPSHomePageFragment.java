/*
 * Shows the user's CPS earnings page: an amount label, a web page loaded from the bean's content
 * URL, and buttons that open the records and withdrawal screens by posting StartBrotherEvent on
 * EventBus. The bean arrives through the fragment arguments and is read in initView. It is
 * replaced whole by updateMyCPSInfo when the presenter reloads it after a RefreshShareEvent.
 * CPSRefreshAmountEvent changes only the amount. The page calls back into the fragment through the
 * lyapp JavaScript object to trigger sharing with the current bean's share fields. EventBus
 * registration made in initView is undone in onDestroy.
 */
package com.talsaren.zhenhaowan.ui.usercenter.myCPS;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ObjectUtils;
import com.umeng.socialize.media.UMImage;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.MyCPSInfomationBean;
import com.talsaren.zhenhaowan.ui.usercenter.invitedrecords.InviteRecordsFragment;
import com.talsaren.zhenhaowan.ui.usercenter.shareapp.ShareAppDetailsListFragment;
import com.talsaren.zhenhaowan.ui.usercenter.withdrawal.WithdrawalFragment;
import com.talsaren.zhenhaowan.util.CPSRefreshAmountEvent;
import com.talsaren.zhenhaowan.util.LyToast;
import com.talsaren.zhenhaowan.util.RefreshShareEvent;
import com.talsaren.zhenhaowan.util.ShareActionEvent;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CPSHomePageFragment extends SimpleFragment<CPSHomePagePresenter> implements CPSHomePageContract.View {
    /**
     * Key under which newInstance stores the bean and initView reads it back.
     */
    private static final String BUNDLE_KEY_CPS_INFOMATION = "BUNDLE_KEY_CPS_INFOMATION";

    /**
     * The bean must be non-null, because initView dereferences it to fill the amount label and
     * load the URL.
     */
    public static CPSHomePageFragment newInstance(MyCPSInfomationBean myCPSInfomationBean) {
        CPSHomePageFragment fragment = new CPSHomePageFragment();
        Bundle args = new Bundle();
        args.putSerializable(CPSHomePageFragment.BUNDLE_KEY_CPS_INFOMATION, myCPSInfomationBean);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.animation_view)
    LottieAnimationView mAnimationView;

    @BindView(R.id.tv_total_amount)
    TextView tvAmount;

    /**
     * Holds the ButterKnife binding created in initView; onDestroy unbinds it, which clears the
     * view fields and click listeners.
     */
    Unbinder unbinder;

    /**
     * Starts as the argument bean and is replaced by updateMyCPSInfo, so shareMe and the
     * withdrawal check read whichever copy is current.
     */
    private MyCPSInfomationBean mInfomationBean;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cps_home;
    }

    /**
     * Guards the one-time swap from the loading animation to the WebView; progress reports of 100
     * after the first one are ignored.
     */
    private boolean isLoadFinish = false;


    @Override
    protected void initView(final View view) {
        // Read before anything else, because the amount label and the web page both depend on it.
        mInfomationBean = (MyCPSInfomationBean) getArguments().getSerializable(BUNDLE_KEY_CPS_INFOMATION);
        unbinder = ButterKnife.bind(this, view);
        final Toolbar toolbar = initToolBar(view, getResources().getString(R.string.lab_cps_title), R.mipmap.ic_black_left_arrow);

        tvAmount.setText(String.valueOf(mInfomationBean.getMyReturns()));

        // The first menu item is retitled to the invitation-records label, and the listener below
        // acts only when its id is action_details.
        toolbar.inflateMenu(R.menu.toolbar_menu_text_1);
        MenuItem item = toolbar.getMenu().getItem(0);
        if (item != null) {
            item.setTitle("邀请记录");
        }
        // Only action_details opens the invite records screen, and other ids do nothing. Returning
        // false leaves the click unconsumed.
        toolbar.setOnMenuItemClickListener(item1 -> {
            switch (item1.getItemId()) {
                case R.id.action_details:
                    onClickInvitedRecords();
                    break;
                default:
                    break;

            }
            return false;
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Runs once: the first time progress reaches 100, the animation is hidden and the
                // web view is shown.
                if (!isLoadFinish && newProgress == 100) {
                    isLoadFinish = true;
                    mAnimationView.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                }
            }
        });
        WebSettings settings = mWebView.getSettings();
        // JavaScript must be on for the page to call lyapp.shareMe().
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setSaveFormData(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // The page calls shareMe() through the "lyapp" object
        mWebView.addJavascriptInterface(this, "lyapp");
        // The page loads after the interface is added, so its scripts can see lyapp from the first
        // load.
        String contentURL = mInfomationBean.getContentURL();
        mWebView.loadUrl(contentURL);
        // Receives CPSRefreshAmountEvent and RefreshShareEvent; the matching unregister is in
        // onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Subscribe
    public void updateAmount(CPSRefreshAmountEvent event) {
        // A null event is ignored. Otherwise the stored bean is updated along with the label, so
        // later reads see the new amount.
        if (event == null) {
            return;
        }
        mInfomationBean.setMyReturns(event.getAmount());
        tvAmount.setText(String.valueOf(mInfomationBean.getMyReturns()));
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Unregisters first so no event handler runs against the WebView or labels after they are
        // destroyed and unbound.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        mWebView.destroy();
        // Clears the bound fields and click listeners; a second unbind throws
        // IllegalStateException.
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Not a ButterKnife click handler; it is reached only from the toolbar menu listener.
     */
    void onClickInvitedRecords() {
        EventBus.getDefault().post(new StartBrotherEvent(InviteRecordsFragment.newInstance()));
    }

    @OnClick(R.id.tv_draw_money_records)
    void onClickDrawMoneyRecords() {
        EventBus.getDefault().post(new StartBrotherEvent(ShareAppDetailsListFragment.newInstance()));
    }

    @OnClick(R.id.tv_draw_money)
    void onClickDrawMoney() {
        // Withdrawal opens only when the bean is present and its enable flag equals 1. Any other
        // value, such as 0, shows the error toast instead.
        if (ObjectUtils.isNotEmpty(mInfomationBean) && mInfomationBean.getEnableDrawMoney() == 1) {
            EventBus.getDefault().post(new StartBrotherEvent(WithdrawalFragment.newInstance()));
        } else {
            LyToast.showLyToast("本周体现次数已用完", LyToast.ToastType.ERROR);
        }
    }

    @JavascriptInterface
    public void shareMe() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new ShareActionEvent(mInfomationBean.getShareTitle(),
                mInfomationBean.getShareDesc(),
                mInfomationBean.getShareURL(),
                new UMImage(getContext(), mInfomationBean.getShareThumb())));
    }

    @Subscribe
    public void refreshShareInfoEvent(RefreshShareEvent event) {
        // Reloads the CPS data through the presenter, whose success path calls updateMyCPSInfo.
        mPresenter.getMyCPSInfomation();
    }

    @Override
    public void updateMyCPSInfo(MyCPSInfomationBean mInfomationBean) {
        this.mInfomationBean = mInfomationBean;
        tvAmount.setText(String.valueOf(this.mInfomationBean.getMyReturns()));
    }
}
