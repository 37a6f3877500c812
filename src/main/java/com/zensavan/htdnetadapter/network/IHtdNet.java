/*
 * Callbacks the network layer uses to reach the screen: login expiry, toasts, exception reporting,
 * progress display and disposing subscriptions.
 */
package com.zensavan.htdnetadapter.network;

import io.reactivex.disposables.Disposable;

public interface IHtdNet {
    void expireLogin();

    void showToast(String msg);

    /**
     * 统计异常
     */
    void reportException(Throwable t);

    void showProgress();

    void hideProgress();

    void unDisposable();

    void addDispose(Disposable disposable);
}
