/*
 * Holds one row of a goods detail list, where each instance carries a type code plus the fields
 * that section needs. A multi-item adapter from the BaseRecyclerViewAdapterHelper library reads
 * getItemType to pick the row layout. Most values are plain strings kept as given, and the nested
 * detail and evaluation beans are attached by reference.
 */
package com.zensavan.common.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class GoodsBean implements MultiItemEntity {

    /**
     * Row type codes run from 1 to 11, one per section of the detail list; itemType should hold
     * one of these, because its default of 0 matches none of them.
     */
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_PRICE = 2;
    public static final int TYPE_TITLE = 3;
    public static final int TYPE_SALES = 4;
    public static final int TYPE_SKU = 5;
    public static final int TYPE_ADDRESS = 6;
    public static final int TYPE_FREIGHT = 7;
    public static final int TYPE_EVALUATION = 8;
    public static final int TYPE_SHOP = 9;
    public static final int TYPE_GRAPHIC = 10;
    public static final int TYPE_CONTENT = 11;



    private String goodsName;
    private String goodsSaleDescription;
    /**
     * Prices are kept as text exactly as received, and nothing here parses or formats them.
     */
    private String price;
    private String vicePrice;
    private String salesVolume;
    private String address;
    /**
     * This is the layout selector returned by getItemType; it is set through the chained setter
     * below.
     */
    private int itemType;
    List<BannerBean> bannerBeans;

    private GoodsDetailsBean goodsDetailsBean;
    private GoodsEvaluationBean goodsEvaluationBean;

    public GoodsEvaluationBean getGoodsEvaluationBean() {
        return goodsEvaluationBean;
    }

    public void setGoodsEvaluationBean(GoodsEvaluationBean goodsEvaluationBean) {
        this.goodsEvaluationBean = goodsEvaluationBean;
    }

    private String storeName;

    public GoodsDetailsBean getGoodsDetailsBean() {
        return goodsDetailsBean;
    }

    public void setGoodsDetailsBean(GoodsDetailsBean goodsDetailsBean) {
        this.goodsDetailsBean = goodsDetailsBean;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(String salesVolume) {
        this.salesVolume = salesVolume;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSaleDescription() {
        return goodsSaleDescription;
    }

    public void setGoodsSaleDescription(String goodsSaleDescription) {
        this.goodsSaleDescription = goodsSaleDescription;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVicePrice() {
        return vicePrice;
    }

    public void setVicePrice(String vicePrice) {
        this.vicePrice = vicePrice;
    }

    public List<BannerBean> getBannerBeans() {
        return bannerBeans;
    }

    public void setBannerBeans(List<BannerBean> bannerBeans) {
        this.bannerBeans = bannerBeans;
    }


    /**
     * Returns this so a row can be built and typed in one expression; for example, new
     * GoodsBean().setItemType(TYPE_PRICE) yields a bean whose getItemType is 2.
     */
    public GoodsBean setItemType(int itemType){
        this.itemType = itemType;
        return this;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
