/*
 * Groups cart lines under one distribution store number and name, and renders the group as
 * JSON-style text.
 */
package com.zensavan.common.model;

import java.util.List;

public class DataBeanCartShop {

    private String distributionStoreNo;
    private String distributionStoreName;
    private List<DataBeanCartGoods> listGoods;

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

    public void setListGoods(List<DataBeanCartGoods> listGoods) {
        this.listGoods = listGoods;
    }

    public List<DataBeanCartGoods> getListGoods() {
        return listGoods;
    }



    @Override
    public String toString() {
        // listGoods is appended through the list's own toString, which for standard lists gives
        // [a, b] with each element's JSON-style text; a null list prints as null, unquoted.
        return "{" +
                "\"distributionStoreNo\":\"" + distributionStoreNo + "\"" +
                ",\"distributionStoreName\":\"" + distributionStoreName + "\"" +
                ",\"listGoods\":" + listGoods +
                "}";
    }
}
