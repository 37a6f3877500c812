/*
 * Node of the home function menu tree: groups carry a name and children, leaf functions carry an
 * icon and a path, and the same type serves both levels.
 */
package com.zensavan.common.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页功能菜单：一级菜单是分组（名称和子菜单），子菜单是功能（图标和页面路径）
 */
public class HomeFunctionBean {
    private String id;
    private String name;
    private String icon;
    /** 页面路径：Weex 页面，或 AccountStatement、ScanCodeOrder 等需要 APP 处理的功能；空则未开放 */
    private String path;
    /**
     * Starts empty, so a node with no children yields an empty list to iterate; calling
     * setChildren with null replaces it and brings back null.
     */
    private List<HomeFunctionBean> children = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<HomeFunctionBean> getChildren() {
        return children;
    }

    public void setChildren(List<HomeFunctionBean> children) {
        this.children = children;
    }
}
