/*
 * Runs the second step of password recovery: it takes the stringId list passed in by
 * FindPasswordActivity, has the user type a new password twice and submits all three values to the
 * server. The title bar's right action validates the input locally, then setNewPwd posts the
 * request. On success the success screen opens and this one closes. The lifecycle overrides only
 * add tracing hooks around the super calls.
 */
package com.zensavan.qianchengboss.module_password.findpwd;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.basic.base.IBasePresenter;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.common.base.mvp.BaseMvpActivity;
import com.zensavan.common.http.BaseAppEntity;
import com.zensavan.common.http.DataSource;
import com.zensavan.common.utils.ShowUtil;
import com.zensavan.htdnetadapter.network.callback.HtdNetCallback;
import com.zensavan.htdnetadapter.network.transformer.HtdResponseTransformer;
import com.zensavan.qianchengboss.module_password.ModifyPasswordSuccessActivity;
import com.zensavan.qianchengboss.module_password.databinding.ActivityFindpwdNewpaswordBinding;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FindPwdSetNewpwdActivity extends BaseMvpActivity<IBaseView, IBasePresenter<IBaseView>, ActivityFindpwdNewpaswordBinding> {
    public NBSTraceUnit _nbs_trace;

    /**
     * Read once in initView from the intent extra; it is null if the extra is absent and is then
     * sent as null.
     */
    private ArrayList<String> stringId;

    @Override
    protected ActivityFindpwdNewpaswordBinding getVB() {
        return ActivityFindpwdNewpaswordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        stringId = getIntent().getStringArrayListExtra("stringId");
        viewBinding.titleBar.setRightClickLisenter(v -> {
            VdsAgent.lambdaOnClick(v);
            String password = viewBinding.etPwd.getText().toString();
            String againPassword = viewBinding.etPwdConfirm.getText().toString();
            // Only a minimum of 6 characters is enforced: abc12 (5) is rejected and abc123 passes.
            // Length is checked before equality, so a short pair always gets the length message.
            if (password.length() < 6) {
                ShowUtil.showToast(getContext(), "密码格式错误，长度不足6位");
                return;
            }
            if (!password.equals(againPassword)) {
                ShowUtil.showToast(getContext(), "两次输入的密码不一致");
                return;
            }
            // Both strings are passed even though they are equal at this point, because the
            // request carries both.
            setNewPwd(password, againPassword);
        });
    }


    private void setNewPwd(String password, String againPassword) {
        // The map takes Object values because stringId is a list sent alongside the two password
        // strings.
        Map<String, Object> map = new HashMap<>();
        map.put("stringId", stringId);
        map.put("password", password);
        map.put("againPassword", againPassword);
        DataSource.get().htdApiService().setNewPawd(map).compose(HtdResponseTransformer.<BaseAppEntity<String>>handleHtdResult(true, this)).subscribe(new HtdNetCallback<BaseAppEntity<String>>(this) {
            @Override
            public void onSuccess(BaseAppEntity<String> entity) {
                startActivity(new Intent(FindPwdSetNewpwdActivity.this.getContext(), ModifyPasswordSuccessActivity.class));
                // Finishing after starting the success screen takes the password form off the back
                // stack.
                finish();
            }

            @Override
            public void onFailure(Throwable throwable) throws Exception {

            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        // As in the other lifecycle overrides, the tracing agent's hooks bracket the super call,
        // keyed by the class name.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
