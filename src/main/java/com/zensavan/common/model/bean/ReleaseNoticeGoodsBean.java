/*
 * Identifies one goods item for a room. toString builds a JSON object with all four fields quoted,
 * so a null field appears as the quoted text null.
 */
package com.zensavan.common.model.bean;

public class ReleaseNoticeGoodsBean
{
    public String shopId ;
    public String goodsNo ;
    public String liveAccountNo ;
    public String roomNo ;


    @Override
    public String toString()
    {
        return "{" + "\"shopId\":\"" + shopId + "\"" + "," + "\"goodsNo\":\"" + goodsNo + "\"" + "," + "\"liveAccountNo\":\"" + liveAccountNo + "\"" + "," + "\"roomNo\":\"" + roomNo + "\"" + '}';
    }
}
