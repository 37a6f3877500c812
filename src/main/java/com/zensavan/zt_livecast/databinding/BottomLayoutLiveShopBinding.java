/*
 * Wraps the bottom_layout_live_shop layout, a LinearLayout root holding a RecyclerView, a
 * SmartRefreshLayout, a CustomTitlebar and a plain View. inflate builds the tree from that layout
 * and passes its root to bind. bind looks up the four children in field order and constructs the
 * binding only when all are present. The first missing one ends the lookups and is reported by
 * field name in a NullPointerException.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavan.common.widget.CustomTitlebar;
import com.zensavan.zt_livecast.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 直播商品公共底部布局
 */
public final class BottomLayoutLiveShopBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView bottomRecycler;

    @NonNull
    public final SmartRefreshLayout bottomRefresh;

    @NonNull
    public final CustomTitlebar bottomTitleBar;

    /**
     * Typed as plain View, so callers get no subclass methods without a cast.
     */
    @NonNull
    public final View bottomView;

    /**
     * Reached only from bind after all four lookups have succeeded.
     */
    private BottomLayoutLiveShopBinding(@NonNull LinearLayout rootView,
                                        @NonNull RecyclerView bottomRecycler,
                                        @NonNull SmartRefreshLayout bottomRefresh,
                                        @NonNull CustomTitlebar bottomTitleBar,
                                        @NonNull View bottomView) {
        this.rootView = rootView;
        this.bottomRecycler = bottomRecycler;
        this.bottomRefresh = bottomRefresh;
        this.bottomTitleBar = bottomTitleBar;
        this.bottomView = bottomView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomLayoutLiveShopBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent layout params, and the root is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomLayoutLiveShopBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here means the inflater never attaches; the explicit addView below does it
        // when attachToParent is true, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_layout_live_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomLayoutLiveShopBinding bind(@NonNull View rootView) {
        // Remembers the field name of the first view that is not found.
        String missingId;
        // Lookups run in the same order as the fields; if both bottom_refresh and bottom_view were
        // missing, only "bottomRefresh" would be reported because the first break ends the block.
        missingId:  {
            missingId = "bottomRecycler";
            RecyclerView bottomRecycler = rootView.findViewById(R.id.bottom_recycler);
            if (bottomRecycler == null) {
                break missingId;
            }

            missingId = "bottomRefresh";
            SmartRefreshLayout bottomRefresh = rootView.findViewById(R.id.bottom_refresh);
            if (bottomRefresh == null) {
                break missingId;
            }

            missingId = "bottomTitleBar";
            CustomTitlebar bottomTitleBar = rootView.findViewById(R.id.bottom_title_bar);
            if (bottomTitleBar == null) {
                break missingId;
            }

            missingId = "bottomView";
            View bottomView = rootView.findViewById(R.id.bottom_view);
            if (bottomView == null) {
                break missingId;
            }

            // The cast expects a LinearLayout root, matching getRoot's return type.
            return new BottomLayoutLiveShopBinding((LinearLayout) rootView, bottomRecycler,
                    bottomRefresh, bottomTitleBar, bottomView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
