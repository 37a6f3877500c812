/*
 * Shows the password-change success screen and puts each countdown value on the confirm button.
 * When the value 0 arrives or the button is tapped, it routes to /login/LoginActivity and
 * finishes. The countdown subscription is created in initView, kept in compositeDisposable and
 * disposed in onDestroy. The lifecycle overrides surround each base call with NBS instrumentation
 * calls.
 */
package com.zensavan.qianchengboss.module_password;

import android.os.Bundle;
import android.view.KeyEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.basic.base.IBasePresenter;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.basic.utils.CountDownUtil;
import com.zensavan.common.base.mvp.BaseMvpActivity;
import com.zensavan.qianchengboss.module_password.databinding.ActivityModifyPasswordSuccessBinding;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ModifyPasswordSuccessActivity extends BaseMvpActivity<IBaseView, IBasePresenter<IBaseView>, ActivityModifyPasswordSuccessBinding> {

    public NBSTraceUnit _nbs_trace;
    /**
     * Holds the countdown subscription so onDestroy can cancel it.
     */
    private CompositeDisposable compositeDisposable=new CompositeDisposable();
    @Override
    protected ActivityModifyPasswordSuccessBinding getVB() {
        // Inflated with no parent; the activity uses the binding's root and views through
        // viewBinding.
        return ActivityModifyPasswordSuccessBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        // Count down from 5 and confirm automatically when it reaches 0
        Disposable disposable = CountDownUtil.countdown(5).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // For example, a value of 3 shows the label followed by （3）; %s formats the boxed
                // Integer.
                viewBinding.tvConfirm.setText(String.format("我知道了（%s）",integer));
                // Clicking programmatically reuses the listener below, so the automatic path and a
                // tap do the same navigation and finish.
                if(integer==0)viewBinding.tvConfirm.performClick();
            }
        });
        compositeDisposable.add(disposable);

        // Finishing after navigation takes this screen off the back stack, so Back from the login
        // screen does not return here.
        viewBinding.tvConfirm.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            ARouter.getInstance().build("/login/LoginActivity").navigation();
            finish();
        });
    }

    @Override
    public void onDestroy() {
        // Disposing before super stops later ticks from writing to viewBinding once the activity
        // is being torn down.
        if (compositeDisposable!=null)compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, and the end hook follows it, so the whole base
        // creation falls inside the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then keeps the base handling and its return value unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The state monitor is told before super.onStart, and the start end-hook runs after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Only the stop notification is sent, before super; onStop has no end hook.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
