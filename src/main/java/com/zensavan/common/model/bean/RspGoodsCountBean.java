/*
 * Wraps a goods count string, which toString renders as a one-field JSON object.
 */
package com.zensavan.common.model.bean;

import java.io.Serializable;

public class RspGoodsCountBean implements Serializable
{
    public String goodsCount ;

    @Override
    public String toString()
    {
        return "{\"goodsCount\":\"" + goodsCount + "\"" + "}";
    }
}
