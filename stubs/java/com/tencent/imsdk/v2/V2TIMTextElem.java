// Stand-in for Tencent IM's V2TIMTextElem (the served SDK runs only on Android's native libraries):
// the text of a message.
package com.tencent.imsdk.v2;

public class V2TIMTextElem {

    private final String text;

    V2TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "V2TIMTextElem{text=" + text + "}";
    }
}
