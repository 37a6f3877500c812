/*
 * Five public string identifiers held directly as fields, with no logic.
 */
package com.zensavan.common.model.bean;

public class AddGoodsBean {
    public String liveAccountNo;
    public String liveRecordNo;
    public String roomNo;
    public String shopId;
    public String goodsNo;
}
