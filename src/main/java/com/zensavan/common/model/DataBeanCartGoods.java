/*
 * One cart line: store and distribution-store identity, goods number, name, price, pictures,
 * stock, quantity, order type, and agent and promotion numbers. isValid turns sellFlag into a
 * validity check. toString renders every field as a JSON-style object, and DataBeanCartShop's
 * toString embeds that text in its own output.
 */
package com.zensavan.common.model;

public class DataBeanCartGoods {

    private String distributionStoreNo;
    private String distributionStoreName;
    private String storeNo;
    private String storeName;
    private String goodsNo;
    /**
     * extInfo is a plain String with no parsing here; toString quotes it like the other text
     * fields, so even JSON content appears as a string, not a nested object.
     */
    private String extInfo;
    /**
     * int fields default to 0 when never set, so goodsStatus, sellFlag and goodsItemNum read 0 on
     * a fresh object.
     */
    private int goodsStatus;
    private int sellFlag;
    /**
     * Price is a String, so no arithmetic happens in this class.
     */
    private String retailPrice;
    /**
     * Stock is a double, so toString prints it with a decimal point, for example 5.0 rather than
     * 5.
     */
    private double canSaleStockNum;
    private String goodsName;
    private String mainPictureUrl;
    private String superscriptPictureUrl;
    private int goodsItemNum;
    private String orderType;
    private String agentNo;
    private String promotionsNo;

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


    /**
     * Builds the text by concatenation: String fields are wrapped in quotes and numbers are not,
     * so goodsNo "G1" with goodsStatus 2 gives "goodsNo":"G1" and "goodsStatus":2. Values are
     * inserted as they are, with no escaping, and a null String field appears as the quoted text
     * "null".
     */
    @Override
    public String toString() {
        return "{" +
                "\"distributionStoreNo\":\"" + distributionStoreNo + "\"" +
                ",\"distributionStoreName\":\"" + distributionStoreName + "\"" +
                ",\"storeNo\":\"" + storeNo + "\"" +
                ",\"storeName\":\"" + storeName + "\"" +
                ",\"goodsNo\":\"" + goodsNo + "\"" +
                ",\"extInfo\":\"" + extInfo + "\"" +
                ",\"goodsStatus\":" + goodsStatus +
                ",\"sellFlag\":" + sellFlag +
                ",\"retailPrice\":\"" + retailPrice + "\"" +
                ",\"canSaleStockNum\":" + canSaleStockNum +
                ",\"goodsName\":\"" + goodsName + "\"" +
                ",\"mainPictureUrl\":\"" + mainPictureUrl + "\"" +
                ",\"superscriptPictureUrl\":\"" + superscriptPictureUrl + "\"" +
                ",\"goodsItemNum\":" + goodsItemNum +
                ",\"orderType\":\"" + orderType + "\"" +
                ",\"agentNo\":\"" + agentNo + "\"" +
                ",\"promotionsNo\":\"" + promotionsNo + "\"" +
                "}";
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
     * Only a sellFlag of 1 makes the line invalid; 0, which is the default, and any other value
     * such as 2 return true.
     */
    public boolean isValid(){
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
}
