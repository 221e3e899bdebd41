/*
 * Dagger members injector for LoginFragment2: it keeps a LoginPresenter provider and, on
 * injectMembers, takes one presenter from it and stores it in the fragment's presenter field
 * through RootFragment_MembersInjector.
 */
package com.talsaren.zhenhaowan.ui.usercenter.login;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment2_MembersInjector implements MembersInjector<LoginFragment2> {
    private final Provider<LoginPresenter> mPresenterProvider;

    public LoginFragment2_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<LoginFragment2> create(Provider<LoginPresenter> mPresenterProvider) {
        return new LoginFragment2_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(LoginFragment2 instance) {
        // The provider's get is called once per injection.
        RootFragment_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
    }
}
