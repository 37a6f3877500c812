/*
 * Reuses the live share screen for an article. The static requestShareContent builds share data
 * from a map holding only a cover image and a title, then opens this screen with it in the "ITEM"
 * extra, with no network call. initView runs the parent's setup and hides the footer. initData
 * replaces the parent's version entirely, hiding the time, label and code image and never
 * requesting a code. The buttons work as in the parent, and the screen still opens straight on the
 * card.
 */
package com.zensavan.zt_livecast.modules.live;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.common.model.bean.LiveEntranceInfoBean;
import com.zensavan.common.utils.FileUtil;
import com.zensavan.common.utils.SaveUtils;
import com.zensavan.common.utils.ShowUtil;
import com.zensavan.lib_share_weixin.WXShareHelp;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.modules.EventShareDismiss;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SnapShareActivityForArticle extends SnapShareActivity {
    /**
     * Footer area of the shared layout, hidden for articles in initView.
     */
    FrameLayout mFrameLayoutFooter;

    @Override
    protected int getLayoutId() {
        // Same layout as the parent, so every view id the parent looks up exists here too.
        return R.layout.activity_snap_share;
    }

    @Override
    protected void initView() {
        // The parent's setup must run first, because it finds the shared views and sets the
        // starting visibility that initData later changes.
        super.initView();
        mFrameLayoutFooter = findViewById(R.id.fl_footer);
        mFrameLayoutFooter.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mFrameLayoutFooter, View.GONE);
    }

    /**
     * Nothing opens for a null activity or map, and a missing key only leaves that field null.
     */
    public static void requestShareContent(Map<String, String> bean, Activity activity) {
        if (activity == null) return;
        if (bean == null) {
            return;
        }

        // Only the cover URL and name are filled; every other field, path included, keeps the
        // bean's default, which the friend share still passes on.
        LiveEntranceInfoBean liveEntranceInfoBean = new LiveEntranceInfoBean();
        liveEntranceInfoBean.roomCoverUrl = bean.get("contentMainImg");
        liveEntranceInfoBean.liveRecordName = bean.get("title");

        try {
            Intent intent = new Intent(activity, SnapShareActivityForArticle.class);
            // Read back by initData through the same "ITEM" key.
            intent.putExtra("ITEM", liveEntranceInfoBean);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Posts the dismiss event on each back exit, the cancel button included.
        EventBus.getDefault().post(new EventShareDismiss());
        super.onBackPressed();
        Log.d("onBackPressed", getClass().getSimpleName());
    }

    @Override
    protected void initData() {
        // initData does not call super, so the parent's listeners, stored code image and code
        // request are all skipped.
        mShareDataBean = (LiveEntranceInfoBean) getIntent().getSerializableExtra("ITEM");
        if (mShareDataBean == null) {
            // With no share data, setup stops here and no button gets a listener.
            ShowUtil.showToast(getApplicationContext(), "获取分享参数失败！");
            return;
        }
        Glide.with(getContext()).load(mShareDataBean.roomCoverUrl).placeholder(R.drawable.no_pic).error(R.drawable.no_pic).into(mImageViewCover);
        mTextViewName.setText(mShareDataBean.liveRecordName);
        // The time, label and code image are all hidden, so the card shows only the cover and the
        // name.
        mTextViewTime.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTextViewTime, View.GONE);
        mTextViewPrediction.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTextViewPrediction, View.GONE);
        mImageViewCode.setVisibility(View.GONE);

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
                // Shares only after the cover bitmap loads; a failed load shows a toast instead.
                Glide.with(getContext()).asBitmap().load(mShareDataBean.roomCoverUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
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

        // 显示分享卡片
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
                // The same switch to the card view as in the parent, but with no code request, and
                // the code image stays hidden.
                layoutShareAll.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(layoutShareAll, View.GONE);
                mCardView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mCardView, View.VISIBLE);
                layoutSharePic.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(layoutSharePic, View.VISIBLE);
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
                // The rendered card holds just the cover and the name.
                if (SaveUtils.saveBitmapToAlbum(SnapShareActivityForArticle.this, FileUtil.getViewBitmap(mCardView))) {
                    ShowUtil.showToast(getApplicationContext(), "保存成功");
                } else {
                    ShowUtil.showToast(getApplicationContext(), "保存失败");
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
                // Shares the same rendered card as a picture.
                Bitmap viewBitmap = FileUtil.getViewBitmap(mCardView);
                WXShareHelp.getInstance(getActivity()).sharePic(viewBitmap, 0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Opens straight on the card, as the parent does.
        findViewById(R.id.ll_share_pic).performClick();
    }

    @Override
    public void onClickVoid(View view) {
    }

    /**
     * Left empty, as in the parent; listeners are attached in initData.
     */
    @Override
    protected void setListener() {

    }
}
