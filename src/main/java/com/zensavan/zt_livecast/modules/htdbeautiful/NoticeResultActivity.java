/*
 * Shows the result page for a live record. initView reads the record number and a flag that marks
 * a rebroadcast, and wires the back button. The share button appears only when the flag is false;
 * clicking it asks SnapShareActivity for share content for that record. loadData does nothing.
 */
package com.zensavan.zt_livecast.modules.htdbeautiful;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.basic.base.IBasePresenter;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.common.base.mvp.BaseMvpActivity;
import com.zensavan.zt_livecast.databinding.ActivityNoticeResultBinding;
import com.zensavan.zt_livecast.modules.live.SnapShareActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * 预告转播结果页
 */
public class NoticeResultActivity extends BaseMvpActivity<IBaseView, IBasePresenter<IBaseView>, ActivityNoticeResultBinding> {

    /**
     * Can be null even when an intent exists, if the extra is missing; it is passed unchanged to
     * the share request.
     */
    protected String liveRecordNo;
    protected boolean isLiveTypeReplace;

    @Override
    protected ActivityNoticeResultBinding getVB() {
        return ActivityNoticeResultBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        //直播记录编号
        liveRecordNo = getIntent() == null ? "" : getIntent().getStringExtra("BUNDLE_LIVERECORD_NO");
        //是否为转播
        isLiveTypeReplace = getIntent().getBooleanExtra("BUNDLE_LIVE_TYPE", false);

        //返回按钮点击
        viewBinding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // In this branch the button gets no listener, so only the other branch can start a share.
        if (isLiveTypeReplace) {
            viewBinding.btnShare.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewBinding.btnShare, View.GONE);
        } else {
            //分享按钮
            viewBinding.btnShare.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewBinding.btnShare, View.VISIBLE);
            viewBinding.btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    //直播分享按钮
                    SnapShareActivity.requestShareContent(liveRecordNo, getActivity());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    @Override
    protected void loadData() {

    }

}
