/*
 * Base for dialog fragments that inflate a data-binding layout and pair it with a presenter.
 * onCreateView removes the dialog's title and background, inflates the layout from getLayoutResID,
 * makes the fragment the binding's lifecycle owner, and then creates the presenter through
 * generatePresenter. The presenter is attached to this fragment as its view and observes its
 * lifecycle until onDestroy detaches it. It also receives the saved and restored state bundles.
 * Each lifecycle override wraps its super call in NBSFragmentSession or NBSTraceEngine calls keyed
 * by the runtime class name.
 */
package com.zensavan.common.base.mvvm;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensavan.basic.base.IBasePresenter;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.common.base.BaseDialogFragment;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public abstract class BaseMVVMDialogFragment<V extends IBaseView, VM extends IBasePresenter<V>, VDB extends ViewDataBinding> extends BaseDialogFragment {
    public NBSTraceUnit _nbs_trace;
    /**
     * Assigned in onCreateView and null before then.
     */
    public VDB mBinding;
    protected VM mPresenter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The begin and end calls bracket the whole of view creation, so the recorded span
        // includes inflation and presenter setup.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.zensavan.common.base.mvvm.BaseMVVMDialogFragment", container);
        // Both window changes run here, before the returned view is placed in the dialog, so the
        // window has no title bar and only the layout's own background shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mBinding = DataBindingUtil.inflate(inflater, getLayoutResID(), container, false);
        // Lets LiveData bound in the layout follow this fragment's lifecycle, so bound views
        // update only while it is active.
        mBinding.setLifecycleOwner(this);
        attachPresenter();
        View root = mBinding.getRoot();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.zensavan.common.base.mvvm.BaseMVVMDialogFragment");
        return root;

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // mPresenter is null when generatePresenter returned null, and in that case state is
        // neither saved nor restored.
        if (mPresenter != null) {
            mPresenter.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPresenter != null) {
            mPresenter.onSaveInstanceState(outState);
        }
    }

    /**
     * 实例化presenter
     */
    public void attachPresenter() {
        mPresenter = generatePresenter();
        if (mPresenter != null) {
            // After erasure the cast is checked only against IBaseView, so a subclass that does
            // not implement the view interface throws ClassCastException here.
            mPresenter.attachView((V) this);
            getLifecycle().addObserver(mPresenter);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Undoes both steps of attachPresenter: the observer registration first, then the view
            // attachment.
            getLifecycle().removeObserver(mPresenter);
            mPresenter.detachView();
        }
    }

    protected abstract VM generatePresenter();


    protected abstract int getLayoutResID();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // isVisible() here is Fragment's own visibility check.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.zensavan.common.base.mvvm.BaseMVVMDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.zensavan.common.base.mvvm.BaseMVVMDialogFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.zensavan.common.base.mvvm.BaseMVVMDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.zensavan.common.base.mvvm.BaseMVVMDialogFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

}
