/*
 * Wraps the views of the activity_team_manage layout: a LinearLayout root holding a
 * ConstraintLayout, a CustomTitlebar, an image, a SmartRefreshLayout, a RecyclerView and a text
 * view, reached through final fields instead of repeated lookups. The inflate overloads build the
 * tree from R.layout.activity_team_manage and hand its root to bind. bind looks up each child by
 * id in a fixed order and calls the private constructor only when all six are present. A missing
 * child stops the lookups at once and is reported as a NullPointerException naming its field.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavan.common.widget.CustomTitlebar;
import com.zensavan.zt_livecast.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 成员管理页面
 */
public final class ActivityTeamManageBinding implements ViewBinding {

    /**
     * Root returned by getRoot; kept private so callers reach it through the ViewBinding
     * interface.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clPlaceholder;

    @NonNull
    public final CustomTitlebar customTitlebar;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvName;

    /**
     * Only bind calls this, after every lookup has returned a non-null view, so each field is set
     * once and is never null.
     */
    private ActivityTeamManageBinding(@NonNull LinearLayout rootView,
                                      @NonNull ConstraintLayout clPlaceholder, @NonNull CustomTitlebar customTitlebar,
                                      @NonNull ImageView ivHead, @NonNull SmartRefreshLayout refresh,
                                      @NonNull RecyclerView rvList, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.clPlaceholder = clPlaceholder;
        this.customTitlebar = customTitlebar;
        this.ivHead = ivHead;
        this.refresh = refresh;
        this.rvList = rvList;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTeamManageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeamManageBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false so the inflater never attaches; the parent only supplies
        // layout params, and attaching is done below when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_team_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeamManageBinding bind(@NonNull View rootView) {
        // Remembers the field name of the first view that is not found.
        String missingId;
        // Each step sets missingId before its lookup, so a break leaves it holding the view that
        // failed; if cl_placeholder is found but customTitlebar is not, the message ends in
        // "customTitlebar".
        missingId:  {
            missingId = "clPlaceholder";
            ConstraintLayout clPlaceholder = rootView.findViewById(R.id.cl_placeholder);
            if (clPlaceholder == null) {
                break missingId;
            }

            missingId = "customTitlebar";
            CustomTitlebar customTitlebar = rootView.findViewById(R.id.customTitlebar);
            if (customTitlebar == null) {
                break missingId;
            }

            missingId = "ivHead";
            ImageView ivHead = rootView.findViewById(R.id.iv_head);
            if (ivHead == null) {
                break missingId;
            }

            missingId = "refresh";
            SmartRefreshLayout refresh = rootView.findViewById(R.id.refresh);
            if (refresh == null) {
                break missingId;
            }

            missingId = "rvList";
            RecyclerView rvList = rootView.findViewById(R.id.rv_list);
            if (rvList == null) {
                break missingId;
            }

            missingId = "tvName";
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityTeamManageBinding((LinearLayout) rootView, clPlaceholder,
                    customTitlebar, ivHead, refresh, rvList, tvName);
        }
        // Reached only through a break, never after the return above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
