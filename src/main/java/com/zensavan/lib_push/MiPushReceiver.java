/*
 * Receives MiPush SDK callbacks and forwards them to PushHelp. A successful register command
 * passes its first argument on as the reg id. Each notification passes its content string on when
 * it arrives and again when it is clicked.
 */
package com.zensavan.lib_push;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

/**
 * 小米推送的接收器（在 AndroidManifest 中注册）：注册结果和消息交给 PushHelp 处理
 */
public class MiPushReceiver extends PushMessageReceiver {

    /**
     * 注册成功后把 regId 交给 PushHelp，由主页绑定到服务端
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        List<String> arguments = message.getCommandArguments();
        // Only a register command with result code 0 and at least one argument is forwarded; other
        // commands and failures are dropped without any report.
        if (MiPushClient.COMMAND_REGISTER.equals(message.getCommand())
                && message.getResultCode() == 0
                && arguments != null && !arguments.isEmpty()) {
            PushHelp.receivedPushRegister(context, arguments.get(0));
        }
    }

    /**
     * 通知栏消息到达
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        PushHelp.receivedMsgPush(context, message.getContent());
    }

    /**
     * 点击通知栏消息
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        PushHelp.clickMsgPush(context, message.getContent());
    }
}
