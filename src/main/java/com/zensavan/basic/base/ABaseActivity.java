/*
 * Base activity that registers itself with AppManager on create and removes itself on destroy. It
 * routes showProgress and hideProgress to the loading methods that subclasses implement. It
 * collects Rx subscriptions so that onDestroy disposes them all, and subclasses must also supply
 * getContext.
 */
package com.zensavan.basic.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zensavan.common.utils.AppManager;
import com.zensavan.htdnetadapter.network.IHtdNet;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * activity基类
 */

public abstract class ABaseActivity extends AppCompatActivity implements IBaseView, IHtdNet {

    private CompositeDisposable mCompositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void showProgress() {
        showLoadingProgress();
    }

    @Override
    public void hideProgress() {
        hideLoadingProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unDisposable();
        AppManager.getAppManager().removeActivity(this);
    }

    @Override
    public void addDispose(Disposable disposable) {
        addDisposable(disposable);
    }

    @Override
    public Disposable addDisposable(Disposable disposable) {
        // A disposed CompositeDisposable disposes anything added to it at once, so a fresh one
        // replaces it. This keeps subscriptions added after unDisposable tracked.
        if (mCompositeDisposable == null
                || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
        return disposable;
    }

    @Override
    public void unDisposable() {
        if (mCompositeDisposable != null) {
            // Keeps the disposed container; the next addDisposable swaps it out.
            mCompositeDisposable.dispose();
        }
    }

    @Override
    public abstract Context getContext();

}
