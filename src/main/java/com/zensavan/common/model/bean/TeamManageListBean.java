/*
 * Paged team member list; each row holds account, contact and avatar data.
 */
package com.zensavan.common.model.bean;

import java.util.List;

public class TeamManageListBean
{

    public String total ;
    public List<RowsBean> rows ;

    public static class RowsBean
    {
        public String accountNo ;
        public String accountType ;
        public String bizUserNo ;
        public String headImg ;
        public String mobilePhone ;
        public String nickName ;
        /**
         * Typed Object, so its runtime type is whatever the parser produced for it.
         */
        public Object roomNo ;

    }
}
