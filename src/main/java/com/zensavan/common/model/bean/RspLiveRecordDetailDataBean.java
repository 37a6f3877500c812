/*
 * Statistics for one live record: watch counts, new fans, praise, popularity, and order amounts
 * and counts. Nearly all values are strings, so any arithmetic needs parsing first. Several
 * measures come in four forms, such as popularity, popularityTotal, popularityStr and
 * popularityTotalStr, so display code can show preformatted text while the raw value is kept.
 * Nothing here derives one form from another; each is set independently. The class is also
 * extended by DataBean in ZBIMBaseBean, which carries the in-room statistics message with two
 * extra display strings.
 */
package com.zensavan.common.model.bean;

import java.io.Serializable;

public class RspLiveRecordDetailDataBean implements Serializable {
    /**
     * averageWatchTime : 3120.0024
     * averageWatchTimeTotal : 3120.0024
     * bizUserNo : 6666
     * cloudMarketOrderAmount : 32.00
     * cloudMarketOrderNum : 1
     * cloudOrderAmountTotal : 1.00
     * cloudOrderNum : 1
     * createName : 6666
     * createNo : 6666
     * deleteFlag : 0
     * first : 1000
     * last : 1000
     * liveDuration : 1052:00:11
     * modifyName : 6666
     * modifyNo : 6666
     * newFansNum : 126
     * newFansNumStr : 2122w
     * newFansTotal : 126
     * newFansTotalStr : 126
     * orderAmountTotal  1.00+32.00
     * orderBy : 123af
     * orderTotal : 2
     * pageNum : 1
     * pageSize : 10
     * popularity : 10131
     * popularityStr : 10131w
     * popularityTotal : 10131
     * popularityTotalStr : 10131w
     * praiseNum : 565
     * praiseNumStr : 565w
     * praiseTotal : 565
     * praiseTotalStr : 565w
     * sort : 19
     * storeOrderAmountTotal : 1.00
     * storeOrderNum : 1
     * storeOrderTotal : 1
     * watchPVTotal : 38
     * watchPVTotalStr : 38
     * watchPv : 38
     * watchPvStr : 38
     * watchUVTotal : 2
     * watchUVTotalStr : 2
     * watchUv : 2
     * watchUvStr : 2
     */

    public String averageWatchTime ;
    /**
     * Every measure below stays null when the reply omits it, so callers must check for null
     * before parsing or showing it.
     */
    public String averageWatchTimeTotal ;
    public String bizUserNo ;
    /**
     * Not written by toString, and neither are cloudMarketOrderNum and onlineNum, so output from
     * toString never shows these three.
     */
    public String cloudMarketOrderAmount ;  //  记录实际数据
    public String cloudMarketOrderNum ;  //  记录实际数据
    public String cloudOrderAmount ;  //  记录实际数据
    public String cloudOrderAmountTotal ;
    public String cloudOrderNum ;  //  记录实际数据
    public String cloudOrderTotal ;      //  记录实际数据
    public String createName ;
    public String createNo ;
    public String deleteFlag ;
    public String first ;
    public String last ;
    public String liveAccountNo ;
    public String liveDuration ;
    public String liveRecordNo ;
    public String modifyName ;
    public String modifyNo ;
    public String newFansNum ;         //  记录实际数据
    public String newFansNumStr ;
    public String newFansTotal ;
    public String newFansTotalStr ;
    /**
     * Present only on this bean; toString skips it.
     */
    public String onlineNum ;
    public String orderAmountTotal ;    //  记录实际数据
    public String orderBy ;
    public String orderTotal ;              //  记录实际数据
    /**
     * pageNum and pageSize are the only primitive fields, so they read 0 when absent instead of
     * null. toString writes them unquoted.
     */
    public int pageNum ;
    public int pageSize ;
    public String popularity ;             //  记录实际数据  人气
    /**
     * Display text for popularity, kept beside the raw value rather than computed from it. If only
     * one of the two is updated, they can differ.
     */
    public String popularityStr ;
    public String popularityTotal ;
    public String popularityTotalStr ;
    public String praiseNum ;               //  点赞数
    public String praiseNumStr ;
    public String praiseTotal ;
    public String praiseTotalStr ;
    public String roomNo ;
    public String sort ;
    /**
     * Unlike storeOrderAmountTotal below, this is listed as the combined amount from both order
     * sources.
     */
    public String storeOrderAmount ;  //  累计销售额 总(自营未发货+云店订单)
    public String storeOrderAmountTotal ;               //  直播间累计销售额
    public String storeOrderNum ;        //  直播间累计发货订单量
    public String storeOrderTotal ;
    public String watchPVTotal ;
    public String watchPVTotalStr ;
    public String watchPv ;  //    观看总数
    public String watchPvStr ;
    public String watchUVTotal ;
    public String watchUVTotalStr ;
    public String watchUv ;  //      观看总人数
    public String watchUvStr ;

    @Override
    public String toString()
    {
        // Hand-built JSON: each field is inserted as it stands, inside quotes except for the two
        // ints. A null String therefore becomes the quoted text null. The field order here follows
        // the declarations, apart from the three fields that are left out.
        return "{" + "\"averageWatchTime\":\"" + averageWatchTime + "\"" + "," + "\"averageWatchTimeTotal\":\"" + averageWatchTimeTotal + "\"" + "," + "\"bizUserNo\":\"" + bizUserNo + "\"" + "," + "\"cloudOrderAmount\":\"" + cloudOrderAmount + "\"" + "," + "\"cloudOrderAmountTotal\":\"" + cloudOrderAmountTotal + "\"" + "," + "\"cloudOrderNum\":\"" + cloudOrderNum + "\"" + "," + "\"cloudOrderTotal\":\"" + cloudOrderTotal + "\"" + "," + "\"createName\":\"" + createName + "\"" + "," + "\"createNo\":\"" + createNo + "\"" + "," + "\"deleteFlag\":\"" + deleteFlag + "\"" + "," + "\"first\":\"" + first + "\"" + "," + "\"" + "last\":\"" + last + "\"" + "," + "\"liveAccountNo\":\"" + liveAccountNo + "\"" + "," + "\"liveDuration\":\"" + liveDuration + "\"" + "," + "\"liveRecordNo\":\"" + liveRecordNo + "\"" + "," + "\"modifyName\":\"" + modifyName + "\"" + "," + "\"modifyNo\":\"" + modifyNo + "\"" + "," + "\"newFansNum\":\"" + newFansNum + "\"" + "," + "\"newFansNumStr\":\"" + newFansNumStr + "\"" + "," + "\"newFansTotal\":\"" + newFansTotal + "\"" + "," + "\"newFansTotalStr\":\"" + newFansTotalStr + "\"" + "," + "\"orderAmountTotal\":\"" + orderAmountTotal + "\"" + "," + "\"orderBy\":\"" + orderBy + "\"" + "," + "\"orderTotal\":\"" + orderTotal + "\"" + "," + "\"pageNum\":" + pageNum + "," + "\"pageSize\":" + pageSize + "," + "\"" + "popularity\":\"" + popularity + "\"" + "" + "," + "\"popularityStr\":\"" + popularityStr + "\"" + "," + "\"popularityTotal\":\"" + popularityTotal + "\"" + "," + "\"popularityTotalStr\":\"" + popularityTotalStr + "\"" + "," + "\"praiseNum\":\"" + praiseNum + "\"" + "," + "\"" + "praiseNumStr\":\"" + praiseNumStr + "\"" + "," + "\"praiseTotal\":\"" + praiseTotal + "\"" + "," + "\"praiseTotalStr\":\"" + praiseTotalStr + "\"" + "," + "\"" + "roomNo\":\"" + roomNo + "\"" + "," + "\"sort\":\"" + sort + "\"" + "," + "\"storeOrderAmount\":\"" + storeOrderAmount + "\"" + "," + "\"storeOrderAmountTotal\":\"" + storeOrderAmountTotal + "\"" + "," + "\"storeOrderNum\":\"" + storeOrderNum + "\"" + "," + "\"storeOrderTotal\":\"" + storeOrderTotal + "\"" + "," + "\"watchPVTotal\":\"" + watchPVTotal + "\"" + "," + "\"watchPVTotalStr\":\"" + watchPVTotalStr + "\"" + "," + "\"watchPv\":\"" + watchPv + "\"" + "," + "\"" + "watchPvStr\":\"" + watchPvStr + "\"" + "," + "\"watchUVTotal\":\"" + watchUVTotal + "\"" + "," + "\"watchUVTotalStr\":\"" + watchUVTotalStr + "\"" + "," + "\"watchUv\":\"" + watchUv + "\"" + "," + "\"watchUvStr\":\"" + watchUvStr + "\"" + '}';
    }
}
