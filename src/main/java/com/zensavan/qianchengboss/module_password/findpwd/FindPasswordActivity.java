/*
 * Runs the first step of password recovery: the user enters a phone number, passes a captcha,
 * receives an SMS code and submits it. Tapping the get-code button checks the number, then runs
 * the captcha, whose success callback calls sendCode. sendCode posts the mobile and captcha token
 * and, on success, starts a 60-tick countdown on the button. The title bar's right action checks
 * the number and code, then verifyCode posts them; on success the server's stringId list is
 * forwarded to FindPwdSetNewpwdActivity. The captcha instance and the countdown subscriptions live
 * in fields and are released in onDestroy.
 */
package com.zensavan.qianchengboss.module_password.findpwd;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.basic.base.IBasePresenter;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.basic.utils.CountDownUtil;
import com.zensavan.basic.utils.TextUtils;
import com.zensavan.common.base.mvp.BaseMvpActivity;
import com.zensavan.common.http.BaseAppEntity;
import com.zensavan.common.http.DataSource;
import com.zensavan.common.utils.JsonUtils;
import com.zensavan.common.utils.ShowUtil;
import com.zensavan.htdnetadapter.network.callback.HtdNetCallback;
import com.zensavan.htdnetadapter.network.transformer.HtdResponseTransformer;
import com.zensavan.qianchengboss.module_password.databinding.ActivityFindPasswordBinding;
import com.zensavan.qianchengboss.module_password.help.SmsVerifyHelp;
import com.netease.nis.captcha.Captcha;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/password/FindPasswordActivity")
public class FindPasswordActivity extends BaseMvpActivity<IBaseView, IBasePresenter<IBaseView>, ActivityFindPasswordBinding> {
    public NBSTraceUnit _nbs_trace;
    //    防止重复点击按钮后，创建多个验证码框
    private Captcha captcha;
    /**
     * Collects the countdown subscriptions so that onDestroy can dispose of them together; each
     * successful send adds one.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected ActivityFindPasswordBinding getVB() {
        return ActivityFindPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // The title bar's back arrow goes through onBackPressed, so it behaves like the system
        // back key.
        viewBinding.titleBar.setLeftClickLisenter(v -> {
            VdsAgent.lambdaOnClick(v);
            onBackPressed();
        });
//        获取短信验证码
        viewBinding.tvGetcode.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Only the length is checked: exactly 11 characters passes, so a 10-digit entry shows
            // the toast and no captcha is shown.
            if (viewBinding.etTel.getText().toString().length() != 11) {
                ShowUtil.showToast(getContext(), "请输入正确的手机号");
                return;
            }

            // The first tap builds the captcha through SmsVerifyHelp.showVerify and keeps it;
            // later taps call validate on that same instance, so the listener from the first tap
            // is the only one ever passed in, and it calls sendCode with the validate token.
            if (captcha != null) {
                captcha.validate();
            } else {
                captcha = SmsVerifyHelp.showVerify(getActivity(), new SmsVerifyHelp.CallbackListener() {
                    @Override
                    public void onSuccess(String validate) {
                        sendCode(validate);
                    }

                    @Override
                    public void onFailure(String errorCode, String s1) {

                    }
                });
            }
        });
//        下一步
        viewBinding.titleBar.setRightClickLisenter(v -> {
            VdsAgent.lambdaOnClick(v);
            // Moving on requires the same 11-character check plus a non-empty code; the code
            // itself is judged only by the server in verifyCode.
            if (viewBinding.etTel.getText().toString().length() != 11) {
                ShowUtil.showToast(getContext(), "请输入正确的手机号");
                return;
            }
            String verificationCode = viewBinding.etCode.getText().toString();
            if (!TextUtils.isNotEmpty(verificationCode)) {
                ShowUtil.showToast(getContext(), "请输入验证码");
                return;
            }
            verifyCode(verificationCode);
        });
    }

    /*
     * 通过手机号第三方验证码验证获取到短信验证码
     */
    final void sendCode(String validate) {
        // The mobile is read from the field when the captcha succeeds, not when the button was
        // tapped, so an edit made during the captcha is what gets sent.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", viewBinding.etTel.getText().toString());
        map.put("validate", validate);
        DataSource.get().htdApiService().sendCodeFindpwd(map).compose(HtdResponseTransformer.<BaseAppEntity<String>>handleHtdResult(true, this)).subscribe(new HtdNetCallback<BaseAppEntity<String>>(this) {
            @Override
            public void onSuccess(BaseAppEntity<String> entity) {
//                启动倒计时
                viewBinding.tvGetcode.setEnabled(false);
                // The button is disabled and shows 60s at once, before the first countdown value
                // arrives.
                viewBinding.tvGetcode.setText("60s");
                Disposable disposable = CountDownUtil.countdown(60).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Each emitted integer is shown with an s suffix, e.g. 42 becomes 42s;
                        // when 0 arrives the label switches to the resend text and the button is
                        // enabled again.
                        viewBinding.tvGetcode.setText(String.format("%ss", integer));
                        if (integer == 0) {
                            viewBinding.tvGetcode.setText("重新发送");
                            viewBinding.tvGetcode.setEnabled(true);
                        }
                    }
                });
                // Registering the subscription lets onDestroy stop it, so no later tick touches
                // the views of a destroyed activity.
                compositeDisposable.add(disposable);

            }

            @Override
            public void onFailure(Throwable throwable) throws Exception {
                // A failed send restores the resend label and enables the button so that the user
                // can try again.
                viewBinding.tvGetcode.setText("重新发送");
                viewBinding.tvGetcode.setEnabled(true);
            }
        });
    }

    /*
     * 验证验证码
     */
    private void verifyCode(String verificationCode) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", viewBinding.etTel.getText().toString());
        map.put("verificationCode", verificationCode);
        DataSource.get().htdApiService().verifyCodeFindpwd(map).compose(HtdResponseTransformer.<BaseAppEntity<String>>handleHtdResult(true, this)).subscribe(new HtdNetCallback<BaseAppEntity<String>>(this) {
            @Override
            public void onSuccess(BaseAppEntity<String> entity) {
                // The response data is read as JSON whose stringId field holds a string that is
                // itself parsed as a JSON array of strings; a missing field gives an empty string
                // to getArray.
                ArrayList<String> stringArray = (ArrayList<String>) JsonUtils.getArray(JsonUtils.getString(entity.getData(), "stringId", ""), String.class);
                Intent intent = new Intent(FindPasswordActivity.this.getContext(), FindPwdSetNewpwdActivity.class);
                intent.putStringArrayListExtra("stringId", stringArray);
                startActivity(intent);
                // Finishing after starting the next screen takes this step off the back stack.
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


    public interface VerifySuccessLisenter {
        void callback(String ticket, String randstr);
    }

    @Override
    public void onDestroy() {
        // Disposing before super stops any running countdown; the captcha is destroyed and the
        // field cleared so that it goes away with the activity.
        if (compositeDisposable != null) compositeDisposable.dispose();
        if (captcha != null) {
            captcha.destroy();
            captcha = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // This and the following lifecycle overrides wrap the super call in the tracing agent's
        // hooks, each keyed by the class name.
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
