package com.talsaren.zhenhaowan.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.talsaren.zhenhaowan.App;
import com.talsaren.zhenhaowan.di.component.DaggerFragmentComponent;
import com.talsaren.zhenhaowan.di.component.FragmentComponent;
import com.talsaren.zhenhaowan.di.module.FragmentModule;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP base of every screen: inflates getLayoutId(), binds ButterKnife, lets the subclass inject
 * its presenter (initInject) and attaches it, then hands the view to initView. The presenter is
 * detached when the view goes.
 */
public abstract class RootFragment<T extends BasePresenter> extends BaseFragment {

    /**
     * Set by getFragmentComponent().inject(this) in initInject (RootFragment_MembersInjector).
     */
    @Inject
    protected T mPresenter;

    private View mRootView;
    private Unbinder mUnBinder;

    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return isSupportSwipeBack() ? attachToSwipeBack(mRootView) : mRootView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnBinder = ButterKnife.bind(this, mRootView);
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView((BaseView) this);
        }
        initView(mRootView);
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Views stay bound until here: screens still use them in onDestroy (NewestTestingFragment2,
        // SubjectFragment remove their decorations and listeners there).
        super.onDestroy();
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
    }

    /**
     * Layout of the screen.
     */
    protected abstract int getLayoutId();

    /**
     * Injects the presenter, normally getFragmentComponent().inject(this).
     */
    protected abstract void initInject();

    /**
     * Sets up the inflated layout; the presenter is already attached.
     */
    protected abstract void initView(View view);

    /**
     * Whether an edge swipe pops this screen. Root screens (tabs) keep the default false.
     */
    protected boolean isSupportSwipeBack() {
        return false;
    }
}
