/*
 * Presenter contract: view attach state plus lifecycle hooks and Rx subscription tracking.
 */
package com.zensavan.basic.base;

public interface IBasePresenter<V extends IBaseView> extends ILifecycleObserver, IRxBase {
    void attachView(V view);

    /**
     * view 是否已经添加
     */
    boolean isViewAttached();

    V getView();

    void detachView();
}
