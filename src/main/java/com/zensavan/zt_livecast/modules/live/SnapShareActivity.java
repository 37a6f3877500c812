/*
 * Lets the user share a live record from a dialog screen. The static requestShareContent fetches
 * the record's share data and starts this screen with it in the "ITEM" extra. initView shows only
 * the choice row; initData then fills the card, attaches the click listeners and clicks the card
 * button itself, so the card opens first and a fresh code image is requested. The card can be
 * saved or shared as a picture, the friend button shares the record with its cover bitmap, and
 * backing out posts an EventShareDismiss.
 */
package com.zensavan.zt_livecast.modules.live;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.common.base.BaseDialogActivity;
import com.zensavan.common.http.BaseAppEntity;
import com.zensavan.common.http.DataSourceLive;
import com.zensavan.common.model.bean.LiveEntranceInfoBean;
import com.zensavan.common.utils.FileUtil;
import com.zensavan.common.utils.SaveUtils;
import com.zensavan.common.utils.ShowUtil;
import com.zensavan.htdnetadapter.network.callback.HtdNetCallback;
import com.zensavan.htdnetadapter.network.transformer.HtdResponseTransformer;
import com.zensavan.lib_share_weixin.WXShareHelp;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.modules.EventShareDismiss;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import org.greenrobot.eventbus.EventBus;

public class SnapShareActivity extends BaseDialogActivity {
    /**
     * Holds the cover, name, time and code views, and its rendered bitmap is what the save and
     * picture-share buttons use.
     */
    protected CardView mCardView;
    protected ImageView mImageViewCover;
    protected ImageView mImageViewCode;
    protected TextView mTextViewName;
    protected TextView mTextViewPrediction;
    protected TextView mTextViewTime;
    protected TextView mTextViewContent;
    /**
     * Choice row that initView shows on its own; the card button hides it.
     */
    protected View layoutShareAll;
    /**
     * Action row shown together with the card.
     */
    protected View layoutSharePic;
    /**
     * Share data from the "ITEM" extra, set in initData; when it is null, initData returns before
     * attaching any click listener.
     */
    protected LiveEntranceInfoBean mShareDataBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_snap_share;
    }

    @Override
    protected void initView() {
        mCardView = findViewById(R.id.card);
        mImageViewCover = findViewById(R.id.image_cover);
        mImageViewCode = findViewById(R.id.image_barcode);
        mTextViewName = findViewById(R.id.text_name);
        mTextViewPrediction = findViewById(R.id.text_label_prediction);
        mTextViewTime = findViewById(R.id.text_time);
        mTextViewContent = findViewById(R.id.text_content);
        layoutShareAll = findViewById(R.id.layout_share_all);
        layoutSharePic = findViewById(R.id.layout_share_pic_action);
        // Starting state: only the choice row is visible, and the card and its actions are hidden.
        layoutShareAll.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(layoutShareAll, View.VISIBLE);
        mCardView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mCardView, View.GONE);
        layoutSharePic.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(layoutSharePic, View.GONE);
    }


    /**
     * Quietly does nothing when the activity is null or the record number is null or empty, so
     * callers get no sign that nothing opened.
     */
    public static void requestShareContent(String recordNo, Activity activity) {
        if (activity == null) return;
        if (TextUtils.isEmpty(recordNo)) {
            return;
        }
        // Only onSuccess is overridden here, so a failed request opens nothing from this method.
        DataSourceLive.get().htdApiService().queryUserPreheatLiveDetail(recordNo).compose(HtdResponseTransformer.handleHtdResult(false, null)).subscribe(new HtdNetCallback<BaseAppEntity<LiveEntranceInfoBean>>(null) {
            @Override
            public void onSuccess(BaseAppEntity<LiveEntranceInfoBean> baseAppEntity) {
                // A failure to start the activity is printed and swallowed.
                try {
                    Intent intent = new Intent(activity, SnapShareActivity.class);
                    // The key and type must match initData, which reads "ITEM" back with
                    // getSerializableExtra and casts it to LiveEntranceInfoBean.
                    intent.putExtra("ITEM", baseAppEntity.getData());
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Every back exit, the cancel button included, posts this event before the screen closes.
        EventBus.getDefault().post(new EventShareDismiss());
        super.onBackPressed();
        Log.d("onBackPressed", getClass().getSimpleName());
    }

    @Override
    protected void initData() {
        // A missing extra yields null, which ends setup here with a toast and leaves every button
        // without a listener.
        mShareDataBean = (LiveEntranceInfoBean) getIntent().getSerializableExtra("ITEM");
        if (mShareDataBean == null) {
            ShowUtil.showToast(getApplicationContext(), "获取分享参数失败！");
            return;
        }
        Glide.with(getContext()).load(mShareDataBean.roomCoverUrl).placeholder(R.drawable.no_pic).error(R.drawable.no_pic).into(mImageViewCover);
        // This first code image comes from the stored URL; opening the card view below requests a
        // new one, which replaces it when it arrives.
        Glide.with(getContext()).load(mShareDataBean.qrCodeImgUrl).placeholder(R.drawable.no_pic).error(R.drawable.no_pic).into(mImageViewCode);
        mTextViewName.setText(mShareDataBean.liveRecordName);
        mTextViewTime.setText("开播时间:" + mShareDataBean.liveStartTime);
        // The time line and its label are shown or hidden together, and the time text is set
        // either way.
        if (mShareDataBean.isPrediction()) {
            mTextViewPrediction.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTextViewPrediction, View.VISIBLE);
            mTextViewTime.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTextViewTime, View.VISIBLE);
        } else {
            mTextViewPrediction.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTextViewPrediction, View.GONE);
            mTextViewTime.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTextViewTime, View.GONE);
        }
        // 关闭
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            onBackPressed();
        });

        // 微信好友
        findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (mShareDataBean == null) {
                    ShowUtil.showToast(getApplicationContext(), "获取分享参数失败！");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The cover is loaded as a bitmap first, so the share runs only once the load
                // succeeds. If the load fails, nothing is shared and the user gets a message.
                Glide.with(getContext()).asBitmap().load(mShareDataBean.roomCoverUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Shares the record's path and name with the loaded cover bitmap, passing
                        // the last argument empty.
                        WXShareHelp.getInstance(getActivity()).shareMiniProgram(mShareDataBean.path, mShareDataBean.liveRecordName, resource, "");
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        ShowUtil.showToast(getApplicationContext(), "分享失败");
                    }
                });
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // 生成小程序码
        findViewById(R.id.ll_share_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (mShareDataBean == null) {
                    ShowUtil.showToast(getApplicationContext(), "获取分享参数失败！");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Switches from the choice row to the card view, then fetches a code image for it.
                layoutShareAll.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(layoutShareAll, View.GONE);
                mCardView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mCardView, View.VISIBLE);
                layoutSharePic.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(layoutSharePic, View.VISIBLE);
                requestMinigramCodeUrl();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // 保存相册
        findViewById(R.id.ll_save_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (mShareDataBean == null) {
                    ShowUtil.showToast(getApplicationContext(), "获取分享参数失败！");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The card is rendered at click time, so if the code request has not returned yet,
                // the saved image shows the earlier code or the placeholder.
                if (SaveUtils.saveBitmapToAlbum(SnapShareActivity.this, FileUtil.getViewBitmap(mCardView))) {
                    ShowUtil.showToast(getApplicationContext(), "保存成功");
                } else {
                    ShowUtil.showToast(getApplicationContext(), "保存失败！");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // 微信朋友圈
        findViewById(R.id.ll_wechat_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (mShareDataBean == null) {
                    ShowUtil.showToast(getApplicationContext(), "获取分享参数失败！");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Uses the same rendered card as the save button, shared as a picture instead of
                // written to the album.
                Bitmap viewBitmap = FileUtil.getViewBitmap(mCardView);
                WXShareHelp.getInstance(getActivity()).sharePic(viewBitmap, 0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Runs the card button's listener right away, so the screen opens on the card and the code
        // request starts without a tap.
        findViewById(R.id.ll_share_pic).performClick();
    }

    public void onClickVoid(View view) {
    }

    // 生成小程序码
    public void requestMinigramCodeUrl() {
        // Reads mShareDataBean.liveRecordNo, so the share data must be set; the card button calls
        // this only after checking that.
        DataSourceLive.get().htdApiService().getQrcodeUrl(mShareDataBean.liveRecordNo).compose(HtdResponseTransformer.handleHtdResult(this)).subscribe(new HtdNetCallback<BaseAppEntity<String>>(this) {
            @Override
            public void onSuccess(BaseAppEntity<String> entity) {
                // A null response is ignored and the image keeps what it had; otherwise the
                // returned string is loaded as an image URL, with the placeholder shown on error.
                if (entity == null) return;
                Glide.with(getContext()).load(entity.getData())
                        .placeholder(R.drawable.no_pic)
                        .error(R.drawable.no_pic)
                        .into(mImageViewCode);
            }
        });
    }

    /**
     * Left empty; every listener is attached in initData.
     */
    @Override
    protected void setListener() {

    }
}
