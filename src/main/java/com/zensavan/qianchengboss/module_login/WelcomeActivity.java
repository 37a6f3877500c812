/*
 * Shows a launch screen that first asks the user to accept the user agreement in a dialog, then
 * waits about 1.5 seconds and routes to the login screen. initView shows the dialog. Its dismiss
 * listener runs the application's lateInit and starts the countdown, and completion of the
 * countdown navigates and finishes this activity. The countdown subscription is kept in a field so
 * onDestroy can dispose it. The lifecycle overrides wrap each base call with NBS agent hooks.
 */
package com.zensavan.qianchengboss.module_login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zensavan.basic.base.IBasePresenter;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.base.mvvm.BaseMVVMActivity;
import com.zensavan.qianchengboss.module_login.databinding.ActivityWelcomeBinding;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.ResourceObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends BaseMVVMActivity<IBaseView, IBasePresenter<IBaseView>, ActivityWelcomeBinding> {
    public NBSTraceUnit _nbs_trace;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (!isTaskRoot()) {
            // Launched again from the launcher while the task already exists: just close this instance
            Intent intent = getIntent();
            String action = intent.getAction();
            // Only a plain launcher start (MAIN action plus LAUNCHER category) is dropped here; a
            // non-root start from any other intent goes through the normal flow. The null check on
            // action comes before equals.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                // super.onCreate still has to run after finish(), because an activity that returns
                // from onCreate without calling through to super fails with an exception.
                super.onCreate(savedInstanceState);
                // The early return skips the end of this method, so the create trace is closed
                // here instead.
                NBSAppInstrumentation.activityCreateEndIns();
                return;
            }
        }
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initView() {
        // checkUserAgreement returns false in every case, so the countdown never starts here; it
        // starts from the dialog's dismiss listener via lateInit.
        if (checkUserAgreement()) {
            initAfterOneShot();
        }
    }

    private Observable<Long> countdownSub;

    private ResourceObserver<Long> countdownObserver;

    private void initAfterOneShot() {
        // Emits 0, 1, 2, ... once per millisecond, starting at once. take(1500) completes after
        // the 1500th value, about 1.5 seconds later. Values come from the io scheduler and are
        // delivered on the main thread, so onComplete can navigate and finish.
        countdownSub = Observable
                .interval(0L, 1L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(1500L);

        countdownObserver = countdownSub.subscribeWith(new ResourceObserver<Long>() {
            @Override
            public void onNext(Long t) {
            }

            @Override
            public void onError(Throwable e) {
            }

            // Ticks are ignored; navigation happens only on completion.
            @Override
            public void onComplete() {
                //路由
                ARouter.getInstance().build("/login/LoginActivity").navigation();
                // Finishing after navigation takes the splash off the back stack, so Back from
                // login does not return here.
                finish();
            }
        });
    }

    private boolean checkUserAgreement() {
        UserAgreementHintDialog hintDialog = new UserAgreementHintDialog(getActivity());
        // Back presses and outside touches cannot dismiss it, so dismissal comes only from the
        // dialog's own handling.
        hintDialog.setCancelable(false);
        // Accepting dismisses it: lateInit and then the countdown. Refusing has closed the app by
        // the time the dismissal is told (appExit), so neither runs then.
        hintDialog.setOnDismissListener(dialog -> {
            if (!isFinishing()) {
                lateInit();
            }
        });
        // A dialog needs a live window, so it is not shown over an activity that is already
        // destroyed or finishing.
        if (!isDestroyed() && !isFinishing()) {
            hintDialog.show();
        }
        return false;
    }

    private void lateInit() {
        // Application-wide setup is deferred until the dialog is dismissed, and it runs before the
        // countdown starts.
        BaseApplication.getInstance().lateInit();
        initAfterOneShot();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Disposing stops the timer, so onComplete cannot navigate or call finish after
        // destruction. The field is still null if the activity is destroyed before the dialog was
        // dismissed.
        if (countdownObserver != null) {
            countdownObserver.dispose();
        }
        super.onDestroy();
    }
}
