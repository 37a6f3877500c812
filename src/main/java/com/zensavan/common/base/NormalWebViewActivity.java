package com.zensavan.common.base;

/**
 * 普通 H5 页面：地址由 intent 的 "url" 给出
 */
public class NormalWebViewActivity extends BaseWebviewActivity {
}
