/*
 * Order-confirmation request holding a buyer number, an address number and a list of goods, where
 * each goods entry holds its number and quantity.
 */
package com.zensavan.common.model;

import java.util.List;

public class ConfirmOrderBean {
    private String addressNo;
    private String buyerNo;

    /**
     * Not initialized; it stays null until setListGoods is called.
     */
    private List<GoodsBean> listGoods;

    public List<GoodsBean> getListGoods() {
        return listGoods;
    }

    public void setListGoods(List<GoodsBean> listGoods) {
        this.listGoods = listGoods;
    }

    public String getBuyerNo() {
        return buyerNo;
    }

    public void setBuyerNo(String buyerNo) {
        this.buyerNo = buyerNo;
    }

    public String getAddressNo() {
        return addressNo;
    }

    public void setAddressNo(String addressNo) {
        this.addressNo = addressNo;
    }

    public static class GoodsBean{
        private String goodsNo;
        /**
         * Quantity is held as a String, so callers convert it before any arithmetic.
         */
        private String goodsNum;

        public String getGoodsNo() {
            return goodsNo;
        }

        public void setGoodsNo(String goodsNo) {
            this.goodsNo = goodsNo;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }
    }
}
