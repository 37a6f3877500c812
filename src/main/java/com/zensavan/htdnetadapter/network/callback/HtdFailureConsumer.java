/*
 * An RxJava error Consumer that, for each error, runs the shared failure handling and then
 * onFailure; exceptions from onFailure propagate out of accept.
 */
package com.zensavan.htdnetadapter.network.callback;

import com.zensavan.htdnetadapter.network.IHtdNet;

import io.reactivex.functions.Consumer;

public abstract class HtdFailureConsumer extends HtdBaseCallback implements Consumer<Throwable> {

    public HtdFailureConsumer(IHtdNet iHtdNet) {
        this.iHtdNet = iHtdNet;
    }

    public HtdFailureConsumer(IHtdNet iHtdNet, boolean showToast) {
        this.iHtdNet = iHtdNet;
        this.showToast = showToast;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        beforeFailure(throwable);
        onFailure(throwable);
    }
}
