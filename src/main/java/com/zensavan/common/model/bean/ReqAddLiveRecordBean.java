/*
 * Request body for editing a live record, filled from the room's entrance data by cloneFrom.
 */
package com.zensavan.common.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** 直播记录   二次编辑     拷贝 LiveEntranceInfoBean 的值     */

public class ReqAddLiveRecordBean implements Serializable
{
    public String businessType;                             //直播间权限标
    public String content ;
    public String enlargeTimes ;
    public String liveRecordName ;
    public String recordPassword ;
    public ArrayList<ReleaseNoticeGoodsBean> reqLiveGoodsDTOList;
    public String roomCoverUrl ;
    public int playbackFlag  = 1;
    /**
     * Copies six fields and does nothing for a null bean. enlargeTimes and reqLiveGoodsDTOList are
     * not copied and keep whatever the caller set. playbackFlag is read through the getter because
     * the source field is private there.
     */
    public void cloneFrom(LiveEntranceInfoBean bean)
    {
        if (bean == null)
            return ;
        liveRecordName   = bean.liveRecordName;
        roomCoverUrl  =  bean.roomCoverUrl ;
        content   = bean.content;
        recordPassword = bean.recordPassword ;
        playbackFlag   = bean.getPlaybackFlag();
        businessType=  bean.businessType;
    }



}
