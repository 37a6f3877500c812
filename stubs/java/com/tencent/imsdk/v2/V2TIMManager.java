// Stand-in for Tencent IM's V2TIMManager (the served SDK runs only on Android's native libraries):
// one client of the in-process IM service (V2TIMService). getInstance() is the app's own client; a
// test or the start's driver makes another member with new V2TIMManager() and uses the same calls.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {

    public static final String GROUP_TYPE_AVCHATROOM = "AVChatRoom";

    private static V2TIMManager instance = new V2TIMManager();

    /** The app's client. */
    public static V2TIMManager getInstance() {
        return instance;
    }

    /** V2TIMService.reset() gives the app a fresh client. */
    static void resetInstance() {
        instance = new V2TIMManager();
    }

    private boolean initialized;
    private String loginUser;
    private V2TIMSDKListener sdkListener;
    private V2TIMGroupListener groupListener;
    private final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();

    /**
     * Connects to the service. Returns true; the listener hears onConnectSuccess on the main thread.
     * A second call while initialised only replaces the listener.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        sdkListener = listener;
        if (initialized) {
            return true;
        }
        initialized = true;
        V2TIMService.get().post(new Runnable() {
            @Override
            public void run() {
                if (initialized && sdkListener != null) {
                    sdkListener.onConnectSuccess();
                }
            }
        });
        return true;
    }

    /** Logs out and disconnects; the listeners are dropped. */
    public void unInitSDK() {
        if (loginUser != null) {
            V2TIMService.get().logout(this);
            loginUser = null;
        }
        initialized = false;
        sdkListener = null;
        groupListener = null;
        simpleMsgListeners.clear();
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        V2TIMService service = V2TIMService.get();
        if (!initialized) {
            service.fail(callback, V2TIMService.ERR_NOT_INITIALIZED, "call must be invoked after init");
            return;
        }
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            service.fail(callback, V2TIMService.ERR_USER_SIG_INVALID, "userID or userSig is empty");
            return;
        }
        if (loginUser != null && !loginUser.equals(userID)) {
            service.logout(this);
        }
        loginUser = userID;
        service.login(this);
        service.succeed(callback);
    }

    public void logout(V2TIMCallback callback) {
        V2TIMService service = V2TIMService.get();
        if (loginUser == null) {
            service.fail(callback, V2TIMService.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        service.logout(this);
        loginUser = null;
        service.succeed(callback);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleMsgListeners.contains(listener)) {
            simpleMsgListeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.remove(listener);
    }

    public void setGroupListener(V2TIMGroupListener listener) {
        groupListener = listener;
    }

    /** Creates a group owned by, and joined by, the logged-in user; onSuccess gets its ID. */
    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        if (loggedIn(callback)) {
            V2TIMService.get().createGroup(this, groupType, groupID, groupName, callback);
        }
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (loggedIn(callback)) {
            V2TIMService.get().joinGroup(this, groupID, callback);
        }
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        if (loggedIn(callback)) {
            V2TIMService.get().quitGroup(this, groupID, callback);
        }
    }

    /** Only the owner may dismiss; the other members hear onGroupDismissed. */
    public void dismissGroup(String groupID, V2TIMCallback callback) {
        if (loggedIn(callback)) {
            V2TIMService.get().dismissGroup(this, groupID, callback);
        }
    }

    /**
     * Sends text to a group the user is a member of; each other member's simple message listeners
     * receive it. Returns the message ID, or null when it was not sent.
     */
    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        if (!loggedIn(callback)) {
            return null;
        }
        return V2TIMService.get().sendGroupText(this, text, groupID, callback);
    }

    private boolean loggedIn(Object callback) {
        if (loginUser != null) {
            return true;
        }
        V2TIMService.get().fail(callback, V2TIMService.ERR_NOT_LOGGED_IN, "not logged in");
        return false;
    }

    V2TIMGroupListener getGroupListener() {
        return groupListener;
    }

    List<V2TIMSimpleMsgListener> getSimpleMsgListeners() {
        return simpleMsgListeners;
    }
}
