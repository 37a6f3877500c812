/*
 * Activity at route "/live/LiveRoomAudienceActivity" that builds its view model over the binding.
 * In loadData it injects its two Intent extras, passes them to the view model, starts the view
 * model's data load and binds the view model to the layout. The title bar's left button acts as
 * Back.
 */
package com.zensavan.zt_livecast.modules.live;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.common.base.mvvm.BaseMVVMActivity;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.databinding.MvvmActivityLiveAudienceManageBinding;
import com.zensavan.zt_livecast.modules.live.viewmodels.LiveAudienceManageViewModel;

@Route(path = "/live/LiveRoomAudienceActivity")
public class LiveRoomAudienceActivity extends BaseMVVMActivity<IBaseView, LiveAudienceManageViewModel,MvvmActivityLiveAudienceManageBinding> {
    /**
     * Filled by injection from the "BUNDLE_LIVERECORD_NO" extra, and null until loadData runs
     * inject.
     */
    protected  String liveRecordNo;
    /**
     * Filled by injection from the "ID" extra, and null until loadData runs inject.
     */
    protected  String roomNo;

    @Override
    protected void initView() {
        mBinding.customTitlebar.setLeftClickLisenter(v -> {
            VdsAgent.lambdaOnClick(v);
            onBackPressed();
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.mvvm_activity_live_audience_manage;
    }

    @Override
    protected LiveAudienceManageViewModel generatePresenter() {
        return new LiveAudienceManageViewModel(mBinding);
    }

    @Override
    protected void loadData() {
        // This must run first, because until it does both fields are null and the view model would
        // receive nulls.
        ARouter.getInstance().inject(this);
        mPresenter.setLiveRecordNo(liveRecordNo);
        mPresenter.setRoomNo(roomNo);
        // Called after both setters so the load sees both numbers.
        mPresenter.initData();
        mBinding.setViewModel(mPresenter);
    }


}
