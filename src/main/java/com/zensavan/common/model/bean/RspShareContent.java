/*
 * Share payload for a live record: text, cover, room name, share URL, mini program code and page,
 * live status, and trailer data. It is Serializable, so it can be handed on whole to the screen
 * that performs the share.
 */
package com.zensavan.common.model.bean;

import java.io.Serializable;

public class RspShareContent implements Serializable
{
    public String content;
    public String liveRecordNo;
    public String liveStatus;
    public String liveStatusStr;
    public String miniProgramCodeUrl;
    public String miniProgramPage;
    public String miniProgramPageUrl;
    public String roomCoverUrl;
    public String roomName;
    public String roomNo;
    public String shareUrl;
    /**
     * The only primitive field, so it reads 0 when the reply omits it.
     */
    public int trailerFlag;
    public String trailerStartTime;
    public String trailerVedioUrl;
    public String vedioUrl;

    @Override public String toString()
    {
        // Hand-built JSON: trailerFlag is written unquoted and every other field quoted. shareUrl
        // is not included, so output from this method never shows the link being shared.
        return "{" +
            "\"content\":\"" + content + "\"" +
            "," +
            "\"liveRecordNo\":\"" + liveRecordNo + "\"" +
            "," +
            "\"liveStatus\":\"" + liveStatus + "\"" +
            "," +
            "\"liveStatusStr\":\"" + liveStatusStr + "\"" +
            "," +
            "\"miniProgramCodeUrl\":\"" + miniProgramCodeUrl + "\"" +
            "," +
            "\"miniProgramPage\":\"" + miniProgramPage + "\"" +
            "," +
            "\"miniProgramPageUrl\":\"" + miniProgramPageUrl + "\"" +
            "," +
            "\"roomCoverUrl\":\"" + roomCoverUrl + "\"" +
            "," +
            "\"roomName\":\"" + roomName + "\"" +
            "," +
            "\"roomNo\":\"" + roomNo + "\"" +
            "," +
            "\"trailerFlag\":" + trailerFlag +
            "," +
            "\"trailerStartTime\":\"" + trailerStartTime + "\"" +
            "," +
            "\"trailerVedioUrl\":\"" + trailerVedioUrl + "\"" +
            "," +
            "\"vedioUrl\":\"" + vedioUrl + "\"" +
            '}';
    }
}
