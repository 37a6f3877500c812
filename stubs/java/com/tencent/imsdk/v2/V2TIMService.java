// Stand-in for the Tencent IM cloud service behind the IM SDK (not rebuilt): keeps the groups, their
// members and the logged-in clients of this process, delivers each group text message to the other
// members' listeners and plays the server's REST calls (custom data, dismissing a group).
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class V2TIMService {

    /** Login before init (the live rooms init again on it). */
    public static final int ERR_NOT_INITIALIZED = 6017;
    public static final int ERR_NOT_LOGGED_IN = 6014;
    public static final int ERR_USER_SIG_INVALID = 70003;
    public static final int ERR_NO_PERMISSION = 10007;
    /** The group does not exist, or was dismissed (the host room creates it again on it). */
    public static final int ERR_GROUP_NOT_FOUND = 10010;
    public static final int ERR_GROUP_ID_USED_BY_OTHER = 10021;
    /** The group exists and the caller owns it (the host room joins it on it). */
    public static final int ERR_GROUP_ID_USED_BY_SELF = 10025;

    private static final V2TIMService SERVICE = new V2TIMService();

    public static V2TIMService get() {
        return SERVICE;
    }

    private static class Group {
        final String id;
        final String type;
        final String owner;
        final Set<String> members = new LinkedHashSet<>();
        final List<V2TIMMessage> messages = new ArrayList<>();

        Group(String id, String type, String owner) {
            this.id = id;
            this.type = type;
            this.owner = owner;
        }
    }

    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final List<V2TIMManager> sessions = new ArrayList<>();
    private long nextID = 1;

    // ---- for a test or the start's driver ----

    /** Forgets every group, message and session, and gives the app a fresh V2TIMManager. */
    public synchronized void reset() {
        groups.clear();
        sessions.clear();
        V2TIMManager.resetInstance();
    }

    /** A second member in this process: a new client, connected, logged in as userID and joined to groupID. */
    public V2TIMManager connectMember(String userID, String groupID) {
        V2TIMManager client = new V2TIMManager();
        client.initSDK(null, 0, new V2TIMSDKConfig(), null);
        client.login(userID, "stand-in", null);
        client.joinGroup(groupID, userID, null);
        return client;
    }

    public synchronized boolean hasGroup(String groupID) {
        return groups.containsKey(groupID);
    }

    public synchronized String getGroupOwner(String groupID) {
        Group group = groups.get(groupID);
        return group == null ? null : group.owner;
    }

    public synchronized List<String> getGroupMembers(String groupID) {
        Group group = groups.get(groupID);
        return group == null ? new ArrayList<String>() : new ArrayList<>(group.members);
    }

    /** The text messages sent to the group, oldest first. */
    public synchronized List<V2TIMMessage> getGroupMessages(String groupID) {
        Group group = groups.get(groupID);
        return group == null ? new ArrayList<V2TIMMessage>() : new ArrayList<>(group.messages);
    }

    /** The server's REST call: every member's group listener receives the data. */
    public synchronized boolean sendRESTCustomData(final String groupID, final byte[] data) {
        Group group = groups.get(groupID);
        if (group == null) {
            return false;
        }
        for (final V2TIMManager client : clientsOf(group, null)) {
            post(new Runnable() {
                @Override
                public void run() {
                    V2TIMGroupListener listener = client.getGroupListener();
                    if (listener != null) {
                        listener.onReceiveRESTCustomData(groupID, data);
                    }
                }
            });
        }
        return true;
    }

    /** The server's REST call: dismisses the group in its owner's name. */
    public synchronized boolean dismissGroup(String groupID) {
        Group group = groups.get(groupID);
        if (group == null) {
            return false;
        }
        dismiss(group, group.owner);
        return true;
    }

    // ---- for V2TIMManager ----

    synchronized void login(V2TIMManager client) {
        if (!sessions.contains(client)) {
            sessions.add(client);
        }
    }

    /** A user with no session left leaves the live room groups (AVChatRoom) it was in. */
    synchronized void logout(V2TIMManager client) {
        sessions.remove(client);
        String user = client.getLoginUser();
        for (V2TIMManager other : sessions) {
            if (user.equals(other.getLoginUser())) {
                return;
            }
        }
        for (Group group : groups.values()) {
            if (V2TIMManager.GROUP_TYPE_AVCHATROOM.equals(group.type)) {
                group.members.remove(user);
            }
        }
    }

    synchronized void createGroup(V2TIMManager client, String type, String groupID, String name,
                                  V2TIMValueCallback<String> callback) {
        String user = client.getLoginUser();
        if (TextUtils.isEmpty(groupID)) {
            // A generated group ID here is the @TGS# prefix plus a counter shared with message
            // IDs, so the first one is @TGS#1, unlike Tencent's server, which appends a random
            // string after the same prefix.
            groupID = "@TGS#" + (nextID++);
        }
        Group existing = groups.get(groupID);
        if (existing != null) {
            if (user.equals(existing.owner)) {
                fail(callback, ERR_GROUP_ID_USED_BY_SELF, "group id has been used by yourself");
            } else {
                fail(callback, ERR_GROUP_ID_USED_BY_OTHER, "group id has been used by another user");
            }
            return;
        }
        Group group = new Group(groupID, type, user);
        group.members.add(user);
        groups.put(groupID, group);
        succeed(callback, groupID);
    }

    synchronized void joinGroup(V2TIMManager client, String groupID, V2TIMCallback callback) {
        Group group = groups.get(groupID);
        if (group == null) {
            fail(callback, ERR_GROUP_NOT_FOUND, "group not found or dismissed");
            return;
        }
        group.members.add(client.getLoginUser());
        succeed(callback);
    }

    synchronized void quitGroup(V2TIMManager client, String groupID, V2TIMCallback callback) {
        Group group = groups.get(groupID);
        if (group == null) {
            fail(callback, ERR_GROUP_NOT_FOUND, "group not found or dismissed");
            return;
        }
        if (!group.members.remove(client.getLoginUser())) {
            fail(callback, ERR_NO_PERMISSION, "not a member of the group");
            return;
        }
        succeed(callback);
    }

    synchronized void dismissGroup(V2TIMManager client, String groupID, V2TIMCallback callback) {
        Group group = groups.get(groupID);
        if (group == null) {
            fail(callback, ERR_GROUP_NOT_FOUND, "group not found or dismissed");
            return;
        }
        if (!client.getLoginUser().equals(group.owner)) {
            fail(callback, ERR_NO_PERMISSION, "only the owner may dismiss the group");
            return;
        }
        dismiss(group, group.owner);
        succeed(callback);
    }

    synchronized String sendGroupText(V2TIMManager client, final String text, final String groupID,
                                      V2TIMValueCallback<V2TIMMessage> callback) {
        final String user = client.getLoginUser();
        Group group = groups.get(groupID);
        if (group == null) {
            fail(callback, ERR_GROUP_NOT_FOUND, "group not found or dismissed");
            return null;
        }
        if (!group.members.contains(user)) {
            fail(callback, ERR_NO_PERMISSION, "not a member of the group");
            return null;
        }
        // Message IDs come from the same counter as generated group IDs, so they are short decimal
        // strings such as "2", unlike the longer IDs the Tencent IM SDK gives its messages.
        final V2TIMMessage message = new V2TIMMessage(String.valueOf(nextID++), groupID, user, text);
        group.messages.add(message);
        final V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo(user);
        for (final V2TIMManager receiver : clientsOf(group, user)) {
            post(new Runnable() {
                @Override
                public void run() {
                    for (V2TIMSimpleMsgListener listener : receiver.getSimpleMsgListeners()) {
                        listener.onRecvGroupTextMessage(message.getMsgID(), groupID, sender, text);
                    }
                }
            });
        }
        succeed(callback, message);
        return message.getMsgID();
    }

    private void dismiss(Group group, String opUser) {
        groups.remove(group.id);
        final String groupID = group.id;
        final V2TIMGroupMemberInfo op = new V2TIMGroupMemberInfo(opUser);
        for (final V2TIMManager client : clientsOf(group, opUser)) {
            post(new Runnable() {
                @Override
                public void run() {
                    V2TIMGroupListener listener = client.getGroupListener();
                    if (listener != null) {
                        listener.onGroupDismissed(groupID, op);
                    }
                }
            });
        }
    }

    /** The logged-in clients of the group's members, leaving out the user `except`. */
    private List<V2TIMManager> clientsOf(Group group, String except) {
        List<V2TIMManager> clients = new ArrayList<>();
        for (V2TIMManager client : sessions) {
            String user = client.getLoginUser();
            if (group.members.contains(user) && !user.equals(except)) {
                clients.add(client);
            }
        }
        return clients;
    }

    // ---- callbacks, on the main thread as the SDK gives them ----

    void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    void succeed(final V2TIMCallback callback) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    <T> void succeed(final V2TIMValueCallback<T> callback, final T value) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(value);
                }
            });
        }
    }

    void fail(final Object callback, final int code, final String desc) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callback instanceof V2TIMCallback) {
                    ((V2TIMCallback) callback).onError(code, desc);
                } else if (callback instanceof V2TIMValueCallback) {
                    ((V2TIMValueCallback<?>) callback).onError(code, desc);
                }
            }
        });
    }
}
