/*
 * Goods list for a live room; total is numeric and data holds CommodityItemBean entries.
 */
package com.zensavan.common.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** 直播间 商品列表数据     */
public class LiveRoomCommodityListBean implements Serializable {

    public int total;
    public ArrayList<CommodityItemBean> data;

}
