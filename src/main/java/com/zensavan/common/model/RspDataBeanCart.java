/*
 * Holds a buyer number plus two lists, one of DataBeanCartShop and one of DataBeanCartGoods,
 * through plain getters and setters with no copying or validation; all three fields stay null
 * until set.
 */
package com.zensavan.common.model;

import java.util.List;

public class RspDataBeanCart {

    private String buyerNo;
    /**
     * The listStore field here holds DataBeanCartShop elements, not the ListStoreBean type that
     * RequestOrderSubmitBean uses for its field of the same name.
     */
    private List<DataBeanCartShop> listStore;
    private List<DataBeanCartGoods> listFailGoods;

    public void setBuyerNo(String buyerNo) {
        this.buyerNo = buyerNo;
    }

    public String getBuyerNo() {
        return buyerNo;
    }

    public void setListStore(List<DataBeanCartShop> listStore) {
        this.listStore = listStore;
    }

    public List<DataBeanCartShop> getListStore() {
        return listStore;
    }

    public void setListFailGoods(List<DataBeanCartGoods> listFailGoods) {
        this.listFailGoods = listFailGoods;
    }

    public List<DataBeanCartGoods> getListFailGoods() {
        return listFailGoods;
    }

}
