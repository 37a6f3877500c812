/*
 * Second-level category node for an expandable list built on BaseRecyclerViewAdapterHelper node
 * classes. It holds a category number, name, level, sort value, selection state and layout
 * position.
 */
package com.zensavan.common.model;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class ClassfySecondLevelBean extends BaseExpandNode {
    private String categoryNo;//分类编号
    private String categoryName;//展示文本
    private String categoryLevel;//分类级别
    private boolean isSelected;//是否选中
    private int layoutPosition;

    /**
     * Boxed Integer, so an absent sort value stays null instead of 0.
     */
    private Integer sortValue;//排序值
    /**
     * Public, static and not final, so setSecondNode changes this value for every instance at
     * once; the default is 2.
     */
    public static int SECOND_NODE = 2; //二级节点类型

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public static int getSecondNode() {
        return SECOND_NODE;
    }

    public static void setSecondNode(int secondNode) {
        SECOND_NODE = secondNode;
    }

    public String getCategoryLevel() {
        return categoryLevel;
    }

    public void setCategoryLevel(String categoryLevel) {
        this.categoryLevel = categoryLevel;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryNo() {
        return categoryNo;
    }

    public void setCategoryNo(String categoryNo) {
        this.categoryNo = categoryNo;
    }

    public Integer getSortValue() {
        return sortValue;
    }

    public void setSortValue(Integer sortValue) {
        this.sortValue = sortValue;
    }

    public int getLayoutPosition() {
        return layoutPosition;
    }

    public void setLayoutPosition(int layoutPosition) {
        this.layoutPosition = layoutPosition;
    }

    /**
     * Returns null, so this node never has children and acts as a leaf in the tree.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
