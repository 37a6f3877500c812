/*
 * The logged-in user's account, profile and token. accountType drives both the three boolean role
 * checks and getRole, which maps the same codes to a shorter role number.
 */
package com.zensavan.common.model.bean;

import android.text.TextUtils;

/** 用户信息实体  用于登录操作时 使用 */
public class UserInfo
{
    public String accountNo ;  // 用户id
    public String accountType ;  // 1000 业务员  1001 主播  1002 助播
    public String belongName ;
    public String bizHeadImg ;
    public String bizIntroduce ;
    public String bizName ;
    public String bizUserNo ;
    public String headImg ;
    public String mobilePhone ;
    public String nickName ;

    public String roomNo ;
    public String token ;

    /**
     * Each check uses exact string equality, so null or an unknown code makes all three false.
     */
    public boolean isManager() { return "1000".equals(accountType);}
    public boolean isAnchor() { return  "1001".equals(accountType);}
    public boolean isAssistant() { return  "1002".equals(accountType);}

    /**  1-业务员,2-主播,3-助播,4-其他 */
    public String getRole()
    {
        // Null or empty maps to "4". The check also keeps the switch below from running on null,
        // since switching on a null String throws NullPointerException.
        if (TextUtils.isEmpty(accountType))
            return "4";
        // For example, "1001" returns "2", while an unlisted code such as "1003" falls to the
        // default and returns "4".
        switch (accountType)
        {
            case "1000" :
                return "1";
            case "1001" :
                return "2";
            case "1002" :
                return "3";
            default :
                return "4";
        }

    }


    @Override
    public String toString()
    {
        // Lists all twelve fields, in an order different from their declarations.
        return "UserInfo{" +
            "accountNo='" + accountNo + '\'' +
            ", roomNo='" + roomNo + '\'' +
            ", bizUserNo='" + bizUserNo + '\'' +
            ", accountType='" + accountType + '\'' +
            ", mobilePhone='" + mobilePhone + '\'' +
            ", headImg='" + headImg + '\'' +
            ", nickName='" + nickName + '\'' +
            ", belongName='" + belongName + '\'' +
            ", token='" + token + '\'' +
            ", bizName='" + bizName + '\'' +
            ", bizHeadImg='" + bizHeadImg + '\'' +
            ", bizIntroduce='" + bizIntroduce + '\'' +
            '}';
    }
}
