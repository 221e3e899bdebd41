/*
 * Shows the about page. On each resume the presenter fetches the about data and calls back
 * sboutUs, which fills in the logo, introduction and cooperation text. On pause the presenter's
 * subscriptions are dropped. View fields are bound in initView and unbound in onDestroyView, and a
 * tap on the agreement text opens the service agreement page through an EventBus event.
 */
package com.talsaren.zhenhaowan.ui.usercenter.aboutus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.base.SimpleFragment;
import com.talsaren.zhenhaowan.bean.AboutUSResponseBean;
import com.talsaren.zhenhaowan.ui.usercenter.APPServiceAgreementFragment;
import com.talsaren.zhenhaowan.util.ImageLoader;
import com.talsaren.zhenhaowan.util.StartBrotherEvent;

import org.greenrobot.eventbus.EventBus;

public class AboutUsFragment extends SimpleFragment<AboutUsPresenter> implements AboutUsContract.View {
    @BindView(R.id.tv_aboutus_message)
    TextView mTvAboutusMessage;
    @BindView(R.id.iv_aboutus_ic)
    ImageView mIvAboutusIc;
    @BindView(R.id.tv_aboutus_cooperation)
    TextView mTvAboutusCooperation;
    @BindView(R.id.present_vesion)
    TextView mPresentVesion;
    @BindView(R.id.tv_register_app_agreement)
    TextView mTvRegisterAppAgreement;
    Unbinder unbinder;

    private Toolbar mToolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_aboutus;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        mToolbar = initToolBar(rootView,"关于云帆娱乐",R.mipmap.ic_black_left_arrow);
        // Appends rather than sets, so the version name follows whatever label text the layout
        // already holds.
        mPresentVesion.append(AppUtils.getAppVersionName());
    }

    @Override
    public void sboutUs(AboutUSResponseBean bean) {

        // The logo is loaded only when the image view is still bound and the bean carries a
        // non-empty logo; otherwise the layout's own image stays.
        if (mIvAboutusIc != null && ObjectUtils.isNotEmpty(bean.getLogo()))
            ImageLoader.getInstance().displayActImage(bean.getLogo(), mIvAboutusIc,null);
        // Both texts are HTML-decoded before display, so entities such as &amp; show as plain
        // characters.
        mTvAboutusMessage.setText(EncodeUtils.htmlDecode(bean.getIntroduction()));
        mTvAboutusCooperation.setText(EncodeUtils.htmlDecode(bean.getCooperation()));
    }

    @Override
    public boolean isActive() {
        // Active means the fragment is currently added to its activity.
        return isAdded();
    }

    @Override
    protected boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public String getPageName() {
        return "关于云帆娱乐";
    }

    @OnClick({R.id.tv_register_app_agreement})
    public void onService(){
        // The page is opened by posting a StartBrotherEvent that carries a new agreement fragment.
        EventBus.getDefault().post(new StartBrotherEvent(APPServiceAgreementFragment.newInstance()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a fresh request, so returning to the page reloads the data.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();

        mPresenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public static AboutUsFragment newInstance() {
        return new AboutUsFragment();
    }
}
