/*
 * Shows a centered dialog asking the user to accept the user information protection policy. The
 * layout is inflated once in the constructor. Cancel dismisses the dialog and exits the whole app
 * through AppManager, OK only dismisses it, and tapping the text opens the policy page in
 * NormalWebViewActivity. show sizes the window to 80 percent of the screen's shorter side each
 * time the dialog is displayed.
 */
package com.zensavan.qianchengboss.module_login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.basic.utils.TextUtils;
import com.zensavan.common.base.NormalWebViewActivity;
import com.zensavan.common.utils.AppManager;

public class UserAgreementHintDialog extends Dialog {
    private TextView tvVersion, tvTitle, tvContent, tvCancel, tvOk;
    private View contentView;

    private Display mDisplay;

    public UserAgreementHintDialog(Context context) {
        super(context);
        init(context);
    }
    private void init(Context context){
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_user_agreement, null);
        setContentView(contentView);
        tvContent=contentView.findViewById(R.id.tv_content);
        tvCancel=contentView.findViewById(R.id.tv_cancel);
        tvOk=contentView.findViewById(R.id.tv_ok);

        tvContent.setText(TextUtils.richText("尊敬的用户，你好<br/>为了加强对您个人信息的保护，根据最新法律要求，请仔细阅读并确认<font color='#56732B'>“用户信息保护政策”</font>，我们将严格按照政策内容使用和保护您的个人信息，为您提供更好的服务，感谢您的信任"));

        tvCancel.setOnClickListener(v->{
            VdsAgent.lambdaOnClick(v);
            dismiss();
            AppManager.getAppManager().appExit();
        });
        tvOk.setOnClickListener(v->{
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });

        tvContent.setOnClickListener(v->{
            VdsAgent.lambdaOnClick(v);
            // The context must be an Activity, because the cast throws for any other context.
            Activity activity= (Activity) context;
            Intent intent=new Intent(activity, NormalWebViewActivity.class);
            intent.putExtra("url","https://static.app-portal.example/app_privacy_agreement.html");
            activity.startActivity(intent);
        });
    }

    @Override
    public void show() {
        // The window is sized after super.show, so each call recomputes the width from the current
        // display.
        super.show();
        VdsAgent.showDialog((Dialog) this);
        mDisplay = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        final Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        int screenHeight=mDisplay.getHeight();
        int screenWidth=mDisplay.getWidth();
        // Using the shorter side gives the same width in portrait and landscape. For example, a
        // 1080 by 2340 screen gives 1080, and 1080 times 0.8 makes a width of 864 pixels.
        int contentWidth=screenWidth<=screenHeight?screenWidth:screenHeight;
        lp.width = (int) (contentWidth * 0.8);
        window.setAttributes(lp);
    }
}
