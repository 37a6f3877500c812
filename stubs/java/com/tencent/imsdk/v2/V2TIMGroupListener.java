// Stand-in for Tencent IM's V2TIMGroupListener (the served SDK runs only on Android's native
// libraries): group events from the in-process IM service, on the main thread.
package com.tencent.imsdk.v2;

public abstract class V2TIMGroupListener {

    /** The group was dismissed by its owner or by the server; opUser is who dismissed it. */
    public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
    }

    /** Custom data the server sent to the group (V2TIMService.sendRESTCustomData). */
    public void onReceiveRESTCustomData(String groupID, byte[] customData) {
    }
}
