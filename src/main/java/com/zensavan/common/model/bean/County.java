package com.zensavan.common.model.bean;

/**
 * In the sample above, id and code carry the same digits, as int and as string.
 */
public class County {

    /**
     * id : 100101
     * code : 100101
     * name : 东城区
     */

    public int id;
    public String code;
    public String name;
}
