/*
 * Dagger factory for FeedbackPresenter. get builds a new presenter on every call, using a
 * DataManager taken from the provider at that moment. create wraps a provider in a factory, and
 * newInstance builds a presenter directly from a DataManager it is given.
 */
package com.talsaren.zhenhaowan.ui.usercenter.feedback;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public FeedbackPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public FeedbackPresenter get() {
        // The provider is asked on each call, and nothing is cached in the factory.
        return new FeedbackPresenter(dataManagerProvider.get());
    }

    public static FeedbackPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new FeedbackPresenter_Factory(dataManagerProvider);
    }

    /** Proxies {@link FeedbackPresenter#FeedbackPresenter(DataManager)}. */
    public static FeedbackPresenter newInstance(DataManager dataManager) {
        return new FeedbackPresenter(dataManager);
    }
}
