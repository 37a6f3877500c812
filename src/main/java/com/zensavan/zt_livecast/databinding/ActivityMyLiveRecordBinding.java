/*
 * Binds the activity_my_live_record layout, which holds a placeholder container, a title bar, a
 * SmartRefreshLayout and a RecyclerView. inflate builds the tree unattached, attaches it to a
 * parent only when asked, then calls bind. bind looks up the four views by id in order. It either
 * returns a binding whose public final fields are all non-null, with the root cast to
 * LinearLayout, or throws a NullPointerException naming the first missing field.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavan.common.widget.CustomTitlebar;
import com.zensavan.zt_livecast.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMyLiveRecordBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ConstraintLayout clPlaceholder;

    public final CustomTitlebar customTitlebar;

    /**
     * bind casts the view with the refreshLayout id to SmartRefreshLayout, so a different class
     * with that id throws ClassCastException.
     */
    public final SmartRefreshLayout refreshLayout;

    public final RecyclerView rvLiveRecord;

    private ActivityMyLiveRecordBinding(LinearLayout rootView,
            ConstraintLayout clPlaceholder, CustomTitlebar customTitlebar,
            SmartRefreshLayout refreshLayout, RecyclerView rvLiveRecord) {
        this.rootView = rootView;
        this.clPlaceholder = clPlaceholder;
        this.customTitlebar = customTitlebar;
        this.refreshLayout = refreshLayout;
        this.rvLiveRecord = rvLiveRecord;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMyLiveRecordBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving the caller to place the root.
        return inflate(inflater, null, false);
    }

    public static ActivityMyLiveRecordBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the return value the layout root that bind expects.
        View root = inflater.inflate(R.layout.activity_my_live_record, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMyLiveRecordBinding bind(View rootView) {
        // Name of the first required view that is missing
        String name;
        // Each lookup that returns null breaks out to the throw below.
        missingId: {
            name = "clPlaceholder";
            // The placeholder is checked first, so its absence is reported even if later views are
            // also missing.
            ConstraintLayout clPlaceholder = (ConstraintLayout) rootView.findViewById(R.id.cl_placeholder);
            if (clPlaceholder == null) {
                break missingId;
            }

            name = "customTitlebar";
            CustomTitlebar customTitlebar = (CustomTitlebar) rootView.findViewById(R.id.customTitlebar);
            if (customTitlebar == null) {
                break missingId;
            }

            name = "refreshLayout";
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                break missingId;
            }

            name = "rvLiveRecord";
            RecyclerView rvLiveRecord = (RecyclerView) rootView.findViewById(R.id.rv_live_record);
            if (rvLiveRecord == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only once all four views are found.
            return new ActivityMyLiveRecordBinding((LinearLayout) rootView, clPlaceholder,
                    customTitlebar, refreshLayout, rvLiveRecord);
        }
        // Example: with rv_live_record absent the message is "Missing required view with ID:
        // rvLiveRecord".
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
