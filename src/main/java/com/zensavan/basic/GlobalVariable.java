package com.zensavan.basic;

//应用程序全局变量
public class GlobalVariable {
    //当前环境
    public static String currentEnviroment = GlobalVariable.ONLINE;
    //线上
    public static final String ONLINE = "online";
    //测试
    public static final String TEST_DOCKER = "test";
    //开发
    public static final String DEV_DOCKER = "dev";
    //演示
    public static final String DEMO = "demo";

    //是否是测试安装包
    public static boolean isTestapk = false;
}
