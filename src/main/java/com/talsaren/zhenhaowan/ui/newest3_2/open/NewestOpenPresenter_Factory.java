/*
 * Supplies NewestOpenPresenter instances for Dagger: get() takes a DataManager from the stored
 * provider on each call and builds a new presenter. The static create and newInstance helpers
 * build the factory, or a presenter directly from a given DataManager.
 */
package com.talsaren.zhenhaowan.ui.newest3_2.open;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewestOpenPresenter_Factory implements Factory<NewestOpenPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public NewestOpenPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public NewestOpenPresenter get() {
        return new NewestOpenPresenter(dataManagerProvider.get());
    }

    public static NewestOpenPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new NewestOpenPresenter_Factory(dataManagerProvider);
    }

    public static NewestOpenPresenter newInstance(DataManager dataManager) {
        return new NewestOpenPresenter(dataManager);
    }
}
