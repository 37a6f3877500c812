package com.zensavan.common.model.bean;

/**  直播间使用的 静态值 */
public class LiveEnumBean
{


    /** 直播卖货模式 */
    public static class LiveType {
        /** 自播卖货*/
        public static final int Oneself = 0 ;
        /** 联播卖货*/
        public static final int Replace = 1 ;
    }

     /** 直播方式 0摄像直播 1录屏 2多媒体视频*/
    public static class LiveMethod {
         /** 摄像直播*/
        public static final int Camera = 0 ;
         /** 屏幕录制   */
        public static final int ScreenRecording = 1 ;
         /** 视频文件播放    */
        public static final int Video= 2 ;
    }
}
