/*
 * Wraps the dialog_blessbag_lucky_audience layout, a RelativeLayout root holding a close image, a
 * SmartRefreshLayout, a nested RelativeLayout, a RecyclerView and two text views. inflate builds
 * the tree from that layout and passes its root to bind. bind finds the six children by id in
 * field order and constructs the binding only when all exist. A missing child ends the chain with
 * a NullPointerException that names its field.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 福袋中奖观众 dialog
 */
public final class DialogBlessbagLuckyAudienceBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Child RelativeLayout found by rl_entrance, separate from the root of the same type.
     */
    @NonNull
    public final RelativeLayout rlEntrance;

    @NonNull
    public final RecyclerView rvAudience;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotal;

    /**
     * Only bind calls this, after all six lookups have returned views.
     */
    private DialogBlessbagLuckyAudienceBinding(@NonNull RelativeLayout rootView,
                                               @NonNull ImageView ivClose, @NonNull SmartRefreshLayout refreshLayout,
                                               @NonNull RelativeLayout rlEntrance,
                                               @NonNull RecyclerView rvAudience,
                                               @NonNull TextView tvTitle,
                                               @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.refreshLayout = refreshLayout;
        this.rlEntrance = rlEntrance;
        this.rvAudience = rvAudience;
        this.tvTitle = tvTitle;
        this.tvTotal = tvTotal;
    }

    /**
     * Returns the RelativeLayout root directly, narrowing the ViewBinding return type.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBlessbagLuckyAudienceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBlessbagLuckyAudienceBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater; the parent only provides layout params, and attaching
        // happens below when requested, at which point parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_blessbag_lucky_audience, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBlessbagLuckyAudienceBinding bind(@NonNull View rootView) {
        // Remembers the field name of the first view that is not found.
        String missingId;
        // Order matters for the message: the first null lookup breaks out, so later ids are never
        // searched; if iv_close is absent, "ivClose" is reported even when others are missing too.
        missingId:  {
            missingId = "ivClose";
            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingId = "refreshLayout";
            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                break missingId;
            }

            missingId = "rlEntrance";
            RelativeLayout rlEntrance = rootView.findViewById(R.id.rl_entrance);
            if (rlEntrance == null) {
                break missingId;
            }

            missingId = "rvAudience";
            RecyclerView rvAudience = rootView.findViewById(R.id.rv_audience);
            if (rvAudience == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            missingId = "tvTotal";
            TextView tvTotal = rootView.findViewById(R.id.tv_total);
            if (tvTotal == null) {
                break missingId;
            }

            // The cast needs a RelativeLayout at the layout root, or ClassCastException is thrown.
            return new DialogBlessbagLuckyAudienceBinding((RelativeLayout) rootView, ivClose,
                    refreshLayout, rlEntrance, rvAudience, tvTitle, tvTotal);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
