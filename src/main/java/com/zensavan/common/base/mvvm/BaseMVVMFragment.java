/*
 * Base for fragments that inflate a data-binding layout, keep a typed reference to their host
 * activity and pair the view with a presenter. onAttach stores the host. onCreateView then builds
 * a LoadingDialog on that host, inflates the layout from getLayoutResID and calls attachPresenter,
 * which swaps in a fresh presenter from generatePresenter that observes the fragment's lifecycle.
 * onViewCreated runs the subclass hooks initView and then loadData, with the binding and presenter
 * already in place. setUserVisibleHint forwards visibility to the abstract isVisible hook, and the
 * lifecycle overrides wrap their super calls in NBSFragmentSession timing calls.
 */
package com.zensavan.common.base.mvvm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensavan.basic.base.IBasePresenter;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.common.base.BaseActivity;
import com.zensavan.common.base.BaseFragment;
import com.zensavan.common.base.mvvm.databinding.ClickEventHandler;
import com.zensavan.common.dialog.LoadingDialog;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public abstract class BaseMVVMFragment<V extends IBaseView, VM extends IBasePresenter<V>, VB extends ViewDataBinding, ACT extends BaseActivity> extends BaseFragment implements ClickEventHandler {
    public NBSTraceUnit _nbs_trace;
    protected VB mBinding;
    protected VM mPresenter;
    protected ACT mActivity;
    /**
     * Set to true in onViewCreated and never reset in this class.
     */
    protected Boolean isViewCreated = false;
    protected LoadingDialog mLoading;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        // Runs before the super call, so getUserVisibleHint() still returns the previous value
        // inside the hook.
        isVisible(isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    protected abstract void isVisible(boolean isVisibleToUser);

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //获得宿主activity
        try {
            // After erasure the cast is checked against BaseActivity, so a host of another type
            // throws ClassCastException, which is caught and printed, leaving mActivity null.
            mActivity = (ACT) context;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void init() {

    }

    protected ACT getHoldingActivity() {
        return mActivity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.zensavan.common.base.mvvm.BaseMVVMFragment",
                container);
        // Built from mActivity, so it depends on onAttach having stored the host first.
        mLoading = new LoadingDialog(this.mActivity);
        mBinding = DataBindingUtil.inflate(inflater, getLayoutResID(), container, false);
        mBinding.setLifecycleOwner(this);
        attachPresenter();
        View root = mBinding.getRoot();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.zensavan.common.base.mvvm.BaseMVVMFragment");
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView and loadData can use mBinding and mPresenter, because onCreateView always runs
        // before this callback.
        isViewCreated = true;
        initView();
        loadData();
        super.onViewCreated(view, savedInstanceState);
    }

    protected abstract void initView();

    /**
     * 加载数据
     */
    protected abstract void loadData();

    /**
     * 实例化presenter
     */
    public void attachPresenter() {
        // If onCreateView runs again on the same instance, the old presenter would otherwise keep
        // observing the lifecycle, so it is unregistered and destroyed before its replacement is
        // created.
        if (mPresenter != null) {
            getLifecycle().removeObserver(mPresenter);
            mPresenter.onDestroy();
        }
        mPresenter = generatePresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
            getLifecycle().addObserver(mPresenter);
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
        // Calls Fragment's no-argument isVisible(), not the abstract isVisible(boolean) hook.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.zensavan.common.base.mvvm.BaseMVVMFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.zensavan.common.base.mvvm.BaseMVVMFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.zensavan.common.base.mvvm.BaseMVVMFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.zensavan.common.base.mvvm.BaseMVVMFragment");
    }
}
