/*
 * Holds order-confirmation data: payment and delivery labels, a shipping address and a store
 * address, total and discount amounts as strings, and the lists of delivery ways, payment methods
 * and stores. It only stores and returns these values; no method computes, validates or links
 * them, so the labels need not match any entry in the lists.
 */
package com.zensavan.common.model.bean;

import java.util.List;

/**
 * The types from com.zensavan.common.model are written with their full names instead of imports. They
 * live outside this package, so moving this class does not change which types they refer to.
 */
public class ConfirmOrderInfoBean {
    private String paymentMethodStr;//支付方式
    private String deliveryWayStr;//配送方式
    private com.zensavan.common.model.AddressInfoBean addressInfo;
    /**
     * Amounts are kept as text exactly as set, so no rounding or currency handling happens here
     * and callers must parse them before comparing or summing.
     */
    private String orderTotalAmount;//订单总金额，包含优惠
    private String preferentialAmount;//优惠总金额

    /**
     * The list getters hand back the stored list itself, so adding or removing through a returned
     * list changes this bean; a list never set reads as null.
     */
    private List<com.zensavan.common.model.ListDeliveryWayBean> listDeliveryWay;
    private List<com.zensavan.common.model.ListPaymentMethodBean> listPaymentMethod;
    private List<com.zensavan.common.model.ListStoreBean> listStore;
    /**
     * A second AddressInfoBean, separate from addressInfo; setting one never touches the other.
     */
    private com.zensavan.common.model.AddressInfoBean storeAddress;

    public com.zensavan.common.model.AddressInfoBean getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(com.zensavan.common.model.AddressInfoBean storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getPaymentMethodStr() {
        return paymentMethodStr;
    }

    public void setPaymentMethodStr(String paymentMethodStr) {
        this.paymentMethodStr = paymentMethodStr;
    }

    public String getDeliveryWayStr() {
        return deliveryWayStr;
    }

    public void setDeliveryWayStr(String deliveryWayStr) {
        this.deliveryWayStr = deliveryWayStr;
    }

    public com.zensavan.common.model.AddressInfoBean getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(com.zensavan.common.model.AddressInfoBean addressInfo) {
        this.addressInfo = addressInfo;
    }

    public String getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public void setOrderTotalAmount(String orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    public String getPreferentialAmount() {
        return preferentialAmount;
    }

    public void setPreferentialAmount(String preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public List<com.zensavan.common.model.ListDeliveryWayBean> getListDeliveryWay() {
        return listDeliveryWay;
    }

    public void setListDeliveryWay(List<com.zensavan.common.model.ListDeliveryWayBean> listDeliveryWay) {
        this.listDeliveryWay = listDeliveryWay;
    }

    public List<com.zensavan.common.model.ListPaymentMethodBean> getListPaymentMethod() {
        return listPaymentMethod;
    }

    public void setListPaymentMethod(List<com.zensavan.common.model.ListPaymentMethodBean> listPaymentMethod) {
        this.listPaymentMethod = listPaymentMethod;
    }

    public List<com.zensavan.common.model.ListStoreBean> getListStore() {
        return listStore;
    }

    public void setListStore(List<com.zensavan.common.model.ListStoreBean> listStore) {
        this.listStore = listStore;
    }
}
