/*
 * Builds the on-screen overlay for a live broadcast host: it inflates one layout, finds its
 * controls and hands many of them out through getters so the hosting screen can wire their
 * actions. setActivity has to come first, because orientation handling, the product card and the
 * elapsed-time clock all read the activity it stores. Chat runs in a loop: the edit box's send or
 * done action builds a code 102 JSON payload and sends it through TXIMHelper to the room given by
 * setRoomNo. On success the echoed text is parsed back into a comment that updateCommemt appends
 * to both the scrolling list and the barrage, and updateCommemtStyle picks which of the two is
 * visible.
 */
package com.zensavan.zt_livecast.modules.live.views;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Parcelable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.basic.utils.DensityUtils;
import com.zensavan.common.UserInfoHelp;
import com.zensavan.basic.NormalCallbackListener;
import com.zensavan.common.model.bean.CommentItemBean;
import com.zensavan.common.model.bean.CommodityItemBean;
import com.zensavan.common.model.bean.ZBIMBaseBean;
import com.zensavan.common.utils.ShowUtil;
import com.zensavan.common.utils.ThrottleClickUtil;
import com.zensavan.module.livecast.LiveConfig;
import com.zensavan.module.tencent.im.TXIMHelper;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.modules.live.widgets.MarqueViewFlipper;
import com.zensavan.zt_livecast.utils.TextSpanUtils.TagSpan;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.orient.tea.barragephoto.adapter.BarrageAdapter;
import com.orient.tea.barragephoto.model.DataSource;
import com.orient.tea.barragephoto.ui.BarrageView;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * Listens for the comment box's editor actions itself, so a keyboard action reaches
 * doWhichOperation. All three constructors call initialize, so the views exist whichever
 * constructor the inflater uses.
 */
public class WidgetLiveCastingFrameLayout extends FrameLayout implements TextView.OnEditorActionListener {

    /**
     * Set this before any send, since sendMessage passes this value as the target room of each
     * chat message.
     */
    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    private String roomNo;
    public ImageView getButtonHiddenLive() {
        return mButtonHiddenLive;
    }

    protected ImageView mButtonHiddenLive;

    public ImageView getButtonBeautify() {
        return mButtonBeautify;
    }

    protected ImageView mButtonBeautify;

    public ImageView getButtonCameraSwitch() {
        return mButtonCameraSwitch;
    }

    protected ImageView mButtonCameraSwitch;

    public ImageView getButtonCloseLive() {
        return mButtonCloseLive;
    }

    protected ImageView mButtonCloseLive;

    public LinearLayout getLinearDataBoard() {
        return mLinearDataBoard;
    }

    protected LinearLayout mLinearDataBoard;

    public TextView getTextViewOnline() {
        return mTextViewOnline;
    }

    protected TextView mTextViewOnline;

    public LinearLayout getLinearOnline() {
        return mLinearOnline;
    }

    protected LinearLayout mLinearOnline;

    public TextView getTextViewPopularity() {
        return mTextViewPopularity;
    }

    protected TextView mTextViewPopularity;


    public TextView getTextViewOrderCount() {
        return mTextViewOrderCount;
    }

    protected TextView mTextViewOrderCount;

    public TextView getTextViewSales() {
        return mTextViewSales;
    }

    protected TextView mTextViewSales;

    public DrawerLayout getDrawerLayout() {
        return mDrawerLayout;
    }

    protected DrawerLayout mDrawerLayout;

    public ImageView getImageShopCart() {
        return mImageShopCart;
    }

    protected ImageView mImageShopCart = null;

    public ImageView getButtonShare() {
        return mButtonShare;
    }

    protected ImageView mButtonShare;

    public ImageView getButtonSetting() {
        return mButtonSetting;
    }

    protected ImageView mButtonSetting;

    public LinearLayout getLinearRecommend() {
        return mLinearRecommend;
    }

    protected LinearLayout mLinearRecommend;

    public LinearLayout getLinearRecommendH() {
        return mLinearRecommend_H;
    }

    /**
     * Landscape twin of mLinearRecommend; when the requested orientation is landscape or portrait,
     * flushRecommend shows one of the pair and hides the other.
     */
    protected LinearLayout mLinearRecommend_H;

    /**
     * Portrait and landscape copies of the product card's picture, name and price. Both sets are
     * filled on every refresh, so the other card is already up to date after a rotation.
     */
    protected ImageView mImageViewCommodity;
    protected ImageView mImageViewCommodity_H;
    protected TextView mTextViewCommodity;
    protected TextView mTextViewCommodity_H;
    protected TextView mTextViewPrice;
    protected TextView mTextViewPrice_H;

    Vector<String> info = new Vector<>();

    /**
     * Fills both card variants from the bean, then picks one by the requested orientation of
     * mActivity, which setActivity stores. For any other orientation value, such as unspecified,
     * both cards keep their current visibility. The price is the plain string form of
     * getLivePrice, with no formatting.
     */
    public void flushRecommend(CommodityItemBean bean, Activity activity){

        try {
            // The placeholder shows while loading, and the same image stays if loading fails.
            Glide.with(this.getContext()).load(bean.getPicUrl())
                    .placeholder(R.drawable.no_pic).error(R.drawable.no_pic)
                    .into(mImageViewCommodity);
            mTextViewCommodity.setText(bean.getSpuName());
            mTextViewPrice.setText(bean.getLivePrice() + "");

            Glide.with(this.getContext()).load(bean.getPicUrl())
                    .placeholder(R.drawable.no_pic).error(R.drawable.no_pic)
                    .into(mImageViewCommodity_H);
            mTextViewCommodity_H.setText(bean.getSpuName());
            mTextViewPrice_H.setText(bean.getLivePrice() + "");

            int screenOrientation = mActivity.getRequestedOrientation();
            if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {//横屏
                mLinearRecommend.setVisibility(GONE);
                // Every visibility change in this class is followed by the same call to VdsAgent
                // with the same view and value.
                VdsAgent.onSetViewVisibility(mLinearRecommend, GONE);
                mLinearRecommend_H.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mLinearRecommend_H, VISIBLE);
            } else if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {//竖屏
                mLinearRecommend_H.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mLinearRecommend_H, GONE);
                mLinearRecommend.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mLinearRecommend, VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides both card variants whatever the orientation; a later flushRecommend shows one again.
     */
    public void closeRecommend(){
        try {
            mLinearRecommend.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mLinearRecommend, GONE);
            mLinearRecommend_H.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mLinearRecommend_H, GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LinearLayout getLinearNotice() {
        return mLinearNotice;
    }

    protected LinearLayout mLinearNotice;

    public TextView ZBNotice(){
        return zb_open_notice;
    }

    protected TextView zb_open_notice;

    /**
     * Text view that the clock task started by startTime writes into once a second.
     */
    protected TextView zb_live_time;

    /**
     * Stored by setActivity and called with null at the end of every configuration change, after
     * the margins are updated.
     */
    private NormalCallbackListener viewChangedCallback;

    /**
     * Notice area, visible in portrait and hidden in landscape; setActivity and
     * onConfigurationChanged both toggle it.
     */
    protected FrameLayout layoutNotice;

    private RelativeLayout luping;

    public ImageView getBlessBagIcon() {
        return blessBagIcon;
    }

    /**
     * Replaces only the field; the icon view inside the inflated layout stays where it is.
     */
    public void setBlessBagIcon(ImageView blessBagIcon) {
        this.blessBagIcon = blessBagIcon;
    }

    private ImageView blessBagIcon;

    public WidgetLiveCastingFrameLayout(Context context) {
        super(context);
        initialize(context);
    }

    public WidgetLiveCastingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public WidgetLiveCastingFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    /**
     * 初始化.
     *
     * @param context 上下文
     */
    protected void initialize(Context context) {
        // Inflates with this view as parent, so the layout's views become children here and
        // initView can find them by id; initView has to run after the inflate.
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.widget_layout_live_casting, this);
        initView();
    }

    /**
     * Reads the requested orientation of the stored activity rather than newConfig. In landscape
     * the notice is hidden and the comment list moves up to 20 dp from the top; in portrait the
     * notice comes back and the list sits 240 dp down, below it. mActivity and viewChangedCallback
     * are both used, so setActivity must have run first.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        final int screenOrientation = mActivity.getRequestedOrientation();
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            layoutNotice.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(layoutNotice, GONE);
            // The cast holds only while the comment list sits in a RelativeLayout. The params are
            // changed and then set back so that the new margin causes a relayout.
            RelativeLayout.LayoutParams ps = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
            ps.topMargin = DensityUtils.dp2px(mActivity,20);
            mRecyclerView.setLayoutParams(ps);
        } else if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {//竖屏
            layoutNotice.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(layoutNotice, VISIBLE);
            RelativeLayout.LayoutParams ps = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
            ps.topMargin = DensityUtils.dp2px(mActivity,240);
            mRecyclerView.setLayoutParams(ps);
        }
        // Runs after the margins are applied, so the owner sees the new layout values; the super
        // call comes last.
        viewChangedCallback.callback(null);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    /**
     * Stored by setActivity and used for the requested orientation, for dp conversion and to post
     * clock updates to the UI thread.
     */
    protected Activity mActivity;

    /**
     * Stores the activity and the change callback and applies the starting notice visibility.
     * Unlike onConfigurationChanged, it leaves the comment list's top margin as the layout set it.
     */
    public void setActivity(Activity act,NormalCallbackListener callbackListener) {
        this.mActivity = act;
        this.viewChangedCallback = callbackListener;

        final int screenOrientation = act.getRequestedOrientation();
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            layoutNotice.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(layoutNotice, View.GONE);
        } else if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            layoutNotice.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(layoutNotice, View.VISIBLE);
        }
    }

    public MarqueViewFlipper getMarqueeView() {
        return mMarqueeView;
    }

    protected MarqueViewFlipper mMarqueeView;
    protected FrameLayout mFrameLayoutMarquee;
    public RecyclerView mRecyclerView;
    /**
     * Backing list given to the comment adapter when it is built in initCommemtView.
     */
    protected ArrayList<CommentItemBean> listComments;

    /**
     * 初始化界面.
     */
    protected void initView() {

        mButtonHiddenLive = findViewById(R.id.btn_hidden_live);
        luping = findViewById(R.id.luping);
        mButtonCameraSwitch = findViewById(R.id.btn_camera_switch);
        mButtonCloseLive = findViewById(R.id.btn_close_live_room);
        mButtonBeautify = findViewById(R.id.btn_beautify);
        mLinearDataBoard = findViewById(R.id.ll_data_board);

        mDrawerLayout = findViewById(R.id.drawer_layout);
        mFrameLayoutMarquee = findViewById(R.id.fl_marquee);
        mMarqueeView = findViewById(R.id.marqueView);

        mButtonSetting = findViewById(R.id.btn_settings_casting);
        mButtonShare = findViewById(R.id.btn_share);
        mLinearRecommend = findViewById(R.id.ll_hot_recommend);
        mLinearRecommend_H = findViewById(R.id.ll_hot_recommend_horizontal);
        mImageViewCommodity = findViewById(R.id.image_commodity);
        mImageViewCommodity_H = findViewById(R.id.image_commodity_horizontal);
        mTextViewCommodity = findViewById(R.id.text_commodity_name);
        mTextViewCommodity_H = findViewById(R.id.text_commodity_name_horizontal);
        mTextViewPrice = findViewById(R.id.text_commodity_price);
        mTextViewPrice_H = findViewById(R.id.text_commodity_price_horizontal);
        mRecyclerView = findViewById(R.id.recycler_comment);
        mImageShopCart = findViewById(R.id.image_shop_cart);//購物車
        zb_open_notice = findViewById(R.id.text_public_notice);
        mLinearNotice = findViewById(R.id.ll_notice);
        layoutNotice = findViewById(R.id.layout_notice);

        zb_live_time = findViewById(R.id.live_time);
        mTextViewPopularity = findViewById(R.id.text_board_popularity);
        mTextViewOrderCount = findViewById(R.id.text_board_order);
        mTextViewSales = findViewById(R.id.text_board_amount);
        mTextViewOnline = findViewById(R.id.text_board_online);
        mLinearOnline = findViewById(R.id.lin_online);
        mTextViewCommodityCount = findViewById(R.id.text_commodity_count);

        live_status_data = findViewById(R.id.live_status_data);
        blessLayout = findViewById(R.id.bless_bag_detail_ll);
        blessJoinNum = findViewById(R.id.bless_bag_audience_count);
        blessTime = findViewById(R.id.bless_bag_time);
        blessBagIcon = findViewById(R.id.bless_bag_icon);

        // The timer is created here; startTime schedules its tasks on it, making a new one after cancelTime.
        timer = new Timer();
        // This view gets the keyboard's action, so a send or done tap reaches doWhichOperation.
        mEditComment = findViewById(R.id.edit_comment);
        mEditComment.setOnEditorActionListener(this);
        mEditComment.setInputType(EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE);   //多行文本
        // Together with the multi-line flag, this lets the box wrap onto several lines.
        mEditComment.setSingleLine(false);
        mEditComment.setFocusableInTouchMode(true);
        initCommemtView();
    }

    /**
     * Public so the owner can reach the adapter; updateCommemt appends comments through it.
     */
    public BaseQuickAdapter<CommentItemBean, BaseViewHolder> mAdapterComment;

    /**
     * Builds the list adapter and the barrage adapter. Both render the same HTML line (color, bold
     * name, full-width colon, message), with a role tag in front when a role is set.
     */
    private void initCommemtView() {

        listComments = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapterComment = new BaseQuickAdapter<CommentItemBean, BaseViewHolder>(R.layout.item_list_comment_live_room, listComments) {
            @Override
            protected void convert(BaseViewHolder helper, final CommentItemBean item) {
                // Each field is escaped before it goes into the template, so characters such as <
                // or & in a name or message display as text, not markup. For color '#ff0000', name
                // 'Ann' and message 'hi' the source is <b><font color='#ff0000'>Ann：</font></b>hi.
                String content = String.format("<b><font color='%1$s'>%2$s：</font></b>%3$s",
                        htmlEncode(item.color), htmlEncode(item.userName), htmlEncode(item.msg));
                TextView comment = helper.getView(R.id.text_comment);
                // The text size is set to 12 sp on every bind, whatever the item layout sets.
                comment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                // A null or empty role gets the formatted line with no tag in front.
                if (TextUtils.isEmpty(item.role)) {
                    comment.setText(Html.fromHtml(content));
                    return;
                }

                switch (item.role) {// "1"房管    "2"主播    "3"助理    "4"粉丝

                    case "1": {// 房管
                        // The tag's look comes from an inflated layout, created with no parent,
                        // that TagSpan draws in place of the bracketed text.
                        View span = LayoutInflater.from(helper.itemView.getContext()).inflate(R.layout.span_tag_role1_admin, null);

                        // The tag is put in front as plain text, and Html.fromHtml leaves it as it
                        // is because it has no markup. indexOf therefore returns 0, and the span
                        // covers characters 0 to 4: the two brackets plus the two-character role
                        // name.
                        String content2 = "[房管]" + content;
                        SpannableString spannableString = new SpannableString(Html.fromHtml(content2));
                        spannableString.setSpan(new TagSpan("[房管]", span, null),
                                content2.indexOf("[房管]"),
                                content2.indexOf("[房管]") + 4,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        comment.setText(spannableString);
                        break;
                    }

                    // Roles 2, 3 and 4 repeat the role 1 steps, with only the tag text and the tag
                    // layout changed.
                    case "2": {// 主播
                        View span = LayoutInflater.from(helper.itemView.getContext()).inflate(R.layout.span_tag_role2_anchor, null);

                        String content2 = "[主播]" + content;
                        SpannableString spannableString = new SpannableString(Html.fromHtml(content2));
                        spannableString.setSpan(new TagSpan("[主播]", span, null),
                                content2.indexOf("[主播]"),
                                content2.indexOf("[主播]") + 4,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        comment.setText(spannableString);
                        break;
                    }

                    case "3": {// 助理
                        View span = LayoutInflater.from(helper.itemView.getContext()).inflate(R.layout.span_tag_role3_assist, null);

                        String content2 = "[助理]" + content;
                        SpannableString spannableString = new SpannableString(Html.fromHtml(content2));
                        spannableString.setSpan(new TagSpan("[助理]", span, null),
                                content2.indexOf("[助理]"),
                                content2.indexOf("[助理]") + 4,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        comment.setText(spannableString);
                        break;
                    }

                    case "4": {// 粉丝
                        View span = LayoutInflater.from(helper.itemView.getContext()).inflate(R.layout.span_tag_role4_fans, null);

                        String content2 = "[粉丝]" + content;
                        SpannableString spannableString = new SpannableString(Html.fromHtml(content2));
                        spannableString.setSpan(new TagSpan("[粉丝]", span, null),
                                content2.indexOf("[粉丝]"),
                                content2.indexOf("[粉丝]") + 4,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        comment.setText(spannableString);
                        break;
                    }

                }
            }
        };

        // From here on, comments added through addData show up in the list.
        mRecyclerView.setAdapter(mAdapterComment);
        // 弹幕：与评论列表收到同样的评论，按评论样式二选一显示
        mBarrageAdapter = new BarrageAdapter<BarrageData>(getContext()) {
            @Override
            public int getItemLayout(BarrageData item) {
                // Every barrage item uses this one layout, which matches BarrageData.getType
                // returning 0 for all items.
                return R.layout.barrage_item_normal;
            }

            @Override
            protected BarrageViewHolder<BarrageData> onCreateViewHolder(View root, int type) {
                return new BarrageAdapterViewHolder(root);
            }
        };
        ((BarrageView) findViewById(R.id.barrageView)).setAdapter(mBarrageAdapter);
    }

    /**
     * Feeds the barrage view. It is built in initCommemtView, which is why updateCommemt checks it
     * for null.
     */
    protected BarrageAdapter<BarrageData> mBarrageAdapter;

     /**
      * Detail row for the bless bag and its two text fields. The setters below write into them, so
      * initView must have found them.
      */
     private LinearLayout blessLayout;
     private TextView blessJoinNum;
     private TextView blessTime;

    public void setBlessJoinNum(String blessJoinNum) {
        this.blessJoinNum.setText(blessJoinNum);
    }

    public void setBlessTime(String content) {
        this.blessTime.setText(content);
    }

    public void showBlessDetail(boolean tag) {
        // false uses GONE, so the row takes no space in the layout, rather than only becoming
        // invisible.
        int visibility = tag ? View.VISIBLE:View.GONE;
        blessLayout.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(blessLayout, visibility);
    }

    /**
     * Drives the elapsed-time clock. cancelTime cancels it and sets it to null, and startTime then
     * makes a new one, because a cancelled java.util.Timer cannot take new tasks.
     */
    protected Timer timer;
    protected TimerTask timerTask;

    /**
     * Shows the elapsed time from the given number of seconds and adds one each second. The task
     * runs at once and then every 1000 ms on the timer's own thread, and each run posts the text
     * update to the UI thread through mActivity. cont belongs to the task, so after a restart the
     * count starts again from the new time.
     */
    public void startTime(long time) {
        if (timer == null) {
            timer = new Timer();
        }
        timerTask = new TimerTask() {

            long cont = 0;

            @Override
            public void run() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // cont is read and incremented inside the posted runnable. For time 59,
                        // the first three updates show 00:00:59, 00:01:00 and 00:01:01.
                        zb_live_time.setText(getStringTime(time + cont++));
                    }
                });
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Splits whole seconds into hours, minutes and seconds, each padded to two digits. For 3725:
     * 3725 / 3600 = 1 hour, 3725 % 3600 = 125 and 125 / 60 = 2 minutes, 3725 % 60 = 5 seconds,
     * giving 01:02:05. Hours are not wrapped at 24, so 90000 gives 25:00:00.
     */
    protected String getStringTime(long time) {
        long hours = time / 3600;
        long minutes = time % 3600 / 60;
        long seconds = time % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Cancelling the timer drops every task still scheduled on it, and setting the field to null
     * lets the next startTime build a new one. On a second call the timer branch is skipped, and
     * cancelling an already cancelled TimerTask just returns false.
     */
    public void cancelTime(){
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    protected TextView mTextViewCommodityCount;

    public TextView ZBShopCount(){
        return mTextViewCommodityCount;
    }

    protected WidgetLiveDataFrameLayout live_status_data;

    public WidgetLiveDataFrameLayout ZBData(){
        return live_status_data;
    }

    /**
     * Wraps a comment for the barrage by copying its four display fields into a new object. Every
     * item reports type 0, so all barrage items share one view type.
     */
    public static class BarrageData extends CommentItemBean implements DataSource {

        BarrageData(CommentItemBean bean){
            this.userName = bean.userName;
            this.msg = bean.msg;
            this.role = bean.role;
            this.color = bean.color;
        }

        @Override
        public int getType() {
            return 0;
        }
    }

    /**
     * Holds the comment text view of a barrage item and fills it the same way as the list
     * adapter's convert, role tag included.
     */
    public static class BarrageAdapterViewHolder extends BarrageAdapter.BarrageViewHolder<BarrageData> {

        private TextView tvComment;

        public BarrageAdapterViewHolder(final View itemView) {
            super(itemView);
            tvComment = itemView.findViewById(R.id.text_comment);
        }

        @Override
        protected void onBind(BarrageData dataSource) {
            // Same template and escaping as the list; unlike the list, the text size here is left
            // to the barrage item layout.
            String content = String.format("<b><font color='%1$s'>%2$s：</font></b>%3$s",
                    htmlEncode(dataSource.color), htmlEncode(dataSource.userName), htmlEncode(dataSource.msg));

            if (TextUtils.isEmpty(dataSource.role)) {
                tvComment.setText(Html.fromHtml(content));
                return;
            }

            switch (dataSource.role) {// "1"房管    "2"主播    "3"助理    "4"粉丝

                case "1": {// 房管
                    View span = LayoutInflater.from(tvComment.getContext()).inflate(R.layout.span_tag_role1_admin, null);

                    String content2 = "[房管]" + content;
                    SpannableString spannableString = new SpannableString(Html.fromHtml(content2));
                    spannableString.setSpan(new TagSpan("[房管]", span, null),
                            content2.indexOf("[房管]"),
                            content2.indexOf("[房管]") + 4,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvComment.setText(spannableString);
                    break;
                }

                case "2": {// 主播
                    View span = LayoutInflater.from(tvComment.getContext()).inflate(R.layout.span_tag_role2_anchor, null);

                    String content2 = "[主播]" + content;
                    SpannableString spannableString = new SpannableString(Html.fromHtml(content2));
                    spannableString.setSpan(new TagSpan("[主播]", span, null),
                            content2.indexOf("[主播]"),
                            content2.indexOf("[主播]") + 4,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvComment.setText(spannableString);
                    break;
                }

                case "3": {// 助理
                    View span = LayoutInflater.from(tvComment.getContext()).inflate(R.layout.span_tag_role3_assist, null);

                    String content2 = "[助理]" + content;
                    SpannableString spannableString = new SpannableString(Html.fromHtml(content2));
                    spannableString.setSpan(new TagSpan("[助理]", span, null),
                            content2.indexOf("[助理]"),
                            content2.indexOf("[助理]") + 4,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvComment.setText(spannableString);
                    break;
                }

                case "4": {// 粉丝
                    View span = LayoutInflater.from(tvComment.getContext()).inflate(R.layout.span_tag_role4_fans, null);

                    String content2 = "[粉丝]" + content;
                    SpannableString spannableString = new SpannableString(Html.fromHtml(content2));
                    spannableString.setSpan(new TagSpan("[粉丝]", span, null),
                            content2.indexOf("[粉丝]"),
                            content2.indexOf("[粉丝]") + 4,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvComment.setText(spannableString);
                    break;
                }
            }
        }
    }

    /**
     * 直播间文字交互布局
     */
    protected EditText mEditComment;

    /**
     * Returns true for every action, so the edit box does no default handling of its own. Which
     * actions lead to a send is decided in doWhichOperation. The action id, the event and the
     * box's IME settings are logged at error level on each call.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        doWhichOperation(actionId);
        Log.e("BALLACK", "actionId: " + actionId);
        Log.e("BALLACK", "event: " + event);
        Log.e("BALLACK", "v.getImeActionId(): " + v.getImeActionId());
        Log.e("BALLACK", "v.getImeOptions(): " + v.getImeOptions());
        Log.e("BALLACK", "----------------------------------------------");
        return true;
    }

    protected void doWhichOperation(int actionId) {
        // Only send and done lead to a send; any other action id does nothing.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEND:
            case EditorInfo.IME_ACTION_DONE: {
                //发送IM消息

                if (TextUtils.isEmpty(mEditComment.getText())) {
                    // An empty box only shows a prompt and leaves the box as it is.
                    ShowUtil.showToast(getContext(), "请输入想要说的话！");
                    return;
                }

                // 防止短时间内多次发同一内容（极速双击）
                if (ThrottleClickUtil.isFastDoubleClick(333)) return;

                // Builds the chat payload with code 102 and role 2, the role code that draws the
                // second tag when the echo comes back. The user name comes from the stored user
                // info.
                ZBIMBaseBean bean = new ZBIMBaseBean<ZBIMBaseBean.Bean102UserChat>();
                bean.code = "102";
                bean.data = new ZBIMBaseBean.Bean102UserChat();
                ((ZBIMBaseBean.Bean102UserChat) bean.data).role = "2";
                ((ZBIMBaseBean.Bean102UserChat) bean.data).useName = UserInfoHelp.getUserInfo().getUsername();
                ((ZBIMBaseBean.Bean102UserChat) bean.data).msg = mEditComment.getText().toString();

                Gson gson = new Gson();
                // gson is always a Gson here, so serialization goes through
                // NBSGsonInstrumentation.toJson.
                String message = !(gson instanceof Gson) ? gson.toJson(bean) : NBSGsonInstrumentation.toJson(gson,bean);

                // The box is not cleared here. sendMessage clears it only after the send succeeds,
                // so a failed send keeps the typed text.
                sendMessage(message);
            }
        }
    }

    // 发送消息
    protected void sendMessage(String msg) {

        // Sends the JSON as a text message to roomNo through TXIMHelper. A failure is only logged,
        // and no comment is added.
        TXIMHelper.sendTextMsg(msg,roomNo,1,
                new V2TIMValueCallback<V2TIMMessage>() {

            @Override
            public void onError(int code, String desc) {
                Log.i("TxIMMessage.sendTextMsg", "失败" + desc);
            }

            @Override
            public void onSuccess(V2TIMMessage Message) {
                Log.i("TxIMMessage.sendTextMsg", "成功" + Message);
                // The sent message is read back from the result and parsed, so the comment shown
                // matches what was sent. A missing text element, empty text, an unparsable result
                // or a payload without data returns before the box is cleared.
                if (Message != null && Message.getTextElem() != null) {
                    String msg = Message.getTextElem().getText();
                    Log.i("TxIMMessage.sendTextMsg", "成功" + msg);
                    if (TextUtils.isEmpty(msg)) return;
                    Gson gson = new Gson();
                    // The TypeToken keeps the generic type, so Gson builds a Bean102UserChat for
                    // data instead of a generic map.
                    Type type = new TypeToken<ZBIMBaseBean<ZBIMBaseBean.Bean102UserChat>>() {
                    }.getType();
                    ZBIMBaseBean bean = (ZBIMBaseBean) (!(gson instanceof Gson) ? gson.fromJson(msg, type) : NBSGsonInstrumentation.fromJson(gson, msg, type));
                    if (bean == null) return;
                    if (bean.data == null) return;
                    // The box is cleared only after the echo has parsed with data, and before the
                    // adapter check.
                    mEditComment.setText(null);
                    if (mAdapterComment == null) return;
                    // Only the name, message and role from the payload are passed in; no color is
                    // given here.
                    CommentItemBean commentItemBean = new CommentItemBean(((ZBIMBaseBean.Bean102UserChat) bean.data).useName,
                            ((ZBIMBaseBean.Bean102UserChat) bean.data).msg,
                            ((ZBIMBaseBean.Bean102UserChat) bean.data).role);
                    updateCommemt(commentItemBean);
                }
            }
        });
    }

    public void updateCommemtStyle(int roleTag) {
        // 0 列表，1 弹幕（LiveConfig.CommemtStyle）
        mRecyclerView.setVisibility(roleTag == LiveConfig.CommemtStyle.Barrage ? GONE : VISIBLE);
        findViewById(R.id.barrage_container).setVisibility(roleTag == LiveConfig.CommemtStyle.Barrage ? VISIBLE : GONE);
    }

    /**
     * Escapes HTML-special characters so that comment text cannot add markup. A null field becomes
     * the four-letter text null, which then appears in the comment.
     */
    private static String htmlEncode(String text) {
        return text == null ? "null" : TextUtils.htmlEncode(text);
    }

    /**
     * Appends one comment to the list, scrolling to it, and to the barrage. The list is never
     * empty after addData, so the index is at least 0. Does nothing before the adapters exist.
     */
    public void updateCommemt(CommentItemBean commentItemBean){
        if (mAdapterComment != null){
            mAdapterComment.addData(commentItemBean);
            // Scrolling to the last index keeps the newest comment in view: a list of 5 items
            // becomes 6 after addData, and position 5 is shown.
            mRecyclerView.scrollToPosition(mAdapterComment.getItemCount() - 1);
        }
        if (mBarrageAdapter != null) {
            // Each comment is wrapped in a new BarrageData, so the barrage gets its own copy of
            // the display fields.
            mBarrageAdapter.add(new BarrageData(commentItemBean));
        }
    }
}
