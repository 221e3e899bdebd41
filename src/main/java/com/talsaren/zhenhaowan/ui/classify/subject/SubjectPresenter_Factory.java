/*
 * Builds SubjectPresenter instances for Dagger. get makes a new presenter on every call, using the
 * DataManager the provider returns at that moment. newInstance does the same from a DataManager
 * passed in directly.
 */
package com.talsaren.zhenhaowan.ui.classify.subject;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubjectPresenter_Factory implements Factory<SubjectPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public SubjectPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public SubjectPresenter get() {
        return new SubjectPresenter(dataManagerProvider.get());
    }

    public static SubjectPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new SubjectPresenter_Factory(dataManagerProvider);
    }

    public static SubjectPresenter newInstance(DataManager dataManager) {
        return new SubjectPresenter(dataManager);
    }
}
