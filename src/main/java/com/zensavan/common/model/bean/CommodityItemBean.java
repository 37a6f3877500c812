/*
 * Holds one commodity row for selection lists: brand, unit, category, names, SKU and SPU ids,
 * prices and stock figures kept as strings, shelf and hot flags, and the owning company or
 * merchant. Identity is the SKU id alone, so equals and hashCode make sets and list lookups treat
 * two rows with the same skuId as one item. The Chinese name and SPU name setters fill spuName
 * from chineseName when it would otherwise be empty. Two transient flags carry selection state
 * that Java serialization drops.
 */
package com.zensavan.common.model.bean;

import com.zensavan.basic.utils.TextUtils;

import java.io.Serializable;

public class CommodityItemBean implements Serializable {

    /**
     * Transient, so after Java deserialization both selection flags read false whatever they held
     * before.
     */
    public transient boolean isSelect;//当前item被选中
    public transient boolean isSelectEnable = false;//选中性是否可用

    private String brandId;//品牌ID
    private String brandName;//品牌名称
    private String calcUnitId;//计量单位ID
    private String calcUnitName;//计量单位名称

    private String categoryId;//分类表id
    private String categoryName;//分类名称
    private String chineseName;//中文名称
    private int dyyspFlag;//是否电煜优商品,1是 0不是
    private String goodsSort;//排序字段，用于:运营那边手动排序商品(小值排序在前)
    private String mnemonicCode;//助记码
    private String modelNumber;//型号
    private String picUrl;//图片地址
    private String skuId;//货品ID
    /**
     * skuSpec and the price, stock and plan fields start as empty strings, so an unset value reads
     * as "" rather than null unless a setter passes null.
     */
    private String skuSpec = "";//规格
    private String spuId;//货品模板ID
    private String spuName;//商品名称
    private int typeOfProduct;//商品类型1：一般商品2：赠品3：搭赠商品

    private int hotGoodsFlag;//使用集合里面的该字段，也就是爆款推荐。1是，0不是

    //商品状态：1：上架、0：下架
    private int shelvesStatus = 1;

    /**
     * 更新时间
     */
    private String updateTime;

    private String salePrice = "";//销售价

    private String livePrice = "";//直播价

    private String stockNum = "";//当前库存

    /**
     * Quantities are held as text, so no numeric check or arithmetic happens here; callers parse
     * them.
     */
    private String remainNum = "";//可供计划数量
    private String selledNum = "";//当前已被计划使用的数量
    private String limitNum = "";//每次分配的最小数量


    //直播间id
    private String liveRecordNo;

    /**
     * 本地流水号
     */
    private String localSerial;

    /**
     * 直播-配送商
     */
    private String companyId;

    /**
     * 数据索引
     */
    private String id;

    private String companyName;//所属厂商名称
    private String merchantName;//所属商家名称

    private String merchantId;

    /**
     * Two rows are equal only when they are the same class and share a non-null skuId; every other
     * field, including prices and selection, is ignored. A row whose skuId is null equals only
     * itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        CommodityItemBean user = (CommodityItemBean) obj;
        return skuId != null && skuId.equals(user.getSkuId());
    }

    /**
     * Matches equals by hashing skuId alone; every row with a null skuId hashes to 0 yet never
     * compares equal to another.
     */
    @Override
    public int hashCode() {
        return skuId != null ? skuId.hashCode() : 0;
    }

    public boolean isSelectEnable() {
        return isSelectEnable;
    }

    public void setSelectEnable(boolean selectEnable) {
        isSelectEnable = selectEnable;
    }

    /**
     * Only hotGoodsFlag == 1 counts as hot; 0 and any other value return false.
     */
    public boolean isHotRecommend() {
        return hotGoodsFlag == 1;
    }

    /**
     * Reads true by default, since shelvesStatus starts at 1; only the value 1 counts as on shelf,
     * so 0 or any other value reads as off.
     */
    public boolean isShelvesStatusBool() {
        return shelvesStatus == 1;
    }

    public int getShelvesStatus() {
        return shelvesStatus;
    }

    public void setShelvesStatus(int shelvesStatus) {
        this.shelvesStatus = shelvesStatus;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCalcUnitId() {
        return calcUnitId;
    }

    public void setCalcUnitId(String calcUnitId) {
        this.calcUnitId = calcUnitId;
    }

    public String getCalcUnitName() {
        return calcUnitName;
    }

    public void setCalcUnitName(String calcUnitName) {
        this.calcUnitName = calcUnitName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getChineseName() {
        return chineseName;
    }

    /**
     * Copies the new Chinese name into spuName only when spuName is empty per TextUtils, so an
     * existing SPU name wins. Example: spuName empty, setChineseName("A") gives spuName "A";
     * spuName "B", setChineseName("A") keeps "B".
     */
    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
        if (TextUtils.isNotEmpty(this.chineseName) && TextUtils.isEmpty(spuName)) {
            spuName = this.chineseName;
        }
    }


    public String getSpuName() {
        return spuName;
    }

    /**
     * Assigns first, then falls back to chineseName when the assigned value is empty. Example:
     * with chineseName "A", setSpuName("") leaves spuName "A", while setSpuName("B") gives "B".
     */
    public void setSpuName(String spuName) {
        this.spuName = spuName;
        if (TextUtils.isNotEmpty(chineseName) && TextUtils.isEmpty(this.spuName)) {
            this.spuName = chineseName;
        }
    }

    public int getDyyspFlag() {
        return dyyspFlag;
    }

    public void setDyyspFlag(int dyyspFlag) {
        this.dyyspFlag = dyyspFlag;
    }

    public String getMnemonicCode() {
        return mnemonicCode;
    }

    public void setMnemonicCode(String mnemonicCode) {
        this.mnemonicCode = mnemonicCode;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getSkuId() {
        return skuId;
    }

    /**
     * Changes identity for equals and hashCode; a row changed while held in a hash-based set or
     * map stays under its old hash, so lookups miss it.
     */
    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuSpec() {
        return skuSpec;
    }

    public void setSkuSpec(String skuSpec) {
        this.skuSpec = skuSpec;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public int getTypeOfProduct() {
        return typeOfProduct;
    }

    public void setTypeOfProduct(int typeOfProduct) {
        this.typeOfProduct = typeOfProduct;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getHotGoodsFlag() {
        return hotGoodsFlag;
    }

    public void setHotGoodsFlag(int hotGoodsFlag) {
        this.hotGoodsFlag = hotGoodsFlag;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getLivePrice() {
        return livePrice;
    }

    public void setLivePrice(String livePrice) {
        this.livePrice = livePrice;
    }

    public String getStockNum() {
        return stockNum;
    }

    public void setStockNum(String stockNum) {
        this.stockNum = stockNum;
    }

    public String getGoodsSort() {
        return goodsSort;
    }

    public void setGoodsSort(String goodsSort) {
        this.goodsSort = goodsSort;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLiveRecordNo() {
        return liveRecordNo;
    }

    public void setLiveRecordNo(String liveRecordNo) {
        this.liveRecordNo = liveRecordNo;
    }

    public String getLocalSerial() {
        return localSerial;
    }

    public void setLocalSerial(String localSerial) {
        this.localSerial = localSerial;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(String remainNum) {
        this.remainNum = remainNum;
    }

    public String getSelledNum() {
        return selledNum;
    }

    public void setSelledNum(String selledNum) {
        this.selledNum = selledNum;
    }

    public String getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(String limitNum) {
        this.limitNum = limitNum;
    }
}
