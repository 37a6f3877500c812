/*
 * Base for data-binding activities. It sets the window's soft-input mode and inflates the layout
 * through DataBindingUtil with this activity as the LiveData lifecycle owner. It then optionally
 * attaches a presenter from generatePresenter and runs initView and then loadData. It also offers
 * fragment helpers on the support fragment manager. addFragment and replaceFragment push
 * back-stack entries tagged with the fragment's simple class name, while hide, show and remove are
 * not put on the back stack. All of them commit with commitAllowingStateLoss, so they do not throw
 * after the state is saved, but such a transaction can be lost if the activity is later restored.
 */
package com.zensavan.common.base.mvvm;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.basic.base.IBasePresenter;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.common.base.BaseActivity;
import com.zensavan.common.base.mvvm.databinding.ClickEventHandler;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * <pre>
 *     desc   : MVVM BaseActivity
 * </pre>
 */
public abstract class BaseMVVMActivity<V extends IBaseView, VM extends IBasePresenter<V>, VB extends ViewDataBinding> extends BaseActivity implements ClickEventHandler {

    protected VM mPresenter;
    //DataBinding的根布局
    protected VB mBinding;

    protected abstract int getLayoutResID();

    /**
     * Default of null means no presenter; the presenter hooks below then do nothing.
     */
    protected VM generatePresenter() {
        return null;
    }

    protected abstract void initView();

    protected abstract void loadData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //键盘弹起时平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //获取DataBinding的根布局
        mBinding = DataBindingUtil.setContentView(this, getLayoutResID());
        //设置与LiveData相关的生命周期的拥有者
        mBinding.setLifecycleOwner(this);
        attachPresenter();
        initView();
        loadData();
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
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
    public void attachPresenter() {
        mPresenter = generatePresenter();
        if (mPresenter != null) {

            // Unchecked cast; the concrete activity is expected to implement V.
            mPresenter.attachView((V) this);
            //Presenter加入生命周期
            getLifecycle().addObserver(mPresenter);
        }
    }

    public void addFragment(BaseMVVMFragment fragment, @IdRes int rootViewId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The tag is the simple class name, so two instances of the same fragment class share one
        // tag.
        String tag = fragment.getClass().getSimpleName();
        FragmentTransaction added = transaction.add(rootViewId, fragment, tag);
        // Reports the transaction to the analytics agent before it is committed.
        VdsAgent.onFragmentTransactionAdd(transaction, rootViewId, fragment, tag, added);
        added.addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    public void replaceFragment(BaseMVVMFragment fragment, @IdRes int rootViewId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        String tag = fragment.getClass().getSimpleName();
        FragmentTransaction replaced = transaction.replace(rootViewId, fragment, tag);
        // Same reporting as in addFragment, but for a replace.
        VdsAgent.onFragmentTransactionReplace(transaction, rootViewId, fragment, tag, replaced);
        replaced.addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    public void hideFragment(BaseMVVMFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .hide(fragment)
                .commitAllowingStateLoss();
    }

    public void showFragment(BaseMVVMFragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FragmentTransaction shown = transaction.show(fragment);
        VdsAgent.onFragmentShow(transaction, fragment, shown);
        shown.commitAllowingStateLoss();
    }

    public void removeFragment(BaseMVVMFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss();
    }

    public void popFragment() {
        // With more than one entry, the top one is popped. With only the first fragment on the
        // stack (count 1), the activity finishes instead of leaving an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Only reports the click to the instrumentation hooks; a subclass that overrides onClick
        // handles the click itself.
        VdsAgent.onClick(this, view);
        NBSActionInstrumentation.onClickEventEnter(view, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
