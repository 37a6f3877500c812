/*
 * Base dialog fragment paired with an optional presenter. onActivityCreated builds the presenter
 * through createPresenter, attaches this fragment as its view and registers it as a lifecycle
 * observer; onDestroy undoes both. Saved state is forwarded to the presenter in both directions.
 * When createPresenter returns null, as it does by default, every presenter hook is skipped.
 */
package com.zensavan.basic.base;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * dialog 基类封装
 *
 * @param <V>
 * @param <P>
 */
public abstract class ABaseDialogFragment<V extends IBaseView, P extends IBasePresenter<V>> extends DialogFragment implements IBaseView {
    protected P mPresenter;

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // Runs after onActivityCreated, so a presenter created there receives the restored bundle.
        super.onViewStateRestored(savedInstanceState);
        if (mPresenter != null){
            mPresenter.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPresenter != null){
            mPresenter.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        attchPresenter();
    }

    private void attchPresenter() {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // Unchecked cast: subclasses must themselves implement V.
            mPresenter.attachView((V) this);
            getLifecycle().addObserver(mPresenter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            getLifecycle().removeObserver(mPresenter);
            mPresenter.detachView();
        }
    }

    /**
     * 子类复写返回相应presenter
     *
     * @return 相应presenter
     */
    protected P createPresenter() {
        return null;
    }
}
