/*
 * Registers the scan contracts on an AppCompatActivity and launches them behind a permission
 * request. oneKeyRegister and oneKeyRegisterOrigin return a launcher that delivers either the
 * scanned text or the whole HmsScan. oneKeyLaunchScan then requests permissions and fires that
 * launcher with a request code. The deprecated oneKeyScan performs both steps in one call and
 * registers a new launcher every time.
 */
package com.zensavan.ultraboss.lib.scan.utils;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.zensavan.basic.utils.PermissionUtil;
import com.zensavan.ultraboss.lib.scan.contracts.ScanCodeResultContract;
import com.zensavan.ultraboss.lib.scan.contracts.ScanCodeResultContractOrigin;
import com.huawei.hms.ml.scan.HmsScan;

public class HTDOneKeyScanUtil {
    /**
     * Each call adds another registration. The request code is passed to the launcher, so
     * ScanCodeResultContract can apply its cancel check.
     */
    @Deprecated
    public static void oneKeyScan(@NonNull AppCompatActivity activity, int requestCode , ActivityResultCallback<String> callback){
        //注册ActivityResult(注意要在activity的Created()调用前注册,所以只能在onCreate中注册不能动态注册哦)
        ActivityResultLauncher<Integer> launcher = activity.registerForActivityResult(
                new ScanCodeResultContract(), callback
                );

        //启动扫描ActivityResult
        oneKeyLaunchScan(activity , launcher , requestCode);
    }




    public static ActivityResultLauncher<Integer> oneKeyRegister(@NonNull AppCompatActivity activity, ActivityResultCallback<String> callback){
        //注册ActivityResult(注意要在activity的Created()调用前注册,所以只能在onCreate中注册不能动态注册哦)
        ActivityResultLauncher<Integer> launcher = activity.registerForActivityResult(
                new ScanCodeResultContract(), callback
        );
        return launcher;
    }





    public static ActivityResultLauncher<Integer> oneKeyRegisterOrigin(@NonNull AppCompatActivity activity, ActivityResultCallback<HmsScan> callback){
        //注册ActivityResult(注意要在activity的Created()调用前注册,所以只能在onCreate中注册不能动态注册哦)
        ActivityResultLauncher<Integer> launcher = activity.registerForActivityResult(
                new ScanCodeResultContractOrigin(), callback
        );
        return launcher;
    }


    /**
     * The request covers both CAMERA and READ_EXTERNAL_STORAGE. Only the first callback passed
     * starts the scan, and the other three do nothing, so the launcher fires only when
     * PermissionUtil invokes that first callback.
     */
    public static void oneKeyLaunchScan(Activity activity , @NonNull ActivityResultLauncher<Integer> launcher,
                                       int requestCode){
        PermissionUtil.askPermissionFriendly(
                null,
                true,
                null,
                activity,
                "扫码功能需要相机权限实时拍取摄像头画面从而扫描二维码，需要您授权相机权限！",
                list -> {
                    launcher.launch(requestCode);
                } , list -> {},list -> {},list -> {},
                "为了您能够正常使用扫码功能，请授权相机权限",
                "您未授予相机权限，无法使用扫码功能",
                "您永久拒绝了我们相机权限，无法正常使用扫码功能！为重新使用该功能，请点击去授权跳转到系统设置页面对我们的App的相机权限授权。",
                new String[]{"android.permission.CAMERA" , "android.permission.READ_EXTERNAL_STORAGE"}
                );
    }


}
