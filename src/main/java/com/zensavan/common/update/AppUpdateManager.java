/*
 * Asks the server whether a newer app version exists and turns the answer into an update flag and,
 * if wanted, an update dialog. The three-argument checkUpdate sends the request and compares the
 * returned UpdateInfo with the running version name using VersionCompare. It then passes the
 * resulting flag to an UpdateCheckCallback. The two-argument overload supplies a callback that
 * calls showUpdateDialog for any flag except DoNothing. The Activity given to the constructor is
 * used both to read the version name and to host the dialog.
 */
package com.zensavan.common.update;

import android.app.Activity;
import android.text.TextUtils;

import com.zensavan.appupdatelib.UpdateManager;
import com.zensavan.appupdatelib.bean.AppUpdateInfo;
import com.zensavan.appupdatelib.view.UpdateHintDialog;
import com.zensavan.basic.utils.AppUtils;
import com.zensavan.common.http.BaseAppEntity;
import com.zensavan.common.http.DataSource;
import com.zensavan.htdnetadapter.network.IHtdNet;
import com.zensavan.htdnetadapter.network.callback.HtdNetCallback;
import com.zensavan.htdnetadapter.network.transformer.HtdResponseTransformer;
import com.zensavan.resources.R;

import java.util.HashMap;
import java.util.Map;

public class AppUpdateManager {

    /**
     * Held for the life of this manager; read by AppUtils.getVersionName in every check and used
     * as the dialog host by the default callback.
     */
    private Activity activity;

    public AppUpdateManager(Activity activity) {
        this.activity = activity;
    }

    public void checkUpdate(IHtdNet net, boolean isShowProgress, UpdateCheckCallback callback) {
        // Fixed request parameters: platForm and appSource are both sent as 1 on every check.
        Map<String, Object> map = new HashMap<>();
        map.put("platForm", 1);
        map.put("appSource", 1);
        DataSource.get().htdApiService().checkAppUpdate(map)
                .compose(HtdResponseTransformer.handleHtdResult(isShowProgress, net))
                .subscribe(new HtdNetCallback<BaseAppEntity<UpdateInfo>>(net) {
                    @Override
                    public void onSuccess(BaseAppEntity<UpdateInfo> appEntity) {
                        UpdateInfo info = appEntity.getData();
                        // A response with no data is reported as DoNothing with a null info, the
                        // same way a failed request is reported in onFailure.
                        if (info == null) {
                            callback.callback(VersionCompare.DoNothing, info);
                            return;
                        }
                        // Compares against the running app's version name. Only as many parts as
                        // the shorter of the two versions has are compared, so local "1.2" against latest
                        // "1.2.5" counts as equal and gives DoNothing.
                        int flag = VersionCompare.compareVersionString(info.getLatestVersionno(), info.getLowestVersionno(), AppUtils.getVersionName(activity));
                        // Checked after the comparison: an empty or null download URL discards the
                        // computed flag and reports DoNothing, so the callback only gets an update
                        // flag together with a URL.
                        if (TextUtils.isEmpty(info.getVersionUrl())) {
                            callback.callback(VersionCompare.DoNothing, info);
                            return;
                        }
                        callback.callback(flag, info);
                    }

                    @Override
                    public void onFailure(Throwable e) throws Exception {
                        // Failures report DoNothing with null info, so a callback must not read
                        // info when the flag is DoNothing.
                        callback.callback(VersionCompare.DoNothing, null);
                    }
                });
    }

    public void checkUpdate(IHtdNet net, boolean isShowProgress) {
        checkUpdate(net, isShowProgress, new UpdateCheckCallback() {
            @Override
            public void callback(int versionFlag, UpdateInfo result) {
                if (versionFlag == VersionCompare.DoNothing)
                    return;
                // The only other flag that reaches this line is ShouldUpdate, which gives an
                // optional update.
                boolean mustUpdate = versionFlag == VersionCompare.MustUpdate;
                showUpdateDialog(activity, mustUpdate, result);
            }
        });

    }

    /**
     * Static so it can be used without a manager instance; info must be non-null because its URL,
     * notes and latest version are read directly into the AppUpdateInfo.
     */
    public static void showUpdateDialog(Activity activity, boolean mustUpdate, UpdateInfo info) {
        UpdateManager manager = new UpdateManager(activity);
        AppUpdateInfo updaterInfo = new AppUpdateInfo();
        updaterInfo.setApkUrl(info.getVersionUrl());
        updaterInfo.setMustUpdate(mustUpdate);
        updaterInfo.setComment(info.getVersionContext());
        updaterInfo.setVersion(info.getLatestVersionno());
        updaterInfo.setParams(new UpdateHintDialog.Params().setBgRes(R.mipmap.bg_app_update));
        manager.showUpdate(activity, "", updaterInfo);
    }
}
