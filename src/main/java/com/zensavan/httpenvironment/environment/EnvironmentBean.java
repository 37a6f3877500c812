/*
 * Plain holder pairing an environment's base address with its name; the name is what
 * EnvironmentDialog stores and matches on.
 */
package com.zensavan.httpenvironment.environment;

/**
 * 一个可切换的接口环境：地址和名称（Host 的 name，如 dev、test、online）
 */
public class EnvironmentBean {

    public String url;
    public String name;

    public EnvironmentBean(String url, String name) {
        this.url = url;
        this.name = name;
    }
}
