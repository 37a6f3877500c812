/*
 * Inflates a fragment's view from getVB, and in onActivityCreated replaces any existing presenter
 * with a new one from createPresenter before calling init. Saved state is forwarded to the
 * presenter, and the presenter is detached on destroy. Tracing-session calls wrap the super call
 * of most lifecycle methods. onActivityCreated runs each time the view is recreated, for example
 * when the fragment returns from the back stack. For that reason attchPresenter first tears down
 * the previous presenter, so only one presenter is attached and observing at a time.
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
import com.zensavan.common.base.BaseFragment;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * <pre>
 *     desc   : MVP BaseFragment
 * </pre>
 */
public abstract class BaseMvpFragment<V extends IBaseView, P extends IBasePresenter<V>, VB extends ViewBinding> extends BaseFragment {
    public NBSTraceUnit _nbs_trace;

    protected P mPresenter;


    /**
     * Reassigned on every onCreateView, so it refers to the current view only.
     */
    protected VB viewBinding;

    public abstract VB getVB();
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        //恢复异常销毁的数据
        if (mPresenter != null) {
            // Called after onActivityCreated, so the freshly created presenter receives the
            // restored bundle; on a first creation the bundle is null.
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The begin and end calls bracket only the binding inflation.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.zensavan.common.base.mvp.BaseMvpFragment",
                container);
        this.viewBinding = getVB();
        View root = viewBinding.getRoot();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.zensavan.common.base.mvp.BaseMvpFragment");
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        attchPresenter();
        // init runs after the presenter is attached, so it can already use mPresenter.
        init();
    }

    /**
     * 绑定presenter，这样Presenter才能与Fragment建立关系
     */
    private void attchPresenter() {
        if (mPresenter != null) {
            // The old presenter is unhooked from the lifecycle, given onDestroy, and then detached
            // before it is replaced. Without this, two presenters would observe the same lifecycle
            // after the view is recreated.
            getLifecycle().removeObserver(mPresenter);
            mPresenter.onDestroy();
            mPresenter.detachView();
        }
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // Unchecked cast; the concrete fragment is expected to implement V.
            mPresenter.attachView((V) this);
            getLifecycle().addObserver(mPresenter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Removing the observer first stops lifecycle events from reaching a presenter that no
            // longer has a view.
            getLifecycle().removeObserver(mPresenter);
            mPresenter.detachView();
        }
    }

    //创建PresenterImpl
    protected P createPresenter(){
        // Default of null means a fragment that does not override this has no presenter, and every
        // presenter step is skipped.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.zensavan.common.base.mvp.BaseMvpFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.zensavan.common.base.mvp.BaseMvpFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.zensavan.common.base.mvp.BaseMvpFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.zensavan.common.base.mvp.BaseMvpFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

}
