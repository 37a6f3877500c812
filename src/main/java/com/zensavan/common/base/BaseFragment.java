/*
 * Abstract fragment base that adds a reference-counted loading dialog, toasts and login-expiry
 * handling on top of ABaseFragment, and wraps its lifecycle callbacks in NBS tracing markers.
 * Layout creation is left to the superclass, and the GrowingIO page name is set before that runs.
 * showProgress, hideProgress and the message variant all go through showLoadingProgress and
 * hideLoadingProgress, which share one dialog and a counter, so shows and hides must be paired.
 */
package com.zensavan.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zensavan.basic.base.ABaseFragment;
import com.zensavan.basic.utils.GrowingIOUtils;
import com.zensavan.basic.utils.LogUtils;
import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.dialog.LoadingDialog;
import com.zensavan.common.utils.ShowUtil;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * fragment基类
 * <p>
 */
public abstract class BaseFragment extends ABaseFragment {

    public NBSTraceUnit _nbs_trace;
    /**
     * Package-private, and created lazily by the first showLoadingProgress call that passes the
     * guard.
     */
    LoadingDialog loadingDialog;
    /**
     * Counts show requests made while the dialog was already visible; hides use these up before
     * dismissing.
     */
    private int loadingCount = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.zensavan.common.base.BaseFragment", container);
        // The page name is assigned before the superclass builds the view.
        GrowingIOUtils.setPageName(this);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.zensavan.common.base.BaseFragment");
        return view;
    }

    /**
     * 初始化
     */
    public abstract void init();

    @Override
    public void showToast(String message) {
        ShowUtil.showToast(getContext(), message);
    }

    @Override
    public void showToast(String message, int duration) {
        showToast(message);
    }


    @Override
    public void showLoadingProgress(String message) {
        // The message is dropped; the shared counted dialog is shown.
        showLoadingProgress();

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
        LogUtils.e("BaseFragment", "expireLogin");
        // Order: user data is cleared, the login route is opened, push is unregistered, and the
        // host activity is finished last.
        UserInfoHelp.clearUserInfo();
        ARouter.getInstance().build("/login/LoginActivity").navigation();
        BaseApplication.getInstance().unregisterPush();
        getActivity().finish();
    }

    @Override
    public void showLoadingProgress() {
        // Does nothing while the fragment is detached, being removed or hidden.
        if (!isDetached() && !isRemoving() && !isHidden()) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getContext());
                loadingDialog.setCanceledOnTouchOutside(false);
                // The counter starts again only when the dialog object is first created.
                loadingCount = 0;
            }
            // Example: show, show, hide, hide. The first show opens the dialog, the second raises
            // loadingCount to 1, the first hide lowers it to 0, and the second hide dismisses the
            // dialog.
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            } else {
                loadingCount++;
            }
        }
    }

    @Override
    public void hideLoadingProgress() {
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
    public void reportException(@Nullable Throwable throwable) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, and the end marker is placed after it.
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

        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.zensavan.common.base.BaseFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.zensavan.common.base.BaseFragment");

    }


    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.zensavan.common.base.BaseFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.zensavan.common.base.BaseFragment");

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);

    }
}
