/*
 * Drives the whole update flow from a fragment that has no view of its own. onAttach reads the
 * update info and shows the hint dialog. Confirming it checks connectivity, asks before using
 * mobile data, then calls checkDownlaod, which makes sure the app may install packages, sending
 * the user to system settings and resuming in onActivityResult if not. downloadApk shows a
 * progress dialog and binds DownloadService, and conn hands the service this activity and a
 * listener. Success, failure, exception, dialog cancel and onDestroy each unbind, while
 * isBindService records whether a binding is live.
 */
package com.zensavan.appupdatelib;

import android.app.Activity;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.appupdatelib.bean.AppUpdateInfo;
import com.zensavan.appupdatelib.interfaces.DownloadListener;
import com.zensavan.appupdatelib.interfaces.NormalCallbackListener;
import com.zensavan.appupdatelib.util.NetUtils;
import com.zensavan.appupdatelib.util.Utils;
import com.zensavan.appupdatelib.view.SimpleDialog;
import com.zensavan.appupdatelib.view.UpdateHintDialog;
import com.zensavan.appupdatelib.view.UpdateProgressDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.io.File;

public class UpdateFragment extends Fragment {

    private Activity activity;
    private static final String TAG = "DownloadService2";
    /**
     * Request code for the unknown-sources settings screen opened in checkDownlaod;
     * onActivityResult acts only on this code.
     */
    private static final int REQUESTCODE = 1111;
    private UpdateProgressDialog progressDialog;
    private AppUpdateInfo appUpdateInfo;
    /**
     * True only between a successful bindService and the next unbind. It is checked before
     * unbinding because unbindService throws IllegalArgumentException for a connection that is not
     * bound.
     */
    private boolean isBindService;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK downloads at once. Any other result re-runs checkDownlaod, which asks the
        // package manager again: a permission granted anyway still proceeds, and a refused one
        // shows the settings prompt again.
        switch (requestCode) {
            case REQUESTCODE:
                if (resultCode == Activity.RESULT_OK) {
                    if (appUpdateInfo != null) {
                        downloadApk(activity, appUpdateInfo);
                    }
                } else {
                    if (appUpdateInfo != null) {
                        checkDownlaod(activity, appUpdateInfo);
                    }
                }
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;

        Bundle arguments = getArguments();
        // Without arguments nothing is shown, and the fragment stays attached doing nothing.
        if (arguments == null) {
            return;
        }
        // These keys match the bundle built in UpdateManager.showUpdate.
        curentVersion = arguments.getString("curentVersion");
        appUpdateInfo = arguments.getParcelable("appUpdateInfo");

        // This runs on every attach, so a fragment that the system re-creates, and which keeps its
        // arguments, shows the hint dialog again.
        showUpdateDialog(activity, curentVersion, appUpdateInfo);

    }

    private String curentVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Unbinding here makes DownloadService.onUnbind cancel a running download when the
        // fragment goes away.
        if (isBindService && activity != null) {
            activity.unbindService(conn);
            isBindService = false;
        }
        super.onDestroy();
    }

    public void showUpdateDialog(final Activity activity, String curentVersion, final AppUpdateInfo updateInfo) {
        // Any exception while building or showing the hint dialog lands in the catch, which offers
        // a manual download in the system browser instead.
        try {
            final UpdateHintDialog updateHintDialog = new UpdateHintDialog(activity);
            View.OnClickListener cancelListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every click handler wraps its work in these analytics calls. Each early
                    // return calls onClickEventExit first, so enter and exit always stay paired.
                    VdsAgent.onClick(this, v);
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    updateHintDialog.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            };
            updateHintDialog
                    .bindData(updateInfo)
                    .setCancelClickListener(cancelListener)
                    .setOkClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            // When offline, the hint dialog is left open so the user can fix the
                            // network and press again.
                            if (!NetUtils.isConnected(activity)) {
                                showToast(activity, "请检查网络");
                                NBSActionInstrumentation.onClickEventExit();
                                return;
                            }
                            updateHintDialog.dismiss();
                            // Only a connection that NetUtils reports as mobile and not Wi-Fi
                            // brings up the data-usage prompt. Wi-Fi, or a type reported as
                            // neither, goes straight to the permission check.
                            if (NetUtils.isWifi(activity) || !NetUtils.isMobile(activity)) {
                                checkDownlaod(activity, updateInfo);
                            } else {
                                netHint(activity, updateInfo);
                            }
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    })
                    .show();

        } catch (Exception e) {
            e.printStackTrace();
            //dialog 生成出错后，跳转到官网
            SimpleDialog simpleDialog = new SimpleDialog(activity);
            simpleDialog.builder()
                    .setTitle("此次更新出现异常，请手动去http://download.example下载")
                    .setRightButton("去官网", Color.parseColor("#FF7700"), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            //启动外部浏览器
                            Utils.startSystemBrowser(activity, "http://download.example");
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    }).show();
        }
    }

    /**
     * 网络流量提示
     */
    private void netHint(Activity activity, AppUpdateInfo updateInfo) {
        // Cancel on an optional update just returns. On a mandatory one, a second dialog offers
        // either killing the process or going on to checkDownlaod.
        SimpleDialog simpleDialog = new SimpleDialog(activity);
        simpleDialog
                .builder()
                .setTitle("当前不是WIFI环境，会消耗流量，确定更新吗？")
                .setLeftButton("取消", Color.parseColor("#666666"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if (!updateInfo.isMustUpdate()) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        //退出App，强制更新
                        SimpleDialog exitDialog = new SimpleDialog(activity);
                        exitDialog.builder()
                                .setTitle("此次更新为强制更新，取消后将关闭app")
                                .setLeftButton("关闭", Color.parseColor("#666666"), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        NBSActionInstrumentation.onClickEventEnter(v, this);
                                        // Kills this app's own process, ending the app at once
                                        // without finishing its activities.
                                        android.os.Process.killProcess(android.os.Process.myPid());
                                        NBSActionInstrumentation.onClickEventExit();
                                    }
                                })
                                .setRightButton("更新", Color.parseColor("#FF7700"), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        NBSActionInstrumentation.onClickEventEnter(v, this);
                                        checkDownlaod(activity, updateInfo);
                                        NBSActionInstrumentation.onClickEventExit();
                                    }
                                }).show();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .setRightButton("确定", Color.parseColor("#FF7700"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        checkDownlaod(activity, updateInfo);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .show();
    }

    /**
     * 8.0权限检查，判断是否启动下载
     */
    private void checkDownlaod(final Activity activity, AppUpdateInfo updateInfo) {
        // canRequestPackageInstalls exists from API 26 (O). Below that, no per-app install
        // permission is checked and the download starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = activity.getPackageManager().canRequestPackageInstalls();
            if (b) {
                downloadApk(activity, updateInfo);
            } else {
                SimpleDialog simpleDialog = new SimpleDialog(activity);
                simpleDialog
                        .builder()
                        .setTitle("更新APP需要打开允许来自此来源，请去设置中开启此权限？")
                        .setRightButton("去设置", Color.parseColor("#FF7700"), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                // startActivityForResult on a fragment fails once it is detached,
                                // so a click that arrives after detach does nothing.
                                if (!isAdded()) {
                                    NBSActionInstrumentation.onClickEventExit();
                                    return;
                                }
                                // The package: URI opens the settings page for this app alone, and
                                // the result returns to onActivityResult with REQUESTCODE.
                                Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                startActivityForResult(intent, REQUESTCODE);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        }).show();
            }
        } else {
            downloadApk(activity, updateInfo);
        }
    }

    /**
     * Every unbindService call in this class passes this same instance, which unbinding requires.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DownloadService.DownloadBinder downloadBinder = (DownloadService.DownloadBinder) service;
            DownloadService downloadService = downloadBinder.getService();
            // The activity is set before the listener. The service ignores events while its
            // activity is null, so any progress reported before this point is lost.
            downloadService.setTargetActivity(activity);
            downloadService.setOnProgressListener(new DownloadListener() {
                @Override
                public void onProgress(int progress) {
                    Log.i(TAG, "下载进度：" + progress);
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    // This is the dialog created by the latest downloadApk call.
                    if (progressDialog != null) {
                        progressDialog.setProgress(progress);
                    }
                }

                @Override
                public void onSuccess(final File file) {
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    if (progressDialog != null) {
                        progressDialog.setTitle("下载完成");
                        // The service has already opened the installer by now; this button lets
                        // the user open it again, tinted with the main colour from the update
                        // params.
                        progressDialog.setRightButton2("安装", appUpdateInfo.getParams().getMainColor(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                Utils.installApk(activity, file.getAbsolutePath());
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                    }
                    // Unbinding is skipped when the service is not found running. isBindService is
                    // cleared either way, so onDestroy won't unbind again.
                    if (Utils.isServiceRunning(DownloadService.class.getName(), activity)) {
                        activity.unbindService(conn);
                    }
                    isBindService = false;
                    showToast(activity, "下载完成");
                }

                @Override
                public void onFailure() {
                    // This reads getActivity() rather than the field, so after detach it is null
                    // and no dialog is shown.
                    Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        if (Utils.isServiceRunning(DownloadService.class.getName(), activity)) {
                            activity.unbindService(conn);
                        }
                        isBindService = false;

                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // Without update info there is nothing to retry, so only the progress
                        // dialog is closed.
                        if (appUpdateInfo == null) {
                            return;
                        }
                        SimpleDialog simpleDialog = new SimpleDialog(activity);
                        simpleDialog.builder()
                                .setTitle("下载失败")
                                .setContentMsg("此次更新下载失败，检查网络后重试", Color.parseColor("#009def"))
                                .setRightButton("重试", Color.parseColor("#009def"), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        NBSActionInstrumentation.onClickEventEnter(v, this);
                                        // Retry goes to downloadApk directly and skips the
                                        // permission check, which has already passed; a new
                                        // progress dialog and a fresh bind start the download
                                        // again.
                                        downloadApk(activity, appUpdateInfo);
                                        NBSActionInstrumentation.onClickEventExit();
                                    }
                                })
                                .setLeftButton("取消", Color.parseColor("#666666"), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        NBSActionInstrumentation.onClickEventEnter(v, this);
                                        NBSActionInstrumentation.onClickEventExit();
                                    }
                                })
                                .show();
                    }
                }

                @Override
                public void onException() {
                    // Handled like failure but with no retry; the only choice offered is a manual
                    // download in the browser.
                    Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        if (Utils.isServiceRunning(DownloadService.class.getName(), activity)) {
                            activity.unbindService(conn);
                        }
                        isBindService = false;
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        SimpleDialog simpleDialog = new SimpleDialog(activity);
                        simpleDialog.builder()
                                .setTitle("此次更新出现异常，请手动去官网下载")
                                .setRightButton("去官网", Color.parseColor("#FF7700"), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        NBSActionInstrumentation.onClickEventEnter(v, this);
                                        //启动外部浏览器
                                        Utils.startSystemBrowser(activity, "http://download.example");
                                        NBSActionInstrumentation.onClickEventExit();
                                    }
                                })
                                .show();
                    }
                }
            });
        }

        // Nothing is reset here; isBindService keeps its value until one of the unbind paths
        // clears it.
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * 下载apk
     */
    private void downloadApk(Activity activity, AppUpdateInfo updateInfo) {
        // Each call replaces progressDialog. Its callback closes the dialog and, if still bound,
        // unbinds, which cancels the download through DownloadService.onUnbind.
        progressDialog = new UpdateProgressDialog(activity, updateInfo, new NormalCallbackListener<Boolean>() {
            @Override
            public void callback(Boolean param) {
                progressDialog.dismiss();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (isBindService) {
                    activity.unbindService(conn);
                    isBindService = false;
                }
            }
        });
        progressDialog.show();
        // The dialog is shown before binding, so it exists when the first progress event arrives.
        startDownload(activity, updateInfo.getApkUrl());
    }

    /**
     * 启动下载服务，传递下载任务的路径
     */
    private void startDownload(Activity activity, String apkUrl) {
        // The URL travels as the extra that DownloadService.onBind reads. BIND_AUTO_CREATE creates
        // the service if needed, and its onBind then starts the download.
        Intent intent = new Intent(this.activity, DownloadService.class);
        intent.putExtra(DownloadService.BUNDLE_KEY_DOWNLOAD_URL, apkUrl);
        // A false result leaves isBindService false, so no later unbind is tried for a binding
        // that never took.
        isBindService = activity.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * A null context or a blank message is ignored; otherwise a short toast is shown centred on
     * screen.
     */
    private void showToast(Context context, String message) {
        if (context == null) {
            return;
        }
        if (message == null || message.trim().length() == 0) {
            return;
        }
        final Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        VdsAgent.showToast(toast);
    }

    /**
     * This override and the three after it only pass lifecycle and visibility changes on to the
     * VdsAgent hooks.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
