/*
 * Dialog base that, from its constructor, inflates the layout given by getLayoutID, binds it with
 * data binding, calls initContentView and applies getCancelable. It also collects RxJava
 * disposables in a composite and disposes them all when the dialog is dismissed.
 */
package com.zensavan.common.base.mvvm;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.common.base.mvvm.databinding.ClickEventHandler;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseMVVMDialog<VDB extends ViewDataBinding> extends Dialog implements ClickEventHandler {

    protected VDB mDataBinding;

    protected View mContentView;

    /**
     * 获取binding对象
     *
     * @return binding对象
     */
    public VDB getDataBinding() {
        return mDataBinding;
    }

    public abstract int getLayoutID();

    protected boolean getCancelable() {
        // Default false, so the back key and outside touches do not close the dialog unless a
        // subclass overrides this.
        return false;
    }

    public BaseMVVMDialog(Context context) {
        super(context);
        // init runs inside the super constructor chain. So getLayoutID, initContentView and
        // getCancelable run before the subclass's own constructor body and field initialisers, and
        // they must not rely on subclass fields.
        init();
    }

    public BaseMVVMDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();

    }

    private void init() {
        // A layout id of 0 skips inflation, leaving mContentView and mDataBinding null; the
        // subclass must then set its content in initContentView.
        if (getLayoutID() != 0) {
            mContentView = LayoutInflater.from(getContext()).inflate(getLayoutID(), null);
            setContentView(mContentView);
            mDataBinding = DataBindingUtil.bind(mContentView);
        }
        initContentView();
        setCancelable(getCancelable());
    }

    public abstract void initContentView();

    private CompositeDisposable mCompositeDisposable;

    public Disposable addDisposable(Disposable disposable) {
        // A disposed CompositeDisposable disposes anything added to it at once, so a fresh one is
        // created. This lets the dialog subscribe again after an earlier dismiss.
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
        return disposable;
    }

    public void unDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Disposing after dismiss stops pending subscriptions from calling back into a dialog that
        // is no longer shown.
        unDisposable();
    }

    @Override
    public void onClick(View v) {
        // Only reports the click to the instrumentation hooks; subclasses that override onClick
        // act on it themselves.
        VdsAgent.onClick(this, v);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
