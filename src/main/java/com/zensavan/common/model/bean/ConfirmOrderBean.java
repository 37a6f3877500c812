/*
 * Order data: a buyer number, an address number and a list of goods entries, each a goods number
 * with a quantity kept as a string.
 */
package com.zensavan.common.model.bean;

import java.util.List;

public class ConfirmOrderBean {
    private String buyerNo;
    private String addressNo;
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


    /**
     * Static nested, so entries are built on their own with new ConfirmOrderBean.GoodsBean() and
     * hold no reference to an outer bean.
     */
    public static class GoodsBean {
        private String goodsNo;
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
