/*
 * Holds the root and four child views of the popularity widget layout: a close control, a confirm
 * text view, an inner container and a spinner. It is built by inflating the layout or by binding
 * an existing view tree. bind looks up the children in a fixed order and throws naming the first
 * one that is missing, so a binding is never built with a null field.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;

public final class WidgetLayoutEmbracePopularityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A LinearLayout, not a Button, so click handling comes from whatever listener callers set on
     * it.
     */
    @NonNull
    public final LinearLayout btnClosePopularity;

    @NonNull
    public final TextView btnConfirmEmbrace;

    /**
     * An inner container found by id; it is separate from rootView, which is the layout root
     * itself.
     */
    @NonNull
    public final LinearLayout llRootPopularity;

    @NonNull
    public final Spinner spinner;

    private WidgetLayoutEmbracePopularityBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout btnClosePopularity, @NonNull TextView btnConfirmEmbrace,
            @NonNull LinearLayout llRootPopularity, @NonNull Spinner spinner) {
        this.rootView = rootView;
        this.btnClosePopularity = btnClosePopularity;
        this.btnConfirmEmbrace = btnConfirmEmbrace;
        this.llRootPopularity = llRootPopularity;
        this.spinner = spinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetLayoutEmbracePopularityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetLayoutEmbracePopularityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so bind sees the layout root; when attachToParent is true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.widget_layout_embrace_popularity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetLayoutEmbracePopularityBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // Each step sets missingId before searching, so a break carries the name of the failing
        // view. Example: if the first two views are found but ll_root_popularity is not, the
        // exception names "llRootPopularity" and spinner is never searched for.
        missingId: {
            id = R.id.btn_close_popularity;
            missingId = "btnClosePopularity";
            // findViewById returns the first match in the tree, so duplicate ids elsewhere in the
            // layout would resolve to that first match.
            LinearLayout btnClosePopularity = rootView.findViewById(id);
            if (btnClosePopularity == null) {
                break missingId;
            }

            id = R.id.btn_confirm_embrace;
            missingId = "btnConfirmEmbrace";
            TextView btnConfirmEmbrace = rootView.findViewById(id);
            if (btnConfirmEmbrace == null) {
                break missingId;
            }

            id = R.id.ll_root_popularity;
            missingId = "llRootPopularity";
            LinearLayout llRootPopularity = rootView.findViewById(id);
            if (llRootPopularity == null) {
                break missingId;
            }

            id = R.id.spinner;
            missingId = "spinner";
            // The result is assigned to a Spinner variable, so a view with this id of another type
            // fails with ClassCastException rather than the missing-view message.
            Spinner spinner = rootView.findViewById(id);
            if (spinner == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new WidgetLayoutEmbracePopularityBinding((LinearLayout) rootView, btnClosePopularity, btnConfirmEmbrace, llRootPopularity,
                    spinner);
        }
        // This is reached only through a break, so missingId always holds a name here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
