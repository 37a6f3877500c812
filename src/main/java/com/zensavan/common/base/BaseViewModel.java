/*
 * Presenter base that holds a data binding and closes the host activity from its click handlers,
 * swallowing and printing any failure. The initData, onClickVoid, onActivityResult and
 * onInterceptBackPressed methods are default hooks for subclasses to override.
 */
package com.zensavan.common.base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.zensavan.basic.base.BasePresenterImpl;
import com.zensavan.basic.base.IBaseView;

public class BaseViewModel<V extends IBaseView, VDB extends ViewDataBinding> extends BasePresenterImpl<V> {

    protected VDB viewDataBinding;

    public void setViewDataBinding(VDB viewDataBinding) {
        this.viewDataBinding = viewDataBinding;
    }

    public BaseViewModel(VDB viewDataBinding) {
        this.viewDataBinding = viewDataBinding;
    }


    public VDB getViewDataBinding() {
        return viewDataBinding;
    }

    public Activity getActivity() {
        try {
            // A Fragment view resolves to its host activity, and any other view is cast directly;
            // a view that is neither throws ClassCastException, which is caught here and gives
            // null.
            if (getView() instanceof Fragment) {
                return ((Fragment) getView()).getActivity();
            } else {
                return (Activity) getView();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void onClickClose() {
        try {
            // With no activity this throws; the exception is caught, so the click is ignored.
            getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onClickBack() {
        try {
            getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public void onClickBack(View view) {
        try {
            getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initData() {

    }

    public void onClickVoid() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public boolean onInterceptBackPressed() {
        return false;
    }
}
