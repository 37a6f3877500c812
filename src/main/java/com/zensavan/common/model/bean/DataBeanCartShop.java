/*
 * Groups cart goods under one distribution store number and name, and prints itself as a JSON-like
 * object.
 */
package com.zensavan.common.model.bean;

import java.util.List;

public class DataBeanCartShop {
    private String distributionStoreNo;
    private String distributionStoreName;
    /**
     * The element type is com.zensavan.common.model.DataBeanCartGoods, a class in another package, not
     * the DataBeanCartGoods in this one.
     */
    private List<com.zensavan.common.model.DataBeanCartGoods> listGoods;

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

    /**
     * Keeps the passed list itself, so later changes the caller makes to that list show up here.
     */
    public void setListGoods(List<com.zensavan.common.model.DataBeanCartGoods> listGoods) {
        this.listGoods = listGoods;
    }

    public List<com.zensavan.common.model.DataBeanCartGoods> getListGoods() {
        return listGoods;
    }

    /**
     * Appends listGoods through the list's own toString without quotes, so its text depends on the
     * list and element classes; a null list prints as null. The store fields are quoted, and a
     * null one prints as "null".
     */
    @Override
    public String toString() {
        return "{" +
                "\"distributionStoreNo\":" + "\"" + distributionStoreNo + "\"" + "," +
                "\"distributionStoreName\":" + "\"" + distributionStoreName + "\"" + "," +
                "\"listGoods\":" + listGoods +
                "}";
    }
}
