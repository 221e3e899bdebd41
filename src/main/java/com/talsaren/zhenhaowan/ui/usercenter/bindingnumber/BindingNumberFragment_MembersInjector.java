/*
 * Injects BindingNumberFragment: injectMembers takes a presenter from the provider and hands it,
 * along with the fragment, to RootFragment_MembersInjector.injectMPresenter, which sets the
 * fragment's mPresenter.
 */
package com.talsaren.zhenhaowan.ui.usercenter.bindingnumber;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindingNumberFragment_MembersInjector
        implements MembersInjector<BindingNumberFragment> {
    private final Provider<BindingNumberPresenter> mPresenterProvider;

    public BindingNumberFragment_MembersInjector(
            Provider<BindingNumberPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BindingNumberFragment> create(
            Provider<BindingNumberPresenter> mPresenterProvider) {
        return new BindingNumberFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BindingNumberFragment instance) {
        // Calls mPresenterProvider.get() once for each injection.
        RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
