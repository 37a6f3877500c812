/*
 * Create-room reply: record id plus pull and push stream URLs.
 */
package com.zensavan.common.model.bean;

/** 创建直播间 返回对象 */

public class RspLiveRoomBean
{
    public String liveRecordNo ;   // 直播记录id
    public String pullURL ;
    public String pushURL ;

}
