/*
 * Puts a SubjectPresenter into a SubjectFragment for Dagger. Each injectMembers call takes one
 * presenter from the provider and passes it to RootFragment_MembersInjector.injectMPresenter,
 * which sets the fragment's mPresenter before the fragment calls loadTypes on it.
 */
package com.talsaren.zhenhaowan.ui.classify.subject;

import com.talsaren.zhenhaowan.base.RootFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubjectFragment_MembersInjector implements MembersInjector<SubjectFragment> {

    private final Provider<SubjectPresenter> mPresenterProvider;

    public SubjectFragment_MembersInjector(Provider<SubjectPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SubjectFragment> create(
            Provider<SubjectPresenter> mPresenterProvider) {
        return new SubjectFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SubjectFragment instance) {
        RootFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

}
