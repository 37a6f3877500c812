/*
 * Holds one selectable shop entry with company and merchant identity, an organization type and
 * stock counts kept as strings.
 */
package com.zensavan.common.model.bean;

public class AgentShopItemBean {
    public boolean isSelect;
    public String companyId;
    public String companyName;
    public String merchantId;
    public String merchantName;
    public int orgType;//机构类型（0:平台，1: 厂商，2: 商家）

    public String remainNum;//可供计划数量
    public String selledNum;
    public String stockNum;//库存数量

    /**
     * orgType 1 returns companyId and 2 returns merchantId; 0 or any other value returns an empty
     * string.
     */
    public String getShopOrgId() {
        if (orgType == 1) {
            return companyId;
        } else if (orgType == 2) {
            return merchantId;
        } else {
            return "";
        }
    }
}
