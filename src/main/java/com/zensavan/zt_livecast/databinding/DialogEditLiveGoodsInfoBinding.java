/*
 * Wraps the dialog_edit_live_goods_info layout, a FrameLayout root holding two BLTextViews, two
 * EditTexts, a PriceEditText, an ImageView, three BLLinearLayouts and a TextView. inflate creates
 * the tree from that layout and passes its root to bind. bind looks up the ten children by id in
 * declaration order and constructs the binding only when every one is found. The first missing
 * child stops the lookups and is reported by field name in a NullPointerException, so a layout
 * edit that drops or renames an id shows up when the binding is created, not on later use.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.common.widget.PriceEditText;
import com.zensavan.zt_livecast.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * 修改商品库存和限购和价格
 */
public final class DialogEditLiveGoodsInfoBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BLTextView actionLeft;

    @NonNull
    public final BLTextView actionRight;

    @NonNull
    public final EditText etLimit;

    /**
     * Declared as PriceEditText, so bind's lookup for etPrice is cast to that type; a plain
     * EditText at that id would fail with ClassCastException.
     */
    @NonNull
    public final PriceEditText etPrice;

    @NonNull
    public final EditText etStock;

    @NonNull
    public final ImageView ivCacel;

    @NonNull
    public final BLLinearLayout layoutLimit;

    @NonNull
    public final BLLinearLayout layoutPrice;

    @NonNull
    public final BLLinearLayout layoutStock;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; called only by bind once all ten lookups have succeeded, so none of the fields is
     * null.
     */
    private DialogEditLiveGoodsInfoBinding(@NonNull FrameLayout rootView,
                                           @NonNull BLTextView actionLeft, @NonNull BLTextView actionRight,
                                           @NonNull EditText etLimit, @NonNull PriceEditText etPrice,
                                           @NonNull EditText etStock, @NonNull ImageView ivCacel,
                                           @NonNull BLLinearLayout layoutLimit,
                                           @NonNull BLLinearLayout layoutPrice,
                                           @NonNull BLLinearLayout layoutStock,
                                           @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.actionLeft = actionLeft;
        this.actionRight = actionRight;
        this.etLimit = etLimit;
        this.etPrice = etPrice;
        this.etStock = etStock;
        this.ivCacel = ivCacel;
        this.layoutLimit = layoutLimit;
        this.layoutPrice = layoutPrice;
        this.layoutStock = layoutStock;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows getRoot to FrameLayout so callers need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditLiveGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): a detached root without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditLiveGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below rather than the inflater; the parent only shapes
        // layout params, and attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_edit_live_goods_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditLiveGoodsInfoBinding bind(@NonNull View rootView) {
        // Remembers the field name of the first view that is not found.
        String missingId;
        // missingId is overwritten before each lookup, so at any break it holds the field that
        // failed; a missing etPrice reports "etPrice" and skips the six remaining lookups.
        missingId:  {
            missingId = "actionLeft";
            BLTextView actionLeft = rootView.findViewById(R.id.action_left);
            if (actionLeft == null) {
                break missingId;
            }

            missingId = "actionRight";
            BLTextView actionRight = rootView.findViewById(R.id.action_right);
            if (actionRight == null) {
                break missingId;
            }

            missingId = "etLimit";
            // etLimit, etPrice and etStock use camel-case resource ids, unlike the snake_case ids
            // around them.
            EditText etLimit = rootView.findViewById(R.id.etLimit);
            if (etLimit == null) {
                break missingId;
            }

            missingId = "etPrice";
            PriceEditText etPrice = rootView.findViewById(R.id.etPrice);
            if (etPrice == null) {
                break missingId;
            }

            missingId = "etStock";
            EditText etStock = rootView.findViewById(R.id.etStock);
            if (etStock == null) {
                break missingId;
            }

            missingId = "ivCacel";
            ImageView ivCacel = rootView.findViewById(R.id.iv_cacel);
            if (ivCacel == null) {
                break missingId;
            }

            missingId = "layoutLimit";
            BLLinearLayout layoutLimit = rootView.findViewById(R.id.layout_limit);
            if (layoutLimit == null) {
                break missingId;
            }

            missingId = "layoutPrice";
            BLLinearLayout layoutPrice = rootView.findViewById(R.id.layout_price);
            if (layoutPrice == null) {
                break missingId;
            }

            missingId = "layoutStock";
            BLLinearLayout layoutStock = rootView.findViewById(R.id.layout_stock);
            if (layoutStock == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout, or ClassCastException is
            // thrown.
            return new DialogEditLiveGoodsInfoBinding((FrameLayout) rootView, actionLeft, actionRight,
                    etLimit, etPrice, etStock, ivCacel, layoutLimit, layoutPrice, layoutStock,
                    tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
