/*
 * Describes one goods line inside a store group of an order: quantity, price, picture, the chosen
 * delivery and payment options, and whether a delete control is shown. The option objects and
 * their display strings are separate fields, so a caller that changes one must update the other
 * itself.
 */
package com.zensavan.common.model;

public class ListGoodsBean {
    private GoodsListKeyBean deliveryWay;
    private GoodsListKeyBean paymentMethod;
    private String deliveryWayStr;//配送方式
    private String paymentMethodStr;//付款方式
    private String extInfo;
    private String goodsName;
    private String goodsNo;
    /**
     * Quantity is text, so any total built from it must parse it first.
     */
    private String goodsNum;
    private String mainPictureUrl;
    private String retailPrice;
    private String storeNo;
    /**
     * Every new line starts with the fixed code "1000" until setOrderType replaces it.
     */
    private String orderType = "1000";
    /**
     * The field is public and also reachable through isShowDelete and setShowDelete, which follow
     * bean naming for a boolean property called showDelete. Both routes read and write the same
     * field, which defaults to false.
     */
    public boolean isShowDelete;

    public boolean isShowDelete() {
        return isShowDelete;
    }

    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    public String getDeliveryWayStr() {
        return deliveryWayStr;
    }

    public void setDeliveryWayStr(String deliveryWayStr) {
        this.deliveryWayStr = deliveryWayStr;
    }

    /**
     * The no-argument constructor leaves every field null except orderType and the false flag.
     */
    public ListGoodsBean() {
    }

    public String getPaymentMethodStr() {
        return paymentMethodStr;
    }

    public void setPaymentMethodStr(String paymentMethodStr) {
        this.paymentMethodStr = paymentMethodStr;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }


    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getMainPictureUrl() {
        return mainPictureUrl;
    }

    public void setMainPictureUrl(String mainPictureUrl) {
        this.mainPictureUrl = mainPictureUrl;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public GoodsListKeyBean getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(GoodsListKeyBean paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public GoodsListKeyBean getDeliveryWay() {
        return deliveryWay;
    }

    public void setDeliveryWay(GoodsListKeyBean deliveryWay) {
        this.deliveryWay = deliveryWay;
    }
}
