/*
 * Sets the presenter of a PayRecordFragment from a provider. create wraps the provider, and
 * injectMembers takes one presenter from it on each call and stores it through
 * RootFragment_MembersInjector.injectMPresenter.
 */
package com.talsaren.zhenhaowan.ui.usercenter.userpay.useramountdetail.Pay;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayRecordFragment_MembersInjector implements MembersInjector<PayRecordFragment> {
    private final Provider<PayRecordPresenter> mPresenterProvider;

    public PayRecordFragment_MembersInjector(Provider<PayRecordPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PayRecordFragment> create(Provider<PayRecordPresenter> mPresenterProvider) {
        return new PayRecordFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PayRecordFragment instance) {
        RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
