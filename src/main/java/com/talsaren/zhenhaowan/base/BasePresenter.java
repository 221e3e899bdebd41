/*
 * Contract tying a presenter to a BaseView and to a subscription lifecycle.
 */
package com.talsaren.zhenhaowan.base;

public interface BasePresenter<T extends BaseView> {
    void attachView(T view);

    void detachView();

    void subscribe();

    void unsubscribe();
}
