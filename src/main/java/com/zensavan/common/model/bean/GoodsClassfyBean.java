/*
 * Holds the full category tree response: a chooseType string and a list of first-level category
 * entries from com.zensavan.common.model, exposed through plain getters and setters.
 */
package com.zensavan.common.model.bean;

import java.util.List;

//全部分类
public class GoodsClassfyBean {
    private String chooseType;
    private List<com.zensavan.common.model.ClassfyFirstLevelBean> categoryInfoList;

    public String getChooseType() {
        return chooseType;
    }

    public void setChooseType(String chooseType) {
        this.chooseType = chooseType;
    }

    public List<com.zensavan.common.model.ClassfyFirstLevelBean> getCategoryInfoList() {
        return categoryInfoList;
    }

    public void setCategoryInfoList(List<com.zensavan.common.model.ClassfyFirstLevelBean> categoryInfoList) {
        this.categoryInfoList = categoryInfoList;
    }
}
