/*
 * Holds one goods entry of a list: identity, name, picture, price, quantity and store, plus chosen
 * payment and delivery options as GoodsListKeyBean objects with separate description strings.
 * Apart from orderType and the delete flag, every field starts null, and each accessor reads or
 * writes one field.
 */
package com.zensavan.common.model.bean;

public class ListGoodsBean {
    private String extInfo;
    private String goodsName;
    private String goodsNo;
    private String goodsNum;
    private String mainPictureUrl;
    private String retailPrice;
    private String storeNo;
    /**
     * Starts as "1000" so an entry that never calls setOrderType still carries a code;
     * setOrderType(null) replaces it with null rather than restoring that default.
     */
    private String orderType = "1000";
    /**
     * paymentMethod and deliveryWay are objects while paymentMethodStr and deliveryWayStr are
     * plain strings; no setter updates one from the other, so whoever changes an option must also
     * set its description.
     */
    private com.zensavan.common.model.GoodsListKeyBean paymentMethod;
    private com.zensavan.common.model.GoodsListKeyBean deliveryWay;
    private String deliveryWayStr;//配送方式描述
    private String paymentMethodStr;//支付方式描述
    /**
     * Public and also reached through isShowDelete and setShowDelete, so direct writes and setter
     * writes change the same flag; it starts false.
     */
    public boolean isShowDelete;// 是否显示删除

    public boolean isShowDelete() {
        return isShowDelete;
    }

    /**
     * The parameter is named showDelete, so the unqualified isShowDelete on the left is the field
     * itself.
     */
    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    public String getDeliveryWayStr() {
        return deliveryWayStr;
    }

    public void setDeliveryWayStr(String deliveryWayStr) {
        this.deliveryWayStr = deliveryWayStr;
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

    public com.zensavan.common.model.GoodsListKeyBean getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(com.zensavan.common.model.GoodsListKeyBean paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public com.zensavan.common.model.GoodsListKeyBean getDeliveryWay() {
        return deliveryWay;
    }

    public void setDeliveryWay(com.zensavan.common.model.GoodsListKeyBean deliveryWay) {
        this.deliveryWay = deliveryWay;
    }
}
