/*
 * Inflates a dialog fragment's view from a binding, creates and attaches a presenter once the host
 * activity is created, forwards saved state to it, and detaches it on destroy. Most other
 * lifecycle overrides only wrap the super call between begin and end calls of a tracing session.
 * Those calls are keyed by the runtime class name and by this base class's name, so timings are
 * reported per concrete dialog. The presenter is only made in onActivityCreated, so mPresenter is
 * still null during onCreate and onCreateView.
 */
package com.zensavan.common.base.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.basic.base.IBasePresenter;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.common.base.BaseDialogFragment;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public abstract class BaseMvpDialogFragment<V extends IBaseView, P extends IBasePresenter<V>, VB extends ViewBinding> extends BaseDialogFragment {
    public NBSTraceUnit _nbs_trace;

    protected P mPresenter;

    public VB viewBinding;

    /**
     * Redeclared abstract so every concrete dialog must supply this method, even though the parent
     * declares it. Returning null leaves the dialog without a presenter, and the null checks below
     * skip every presenter step.
     */
    @Override
    protected abstract P createPresenter();

    /**
     * Also forced abstract; it is called from onCreateView, and the root of the returned binding
     * becomes the fragment's view.
     */
    @Override
    public abstract VB getVB();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The begin and end calls bracket only the binding inflation, so the trace measures view
        // creation alone.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.zensavan.common.base.mvp.BaseMvpDialogFragment", container);
        this.viewBinding = getVB();
        View root = viewBinding.getRoot();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.zensavan.common.base.mvp.BaseMvpDialogFragment");
        return root;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // The framework calls this after onActivityCreated, so the presenter made there already
        // receives the restored bundle. On a first creation that bundle is null and is passed on
        // unchanged.
        super.onViewStateRestored(savedInstanceState);
        //恢复异常销毁的数据
        if (mPresenter != null) {
            mPresenter.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存当前的数据
        if (mPresenter != null) {
            mPresenter.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        attchPresenter();
    }

    /**
     * 绑定presenter，这样Presenter才能与Fragment建立关系
     */
    private void attchPresenter() {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // Unchecked cast; the concrete dialog is expected to implement V.
            mPresenter.attachView((V) this);
            getLifecycle().addObserver(mPresenter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // The observer is removed before detachView, so the presenter gets no further
            // lifecycle events from this dialog once it loses its view.
            getLifecycle().removeObserver(mPresenter);
            mPresenter.detachView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the parent's creation work falls inside the
        // measured span.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // Records the pause together with whether the dialog is currently visible, before the
        // super call.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.zensavan.common.base.mvp.BaseMvpDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.zensavan.common.base.mvp.BaseMvpDialogFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.zensavan.common.base.mvp.BaseMvpDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.zensavan.common.base.mvp.BaseMvpDialogFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
