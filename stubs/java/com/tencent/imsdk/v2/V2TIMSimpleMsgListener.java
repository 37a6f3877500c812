// Stand-in for Tencent IM's V2TIMSimpleMsgListener (the served SDK runs only on Android's native
// libraries): receives, on the main thread, the text messages other members send to a group.
package com.tencent.imsdk.v2;

public abstract class V2TIMSimpleMsgListener {

    public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
    }
}
