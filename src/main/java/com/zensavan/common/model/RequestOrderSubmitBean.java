/*
 * Holds one order submission as a mutable bean. Each private field is read and written only
 * through its own getter and setter, with no validation, defaults or derived values. Every field
 * starts as null until its setter is called.
 */
package com.zensavan.common.model;

import java.util.List;

public class RequestOrderSubmitBean {

    /**
     * addressNo : abc123
     * buyerNo : abc123
     * deliveryWay : abc123
     * headCouponNo : abc123
     * headDepPoint : 0
     * headGivePoints : 0
     * orderChannelSource : abc123
     * orderPaymentMethod : abc123
     * wxOpenId : abc123
     */

    private String addressNo;
    private String buyerNo;
    private String deliveryWay;
    private String headCouponNo;
    /**
     * This is a boxed Integer rather than an int, so an unset value stays null, and code that
     * unboxes it to an int throws NullPointerException; headGivePoints below behaves the same way.
     */
    private Integer headDepPoint;
    private Integer headGivePoints;
    private String orderChannelSource;
    private String orderPaymentMethod;
    private String wxOpenId;
    /**
     * Holds whatever list reference is passed to setListStore, with no copy or check, so later
     * changes to that list show through getListStore.
     */
    private List<ListStoreBean> listStore;

    public String getAddressNo() {
        return addressNo;
    }

    /**
     * Setters simply overwrite the field, and null, empty or repeated values are accepted as
     * given.
     */
    public void setAddressNo(String addressNo) {
        this.addressNo = addressNo;
    }

    public String getBuyerNo() {
        return buyerNo;
    }

    public void setBuyerNo(String buyerNo) {
        this.buyerNo = buyerNo;
    }

    public String getDeliveryWay() {
        return deliveryWay;
    }

    public void setDeliveryWay(String deliveryWay) {
        this.deliveryWay = deliveryWay;
    }

    public String getHeadCouponNo() {
        return headCouponNo;
    }

    public void setHeadCouponNo(String headCouponNo) {
        this.headCouponNo = headCouponNo;
    }

    public Integer getHeadDepPoint() {
        return headDepPoint;
    }

    public void setHeadDepPoint(Integer headDepPoint) {
        this.headDepPoint = headDepPoint;
    }

    public Integer getHeadGivePoints() {
        return headGivePoints;
    }

    public void setHeadGivePoints(Integer headGivePoints) {
        this.headGivePoints = headGivePoints;
    }

    public String getOrderChannelSource() {
        return orderChannelSource;
    }

    public void setOrderChannelSource(String orderChannelSource) {
        this.orderChannelSource = orderChannelSource;
    }

    public String getOrderPaymentMethod() {
        return orderPaymentMethod;
    }

    public void setOrderPaymentMethod(String orderPaymentMethod) {
        this.orderPaymentMethod = orderPaymentMethod;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public List<ListStoreBean> getListStore() {
        return listStore;
    }

    /**
     * A null or empty list is stored as it is, so readers must handle both cases.
     */
    public void setListStore(List<ListStoreBean> listStore) {
        this.listStore = listStore;
    }

}
