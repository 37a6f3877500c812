package com.zensavan.common.model.bean;

//我的订单
public class MyOrderCountBean {
    /**
     * beforeCheck 待审核
     * waitTwo  待电子核点
     * waitSend 待发货
     * waitPick 待提货
     * waitPay  待支付
     * orderCustomer 微商城订单售后
     * order 微商城订单
     * groupBuy 拼团
     */

    /**
     * count : 订单对应显示的数量
     * orderSearchType : 2:待审核订单；3:待电子核点；4:待发货订单；5:待提货订单，6:待支付订单，7:售后/退款
     */

    private int count;
    /**
     * Held as text, for example "4" for orders awaiting shipment. count is the number shown
     * against that type.
     */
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
