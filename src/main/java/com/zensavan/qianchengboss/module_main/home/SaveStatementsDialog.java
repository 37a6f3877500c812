/*
 * A bottom sheet that shows the user's organisation name and a QR code built from the given url.
 * On request, it saves the llCenter area as an image once storage permission is granted. The
 * Activity is kept because the permission request and the file save both need it.
 */
package com.zensavan.qianchengboss.module_main.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zensavan.basic.utils.PermissionUtil;
import com.zensavan.basic.utils.ScreenUtil;
import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.base.BaseDialog;
import com.zensavan.common.utils.FileUtil;
import com.zensavan.qianchengboss.module_main.R;
import com.zensavan.qianchengboss.module_main.databinding.DialogSaveStatementsBinding;
import com.zensavan.ultraboss.lib.scan.utils.HMSScanCodeUtil;

/**
 * 描述：保存对账单对话框
 */
public class SaveStatementsDialog extends BaseDialog<DialogSaveStatementsBinding> {

    String url;
Activity activity;
    public SaveStatementsDialog(Activity activity, String url) {
        super(activity, R.style.CommonBottomDialogStyle);
        this.url = url;
        this.activity =activity;
    }

    @Override
    public DialogSaveStatementsBinding getVB() {
        return DialogSaveStatementsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(View view, Context context) {
        // Setting the minimum width to the screen width makes the bottom sheet span the full
        // width.
        view.setMinimumWidth(ScreenUtil.getScreenWidth(context));
        viewBinding.tvClose.setOnClickListener(v -> dismiss());
        viewBinding.llSavePic.setOnClickListener(v -> {
            // The save runs only in the granted callback. The three strings are the rationale,
            // denied and permanently-denied messages for WRITE_EXTERNAL_STORAGE.
            PermissionUtil.commonRequestPermission(activity,  permissions -> {
                FileUtil.saveViewToFile(activity,viewBinding.llCenter);
            }, "保存图片功能需要" + "相册(本地存储)" + "权限保存到本地相册，需要您授权" + "相册(本地存储)" + "权限！",
                    "您未授予我们" + "相册(本地存储)" + "的权限，保存失败！", "您永久拒绝了我们" + "相册(本地存储)" + "的权限，保存相关的功能将无法使用！" ,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});

        });
    }

    @Override
    public void show() {
        super.show();
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.START | Gravity.BOTTOM);
        // The name and QR image are filled in show(), so the QR is generated again from url on
        // each show.
        viewBinding.textView4.setText(UserInfoHelp.getUserInfo().getBelongOrgName());
        viewBinding.ivQrcode.setImageBitmap(HMSScanCodeUtil.oneKeyGenerateQRCode(url));
    }

}
