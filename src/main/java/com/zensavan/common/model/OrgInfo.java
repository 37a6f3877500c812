/*
 * Holds an organisation id and name through plain getters and setters with no checks on either
 * value; both stay null until they are set.
 */
package com.zensavan.common.model;

import java.io.Serializable;

/**
 * 直播关联的机构：机构 id 和名称（随直播信息一起传递，所以可序列化）
 */
public class OrgInfo implements Serializable {
    private String orgId;
    private String orgName;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
