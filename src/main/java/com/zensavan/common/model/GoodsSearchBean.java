/*
 * Holds one goods entry for a list, with catalogue, stock, price, merchant, store and audit fields
 * all kept as strings. Implementing MultiItemEntity lets a multi-item adapter choose between a
 * vertical and a horizontal row layout from itemType, which the caller sets after filling in the
 * data. No getter or setter transforms its value, so the bean returns exactly what was stored,
 * including null.
 */
package com.zensavan.common.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GoodsSearchBean implements MultiItemEntity {
    /**
     * These are the only two layout codes named here; an itemType that was never set stays 0 and
     * matches neither.
     */
    public static final int TYPE_VERTICAL = 1;
    public static final int TYPE_HORIZONTAL = 2;

    /**
     * This field is not part of the goods data; it only steers the row layout, so the code that
     * builds the list must set it.
     */
    private int itemType;
    private String barcode;
    private String brandName;
    private String calculationUnitName;
    /**
     * Stock counts are text, so callers that compare or add them must parse them first and handle
     * null or non-numeric values themselves.
     */
    private String canSaleStockNum;
    private String categoryName;
    private String collectWarehouseName;
    private String distributionStoreNames;
    private String goodsFormValue;
    private String goodsHelpCode;
    private String goodsName;
    private String goodsNo;
    private String goodsSaleDescription;
    private String goodsSourceTypeValue;
    private String goodsStatusValue;
    private String goodsTypeValue;
    private String mainPictureUrl;
    private String merchantName;
    private String merchantNo;
    private String modifyName;
    /**
     * The modifier name and time are plain text, and no date parsing happens here.
     */
    private String modifyTime;
    /**
     * Purchase, retail and market prices are separate strings with no relation enforced between
     * them; nothing here checks which is larger or formats any of them.
     */
    private String purchasePrice;
    private String realStockNum;
    private String retailPrice;
    private String storeName;
    private String storeNo;
    private String supplierName;
    private String warehouseFlagValue;
    private String marketPrice;
    /**
     * Picture URLs are stored as given, and this bean does not check that they are present or well
     * formed.
     */
    private String superscriptPictureUrl;

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    /**
     * Returns the stored URL unchanged, or null if it was never set.
     */
    public String getSuperscriptPictureUrl() {
        return superscriptPictureUrl;
    }

    /**
     * Overwrites the stored URL, and passing null clears it.
     */
    public void setSuperscriptPictureUrl(String superscriptPictureUrl) {
        this.superscriptPictureUrl = superscriptPictureUrl;
    }

    public String getGoodsSaleDescription() {
        return goodsSaleDescription;
    }

    public void setGoodsSaleDescription(String goodsSaleDescription) {
        this.goodsSaleDescription = goodsSaleDescription;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCalculationUnitName() {
        return calculationUnitName;
    }

    public void setCalculationUnitName(String calculationUnitName) {
        this.calculationUnitName = calculationUnitName;
    }

    public String getCanSaleStockNum() {
        return canSaleStockNum;
    }

    public void setCanSaleStockNum(String canSaleStockNum) {
        this.canSaleStockNum = canSaleStockNum;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCollectWarehouseName() {
        return collectWarehouseName;
    }

    public void setCollectWarehouseName(String collectWarehouseName) {
        this.collectWarehouseName = collectWarehouseName;
    }

    public String getDistributionStoreNames() {
        return distributionStoreNames;
    }

    public void setDistributionStoreNames(String distributionStoreNames) {
        this.distributionStoreNames = distributionStoreNames;
    }

    public String getGoodsFormValue() {
        return goodsFormValue;
    }

    public void setGoodsFormValue(String goodsFormValue) {
        this.goodsFormValue = goodsFormValue;
    }

    public String getGoodsHelpCode() {
        return goodsHelpCode;
    }

    public void setGoodsHelpCode(String goodsHelpCode) {
        this.goodsHelpCode = goodsHelpCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * The goods number is returned as stored; nothing in this class checks it for presence or
     * uniqueness.
     */
    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsSourceTypeValue() {
        return goodsSourceTypeValue;
    }

    public void setGoodsSourceTypeValue(String goodsSourceTypeValue) {
        this.goodsSourceTypeValue = goodsSourceTypeValue;
    }

    public String getGoodsStatusValue() {
        return goodsStatusValue;
    }

    public void setGoodsStatusValue(String goodsStatusValue) {
        this.goodsStatusValue = goodsStatusValue;
    }

    public String getGoodsTypeValue() {
        return goodsTypeValue;
    }

    public void setGoodsTypeValue(String goodsTypeValue) {
        this.goodsTypeValue = goodsTypeValue;
    }

    public String getMainPictureUrl() {
        return mainPictureUrl;
    }

    public void setMainPictureUrl(String mainPictureUrl) {
        this.mainPictureUrl = mainPictureUrl;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getModifyName() {
        return modifyName;
    }

    public void setModifyName(String modifyName) {
        this.modifyName = modifyName;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getRealStockNum() {
        return realStockNum;
    }

    public void setRealStockNum(String realStockNum) {
        this.realStockNum = realStockNum;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getWarehouseFlagValue() {
        return warehouseFlagValue;
    }

    public void setWarehouseFlagValue(String warehouseFlagValue) {
        this.warehouseFlagValue = warehouseFlagValue;
    }

    /**
     * This is a plain void setter, unlike the chained one in GoodsBean, so the type must be
     * assigned in a separate statement after construction.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * The multi-item adapter reads this when binding each row; it returns 0 if setItemType was
     * never called.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
