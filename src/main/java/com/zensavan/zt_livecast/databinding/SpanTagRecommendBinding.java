/*
 * Holds the root of the recommend tag layout and its single text view. bind fails fast if that
 * view is absent.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;

public final class SpanTagRecommendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textTag;

    private SpanTagRecommendBinding(@NonNull LinearLayout rootView, @NonNull TextView textTag) {
        this.rootView = rootView;
        this.textTag = textTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpanTagRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpanTagRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind sees the layout root; when attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.span_tag_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpanTagRecommendBinding bind(@NonNull View rootView) {
        // The search covers rootView and its descendants, so the text view may sit at any depth.
        TextView textTag = rootView.findViewById(R.id.text_tag);
        if (textTag == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("textTag"));
        }

        // The cast requires the layout root to be a LinearLayout.
        return new SpanTagRecommendBinding((LinearLayout) rootView, textTag);
    }
}
