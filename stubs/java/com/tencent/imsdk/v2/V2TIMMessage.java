// Stand-in for Tencent IM's V2TIMMessage (the served SDK runs only on Android's native libraries):
// a text message sent to a group of the in-process IM service.
package com.tencent.imsdk.v2;

public class V2TIMMessage {

    private final String msgID;
    private final String groupID;
    private final String sender;
    private final V2TIMTextElem textElem;

    V2TIMMessage(String msgID, String groupID, String sender, String text) {
        this.msgID = msgID;
        this.groupID = groupID;
        this.sender = sender;
        this.textElem = new V2TIMTextElem(text);
    }

    public String getMsgID() {
        return msgID;
    }

    public String getGroupID() {
        return groupID;
    }

    /** The sender's userID. */
    public String getSender() {
        return sender;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    @Override
    public String toString() {
        return "V2TIMMessage{msgID=" + msgID + ", groupID=" + groupID + ", sender=" + sender + ", " + textElem + "}";
    }
}
