/*
 * Binds the widget_layout_live_data_statistics layout, whose LinearLayout root holds one
 * LinearLayout and one view bound through LayoutDataReportBinding. inflate inflates the layout
 * without attaching it, adds the root to a parent only on request, and then calls bind. bind stops
 * at the first missing view with a NullPointerException naming that field, and otherwise builds
 * the nested binding and this one.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;

public final class WidgetLayoutLiveDataStatisticsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout apenliveLeftdrawer;

    /**
     * A nested binding, not a view. bind builds it by calling LayoutDataReportBinding.bind on the
     * view found under ll_data_report.
     */
    @NonNull
    public final LayoutDataReportBinding llDataReport;

    private WidgetLayoutLiveDataStatisticsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout apenliveLeftdrawer, @NonNull LayoutDataReportBinding llDataReport) {
        this.rootView = rootView;
        this.apenliveLeftdrawer = apenliveLeftdrawer;
        this.llDataReport = llDataReport;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetLayoutLiveDataStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetLayoutLiveDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the root, not parent. When
        // attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.widget_layout_live_data_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetLayoutLiveDataStatisticsBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found.
        String missingId;
        missingId: {
            missingId = "apenliveLeftdrawer";
            LinearLayout apenliveLeftdrawer = (LinearLayout) rootView.findViewById(R.id.apenlive_leftdrawer);
            if (apenliveLeftdrawer == null) {
                break missingId;
            }

            missingId = "llDataReport";
            // Looked up as a plain View because the field stores the nested binding instead of
            // this view. A null result still reports "llDataReport".
            View llDataReport = rootView.findViewById(R.id.ll_data_report);
            if (llDataReport == null) {
                break missingId;
            }
            // Any exception from LayoutDataReportBinding.bind passes straight out of this method,
            // so the outer binding is never built.
            LayoutDataReportBinding binding_llDataReport = LayoutDataReportBinding.bind(llDataReport);

            return new WidgetLayoutLiveDataStatisticsBinding((LinearLayout) rootView,
                    apenliveLeftdrawer, binding_llDataReport);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
