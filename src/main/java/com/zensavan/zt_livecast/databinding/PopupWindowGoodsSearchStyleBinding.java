/*
 * Holds the root and two text views of the goods-search popup layout. It is created by inflating
 * that layout or by binding an existing view, and missing children are reported by name.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;
import com.noober.background.view.BLLinearLayout;

public final class PopupWindowGoodsSearchStyleBinding implements ViewBinding {
    @NonNull
    private final BLLinearLayout rootView;

    @NonNull
    public final TextView tvGoods;

    @NonNull
    public final TextView tvShop;

    private PopupWindowGoodsSearchStyleBinding(@NonNull BLLinearLayout rootView,
            @NonNull TextView tvGoods, @NonNull TextView tvShop) {
        this.rootView = rootView;
        this.tvGoods = tvGoods;
        this.tvShop = tvShop;
    }

    @Override
    @NonNull
    public BLLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupWindowGoodsSearchStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupWindowGoodsSearchStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that bind receives the layout's own root. Attaching
        // is done separately below.
        View root = inflater.inflate(R.layout.popup_window_goods_search_style, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupWindowGoodsSearchStyleBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // Each lookup updates missingId before it runs, so breaking out of the block leaves the
        // name of the first view that was not found.
        missingId: {
            id = R.id.tv_goods;
            missingId = "tvGoods";
            TextView tvGoods = rootView.findViewById(id);
            if (tvGoods == null) {
                break missingId;
            }

            id = R.id.tv_shop;
            missingId = "tvShop";
            TextView tvShop = rootView.findViewById(id);
            if (tvShop == null) {
                break missingId;
            }

            // The cast assumes the layout root is a BLLinearLayout; any other root throws
            // ClassCastException.
            return new PopupWindowGoodsSearchStyleBinding((BLLinearLayout) rootView, tvGoods,
                    tvShop);
        }
        // Example: if tv_goods exists but tv_shop does not, the message ends in "tvShop".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
