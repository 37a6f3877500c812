/*
 * Immutable entry of the home data board: the constructor sets the board code, label and value
 * once and only getters are exposed, so a changed value needs a new instance.
 */
package com.zensavan.common.model;

/**
 * 首页数据看板的一项：所属板块（shopData 店铺数据 / livecastData 直播数据）、名称和值
 */
public class HomeDataBoardBean {
    private String itemCode;
    private String itemName;
    private String itemValue;

    public HomeDataBoardBean(String itemCode, String itemName, String itemValue) {
        this.itemCode = itemCode;
        this.itemName = itemName;
        this.itemValue = itemValue;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemValue() {
        return itemValue;
    }
}
