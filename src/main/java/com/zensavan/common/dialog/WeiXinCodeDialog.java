/*
 * Shows a centered dialog with the user's organisation name and mobile number, a QR code image
 * fetched from the server, and a button that saves the dialog's visible content to the photo
 * album. initView fills in the text and wires the save button, and every call to show() resizes
 * and dims the window and then requests the code URL again. A successful response stores the URL
 * and loads it into the image view; until then, saving is refused with a message. The saved
 * picture is a bitmap of the rlEntrance view, not the downloaded image itself.
 */
package com.zensavan.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.common.utils.ShowUtil;
import com.zensavan.common.R;
import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.base.BaseDialog;
import com.zensavan.common.databinding.DialogWeixinCodeBinding;
import com.zensavan.common.http.BaseAppEntity;
import com.zensavan.common.http.DataSource;
import com.zensavan.common.utils.FileUtil;
import com.zensavan.common.utils.SaveUtils;
import com.zensavan.htdnetadapter.network.callback.HtdNetCallback;
import com.zensavan.htdnetadapter.network.transformer.HtdResponseTransformer;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.HashMap;
import java.util.Map;

/**
 * 展示微信二维码的dialog
 */
public class WeiXinCodeDialog extends BaseDialog<DialogWeixinCodeBinding> {

    /**
     * Set only after a successful request and stays null until then. Saving is refused while it is null.
     */
    private String url;
    /**
     * The activity passed to the constructor, used as the context for toasts, for Glide and for
     * the save step.
     */
    Activity activity;

    public WeiXinCodeDialog(Activity context) {
        super(context, R.style.CommonBottomDialogStyle);
        this.activity = context;
    }

    private void initListener() {
        viewBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Passes the current url, which is still null if no request has succeeded.
                saveImgToLocal(activity, url);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void saveImgToLocal(Context context, String url) {
        if (url == null) {
            ShowUtil.showToast(context, "二维码获取失败");
            return;
        }
        saveImageToGallery(context);
    }

    /**
     * Public, so calling it directly skips the url check in saveImgToLocal. It captures rlEntrance
     * as drawn at that moment, so an image that is still loading is saved as whatever is currently
     * shown.
     */
    public void saveImageToGallery( Context context) {
        if(SaveUtils.saveBitmapToAlbum(getActivity(), FileUtil.getViewBitmap(viewBinding.rlEntrance))){
            ShowUtil.showToast(context,"保存成功");
        }else{
            ShowUtil.showToast(context,"保存失败");
        }
    }

    @Override
    public DialogWeixinCodeBinding getVB() {
        return DialogWeixinCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(View view, Context context) {
        // Set here rather than in show(), so later show() calls do not refresh the name or number.
        viewBinding.tvName.setText(UserInfoHelp.getUserInfo().getBelongOrgName());
        viewBinding.tvPhoneNumber.setText(UserInfoHelp.getUserInfo().getMobile());
        initListener();
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // 设置弹出对话框背景的透明度，0为透明，1为完全不透明
            layoutParams.dimAmount = 0.2f;
            if (null != layoutParams) {
                // Full width, content height, centered.
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.CENTER;
                window.setAttributes(layoutParams);
            }
        }
        getWindow().setDimAmount(0.2f);
        // Runs on every show and after the window setup, so reopening the dialog fetches the URL
        // again.
        requestCodeUrl();
    }

    private void requestCodeUrl() {
        // The request sends an empty parameter map.
        Map<String, Object> params = new HashMap<>();
        DataSource.get().htdApiService()
                .getQrCodeUrl(params)
                .compose(HtdResponseTransformer.handleHtdResult(false, this))
                .subscribe(new HtdNetCallback<BaseAppEntity<String>>(this) {

                    // Failures leave the image view as it was and show a message.
                    @Override
                    public void onFailure(Throwable throwable) throws Exception {
                        ShowUtil.showToast(activity, "二维码获取失败");
                    }

                    @Override
                    public void onSuccess(BaseAppEntity<String> entity) {
                        // A response without data leaves url null and the image empty, and shows
                        // no message to the user.
                        if (entity != null && entity.getData() != null) {
                            url = entity.getData();
                            // Disk caching is turned off, so nothing is written to Glide's disk
                            // cache and a later load cannot be served from disk.
                            Glide.with(activity)
                                    .load(entity.getData())
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .into(viewBinding.ivCode);
                        }
                    }
                });
    }
}
