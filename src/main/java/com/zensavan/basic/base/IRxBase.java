/*
 * Collects Rx disposables and disposes them together in unDisposable.
 */
package com.zensavan.basic.base;

import io.reactivex.disposables.Disposable;

public interface IRxBase {
    Disposable addDisposable(Disposable disposable);

    void unDisposable();
}
