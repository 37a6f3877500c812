/*
 * Gives typed, final access to the views of the widget_layout_live_casting layout so callers do
 * not repeat lookups. Both inflate overloads inflate the layout without attaching it, add the root
 * to a parent only on request, and then hand the root to bind. bind looks up each of 45 required
 * child views by resource ID in a fixed order and passes them to the private constructor. A
 * missing view stops the lookups and raises a NullPointerException that names the field, so a
 * binding object exists only when every view was found. The root itself must be a DrawerLayout,
 * and getRoot returns it.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavan.resources.widgets.AlwaysFocusTextView;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.modules.live.views.WidgetLiveDataFrameLayout;
import com.zensavan.zt_livecast.modules.live.widgets.MarqueViewFlipper;
import com.orient.tea.barragephoto.ui.BarrageView;

/**
 * Holds one final reference per required child view plus the root. Instances come only from bind,
 * so every field is non-null once a caller holds one, and the references never change afterwards.
 */
public final class WidgetLayoutLiveCastingBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. Its type is DrawerLayout because bind casts the
     * view it receives to that class before constructing the binding.
     */
    @NonNull
    private final DrawerLayout rootView;

    /**
     * barrageView is looked up by its own ID from the root, not from inside this container, so
     * bind does not check how the two views are nested.
     */
    @NonNull
    public final FrameLayout barrageContainer;

    @NonNull
    public final BarrageView barrageView;

    @NonNull
    public final TextView blessBagAudienceCount;

    @NonNull
    public final LinearLayout blessBagDetailLl;

    @NonNull
    public final ImageView blessBagIcon;

    @NonNull
    public final RelativeLayout blessBagRl;

    @NonNull
    public final TextView blessBagTime;

    @NonNull
    public final ImageView btnBeautify;

    @NonNull
    public final ImageView btnCameraSwitch;

    @NonNull
    public final ImageView btnCloseLiveRoom;

    @NonNull
    public final ImageView btnHiddenLive;

    @NonNull
    public final ImageView btnSettingsCasting;

    @NonNull
    public final ImageView btnShare;

    /**
     * The plain views and the Horizontal views (card, image, name, price, price symbol and
     * hot-recommend row) have separate IDs and are checked one by one, so the layout must contain
     * both sets for bind to succeed.
     */
    @NonNull
    public final CardView cardCommodity;

    @NonNull
    public final CardView cardCommodityHorizontal;

    /**
     * Found by R.id.drawer_layout, searching from the root. This field is separate from rootView,
     * which holds the view that was passed to bind.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final EditText editComment;

    @NonNull
    public final FrameLayout flMarquee;

    @NonNull
    public final ImageView imageCommodity;

    @NonNull
    public final ImageView imageCommodityHorizontal;

    @NonNull
    public final ImageView imageShopCart;

    @NonNull
    public final FrameLayout layoutNotice;

    @NonNull
    public final LinearLayout linOnline;

    /**
     * Typed as the project's own WidgetLiveDataFrameLayout, so the view under live_status_data
     * must be of that class or a subclass.
     */
    @NonNull
    public final WidgetLiveDataFrameLayout liveStatusData;

    @NonNull
    public final TextView liveTime;

    @NonNull
    public final LinearLayout llDataBoard;

    @NonNull
    public final LinearLayout llHotRecommend;

    @NonNull
    public final LinearLayout llHotRecommendHorizontal;

    @NonNull
    public final LinearLayout llNotice;

    @NonNull
    public final LinearLayout llRoomStatus;

    @NonNull
    public final RelativeLayout luping;

    @NonNull
    public final MarqueViewFlipper marqueView;

    @NonNull
    public final RecyclerView recyclerComment;

    @NonNull
    public final TextView textBoardAmount;

    @NonNull
    public final TextView textBoardOnline;

    @NonNull
    public final TextView textBoardOrder;

    @NonNull
    public final TextView textBoardPopularity;

    @NonNull
    public final TextView textCommodityCount;

    @NonNull
    public final TextView textCommodityName;

    @NonNull
    public final TextView textCommodityNameHorizontal;

    @NonNull
    public final TextView textCommodityPrice;

    @NonNull
    public final TextView textCommodityPriceHorizontal;

    @NonNull
    public final TextView textPriceSymbol;

    @NonNull
    public final TextView textPriceSymbolHorizontal;

    @NonNull
    public final AlwaysFocusTextView textPublicNotice;

    private WidgetLayoutLiveCastingBinding(@NonNull DrawerLayout rootView,
            @NonNull FrameLayout barrageContainer, @NonNull BarrageView barrageView,
            @NonNull TextView blessBagAudienceCount, @NonNull LinearLayout blessBagDetailLl,
            @NonNull ImageView blessBagIcon, @NonNull RelativeLayout blessBagRl,
            @NonNull TextView blessBagTime, @NonNull ImageView btnBeautify,
            @NonNull ImageView btnCameraSwitch, @NonNull ImageView btnCloseLiveRoom,
            @NonNull ImageView btnHiddenLive, @NonNull ImageView btnSettingsCasting,
            @NonNull ImageView btnShare, @NonNull CardView cardCommodity,
            @NonNull CardView cardCommodityHorizontal, @NonNull DrawerLayout drawerLayout,
            @NonNull EditText editComment, @NonNull FrameLayout flMarquee,
            @NonNull ImageView imageCommodity, @NonNull ImageView imageCommodityHorizontal,
            @NonNull ImageView imageShopCart, @NonNull FrameLayout layoutNotice,
            @NonNull LinearLayout linOnline, @NonNull WidgetLiveDataFrameLayout liveStatusData,
            @NonNull TextView liveTime, @NonNull LinearLayout llDataBoard,
            @NonNull LinearLayout llHotRecommend, @NonNull LinearLayout llHotRecommendHorizontal,
            @NonNull LinearLayout llNotice, @NonNull LinearLayout llRoomStatus,
            @NonNull RelativeLayout luping, @NonNull MarqueViewFlipper marqueView,
            @NonNull RecyclerView recyclerComment, @NonNull TextView textBoardAmount,
            @NonNull TextView textBoardOnline, @NonNull TextView textBoardOrder,
            @NonNull TextView textBoardPopularity, @NonNull TextView textCommodityCount,
            @NonNull TextView textCommodityName, @NonNull TextView textCommodityNameHorizontal,
            @NonNull TextView textCommodityPrice, @NonNull TextView textCommodityPriceHorizontal,
            @NonNull TextView textPriceSymbol, @NonNull TextView textPriceSymbolHorizontal,
            @NonNull AlwaysFocusTextView textPublicNotice) {
        // Each argument is stored as given, with no checks here, because all validation happens in
        // bind before this constructor runs.
        this.rootView = rootView;
        this.barrageContainer = barrageContainer;
        this.barrageView = barrageView;
        this.blessBagAudienceCount = blessBagAudienceCount;
        this.blessBagDetailLl = blessBagDetailLl;
        this.blessBagIcon = blessBagIcon;
        this.blessBagRl = blessBagRl;
        this.blessBagTime = blessBagTime;
        this.btnBeautify = btnBeautify;
        this.btnCameraSwitch = btnCameraSwitch;
        this.btnCloseLiveRoom = btnCloseLiveRoom;
        this.btnHiddenLive = btnHiddenLive;
        this.btnSettingsCasting = btnSettingsCasting;
        this.btnShare = btnShare;
        this.cardCommodity = cardCommodity;
        this.cardCommodityHorizontal = cardCommodityHorizontal;
        this.drawerLayout = drawerLayout;
        this.editComment = editComment;
        this.flMarquee = flMarquee;
        this.imageCommodity = imageCommodity;
        this.imageCommodityHorizontal = imageCommodityHorizontal;
        this.imageShopCart = imageShopCart;
        this.layoutNotice = layoutNotice;
        this.linOnline = linOnline;
        this.liveStatusData = liveStatusData;
        this.liveTime = liveTime;
        this.llDataBoard = llDataBoard;
        this.llHotRecommend = llHotRecommend;
        this.llHotRecommendHorizontal = llHotRecommendHorizontal;
        this.llNotice = llNotice;
        this.llRoomStatus = llRoomStatus;
        this.luping = luping;
        this.marqueView = marqueView;
        this.recyclerComment = recyclerComment;
        this.textBoardAmount = textBoardAmount;
        this.textBoardOnline = textBoardOnline;
        this.textBoardOrder = textBoardOrder;
        this.textBoardPopularity = textBoardPopularity;
        this.textCommodityCount = textCommodityCount;
        this.textCommodityName = textCommodityName;
        this.textCommodityNameHorizontal = textCommodityNameHorizontal;
        this.textCommodityPrice = textCommodityPrice;
        this.textCommodityPriceHorizontal = textCommodityPriceHorizontal;
        this.textPriceSymbol = textPriceSymbol;
        this.textPriceSymbolHorizontal = textPriceSymbolHorizontal;
        this.textPublicNotice = textPublicNotice;
    }

    /**
     * Returns the DrawerLayout that bind received, narrowing the View return type of ViewBinding.
     * This is the same view that the three-argument inflate adds to the parent.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so the root element's layout_ attributes have no container to
     * be resolved against, and nothing is attached.
     */
    @NonNull
    public static WidgetLayoutLiveCastingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent together with a false attach flag to LayoutInflater lets it build the root's
     * layout params from parent without adding the root. The add is done separately, and only when
     * attachToParent is true.
     */
    @NonNull
    public static WidgetLayoutLiveCastingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater would return the parent
        // instead of the inflated root, and bind needs the root itself.
        View root = inflater.inflate(R.layout.widget_layout_live_casting, parent, false);
        // Precondition: when attachToParent is true, parent must be non-null, since addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the add, so if a required view is missing, the root is already inside
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Accepts any already-inflated view. rootView must be a DrawerLayout, or the cast at the final
     * return throws ClassCastException, and only after all 45 lookups have succeeded.
     */
    @NonNull
    public static WidgetLayoutLiveCastingBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found.
        String missingId;
        // Each step first stores the field name in missingId and then looks the view up. A null
        // result breaks out of this labeled block, which skips the return and reaches the throw
        // with missingId still naming the view that failed. Lookups after the failure never run,
        // so only the first missing view in this order is reported.
        missingId: {
            missingId = "barrageContainer";
            // findViewById searches rootView and its descendants. The cast is not checked against
            // the layout, so a view of another class under this ID throws ClassCastException
            // instead of being reported as missing.
            FrameLayout barrageContainer = (FrameLayout) rootView.findViewById(R.id.barrage_container);
            if (barrageContainer == null) {
                break missingId;
            }

            missingId = "barrageView";
            BarrageView barrageView = (BarrageView) rootView.findViewById(R.id.barrageView);
            if (barrageView == null) {
                break missingId;
            }

            missingId = "blessBagAudienceCount";
            TextView blessBagAudienceCount = (TextView) rootView.findViewById(R.id.bless_bag_audience_count);
            if (blessBagAudienceCount == null) {
                break missingId;
            }

            missingId = "blessBagDetailLl";
            LinearLayout blessBagDetailLl = (LinearLayout) rootView.findViewById(R.id.bless_bag_detail_ll);
            if (blessBagDetailLl == null) {
                break missingId;
            }

            missingId = "blessBagIcon";
            ImageView blessBagIcon = (ImageView) rootView.findViewById(R.id.bless_bag_icon);
            if (blessBagIcon == null) {
                break missingId;
            }

            missingId = "blessBagRl";
            RelativeLayout blessBagRl = (RelativeLayout) rootView.findViewById(R.id.bless_bag_rl);
            if (blessBagRl == null) {
                break missingId;
            }

            missingId = "blessBagTime";
            TextView blessBagTime = (TextView) rootView.findViewById(R.id.bless_bag_time);
            if (blessBagTime == null) {
                break missingId;
            }

            missingId = "btnBeautify";
            ImageView btnBeautify = (ImageView) rootView.findViewById(R.id.btn_beautify);
            if (btnBeautify == null) {
                break missingId;
            }

            missingId = "btnCameraSwitch";
            ImageView btnCameraSwitch = (ImageView) rootView.findViewById(R.id.btn_camera_switch);
            if (btnCameraSwitch == null) {
                break missingId;
            }

            missingId = "btnCloseLiveRoom";
            ImageView btnCloseLiveRoom = (ImageView) rootView.findViewById(R.id.btn_close_live_room);
            if (btnCloseLiveRoom == null) {
                break missingId;
            }

            missingId = "btnHiddenLive";
            ImageView btnHiddenLive = (ImageView) rootView.findViewById(R.id.btn_hidden_live);
            if (btnHiddenLive == null) {
                break missingId;
            }

            missingId = "btnSettingsCasting";
            ImageView btnSettingsCasting = (ImageView) rootView.findViewById(R.id.btn_settings_casting);
            if (btnSettingsCasting == null) {
                break missingId;
            }

            // Example: if the layout lacks R.id.btn_share, the 12 lookups above succeed, missingId
            // is "btnShare" when the break runs, and the message reads "Missing required view with
            // ID: btnShare".
            missingId = "btnShare";
            ImageView btnShare = (ImageView) rootView.findViewById(R.id.btn_share);
            if (btnShare == null) {
                break missingId;
            }

            missingId = "cardCommodity";
            CardView cardCommodity = (CardView) rootView.findViewById(R.id.card_commodity);
            if (cardCommodity == null) {
                break missingId;
            }

            missingId = "cardCommodityHorizontal";
            CardView cardCommodityHorizontal = (CardView) rootView.findViewById(R.id.card_commodity_horizontal);
            if (cardCommodityHorizontal == null) {
                break missingId;
            }

            // Found by ID like any other child view. The root's own DrawerLayout type is enforced
            // separately, by the cast at the final return.
            missingId = "drawerLayout";
            DrawerLayout drawerLayout = (DrawerLayout) rootView.findViewById(R.id.drawer_layout);
            if (drawerLayout == null) {
                break missingId;
            }

            missingId = "editComment";
            EditText editComment = (EditText) rootView.findViewById(R.id.edit_comment);
            if (editComment == null) {
                break missingId;
            }

            missingId = "flMarquee";
            FrameLayout flMarquee = (FrameLayout) rootView.findViewById(R.id.fl_marquee);
            if (flMarquee == null) {
                break missingId;
            }

            missingId = "imageCommodity";
            ImageView imageCommodity = (ImageView) rootView.findViewById(R.id.image_commodity);
            if (imageCommodity == null) {
                break missingId;
            }

            missingId = "imageCommodityHorizontal";
            ImageView imageCommodityHorizontal = (ImageView) rootView.findViewById(R.id.image_commodity_horizontal);
            if (imageCommodityHorizontal == null) {
                break missingId;
            }

            missingId = "imageShopCart";
            ImageView imageShopCart = (ImageView) rootView.findViewById(R.id.image_shop_cart);
            if (imageShopCart == null) {
                break missingId;
            }

            missingId = "layoutNotice";
            FrameLayout layoutNotice = (FrameLayout) rootView.findViewById(R.id.layout_notice);
            if (layoutNotice == null) {
                break missingId;
            }

            missingId = "linOnline";
            LinearLayout linOnline = (LinearLayout) rootView.findViewById(R.id.lin_online);
            if (linOnline == null) {
                break missingId;
            }

            // The cast to WidgetLiveDataFrameLayout fails with ClassCastException, not the
            // missing-view message, if live_status_data is declared as a plain FrameLayout in the
            // layout.
            missingId = "liveStatusData";
            WidgetLiveDataFrameLayout liveStatusData = (WidgetLiveDataFrameLayout) rootView.findViewById(R.id.live_status_data);
            if (liveStatusData == null) {
                break missingId;
            }

            missingId = "liveTime";
            TextView liveTime = (TextView) rootView.findViewById(R.id.live_time);
            if (liveTime == null) {
                break missingId;
            }

            missingId = "llDataBoard";
            LinearLayout llDataBoard = (LinearLayout) rootView.findViewById(R.id.ll_data_board);
            if (llDataBoard == null) {
                break missingId;
            }

            missingId = "llHotRecommend";
            LinearLayout llHotRecommend = (LinearLayout) rootView.findViewById(R.id.ll_hot_recommend);
            if (llHotRecommend == null) {
                break missingId;
            }

            missingId = "llHotRecommendHorizontal";
            LinearLayout llHotRecommendHorizontal = (LinearLayout) rootView.findViewById(R.id.ll_hot_recommend_horizontal);
            if (llHotRecommendHorizontal == null) {
                break missingId;
            }

            missingId = "llNotice";
            LinearLayout llNotice = (LinearLayout) rootView.findViewById(R.id.ll_notice);
            if (llNotice == null) {
                break missingId;
            }

            missingId = "llRoomStatus";
            LinearLayout llRoomStatus = (LinearLayout) rootView.findViewById(R.id.ll_room_status);
            if (llRoomStatus == null) {
                break missingId;
            }

            missingId = "luping";
            RelativeLayout luping = (RelativeLayout) rootView.findViewById(R.id.luping);
            if (luping == null) {
                break missingId;
            }

            // The R.id names are used exactly as they appear in resources. marqueView and
            // barrageView use camelCase IDs while most others are snake_case, so renaming an ID in
            // the layout needs the matching R.id change here.
            missingId = "marqueView";
            MarqueViewFlipper marqueView = (MarqueViewFlipper) rootView.findViewById(R.id.marqueView);
            if (marqueView == null) {
                break missingId;
            }

            missingId = "recyclerComment";
            RecyclerView recyclerComment = (RecyclerView) rootView.findViewById(R.id.recycler_comment);
            if (recyclerComment == null) {
                break missingId;
            }

            missingId = "textBoardAmount";
            TextView textBoardAmount = (TextView) rootView.findViewById(R.id.text_board_amount);
            if (textBoardAmount == null) {
                break missingId;
            }

            missingId = "textBoardOnline";
            TextView textBoardOnline = (TextView) rootView.findViewById(R.id.text_board_online);
            if (textBoardOnline == null) {
                break missingId;
            }

            missingId = "textBoardOrder";
            TextView textBoardOrder = (TextView) rootView.findViewById(R.id.text_board_order);
            if (textBoardOrder == null) {
                break missingId;
            }

            missingId = "textBoardPopularity";
            TextView textBoardPopularity = (TextView) rootView.findViewById(R.id.text_board_popularity);
            if (textBoardPopularity == null) {
                break missingId;
            }

            missingId = "textCommodityCount";
            TextView textCommodityCount = (TextView) rootView.findViewById(R.id.text_commodity_count);
            if (textCommodityCount == null) {
                break missingId;
            }

            missingId = "textCommodityName";
            TextView textCommodityName = (TextView) rootView.findViewById(R.id.text_commodity_name);
            if (textCommodityName == null) {
                break missingId;
            }

            missingId = "textCommodityNameHorizontal";
            TextView textCommodityNameHorizontal = (TextView) rootView.findViewById(R.id.text_commodity_name_horizontal);
            if (textCommodityNameHorizontal == null) {
                break missingId;
            }

            missingId = "textCommodityPrice";
            TextView textCommodityPrice = (TextView) rootView.findViewById(R.id.text_commodity_price);
            if (textCommodityPrice == null) {
                break missingId;
            }

            missingId = "textCommodityPriceHorizontal";
            TextView textCommodityPriceHorizontal = (TextView) rootView.findViewById(R.id.text_commodity_price_horizontal);
            if (textCommodityPriceHorizontal == null) {
                break missingId;
            }

            missingId = "textPriceSymbol";
            TextView textPriceSymbol = (TextView) rootView.findViewById(R.id.text_price_symbol);
            if (textPriceSymbol == null) {
                break missingId;
            }

            missingId = "textPriceSymbolHorizontal";
            TextView textPriceSymbolHorizontal = (TextView) rootView.findViewById(R.id.text_price_symbol_horizontal);
            if (textPriceSymbolHorizontal == null) {
                break missingId;
            }

            // This is the last check, so reaching the return below means all 45 lookups returned
            // non-null views.
            missingId = "textPublicNotice";
            AlwaysFocusTextView textPublicNotice = (AlwaysFocusTextView) rootView.findViewById(R.id.text_public_notice);
            if (textPublicNotice == null) {
                break missingId;
            }

            // rootView is cast to DrawerLayout only at this point, after every lookup has passed.
            // A root of another type therefore fails with ClassCastException, not the missing-view
            // message.
            return new WidgetLayoutLiveCastingBinding((DrawerLayout) rootView, barrageContainer,
                    barrageView, blessBagAudienceCount, blessBagDetailLl, blessBagIcon, blessBagRl,
                    blessBagTime, btnBeautify, btnCameraSwitch, btnCloseLiveRoom, btnHiddenLive,
                    btnSettingsCasting, btnShare, cardCommodity, cardCommodityHorizontal,
                    drawerLayout, editComment, flMarquee, imageCommodity, imageCommodityHorizontal,
                    imageShopCart, layoutNotice, linOnline, liveStatusData, liveTime, llDataBoard,
                    llHotRecommend, llHotRecommendHorizontal, llNotice, llRoomStatus, luping,
                    marqueView, recyclerComment, textBoardAmount, textBoardOnline, textBoardOrder,
                    textBoardPopularity, textCommodityCount, textCommodityName,
                    textCommodityNameHorizontal, textCommodityPrice, textCommodityPriceHorizontal,
                    textPriceSymbol, textPriceSymbolHorizontal, textPublicNotice);
        }
        // Reached only through a break. The message carries the field name, not the resource name;
        // for example, a missing R.id.drawer_layout is reported as "drawerLayout".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
