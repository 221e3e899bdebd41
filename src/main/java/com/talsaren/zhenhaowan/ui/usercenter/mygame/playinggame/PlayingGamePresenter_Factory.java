/*
 * Dagger factory for PlayingGamePresenter: get pulls a DataManager from the provider and builds a
 * new presenter on every call, while newInstance builds one from a DataManager passed in directly.
 */
package com.talsaren.zhenhaowan.ui.usercenter.mygame.playinggame;

import com.talsaren.zhenhaowan.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayingGamePresenter_Factory implements Factory<PlayingGamePresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public PlayingGamePresenter_Factory(Provider<DataManager> dataManagerProvider) {

        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public PlayingGamePresenter get() {

        PlayingGamePresenter instance = new PlayingGamePresenter(dataManagerProvider.get());

        return instance;
    }

    /**
     * Wraps the provider without resolving it; the DataManager is fetched only when get runs.
     */
    public static PlayingGamePresenter_Factory create(
            Provider<DataManager> dataManagerProvider) {

        return new PlayingGamePresenter_Factory(dataManagerProvider);
    }

    public static PlayingGamePresenter newInstance(DataManager dataManager) {

        return new PlayingGamePresenter(dataManager);
    }
}
