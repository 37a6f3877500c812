// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk), a push service no registry serves: registration
// ids and messages reach the app's PushMessageReceiver by broadcast; deliverMessage is the driver's.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.Collections;
import java.util.UUID;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";

    private static final String PREFS = "mipush_stand_in";
    private static final String KEY_REG_ID = "regId";

    public static void registerPush(Context context, String appId, String appKey) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            send(context, PushMessageReceiver.ACTION_RECEIVE_MESSAGE, PushMessageReceiver.KIND_COMMAND,
                    new MiPushCommandMessage(COMMAND_REGISTER, Collections.emptyList(), 1, "missing app id or key"));
            return;
        }
        String regId = getRegId(context);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            prefs(context).edit().putString(KEY_REG_ID, regId).apply();
        }
        send(context, PushMessageReceiver.ACTION_RECEIVE_MESSAGE, PushMessageReceiver.KIND_COMMAND,
                new MiPushCommandMessage(COMMAND_REGISTER, Collections.singletonList(regId), 0, null));
    }

    public static void unregisterPush(Context context) {
        prefs(context).edit().remove(KEY_REG_ID).apply();
    }

    /** The app's registration id, or null while it is not registered. */
    public static String getRegId(Context context) {
        return prefs(context).getString(KEY_REG_ID, null);
    }

    /**
     * Driver and test hook, the service's side: pushes a message to the app, which gets it as
     * arrived, and also as clicked when clicked is true. Returns false, and sends nothing, while
     * the app is not registered.
     */
    public static boolean deliverMessage(Context context, MiPushMessage message, boolean clicked) {
        if (getRegId(context) == null) {
            return false;
        }
        send(context, PushMessageReceiver.ACTION_MESSAGE_ARRIVED, PushMessageReceiver.KIND_ARRIVED, message);
        if (clicked) {
            send(context, PushMessageReceiver.ACTION_RECEIVE_MESSAGE, PushMessageReceiver.KIND_CLICKED, message);
        }
        return true;
    }

    private static void send(Context context, String action, int kind, Serializable payload) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_KIND, kind);
        intent.putExtra(PushMessageReceiver.EXTRA_PAYLOAD, payload);
        context.getApplicationContext().sendBroadcast(intent);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
