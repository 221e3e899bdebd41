/*
 * Dagger factory for the complaint-result presenter. get() takes a DataManager from its provider
 * and builds a new presenter on every call, while newInstance does the same with a DataManager
 * passed in directly; create only wraps the provider.
 */
package com.talsaren.zhenhaowan.ui.usercenter.complaintresult;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplaintResultPresenter_Factory implements Factory<ComplaintResultPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public ComplaintResultPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    public ComplaintResultPresenter get() {
        return new ComplaintResultPresenter(dataManagerProvider.get());
    }

    public static ComplaintResultPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new ComplaintResultPresenter_Factory(dataManagerProvider);
    }

    public static ComplaintResultPresenter newInstance(DataManager dataManager) {
        return new ComplaintResultPresenter(dataManager);
    }
}
