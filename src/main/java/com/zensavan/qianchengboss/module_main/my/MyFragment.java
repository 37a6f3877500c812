/*
 * Shows the signed-in user's profile page and the entry points for editing it, changing the
 * password, opening settings and logging out. The header is drawn first from the user record
 * cached in UserInfoHelp. Each time the page resumes or is shown again, queryUserInfo fetches a
 * fresh record, saves it back to the cache and calls refreshInfo again, so the screen and the
 * cache move together.
 */
package com.zensavan.qianchengboss.module_main.my;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zensavan.basic.base.IBasePresenter;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.basic.image.ImageLoaderUtils;
import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.base.mvp.BaseMvpFragment;
import com.zensavan.common.dialog.BottomActionSheetDialog;
import com.zensavan.common.http.BaseAppEntity;
import com.zensavan.common.http.DataSource;
import com.zensavan.common.http.Host;
import com.zensavan.common.model.UserInfoBean;
import com.zensavan.common.weex.base.WeexActivity;
import com.zensavan.htdnetadapter.network.callback.HtdNetCallback;
import com.zensavan.htdnetadapter.network.transformer.HtdResponseTransformer;
import com.zensavan.qianchengboss.module_main.R;
import com.zensavan.qianchengboss.module_main.databinding.FragmentMyBinding;

public class MyFragment extends BaseMvpFragment<IBaseView, IBasePresenter<IBaseView>, FragmentMyBinding> {
    @Override
    public FragmentMyBinding getVB() {
        return FragmentMyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        // Draws from the cached record straight away, before any network answer arrives.
        refreshInfo();
        viewBinding.tvUserInfo.setOnClickListener(v -> WeexActivity.openWeex(getContext(),Host.host.getUrlWeex() + "/dist/pages/Mine/resetPersonInfo/entry.js"));
        // refreshInfo sets its own listener on this row, so this one only lasts until the next
        // successful query redraws the header.
        viewBinding.llOrginfo.setOnClickListener(v -> WeexActivity.openWeex(getContext(),Host.host.getUrlWeex() + "/dist/pages/Mine/resetCompanyInfo/entry.js"));
        viewBinding.llModifyPassword.setOnClickListener(v -> {
            ARouter.getInstance().build("/password/FindPasswordActivity").navigation();
        });
        viewBinding.llCompanySetting.setOnClickListener(v -> startActivity(new Intent(getContext(), SettingActivity.class)));
        viewBinding.llLogout.setOnClickListener(v -> {
            new BottomActionSheetDialog(getActivity())
                    .addSheetItem("确认退出", getResources().getColor(R.color.color_red_error), (dialog, position) -> {
                        dialog.dismiss();
                        // Steps run in order: close the sheet, open the login screen, finish the
                        // host activity, then unregister push for this device.
                        ARouter.getInstance().build("/login/LoginActivity").navigation();
                        getActivity().finish();
                        BaseApplication.getInstance().unregisterPush();
                    }).show();

        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a fragment again through a hide/show transaction does not call onResume, so the
        // profile is re-queried here as well.
        if (!hidden) queryUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        queryUserInfo();
    }

    private void refreshInfo() {
        UserInfoBean userInfo = UserInfoHelp.getUserInfo();
        // Loads the head picture as a round image, falling back to the default head icon if
        // loading fails.
        ImageLoaderUtils.getInstance().setImagePath(userInfo.getHeadPicUrl()).setErrorImgId(R.mipmap.icon_my_default_head).showRound(true,0,viewBinding.ivHead);
        viewBinding.tvUserName.setText(userInfo.getName());
        viewBinding.tvUserTel.setText(userInfo.getMobile());
        // Headquarters accounts get no organisation info row at all.
        viewBinding.llOrginfo.setVisibility(userInfo.isHeadQuarters() ? View.GONE : View.VISIBLE);
        viewBinding.textOrgInfo.setText(userInfo.isMerchant() ? "商家信息" : "公司信息");
        // Replaces any earlier listener on the row. The merchant flag read at this refresh picks
        // the page: merchants get the shop-info page, everyone else the company-info page.
        viewBinding.llOrginfo.setOnClickListener(v -> WeexActivity.openWeex(getContext(),Host.host.getUrlWeex() + (userInfo.isMerchant() ? "/dist/pages/Mine/resetShopInfo/entry.js" : "/dist/pages/Mine/resetCompanyInfo/entry.js")));
    }

    private void queryUserInfo() {
        DataSource.get().htdApiService().userInfo().compose(HtdResponseTransformer.handleHtdResult(this)).subscribe(new HtdNetCallback<BaseAppEntity<UserInfoBean>>(this) {
            @Override
            public void onSuccess(BaseAppEntity<UserInfoBean> data) {
                UserInfoBean userInfo = data.getData();
                // The record is saved before refreshInfo runs, because refreshInfo reads the cache
                // rather than this response.
                UserInfoHelp.saveUserInfo(getContext(), userInfo);
                refreshInfo();
            }

            @Override
            public void onFailure(Throwable throwable) throws Exception {
                // Only the base handling runs, so the screen keeps showing the last cached record.
                super.onFailure(throwable);
            }
        });
    }
}
