/*
 * Envelope for in-room messages: code tells the kind of message and data holds its payload of type
 * D. The nested classes give one payload shape per code, following the table further down. Several
 * payloads reuse others by inheritance: 103 and 110 extend the chat payload, 100 extends
 * CommodityItemBean, and the 106 statistics reuse RspLiveRecordDetailDataBean. Readers must check
 * code before treating data as a given payload class.
 */
package com.zensavan.common.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**  直播间交互     像IM 数据     */

public class ZBIMBaseBean<D> implements Serializable
{
    public String code ;
    public D      data ;

    @Override
    public String toString()
    {
        return "{" +
            "\"code\":" + code +
            "," +
            "\"data\":" + data +
            '}';
    }


    /**
     100	热销商品 保存子商品列表
     101 	观看数量统计（观看人数和观看人次）
     102 	弹幕
     103	入场
     104	公告
     106	直播间动态数据
     107	直播间商品变动
     108	点赞统计数量
     109	人气统计数量
     110	主播用   实时购买用
     113  	观看人数(广播)
     117  	实时销售
     */
    public static  class  Bean100HotPushCommodity extends CommodityItemBean {}

    /**
     * Base for the enter and purchase payloads, so msg, role and useName are present in all three.
     */
    public static class Bean102UserChat implements Serializable
    {
        public String        msg              ;
        public String        role             ;
        public String        useName          ;
    }


    //入场      103
    public static class Bean103EnterRoom extends Bean102UserChat
    {
        /**
         * Adds content and name on top of the inherited chat fields, so one enter message carries
         * five fields.
         */
        public String        content              ;
        public String        name          ;
    }
    //公告      104
    public static class  Bean104PublicNotice implements Serializable
    {
        public String       content                 ;
    }


    //直播间动态数据   106
    public static class Bean106Statistics implements Serializable
    {
        /**
         * Statistics snapshot using the full record-detail field set.
         */
        public DataBean                     dataStatistics ;
        public ArrayList<RspBoardItemBean>  praiseList ;

        @Override
        public String toString()
        {
            // Embeds the inherited toString of dataStatistics and the list's own rendering of
            // praiseList, so each board item appears as JSON.
            return "{" +
                "\"dataStatistics\":" + dataStatistics +
                "," +
                "\"praiseList\":" + praiseList +
                '}';
        }


        /**
         * Does not override toString, so the two display strings below are left out of any output
         * from the record-detail toString.
         */
        public static class DataBean  extends RspLiveRecordDetailDataBean
        {
            public String        orderAmountTotalStr          ;        //成交额
            public String        orderTotalStr                ;        //成交量
        }

    }
    //点赞统计数量   108
    public static class Bean108Praise implements Serializable
    {
        public String praiseNum   ;
    }
    //商品变化数量   107
    public static class Bean107CommodityCount implements Serializable
    {
        public String goodsCount   ;
    }


    //人气统计数量   109
    public static class Bean109Popularity implements Serializable
    {
        public String popularity   ;
    }


    //实时购买
    public static class Bean110UserBuy extends Bean102UserChat
    {
    }
    //观看数量统计（观看人数和观看人次）
    public static class Bean113WatchUV implements Serializable
    {
        /**
         * The only field in the 113 payload, holding the watcher count as text.
         */
        public String onlineNumber   ;    // 业务统计观看人数
    }
    //实时销售   117
    public static class Bean117SalesData  implements Serializable
    {
        public String orderAmount   ;     //  成交额
        public String orderNum   ;     //  成交量
    }


    /**
     * State of a lucky bag in a live record. luckyBagId is a boxed Long, so it can be null when
     * absent, while joinNum is a primitive long that reads 0.
     */
    public static class BlessBagBean implements Serializable {




        /**
         * May return null when no id was set; unboxing it into a long would then throw.
         */
        public Long getLuckyBagId() {
            return luckyBagId;
        }
        public void setLuckyBagId(Long luckyBagId) {
            this.luckyBagId = luckyBagId;
        }
        public long getJoinNum() {
            return joinNum;
        }
        public void setJoinNum(long joinNum) {
            this.joinNum = joinNum;
        }
        public String getLiveRecordNo() {
            return liveRecordNo;
        }
        public void setLiveRecordNo(String liveRecordNo) {
            this.liveRecordNo = liveRecordNo;
        }
        /**
         *	id
         */
        private Long luckyBagId;
        /**
         * 参与人数
         */
        private long joinNum;
        /**
         * 现场直播编号
         */
        private String liveRecordNo;
        /**
         * Reads 0, the not-opened state, until set.
         */
        private int type ;//0未开启 1已开启

        private String openTime;
        /**
         * Pins the serialization version instead of letting the JVM compute one from the class
         * shape, so a stream written earlier can still be read after changes the format treats as
         * compatible.
         */
        private static final long serialVersionUID = 1L;

        public int getType() {
            return type;
        }
        public void setType(int type) {
            this.type = type;
        }

        public String getOpenTime() {
            return openTime;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

    }
}
