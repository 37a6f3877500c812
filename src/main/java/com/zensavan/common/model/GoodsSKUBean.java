/*
 * Describes one purchasable variant of a goods item: up to three attribute value names, prices,
 * stock, a picture and a show-status code. The status helpers turn that code into yes/no checks.
 * toString renders the main fields as JSON-shaped text.
 */
package com.zensavan.common.model;

import java.util.List;

public class GoodsSKUBean {
    /**
     * Stock and prices are strings that toString writes without quotes, so they form JSON numbers
     * only when the text is numeric.
     */
    private String canSaleStockNum;
    private String firstAttributeValueName;
    private String goodsNo;
    private List<GoodsDetailsBean.HxgSeriesGoodsListBean> hxgSeriesGoodsList;
    private String mainPictureUrl;
    private String marketPrice;
    private String originalGoodsNo;
    private String retailPrice;
    private String secondAttributeValueName;
    private String thirdAttributeValueName;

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

    public void setHxgSeriesGoodsList(List<GoodsDetailsBean.HxgSeriesGoodsListBean> hxgSeriesGoodsList) {
        this.hxgSeriesGoodsList = hxgSeriesGoodsList;
    }

    public List<GoodsDetailsBean.HxgSeriesGoodsListBean> getHxgSeriesGoodsList() {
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

    /**
     * This status code is compared by the three checks below, and it is left out of toString.
     */
    private String goodsShowStatus;

    public String getGoodsShowStatus() {
        return goodsShowStatus;
    }

    /**
     * Each check puts the literal first, so a null status makes all three return false instead of
     * throwing; for any given value, at most one of them can be true.
     */
    public boolean isDisable() {//3004
        return "3004".equals(goodsShowStatus);
    }
    public boolean isOnSale() {
        return "1002".equals(goodsShowStatus);
    }
    public boolean isOffSale() {//1001
        return "1001".equals(goodsShowStatus);
    }

    public void setGoodsShowStatus(String goodsShowStatus) {
        this.goodsShowStatus = goodsShowStatus;
    }

    @Override
    public String toString() {
        // Builds the text field by field: names and codes are wrapped in quotes, stock and prices
        // are not, and the series list is appended through its own toString. For example,
        // canSaleStockNum "5" and goodsNo "A1" give {"canSaleStockNum":5,...,"goodsNo":"A1",...},
        // and a null price appears as a bare null.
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
