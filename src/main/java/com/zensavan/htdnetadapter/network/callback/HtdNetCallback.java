/*
 * An RxJava Observer that hands each item to onSuccess and sends errors, including one thrown by
 * onSuccess, through the shared failure handling and then onFailure.
 */
package com.zensavan.htdnetadapter.network.callback;

import com.zensavan.htdnetadapter.network.IHtdNet;
import com.zensavan.htdnetadapter.network.LogUtilsForHtdNet;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class HtdNetCallback<T> extends HtdBaseCallback implements Observer<T> {

    public HtdNetCallback(IHtdNet iHtdNet) {
        this.iHtdNet = iHtdNet;
    }

    public HtdNetCallback(IHtdNet iHtdNet, boolean showToast) {
        this.iHtdNet = iHtdNet;
        this.showToast = showToast;
    }

    abstract public void onSuccess(T entity) throws Exception;

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        // Catching here routes an exception from onSuccess into onError, so it takes the same
        // handling as a failed request.
        try {
            onSuccess(t);
        } catch (Throwable throwable) {
            onError(throwable);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        beforeFailure(throwable);
        // Exceptions thrown by onFailure are logged and not rethrown.
        try {
            LogUtilsForHtdNet.e("HTD", "onError:" + throwable.getMessage());
            onFailure(throwable);
        } catch (Exception e) {
            LogUtilsForHtdNet.e("HTD", "onError:" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }
}
