/*
 * Goods search results; here total is a String, unlike the room goods list.
 */
package com.zensavan.common.model.bean;

import java.util.List;

/** 直播间 搜索商品数据     */
public class SearchCommodityListBean {
    public List<CommodityItemBean> data;
    public String total;

}
