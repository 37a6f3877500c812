/*
 * Holds the figures for one distribution store: delivery fee, points, totals, buyer remark,
 * coupons and goods entries. Scalar values are Strings and both lists hold types from
 * com.zensavan.common.model. Each method just reads or writes one field.
 */
package com.zensavan.common.model.bean;

import java.util.List;

public class ListStoreBean {
    /**
     * Fees, points and totals are Strings; nothing here computes goodsTotalNum or goodsTotalPrice
     * from listGoods, so they keep whatever was set even if the list changes.
     */
    private String deliveryFee;
    private String depPoints;
    private String distributionStoreName;
    private String distributionStoreNo;
    private String givePoints;
    private String goodsTotalNum;
    private String goodsTotalPrice;
    private String remarkBuyer;
    /**
     * Starts as null, not an empty list, so a caller iterating listCoupon or listGoods must check
     * for null first.
     */
    private List<com.zensavan.common.model.ListCouponBean> listCoupon;
    /**
     * This uses com.zensavan.common.model.ListGoodsBean, a different type from the ListGoodsBean in
     * this package despite the shared name.
     */
    private List<com.zensavan.common.model.ListGoodsBean> listGoods;

        public String getDeliveryFee() {
            return deliveryFee;
        }

        public void setDeliveryFee(String deliveryFee) {
            this.deliveryFee = deliveryFee;
        }

        public String getDepPoints() {
            return depPoints;
        }

        public void setDepPoints(String depPoints) {
            this.depPoints = depPoints;
        }

        public String getDistributionStoreName() {
            return distributionStoreName;
        }

        public void setDistributionStoreName(String distributionStoreName) {
            this.distributionStoreName = distributionStoreName;
        }

        public String getDistributionStoreNo() {
            return distributionStoreNo;
        }

        public void setDistributionStoreNo(String distributionStoreNo) {
            this.distributionStoreNo = distributionStoreNo;
        }

        public String getGivePoints() {
            return givePoints;
        }

        public void setGivePoints(String givePoints) {
            this.givePoints = givePoints;
        }

        public String getGoodsTotalNum() {
            return goodsTotalNum;
        }

        public void setGoodsTotalNum(String goodsTotalNum) {
            this.goodsTotalNum = goodsTotalNum;
        }

        public String getGoodsTotalPrice() {
            return goodsTotalPrice;
        }

        public void setGoodsTotalPrice(String goodsTotalPrice) {
            this.goodsTotalPrice = goodsTotalPrice;
        }

        public String getRemarkBuyer() {
            return remarkBuyer;
        }

        public void setRemarkBuyer(String remarkBuyer) {
            this.remarkBuyer = remarkBuyer;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to the returned list changes this
         * bean's contents.
         */
        public List<com.zensavan.common.model.ListCouponBean> getListCoupon() {
            return listCoupon;
        }

        public void setListCoupon(List<com.zensavan.common.model.ListCouponBean> listCoupon) {
            this.listCoupon = listCoupon;
        }

        public List<com.zensavan.common.model.ListGoodsBean> getListGoods() {
            return listGoods;
        }

        /**
         * Keeps the caller's list reference; later changes the caller makes to that list show up
         * here too.
         */
        public void setListGoods(List<com.zensavan.common.model.ListGoodsBean> listGoods) {
            this.listGoods = listGoods;
        }
    }
