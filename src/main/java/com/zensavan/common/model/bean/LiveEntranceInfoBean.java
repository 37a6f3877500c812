/*
 * Holds a live room's entrance data and its latest live record as public fields, plus helpers that
 * read them. The role checks compare the logged-in user's id from UserInfoHelp with userId for the
 * anchor. For assistants they compare it with the comma-separated supportUserId, which
 * getSupportUserIdList parses afresh on each call. hasPrediction, isLiveCasting and isDisable read
 * liveRoomStatus, while isPrediction and isLive read liveStatus, so the two groups can disagree
 * and callers must pick the group that matches the field the server filled.
 */
package com.zensavan.common.model.bean;

import com.zensavan.basic.utils.TextUtils;
import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.model.OrgInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 直播入口
 * 获取直播入口信息以及最新创建的直播间信息
 */
public class LiveEntranceInfoBean implements Serializable
{
    public String businessType ;
    public String roomCoverUrl ;
    public String roomNo ;
    public String accountNo ;
    public String liveRecordNo ;
    public String bizHeadImg ;
    public String bizIntroduce ;
    public String qrCodeImgUrl ;
    public String pushFlowUrl ;
    public String pullFlowUrl ;
    public String userId ;
    public String userSig ;
    public String liveStatus ;
    public String content ;
    public String videoUrl ;
    public String liveRecordName ;
    public String liveStartTime ;
    public String enlargeTimes ;
    public String trailerVedioUrl ;
    public String recordPassword ;
    public String path;
    public String frontNum ;
    public String goodsNum ;
    public String liveChannel ;
    public List<OrgInfo> orgInfoList ;
    /**
     * Default 0 makes isLiveTypeOneself true until a value arrives. Only 0 and 1 are recognised,
     * so any other value makes both type checks false.
     */
    public int type=0 ;
    /**
     * The default -1 matches neither documented value, so a bean whose flag was never set reads as
     * neither on nor off.
     */
    public int isEnablePoint = -1;      // 是否开启积分 0是 1否
    public int isLadder=0;              // 是否开启阶梯 0是 1否
    /**
     * Starts as an empty list so it can be iterated before any ladder data is assigned.
     */
    public List<LiveRoomRecordPointLadderDTO> pointLadderList = new ArrayList<>() ;

    private String supportUserId ;
    private BlessBagInfo liveLuckyBagDTO ;

    public BlessBagInfo getLiveLuckyBagDTO() {return liveLuckyBagDTO;}
    public void setLiveLuckyBagDTO(BlessBagInfo liveLuckyBagDTO) {this.liveLuckyBagDTO = liveLuckyBagDTO;}

    public boolean isLiveTypeOneself() {return type == 0;} ;
    public boolean isLiveTypeReplace() {return type == 1;} ;
    /**
     * Uses exact string equality against userId, so a null userId gives false.
     */
    public boolean isAnchor() { return UserInfoHelp.getUserInfo().getId().equals(userId) ; }
    /**
     * Any exception while reading the user or the list is printed and turns into false. Matching
     * is exact, so in "a, b" the piece " b" keeps its leading space and will not match "b".
     */
    public boolean isAssistant(){   try {
        return getSupportUserIdList().contains(UserInfoHelp.getUserInfo().getId()) ;
    }catch (Exception e){e.printStackTrace();}
        return  false;  }
    public boolean isDisable() { return "1005".equals(liveRoomStatus); }  // 失效
    public boolean hasPrediction() { return "1001".equals(liveRoomStatus); }  // 有预告
    public boolean isLiveCasting() { return "1002".equals(liveRoomStatus); }  // 直播中
    public boolean isPrediction() {return  "1001".equals(liveStatus);}  // 预告 显示用的  属性是有歧义的 服务端两个字段
    public boolean isLive() {return  "1002".equals(liveStatus);}  // 直播 显示用的 属性是有歧义的 服务端两个字段

    public void setLiveRoomStatus(String liveRoomStatus) { this.liveRoomStatus = liveRoomStatus; }

    public String liveRoomStatus ;


    /**
     * 直播卖货模式 0自播 1联播
     */
    public int liveSellerMode = -1 ;

    public int getLiveSellerMode() { return liveSellerMode; }

    public void setLiveSellerMode(int liveSellerMode) { this.liveSellerMode = liveSellerMode; }

    /**
     * Builds a new mutable list on each call, so changes to it never reach supportUserId. For
     * example "u1,u2" gives [u1, u2], and null or empty gives []. String.split drops trailing
     * empty pieces, so "u1," gives [u1].
     */
    public ArrayList<String> getSupportUserIdList()
    {
        if (TextUtils.isEmpty(supportUserId))
            return new ArrayList<String>() ;
        return new ArrayList<String>(Arrays.asList(supportUserId.split(","))) ;
    }
    public String  getSupportUserId() { return supportUserId; }
    public void setSupportUserId(String supportUserId) { this.supportUserId = supportUserId; }

    /**
     * 直播方式 0摄像直播 1录屏 2视频
     */
    public int liveMethod = 0 ;


    /** 是否重播  */
    private int playbackFlag = 1;
    public int getPlaybackFlag() { return playbackFlag; }
    /**
     * True only for exactly 1. Because the field starts at 1, an untouched bean reports playback.
     */
    public boolean isPlayback() {return  playbackFlag == 1;}
    public void setPlaybackFlag(int playbackFlag) { this.playbackFlag = playbackFlag; }

}
