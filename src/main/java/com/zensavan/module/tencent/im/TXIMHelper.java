package com.zensavan.module.tencent.im;

import android.content.Context;
import android.util.Log;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;

/**
 * 腾讯IM：直播间聊天室（群组ID即直播记录号）的初始化、登录、建群/入群、收发文本消息。
 */
public class TXIMHelper {

    private static final String TAG = "TXIMHelper";

    /**
     * The IM application's ID. Its value is not in the sources; the IM service this build talks to
     * does not check it.
     */
    private static final int SDK_APP_ID = 0;

    /** The SDK instance once it has connected; cleared by unInitIMSDk. */
    private static V2TIMManager connected;

    /** The one simple message listener the rooms register; a new one replaces it. */
    private static V2TIMSimpleMsgListener simpleMsgListener;

    /**
     * Returns true when the SDK is already connected: the caller logs in at once and the listener is
     * not called. Otherwise the SDK is initialised and returns false; the listener then hears
     * onConnectSuccess (the caller logs in) or onConnectFailed.
     */
    public static boolean initIMSDK(Context context, final V2TIMSDKListener listener) {
        final V2TIMManager manager = V2TIMManager.getInstance();
        if (connected == manager) {
            return true;
        }
        boolean started = manager.initSDK(context, SDK_APP_ID, new V2TIMSDKConfig(), new V2TIMSDKListener() {
            @Override
            public void onConnectSuccess() {
                connected = manager;
                if (listener != null) {
                    listener.onConnectSuccess();
                }
            }

            @Override
            public void onConnectFailed(int code, String error) {
                connected = null;
                if (listener != null) {
                    listener.onConnectFailed(code, error);
                }
            }
        });
        if (!started && listener != null) {
            listener.onConnectFailed(-1, "initSDK failed");
        }
        return false;
    }

    public static void login(String userId, String userSig, V2TIMCallback callback) {
        V2TIMManager.getInstance().login(userId, userSig, callback);
    }

    /** Creates the live room's group; on error 10025 (the group is already this user's) the caller joins it. */
    public static void createLiveRoomGroup(String groupType, String groupId, String groupName, V2TIMValueCallback<String> callback) {
        V2TIMManager.getInstance().createGroup(groupType, groupId, groupName, callback);
    }

    public static void joinToLiveRoomGroup(String groupId, String message, V2TIMCallback callback) {
        V2TIMManager.getInstance().joinGroup(groupId, message, callback);
    }

    /** null removes the listener. */
    public static void setSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (simpleMsgListener != null) {
            V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener);
        }
        simpleMsgListener = listener;
        if (listener != null) {
            V2TIMManager.getInstance().addSimpleMsgListener(listener);
        }
    }

    /** null removes the listener. */
    public static void setGroupListener(V2TIMGroupListener listener) {
        V2TIMManager.getInstance().setGroupListener(listener);
    }

    /** Sends text to the group; callback may be null. */
    public static void sendTextMsg(String text, String groupId, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMManager.getInstance().sendGroupTextMessage(text, groupId, priority, callback);
    }

    public static void exitLiveRoomGroup(final String groupId) {
        V2TIMManager.getInstance().quitGroup(groupId, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "退出群组失败 " + groupId + "：" + code + "，" + desc);
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "退出群组成功 " + groupId);
            }
        });
    }

    public static void userLogout() {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "退出登录失败：" + code + "，" + desc);
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "退出登录成功");
            }
        });
    }

    public static void unInitIMSDk() {
        setSimpleMsgListener(null);
        V2TIMManager.getInstance().unInitSDK();
        connected = null;
    }
}
