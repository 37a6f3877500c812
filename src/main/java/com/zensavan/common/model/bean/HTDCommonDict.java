package com.zensavan.common.model.bean;

/**
 * 通用字典项 (a code and its name), such as one level of an address from getDicByCode.
 */
public class HTDCommonDict {
    public String code;
    public String name;

    public HTDCommonDict() {
    }

    public HTDCommonDict(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
