/*
 * Stream status reply. isActive is true only for "1", so "0", "3", null or any other value counts
 * as inactive.
 */
package com.zensavan.common.model.bean;

import java.io.Serializable;

public class RspStreamStatusBean implements Serializable
{
    public String streamStatus;    //  0 主播未推流  1主播推流成功   3 主播断流
    public boolean isActive() { return "1".equals(streamStatus); }

    @Override
    public String toString()
    {
        return "{" +
            "\"streamStatus\":\"" + streamStatus + "\"" +
            '}';
    }
}
