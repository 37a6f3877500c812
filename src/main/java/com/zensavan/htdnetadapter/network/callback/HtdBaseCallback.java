/*
 * Shared failure handling for the network callbacks. Subclasses set iHtdNet and showToast in their
 * constructors, pass each error to beforeFailure and then to onFailure, which does nothing unless
 * overridden.
 */
package com.zensavan.htdnetadapter.network.callback;

import android.util.Log;

import com.zensavan.htdnetadapter.network.IHtdNet;
import com.zensavan.htdnetadapter.network.exception.HtdLoginExpireException;
import com.zensavan.htdnetadapter.network.exception.HtdRetrofitException;
import com.zensavan.htdnetadapter.network.exception.HtdServerException;

abstract class HtdBaseCallback {
    public IHtdNet iHtdNet;
    /**
     * Defaults to true; when false, the two toast branches stay silent but login expiry and
     * reporting still run.
     */
    boolean showToast = true;

    /**
     * With no iHtdNet nothing happens here at all.
     */
    void beforeFailure(Throwable throwable) {
        if (iHtdNet != null) {
            // HtdLoginExpireException is an HtdRetrofitException, so it is tested first.
            if (throwable instanceof HtdLoginExpireException) {
                iHtdNet.expireLogin();
            } else if (throwable instanceof HtdRetrofitException) {
                if (showToast)
                    iHtdNet.showToast(throwable.getMessage());
            } else if (throwable instanceof HtdServerException) {
                if (showToast)
                    iHtdNet.showToast(throwable.getMessage());
            } else {
                // Any other error counts as unexpected: it is reported, logged and its stack trace
                // printed, with no toast.
                iHtdNet.reportException(throwable);
                Log.e("HTD", String.valueOf(throwable.getMessage()));
                throwable.printStackTrace();
            }
        }
    }

    public void onFailure(Throwable throwable) throws Exception {

    }

}
