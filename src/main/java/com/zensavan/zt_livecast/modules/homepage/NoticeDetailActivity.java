/*
 * Shows one live-broadcast preview passed in through the intent. initView hides the share entry,
 * reads the serialized entry under "LIVE_DETAIL" into noticeDetail and makes the back button
 * finish the page. loadData then fills the name, cover and start time from that field, or only
 * shows a failure toast when nothing was passed.
 */
package com.zensavan.zt_livecast.modules.homepage;

import android.view.View;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.basic.base.IBasePresenter;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.basic.utils.TextUtils;
import com.zensavan.common.base.mvp.BaseMvpActivity;
import com.zensavan.common.model.bean.LiveEntranceInfoBean;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.databinding.ActivityNoticeDetailBinding;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.io.Serializable;

/**
 * 预告详细页
 */
public class NoticeDetailActivity extends BaseMvpActivity<IBaseView, IBasePresenter<IBaseView>, ActivityNoticeDetailBinding> {

    private LiveEntranceInfoBean noticeDetail;

    @Override
    protected ActivityNoticeDetailBinding getVB() {
        return ActivityNoticeDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        //隐藏预告页分享入口
        viewBinding.tvShare.setVisibility(View.GONE);
        // Tells the GrowingIO agent about the visibility change made on the line above; the view
        // itself is changed only by setVisibility.
        VdsAgent.onSetViewVisibility(viewBinding.tvShare, View.GONE);
        Serializable serial = getIntent().getSerializableExtra("LIVE_DETAIL");
        if (serial != null) {
            // The cast assumes the extra is a LiveEntranceInfoBean; any other Serializable under
            // this key throws ClassCastException here.
            noticeDetail = (LiveEntranceInfoBean) serial;
        }
        viewBinding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void loadData() {
        // noticeDetail stays null when the intent had no "LIVE_DETAIL" extra, so the views keep
        // their layout defaults.
        if (null == noticeDetail) {
            showToast("获取预告详情失败！");
            return;
        }
        viewBinding.tvName.setText(TextUtils.checkString(noticeDetail.liveRecordName));
        //封面
        Glide.with(getContext())
                .load(noticeDetail.roomCoverUrl)
                .error(R.drawable.no_pic)
                .into(viewBinding.imageCover);
        viewBinding.tvTime.setText(TextUtils.checkString(noticeDetail.liveStartTime));
    }

    @Override
    protected void initListener() {

    }


}
