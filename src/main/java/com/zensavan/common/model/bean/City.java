package com.zensavan.common.model.bean;

/**
 * In the sample above, id and code carry the same digits, as int and as string.
 */
public class City {

    /**
     * id : 110100
     * code : 110100
     * name : 北京市
     */

    public int id;
    public String code;
    public String name;


}
