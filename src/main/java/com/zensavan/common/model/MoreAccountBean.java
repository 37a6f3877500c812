/*
 * Holds an isLogin flag and a list of organisations. isMoreAccount is true only when isLogin is
 * exactly "1", so null gives false, and each organisation offers orgName as its selection title.
 */
package com.zensavan.common.model;

import java.util.List;

public class MoreAccountBean{
    public String isLogin;
    public List<OrgInfoDTO> orgInfo;

    public static class OrgInfoDTO extends VMItemBeanBottomSelection{

        public String orgId;
        public String orgCode;
        public String orgName;
        public String orgType;
        public String saleChannel;
        public int accountType;

        @Override
        public String getTitle(){
            return orgName;
        }
    }

    public boolean isMoreAccount(){
        return "1".equals(isLogin);
    }
}
