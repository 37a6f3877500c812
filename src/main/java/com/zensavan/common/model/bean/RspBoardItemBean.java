/*
 * One entry of a live record's praise board: the fan's identity and avatar, plus praise and invite
 * counts.
 */
package com.zensavan.common.model.bean;

import java.io.Serializable;

public class RspBoardItemBean implements Serializable
{
    public String fansAccountNo ;
    public String headImg ;
    public String liveRecordNo ;
    public String nickName ;
    public String praiseNum ;
    public String inviteNum ;
    public String roomNo ;

    @Override
    public String toString()
    {
        // praiseNum and inviteNum are written without quotes, so they appear as JSON numbers,
        // while every other field is quoted.
        return "{" + "\"fansAccountNo\":\"" + fansAccountNo + "\"" + "," + "\"headImg\":\"" + headImg + "\"" + "," + "\"" + "liveRecordNo\":\"" + liveRecordNo + "\"" + "," + "\"nickName\":\"" + nickName + "\"" + "," + "\"praiseNum\":" + praiseNum + "," + "\"inviteNum\":" + inviteNum + "," + "\"roomNo\":\"" + roomNo + "\"" + '}';
    }
}
