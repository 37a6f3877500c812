/*
 * Drives the home screen in a view–presenter split: the fragment builds tabs, grids and click
 * handlers, forwards user actions to HomeFragmentPresenter, and receives results through the
 * HomeFragmentContract.IView callbacks it implements. Each data-board request is formed from
 * shared fields: the selected date tab in isChoose, the sales channel in currentChannel and, for
 * user type 0, an organization id. User type 0 follows the organization path (loadDataBoardByOrg),
 * other types the channel path (loadDataBoard). init builds the views before the first loadData,
 * so the adapters exist when presenter callbacks arrive.
 */
package com.zensavan.qianchengboss.module_main.home;

import android.Manifest;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.basic.image.ImageLoaderUtils;
import com.zensavan.basic.utils.PermissionUtil;
import com.zensavan.basic.utils.TextUtils;
import com.zensavan.basic.utils.UIUtils;
import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.base.mvp.BaseMvpFragment;
import com.zensavan.common.dialog.SingleChooseListDialog;
import com.zensavan.common.dialog.WeiXinCodeDialog;
import com.zensavan.common.http.Host;
import com.zensavan.common.model.HomeDataBoardBean;
import com.zensavan.common.model.HomeFunctionBean;
import com.zensavan.common.model.MessageBean;
import com.zensavan.common.model.OrgDataBean;
import com.zensavan.common.model.SaleChannel;
import com.zensavan.common.model.UserInfoBean;
import com.zensavan.common.model.bean.LiveEntranceInfoBean;
import com.zensavan.common.router.RouterDispatcher;
import com.zensavan.common.scan.HTDScanVerificationActivity;
import com.zensavan.qianchengboss.module_main.R;
import com.zensavan.qianchengboss.module_main.databinding.FragmentHome2Binding;
import com.zensavan.qianchengboss.module_main.databinding.ViewHomeTabItemBinding;
import com.zensavan.zt_livecast.utils.ReportUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunshine.adapterlibrary.adapter.RBAdapter;
import com.sunshine.adapterlibrary.adapter.SBAdapter;
import com.sunshine.adapterlibrary.adapter.SPAdapter;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页1
 */
public class HomeFragment extends BaseMvpFragment<HomeFragmentContract.IView,HomeFragmentPresenter, FragmentHome2Binding> implements HomeFragmentContract.IView {
    /**
     * Request code for the shop chooser opened from tvChannel; onActivityResult matches it to read
     * the chosen orgId and nickname.
     */
    public static final int REQUEST_CODE_GROUP = 0x1234;
    private SPAdapter<HomeDataBoardBean> adapterDataBoard;
    private RBAdapter<HomeFunctionBean> adpterFunc;
    /**
     * Index of the selected date tab, or -1 before any selection; it is the position sent to the
     * presenter, and onActivityResult reuses it to reload and reselect the same period.
     */
    private int isChoose = -1;//记录选择日期值
    private SaleChannel currentChannel;//当前渠道
    private OrgDataBean currentOrgData;//当前机构
    private UserInfoBean userInfo;
    private List<OrgDataBean> listOrgName;
    private List<SaleChannel> listChannel;
    /**
     * Organization id sent by the tab listener and onActivityResult for user type 0; stays empty
     * until a shop is picked in the chooser.
     */
    private String companyid = "";//请求机构id


    @Override
    public FragmentHome2Binding getVB() {
        return FragmentHome2Binding.inflate(getLayoutInflater());
    }

    @Override
    protected HomeFragmentPresenter createPresenter() {
        return new HomeFragmentPresenter();
    }

    /**
     * Re-reads the stored user into userInfo on every resume; the tab and tvChannel handlers read
     * this field, and this is the only place it is assigned.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.requestFloatStatus();
        userInfo = UserInfoHelp.getUserInfo();
    }

    /**
     * Refreshes messages and the live float when the fragment is shown again; hiding triggers
     * nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mPresenter.queryHomeMsg();
            mPresenter.requestFloatStatus();

        }
    }

    /**
     * initView runs first so the tabs and adapters exist before loadData; pull-to-refresh reruns
     * the same loadData, and setDataBoard ends the refresh animation.
     */
    @Override
    public void init() {
        initView();
        viewBinding.tvOrgName.setText(UserInfoHelp.getUserInfo().getBelongOrgName());
        viewBinding.tvUserName.setText(UserInfoHelp.getUserInfo().getName());
        viewBinding.refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        viewBinding.refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.loadData();
            }
        });
        mPresenter.loadData();
        //微信群图标点击
        viewBinding.weixinIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                new WeiXinCodeDialog(getActivity()).show();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    private void initView() {
        Map data = new HashMap();
        data.put("userType",UserInfoHelp.getUserInfo().getUserType()+"");
        // Only user type 2 sees the WeChat group icon; both branches record username and phone,
        // differing only in event name and icon visibility.
        if (UserInfoHelp.getUserInfo().getUserType() == 2) {
            data.put("event_name","show_weixin_icon");
            data.put("userName",UserInfoHelp.getUserInfo().getUsername());
            data.put("phone",UserInfoHelp.getUserInfo().getMobile());
            viewBinding.weixinIcon.setVisibility(View.VISIBLE);
        } else {
            data.put("event_name","hide_weixin_icon");
            data.put("userName",UserInfoHelp.getUserInfo().getUsername());
            data.put("phone",UserInfoHelp.getUserInfo().getMobile());
            viewBinding.weixinIcon.setVisibility(View.GONE);
        }
        ReportUtil.getInstance().eventRecord(data);



        // The list order fixes tab positions, which are the period codes sent to the presenter: 0
        // 近30天, 1 近7天, 2 本月, 3 今天.
        List<String> listTab = new ArrayList<>();
        listTab.add("近30天");
        listTab.add("近7天");
        listTab.add("本月");
        listTab.add("今天");
        for (String item : listTab) {
            ViewHomeTabItemBinding binding = ViewHomeTabItemBinding.inflate(getLayoutInflater());
            binding.textView.setText(item);
            viewBinding.tabData.addTab(viewBinding.tabData.newTab().setCustomView(binding.getRoot()));
        }
        //配置选择监听
        viewBinding.tabData.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // User type 0 asks by organization with companyid, the others by channel; both use
                // the current channel and the tapped position, e.g. tapping 本月 sends 2.
                if (userInfo.getUserType() == 0) {
                    mPresenter.loadDataBoardByOrg(tab.getPosition(), companyid,currentChannel);
                } else {
                    //调用数据看板接口
                    mPresenter.loadDataBoard(tab.getPosition(),currentChannel);

                }

                isChoose = tab.getPosition();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        adapterDataBoard = new SPAdapter<>(getContext());
        // Each board tile shows its name and value; only the codes shopData and livecastData open
        // a page on tap, any other code does nothing.
        viewBinding.gvOrgData.setAdapter(adapterDataBoard.layout(R.layout.item_home_orgdata).bindPositionData((holder, item, position) -> {
            holder.setText(R.id.tv_name, item.getItemName());
            holder.setText(R.id.tv_value, item.getItemValue());
            holder.getItemView().setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                    String code = item.getItemCode();
                if ("shopData".equals(code)) {
                    // The page address is the Weex base from Host plus a fixed entry path,
                    // URL-encoded so it survives as the url query parameter of the router link.
                    RouterDispatcher.dispatchRouterIntent("http://router.example/weex?url="+ URLEncoder.encode(Host.host.getUrlWeex() + "/dist/pages/Home/AnalysisRealTime/entry.js"), getContext());
                }else if("livecastData".equals(code)){
                    RouterDispatcher.dispatchRouterIntent("http://router.example/weex?url="+ URLEncoder.encode(Host.host.getUrlWeex() + "/dist/pages/Live/LiveData/entry.js"), getContext());
                }
            });
        }));
        adpterFunc = new RBAdapter<>(getContext());
        viewBinding.rvMenu.setAdapter(adpterFunc.layout(R.layout.item_home_menu).bindViewData((holder, item) -> {
            //隐藏无用一级菜单
            if (item.getChildren().size() == 0) {
                View menuBl = holder.getView(R.id.tv_menu_bl);
                menuBl.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(menuBl, View.GONE);
                return;
            }
            //设置二级菜单标题
            holder.setText(R.id.tv_menu_title, item.getName());
            //设置二级菜单
            GridView gridViewMenu = holder.getView(R.id.gv_menu);
            // Second-level entries: a non-empty path is handed to the presenter's access check, an
            // empty one only shows the coming-soon toast.
            SBAdapter<HomeFunctionBean> menuAdapter = new SBAdapter<HomeFunctionBean>(getContext()).layout(R.layout.item_home_menu_menu).list(item.getChildren()).bindViewData((holder2, item2) -> {
                holder2.setText(R.id.tv_menu_name, item2.getName());
                ImageView icon = holder2.getView(R.id.iv_menu_icon);
                ImageLoaderUtils.getInstance().setImagePath(item2.getIcon()).show(icon);
                holder2.getItemView().setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    if (TextUtils.isNotEmpty(item2.getPath())) {
                        mPresenter.checkFunctionAuth(item2);
                    } else {
                        showToast("敬请期待");
                    }
                });
            });
            gridViewMenu.setAdapter(menuAdapter);
            UIUtils.setGridViewHeightBasedOnChildren(gridViewMenu, 4);
        }));

        // The floating live entrance asks the presenter for the current preheat status, the same
        // call used by the LiveBroadcastPreheating menu path.
        viewBinding.rlEntrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                //排期悬挂按钮,实时状态接口
                mPresenter.requestPreheatStatusAgain(getActivity());
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //机构或者渠道名称点击
        viewBinding.tvChannel.setClickable(true);
        // Only user type 0 opens the shop chooser here, with REQUEST_CODE_GROUP so the result
        // reaches onActivityResult; setSaleChannels may later replace this listener with a channel
        // dialog.
        viewBinding.tvChannel.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (userInfo.getUserType() == 0) {
                ARouter.getInstance().build("/home/HomeChooseShopActivity").navigation(getActivity(), REQUEST_CODE_GROUP);
            }


        });
    }

    @Override
    public void setDataBoard(List<HomeDataBoardBean> data) {
        // Ending the refresh here is what stops the pull-to-refresh animation after a reload.
        viewBinding.refreshLayout.finishRefresh();
        adapterDataBoard.appendList(data);
    }

    @Override
    public void setFuntionModule(List<HomeFunctionBean> data) {
        // Keeps only first-level items that have children, e.g. [A with 2, B with 0, C with 1]
        // gives [A, C].
        List<HomeFunctionBean> srcData = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getChildren().size()>0) {
                srcData.add(data.get(i));
            }
        }
        adpterFunc.appendList(srcData);
    }

    @Override
    public void startFunctionPage(HomeFunctionBean item) {
        // Empty paths stop with the toast; five path keys open native flows, and any other path is
        // treated as a Weex page path.
        String functionPath = item.getPath();
        if (!TextUtils.isNotEmpty(functionPath)) {
            showToast("敬请期待");
            return;
        }
        try {
            //需要APP改造适配才能支持的特殊页面--START
            switch (functionPath) {
                case "AccountStatement"://发送对账单
                    showSendStatements();
                    return;
                case "LiveBroadcastWithCamera"://摄像头直播
                    // The second argument picks the live mode: 0 for camera, 1 for screen
                    // recording, per the case labels.
                    mPresenter.requestLiveStaus(getActivity(),0);
                    return;
                case "LiveBroadcastWithRecording"://录屏直播
                    mPresenter.requestLiveStaus(getActivity(),1);
                    return;
                case "LiveBroadcastPreheating":
                    mPresenter.requestPreheatStatusAgain(getActivity());
                    return;
                case "ScanCodeOrder"://商品订单扫码核销
                    // The scan page opens only from the permission-granted callback, after the
                    // camera permission is granted.
                    PermissionUtil.askPermissionFriendly(null, true, null,
                            getActivity(),
                            "需要使用您的相机权限来识别订单二维码完成核销",
                            (permissions) -> {
                                startActivity(new Intent(getActivity(), HTDScanVerificationActivity.class));
                            },
                            "为了您能够正常使用扫码核销功能，需要获得相机权限",
                            "您未授予我们相机权限，无法扫码核销！",
                            "您永久拒绝了我们相机的权限，扫码相关的功能将无法使用！",
                            new String[]{Manifest.permission.CAMERA});
                    return;
            }
            //需要APP改造适配才能支持的特殊页面--END

            //WEX跳转
            String target = (URLEncoder.encode(Host.host.getUrlWeex() + functionPath));
            RouterDispatcher.dispatchRouterIntent("http://router.example/weex?url="+ target, getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void querySaleChannel() {
        // Queries channels with uid "0"; a null or empty result only shows the no-channel toast,
        // otherwise setSaleChannels applies the list.
        mPresenter.querySaleChannel("0", (result, msg) -> {
            if(result == null || result.isEmpty()){
                showToast("没有渠道信息");
                return;
            }
            setSaleChannels(result);
        });
    }

    /**
     * 展示寄送对账单弹框
     */
    private void showSendStatements() {
        // Same channel query as querySaleChannel, but the result feeds the send-statements dialog
        // instead of the channel selector.
        mPresenter.querySaleChannel("0", (result, msg) -> {
            if(result == null || result.isEmpty()){
                showToast("没有渠道信息");
                return;
            }
            new SendStatementsDialog(getActivity(), result).show();
        });
    }

    @Override
    public void showHomeMsgDialog(List<MessageBean> msgList) {
        HomeMessageDialog dialog = new HomeMessageDialog(getContext());
        dialog.injectData(0, msgList);
        dialog.show();
    }

    @Override
    public void setAllOrgName(List<OrgDataBean> listOrgName, List<SaleChannel> listChannel) {
        // The default retail channel and tab 0 are requested before the organization list is
        // checked, so the board loads even when that list is null or empty.
        currentChannel = new SaleChannel("10003,10006","零售业务");
        mPresenter.loadDataBoard(0,currentChannel);
        isChoose = 0;
        viewBinding.tvChannel.setText("全部");
        if (listOrgName == null || listOrgName.isEmpty()) {
            return;
        }
        this.listChannel = listChannel;
        this.listOrgName = listOrgName;
        Log.d("listOrgName", "  listOrgName = " + listOrgName.get(0).getOrgName());
        OrgDataBean orgDataBean = new OrgDataBean("","全部");
        // The "全部" entry goes to index 0 of the list passed in, since that list is stored without
        // copying; it is then selected together with the first channel.
        this.listOrgName.add(0,orgDataBean);
        updateOrgName(this.listOrgName.get(0),this.listChannel.get(0));
        // Two entries after the insert means a single real organization; in that case the arrow
        // drawable is removed.
        if (this.listOrgName.size() == 2) {
            viewBinding.tvChannel.setCompoundDrawables(null, null, null, null);
        } else {
            viewBinding.tvChannel.setClickable(true);
        }
    }

    @Override
    public void setSaleChannels(List<SaleChannel> listChannel) {
        // The default channel is requested first in every case; when the list is non-empty a
        // second request follows for its first channel.
        currentChannel = new SaleChannel("10003,10006","零售业务");
        mPresenter.loadDataBoard(0,currentChannel);
        isChoose = 0;
        viewBinding.tvChannel.setText("零售业务");
        if (listChannel == null || listChannel.isEmpty()) {
            viewBinding.refreshLayout.finishRefresh();
            return;
        }
        currentChannel = listChannel.get(0);
        // User type 0 keeps the first channel as current but shows "全部" and installs no channel
        // chooser.
        if (userInfo.getUserType() == 0) {
            mPresenter.loadDataBoard(0,currentChannel);
            isChoose = 0;
            viewBinding.tvChannel.setText("全部");
            return;
        }
        this.listChannel = listChannel;
        updateChannelData(this.listChannel.get(0));
        // With one channel the arrow drawable is removed and the tvChannel listener from initView
        // is left in place.
        if (this.listChannel.size() == 1) {
            viewBinding.tvChannel.setCompoundDrawables(null, null, null, null);
        } else {
            viewBinding.tvChannel.setClickable(true);
            viewBinding.tvChannel.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                List<String> channelResult = new ArrayList<>();
                for (SaleChannel item : this.listChannel) {
                    channelResult.add(item.getChannelName());
                }
                // Preselects the current channel in the dialog; if indexOf finds no match, row 0
                // is preselected instead.
                int index = this.listChannel.indexOf(currentChannel);
                AlertDialog dialog = new SingleChooseListDialog(getActivity()).bindData("选择渠道", channelResult, index < 0 ? 0 : index, integer -> {
                    updateChannelData(this.listChannel.get(integer));
                });
                dialog.show();
                VdsAgent.showDialog(dialog);
            });
        }
    }





    private void updateChannelData(SaleChannel result) {
        currentChannel = result;
        viewBinding.tvChannel.setText(currentChannel.getChannelName());
        // selectTab fires onTabSelected only when another tab was selected, which issues its own
        // request; the explicit load for non-zero user types covers the case where tab 0 was
        // already selected.
        viewBinding.tabData.selectTab(viewBinding.tabData.getTabAt(0));
        if (userInfo.getUserType() != 0) {
            mPresenter.loadDataBoard(0, result);
            isChoose = 0;
        }
    }

    private void updateOrgName(OrgDataBean orgName, SaleChannel result) {
        currentChannel = result;
        currentOrgData = orgName;
        viewBinding.tvChannel.setText(currentOrgData.getOrgName());
        viewBinding.tabData.selectTab(viewBinding.tabData.getTabAt(0));
        // Uses the organization's own orgId rather than companyid, so selecting the "全部" entry
        // from setAllOrgName requests with that entry's id.
        mPresenter.loadDataBoardByOrg(0, currentOrgData.orgId,result);
        isChoose = 0;

    }


    @Override
    public void setLiveFloat(LiveEntranceInfoBean response) {
        // A null response hides the float; otherwise the status is set from isPrediction then
        // isLive, so live wins when both are true and the text is unchanged when neither is.
        if (response != null) {
            viewBinding.floatLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewBinding.floatLayout, View.VISIBLE);
            if (response.isPrediction()) {
                viewBinding.tvRoomStatus.setText("预告中");
                viewBinding.ivRoomStatus.setImageResource(R.mipmap.icon_float_notice);
            }
            if (response.isLive()) {
                viewBinding.tvRoomStatus.setText("直播中");
                viewBinding.ivRoomStatus.setImageResource(R.mipmap.icon_float_live);
            }
            // The cover falls back to no_pic both while loading and on error.
            Glide.with(getContext()).load(response.roomCoverUrl).placeholder(R.drawable.no_pic).error(R.drawable.no_pic).into(viewBinding.ivRoomCover);
        } else {
            viewBinding.floatLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewBinding.floatLayout, View.GONE);
        }
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any returned data for this request sets the label from
        // nickname, stores orgId as companyid and reloads for the remembered period.
        if (requestCode == REQUEST_CODE_GROUP && data != null) {
            String orgId  = data.getStringExtra("orgId");
            viewBinding.tvChannel.setText(data.getStringExtra("nickname"));
            companyid = orgId;
            mPresenter.loadDataBoardByOrg(isChoose,companyid,currentChannel);
            viewBinding.tabData.selectTab(viewBinding.tabData.getTabAt(isChoose));
        }
    }
}
