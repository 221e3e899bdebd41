/*
 * Dagger member injector for the complaint-result fragment. It holds a provider of the presenter,
 * and on each injectMembers call it takes a presenter from the provider and assigns it through the
 * root fragment's injector helper.
 */
package com.talsaren.zhenhaowan.ui.usercenter.complaintresult;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComplaintResultFragment_MembersInjector implements MembersInjector<ComplaintResultFragment> {
    private final Provider<ComplaintResultPresenter> mPresenterProvider;

    public ComplaintResultFragment_MembersInjector(Provider<ComplaintResultPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ComplaintResultFragment> create(Provider<ComplaintResultPresenter> mPresenterProvider) {
        return new ComplaintResultFragment_MembersInjector(mPresenterProvider);
    }

    public void injectMembers(ComplaintResultFragment instance) {
        // get() is called on every injection; whether that yields a new or a shared presenter
        // depends on the provider's scope.
        RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
