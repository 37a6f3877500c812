/*
 * Weex module whose JS methods, each run on the UI thread, act on the activity hosting the Weex
 * instance: sharing an article, picking an address, or entering a live room. The address picker
 * presets its four levels only when all of them arrive complete, and it reports each pick back
 * through a kept-alive callback. Entering a live room fetches the record's entry info, then routes
 * by the returned status and role to notice editing, notice detail or a live room screen. The
 * anchor goes through a confirm dialog first. Exceptions in the live-room path are caught and
 * printed, and nothing is returned to JS.
 */
package cn.altanix.manager.app.weex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.common.base.BaseActivity;
import com.zensavan.common.http.BaseAppEntity;
import com.zensavan.common.http.DataSourceLive;
import com.zensavan.common.model.bean.HTDCommonDict;
import com.zensavan.common.model.bean.LiveEntranceInfoBean;
import com.zensavan.common.utils.ShowUtil;
import com.zensavan.common.weex.weexmodule.EventWXModule;
import com.zensavan.htdnetadapter.network.IHtdNet;
import com.zensavan.htdnetadapter.network.callback.HtdNetCallback;
import com.zensavan.htdnetadapter.network.transformer.HtdResponseTransformer;
import com.zensavan.zt_livecast.modules.homepage.NoticeDetailActivity;
import com.zensavan.zt_livecast.modules.htdbeautiful.ReleaseEditNoticeActivity;
import com.zensavan.zt_livecast.modules.live.LiveCastRoomAssistActivity;
import com.zensavan.zt_livecast.modules.live.LiveCastRoomMasterActivity;
import com.zensavan.zt_livecast.modules.live.SnapShareActivityForArticle;
import com.zensavan.zt_livecast.utils.ZBDialogUtils;
import com.smarttop.library.widget.AddressPickerBottomDialog;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;

public class QCEventWXModule extends EventWXModule {

    //分享文章
    @JSMethod(uiThread = true)
    public void shareArticle(Map<String, String> options) {
        // The host context must be an Activity, as the cast assumes.
        SnapShareActivityForArticle.requestShareContent(options, (Activity) mWXSDKInstance.getContext());
    }

    @JSMethod(uiThread = true)
    public void startAddressAreaChoose(Map<String, Map<String, String>> address, String flag, JSCallback jsCallback) {
        Activity activity = (Activity) mWXSDKInstance.getContext();
        AddressPickerBottomDialog addressPickerDialog = new AddressPickerBottomDialog(activity);
        // Runs on each pick. Every level becomes a code/name map under its level key, e.g.
        // {province:{code,name}, city:{…}, area:{…}, street:{…}}, and the result is sent before
        // the dialog closes.
        addressPickerDialog.setOnAddressSelectedListener((province, city, area, street) -> {
            Map<String, Object> result = new HashMap<>();
            Map<String, String> provinceMap = new HashMap<>();
            provinceMap.put("code", province.code);
            provinceMap.put("name", province.name);
            result.put("province", provinceMap);

            Map<String, String> cityMap = new HashMap<>();
            cityMap.put("code", city.code);
            cityMap.put("name", city.name);
            result.put("city", cityMap);

            Map<String, String> areaMap = new HashMap<>();
            areaMap.put("code", area.code);
            areaMap.put("name", area.name);
            result.put("area", areaMap);

            Map<String, String> streetMap = new HashMap<>();
            streetMap.put("code", street.code);
            streetMap.put("name", street.name);
            result.put("street", streetMap);

            // invokeAndKeepAlive leaves the Weex callback usable, so JS can receive another result
            // from the same call.
            jsCallback.invokeAndKeepAlive(result);
            addressPickerDialog.dismiss();
        });
        // These are default empty dicts. The preset below runs only when all four levels were
        // complete, and then each has been replaced, so these defaults never reach the dialog.
        HTDCommonDict provinceInfo = new HTDCommonDict();
        HTDCommonDict cityInfo = new HTDCommonDict();
        HTDCommonDict areaInfo = new HTDCommonDict();
        HTDCommonDict streetInfo = new HTDCommonDict();
        // Cleared by any missing level, code or name; a null address map clears it at the province
        // check.
        boolean flag_all = true;
        Map<String, String> provinceMap = address == null ? null : address.get("province");
        if (provinceMap != null && provinceMap.get("code") != null && provinceMap.get("name") != null) {
            provinceInfo = new HTDCommonDict(provinceMap.get("code"), provinceMap.get("name"));
        } else {
            flag_all = false;
        }
        Map<String, String> cityMap = address == null ? null : address.get("city");
        if (cityMap != null && cityMap.get("code") != null && cityMap.get("name") != null) {
            cityInfo = new HTDCommonDict(cityMap.get("code"), cityMap.get("name"));
        } else {
            flag_all = false;
        }
        Map<String, String> areaMap = address == null ? null : address.get("area");
        if (areaMap != null && areaMap.get("code") != null && areaMap.get("name") != null) {
            areaInfo = new HTDCommonDict(areaMap.get("code"), areaMap.get("name"));
        } else {
            flag_all = false;
        }
        Map<String, String> streetMap = address == null ? null : address.get("street");
        if (streetMap != null && streetMap.get("code") != null && streetMap.get("name") != null) {
            streetInfo = new HTDCommonDict(streetMap.get("code"), streetMap.get("name"));
        } else {
            flag_all = false;
        }
        // The picker is preset only when all four levels are complete; a partial address leaves it
        // unset.
        if(flag_all){
            addressPickerDialog.setDisplaySelectorArea(provinceInfo, cityInfo, areaInfo, streetInfo);
        }
        // The flag names the first level the user may change. For example, "2" locks province and
        // city and leaves area and street changeable, while "0" leaves all four changeable. Other
        // strings, a null flag or an incomplete address apply no lock setting.
        if(flag_all && flag != null){
            switch (flag) {
                case "0":
                    addressPickerDialog.setFlagChangeable(true,true,true,true);
                    break;

                case "1":
                    addressPickerDialog.setFlagChangeable(false,true,true,true);
                    break;

                case "2":
                    addressPickerDialog.setFlagChangeable(false,false,true,true);
                    break;

                case "3":
                    addressPickerDialog.setFlagChangeable(false,false,false,true);
                    break;

                default:
                    break;
            }
        }
        // Dismiss requests from the dialog close it through its own dismiss().
        addressPickerDialog.setDialogDismissListener(addressPickerDialog::dismiss);
        addressPickerDialog.show();
        VdsAgent.showDialog((Dialog) addressPickerDialog);
    }

    @JSMethod(uiThread = true)
    public void goLiveVCWithParams(Map<String, Object> options){
        try {
            Activity act = (Activity) mWXSDKInstance.getContext();

            // options must hold liveRecordNo as a String. A null map or a value of another type
            // throws, the catch below handles it, and nothing opens.
            String liveRecordNo = (String) options.get("liveRecordNo");
            requestPreheatLiveDetail(liveRecordNo);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void requestPreheatLiveDetail(String liveRecordNo){
        try {
            Activity activity = (Activity) mWXSDKInstance.getContext();
            // Minimal adapter for the network transformer and callback. Only progress show and
            // hide reach the host, and only when the host is a BaseActivity; toasts, disposables,
            // errors and login expiry do nothing here.
            IHtdNet htdNet = new IHtdNet() {
                @Override
                public void showProgress() {
                    if(activity instanceof BaseActivity) {
                        ((BaseActivity) activity).showProgress();
                    }
                }

                @Override
                public void hideProgress() {
                    if(activity instanceof BaseActivity) {
                        ((BaseActivity) activity).hideProgress();
                    }
                }

                @Override
                public void unDisposable() {

                }

                @Override
                public void showToast(String msg) {

                }

                @Override
                public void addDispose(Disposable d) {

                }

                @Override
                public void reportException(Throwable throwable) {

                }

                @Override
                public void expireLogin() {

                }
            };
            // Fetches the preheat detail for the record and passes it through the htd result
            // transformer with the adapter above. The entity is then handled in onSuccess.
            DataSourceLive.get().htdApiService().queryUserPreheatLiveDetail(liveRecordNo).compose(HtdResponseTransformer.handleHtdResult(htdNet)).subscribe(new HtdNetCallback<BaseAppEntity<LiveEntranceInfoBean>>(htdNet) {
                @Override
                public void onSuccess(BaseAppEntity<LiveEntranceInfoBean> entity) {
                    try {
                        LiveEntranceInfoBean liveEntranceInfoBean = entity.getData();
                        // Null data shows a data-error toast and stops.
                        if (liveEntranceInfoBean == null) {
                            ShowUtil.showToast(activity, "数据异常");
                            return;
                        } else {
                            //验证当前是否有权限
                            if (!liveEntranceInfoBean.isPrediction() && !liveEntranceInfoBean.isAnchor() && !liveEntranceInfoBean.isAssistant()) {
                                // Together the two permission branches let through only anchors or
                                // assistants. For example, isPrediction true with neither role
                                // still gets the no-permission toast.
                                ShowUtil.showToast(activity, "您没有权限进入该直播间");

                            } else if (!liveEntranceInfoBean.isAnchor() && !liveEntranceInfoBean.isAssistant()) {
                                ShowUtil.showToast(activity, "您没有权限进入该直播间");
                            } else {
                                // Prediction status is checked before live status, and anchor
                                // before assistant. A record that is both takes the prediction
                                // path, and a user with both roles takes the anchor path.
                                if (liveEntranceInfoBean.isPrediction()) {
                                    //判断是否为负责人
                                    if (liveEntranceInfoBean.isAnchor()) {
                                        // The anchor reaches ReleaseEditNoticeActivity only
                                        // through the confirm dialog, whose message shows
                                        // liveStartTime. The assistant opens NoticeDetailActivity
                                        // directly.
                                        ZBDialogUtils.popupConfirmDialog(activity, () -> {
                                            //负责人
                                            Intent intent = new Intent(activity, ReleaseEditNoticeActivity.class);
                                            // Both notice screens are given the entry info under
                                            // the LIVE_DETAIL extra key.
                                            intent.putExtra("LIVE_DETAIL", liveEntranceInfoBean);
                                            activity.startActivity(intent);

                                        }, null, "当前已有直播预告，是否重新编辑是？", "预告时间：" + liveEntranceInfoBean.liveStartTime, "确定", "取消");

                                    } else if (liveEntranceInfoBean.isAssistant()) {
                                        //助理
                                        Intent intent = new Intent(activity, NoticeDetailActivity.class);
                                        intent.putExtra("LIVE_DETAIL", liveEntranceInfoBean);
                                        activity.startActivity(intent);
                                    }
                                    return;

                                } else if (liveEntranceInfoBean.isLive()) {
                                    //直播中
                                    if (liveEntranceInfoBean.isAnchor()) {
                                        //负责人
                                        ZBDialogUtils.popupConfirmDialog(activity, () -> {
                                            // For a live record, the anchor resumes through the
                                            // confirm dialog with the record's liveMethod. The
                                            // assistant joins through enterLiveRoomAssist without
                                            // a dialog.
                                            LiveCastRoomMasterActivity.enterLiveCastResume(activity, liveEntranceInfoBean, liveEntranceInfoBean.liveMethod);
                                        }, null, "当前主播直播信号中断，是否重新开始直播？", "如果主播重新开播，则会替代之前主播，请谨慎选择！", "确定", "取消");

                                    } else if (liveEntranceInfoBean.isAssistant()) {
                                        //助理
                                        LiveCastRoomAssistActivity.enterLiveRoomAssist(activity, liveEntranceInfoBean);
                                    }
                                    // A record that is neither in prediction nor live opens no
                                    // screen and shows no toast.
                                    return;
                                }
                            }
                        }
                    }catch (Exception e){
                        // Exceptions inside the success handler are only printed; the user sees
                        // nothing.
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            // Catches failures while building or subscribing the request, such as a host context
            // that is not an Activity.
            e.printStackTrace();
        }
    }
}
