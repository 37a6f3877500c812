/*
 * Shows an app update's download progress in a dialog built on SimpleDialog. The constructor
 * builds the base dialog, then init picks an accent color, inflates the layout with a horizontal
 * progress bar starting at 0, and sets the title and buttons. Callers then push values through
 * setProgress and may retitle the dialog with updateTitle. The accent color is also the fallback
 * for any button color passed as 0, so it must be set before any button is added.
 */
package com.zensavan.appupdatelib.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.appupdatelib.R;
import com.zensavan.appupdatelib.bean.AppUpdateInfo;
import com.zensavan.appupdatelib.interfaces.NormalCallbackListener;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class UpdateProgressDialog extends SimpleDialog {

    private HorizontalProgressBar progressBar;
    /**
     * Accent color for the buttons and the progress bar; it stays 0 until init assigns it.
     */
    private int mainColor;

    public UpdateProgressDialog(Context context, AppUpdateInfo appUpdateInfo, NormalCallbackListener<Boolean> abandonListener) {
        super(context);
        builder();
        init(context, appUpdateInfo, abandonListener);
    }

    private void init(Context context, AppUpdateInfo appUpdateInfo, NormalCallbackListener<Boolean> abandonListener) {
        // Default accent, used when the update params give 0. For example, a params color of 0
        // keeps this default, and any other int replaces it.
        mainColor = Color.parseColor("#00AEF2");
        int color = appUpdateInfo.getParams().getMainColor();
        mainColor = color == 0 ? mainColor : color;

        View root = LayoutInflater.from(context).inflate(R.layout.htd_update_progress, null);
        progressBar = root.findViewById(R.id.update_progress_hor);
        progressBar.setProgress(0);
        setContentView(root);

        setTitle("正在升级至v" + appUpdateInfo.getVersion());
        setCanceledOnTouchOutside(false);
        // Only optional updates get an abandon button; mandatory updates get no button here.
        if (!appUpdateInfo.isMustUpdate()) {
            setRightButton("放弃更新", mainColor, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    NormalCallbackListener<Boolean> listener = abandonListener;
                    if (listener != null) {
                        // The listener is typed Boolean but always receives null from this click.
                        listener.callback(null);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        progressBar.setmBarColor(mainColor);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void updateTitle(String text) {
        setTitle(text);
    }

    /*---------------------------------------重写---------------------------------------*/

    @Override
    public SimpleDialog setRightButton(String text, int color, View.OnClickListener onClickListener) {
        // A color of 0 means use the accent. The call in init already passes mainColor, so this
        // matters only for other callers.
        return super.setRightButton(text, color == 0 ? mainColor : color, onClickListener);
    }

    @Override
    public SimpleDialog setRightButton2(String text, int color, View.OnClickListener onClickListener) {
        // Same substitution of 0 with the accent for the second right button.
        return super.setRightButton2(text, color == 0 ? mainColor : color, onClickListener);
    }

}
