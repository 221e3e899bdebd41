/*
 * Dagger factory for FindPwdPresenter. get creates a new presenter on each call from the
 * DataManager the provider returns at that moment. create wraps a provider in a factory, and
 * newInstance builds a presenter from a DataManager passed in directly.
 */
package com.talsaren.zhenhaowan.ui.usercenter.findpwd;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindPwdPresenter_Factory implements Factory<FindPwdPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public FindPwdPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public FindPwdPresenter get() {
        // No instance is cached here, so each get call constructs a separate presenter.
        return new FindPwdPresenter(dataManagerProvider.get());
    }

    public static FindPwdPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new FindPwdPresenter_Factory(dataManagerProvider);
    }

    /** Proxies {@link FindPwdPresenter#FindPwdPresenter(DataManager)}. */
    public static FindPwdPresenter newInstance(DataManager dataManager) {
        return new FindPwdPresenter(dataManager);
    }
}
