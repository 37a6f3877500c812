/*
 * Update screen: initView shows the installed version prefixed with "v", and loadData asks
 * AppUpdateManager whether an update exists. For any non-zero status, the hidden update row is
 * shown with the latest version number. Tapping the row opens the update dialog with the details
 * returned by that check.
 */
package com.zensavan.qianchengboss.module_main.my;

import android.view.View;

import com.zensavan.basic.base.IBasePresenter;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.basic.utils.AppUtils;
import com.zensavan.common.base.mvp.BaseMvpActivity;
import com.zensavan.common.update.AppUpdateManager;
import com.zensavan.common.update.UpdateCheckCallback;
import com.zensavan.common.update.UpdateInfo;
import com.zensavan.qianchengboss.module_main.databinding.ActivitySettingAppupdateBinding;

public class SettingAppUpdateActivity extends BaseMvpActivity<IBaseView, IBasePresenter<IBaseView>, ActivitySettingAppupdateBinding> {
    @Override
    protected ActivitySettingAppupdateBinding getVB() {
        return ActivitySettingAppupdateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        viewBinding.titleBar.setLeftClickLisenter(v -> onBackPressed());
        viewBinding.tvVersion.setText("v"+ AppUtils.getVersionName(getContext()));
    }

    @Override
    protected void loadData() {
        AppUpdateManager appUpdateManager = new AppUpdateManager(getActivity());
        appUpdateManager.checkUpdate(this, true, new UpdateCheckCallback() {
            @Override
            public void callback(int updateStatus, UpdateInfo updateInfo) {
                if(updateStatus == 0 ) return;
                viewBinding.llAppupdate.setVisibility(View.VISIBLE);
                // Fills in the latest version number reported by the update check.
                viewBinding.tvNewVersion.setText(updateInfo.getLatestVersionno());
                viewBinding.llAppupdate.setOnClickListener(v -> {
                    // The dialog's boolean flag is true only when the status is 2. Both the status
                    // and updateInfo are the values captured from this callback.
                    AppUpdateManager.showUpdateDialog(getActivity(),updateStatus == 2,updateInfo);
                });
            }
        });
    }
}
