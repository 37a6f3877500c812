/*
 * Abstract dialog-fragment base that joins the presenter-based view from ABaseDialogFragment to a
 * ViewBinding layout, a reference-counted loading dialog, RxJava subscription tracking and
 * login-expiry handling. Subclasses supply the binding through getVB and set up views in initView,
 * and onCreateView calls them in that order before returning the binding root. All the progress
 * methods share one loading dialog and its counter, so each show call should be matched by a hide.
 * Lifecycle callbacks wrap the superclass call in NBS tracing begin/end markers, and the show
 * overrides report to VdsAgent.
 */
package com.zensavan.common.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.basic.base.ABaseDialogFragment;
import com.zensavan.basic.base.IBasePresenter;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.basic.utils.LogUtils;
import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.dialog.LoadingDialog;
import com.zensavan.common.utils.ShowUtil;
import com.zensavan.htdnetadapter.network.IHtdNet;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.elvera.monitor.see.LogBean;
import com.elvera.monitor.see.See;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * dialog 基类
 * <p>
 */
public abstract class BaseDialogFragment<V extends IBaseView, P extends IBasePresenter<V>, VB extends ViewBinding> extends ABaseDialogFragment<V, P> implements IHtdNet {
    public NBSTraceUnit _nbs_trace;
    /**
     * Created by getVB inside onCreateView and null before that, so subclass code that reads it
     * must run from initView or later.
     */
    public VB viewBinding;
    /**
     * Created lazily by addDispose and replaced there once it has been disposed.
     */
    private CompositeDisposable mCompositeDisposable;
    private LoadingDialog loadingDialog;
    /**
     * Counts extra showLoadingProgress calls made while the dialog was already visible; each
     * hideLoadingProgress uses up one of them before it really dismisses.
     */
    private int loadingCount;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A transparent window background means only the binding's root layout is drawn, instead
        // of the default dialog window background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Stays 0 when the dialog is already on screen, because no transaction is committed then;
        // otherwise it holds the value returned by the superclass show.
        int result = 0;
        // Calling show on an instance that is already visible does nothing.
        if (!(getDialog() != null && getDialog().isShowing())) {
            result = super.show(transaction, tag);
            // Reported after super.show so the tracker receives the actual result.
            VdsAgent.showDialogFragment(this, transaction, tag, result);
        }
        return result;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Same visibility guard as the transaction variant; VdsAgent is told only when a show
        // actually happens.
        if (!(getDialog() != null && getDialog().isShowing())) {
            super.show(manager, tag);
            VdsAgent.showDialogFragment(this, manager, tag);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The markers bracket view creation; getClass().getName() credits the trace to the
        // concrete subclass, while the literal names this base class.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.zensavan.common.base.BaseDialogFragment", container);
        // The inflater and container are not used, because the subclass builds the binding itself;
        // getVB runs before initView so that initView can read viewBinding.
        viewBinding = getVB();
        initView();
        View view = viewBinding.getRoot();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.zensavan.common.base.BaseDialogFragment");
        return view;
    }


    /**
     * 初始化view
     */
    public abstract void initView();

    public abstract VB getVB();

    @Override
    public void showToast(String message) {
        ShowUtil.showToast(getContext(), message);
    }


    @Override
    public void showLoadingProgress(String message) {
        // The message is dropped and the same counted loading dialog is shown.
        showLoadingProgress();
    }

    @Override
    public void showLoadingProgress() {
        // Does nothing while the fragment is detached, being removed or hidden.
        if (!isDetached() && !isRemoving() && !isHidden()) {
            if (loadingDialog == null) {
                // Created once per fragment and reused afterwards; the counter starts again from 0
                // with it.
                loadingDialog = new LoadingDialog(getContext());
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingCount = 0;
            }
            // Example: three calls in a row show the dialog once and leave loadingCount at 2; two
            // hides bring it back to 0, and a third hide dismisses it.
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            } else {
                loadingCount++;
            }
        }
    }

    @Override
    public void hideLoadingProgress() {
        // Nothing to hide if no loading dialog was ever created.
        if (loadingDialog == null) {
            return;
        }
        if (loadingCount > 0) {
            loadingCount--;
        } else {
            loadingDialog.dismiss();
        }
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
    public void expireLogin() {
        LogUtils.e("BaseDialogFragment", "expireLogin");
        // Order: local user data is cleared, the login screen is opened through ARouter, push is
        // unregistered, and finally the host activity is finished.
        UserInfoHelp.clearUserInfo();
        ARouter.getInstance().build("/login/LoginActivity").navigation();
        BaseApplication.getInstance().unregisterPush();
        getActivity().finish();
    }

    @Override
    public void reportException(@Nullable Throwable throwable) {
        LogBean bean = new LogBean();
        // Each report gets a fresh id from View.generateViewId, so separate exceptions passed to
        // See.showError never share an id.
        bean.setId(View.generateViewId());
        bean.setException(throwable);
        See.showError(bean.getId(), bean);
    }

    @Override
    public void addDispose(@Nullable Disposable disposable) {
        // A disposed CompositeDisposable disposes anything added to it at once, so a new container
        // is made after unDisposable has run.
        if (mCompositeDisposable == null || (mCompositeDisposable != null && mCompositeDisposable.isDisposed())) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void unDisposable() {
        if (mCompositeDisposable != null) {
            // Disposes every tracked subscription; the disposed container stays in the field until
            // the next addDispose replaces it.
            mCompositeDisposable.dispose();
        }
    }


    /**
     * 生命周期
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the superclass work is included in it.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());

    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();

    }

    @Override
    public void onResume() {

        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.zensavan.common.base.BaseDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.zensavan.common.base.BaseDialogFragment");

    }


    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.zensavan.common.base.BaseDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.zensavan.common.base.BaseDialogFragment");

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);

    }
}
