/*
 * Subclasses supply four hooks, which onCreate runs after the base activity's own setup, so
 * initData can use the views found in initView, and listeners are attached only after the data is
 * loaded.
 */
package com.zensavan.common.base;

import android.os.Bundle;

/**
 * 以对话框样式显示的 activity：布局由 getLayoutId 给出，依次调用 initView、initData、setListener
 */
public abstract class BaseDialogActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initData();
        setListener();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setListener();
}
