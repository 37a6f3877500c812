/*
 * Data for order confirmation: delivery and payment text, a delivery address and a store address,
 * order total and discount amounts, and lists of delivery ways, payment methods and stores.
 */
package com.zensavan.common.model;

import java.util.List;

public class ConfirmOrderInfoBean {

    private String deliveryWayStr;
    private String paymentMethodStr;
    private AddressInfoBean addressInfo;
    /**
     * Uses the same AddressInfoBean type as addressInfo, so both addresses carry the same fields.
     */
    private AddressInfoBean storeAddress;
    /**
     * Both amounts are Strings, so this bean does no arithmetic; parsing and formatting are left
     * to callers.
     */
    private String orderTotalAmount;
    private String preferentialAmount;

    /**
     * None of the three lists is initialized here; each stays null until its setter is called, so
     * readers must handle null as well as empty.
     */
    private List<ListDeliveryWayBean> listDeliveryWay;
    private List<ListPaymentMethodBean> listPaymentMethod;
    private List<ListStoreBean> listStore;


    public AddressInfoBean getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(AddressInfoBean storeAddress) {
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

    public AddressInfoBean getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(AddressInfoBean addressInfo) {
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

    public List<ListDeliveryWayBean> getListDeliveryWay() {
        return listDeliveryWay;
    }

    public void setListDeliveryWay(List<ListDeliveryWayBean> listDeliveryWay) {
        this.listDeliveryWay = listDeliveryWay;
    }

    public List<ListPaymentMethodBean> getListPaymentMethod() {
        return listPaymentMethod;
    }

    public void setListPaymentMethod(List<ListPaymentMethodBean> listPaymentMethod) {
        this.listPaymentMethod = listPaymentMethod;
    }

    public List<ListStoreBean> getListStore() {
        return listStore;
    }

    public void setListStore(List<ListStoreBean> listStore) {
        this.listStore = listStore;
    }
}
