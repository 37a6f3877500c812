/*
 * Holds one cart line: the store and distribution store it belongs to, goods number, name and
 * pictures, quantity, order type, retail price, gift and promotion markers, extra info, shelf
 * status, saleable stock and a sell flag. isValid turns the sell flag into a yes or no, and
 * toString writes every field as a JSON-like text object.
 */
package com.zensavan.common.model.bean;

public class DataBeanCartGoods {
    private String storeNo;
    private String storeName;
    private String distributionStoreNo;
    private String distributionStoreName;
    private String goodsNo;
    private String superscriptPictureUrl;
    private String goodsName;
    private String mainPictureUrl;
    private int goodsItemNum;
    private String orderType;
    private String retailPrice;
    private String agentNo;//当值不为空的时候表示为赠品商品,如果为空表示普通商品
    private String promotionsNo;
    /**
     * Stored as opaque text; toString wraps it in quotes like any other string.
     */
    private String extInfo;
    private int goodsStatus;//商品状态：1：上架、0：下架
    /**
     * A double, so fractional stock such as 2.5 is kept, and toString prints a whole value such as
     * 3 as 3.0.
     */
    private double canSaleStockNum;//商品可供计划库存
    //商品状态，1表示失效，0表示有效
    private int sellFlag = 0;

    /**
     * The distribution store pair is independent of storeNo and storeName; nothing here copies one
     * pair into the other.
     */
    public void setDistributionStoreNo(String distributionStoreNo) {
        this.distributionStoreNo = distributionStoreNo;
    }

    public String getDistributionStoreNo() {
        return distributionStoreNo;
    }

    public void setDistributionStoreName(String distributionStoreName) {
        this.distributionStoreName = distributionStoreName;
    }

    public String getDistributionStoreName() {
        return distributionStoreName;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setMainPictureUrl(String mainPictureUrl) {
        this.mainPictureUrl = mainPictureUrl;
    }

    public String getMainPictureUrl() {
        return mainPictureUrl;
    }

    public String getSuperscriptPictureUrl() {
        return superscriptPictureUrl;
    }

    public void setSuperscriptPictureUrl(String superscriptPictureUrl) {
        this.superscriptPictureUrl = superscriptPictureUrl;
    }

    public void setGoodsItemNum(int goodsItemNum) {
        this.goodsItemNum = goodsItemNum;
    }

    public int getGoodsItemNum() {
        return goodsItemNum;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public void setPromotionsNo(String promotionsNo) {
        this.promotionsNo = promotionsNo;
    }

    public String getPromotionsNo() {
        return promotionsNo;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public int getSellFlag() {
        return sellFlag;
    }

    /**
     * Any sellFlag other than 1 counts as valid, so the default 0 and an unexpected value such as
     * 2 both return true. goodsStatus and canSaleStockNum are not consulted, so an off-shelf or
     * out-of-stock line can still report valid.
     */
    public boolean isValid() {
        return sellFlag != 1;
    }

    public void setSellFlag(int sellFlag) {
        this.sellFlag = sellFlag;
    }

    public double getCanSaleStockNum() {
        return canSaleStockNum;
    }

    public void setCanSaleStockNum(double canSaleStockNum) {
        this.canSaleStockNum = canSaleStockNum;
    }

    /**
     * Builds the text by plain concatenation in a fixed order that differs from the field order.
     * String fields are wrapped in quotes and numbers are not, so goodsItemNum 2 prints as 2 and
     * retailPrice "9.9" as "9.9"; a null string prints as the word null inside quotes, as in
     * "agentNo":"null".
     */
    @Override
    public String toString() {
        return "{" +
                "\"distributionStoreNo\":" + "\"" + distributionStoreNo + "\"" + "," +
                "\"distributionStoreName\":" + "\"" + distributionStoreName + "\"" + "," +
                "\"storeNo\":" + "\"" + storeNo + "\"" + "," +
                "\"storeName\":" + "\"" + storeName + "\"" + "," +
                "\"goodsNo\":" + "\"" + goodsNo + "\"" + "," +
                "\"extInfo\":" + "\"" + extInfo + "\"" + "," +
                "\"goodsStatus\":" + goodsStatus + "," +
                "\"sellFlag\":" + sellFlag + "," +
                "\"retailPrice\":" + "\"" + retailPrice + "\"" + "," +
                "\"canSaleStockNum\":" + canSaleStockNum + "," +
                "\"goodsName\":" + "\"" + goodsName + "\"" + "," +
                "\"mainPictureUrl\":" + "\"" + mainPictureUrl + "\"" + "," +
                "\"superscriptPictureUrl\":" + "\"" + superscriptPictureUrl + "\"" + "," +
                "\"goodsItemNum\":" + goodsItemNum + "," +
                "\"orderType\":" + "\"" + orderType + "\"" + "," +
                "\"agentNo\":" + "\"" + agentNo + "\"" + "," +
                "\"promotionsNo\":" + "\"" + promotionsNo + "\"" +
                "}";
    }
}
