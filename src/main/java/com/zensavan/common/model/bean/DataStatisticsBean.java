package com.zensavan.common.model.bean;

import java.io.Serializable;

/**
 * data statistics
 */
public class DataStatisticsBean implements Serializable {
    /**
     * Every figure is held as a String exactly as received. Each field ending in Str is the
     * display text for the raw field of the same stem, for example orderCount and orderCountStr.
     */
    public String onlineNum;//在线人数
    public String cloudOrderTotal;//线上订单数
    public String cloudOrderAmountTotal;//线上订单金额
    public String newFansTotal;//新增粉丝数
    public String cloudMarketOrderTotal;//进商城线上订单数
    public String cloudMarketOrderAmountTotal;//进商城线上订单金额
    public String storeOrderTotal;//进门店线上订单数
    public String storeOrderAmountTotal;//进门店线上订单金额
    public String popularityTotal;//人气
    public String updateTime;//更新时间
    public String updateTimeStr;//更新时间描述
    public String orderCount;//订单总数
    public String orderCountStr;//订单总数描述
    public String orderAmount;//订单总金额
    public String orderAmountStr;//订单总金额描述
    public String watchUVTotal;//观看人数
    public String watchUVTotalStr;//观看人数描述
    public String watchPVTotal;//观看次数
    public String watchPVTotalStr;//观看次数描述
    public String praiseTotal;//赞数
    public String praiseTotalStr;//赞数描述
    public String newFansTotalStr;//新粉丝描述
    public String popularityTotalStr;//人气描述

}
