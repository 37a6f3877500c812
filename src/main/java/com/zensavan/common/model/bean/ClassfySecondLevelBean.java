/*
 * Second-level category node for the BaseRecyclerViewAdapterHelper node tree: holds category
 * level, name, number, sort value, a selection flag and the list position it was laid out at, and
 * reports no children so it sits as a leaf under its parent.
 */
package com.zensavan.common.model.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class ClassfySecondLevelBean extends BaseExpandNode {

    private String categoryLevel;
    private String categoryName;
    private String categoryNo;
    /**
     * Boxed, so a missing sort value stays null.
     */
    private Integer sortValue;
    private int layoutPosition;
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Static and non-final, so setSecondNode changes the value for every instance and caller at
     * once; it starts at 2.
     */
    public static int SECOND_NODE = 2;

    public static int getSecondNode() {
        return SECOND_NODE;
    }

    public static void setSecondNode(int secondNode) {
        SECOND_NODE = secondNode;
    }

    /**
     * Returning null means this node never supplies child nodes of its own.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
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
}
