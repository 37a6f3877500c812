/*
 * Paged response of live records: total is the overall count as text, and rows has one RowsBean
 * per record. Each row carries its status code, its start, end and trailer times as preformatted
 * strings, and its stream, video and trailer URLs. RowsBean is Serializable, so a single row can
 * be passed on its own.
 */
package com.zensavan.common.model.bean;

import java.io.Serializable;
import java.util.List;

/** 直播记录   预告 */


public class LiveRecordBean
{

    public String total ;
    public List<RowsBean> rows ;

    public static class RowsBean implements Serializable
    {
        public String accountNo ;
        public String bizHeadImg ;
        public String bizIntroduce ;
        public String bizName ;
        public String content ;
        public String liveChannel ;
        public String liveEndTime ;
        public String liveEndTimeStr ;  // yyyy-mm-dd hh24:mi
        public String liveRecordNo ;
        public String liveStartTimeStr ;  //yyyy-mm-dd hh24:mi
        public String liveStatus ;  // 1001 待开播  1002 直播中  1003 直播结束,生成回放  1004 直播记录
        public String nickName ;
        public String pushFlowUrl ;
        public String roomCoverUrl ;
        public String roomName ;
        public String roomNo ;
        public String screenMirrorFlag ;   //  0 定点直播 1 录屏
        public String trailerFlag;        //  0 不可使用 1 可使用
        public String trailerVedioUrl ;
        public String trailerStartTimeStr ;   //预告时间 yyyy-mm-dd hh24:mi
        public String videoUrl ;   //  如果有直播则 videoUrl 是playUrl 播放地址
        public String recordPassword;

    }
}
