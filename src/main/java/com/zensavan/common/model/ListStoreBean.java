/*
 * Groups one supplying store's part of an order: store number and name, delivery fee, points,
 * totals and buyer remark, plus the coupons and goods lines that belong to it. Every amount is a
 * string. No total is recomputed from listGoods, so the totals stay as supplied even if the goods
 * list changes.
 */
package com.zensavan.common.model;

import java.util.List;

public class ListStoreBean {

    private String deliveryFee;//快递费
    /**
     * Points values are text like the other amounts, and nothing here checks them against the
     * goods.
     */
    private String depPoints;
    private String distributionStoreName;//供应链名称
    private String distributionStoreNo;//供应链编号
    private String givePoints;//赠送积分
    private String goodsTotalNum;//商品总数量
    private String goodsTotalPrice;//商品总价
    /**
     * The buyer's free text is stored and returned unchanged.
     */
    private String remarkBuyer;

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
     * Both lists stay null until set, so callers that iterate them must check for null first. The
     * setters keep the caller's list instance, so later changes to that list show through here.
     */
    private List<ListCouponBean> listCoupon;
    private List<ListGoodsBean> listGoods;

    public List<ListCouponBean> getListCoupon() {
        return listCoupon;
    }

    public void setListCoupon(List<ListCouponBean> listCoupon) {
        this.listCoupon = listCoupon;
    }

    public List<ListGoodsBean> getListGoods() {
        return listGoods;
    }

    public void setListGoods(List<ListGoodsBean> listGoods) {
        this.listGoods = listGoods;
    }
}
