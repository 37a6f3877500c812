/*
 * Inflates the activity_shop_commodity_local layout, or wraps a tree already built from it, and
 * binds twenty-four child views to public final fields. These include two RecyclerViews, a refresh
 * layout, an EditText and several image, text and plain views. inflate creates the tree and hands
 * it to bind, which resolves each view by ID and is the only caller of the private constructor, so
 * a returned binding never holds a null field. Callers use getRoot as the content view and reach
 * children through the fields, with no lookups of their own.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityShopCommodityLocalBinding implements ViewBinding {
  /**
   * Stored privately and exposed only through getRoot, which returns it with its LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as BLTextView rather than a plain TextView, so the view with this ID must be that class
   * or one of its subclasses.
   */
  @NonNull
  public final BLTextView btnConfirm;

  @NonNull
  public final ConstraintLayout clPlaceholder;

  @NonNull
  public final EditText editKeywords;

  @NonNull
  public final ImageView ivPriceDown;

  @NonNull
  public final ImageView ivPriceUp;

  @NonNull
  public final ImageView ivSalesVolumeDown;

  @NonNull
  public final ImageView ivSalesVolumeUp;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final LinearLayout llExhibition;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llSalesVolume;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerExhibition;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textChosenLabel;

  @NonNull
  public final TextView textChosenValue;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSalesVolume;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, as are viewPrice and viewSalesVolume, so bind accepts any view class
   * under these IDs, and callers get only View methods without a cast.
   */
  @NonNull
  public final View viewDefault;

  @NonNull
  public final View viewPrice;

  @NonNull
  public final View viewSalesVolume;

  /**
   * Only bind calls this constructor, passing views it has already checked for null, in the same
   * order as the fields.
   */
  private ActivityShopCommodityLocalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull BLTextView btnConfirm,
      @NonNull ConstraintLayout clPlaceholder, @NonNull EditText editKeywords,
      @NonNull ImageView ivPriceDown, @NonNull ImageView ivPriceUp,
      @NonNull ImageView ivSalesVolumeDown, @NonNull ImageView ivSalesVolumeUp,
      @NonNull LinearLayout llDefault, @NonNull LinearLayout llExhibition,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llSalesVolume,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerExhibition,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView textChosenLabel,
      @NonNull TextView textChosenValue, @NonNull TextView tvDefault, @NonNull TextView tvPrice,
      @NonNull TextView tvSalesVolume, @NonNull TextView tvTitle, @NonNull View viewDefault,
      @NonNull View viewPrice, @NonNull View viewSalesVolume) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.clPlaceholder = clPlaceholder;
    this.editKeywords = editKeywords;
    this.ivPriceDown = ivPriceDown;
    this.ivPriceUp = ivPriceUp;
    this.ivSalesVolumeDown = ivSalesVolumeDown;
    this.ivSalesVolumeUp = ivSalesVolumeUp;
    this.llDefault = llDefault;
    this.llExhibition = llExhibition;
    this.llPrice = llPrice;
    this.llSalesVolume = llSalesVolume;
    this.recycler = recycler;
    this.recyclerExhibition = recyclerExhibition;
    this.refreshLayout = refreshLayout;
    this.textChosenLabel = textChosenLabel;
    this.textChosenValue = textChosenValue;
    this.tvDefault = tvDefault;
    this.tvPrice = tvPrice;
    this.tvSalesVolume = tvSalesVolume;
    this.tvTitle = tvTitle;
    this.viewDefault = viewDefault;
    this.viewPrice = viewPrice;
    this.viewSalesVolume = viewSalesVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopCommodityLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: inflates with no parent, so the root receives no container layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopCommodityLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only supplies layout params, and attaching is done
    // below so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_shop_commodity_local, parent, false);
    // A true flag with a null parent fails on addView, so callers must pass a parent whenever they
    // ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopCommodityLocalBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Views are looked up in alphabetical order of field name, and the block is left at the first
    // null, so only the earliest missing view is reported. The reported name is the Java field
    // name, not the resource name: a missing btn_back yields "Missing required view with ID:
    // btnBack".
    missingId: {
      id = R.id.btn_back;
      // findViewById searches rootView and its descendants, and its result is cast to the declared
      // type on assignment. A view found under this ID but of another class therefore throws
      // ClassCastException instead of reaching the null check.
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        missingId = "btnBack";
        break missingId;
      }

      id = R.id.btn_confirm;
      BLTextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        missingId = "btnConfirm";
        break missingId;
      }

      id = R.id.cl_placeholder;
      ConstraintLayout clPlaceholder = rootView.findViewById(id);
      if (clPlaceholder == null) {
        missingId = "clPlaceholder";
        break missingId;
      }

      id = R.id.edit_keywords;
      EditText editKeywords = rootView.findViewById(id);
      if (editKeywords == null) {
        missingId = "editKeywords";
        break missingId;
      }

      id = R.id.iv_price_down;
      ImageView ivPriceDown = rootView.findViewById(id);
      if (ivPriceDown == null) {
        missingId = "ivPriceDown";
        break missingId;
      }

      id = R.id.iv_price_up;
      ImageView ivPriceUp = rootView.findViewById(id);
      if (ivPriceUp == null) {
        missingId = "ivPriceUp";
        break missingId;
      }

      id = R.id.iv_sales_volume_down;
      ImageView ivSalesVolumeDown = rootView.findViewById(id);
      if (ivSalesVolumeDown == null) {
        missingId = "ivSalesVolumeDown";
        break missingId;
      }

      id = R.id.iv_sales_volume_up;
      ImageView ivSalesVolumeUp = rootView.findViewById(id);
      if (ivSalesVolumeUp == null) {
        missingId = "ivSalesVolumeUp";
        break missingId;
      }

      id = R.id.ll_default;
      LinearLayout llDefault = rootView.findViewById(id);
      if (llDefault == null) {
        missingId = "llDefault";
        break missingId;
      }

      id = R.id.ll_exhibition;
      LinearLayout llExhibition = rootView.findViewById(id);
      if (llExhibition == null) {
        missingId = "llExhibition";
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        missingId = "llPrice";
        break missingId;
      }

      id = R.id.ll_sales_volume;
      LinearLayout llSalesVolume = rootView.findViewById(id);
      if (llSalesVolume == null) {
        missingId = "llSalesVolume";
        break missingId;
      }

      // Only the subtree of rootView is searched, so an ID name shared with other layouts, such as
      // recycler, resolves to the view in this layout.
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        missingId = "recycler";
        break missingId;
      }

      id = R.id.recycler_exhibition;
      RecyclerView recyclerExhibition = rootView.findViewById(id);
      if (recyclerExhibition == null) {
        missingId = "recyclerExhibition";
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        missingId = "refreshLayout";
        break missingId;
      }

      id = R.id.text_chosen_label;
      TextView textChosenLabel = rootView.findViewById(id);
      if (textChosenLabel == null) {
        missingId = "textChosenLabel";
        break missingId;
      }

      id = R.id.text_chosen_value;
      TextView textChosenValue = rootView.findViewById(id);
      if (textChosenValue == null) {
        missingId = "textChosenValue";
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = rootView.findViewById(id);
      if (tvDefault == null) {
        missingId = "tvDefault";
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        missingId = "tvPrice";
        break missingId;
      }

      id = R.id.tv_sales_volume;
      TextView tvSalesVolume = rootView.findViewById(id);
      if (tvSalesVolume == null) {
        missingId = "tvSalesVolume";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      id = R.id.view_default;
      View viewDefault = rootView.findViewById(id);
      if (viewDefault == null) {
        missingId = "viewDefault";
        break missingId;
      }

      id = R.id.view_price;
      View viewPrice = rootView.findViewById(id);
      if (viewPrice == null) {
        missingId = "viewPrice";
        break missingId;
      }

      id = R.id.view_sales_volume;
      View viewSalesVolume = rootView.findViewById(id);
      if (viewSalesVolume == null) {
        missingId = "viewSalesVolume";
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; the cast requires the layout root to
      // be a LinearLayout.
      return new ActivityShopCommodityLocalBinding((LinearLayout) rootView, btnBack, btnConfirm,
          clPlaceholder, editKeywords, ivPriceDown, ivPriceUp, ivSalesVolumeDown, ivSalesVolumeUp,
          llDefault, llExhibition, llPrice, llSalesVolume, recycler, recyclerExhibition,
          refreshLayout, textChosenLabel, textChosenValue, tvDefault, tvPrice, tvSalesVolume,
          tvTitle, viewDefault, viewPrice, viewSalesVolume);
    }
    // Reached only through a break, so missingId is always assigned here; the exception is thrown
    // instead of returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
