/*
 * Binds the activity_live_room_assist layout, whose RelativeLayout root holds forty named
 * children. These include text and image views, four btn-named AppCompatImageView, a comment
 * field, a card, a RecyclerView, a TXCloudVideoView, and custom widgets from this module and a
 * shared resources package. Either inflate overload builds the root and hands it to bind, and bind
 * may also be called on a root inflated elsewhere. bind resolves the children one by one in field
 * order, and the first missing id ends the process with a NullPointerException, so a constructed
 * instance never has a null field.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavan.resources.widgets.AlwaysFocusTextView;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.modules.live.views.WidgetPublishNoticeFrameLayout;
import com.zensavan.zt_livecast.modules.live.widgets.MarqueViewFlipper;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ActivityLiveRoomAssistBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * btnCloseLiveRoom, btnMore, btnPublish and btnShare are typed AppCompatImageView rather than a
   * button class, and bind's casts require exactly that type or a subclass in the layout.
   */
  @NonNull
  public final AppCompatImageView btnCloseLiveRoom;

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final AppCompatImageView btnPublish;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final CardView cardCommodity;

  @NonNull
  public final AppCompatEditText editComment;

  @NonNull
  public final FrameLayout flMarquee;

  @NonNull
  public final AppCompatImageView imageBoard1;

  @NonNull
  public final AppCompatImageView imageBoard2;

  @NonNull
  public final AppCompatImageView imageBoard3;

  @NonNull
  public final AppCompatImageView imageCommodity;

  @NonNull
  public final AppCompatImageView imageShopCart;

  @NonNull
  public final TextView liveTime;

  @NonNull
  public final LinearLayout llAudience;

  /**
   * Typed RelativeLayout, unlike the other ll-prefixed fields, which are LinearLayout. Changing
   * the ll_bottom element's class in the layout therefore means changing this type as well.
   */
  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llDataBoard;

  @NonNull
  public final LinearLayout llHotRecommend;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final LinearLayout llRoomStatus;

  @NonNull
  public final RelativeLayout luping;

  /**
   * Its id, marqueView, is camel case, unlike the snake-case ids of the other children. The lookup
   * in bind uses it exactly as written.
   */
  @NonNull
  public final MarqueViewFlipper marqueView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView textBoardAmount;

  @NonNull
  public final TextView textBoardOnline;

  @NonNull
  public final TextView textBoardOrder;

  @NonNull
  public final TextView textBoardPopularity;

  /**
   * The three commodity text fields and textPriceSymbol use AppCompatTextView, while the board and
   * bless_bag text fields use plain TextView. bind's casts follow these declared types.
   */
  @NonNull
  public final AppCompatTextView textCommodityCount;

  @NonNull
  public final AppCompatTextView textCommodityName;

  @NonNull
  public final AppCompatTextView textCommodityPrice;

  /**
   * Comes from the shared resources package rather than this module.
   */
  @NonNull
  public final AlwaysFocusTextView textNotice;

  @NonNull
  public final AppCompatTextView textPriceSymbol;

  /**
   * The player surface from the com.tencent.rtmp library, bound to the same video_view id as in
   * the review layout's binding.
   */
  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * A custom widget from this module's live views package; it is the last child bind looks up.
   */
  @NonNull
  public final WidgetPublishNoticeFrameLayout widgetFlPublishNotice;

  /**
   * Private, so only bind creates instances. Arguments are positional and many share a type, such
   * as nine AppCompatImageView and seven plain TextView. Swapping two of the same type still
   * compiles but attaches fields to the wrong views.
   */
  private ActivityLiveRoomAssistBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView blessBagAudienceCount, @NonNull LinearLayout blessBagDetailLl,
      @NonNull ImageView blessBagIcon, @NonNull RelativeLayout blessBagRl,
      @NonNull TextView blessBagTime, @NonNull AppCompatImageView btnCloseLiveRoom,
      @NonNull AppCompatImageView btnMore, @NonNull AppCompatImageView btnPublish,
      @NonNull AppCompatImageView btnShare, @NonNull CardView cardCommodity,
      @NonNull AppCompatEditText editComment, @NonNull FrameLayout flMarquee,
      @NonNull AppCompatImageView imageBoard1, @NonNull AppCompatImageView imageBoard2,
      @NonNull AppCompatImageView imageBoard3, @NonNull AppCompatImageView imageCommodity,
      @NonNull AppCompatImageView imageShopCart, @NonNull TextView liveTime,
      @NonNull LinearLayout llAudience, @NonNull RelativeLayout llBottom,
      @NonNull LinearLayout llDataBoard, @NonNull LinearLayout llHotRecommend,
      @NonNull LinearLayout llNotice, @NonNull LinearLayout llOnline,
      @NonNull LinearLayout llRoomStatus, @NonNull RelativeLayout luping,
      @NonNull MarqueViewFlipper marqueView, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rlTitleBar, @NonNull TextView textBoardAmount,
      @NonNull TextView textBoardOnline, @NonNull TextView textBoardOrder,
      @NonNull TextView textBoardPopularity, @NonNull AppCompatTextView textCommodityCount,
      @NonNull AppCompatTextView textCommodityName, @NonNull AppCompatTextView textCommodityPrice,
      @NonNull AlwaysFocusTextView textNotice, @NonNull AppCompatTextView textPriceSymbol,
      @NonNull TXCloudVideoView videoView,
      @NonNull WidgetPublishNoticeFrameLayout widgetFlPublishNotice) {
    // Each assignment stores the exact view bind found; nothing is re-checked here, since bind has
    // already rejected nulls.
    this.rootView = rootView;
    this.blessBagAudienceCount = blessBagAudienceCount;
    this.blessBagDetailLl = blessBagDetailLl;
    this.blessBagIcon = blessBagIcon;
    this.blessBagRl = blessBagRl;
    this.blessBagTime = blessBagTime;
    this.btnCloseLiveRoom = btnCloseLiveRoom;
    this.btnMore = btnMore;
    this.btnPublish = btnPublish;
    this.btnShare = btnShare;
    this.cardCommodity = cardCommodity;
    this.editComment = editComment;
    this.flMarquee = flMarquee;
    this.imageBoard1 = imageBoard1;
    this.imageBoard2 = imageBoard2;
    this.imageBoard3 = imageBoard3;
    this.imageCommodity = imageCommodity;
    this.imageShopCart = imageShopCart;
    this.liveTime = liveTime;
    this.llAudience = llAudience;
    this.llBottom = llBottom;
    this.llDataBoard = llDataBoard;
    this.llHotRecommend = llHotRecommend;
    this.llNotice = llNotice;
    this.llOnline = llOnline;
    this.llRoomStatus = llRoomStatus;
    this.luping = luping;
    this.marqueView = marqueView;
    this.recycler = recycler;
    this.rlTitleBar = rlTitleBar;
    this.textBoardAmount = textBoardAmount;
    this.textBoardOnline = textBoardOnline;
    this.textBoardOrder = textBoardOrder;
    this.textBoardPopularity = textBoardPopularity;
    this.textCommodityCount = textCommodityCount;
    this.textCommodityName = textCommodityName;
    this.textCommodityPrice = textCommodityPrice;
    this.textNotice = textNotice;
    this.textPriceSymbol = textPriceSymbol;
    this.videoView = videoView;
    this.widgetFlPublishNotice = widgetFlPublishNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveRoomAssistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRoomAssistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater lets it build the root's layout params, and false makes it
    // return the root itself. Attachment happens by hand afterwards, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_room_assist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child is only reported once the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLiveRoomAssistBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    String missingId;
    // Every failed lookup breaks out to the throw below, with missingId still holding the name set
    // just before it. Only the first missing child is reported: if both btn_more and recycler are
    // absent, the search stops at btnMore and recycler is never looked up.
    missingId: {
      missingId = "blessBagAudienceCount";
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // declared type on assignment. A view of a different class under this id throws
      // ClassCastException instead of being reported as missing.
      TextView blessBagAudienceCount = rootView.findViewById(R.id.bless_bag_audience_count);
      if (blessBagAudienceCount == null) {
        break missingId;
      }

      missingId = "blessBagDetailLl";
      LinearLayout blessBagDetailLl = rootView.findViewById(R.id.bless_bag_detail_ll);
      if (blessBagDetailLl == null) {
        break missingId;
      }

      missingId = "blessBagIcon";
      ImageView blessBagIcon = rootView.findViewById(R.id.bless_bag_icon);
      if (blessBagIcon == null) {
        break missingId;
      }

      missingId = "blessBagRl";
      RelativeLayout blessBagRl = rootView.findViewById(R.id.bless_bag_rl);
      if (blessBagRl == null) {
        break missingId;
      }

      missingId = "blessBagTime";
      TextView blessBagTime = rootView.findViewById(R.id.bless_bag_time);
      if (blessBagTime == null) {
        break missingId;
      }

      missingId = "btnCloseLiveRoom";
      // The four btn lookups expect AppCompatImageView, so each of these ids must refer to that
      // class or a subclass of it in the layout.
      AppCompatImageView btnCloseLiveRoom = rootView.findViewById(R.id.btn_close_live_room);
      if (btnCloseLiveRoom == null) {
        break missingId;
      }

      missingId = "btnMore";
      AppCompatImageView btnMore = rootView.findViewById(R.id.btn_more);
      if (btnMore == null) {
        break missingId;
      }

      missingId = "btnPublish";
      AppCompatImageView btnPublish = rootView.findViewById(R.id.btn_publish);
      if (btnPublish == null) {
        break missingId;
      }

      missingId = "btnShare";
      AppCompatImageView btnShare = rootView.findViewById(R.id.btn_share);
      if (btnShare == null) {
        break missingId;
      }

      missingId = "cardCommodity";
      // The card_commodity view must be an androidx CardView or a subclass of it, or the
      // assignment throws ClassCastException.
      CardView cardCommodity = rootView.findViewById(R.id.card_commodity);
      if (cardCommodity == null) {
        break missingId;
      }

      missingId = "editComment";
      // editComment is an AppCompatEditText; any subclass of it in the layout is accepted by the
      // assignment.
      AppCompatEditText editComment = rootView.findViewById(R.id.edit_comment);
      if (editComment == null) {
        break missingId;
      }

      missingId = "flMarquee";
      FrameLayout flMarquee = rootView.findViewById(R.id.fl_marquee);
      if (flMarquee == null) {
        break missingId;
      }

      missingId = "imageBoard1";
      // The three board images are checked in numeric order, so a missing image_board2 is reported
      // even when image_board3 is also absent.
      AppCompatImageView imageBoard1 = rootView.findViewById(R.id.image_board1);
      if (imageBoard1 == null) {
        break missingId;
      }

      missingId = "imageBoard2";
      AppCompatImageView imageBoard2 = rootView.findViewById(R.id.image_board2);
      if (imageBoard2 == null) {
        break missingId;
      }

      missingId = "imageBoard3";
      AppCompatImageView imageBoard3 = rootView.findViewById(R.id.image_board3);
      if (imageBoard3 == null) {
        break missingId;
      }

      missingId = "imageCommodity";
      AppCompatImageView imageCommodity = rootView.findViewById(R.id.image_commodity);
      if (imageCommodity == null) {
        break missingId;
      }

      missingId = "imageShopCart";
      AppCompatImageView imageShopCart = rootView.findViewById(R.id.image_shop_cart);
      if (imageShopCart == null) {
        break missingId;
      }

      missingId = "liveTime";
      TextView liveTime = rootView.findViewById(R.id.live_time);
      if (liveTime == null) {
        break missingId;
      }

      missingId = "llAudience";
      LinearLayout llAudience = rootView.findViewById(R.id.ll_audience);
      if (llAudience == null) {
        break missingId;
      }

      missingId = "llBottom";
      // ll_bottom must be a RelativeLayout for this assignment, matching the llBottom field rather
      // than the LinearLayout type of the neighbouring ll lookups.
      RelativeLayout llBottom = rootView.findViewById(R.id.ll_bottom);
      if (llBottom == null) {
        break missingId;
      }

      missingId = "llDataBoard";
      LinearLayout llDataBoard = rootView.findViewById(R.id.ll_data_board);
      if (llDataBoard == null) {
        break missingId;
      }

      missingId = "llHotRecommend";
      LinearLayout llHotRecommend = rootView.findViewById(R.id.ll_hot_recommend);
      if (llHotRecommend == null) {
        break missingId;
      }

      missingId = "llNotice";
      LinearLayout llNotice = rootView.findViewById(R.id.ll_notice);
      if (llNotice == null) {
        break missingId;
      }

      missingId = "llOnline";
      LinearLayout llOnline = rootView.findViewById(R.id.ll_online);
      if (llOnline == null) {
        break missingId;
      }

      missingId = "llRoomStatus";
      LinearLayout llRoomStatus = rootView.findViewById(R.id.ll_room_status);
      if (llRoomStatus == null) {
        break missingId;
      }

      missingId = "luping";
      // Here the id and the field name are identical, so the reported name and the resource id
      // read the same.
      RelativeLayout luping = rootView.findViewById(R.id.luping);
      if (luping == null) {
        break missingId;
      }

      missingId = "marqueView";
      // The only camel-case id in this method; the name stored in missingId still matches the
      // field.
      MarqueViewFlipper marqueView = rootView.findViewById(R.id.marqueView);
      if (marqueView == null) {
        break missingId;
      }

      missingId = "recycler";
      // recycler must be an androidx RecyclerView. bind only finds it and sets neither an adapter
      // nor a layout manager.
      RecyclerView recycler = rootView.findViewById(R.id.recycler);
      if (recycler == null) {
        break missingId;
      }

      missingId = "rlTitleBar";
      RelativeLayout rlTitleBar = rootView.findViewById(R.id.rl_title_bar);
      if (rlTitleBar == null) {
        break missingId;
      }

      missingId = "textBoardAmount";
      TextView textBoardAmount = rootView.findViewById(R.id.text_board_amount);
      if (textBoardAmount == null) {
        break missingId;
      }

      missingId = "textBoardOnline";
      TextView textBoardOnline = rootView.findViewById(R.id.text_board_online);
      if (textBoardOnline == null) {
        break missingId;
      }

      missingId = "textBoardOrder";
      TextView textBoardOrder = rootView.findViewById(R.id.text_board_order);
      if (textBoardOrder == null) {
        break missingId;
      }

      missingId = "textBoardPopularity";
      TextView textBoardPopularity = rootView.findViewById(R.id.text_board_popularity);
      if (textBoardPopularity == null) {
        break missingId;
      }

      missingId = "textCommodityCount";
      AppCompatTextView textCommodityCount = rootView.findViewById(R.id.text_commodity_count);
      if (textCommodityCount == null) {
        break missingId;
      }

      missingId = "textCommodityName";
      AppCompatTextView textCommodityName = rootView.findViewById(R.id.text_commodity_name);
      if (textCommodityName == null) {
        break missingId;
      }

      missingId = "textCommodityPrice";
      AppCompatTextView textCommodityPrice = rootView.findViewById(R.id.text_commodity_price);
      if (textCommodityPrice == null) {
        break missingId;
      }

      missingId = "textNotice";
      // text_notice must be an AlwaysFocusTextView or a subclass of it, so a plain TextView under
      // this id fails the cast.
      AlwaysFocusTextView textNotice = rootView.findViewById(R.id.text_notice);
      if (textNotice == null) {
        break missingId;
      }

      missingId = "textPriceSymbol";
      AppCompatTextView textPriceSymbol = rootView.findViewById(R.id.text_price_symbol);
      if (textPriceSymbol == null) {
        break missingId;
      }

      missingId = "videoView";
      // Because findViewById only searches beneath this root, this video_view and the one in the
      // review layout never mix.
      TXCloudVideoView videoView = rootView.findViewById(R.id.video_view);
      if (videoView == null) {
        break missingId;
      }

      missingId = "widgetFlPublishNotice";
      // This is the last lookup: reaching the return below means all forty children were found.
      WidgetPublishNoticeFrameLayout widgetFlPublishNotice =
          rootView.findViewById(R.id.widget_fl_publish_notice);
      if (widgetFlPublishNotice == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout requires the layout's root element to be that class.
      // The positional arguments follow field order, which the constructor depends on.
      return new ActivityLiveRoomAssistBinding((RelativeLayout) rootView, blessBagAudienceCount,
          blessBagDetailLl, blessBagIcon, blessBagRl, blessBagTime, btnCloseLiveRoom, btnMore,
          btnPublish, btnShare, cardCommodity, editComment, flMarquee, imageBoard1, imageBoard2,
          imageBoard3, imageCommodity, imageShopCart, liveTime, llAudience, llBottom, llDataBoard,
          llHotRecommend, llNotice, llOnline, llRoomStatus, luping, marqueView, recycler,
          rlTitleBar, textBoardAmount, textBoardOnline, textBoardOrder, textBoardPopularity,
          textCommodityCount, textCommodityName, textCommodityPrice, textNotice, textPriceSymbol,
          videoView, widgetFlPublishNotice);
    }
    // missingId holds the field name, not the resource id: a missing widget_fl_publish_notice
    // gives "Missing required view with ID: widgetFlPublishNotice".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
