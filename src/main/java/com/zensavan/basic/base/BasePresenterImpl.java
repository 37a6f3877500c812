/*
 * Default presenter that holds its view weakly and forwards view-facing requests to it. attachView
 * wraps the view in a WeakReference so the presenter never keeps it alive. getView returns null
 * before attach, after detachView, or once the view is collected. Rx subscriptions go into a
 * lazily made CompositeDisposable that onDestroy disposes, and the other lifecycle hooks are empty
 * for subclasses to override.
 */
package com.zensavan.basic.base;

import android.os.Bundle;

import com.zensavan.htdnetadapter.network.IHtdNet;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class BasePresenterImpl<V extends IBaseView> implements IBasePresenter<V>, ILoadingProgress, IHtdNet {

    private WeakReference<V> view;
    private CompositeDisposable mCompositeDisposable;

    @Override
    public void attachView(V view) {
        // Replaces any earlier view without clearing it.
        this.view = new WeakReference<V>(view);
    }

    @Override
    public boolean isViewAttached() {
        return view != null && view.get() != null;
    }

    @Override
    public V getView() {
        return view != null ? view.get() : null;
    }

    @Override
    public void detachView() {
        if (view != null) {
            view.clear();
            view = null;
        }
    }

    @Override
    public Disposable addDisposable(Disposable disposable) {
        // A fresh container replaces a disposed one, since adding to a disposed
        // CompositeDisposable disposes the addition at once.
        if (mCompositeDisposable == null
                || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
        return disposable;
    }

    @Override
    public void showProgress() {
        // This and the other forwarding methods call getView() without a null check, so they
        // require an attached view that is still reachable.
        getView().showLoadingProgress();
    }

    @Override
    public void hideProgress() {
        getView().hideLoadingProgress();
    }

    @Override
    public void showToast(String msg) {
        getView().showToast(msg);
    }

    @Override
    public void addDispose(Disposable disposable) {
        addDisposable(disposable);
    }

    @Override
    public void unDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    @Override
    public void expireLogin() {
        getView().expireLogin();
    }

    @Override
    public void reportException(Throwable e) {
        getView().reportException(e);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // The only lifecycle hook with behavior: it drops all tracked subscriptions.
        unDisposable();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void showLoadingProgress() {
        // Makes the same view call as showProgress.
        getView().showLoadingProgress();
    }

    @Override
    public void showLoadingProgress(String msg) {
        getView().showLoadingProgress(msg);
    }

    @Override
    public void hideLoadingProgress() {
        getView().hideLoadingProgress();
    }
}
