/*
 * Runs the account-and-password sign-in screen, reached through the router path
 * /login/LoginActivity. Setup shows an environment picker on test builds, clears stored user info,
 * prefills the last saved account and password, and wires the focus, password-visibility,
 * agreement and navigation listeners. Pressing login checks the agreement box and both fields,
 * then asks the server whether the account belongs to several organizations. If it does, the user
 * picks one in a bottom dialog and loginWithOrg sends its orgId; otherwise executeLogin sends the
 * same map. A successful login stores the token and the remembered credentials, then queryUserInfo
 * saves the profile, reinitialises the HTTP host, opens the main screen and finishes this one. The
 * lifecycle overrides at the end wrap each super call with performance-tracing hooks.
 */
package com.zensavan.qianchengboss.module_login;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.basic.GlobalVariable;
import com.zensavan.basic.base.IBasePresenter;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.basic.utils.AppUtils;
import com.zensavan.basic.utils.DateUtils;
import com.zensavan.zt_livecast.livehelp.SPUtils;
import com.zensavan.basic.utils.TextUtils;
import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.base.mvp.BaseMvpActivity;
import com.zensavan.common.dialog.CommonBottomSelectionDialog;
import com.zensavan.common.http.BaseAppEntity;
import com.zensavan.common.http.DataSource;
import com.zensavan.common.http.Host;
import com.zensavan.common.http.HttpHelp;
import com.zensavan.common.model.MoreAccountBean;
import com.zensavan.common.model.UserInfoBean;
import com.zensavan.common.model.VMItemBeanBottomSelection;
import com.zensavan.common.update.AppUpdateManager;
import com.zensavan.common.utils.JsonUtils;
import com.zensavan.common.utils.ShowUtil;
import com.zensavan.common.utils.WebViewUtils;
import com.zensavan.htdnetadapter.network.callback.HtdNetCallback;
import com.zensavan.htdnetadapter.network.transformer.HtdResponseTransformer;
import com.zensavan.httpenvironment.environment.EnvironmentDialog;
import com.zensavan.qianchengboss.module_login.databinding.ActivityLoginBinding;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/login/LoginActivity")
public class LoginActivity extends BaseMvpActivity<IBaseView, IBasePresenter<IBaseView>, ActivityLoginBinding> {
    private static final String TAG = "LoginActivity";

    @Override
    protected ActivityLoginBinding getVB() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // On test builds this shows the environment picker. Choosing an entry updates the global
        // environment name and reinitialises the HTTP client with that host.
        switchEnvironment();
        //清空用户信息
        UserInfoHelp.clearSaveUserInfo();
        String appName = getResources().getString(R.string.app_name);
        // The app name sits inside a font tag that gives it its own color within the welcome
        // sentence.
        viewBinding.tvWelcome.setText(TextUtils.richText("欢迎使用<font color='#56732B'>" + appName + "</font>服务平台"));
        viewBinding.tvVersion.setText("v" + AppUtils.getVersionName(getContext()));
        //默认填入上次登录的账号密码
        Map<String, String> login = UserInfoHelp.getLogin();
        viewBinding.etAccount.setText(login.get("LOGINACCOUNT"));
        String pwd = login.get("LOGINPWD");

        viewBinding.etPwd.setText(pwd);
        // Remember-password starts checked exactly when a non-empty password was saved. The login
        // methods save an empty string when the box is unchecked, so this state carries over
        // between visits.
        viewBinding.cbRememberPwd.setChecked(TextUtils.isNotEmpty(pwd));
        //重新设置一次inputType
        int inputType = viewBinding.etPwd.getInputType();
        viewBinding.etPwd.setInputType(0);
        viewBinding.etPwd.setInputType(inputType);


        //设置账号密码聚焦变色
        viewBinding.etAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Each listener first reports the event to VdsAgent and then runs its own logic.
                VdsAgent.onFocusChange(this, v, hasFocus);
                // The underline under the field turns blue while the field has focus and returns
                // to the normal line color when focus leaves. The password listener below does the
                // same for its own line.
                if (hasFocus) {
                    viewBinding.lineAccount.setBackgroundResource(R.color.color_blue_normal);
                } else {
                    viewBinding.lineAccount.setBackgroundResource(R.color.color_line_normal);
                }
            }
        });
        viewBinding.etPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                if (hasFocus) {
                    viewBinding.linePwd.setBackgroundResource(R.color.color_blue_normal);
                } else {
                    viewBinding.linePwd.setBackgroundResource(R.color.color_line_normal);
                }
            }
        });
        //密码显示/隐藏
        viewBinding.ivHidePwd.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Only the exact text-plus-password type counts as hidden. Any other type, including
            // visible-password, switches back to hidden, so the icon always matches the new state.
            if (viewBinding.etPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                viewBinding.ivHidePwd.setImageResource(R.mipmap.icon_hidden_open);
                viewBinding.etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                viewBinding.ivHidePwd.setImageResource(R.mipmap.icon_hidden_close);
                viewBinding.etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        });


        viewBinding.tvLogin.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // DateUtils.getNetTime is called on every tap before login, and its return value is
            // not used here.
            DateUtils.getNetTime();
            login();
        });


        // Tapping the label beside the checkbox toggles the box, which also fires the
        // checked-change listener below.
        viewBinding.tvUserAgreementLeft.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            boolean checked = viewBinding.cbUserAgreement.isChecked();
            viewBinding.cbUserAgreement.setChecked(!checked);

        });
        viewBinding.cbUserAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // USERAGREEMENT-V1 stores the current agreement choice each time it changes.
                SPUtils.putBoolean(getContext(), "USERAGREEMENT-V1", isChecked);
            }
        });
        viewBinding.tvUserAgreement.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            WebViewUtils.startWebView("https://static.app-portal.example/app_privacy_agreement.html");
        });

        //找回密码
        viewBinding.tvFindpwd.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            ARouter.getInstance().build("/password/FindPasswordActivity").navigation();
        });
    }

    @Override
    protected void loadData() {
        // The update check is started from loadData, not from the login flow.
        checkAppUpdate();
    }

    private void checkAppUpdate() {
        // The check runs 300 ms later on the looper of the thread that calls loadData.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUpdateManager appUpdateManager = new AppUpdateManager(getActivity());
                appUpdateManager.checkUpdate(LoginActivity.this, false);
            }
        }, 300);

    }

    /**
     * 登录前检查一下是否多组织
     */
    private void login() {
        // Checks run in order: agreement, then account, then password. Each one stops at its first
        // failure and shows a toast.
        if (!viewBinding.cbUserAgreement.isChecked()) {
            ShowUtil.showToast(getContext(), "请勾选\"我已阅读并同意《用户信息保护政策》\"");
            return;
        }
        // Reaching this line means the box is checked, so the stored agreement flag is written as
        // true even if the listener never fired.
        SPUtils.putBoolean(getContext(), "USERAGREEMENT-V1", true);
        String userAccount = viewBinding.etAccount.getText().toString();
        if (TextUtils.trimIsEmpty(userAccount)) {
            ShowUtil.showToast(getContext(), "请输入账号");
            return;
        }
        String userPwd = viewBinding.etPwd.getText().toString();
        if (TextUtils.trimIsEmpty(userPwd)) {
            ShowUtil.showToast(getContext(), "请输入密码");
            return;
        }
        // The same map is passed on to executeLogin in the single-organization case, so the
        // precheck and the login send identical username and password fields.
        Map<String, String> map = new HashMap<>();
        map.put("username", userAccount);
        map.put("password", userPwd);
        DataSource.get().htdApiService()
                .checkBeforeLogin(map)
                .compose(HtdResponseTransformer.handleHtdResult(false, this))
                .subscribe(new HtdNetCallback<BaseAppEntity<MoreAccountBean>>(this, true) {
                    @Override
                    public void onSuccess(BaseAppEntity<MoreAccountBean> bean) throws Exception {
                        // With no data in the response, nothing further happens and the user stays
                        // on this screen.
                        if (bean.getData() == null) {
                            return;
                        }
                        if (bean.getData().isMoreAccount()) {//多组织 需要选择一个
                            // A multi-organization account with a missing or empty list cannot
                            // continue, so a toast is shown instead of an empty dialog.
                            if(bean.getData().orgInfo==null||bean.getData().orgInfo.isEmpty()){
                                ShowUtil.showToast(getContext(), "未能获取到组织列表");
                                return;
                            }
                            CommonBottomSelectionDialog dialog=new CommonBottomSelectionDialog(getActivity(), bean.getData().orgInfo);
                            dialog.setTitle("请选择要登录的组织");
                            dialog.setOnConfirmListener(new CommonBottomSelectionDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm(VMItemBeanBottomSelection selection) {
                                    // A null selection from the dialog is ignored.
                                    if(selection==null){
                                        return;
                                    }
                                    try {
                                        // The dialog is built from orgInfo, so the selection is
                                        // expected to be an OrgInfoDTO. If the cast fails, the
                                        // exception is printed and no login request is sent.
                                        MoreAccountBean.OrgInfoDTO orgInfoDTO= (MoreAccountBean.OrgInfoDTO) selection;
                                        loginWithOrg(userAccount,userPwd,orgInfoDTO.orgId);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            dialog.show();
                            return;
                        }
                        // Single-organization accounts log in directly with the original map,
                        // which has no orgId.
                        executeLogin(userAccount,userPwd,map);
                    }
                });

    }

    /**
     * 执行登录 无组织提交
     */
    private void executeLogin(String account,String pwd,Map<String, String> map){
        // The response data is a JSON string. token is read from it with an empty default, so a
        // missing token is saved as an empty string.
        DataSource.get().htdApiService()
                .login(map)
                .compose(HtdResponseTransformer.handleHtdResult(true, this))
                .subscribe(new HtdNetCallback<BaseAppEntity<String>>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity<String> bean) {
                        //登录成功，保存token
                        String token = JsonUtils.getString(bean.getData(), "token", "");
                        UserInfoHelp.saveToken(getContext(), token);
                        // The account is always saved, but the password only when
                        // remember-password is checked. Otherwise an empty string overwrites any
                        // earlier saved password.
                        UserInfoHelp.saveLogin(getContext(), account, viewBinding.cbRememberPwd.isChecked() ? pwd : "");
                        queryUserInfo();
                    }

                    @Override
                    public void onFailure(Throwable e) throws Exception {
                        // Clearing focus fires both focus listeners, which reset the lines to the
                        // normal color. The password line is painted red only afterwards, so the
                        // red is not overwritten.
                        viewBinding.etPwd.clearFocus();
                        viewBinding.etAccount.clearFocus();
                        viewBinding.linePwd.setBackgroundResource(R.color.color_red_error);
                    }
                });
    }
    /**
     * 执行登录 带组织提交
     */
    private void loginWithOrg(String account,String pwd,String orgId){
        // Builds a fresh map that adds the organization chosen in the dialog. Success and failure
        // handling match executeLogin.
        Map<String, String> map = new HashMap<>();
        map.put("username", account);
        map.put("password",pwd);
        map.put("orgId", orgId);
        DataSource.get().htdApiService()
                .login(map)
                .compose(HtdResponseTransformer.handleHtdResult(true, this))
                .subscribe(new HtdNetCallback<BaseAppEntity<String>>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity<String> bean) {
                        //登录成功，保存token
                        String token = JsonUtils.getString(bean.getData(), "token", "");
                        UserInfoHelp.saveToken(getContext(), token);
                        UserInfoHelp.saveLogin(getContext(), account, viewBinding.cbRememberPwd.isChecked() ? pwd : "");
                        queryUserInfo();
                    }

                    @Override
                    public void onFailure(Throwable e) throws Exception {
                        viewBinding.etPwd.clearFocus();
                        viewBinding.etAccount.clearFocus();
                        viewBinding.linePwd.setBackgroundResource(R.color.color_red_error);
                    }
                });
    }
    /**
     * 查询用户信息
     */
    private void queryUserInfo() {
        DataSource.get()
                .htdApiService()
                .userInfo()
                .compose(HtdResponseTransformer.handleHtdResult(true, this))
                .subscribe(new HtdNetCallback<BaseAppEntity<UserInfoBean>>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity<UserInfoBean> userInfoBeanEntity) {
                        // The profile is saved before the host is reinitialised and the main
                        // screen is opened. finish then removes the login screen.
                        UserInfoBean userInfoBean = userInfoBeanEntity.getData();
                        UserInfoHelp.saveUserInfo(getContext(), userInfoBean);
                        //初始化API
                        HttpHelp.init(Host.getHost(GlobalVariable.currentEnviroment));
                        //跳转到首页
                        ARouter.getInstance().build("/home/MainActivity").navigation();
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e) throws Exception {
                        super.onFailure(e);
                    }
                });
    }


    private void switchEnvironment() {
        //测试包才需要环境切换
        if (GlobalVariable.isTestapk) {

            new EnvironmentDialog(LoginActivity.this)
                    .injectData(HttpHelp.getAllEnvironment(), environmentBean -> {
                        // The chosen name is stored globally, so queryUserInfo later reinitialises
                        // the client with the same host.
                        GlobalVariable.currentEnviroment = environmentBean.name;
                        HttpHelp.init(Host.getHost(environmentBean.name));
                    })
                    .show();

        }
    }

    /**
     * Public trace field for the performance-monitoring instrumentation. Nothing in this class
     * reads it.
     */
    public NBSTraceUnit _nbs_trace;

    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end marker comes after it, so the whole
        // base-class creation falls between them.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Records the key action, then defers to the normal handling, so key behavior is
        // unchanged.
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onRestart() {
        // Restart, resume and start follow the same pattern: tracing hooks placed around the super
        // call.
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


}
