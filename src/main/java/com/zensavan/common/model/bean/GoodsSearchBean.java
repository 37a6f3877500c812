/*
 * Holds one goods search result with catalogue, stock, price, merchant and store fields, all as
 * Strings, plus an itemType for list layout. It implements MultiItemEntity, so a multi-type
 * adapter reads getItemType to choose between the two presentations named by the constants. Every
 * accessor is a plain get or set of one field with no checks or conversions.
 */
package com.zensavan.common.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GoodsSearchBean implements MultiItemEntity {

    /**
     * Only 1 and 2 are declared here; any other itemType value, including the default 0, matches
     * neither constant.
     */
    public static final int TYPE_VERTICAL = 1;//垂直
    public static final int TYPE_HORIZONTAL = 2;
    /**
     * Unlike GoodsBean, the setter returns void, so the type is set in a separate statement after
     * construction; until then getItemType returns 0.
     */
    private int itemType;

    /**
     * Prices (purchasePrice, retailPrice, marketPrice) and stock counts (canSaleStockNum,
     * realStockNum) are Strings, so sorting or summing them needs explicit parsing; compared as
     * text, "9" sorts after "12.50" because '9' is greater than '1'.
     */
    private String barcode;
    private String brandName;
    private String calculationUnitName;
    private String canSaleStockNum;
    private String categoryName;
    private String collectWarehouseName;
    private String distributionStoreNames;
    private String goodsFormValue;
    private String goodsHelpCode;
    private String goodsName;
    private String goodsNo;
    private String goodsSourceTypeValue;
    private String goodsStatusValue;
    private String goodsTypeValue;
    private String mainPictureUrl;
    private String merchantName;
    private String merchantNo;
    private String modifyName;
    private String modifyTime;
    /**
     * The three prices are independent fields; the class enforces no relation between them.
     */
    private String purchasePrice;
    private String realStockNum;
    private String retailPrice;
    private String storeName;
    private String storeNo;
    private String supplierName;
    private String warehouseFlagValue;
    private String goodsSaleDescription;
    private String marketPrice;
    /**
     * A second picture address kept apart from mainPictureUrl; both are stored as given, with no
     * format check.
     */
    private String superscriptPictureUrl;


    /**
     * Accessors store and return the field as it is, with no default: a field left unset stays
     * null, so callers that display it must handle null themselves.
     */
    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getSuperscriptPictureUrl() {
        return superscriptPictureUrl;
    }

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
     * Accepts any int; nothing restricts it to TYPE_VERTICAL or TYPE_HORIZONTAL.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Returns the stored code unchanged, e.g. 2 after setItemType(TYPE_HORIZONTAL).
     */
    @Override
    public int getItemType() {
        return itemType;
    }

}
