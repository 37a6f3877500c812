/*
 * Pairs an order count with the search type string it belongs to; the count is 0 until it is set.
 */
package com.zensavan.common.model;

public class MyOrderCountBean {

    private int count;
    private String orderSearchType;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getOrderSearchType() {
        return orderSearchType;
    }

    public void setOrderSearchType(String orderSearchType) {
        this.orderSearchType = orderSearchType;
    }
}
