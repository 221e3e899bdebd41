/*
 * Supplies NewestTestingPresenter2 instances for Dagger: get() takes a DataManager from the stored
 * provider on each call and builds a new presenter. The static create and newInstance helpers
 * build the factory, or a presenter directly from a given DataManager.
 */
package com.talsaren.zhenhaowan.ui.newest.testing2;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewestTestingPresenter2_Factory implements Factory<NewestTestingPresenter2> {
    private final Provider<DataManager> dataManagerProvider;

    public NewestTestingPresenter2_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public NewestTestingPresenter2 get() {
        return new NewestTestingPresenter2(dataManagerProvider.get());
    }

    public static NewestTestingPresenter2_Factory create(Provider<DataManager> dataManagerProvider) {
        return new NewestTestingPresenter2_Factory(dataManagerProvider);
    }

    public static NewestTestingPresenter2 newInstance(DataManager dataManager) {
        return new NewestTestingPresenter2(dataManager);
    }
}
