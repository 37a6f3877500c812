/*
 * View contract a presenter drives: context, lifecycle, toasts, loading indicator, login expiry,
 * error reporting and Rx subscription tracking.
 */
package com.zensavan.basic.base;

import androidx.lifecycle.LifecycleOwner;

public interface IBaseView extends IContextProvider, LifecycleOwner, IRxBase {

    void showToast(String message);

    void showToast(String message, int length);

    void showLoadingProgress();

    void showLoadingProgress(String message);

    void hideLoadingProgress();

    void expireLogin();

    void reportException(Throwable e);

}
