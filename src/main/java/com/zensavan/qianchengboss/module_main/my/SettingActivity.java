/*
 * Settings screen that shows the app version, a badge when AppUpdateManager reports an update, and
 * links to the agreement page and the update screen. It can also upload log files. getAllFiles
 * collects the .clog files under log/liteav in the app's external files directory. uploadFile
 * starts one thread per file that still exists, and each thread calls uploadOss. uploadOss counts
 * down the shared uploadCount under a lock, so the success toast shows once, when the last upload
 * finishes.
 */
package com.zensavan.qianchengboss.module_main.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.zensavan.basic.base.IBasePresenter;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.basic.utils.AppUtils;
import com.zensavan.basic.utils.LogUtils;
import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.base.mvp.BaseMvpActivity;
import com.zensavan.common.update.AppUpdateManager;
import com.zensavan.common.update.UpdateCheckCallback;
import com.zensavan.common.update.UpdateInfo;
import com.zensavan.common.utils.WebViewUtils;
import com.zensavan.pictrueselector.eventbus.UploadProgress;
import com.zensavan.pictrueselector.utils.UploadQuicklyUtil;
import com.zensavan.qianchengboss.module_main.databinding.ActivitySettingBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseMvpActivity<IBaseView, IBasePresenter<IBaseView>, ActivitySettingBinding> {
    private static final String TAG = "SettingActivity";
    @Override
    protected ActivitySettingBinding getVB() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }

    /**
     * Nothing to load: all setup happens in initView.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        viewBinding.titleBar.setLeftClickLisenter(v -> onBackPressed());
        viewBinding.llUserAgreement.setOnClickListener(v -> WebViewUtils.startWebView("https://static.company.example/app_privacy_agreement.html"));
        viewBinding.tvVersion.setText(AppUtils.getVersionName(getContext()));
        AppUpdateManager appUpdateManager = new AppUpdateManager(getActivity());
        appUpdateManager.checkUpdate(this, true, new UpdateCheckCallback() {
            @Override
            public void callback(int updateStatus, UpdateInfo updateInfo) {
                // A status of 0 leaves the badge hidden. Any other status shows it.
                if(updateStatus == 0 ) return;
                viewBinding.ivUpdateLabel.setVisibility(View.VISIBLE);
            }
        });
        viewBinding.llAppupdate.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), SettingAppUpdateActivity.class));
        });
        viewBinding.llUploadLog.setOnClickListener(v -> {
            uploadFile();
        });

    }

    /**
     * Number of uploads still outstanding. It is written on the UI thread in uploadFile and
     * decremented from upload callbacks while holding the activity's lock.
     */
    private int uploadCount = 0;
    private void uploadFile(){
        List<String> filePaths = getAllFiles();
        // getAllFiles returns null when the folder is missing or cannot be listed, and an empty
        // list when it holds no .clog files. Both cases show the same toast.
        if (filePaths == null || filePaths.size() == 0) {
            showToast("暂无待上传的直播异常日志");
        } else {
            uploadCount = filePaths.size();
            for (int i = 0; i < filePaths.size(); i++) {
                String path = filePaths.get(i);
                File file = new File(path);
                if (file.exists()) { //上传
                    // Each file gets its own thread and its own UploadQuicklyUtil, so files upload
                    // concurrently.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            uploadOss(path);
                        }
                    }).start();

                }
            }
        }
    }

    private void uploadOss(String filePath){
        UploadQuicklyUtil uploadQuicklyUtil = new UploadQuicklyUtil(SettingActivity.this, new UploadQuicklyUtil.UploadCallback() {
            @Override
            public void onSuccess(String status, String fileNames) {
                boolean allDone;
                // Decrementing and testing in one locked block means only the callback that brings
                // the count to zero sees allDone, even when callbacks race.
                synchronized (SettingActivity.this) {
                    uploadCount--;
                    allDone = uploadCount == 0;
                }
                if(allDone){
                    // Called on the upload's worker thread, so the toast is shown on the UI thread.
                    runOnUiThread(() -> showToast("上传成功"));
                }
            }

            @Override
            public void onFailure(String message) {
                // Called on the upload's worker thread, where no toast can show.
                runOnUiThread(() -> {
                    hideLoadingProgress();
                    showToast("上传失败");
                });
            }

            @Override
            public void onProgress(UploadProgress percent) {

            }
        });
        List<String> list = new ArrayList<>();
        list.add(filePath);
        // The name prefix joins the user's name and mobile with underscores: a name "A" and mobile
        // "123" give "A_123_".
        uploadQuicklyUtil.uploadFile(list, UserInfoHelp.getUserInfo().getName()+"_"+UserInfoHelp.getUserInfo().getMobile()+"_");
    }

    private List<String> getAllFiles(){
        List<String> filePaths = new ArrayList<>();
        // A one-element list of folders. Any folder that is missing or unlistable ends the whole
        // scan with null, not with the files found so far.
        String[] paths = new String[]{getExternalFilesDirF(this,"log/liteav")};

        for (int i = 0; i < paths.length; i++) {
            File folder = new File(String.valueOf(paths[i]));
            if (!folder.exists()) {
                return null;
            }

            File[] files = folder.listFiles();
            if(files == null){
                return null;
            }
            for (File file : files) {
                // Only regular files ending in ".clog" are taken. Subfolders are passed over, not
                // searched.
                if (file.isFile() && file.getName().endsWith(".clog")) {
                    file.getName();
                    String filePath = file.getAbsolutePath(); // 获取文件的绝对路径
                    String fileName = file.getName(); // 获取文件名

                    // 输出文件名和路径
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("name", fileName);
                        jsonObject.put("path",filePath);
                        // If building or logging the JSON throws, the empty catch means this file
                        // is left out of the list.
                        LogUtils.i(TAG,"getAllFiles: "+jsonObject.toJSONString()+"  filePath:"+filePath);

                        filePaths.add(filePath);
                    } catch (Exception e) {
                    }

                } else if (file.isDirectory()) {
                }
            }
        }
        return filePaths;
    }

    /**
     * Returns the path under the application context's external files directory joined with type
     * by the platform separator, for example that directory plus "/log/liteav". Returns null when
     * the context is null or that directory is unavailable.
     */
    public static String getExternalFilesDirF(Context context, String type){
        if(context == null){
            LogUtils.e(TAG, "getExternalFilesDir context is null");
            return null;
        }

        Context context2 = context.getApplicationContext();
        File sdcardDir = context2.getExternalFilesDir(null);
        if(sdcardDir == null){
            LogUtils.e(TAG, "sdcardDir is null");
            return null;
        }
        return sdcardDir.getPath() + File.separator + type;
    }
}
