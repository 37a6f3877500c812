/*
 * Screen for picking a shop, reached through the ARouter path "/home/HomeChooseShopActivity". It
 * inflates mvvm_activity_home_choose_shop and creates a HomeChooseShopManageViewModel on the same
 * binding. In loadData it copies the intent extras into that view model, starts its data request
 * and binds it as the layout's viewModel variable.
 */
package com.zensavan.qianchengboss.module_main;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.common.base.mvvm.BaseMVVMActivity;
import com.zensavan.qianchengboss.module_main.databinding.MvvmActivityHomeChooseShopBinding;

@Route(path = "/home/HomeChooseShopActivity")
public class HomeChooseShopActivity extends BaseMVVMActivity<IBaseView, HomeChooseShopManageViewModel,MvvmActivityHomeChooseShopBinding> {
    protected String liveRecordNo, roomNo;

    @Override
    protected void initView() {

        // The title bar's left button behaves like the system back key.
        mBinding.customTitlebar.setLeftClickLisenter(v -> onBackPressed());
    }
    @Override
    protected int getLayoutResID() {
        return R.layout.mvvm_activity_home_choose_shop;
    }

    @Override
    protected HomeChooseShopManageViewModel generatePresenter() {
        // Passes this activity's binding, so the view model works on the same views.
        return new HomeChooseShopManageViewModel(mBinding);
    }

    @Override
    protected void loadData() {
        // Must run before the two setters because it fills liveRecordNo and roomNo from the intent
        // extras. Without it both would pass null.
        ARouter.getInstance().inject(this);
        mPresenter.setLiveRecordNo(liveRecordNo);
        mPresenter.setRoomNo(roomNo);
        mPresenter.initData();
        mBinding.setViewModel(mPresenter);

    }
}
