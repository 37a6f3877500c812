/*
 * Plays back a recorded live stream. initView creates a V2TXLivePlayer that draws into the bound
 * video view. loadData reads the BUNDLE_LIVE_VIDEO_URL extra and starts playback, and onDestroy
 * stops it. loadData uses mLivePlayer, so it must run after initView. An empty address or a
 * non-zero start code shows a toast instead of playing.
 */
package com.zensavan.zt_livecast.modules.live;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.zensavan.basic.base.IBasePresenter;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.common.base.mvp.BaseMvpActivity;
import com.zensavan.zt_livecast.databinding.ActivityLiveCastReviewBinding;

/**
 * 直播回放：播放 Weex 页面传来的回放地址（EventWXModule.startLiveReview，BUNDLE_LIVE_VIDEO_URL）
 */
@Route(path = "/live/LiveCastReviewActivity")
public class LiveCastReviewActivity extends BaseMvpActivity<IBaseView, IBasePresenter<IBaseView>, ActivityLiveCastReviewBinding> {

    private static final String TAG = "LiveCastReview";

    protected V2TXLivePlayer mLivePlayer;

    @Override
    protected ActivityLiveCastReviewBinding getVB() {
        return ActivityLiveCastReviewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mLivePlayer = new V2TXLivePlayerImpl(this);
        mLivePlayer.setRenderView(viewBinding.videoView);
        // Fill mode fills the whole view and crops the picture if the aspect ratios differ, and
        // rotation 0 keeps the stream unrotated.
        mLivePlayer.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill);
        mLivePlayer.setRenderRotation(V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation0);
    }

    @Override
    protected void initListener() {
        viewBinding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        // A null intent or a missing extra gives null, and TextUtils.isEmpty treats null and ""
        // alike, so both cases stop at the toast.
        String videoUrl = getIntent() == null ? null : getIntent().getStringExtra("BUNDLE_LIVE_VIDEO_URL");
        if (TextUtils.isEmpty(videoUrl)) {
            showToast("回放地址为空，无法播放！");
            return;
        }
        int ret = mLivePlayer.startLivePlay(videoUrl);
        Log.e(TAG, "player.startPlay: " + ret);
        // startLivePlay returns 0 on success.
        if (ret != 0) {
            showToast("回放播放失败，请返回重试" + ret);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The call is wrapped so a failure here does not escape onDestroy after super has run. If
        // initView never ran, mLivePlayer is null and the NullPointerException is caught here as
        // well.
        try {
            mLivePlayer.stopPlay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
