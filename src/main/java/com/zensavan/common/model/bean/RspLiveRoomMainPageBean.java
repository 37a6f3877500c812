/*
 * Main-page data for a live room: audience, fans, praise, popularity and store order figures, with
 * the praise board held as RspBoardItemBean entries. alreadyLiveTime is the only numeric field and
 * defaults to 0; the rest are strings that stay null when absent.
 */
package com.zensavan.common.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RspLiveRoomMainPageBean implements Serializable
{
    public long      alreadyLiveTime ;
    public String    avgLiveTime ;
    public String    liveChannel ;
    public String    liveFansNum ;
    public String    liveNotFansNum ;
    public ArrayList<RspBoardItemBean> livePraiseList ;
    public String    liveRecordNo ;
    public String    newFansNum ;
    public String    path ;
    public String    popularity ;
    public String    praiseNum ;
    public String    qrCodeImgUrl ;

    public String    roomNo ;

    public String    storeOrderAmount ;
    public String    storeOrderNum ;
    public String    userSig ;
    public String    watchUv ;

}
