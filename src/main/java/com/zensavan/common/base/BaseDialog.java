/*
 * Base dialog that builds its view binding and content in the constructor, then passes network
 * callbacks to its host. Progress, login expiry and error reporting are forwarded only when the
 * context implements IHtdNet. The disposables of requests started from the dialog collect in one
 * CompositeDisposable, which dismiss disposes, so closing the dialog cancels its pending requests.
 */
package com.zensavan.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zensavan.common.utils.ShowUtil;
import com.zensavan.htdnetadapter.network.IHtdNet;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 对话框基类：构造时由 getVB 创建布局并调用 initView（子类字段初始化之前）。
 * 网络请求的加载框和登录过期交给所在的 activity，关闭时结束本对话框的请求。
 */
public abstract class BaseDialog<VB extends ViewBinding> extends Dialog implements IHtdNet {

    protected Context mContext;
    protected VB viewBinding;
    private CompositeDisposable mCompositeDisposable;

    public BaseDialog(Context context) {
        super(context);
        init(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // This runs inside the superclass constructor, so any field a subclass assigns in its
        // declaration or its own constructor still holds its default value while getVB and
        // initView run.
        viewBinding = getVB();
        View root = viewBinding.getRoot();
        setContentView(root);
        initView(root, context);
    }

    public abstract VB getVB();

    public abstract void initView(View view, Context context);

    /**
     * 所在的 activity，不是 activity 时为 null
     */
    public Activity getActivity() {
        return mContext instanceof Activity ? (Activity) mContext : null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        unDisposable();
    }

    @Override
    public void showToast(String msg) {
        ShowUtil.showToast(getContext(), msg);
    }

    @Override
    public void showProgress() {
        if (mContext instanceof IHtdNet) {
            ((IHtdNet) mContext).showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (mContext instanceof IHtdNet) {
            ((IHtdNet) mContext).hideProgress();
        }
    }

    @Override
    public void expireLogin() {
        // The dialog is closed, and its requests are disposed, before the host handles the expiry.
        dismiss();
        if (mContext instanceof IHtdNet) {
            ((IHtdNet) mContext).expireLogin();
        }
    }

    @Override
    public void reportException(Throwable t) {
        if (mContext instanceof IHtdNet) {
            ((IHtdNet) mContext).reportException(t);
        }
    }

    @Override
    public void addDispose(Disposable disposable) {
        // A disposed CompositeDisposable disposes anything added to it at once, so after a dismiss
        // a new container is made for the requests of a dialog that is shown again.
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void unDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }
}
