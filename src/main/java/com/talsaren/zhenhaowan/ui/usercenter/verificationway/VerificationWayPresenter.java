/*
 * Presenter for the verification-method screen. It only keeps the injected DataManager and fetches
 * nothing in subscribe, so all behaviour on this screen lives in the fragment; unsubscribe defers
 * to RxPresenter's cleanup.
 */
package com.talsaren.zhenhaowan.ui.usercenter.verificationway;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.talsaren.zhenhaowan.base.RxPresenter;
import com.talsaren.zhenhaowan.model.DataManager;

import javax.inject.Inject;

public class VerificationWayPresenter extends RxPresenter<VerificationWayContract.View> implements VerificationWayContract.Presenter {

    @NonNull
    private final DataManager mDataManager;

    @Inject
    public VerificationWayPresenter(@NonNull DataManager dataManager) {
        // checkNotNull throws NullPointerException at construction if no DataManager is supplied.
        this.mDataManager = Preconditions.checkNotNull(dataManager);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }
}
