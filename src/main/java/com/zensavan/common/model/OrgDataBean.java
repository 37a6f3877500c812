/*
 * Organisation choice for the home data view; the id is a public field read directly, and the name
 * is read through its getter.
 */
package com.zensavan.common.model;

/**
 * 首页可查看数据的机构：机构 id（"全部" 为空）和名称
 */
public class OrgDataBean {
    public String orgId;
    private String orgName;

    public OrgDataBean(String orgId, String orgName) {
        this.orgId = orgId;
        this.orgName = orgName;
    }

    public String getOrgName() {
        return orgName;
    }
}
