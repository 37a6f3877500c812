/*
 * Runs the assistant's view of a live broadcast: it plays the stream, joins the broadcast's chat
 * group, shows chat, room statistics, the notice, the hot product and a lucky-bag countdown, and
 * lets the user chat and publish notices. loadData drives startup by filling the notice,
 * requesting the room main page, the hot product and the pull URL, and checking the lucky bag. The
 * main-page response copies roomNo and userSig into the shared entrance record and only then
 * starts the IM chain of init, login, join and listen. Incoming group messages carry a JSON code
 * that two listeners route to the doLogic handlers, most of which switch to the UI thread before
 * touching views. deactivate and onDestroy tear down IM, the player and the timers.
 */
package com.zensavan.zt_livecast.modules.live;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.zensavan.basic.base.IBasePresenter;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.basic.image.GlideCircleTransform;
import com.zensavan.basic.utils.LogUtils;
import com.zensavan.basic.utils.TextUtils;
import com.zensavan.basic.utils.TimeUtils;
import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.base.mvp.BaseMvpActivity;
import com.zensavan.common.http.BaseAppEntity;
import com.zensavan.common.http.DataSourceLive;
import com.zensavan.common.http.Host;
import com.zensavan.common.model.bean.CommentItemBean;
import com.zensavan.common.model.bean.CommodityItemBean;
import com.zensavan.common.model.bean.LiveEntranceInfoBean;
import com.zensavan.common.model.bean.RspBoardItemBean;
import com.zensavan.common.model.bean.RspLiveRoomMainPageBean;
import com.zensavan.common.model.bean.RspShareContent;
import com.zensavan.common.model.bean.ZBIMBaseBean;
import com.zensavan.common.utils.InputMethodUtils;
import com.zensavan.common.utils.ShowUtil;
import com.zensavan.common.utils.ThrottleClickUtil;
import com.zensavan.common.weex.base.WeexActivity;
import com.zensavan.htdnetadapter.network.callback.HtdNetCallback;
import com.zensavan.htdnetadapter.network.transformer.HtdResponseTransformer;
import com.zensavan.module.livecast.StartLiveUtils;
import com.zensavan.module.tencent.im.TXIMHelper;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.databinding.ActivityLiveRoomAssistBinding;
import com.zensavan.zt_livecast.modules.htdbeautiful.goodsmanage.online.CommodityManageOnLineActivity;
import com.zensavan.zt_livecast.modules.dialog.AudienceBoardDialogFragment;
import com.zensavan.zt_livecast.modules.live.widgets.BlessBagLuckAudienceDialog;
import com.zensavan.zt_livecast.utils.TextSpanUtils;
import com.zensavan.zt_livecast.utils.ZBDialogUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is itself the editor-action listener of the comment box, so the keyboard's action
 * key sends chat through onEditorAction.
 */
public class LiveCastRoomAssistActivity extends BaseMvpActivity<IBaseView, IBasePresenter<IBaseView>, ActivityLiveRoomAssistBinding> implements TextView.OnEditorActionListener {

    /**
     * HTML template for one chat row: argument 1 is the name colour, 2 the sender name (bold,
     * followed by a full-width colon), 3 the message. For colour #FF8800, name Ann and message hi
     * it yields <b><font color='#FF8800'>Ann：</font></b>hi, which Html.fromHtml then renders.
     */
    public static final String Format_Comment = "<b><font color='%1$s'>%2$s：</font></b>%3$s";

    /**
     * Log tag shared by startPullLive, the player observer and the lucky-bag logs.
     */
    public static final String TAG = "Live-Player";

    /**
     * Created in initLiveSDK, which runs only after loadData finds an entrance record; until then
     * it is null, and its teardown calls in deactivate and onDestroy sit inside try blocks.
     */
    protected V2TXLivePlayer mLivePlayer;

    /**
     * Entrance record from the intent extra ITEM, read by nearly every request and handler. It is
     * filled in later: fillMainPageInfo sets roomNo and userSig, and requestPullFlowUrl sets
     * pullFlowUrl.
     */
    protected LiveEntranceInfoBean mLiveEntranceInfoBean;
    /**
     * Room main page returned by the server; null until that request succeeds, and
     * onGroupDismissed ignores dismissals while it is null.
     */
    protected RspLiveRoomMainPageBean mLiveRoomMainPageInfo;

    /**
     * Backing list of the comment adapter; rows reach it only through mAdapterComment.addData in
     * doLogic102, so list and adapter stay in step.
     */
    protected ArrayList<CommentItemBean> list;
    protected BaseQuickAdapter<CommentItemBean, BaseViewHolder> mAdapterComment;

    /**
     * Starts this screen with the entrance record as the Serializable extra ITEM, which initView
     * and loadData read back. A null or finishing caller is ignored, and any exception while
     * launching is only printed.
     */
    public static void enterLiveRoomAssist(Activity activity, LiveEntranceInfoBean item) {

        try {
            if (activity == null || activity.isFinishing()) return;


            Intent intent = new Intent(activity, LiveCastRoomAssistActivity.class);
            intent.putExtra("ITEM", item);
            activity.startActivity(intent);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Escapes HTML so a sender name or message cannot add markup to Format_Comment; String.valueOf
     * turns null into the text null instead of throwing. For example a<b> becomes a&lt;b&gt;.
     */
    private static String escapeText(String value) {
        return Html.escapeHtml(String.valueOf(value));
    }

    @Override
    protected ActivityLiveRoomAssistBinding getVB() {
        // Set here because getVB runs while the content view is created, keeping the screen awake
        // for the whole viewing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return ActivityLiveRoomAssistBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // loadData reads the same record later; the share button follows it from the start
        mLiveEntranceInfoBean = (LiveEntranceInfoBean) getIntent().getSerializableExtra("ITEM");
        if (null != mLiveEntranceInfoBean) {
            // Only a broadcast flagged by isLiveTypeOneself shows the share button; a missing
            // record hides it.
            viewBinding.btnShare.setVisibility(mLiveEntranceInfoBean.isLiveTypeOneself() ? View.VISIBLE : View.GONE);
        } else {
            viewBinding.btnShare.setVisibility(View.GONE);
        }
        // The keyboard action goes to this activity; the box is made multi-line and focusable in
        // touch mode so text wraps and can be typed.
        viewBinding.editComment.setOnEditorActionListener(this);
        viewBinding.editComment.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        viewBinding.editComment.setSingleLine(false);
        viewBinding.editComment.setFocusableInTouchMode(true);

        // Starts empty; rows arrive only from code 102 chat, incoming or echoed after sending.
        this.list = new ArrayList<>();
        this.viewBinding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // Each row is built from Format_Comment; when the item carries a role, a tag drawn by an
        // inflated layout is put in front of the text.
        mAdapterComment = new BaseQuickAdapter<CommentItemBean, BaseViewHolder>(R.layout.item_list_comment_live_room, list) {
            @Override
            protected void convert(BaseViewHolder holder, CommentItemBean item) {
                // Only the name and message are escaped; the colour goes into the template as
                // given.
                String text = String.format(Format_Comment, item.color, escapeText(item.userName), escapeText(item.msg));
                // No role means the plain rendered HTML with no tag.
                if (TextUtils.isEmpty(item.role)) {
                    holder.setText(R.id.text_comment, Html.fromHtml(text));
                } else {
                    // Maps the role string to a tag: 1 gives [房管], 2 gives [主播], 3 gives [助理], 4
                    // gives [粉丝]; any other value becomes -1, which the second switch has no case
                    // for. Chat sent from this screen uses role 3.
                    int roleType = 0;
                    switch (item.role) {
                        case "1":
                            roleType = 0;
                            break;
                        case "2":
                            roleType = 1;
                            break;
                        case "3":
                            roleType = 2;
                            break;
                        case "4":
                            roleType = 3;
                            break;
                        default:
                            roleType = -1;
                            break;
                    }
                    switch (roleType) {
                        case 0:
                            // [房管]
                            View adminView = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.span_tag_role1_admin, null);
                            // The tag is prepended, so it starts at index 0 both in the HTML
                            // source and in the text Html.fromHtml produces; indexOf on the source
                            // therefore gives the right start, and +4 covers the four characters
                            // of [房管]. The span draws the inflated view over those characters.
                            String admin = "[房管]" + text;
                            SpannableString spanAdmin = new SpannableString(Html.fromHtml(admin));
                            spanAdmin.setSpan(new TextSpanUtils.TagSpan("[房管]", adminView, null), admin.indexOf("[房管]"), admin.indexOf("[房管]") + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            holder.setText(R.id.text_comment, spanAdmin);
                            break;
                        case 1:
                            // [主播]
                            View anchorView = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.span_tag_role2_anchor, null);
                            // Same scheme as the [房管] tag: a span over the four characters of [主播]
                            // at index 0.
                            String anchor = "[主播]" + text;
                            SpannableString spanAnchor = new SpannableString(Html.fromHtml(anchor));
                            spanAnchor.setSpan(new TextSpanUtils.TagSpan("[主播]", anchorView, null), anchor.indexOf("[主播]"), anchor.indexOf("[主播]") + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            holder.setText(R.id.text_comment, spanAnchor);
                            break;
                        case 2:
                            // [助理]
                            View assistView = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.span_tag_role3_assist, null);
                            // Same scheme: the span covers the four characters of [助理], the tag
                            // shown on this user's own messages.
                            String assist = "[助理]" + text;
                            SpannableString spanAssist = new SpannableString(Html.fromHtml(assist));
                            spanAssist.setSpan(new TextSpanUtils.TagSpan("[助理]", assistView, null), assist.indexOf("[助理]"), assist.indexOf("[助理]") + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            holder.setText(R.id.text_comment, spanAssist);
                            break;
                        case 3:
                            // [粉丝]
                            View fansView = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.span_tag_role4_fans, null);
                            // Same scheme: the span covers the four characters of [粉丝] at index 0.
                            String fans = "[粉丝]" + text;
                            SpannableString spanFans = new SpannableString(Html.fromHtml(fans));
                            spanFans.setSpan(new TextSpanUtils.TagSpan("[粉丝]", fansView, null), fans.indexOf("[粉丝]"), fans.indexOf("[粉丝]") + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            holder.setText(R.id.text_comment, spanFans);
                            break;
                    }
                }
            }
        };
        this.viewBinding.recycler.setAdapter(mAdapterComment);

    }

    @Override
    protected void initListener() {
        // Closing goes through onBackPressed, which asks for confirmation before leaving.
        viewBinding.btnCloseLiveRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Opens the online product manager for this broadcast with its record number, type and
        // channel, passing false under BUNDLE_FLAG_EDITPREHEAT.
        viewBinding.imageShopCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == mLiveEntranceInfoBean) return;
                Intent intent = new Intent(getContext(), CommodityManageOnLineActivity.class);
                intent.putExtra("BUNDLE_LIVERECORD_NO", mLiveEntranceInfoBean.liveRecordNo);
                intent.putExtra("BUNDLE_LIVE_TYPE", mLiveEntranceInfoBean.type);
                intent.putExtra("BUNDLE_LIVE_CHANNEL", mLiveEntranceInfoBean.liveChannel);
                intent.putExtra("BUNDLE_FLAG_EDITPREHEAT", false);
                startActivity(intent);
            }
        });
        // Share content is requested by record number through SnapShareActivity.
        viewBinding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == mLiveEntranceInfoBean) return;
                SnapShareActivity.requestShareContent(mLiveEntranceInfoBean.liveRecordNo, getActivity());
            }
        });
        // Only shows the notice panel; nothing is sent until its submit button is pressed.
        viewBinding.btnPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.widgetFlPublishNotice.setVisibility(View.VISIBLE);
            }
        });
        // The panel's buttons are wired only if the widget provides them.
        if (viewBinding.widgetFlPublishNotice.getButtonClose() != null) {
            viewBinding.widgetFlPublishNotice.getButtonClose().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the panel, clears its text and hides the keyboard; the success path of
                    // requestModifyContent reuses this handler through performClick.
                    try {
                        viewBinding.widgetFlPublishNotice.setVisibility(View.GONE);
                        viewBinding.widgetFlPublishNotice.getEditText().setText("");
                        InputMethodUtils.hideInputMethod(viewBinding.widgetFlPublishNotice.getEditText());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        if (viewBinding.widgetFlPublishNotice.getButtonSubmit() != null) {
            viewBinding.widgetFlPublishNotice.getButtonSubmit().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A blank notice is refused with a toast; otherwise the text is posted and the
                    // panel stays open until the request succeeds.
                    try {
                        if (viewBinding.widgetFlPublishNotice.getEditText() == null) {
                            return;
                        }
                        if (TextUtils.isEmpty(viewBinding.widgetFlPublishNotice.getEditText().getText().toString())) {
                            ShowUtil.showToast(getContext(), "公告不能为空");
                            return;
                        }
                        if (null == mLiveEntranceInfoBean) return;
                        requestModifyContent(viewBinding.widgetFlPublishNotice.getEditText().getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        viewBinding.llOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("getLinearOnline", "----   click");
                // Routes to the audience list page by path; with no record both extras are empty
                // strings, and the navigation still happens.
                ARouter.getInstance()
                        .build("/live/LiveRoomAudienceActivity")
                        .withString("ID", (mLiveEntranceInfoBean == null ? "" : mLiveEntranceInfoBean.roomNo))
                        .withString("BUNDLE_LIVERECORD_NO", (mLiveEntranceInfoBean != null ? mLiveEntranceInfoBean.liveRecordNo : ""))
                        .navigation();
            }
        });
        // the audience strip opens the audience board (the praise and invite rankings)
        viewBinding.llAudience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == mLiveEntranceInfoBean) return;
                AudienceBoardDialogFragment.getInstance(mLiveEntranceInfoBean.liveRecordNo).show(getSupportFragmentManager(), "AudienceBoardDialogFragment");
            }
        });
        // Opens the lucky-bag Weex page on the Weex host, with liveRecordNo, liveStatus=1002 and
        // the user's organisation ID as query parameters.
        viewBinding.blessBagIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == mLiveEntranceInfoBean) return;
                String params = "?liveRecordNo=" + mLiveEntranceInfoBean.liveRecordNo + "&liveStatus=1002&belongOrgId=" + UserInfoHelp.getUserInfo().getBelongOrgId();
                WeexActivity.openWeexByStandard(getContext(), Host.host.getUrlWeex() + "/dist/pages/Live/BlessingBag/entry.js" + params);
            }
        });
    }

    @Override
    protected void loadData() {
        // Reads the record again, this time guarding a null intent. Without a record only a toast
        // is shown, and no request, player, IM or timer is set up.
        Intent intent = getIntent();
        mLiveEntranceInfoBean = intent == null ? null : (LiveEntranceInfoBean) intent.getSerializableExtra("ITEM");

        if (null == mLiveEntranceInfoBean) {
            ShowUtil.showToast(getContext(), "直播间传参失败！无法观看");
            return;
        }

        // The notice comes from the record first; then the main page (which in turn starts the
        // live clock and IM), the hot product, the player with its pull URL, and the lucky-bag
        // countdown. Each request answers through its own callback, so the screen fills in as
        // responses come back.
        fillContentView(mLiveEntranceInfoBean);
        requestLiveRoomMainPageInfo(mLiveEntranceInfoBean);
        requestHotCommodity(mLiveEntranceInfoBean.liveRecordNo);
        initLiveSDK(mLiveEntranceInfoBean);
        checkBlessBagStatus();

    }

    /**
     * Handles group events: dismissal of this broadcast's group, and custom data pushed through
     * REST, where codes 100, 101, 127, 128 and 130 are handled.
     */
    protected V2TIMGroupListener v2TIMGroupListener;

    /**
     * Handles group text messages; their JSON code selects a handler among codes 100 to 118 and
     * 129.
     */
    protected V2TIMSimpleMsgListener v2TIMSimpleMsgListener;

    /**
     * Builds both listeners before starting the chain step1, step2, then step3 and step4, because
     * step4 installs these fields. It is called from the main-page success after fillMainPageInfo
     * has copied userSig, which step2 needs to log in.
     */
    protected void executeIMLogic() {

        v2TIMGroupListener = new V2TIMGroupListener() {


            @Override
            public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
                super.onGroupDismissed(groupID, opUser);

                if (TextUtils.isEmpty(groupID)) {
                    return;
                }

                // While the main page has not loaded, a dismissal is ignored.
                if (mLiveRoomMainPageInfo == null) {
                    return;
                }
                // The group ID is the broadcast's liveRecordNo, the group step3 joins. Its
                // dismissal ends viewing: IM and player are torn down on the UI thread, and the
                // alert's button leaves through super.onBackPressed, skipping this class's exit
                // confirmation.
                if (groupID.equals(mLiveEntranceInfoBean.liveRecordNo)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            deactivate();
                            ZBDialogUtils.popupAlertDialog(
                                    LiveCastRoomAssistActivity.this,
                                    new Action() {
                                        @Override
                                        public void run() throws Exception {
                                            LiveCastRoomAssistActivity.super.onBackPressed();
                                        }
                                    },
                                    "当前直播已结束，敬请期待下次更多精彩！",
                                    "直播已结束，可通过直播间首页查看本场回放",
                                    "返回");
                        }
                    });
                }
            }

            @Override
            public void onReceiveRESTCustomData(String groupID, byte[] customData) {
                super.onReceiveRESTCustomData(groupID, customData);
                LogUtils.i("TxIMMessage-onReceiveRESTCustomData", "接收成功" + "sender:【" + customData.toString() + "】" +
                        "\tmsgID:【" + groupID + "】" +
                        "\tgroupID:【" + groupID + "】" +
                        "\n text:" + customData);

                // An empty group ID or payload is dropped; the payload bytes are decoded with the
                // platform default charset.
                if (android.text.TextUtils.isEmpty(groupID) || customData == null || (0 == customData.length)) {
                    return;
                }
                {
                    String text = new String(customData);
                    LogUtils.i("TxIMMessage-onReceiveRESTCustomData", "接收成功" + "sender:【" + customData.toString() + "】" +
                            "\tmsgID:【" + groupID + "】" +
                            "\tgroupID:【" + groupID + "】" +
                            "\n text:" + text);

                    // Only data for this broadcast's group is handled.
                    if (!groupID.equals(mLiveEntranceInfoBean.liveRecordNo)) {
                        return;
                    }

                    try {
                        // The payload is first read as a plain ZBIMBaseBean only to get code; each
                        // handler parses the text again with its own data type. A parse error
                        // lands in the catch and the message is skipped.
                        ZBIMBaseBean baseBeanZBIMBaseBean = new Gson().fromJson(text, ZBIMBaseBean.class);

                        if (null == baseBeanZBIMBaseBean || android.text.TextUtils.isEmpty(baseBeanZBIMBaseBean.code)) return;

                        // Codes without a case are ignored on this path; chat (102), for instance,
                        // is handled only when it arrives as a text message.
                        switch (baseBeanZBIMBaseBean.code) {
                            case "100":
                                doLogic100(text);
                                break;

                            case "101":
                                doLogic101(text);
                                break;

                            case "127":
                                doLogic127(text);
                                break;

                            case "128":
                                doLogic128(text);
                                break;

                            case "130":
                                doLogic130(text);
                                break;


                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                }
            }
        };

        v2TIMSimpleMsgListener = new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {

                Log.i("TxIMMessage-onRecv", "接收成功" + "sender:【" + sender.toString() + "】" +
                        "\tmsgID:【" + msgID + "】" +
                        "\tgroupID:【" + groupID + "】" +
                        "\n text:" + text);
                // Blank group ID or text is dropped before the group is compared with
                // liveRecordNo.
                if (TextUtils.isEmpty(groupID) || TextUtils.isEmpty(text)) {
                    return;
                }
                if (!groupID.equals(mLiveEntranceInfoBean.liveRecordNo)) {
                    return;
                }

                try {
                    // Same two-step parsing as the REST path: code first, then the chosen handler
                    // reparses the full text.
                    ZBIMBaseBean baseBeanZBIMBaseBean = new Gson().fromJson(text, ZBIMBaseBean.class);

                    if (null == baseBeanZBIMBaseBean || TextUtils.isEmpty(baseBeanZBIMBaseBean.code)) return;

                    // This path covers chat (102), arrivals (103), notices (104), counters, stream
                    // events and lucky-bag participation (129); a code without a case does
                    // nothing.
                    switch (baseBeanZBIMBaseBean.code) {
                        case "100":
                            doLogic100(text);
                            break;

                        case "101":
                            doLogic101(text);
                            break;

                        case "102":
                            doLogic102(text);
                            break;


                        case "103":
                            doLogic103(text);
                            break;

                        case "104":
                            doLogic104(text);
                            break;

                        case "105":
                            doLogic105(text);
                            break;

                        case "106":
                            doLogic106(text);
                            break;
                        case "108":
                            doLogic108(text);
                            break;
                        case "109":
                            doLogic109(text);
                            break;
                        case "110":
                            doLogic110(text);
                            break;
                        case "111":
                            doLogic111(text);
                            break;

                        case "112":
                            doLogic112(text);
                            break;
                        case "113":
                            doLogic113(text);
                            break;
                        case "114":
                            doLogic114(text);
                            break;
                        case "115":
                            doLogic115(text);
                            break;
                        case "117":
                            doLogic117(text);
                            break;
                        case "118":
                            doLogic118(text);
                            break;
                        case "129":
                            doLogic129(text);
                            break;

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        };

        step1InitIMSDK();

    }


    /**
     * 第1步：初始化IMSDK
     */
    protected int initSDKFailCount = 0;

    /**
     * Each connection failure is counted: the first two are reported through eventRecord, toasted
     * and followed by a new init; the third shows a final toast and stops retrying. Example:
     * failures 1 and 2 retry, failure 3 stops. When initIMSDK itself returns true, login starts at
     * once instead of waiting for onConnectSuccess.
     */
    protected void step1InitIMSDK() {

        if (TXIMHelper.initIMSDK(getContext(), new V2TIMSDKListener() {
            @Override
            public void onConnectFailed(int code, String error) {
                initSDKFailCount++;
                Log.e("TXIMinitSDK", "SDK初始化失败" + code + error);
                if (initSDKFailCount == 3) {
                    showToast("聊天功能初始化失败，请尝试重新进入！");
                } else {
                    String msg = "SDK初始化失败：" + code + "，" + error;
                    eventRecord("", String.valueOf(code), msg + "--Assist");
                    ShowUtil.showToast(getApplicationContext(), "SDK初始化失败" + code + error);
                    step1InitIMSDK();
                }
            }

            @Override
            public void onConnectSuccess() {
                Log.e("TXIMinitSDK", "SDK初始化成功");
                step2LoginIMSDK();

            }
        })) {
            step2LoginIMSDK();
        }
    }

    /**
     * Login failures since the last successful login; reset to 0 on success.
     */
    protected int loginFailCount = 0;

    /**
     * 第2步：登录IMSDK
     */
    protected void step2LoginIMSDK() {

        // Logs in with the user's ID and the userSig copied from the main page; success joins the
        // group and installs the listeners. Error 6017 goes back to step1; any other error is
        // counted, and the third one shows a toast without another attempt.
        TXIMHelper.login(UserInfoHelp.getUserInfo().getId(), mLiveEntranceInfoBean.userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                loginFailCount = 0;
                step3JoinChatRoom();
                step4ReceiveCallback();
            }

            @Override
            public void onError(final int code, String msg) {
                loginFailCount++;
                Log.e("onError", "登录失败" + code + msg);
                eventRecord("", String.valueOf(code), msg + "--Assist");
                if (code == 6017) {//当出现错误码 6017，ErrorMessage：call must be invoked after init，代表 SDK 未初始化。
                    step1InitIMSDK();
                } else {
                    if (loginFailCount == 3) {
                        ShowUtil.showToast(getApplicationContext(), "聊天功能登录失败，请尝试重新进入！");
                    }
                }

            }
        });

    }


    /**
     * 第3步：加入聊天室
     */
    protected void step3JoinChatRoom() {

        // Joins the group named by liveRecordNo under the user's username; join results are only
        // logged.
        TXIMHelper.joinToLiveRoomGroup(mLiveEntranceInfoBean.liveRecordNo, UserInfoHelp.getUserInfo().getUsername(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.e("onSuccess", "加入成功");
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("onError", "加入失败" + code + msg);
            }
        });

        // The arrival message is sent right after the join is requested, without waiting for its
        // result.
        sendEnterRoomMessage();
    }

    /**
     * 第4步：监听消息回调
     */
    public void step4ReceiveCallback() {
        // Installs the listeners built in executeIMLogic; deactivate later clears both with null.
        TXIMHelper.setGroupListener(v2TIMGroupListener);

        TXIMHelper.setSimpleMsgListener(v2TIMSimpleMsgListener);

    }

    /**
     * Shows the avatars of the first three entries in imageBoard1 to imageBoard3, cropped to
     * circles, with a default head on load errors. A shorter list leaves the remaining views as
     * they were, and entries after the third are skipped by the break.
     */
    protected void fillBoardView(ArrayList<RspBoardItemBean> boarditems) {
        if (null == boarditems) return;
        int index = 0;
        for (RspBoardItemBean item : boarditems) {
            index++;
            if (index == 1) {
                viewBinding.imageBoard1.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(item.headImg)
                        .error(R.mipmap.icon_goods_details_default_head)
                        .transform(new CenterCrop(), new GlideCircleTransform(getContext()))
                        .into(viewBinding.imageBoard1);
            } else if (index == 2) {
                viewBinding.imageBoard2.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(item.headImg)
                        .error(R.mipmap.icon_goods_details_default_head)
                        .transform(new CenterCrop(), new GlideCircleTransform(getContext()))
                        .into(viewBinding.imageBoard2);
            } else if (index == 3) {
                viewBinding.imageBoard3.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(item.headImg)
                        .error(R.mipmap.icon_goods_details_default_head)
                        .transform(new CenterCrop(), new GlideCircleTransform(getContext()))
                        .into(viewBinding.imageBoard3);
                break;
            }

        }
    }

    /**
     * Fetches the broadcast's hot product by record number and broadcast type and shows it in the
     * recommendation strip; an empty result leaves the strip unchanged and failures are ignored.
     * Code 100 reruns this request.
     */
    private void requestHotCommodity(String liveRecordNo) {
        DataSourceLive.get()
                .htdApiService()
                .requestHotCommodity(liveRecordNo, mLiveEntranceInfoBean.type)
                .compose(HtdResponseTransformer.handleHtdResult(true, this))
                .subscribe(new HtdNetCallback<BaseAppEntity<CommodityItemBean>>(LiveCastRoomAssistActivity.this) {
                    @Override
                    public void onSuccess(BaseAppEntity<CommodityItemBean> entity) {
                        CommodityItemBean commodityItemBean = entity.getData();
                        if (null != commodityItemBean) {
                            flushRecommend(commodityItemBean, getActivity());
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * On success the main page is stored and shown, the live clock starts only when data is
     * present, and IM then starts either way. Exceptions in these steps are printed;
     * fillMainPageInfo has its own catch, so a failure there does not stop IM from starting.
     */
    protected void requestLiveRoomMainPageInfo(LiveEntranceInfoBean infoBean) {
        DataSourceLive.get()
                .htdApiService()
                .postRequestLiveRoomMainPageInfo(infoBean.liveRecordNo)
                .compose(HtdResponseTransformer.handleHtdResult(LiveCastRoomAssistActivity.this))
                .subscribe(new HtdNetCallback<BaseAppEntity<RspLiveRoomMainPageBean>>(LiveCastRoomAssistActivity.this) {
                    @Override
                    public void onSuccess(BaseAppEntity<RspLiveRoomMainPageBean> entity) {
                        try {
                            mLiveRoomMainPageInfo = entity.getData();
                            fillMainPageInfo();
                            if (null != mLiveRoomMainPageInfo) {
                                startTime();
                            }
                            /*##重要*/
                            executeIMLogic();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Ticks once a second, starting immediately, and shows alreadyLiveTime plus the ticks so far;
     * the counter cont lives in the task and advances on the UI thread. With alreadyLiveTime 100,
     * ticks 0, 1 and 2 show 00:01:40, 00:01:41 and 00:01:42.
     */
    public void startTime() {
        timer = new Timer();
        timerTask = new TimerTask() {
            int cont = 0;

            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int time = cont++;
                        viewBinding.liveTime.setText(getStringTime(mLiveRoomMainPageInfo.alreadyLiveTime + time));
                    }
                });

            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Formats seconds as hh:mm:ss with two-digit fields and unwrapped hours. For 3725: 3725 % 60 =
     * 5 s, 3725 % 3600 / 60 = 2 min, 3725 / 3600 = 1 h, giving 01:02:05; 90000 gives 25:00:00.
     */
    protected String getStringTime(long ss) {
        long sLong = ss % 60;
        long mLong = ss % 3600 / 60;
        long hLong = ss / 3600;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hLong, mLong, sLong);
    }

    /**
     * 关闭定时器
     */
    public void cancelTime() {
        // 定时器可能尚未启动（如未拿到直播间信息）
        if (timerTask == null) return;
        // startTime sets timer and timerTask together, so a non-null task means the timer exists
        // too.
        timerTask.cancel();
        timer.cancel();
    }

    /**
     * 定时器
     */
    private Timer timer;

    /**
     * Live-clock task; null until startTime runs, which is what cancelTime checks.
     */
    private TimerTask timerTask;

    /**
     * Copies roomNo and userSig from the main page into the entrance record, where the
     * audience-list route and the IM login read them, then fills the clock and the board once.
     * Later updates come from IM codes 109, 113, 117 and 118.
     */
    protected void fillMainPageInfo() {
        try {
            if (null == mLiveRoomMainPageInfo) return;

            mLiveEntranceInfoBean.roomNo = mLiveRoomMainPageInfo.roomNo;
            mLiveEntranceInfoBean.userSig = mLiveRoomMainPageInfo.userSig;

            viewBinding.liveTime.setText(getStringTime(mLiveRoomMainPageInfo.alreadyLiveTime));
            // frontNum is shown as given, and the badge is visible only when it parses to a
            // positive integer: 3 shows it, while 0, empty or non-numeric text parse to 0 and hide
            // it.
            viewBinding.textCommodityCount.setText(mLiveEntranceInfoBean.frontNum);
            viewBinding.textCommodityCount.setVisibility(TextUtils.parseStrToInt(mLiveEntranceInfoBean.frontNum, 0) > 0 ? View.VISIBLE : View.GONE);

            viewBinding.textBoardOnline.setText(mLiveRoomMainPageInfo.watchUv);
            viewBinding.textBoardPopularity.setText(mLiveRoomMainPageInfo.popularity);
            viewBinding.textBoardOrder.setText(mLiveRoomMainPageInfo.storeOrderNum);
            viewBinding.textBoardAmount.setText(TextUtils.doubleFormat(mLiveRoomMainPageInfo.storeOrderAmount));
            // the audience strip: the first three of the praise ranking
            fillBoardView(mLiveRoomMainPageInfo.livePraiseList);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the player to render into videoView, filling the view at rotation 0, with 1 and 5 as
     * the minimum and maximum cache time; playback starts only once the pull URL arrives.
     */
    protected void initLiveSDK(LiveEntranceInfoBean liveEntranceInfoBean) {

        mLivePlayer = new V2TXLivePlayerImpl(this);
        mLivePlayer.setObserver(new MyPlayerObserver());
        mLivePlayer.setRenderView(this.viewBinding.videoView);
        mLivePlayer.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill);
        mLivePlayer.setRenderRotation(V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation0);

        mLivePlayer.setCacheParams(1, 5);

        requestPullFlowUrl();
    }


    /**
     * Stores the URL in the entrance record so resumePull can play it again later, then starts
     * playing.
     */
    private void requestPullFlowUrl() {
        DataSourceLive.get()
                .htdApiService()
                .requestLivePullUrl(mLiveEntranceInfoBean.liveRecordNo)
                .compose(HtdResponseTransformer.handleHtdResult(LiveCastRoomAssistActivity.this))
                .subscribe(new HtdNetCallback<BaseAppEntity<String>>(LiveCastRoomAssistActivity.this) {
                    @Override
                    public void onSuccess(BaseAppEntity<String> entity) {
                        try {

                            mLiveEntranceInfoBean.pullFlowUrl = entity.getData();
                            startPullLive();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    protected void startPullLive() {

        // A non-zero return code is shown in the toast; no retry follows here.
        int ret = mLivePlayer.startLivePlay(mLiveEntranceInfoBean.pullFlowUrl);

        Log.e(TAG, "player.startPlay: " + ret);

        if (ret != 0) {

            showToast("拉流失败，请检查并重新进入" + ret);
        }

    }


    /**
     * Stops the player, ignoring errors, and plays the stored URL again; used by code 115 and by
     * the observer's onError.
     */
    protected void resumePull() {
        try{
            mLivePlayer.stopPlay();
        }catch (Exception e) {
            e.printStackTrace();
        }
        startPullLive();
    }

    /**
     * Shows the entrance record's notice; the bar hides when it is empty.
     */
    protected void fillContentView(LiveEntranceInfoBean liveEntranceInfoBean) {
        updatePublicNotice(mLiveEntranceInfoBean.content);
    }

    /**
     * Posts liveRecordNo and the new text. On success the local notice is updated directly and the
     * panel is reset by clicking its close button; incoming notices take the doLogic104 path
     * instead.
     */
    public void requestModifyContent(String content) {
        HashMap<String, String> params = new HashMap<>();
        params.put("liveRecordNo", mLiveEntranceInfoBean.liveRecordNo);
        params.put("content", content);
        DataSourceLive.get()
                .htdApiService()
                .postPublishNotice(params)
                .compose(HtdResponseTransformer.handleHtdResult(this))
                .subscribe(new HtdNetCallback<BaseAppEntity<RspShareContent>>(LiveCastRoomAssistActivity.this) {
                    @Override
                    public void onSuccess(BaseAppEntity<RspShareContent> entity) {
                        try {
                            ShowUtil.showToast(getApplicationContext(), "公告发布成功！");
                            updatePublicNotice(content);
                            viewBinding.widgetFlPublishNotice.getButtonClose().performClick();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * Every editor action goes to doWhichOperation and is reported as handled by returning true,
     * so the editor takes no default step of its own.
     */
    @Override // 软键盘回车事件 点击发送消息的立即按钮
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        doWhichOperation(actionId);
        Log.e("BALLACK", "actionId: " + actionId);
        Log.e("BALLACK", "event: " + event);
        Log.e("BALLACK", "v.getImeActionId(): " + v.getImeActionId());
        Log.e("BALLACK", "v.getImeOptions(): " + v.getImeOptions());
        Log.e("BALLACK", "----------------------------------------------");
        return true;
    }


    /**
     * Unspecified, Done and Send all send. Blank text shows a toast, and a second send within 333
     * ms is dropped. The message is code 102 with role 3, which renders with the [助理] tag; the box
     * is cleared only when sendMessage gets the sent message back.
     */
    protected void doWhichOperation(int actionId) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_UNSPECIFIED:
            case EditorInfo.IME_ACTION_DONE:    // "完成"
            case EditorInfo.IME_ACTION_SEND: {
                if (TextUtils.isEmpty(viewBinding.editComment.getText().toString())) {
                    ShowUtil.showToast(getContext(), "请输入想要说的话！");
                    return;
                }
                if (ThrottleClickUtil.isFastDoubleClick(333L)) {
                    return;
                }
                ZBIMBaseBean<ZBIMBaseBean.Bean102UserChat> baseBeanZBIMBaseBean = new ZBIMBaseBean<>();
                baseBeanZBIMBaseBean.code = "102";

                baseBeanZBIMBaseBean.data = new ZBIMBaseBean.Bean102UserChat();
                baseBeanZBIMBaseBean.data.role = "3";
                baseBeanZBIMBaseBean.data.useName = UserInfoHelp.getUserInfo().getUsername();
                baseBeanZBIMBaseBean.data.msg = viewBinding.editComment.getText().toString();
                sendMessage(new Gson().toJson(baseBeanZBIMBaseBean));
            }
            break;
        }
    }

    /**
     * Sends the JSON as a group text message to the broadcast's group and hides progress on either
     * outcome. On success the returned text is parsed; if its code is 102, or cannot be read as a
     * number and defaults to 102, the box is cleared and the row is added through doLogic102.
     * Arrival messages carry 103 and stop at that check.
     */
    protected void sendMessage(String msg) {
        TXIMHelper.sendTextMsg(msg, mLiveEntranceInfoBean.liveRecordNo, 1
                , new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        try {
                            hideProgress();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.i("TXIMHelper.sendTextMsg", "成功" + v2TIMMessage);
                        if (v2TIMMessage == null || v2TIMMessage.getTextElem() == null) {
                            return;
                        }

                        String messagedata = v2TIMMessage.getTextElem().getText();
                        Log.i("TXIMHelper.sendTextMsg", "成功" + messagedata);
                        if (TextUtils.isEmpty(messagedata)) return;

                        ZBIMBaseBean<ZBIMBaseBean.Bean103EnterRoom> baseBeanZBIMBaseBean = new Gson().fromJson(messagedata,
                                new TypeToken<ZBIMBaseBean<ZBIMBaseBean.Bean103EnterRoom>>() {
                                }.getType());
                        if (null == baseBeanZBIMBaseBean) return;
                        if (baseBeanZBIMBaseBean.data == null) return;

                        if (TextUtils.parseStrToInt(baseBeanZBIMBaseBean.code, 102) == 102) {
                            viewBinding.editComment.setText(null);
                            doLogic102(messagedata);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Log.i("TXIMHelper.sendTextMsg", "失败" + desc);
                        try {
                            hideProgress();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 用户A进入直播间
     */
    protected void sendEnterRoomMessage() {
        // Announces the user with code 103 using the chat data type; useName and msg fill the
        // fields doLogic103 prefers, so that handler shows the username followed by 进入直播间.
        ZBIMBaseBean<ZBIMBaseBean.Bean102UserChat> baseBeanZBIMBaseBean = new ZBIMBaseBean<>();
        baseBeanZBIMBaseBean.code = "103";

        baseBeanZBIMBaseBean.data = new ZBIMBaseBean.Bean102UserChat();
        baseBeanZBIMBaseBean.data.useName = UserInfoHelp.getUserInfo().getUsername();
        baseBeanZBIMBaseBean.data.msg = "进入直播间";

        sendMessage(new Gson().toJson(baseBeanZBIMBaseBean));
    }

    /**
     * Fills the hot-product strip with picture, name and live price, then makes it visible; the
     * picture falls back to no_pic while loading and on error.
     */
    public void flushRecommend(CommodityItemBean itemBean, Activity activity) {
        try {
            Glide.with(getContext()).load(itemBean.getPicUrl())
                    .placeholder(R.drawable.no_pic)
                    .error(R.drawable.no_pic)
                    .into(viewBinding.imageCommodity);
            viewBinding.textCommodityName.setText(itemBean.getSpuName());
            viewBinding.textCommodityPrice.setText("" + itemBean.getLivePrice());
            viewBinding.llHotRecommend.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the strip; code 101 calls this, and code 100 fills it again through a new request.
     */
    public void closeRecommend() {
        try {
            viewBinding.llHotRecommend.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty or null notice hides the notice bar; otherwise the bar shows the text.
     */
    protected void updatePublicNotice(String notice) {
        try {
            viewBinding.llNotice.setVisibility(TextUtils.isEmpty(notice) ? View.GONE : View.VISIBLE);
            viewBinding.textNotice.setText(notice);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Code 100 refreshes the hot product from the server; the message body is not read.
     */
    protected void doLogic100(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    /* 更新商品推荐*/
                    requestHotCommodity(mLiveEntranceInfoBean.liveRecordNo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Code 101 hides the recommendation strip.
     */
    protected void doLogic101(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                closeRecommend();
            }
        });
    }

    /**
     * Parses chat data and appends one row with name, message and role, then scrolls to it;
     * getItemCount() - 1 is the row just added.
     */
    protected void doLogic102(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (TextUtils.isEmpty(text)) return;

                    ZBIMBaseBean<ZBIMBaseBean.Bean102UserChat> baseBeanZBIMBaseBean = new Gson().fromJson(text,
                            new TypeToken<ZBIMBaseBean<ZBIMBaseBean.Bean102UserChat>>() {
                            }.getType());
                    if (null == baseBeanZBIMBaseBean) return;
                    if (baseBeanZBIMBaseBean.data == null) return;

                    mAdapterComment.addData(new CommentItemBean(baseBeanZBIMBaseBean.data.useName, baseBeanZBIMBaseBean.data.msg, baseBeanZBIMBaseBean.data.role));
                    viewBinding.recycler.scrollToPosition(mAdapterComment.getItemCount() - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Shows an arrival in the marquee with type 103. Each part falls back: empty useName uses
     * name, empty msg uses content; for name Li and content 进入直播间 with the others empty it shows
     * Li进入直播间.
     */
    protected void doLogic103(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (TextUtils.isEmpty(text)) return;
                    ZBIMBaseBean<ZBIMBaseBean.Bean103EnterRoom> baseBeanZBIMBaseBean = new Gson().fromJson(text,
                            new TypeToken<ZBIMBaseBean<ZBIMBaseBean.Bean103EnterRoom>>() {
                            }.getType());
                    if (null == baseBeanZBIMBaseBean) return;
                    if (baseBeanZBIMBaseBean.data == null) return;
                    viewBinding.marqueView.appendMarqueeBoard(
                            (TextUtils.isEmpty(baseBeanZBIMBaseBean.data.useName) ?
                                    baseBeanZBIMBaseBean.data.name : baseBeanZBIMBaseBean.data.useName)
                                    +
                                    (TextUtils.isEmpty(baseBeanZBIMBaseBean.data.msg) ?
                                            baseBeanZBIMBaseBean.data.content : baseBeanZBIMBaseBean.data.msg)
                            , 103
                    );

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Code 104 replaces the notice with its content; empty content hides the bar.
     */
    protected void doLogic104(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (TextUtils.isEmpty(text)) return;
                    ZBIMBaseBean<ZBIMBaseBean.Bean104PublicNotice> baseBeanZBIMBaseBean = new Gson().fromJson(text,
                            new TypeToken<ZBIMBaseBean<ZBIMBaseBean.Bean104PublicNotice>>() {
                            }.getType());
                    if (null == baseBeanZBIMBaseBean) return;
                    if (baseBeanZBIMBaseBean.data == null) return;

                    updatePublicNotice(baseBeanZBIMBaseBean.data.content);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    protected void doLogic105(String text) {


    }

    protected void doLogic106(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (TextUtils.isEmpty(text)) return;
                    ZBIMBaseBean<ZBIMBaseBean.Bean106Statistics> baseBeanZBIMBaseBean = new Gson().fromJson(text,
                            new TypeToken<ZBIMBaseBean<ZBIMBaseBean.Bean106Statistics>>() {
                            }.getType());

                    if (null == baseBeanZBIMBaseBean) return;
                    if (baseBeanZBIMBaseBean.data == null) return;
                    if (baseBeanZBIMBaseBean.data.dataStatistics == null) return;


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Sets the product badge from goodsCount: empty shows 0, and the badge is visible only for a
     * positive count.
     */
    protected void doLogic107(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (TextUtils.isEmpty(text)) return;
                    ZBIMBaseBean<ZBIMBaseBean.Bean107CommodityCount> baseBeanZBIMBaseBean = new Gson().fromJson(text,
                            new TypeToken<ZBIMBaseBean<ZBIMBaseBean.Bean107CommodityCount>>() {
                            }.getType());
                    if (null == baseBeanZBIMBaseBean) return;
                    if (baseBeanZBIMBaseBean.data == null) return;

                    viewBinding.textCommodityCount.setText(TextUtils.isEmpty(baseBeanZBIMBaseBean.data.goodsCount) ? "0" : baseBeanZBIMBaseBean.data.goodsCount);
                    viewBinding.textCommodityCount.setVisibility(TextUtils.parseStrToInt(baseBeanZBIMBaseBean.data.goodsCount, 0) > 0 ? View.VISIBLE : View.GONE);


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    protected void doLogic108(String text) {


    }

    /**
     * Code 109 updates popularity; an empty value shows 0.
     */
    protected void doLogic109(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (TextUtils.isEmpty(text)) return;
                    ZBIMBaseBean<ZBIMBaseBean.Bean109Popularity> baseBeanZBIMBaseBean = new Gson().fromJson(text,
                            new TypeToken<ZBIMBaseBean<ZBIMBaseBean.Bean109Popularity>>() {
                            }.getType());
                    if (null == baseBeanZBIMBaseBean) return;
                    if (baseBeanZBIMBaseBean.data == null) return;

                    viewBinding.textBoardPopularity.setText(TextUtils.isEmpty(baseBeanZBIMBaseBean.data.popularity) ? "0" : baseBeanZBIMBaseBean.data.popularity);


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Code 110 puts a purchase into the marquee as name followed by message, with type 110.
     */
    protected void doLogic110(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (TextUtils.isEmpty(text)) return;
                    ZBIMBaseBean<ZBIMBaseBean.Bean110UserBuy> baseBeanZBIMBaseBean = new Gson().fromJson(text,
                            new TypeToken<ZBIMBaseBean<ZBIMBaseBean.Bean110UserBuy>>() {
                            }.getType());
                    if (null == baseBeanZBIMBaseBean) return;
                    if (baseBeanZBIMBaseBean.data == null) return;

                    viewBinding.marqueView.appendMarqueeBoard((baseBeanZBIMBaseBean.data.useName + baseBeanZBIMBaseBean.data.msg), 110);


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Code 111 tears down IM and playback, then shows an alert whose button stops pushing through
     * StartLiveUtils and finishes the screen; finish does not go through the exit confirmation.
     */
    protected void doLogic111(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                deactivate();
                ShowUtil.showToast(getContext(), "點解了");

                ZBDialogUtils.popupAlertDialog(LiveCastRoomAssistActivity.this,
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                StartLiveUtils.stopPush();
                                finish();

                            }
                        },
                        null,
                        "当前直播间已被冻结，请联系平台管理员处理",
                        "返回");

            }
        });
    }

    /**
     * Code 112 leaves the group and calls the overridden onBackPressed, so the user still gets the
     * exit confirmation.
     */
    protected void doLogic112(String text) {
        ShowUtil.showToast(getContext(), "直播超时长关闭！");
        TXIMHelper.exitLiveRoomGroup(mLiveEntranceInfoBean.liveRecordNo);
        this.onBackPressed();
    }

    /**
     * Code 113 updates the online count; an empty value shows 0.
     */
    protected void doLogic113(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (TextUtils.isEmpty(text)) return;
                    ZBIMBaseBean<ZBIMBaseBean.Bean113WatchUV> baseBeanZBIMBaseBean = new Gson().fromJson(text,
                            new TypeToken<ZBIMBaseBean<ZBIMBaseBean.Bean113WatchUV>>() {
                            }.getType());
                    if (null == baseBeanZBIMBaseBean) return;
                    if (baseBeanZBIMBaseBean.data == null) return;
                    String onlineNumber = TextUtils.isEmpty(baseBeanZBIMBaseBean.data.onlineNumber) ? "0" : baseBeanZBIMBaseBean.data.onlineNumber;
                    viewBinding.textBoardOnline.setText(onlineNumber);


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Code 114 only shows a toast; playback is left as it is.
     */
    protected void doLogic114(String text) {
        ShowUtil.showToast(getContext(), "直播中断");

    }

    /**
     * Code 115 restarts the pull on the UI thread.
     */
    protected void doLogic115(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShowUtil.showToast(getContext(), "主播推流恢复！");
                resumePull();
            }
        });
    }

    /**
     * Code 117 shows the order count as given and the amount through TextUtils.checkString with
     * 0.00 as the fallback.
     */
    protected void doLogic117(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (android.text.TextUtils.isEmpty(text)) return;
                    ZBIMBaseBean<ZBIMBaseBean.Bean117SalesData> baseBeanZBIMBaseBean = new Gson().fromJson(text,
                            new TypeToken<ZBIMBaseBean<ZBIMBaseBean.Bean117SalesData>>() {
                            }.getType());
                    if (null == baseBeanZBIMBaseBean) return;
                    if (baseBeanZBIMBaseBean.data == null) return;

                    viewBinding.textBoardOrder.setText(baseBeanZBIMBaseBean.data.orderNum);
                    viewBinding.textBoardAmount.setText(TextUtils.checkString(baseBeanZBIMBaseBean.data.orderAmount, "0.00"));


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Code 118 sets the product badge from goodsCount: empty shows 0, and the badge is visible
     * only when the count parses to a positive number.
     */
    protected void doLogic118(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (TextUtils.isEmpty(text)) return;
                    ZBIMBaseBean<ZBIMBaseBean.Bean107CommodityCount> baseBeanZBIMBaseBean = new Gson().fromJson(text,
                            new TypeToken<ZBIMBaseBean<ZBIMBaseBean.Bean107CommodityCount>>() {
                            }.getType());
                    if (null == baseBeanZBIMBaseBean) return;
                    if (baseBeanZBIMBaseBean.data == null) return;

                    viewBinding.textCommodityCount.setText(TextUtils.isEmpty(baseBeanZBIMBaseBean.data.goodsCount) ? "0" : baseBeanZBIMBaseBean.data.goodsCount);
                    viewBinding.textCommodityCount.setVisibility(TextUtils.parseStrToInt(baseBeanZBIMBaseBean.data.goodsCount, 0) > 0 ? View.VISIBLE : View.GONE);


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Clears both listeners before leaving the group and logging out, so no further message
     * reaches the handlers. The observer is cleared before stopping, so a callback raised while
     * stopping no longer reaches MyPlayerObserver, whose onError would restart playback. The two
     * halves have separate try blocks, so an IM failure does not leave the player running.
     */
    protected void deactivate() {

        try {
            TXIMHelper.setSimpleMsgListener(null);

            TXIMHelper.setGroupListener(null);
            TXIMHelper.exitLiveRoomGroup(mLiveEntranceInfoBean.liveRecordNo);
            TXIMHelper.userLogout();

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mLivePlayer.setObserver(null);
            mLivePlayer.stopPlay();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Every back press, including the close button and code 112, asks for confirmation; only the
     * confirm action runs the framework's back handling, and cancelling keeps viewing.
     */
    @Override
    public void onBackPressed() {
        ZBDialogUtils.popupConfirmDialog(LiveCastRoomAssistActivity.this,
                new Action() {
                    @Override
                    public void run() throws Exception {
                        LiveCastRoomAssistActivity.super.onBackPressed();
                    }
                },
                null,
                "是否退出当前直播间？",
                "", "确定", "取消");
    }

    /**
     * Cancels both timers, whose tasks update views, then leaves the group, logs out, stops the
     * player and destroys the video view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTime();
        cancelBlessBagTimer();
        try {
            TXIMHelper.exitLiveRoomGroup(mLiveEntranceInfoBean.liveRecordNo);
            TXIMHelper.userLogout();
            try {
                mLivePlayer.setObserver(null);
                mLivePlayer.stopPlay();
                viewBinding.videoView.onDestroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Logs player events; only onError acts, showing a toast and restarting the pull through
     * resumePull.
     */
    private class MyPlayerObserver extends V2TXLivePlayerObserver {

        @Override
        public void onWarning(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
            // 播放警告信息
            Log.w(TAG, "[Player] onWarning: player-" + player + " code-" + code + " msg-" + msg + " info-" + extraInfo);
        }

        @Override
        public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
            // 播放失败，重新拉流
            Log.e(TAG, "[Player] onError: player-" + player + " code-" + code + " msg-" + msg + " info-" + extraInfo);
            ShowUtil.showToast(getContext(), "断流重拉！");
            resumePull();
        }

        @Override
        public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
            Log.e(TAG, "[Player] onVideoPlaying  firstPlay -> " + firstPlay);
        }

        @Override
        public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
            Log.e(TAG, "[Player] onVideoLoading");
        }

        @Override
        public void onAudioPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
            Log.e(TAG, "[Player] onAudioPlaying  firstPlay -> " + firstPlay);
        }

        @Override
        public void onAudioLoading(V2TXLivePlayer player, Bundle extraInfo) {
            Log.e(TAG, "[Player] onAudioLoading");
        }

        @Override
        public void onStatisticsUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
            // The Bundle only builds one debug log line; the cache entries are fixed at 0 and do
            // not reach the log, and NET_SPEED is the sum of video and audio bitrate.
            Bundle bundle = new Bundle();
            bundle.putInt("VIDEO_WIDTH", statistics.width);
            bundle.putInt("VIDEO_HEIGHT", statistics.height);
            bundle.putCharSequence("CPU_USAGE", (statistics.appCpu / 10) + "/" + (statistics.systemCpu / 10) + "%");
            bundle.putInt("NET_SPEED", statistics.videoBitrate + statistics.audioBitrate);
            bundle.putInt("AUDIO_BITRATE", statistics.audioBitrate);
            bundle.putInt("VIDEO_BITRATE", statistics.videoBitrate);
            bundle.putInt("VIDEO_FPS", statistics.fps);
            bundle.putInt("AUDIO_CACHE", 0);
            bundle.putInt("VIDEO_CACHE", 0);
            bundle.putInt("V_SUM_CACHE_SIZE", 0);
            bundle.putInt("V_DEC_CACHE_SIZE", 0);
            bundle.putString("AUDIO_PLAY_INFO", "");

            Log.d(TAG, "Current status, CPU:" + bundle.getString("CPU_USAGE") +
                    ", RES:" + bundle.getInt("VIDEO_WIDTH") + "*" + bundle.getInt("VIDEO_HEIGHT") +
                    ", SPD:" + bundle.getInt("NET_SPEED") + "Kbps" +
                    ", FPS:" + bundle.getInt("VIDEO_FPS") +
                    ", ARA:" + bundle.getInt("AUDIO_BITRATE") + "Kbps" +
                    ", VRA:" + bundle.getInt("VIDEO_BITRATE") + "Kbps");
        }

        @Override
        public void onPlayoutVolumeUpdate(V2TXLivePlayer player, int volume) {
        }

        @Override
        public void onSnapshotComplete(V2TXLivePlayer player, Bitmap image) {
        }
    }


    /**
     * Lucky-bag countdown task; cancelBlessBagTimer cancels and nulls it together with its timer.
     */
    private TimerTask blessBagTimerTask;

    /**
     * Nulled on cancel, so openBlessBag creates a new Timer each time, since a cancelled Timer
     * cannot schedule again.
     */
    private Timer blessBagTimer;

    /**
     * If the entrance record carries a lucky bag, the countdown starts from its open time; the
     * countdown task makes the detail view visible itself on its first tick, one second later.
     */
    private void checkBlessBagStatus() {
        if (mLiveEntranceInfoBean != null && mLiveEntranceInfoBean.getLiveLuckyBagDTO() != null) {
            LogUtils.i(TAG, "checkBlessBagStatus show bless bag detail");
            openBlessBag(mLiveEntranceInfoBean.getLiveLuckyBagDTO().getOpenTime());
        } else {
            LogUtils.i(TAG, "checkBlessBagStatus not show bless bag detail");
        }
    }

    /**
     * Code 127 announces a lucky bag: both lucky-bag views are shown and the countdown restarts
     * from its open time.
     */
    protected void doLogic127(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (android.text.TextUtils.isEmpty(text)) return;
                    ZBIMBaseBean<ZBIMBaseBean.BlessBagBean> baseBeanZBIMBaseBean = new Gson().fromJson(
                            text,
                            new TypeToken<ZBIMBaseBean<ZBIMBaseBean.BlessBagBean>>() {
                            }.getType());
                    if (baseBeanZBIMBaseBean == null) return;
                    ZBIMBaseBean.BlessBagBean blessData = baseBeanZBIMBaseBean.data;
                    if (blessData == null) {
                        LogUtils.i(TAG, "doLogic127 data is null");
                        return;
                    }
                    showBlessBagView();
                    openBlessBag(blessData.getOpenTime());
                } catch (JsonIOException e) {
                    LogUtils.e(TAG, "doLogic127 parse 127 text error");
                }
            }
        });
    }

    private void showBlessBagView() {
        viewBinding.blessBagRl.setVisibility(View.VISIBLE);
        viewBinding.blessBagDetailLl.setVisibility(View.VISIBLE);
    }

    /**
     * Code 128 stops the countdown and hides the detail view, leaving blessBagRl visible.
     */
    protected void doLogic128(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (android.text.TextUtils.isEmpty(text)) return;
                    ZBIMBaseBean<ZBIMBaseBean.BlessBagBean> baseBeanZBIMBaseBean = new Gson().fromJson(
                            text,
                            new TypeToken<ZBIMBaseBean<ZBIMBaseBean.BlessBagBean>>() {
                            }.getType());
                    if (baseBeanZBIMBaseBean == null) return;
                    ZBIMBaseBean.BlessBagBean blessData = baseBeanZBIMBaseBean.data;
                    if (blessData == null) {
                        LogUtils.i(TAG, "doLogic128 data is null");
                        return;
                    }
                    cancelBlessBagTimer();
                    hideBlessBagDetailView();
                } catch (JsonIOException e) {
                    LogUtils.e(TAG, "doLogic128 parse 128 text error");
                }
            }
        });
    }

    private void hideBlessBagDetailView() {
        viewBinding.blessBagDetailLl.setVisibility(View.GONE);
    }

    /**
     * Code 129 shows participants as joinNum followed by 人参与; for 12 it shows 12人参与.
     */
    protected void doLogic129(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (android.text.TextUtils.isEmpty(text)) return;
                    ZBIMBaseBean<ZBIMBaseBean.BlessBagBean> baseBeanZBIMBaseBean = new Gson().fromJson(
                            text,
                            new TypeToken<ZBIMBaseBean<ZBIMBaseBean.BlessBagBean>>() {
                            }.getType());
                    if (baseBeanZBIMBaseBean == null) return;
                    ZBIMBaseBean.BlessBagBean blessData = baseBeanZBIMBaseBean.data;
                    if (blessData == null) {
                        LogUtils.i(TAG, "doLogic129 data is null");
                        return;
                    }
                    viewBinding.blessBagAudienceCount.setText(blessData.getJoinNum()+"人参与");
                } catch (JsonIOException e) {
                    LogUtils.e(TAG, "doLogic129 parse 129 text error");
                }
            }
        });
    }

    /**
     * Code 130 stops the countdown, hides the detail view and opens BlessBagLuckAudienceDialog for
     * the message's luckyBagId.
     */
    protected void doLogic130(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (android.text.TextUtils.isEmpty(text)) return;
                    ZBIMBaseBean<ZBIMBaseBean.BlessBagBean> baseBeanZBIMBaseBean = new Gson().fromJson(
                            text,
                            new TypeToken<ZBIMBaseBean<ZBIMBaseBean.BlessBagBean>>() {
                            }.getType());
                    if (baseBeanZBIMBaseBean == null) return;
                    ZBIMBaseBean.BlessBagBean blessData = baseBeanZBIMBaseBean.data;
                    if (blessData == null) {
                        LogUtils.i(TAG, "doLogic130 data is null");
                        return;
                    }
                    cancelBlessBagTimer();
                    hideBlessBagDetailView();
                    showLuckyAudienceDialog(blessData.getLuckyBagId());
                } catch (JsonIOException e) {
                    LogUtils.e(TAG, "doLogic30 parse 130 text error");
                }
            }
        });
    }

    /**
     * TimeUtils.dateToStamp gives the open time as epoch milliseconds, compared with
     * System.currentTimeMillis; the difference is cast to int and divided by 1000 for whole
     * seconds. Opening 90,400 ms from now gives 90 seconds; the first tick comes after 1 s, then
     * one each second. A past or current open time starts nothing.
     */
    private void openBlessBag(String openStartTime) {

        LogUtils.i(TAG, "openBlessBag parse openStartTime = " + openStartTime + " parse result" + TimeUtils.dateToStamp(openStartTime));
        int time = (int) (TimeUtils.dateToStamp(openStartTime) - System.currentTimeMillis());
        LogUtils.i(TAG, "openBlessBag time = " + time);
        if (time > 0) {
            // Any running countdown is cancelled first, so only one task updates the view.
            cancelBlessBagTimer();
            if (blessBagTimer == null) {
                blessBagTimer = new Timer();
            }
            blessBagTimerTask = new BlessBagTimerTask(time / 1000);
            blessBagTimer.schedule(blessBagTimerTask, 1000, 1000);
        } else {
            LogUtils.i(TAG, "openBlessBag time < 0 not open bless bag");
        }
    }

    /**
     * Holds the seconds left and decrements them on the UI thread each tick, making the detail
     * view visible and showing the time before 后开奖. Started with 3 it shows 2, 1 and 0, then
     * cancels itself on the fourth tick when the count drops to -1.
     */
    private class BlessBagTimerTask extends java.util.TimerTask {

        private int time;

        public BlessBagTimerTask(int time) {
            this.time = time;
        }

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    time--;
                    if (time < 0) {
                        cancelBlessBagTimer();
                        return;
                    }
                    LogUtils.i(TAG, "BlessBagTimerTask openBlessBag showtime = " + time);
                    viewBinding.blessBagDetailLl.setVisibility(View.VISIBLE);
                    viewBinding.blessBagTime.setText(TimeUtils.calWithoutZero(time) + "后开奖");
                }
            });
        }
    }

    /**
     * Does nothing when neither exists; nulling both lets openBlessBag start a fresh timer. Also
     * called from onDestroy.
     */
    private void cancelBlessBagTimer() {
        if (blessBagTimer != null) {
            blessBagTimer.cancel();
            blessBagTimer = null;
        }
        if (blessBagTimerTask != null) {
            blessBagTimerTask.cancel();
            blessBagTimerTask = null;
        }
    }

    /**
     * Opens BlessBagLuckAudienceDialog on this activity for the given lucky bag ID.
     */
    private void showLuckyAudienceDialog(long blessBagId) {
        BlessBagLuckAudienceDialog dialog = new BlessBagLuckAudienceDialog(this, blessBagId);
        dialog.show();
    }

    /**
     * Reports an IM failure to the server; empty arguments are left out of the map, so with the
     * empty roomNo both callers pass, only code and msg are sent. The response is ignored.
     */
    private void eventRecord(String roomNo, String code, String msg) {
        Map<String, String> map = new HashMap<>();
        if(!android.text.TextUtils.isEmpty(roomNo)) map.put("roomNo", roomNo);
        if(!android.text.TextUtils.isEmpty(code)) map.put("code", code);
        if(!android.text.TextUtils.isEmpty(msg)) map.put("msg", msg);
        DataSourceLive.get().htdApiService()
                .eventRecord(map)
                .compose(HtdResponseTransformer.handleHtdResult(this))
                .subscribe(new HtdNetCallback<BaseAppEntity<String>>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity<String> entity) {

                    }
                });
    }
}
