/*
 * Base for screens that share one loading dialog across overlapping requests, centred toasts and
 * login-expiry handling. showLoadingProgress creates the dialog the first time it is needed and
 * counts each extra show call made while the dialog is already visible. hideLoadingProgress uses
 * up those counts before it dismisses, so show and hide calls must come in pairs. expireLogin
 * clears the stored user, opens the login route, unregisters push and finishes this screen.
 */
package com.zensavan.common.base;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zensavan.basic.base.ABaseActivity;
import com.zensavan.basic.utils.LogUtils;
import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.dialog.LoadingDialog;
import com.zensavan.common.utils.ShowUtil;

/**
 * activity基类
 * <p>
 * 提示、加载框（多个请求共用一个，计数到最后一个结束才关闭）和登录过期的处理，与 BaseFragment 相同。
 */
public abstract class BaseActivity extends ABaseActivity {

    private LoadingDialog loadingDialog;
    private int loadingCount = 0;

    @Override
    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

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
        showLoadingProgress();
    }

    @Override
    public void showLoadingProgress() {
        // A dialog cannot be shown on a finishing or destroyed activity, so the call is dropped
        // and no count is added.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingCount = 0;
        }
        // Example: three requests call show, which makes the dialog visible with a count of 2; the
        // first two hides bring the count down to 0 and the third hide dismisses the dialog.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        } else {
            loadingCount++;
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
    public void expireLogin() {
        LogUtils.e("BaseActivity", "expireLogin");
        UserInfoHelp.clearUserInfo();
        ARouter.getInstance().build("/login/LoginActivity").navigation();
        BaseApplication.getInstance().unregisterPush();
        finish();
    }

    @Override
    public void reportException(@Nullable Throwable throwable) {
        LogUtils.e("BaseActivity", "reportException", throwable);
    }
}
