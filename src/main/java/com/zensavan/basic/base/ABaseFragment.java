/*
 * Base fragment that tracks Rx subscriptions in a lazily created CompositeDisposable and disposes
 * them in onDestroy. It keeps no presenter and does not register with AppManager. The remaining
 * overrides call super first, then forward the hidden, pause, resume and user-visibility changes
 * to the VdsAgent tracking hooks.
 */
package com.zensavan.basic.base;

import androidx.fragment.app.Fragment;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.htdnetadapter.network.IHtdNet;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * fragment 基类封装
 */

public abstract class ABaseFragment extends Fragment implements IBaseView, IHtdNet {

    private CompositeDisposable mCompositeDisposable;

    @Override
    public Disposable addDisposable(Disposable disposable) {
        // Recreated when null or already disposed, because a disposed container would dispose new
        // additions immediately. Subscriptions added after unDisposable therefore stay tracked.
        if (mCompositeDisposable == null
                || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
        return disposable;
    }

    @Override
    public void addDispose(Disposable disposable) {
        addDisposable(disposable);
    }

    @Override
    public void unDisposable() {
        if (mCompositeDisposable != null) {
            // The container is kept; later additions get a new one.
            mCompositeDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unDisposable();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
