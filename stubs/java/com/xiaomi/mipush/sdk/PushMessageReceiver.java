// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk), a push service no registry serves: the base of
// the app's receiver, which MiPushClient's broadcasts reach on the main thread.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Declare the subclass in the manifest with an intent filter for ACTION_RECEIVE_MESSAGE and
 * ACTION_MESSAGE_ARRIVED.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";

    static final String EXTRA_KIND = "mipush_kind";
    static final String EXTRA_PAYLOAD = "mipush_payload";
    static final int KIND_COMMAND = 1;
    static final int KIND_ARRIVED = 2;
    static final int KIND_CLICKED = 3;

    @Override
    public void onReceive(Context context, Intent intent) {
        Object payload = intent.getSerializableExtra(EXTRA_PAYLOAD);
        switch (intent.getIntExtra(EXTRA_KIND, 0)) {
            case KIND_COMMAND:
                MiPushCommandMessage command = (MiPushCommandMessage) payload;
                if (MiPushClient.COMMAND_REGISTER.equals(command.getCommand())) {
                    onReceiveRegisterResult(context, command);
                }
                onCommandResult(context, command);
                break;
            case KIND_ARRIVED:
                onNotificationMessageArrived(context, (MiPushMessage) payload);
                break;
            case KIND_CLICKED:
                onNotificationMessageClicked(context, (MiPushMessage) payload);
                break;
            // Only command results, arrivals and clicks are dispatched in this stub, while
            // Xiaomi's receiver also hands pass-through messages to onReceivePassThroughMessage,
            // which this stub lacks.
            default:
                break;
        }
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }
}
