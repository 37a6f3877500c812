/*
 * Builds an activity's screen from a view binding, optionally creates a presenter, and ties that
 * presenter to the activity's lifecycle and saved-state callbacks. onCreate runs a fixed order:
 * getVB, setContentView, attPresenter, initView, initListener, loadData. Because of that order,
 * the presenter already exists when the subclass hooks run.
 */
package com.zensavan.common.base.mvp;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zensavan.basic.base.IBasePresenter;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.common.base.BaseActivity;

/**
 * <pre>
 *     desc   : MVP BaseActivity
 * </pre>
 */
public abstract class BaseMvpActivity<V extends IBaseView, P extends IBasePresenter<V>, VB extends ViewBinding> extends BaseActivity {
    /**
     * Stays null unless the subclass overrides createPresenter. Every callback below checks for
     * null, so a presenter-less activity simply skips those steps.
     */
    protected P mPresenter;

    public  VB viewBinding;
    //创建PresenterImpl
    protected P createPresenter() {
        return null;
    }

    protected abstract VB getVB();
    protected abstract void initView();
    protected void initListener(){}
    protected abstract void loadData();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before setContentView, which reads its root view; getVB is
        // expected to return a freshly inflated binding.
        this.viewBinding = getVB();
        setContentView(viewBinding.getRoot());
        attPresenter();
        initView();
        initListener();
        loadData();
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        // This runs after onCreate, so a presenter created there receives the restored bundle.
        super.onRestoreInstanceState(savedInstanceState);
        //恢复异常销毁的数据
        if (mPresenter != null) {
            mPresenter.onRestoreInstanceState(savedInstanceState);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            getLifecycle().removeObserver(mPresenter);
            mPresenter.detachView();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存数据，可以恢复异常销毁时的数据
        if (mPresenter != null) {
            mPresenter.onSaveInstanceState(outState);
        }
    }

    /**
     * 绑定presenter，这样Presenter才能与Activity建立关系
     */
    public void attPresenter() {
        mPresenter = createPresenter();
        if (mPresenter != null) {

            // The cast is unchecked because of erasure, so the concrete activity is expected to
            // implement V itself.
            mPresenter.attachView((V) this);
            //Presenter加入生命周期
            getLifecycle().addObserver(mPresenter);
        }
    }
}
