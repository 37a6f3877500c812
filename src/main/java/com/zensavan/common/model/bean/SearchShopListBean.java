/*
 * Shop search results: each ShopItemBean groups a shop's id and name with its category names and
 * goods.
 */
package com.zensavan.common.model.bean;

import java.util.List;

/** 直播间 搜索店铺数据     */
public class SearchShopListBean
{
    public List<ShopItemBean> rows ;
    public String total ;

    public static class  ShopItemBean
    {
        public List<String>  categoryList ;
        public List<CommodityItemBean>   goodsList ;
        public String       shopId ;
        public String       shopName ;
    }

}
