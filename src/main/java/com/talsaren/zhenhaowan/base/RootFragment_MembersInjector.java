/*
 * Dagger MembersInjector that fills a RootFragment's mPresenter field. injectMembers takes one
 * presenter from the Provider on each call and passes it to the static injectMPresenter, which
 * only assigns the field.
 */
package com.talsaren.zhenhaowan.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RootFragment_MembersInjector<T extends BasePresenter> implements MembersInjector<RootFragment<T>> {
    private final Provider<T> mPresenterProvider;

    public RootFragment_MembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T extends BasePresenter> MembersInjector<RootFragment<T>> create(Provider<T> mPresenterProvider) {
        return new RootFragment_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers(RootFragment<T> instance) {
        // Each injection calls get on the provider, so whether fragments share a presenter depends
        // on the provider's scope.
        injectMPresenter(instance, (T) mPresenterProvider.get());
    }

    public static <T extends BasePresenter> void injectMPresenter(RootFragment<T> instance, T mPresenter) {
        instance.mPresenter = mPresenter;

    }
}
