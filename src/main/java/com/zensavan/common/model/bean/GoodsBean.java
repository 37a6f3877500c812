/*
 * Holds one section of a goods detail page: each instance carries a TYPE_ code plus whichever
 * fields that section needs, such as price, name, banners, evaluation or details. Through
 * MultiItemEntity, a multi-type adapter from the BaseRecyclerViewAdapterHelper library reads
 * getItemType to pick each row's layout. setItemType returns the same object, so a section can be
 * created and typed in one expression before its data setters run.
 */
package com.zensavan.common.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class GoodsBean implements MultiItemEntity {

    //    轮播、价格、标题、规格、销量、地址、运费、评价、商铺、图文、内容
    public static final int TYPE_BANNER = 1;
    /**
     * The codes 1 to 11 are all distinct, so each can map to exactly one layout; a new section
     * needs a number not already used.
     */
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

    private String price; //价格
    private String vicePrice; //副价
    private String goodsName;
    private String goodsSaleDescription;
    private String salesVolume;
    private String address;
    private String storeName;
    /**
     * Starts at 0, which matches no TYPE_ constant, so a bean whose setItemType was never called
     * reports a type no section uses.
     */
    private int itemType;
    /**
     * These two fields use the types in com.zensavan.common.model, not classes of the same name in this
     * package.
     */
    private com.zensavan.common.model.GoodsEvaluationBean goodsEvaluationBean;
    private com.zensavan.common.model.GoodsDetailsBean goodsDetailsBean;


    public com.zensavan.common.model.GoodsEvaluationBean getGoodsEvaluationBean() {
        return goodsEvaluationBean;
    }

    public void setGoodsEvaluationBean(com.zensavan.common.model.GoodsEvaluationBean goodsEvaluationBean) {
        this.goodsEvaluationBean = goodsEvaluationBean;
    }

    public com.zensavan.common.model.GoodsDetailsBean getGoodsDetailsBean() {
        return goodsDetailsBean;
    }

    public void setGoodsDetailsBean(com.zensavan.common.model.GoodsDetailsBean goodsDetailsBean) {
        this.goodsDetailsBean = goodsDetailsBean;
    }

    /**
     * Package-private, so classes in this package can reach it directly as well as through
     * getBannerBeans; getter and setter pass the same list reference.
     */
    List<com.zensavan.common.model.BannerBean> bannerBeans;// Banner 地址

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

    public List<com.zensavan.common.model.BannerBean> getBannerBeans() {
        return bannerBeans;
    }

    public void setBannerBeans(List<com.zensavan.common.model.BannerBean> bannerBeans) {
        this.bannerBeans = bannerBeans;
    }

    /**
     * Returns this so creation and typing chain, e.g. new GoodsBean().setItemType(TYPE_BANNER)
     * gives a bean whose getItemType() is 1.
     */
    public GoodsBean setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
