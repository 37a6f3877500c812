/*
 * Describes one purchasable variant of a goods item: up to three attribute value names, its goods
 * number and original goods number, picture, prices, stock and a show-status code. The three
 * is-methods read only goodsShowStatus and compare it with fixed codes, so callers get a yes/no
 * answer without handling the code. toString renders the fields as JSON-like text built by hand.
 */
package com.zensavan.common.model.bean;

import java.util.List;

public class GoodsSKUBean {

    /**
     * canSaleStockNum : 0
     * firstAttributeValueName : 蓝色
     * goodsNo : 411906000426
     * hxgSeriesGoodsList : []
     * marketPrice : 0
     * originalGoodsNo : 411906000426
     * retailPrice : 0
     * secondAttributeValueName : 大
     * thirdAttributeValueName : 牛仔
     */

    private String canSaleStockNum;
    /**
     * Stock, prices and names are all kept as Strings; nothing in this class parses them, so a
     * caller needing arithmetic converts them itself.
     */
    private String firstAttributeValueName;
    private String goodsNo;
    private String mainPictureUrl;
    private String marketPrice;
    private String originalGoodsNo;
    private String retailPrice;
    private String secondAttributeValueName;
    private String thirdAttributeValueName;
    /**
     * This uses the nested list type of com.zensavan.common.model.GoodsDetailsBean.
     */
    private List<com.zensavan.common.model.GoodsDetailsBean.HxgSeriesGoodsListBean> hxgSeriesGoodsList;
    /**
     * 商品展示状态 3004 禁用 1002 上架 1001 下架
     */
    private String goodsShowStatus;


    public void setCanSaleStockNum(String canSaleStockNum) {
        this.canSaleStockNum = canSaleStockNum;
    }

    public String getCanSaleStockNum() {
        return canSaleStockNum;
    }

    public void setFirstAttributeValueName(String firstAttributeValueName) {
        this.firstAttributeValueName = firstAttributeValueName;
    }

    public String getFirstAttributeValueName() {
        return firstAttributeValueName;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setHxgSeriesGoodsList(List<com.zensavan.common.model.GoodsDetailsBean.HxgSeriesGoodsListBean> hxgSeriesGoodsList) {
        this.hxgSeriesGoodsList = hxgSeriesGoodsList;
    }

    public List<com.zensavan.common.model.GoodsDetailsBean.HxgSeriesGoodsListBean> getHxgSeriesGoodsList() {
        return hxgSeriesGoodsList;
    }

    public void setMainPictureUrl(String mainPictureUrl) {
        this.mainPictureUrl = mainPictureUrl;
    }

    public String getMainPictureUrl() {
        return mainPictureUrl;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setOriginalGoodsNo(String originalGoodsNo) {
        this.originalGoodsNo = originalGoodsNo;
    }

    public String getOriginalGoodsNo() {
        return originalGoodsNo;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setSecondAttributeValueName(String secondAttributeValueName) {
        this.secondAttributeValueName = secondAttributeValueName;
    }

    public String getSecondAttributeValueName() {
        return secondAttributeValueName;
    }

    public void setThirdAttributeValueName(String thirdAttributeValueName) {
        this.thirdAttributeValueName = thirdAttributeValueName;
    }

    public String getThirdAttributeValueName() {
        return thirdAttributeValueName;
    }

    public String getGoodsShowStatus() {
        return goodsShowStatus;
    }

    /**
     * @return 是否是禁用状态
     */
    public boolean isDisable() {
        // equals is called on the constant, so a null status returns false instead of throwing;
        // any status other than the three known codes makes all three checks false.
        return "3004".equals(goodsShowStatus);
    }

    /**
     * @return 是否是上架状态
     */
    public boolean isOnSale() {
        // At most one of isDisable, isOnSale and isOffSale can be true, since each matches a
        // different code; e.g. status "1002" gives isOnSale true and the other two false.
        return "1002".equals(goodsShowStatus);
    }

    /**
     * @return 是否是下架状态
     */
    public boolean isOffSale() {
        return "1001".equals(goodsShowStatus);
    }

    public void setGoodsShowStatus(String goodsShowStatus) {
        this.goodsShowStatus = goodsShowStatus;
    }

    @Override
    public String toString() {
        // Built by concatenation: canSaleStockNum, marketPrice and retailPrice are written without
        // quotes, the other strings inside quotes, hxgSeriesGoodsList uses the list's own
        // toString, and goodsShowStatus is not included. A null field appears as the word null, so
        // a missing price yields "marketPrice":null while a missing number yields
        // "goodsNo":"null".
        return "{" +
                "\"canSaleStockNum\":" + canSaleStockNum +
                ",\"firstAttributeValueName\":\"" + firstAttributeValueName + '\"' +
                ",\"goodsNo\":\"" + goodsNo + '\"' +
                ",\"hxgSeriesGoodsList\":" + hxgSeriesGoodsList +
                ",\"mainPictureUrl\":\"" + mainPictureUrl + '\"' +
                ",\"marketPrice\":" + marketPrice +
                ",\"originalGoodsNo\":\"" + originalGoodsNo + '\"' +
                ",\"retailPrice\":" + retailPrice +
                ",\"secondAttributeValueName\":\"" + secondAttributeValueName + '\"' +
                ",\"thirdAttributeValueName\":\"" + thirdAttributeValueName + '\"' +
                '}';
    }
}
