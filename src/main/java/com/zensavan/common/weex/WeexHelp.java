/*
 * Holds the Weex bundle paths that the app opens, as constants grouped in the nested Url class.
 */
package com.zensavan.common.weex;

public class WeexHelp {
    /**
     * Each path has the shape "/dist/pages/.../entry.js" that getWeexPageNameByUrl expects, so
     * VisitSign maps to the page name "Home_VisitSign".
     */
    public class Url {
        public static final String VisitSign = "/dist/pages/Home/VisitSign/entry.js";//移动签到
        public static final String BlessBag = "/dist/pages/Live/BlessingBag/entry.js";//开门礼包
        public static final String HomeCustomBoard = "/dist/pages/Home/CustomBoard/entry.js";//首页定制看板
        public static final String ModifyUserInfo = "/dist/pages/Mine/resetPersonInfo/entry.js";//编辑用户信息
        public static final String ModifyMerchantInfo = "/dist/pages/Mine/resetShopInfo/entry.js";//编辑商店信息
        public static final String ModifyOrgInfo = "/dist/pages/Mine/resetCompanyInfo/entry.js";//编辑厂商信息
        public static final String OrderGoodsDeliver = "/dist/pages/Home/OrderManager/sendGoods/entry.js";//订单发送
    }
}
