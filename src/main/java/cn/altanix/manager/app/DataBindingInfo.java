package cn.altanix.manager.app;

/**
 * dataBinding的配置
 */
public class  DataBindingInfo {
}
